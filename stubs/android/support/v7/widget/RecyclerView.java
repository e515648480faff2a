// Stands in for the support library's RecyclerView: a LinearLayout holding one bound row per item, no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private int pendingPosition = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /**
     * Animators are ignored; rows appear and change at once.
     */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        Adapter<ViewHolder> rows = (Adapter<ViewHolder>) adapter;
        // Each row gets its own holder, bound once; changes show only after e rebuilds every row.
        for (int k = 0; rows != null && k < rows.a(); k++) {
            ViewHolder holder = rows.onCreateViewHolder(this, rows.getItemViewType(k));
            rows.onBindViewHolder(holder, k);
            addView(holder.itemView);
        }
    }

    /** Scrolls the nearest scrolling parent to that row, after the next layout if one is due. */
    public void a(int position) {
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested()) {
            scrollToPending();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition >= 0) {
            scrollToPending();
        }
    }

    private void scrollToPending() {
        // Position 0 scrolls to the scroller's very start, not to the first row.
        View row = pendingPosition > 0 ? getChildAt(pendingPosition) : null;
        pendingPosition = -1;
        ViewParent parent = getParent();
        // Unlike RecyclerView, which scrolls its own content, this stub scrolls the nearest
        // ScrollView or HorizontalScrollView above it; with none, nothing moves.
        while (parent instanceof View && !(parent instanceof ScrollView || parent instanceof HorizontalScrollView)) {
            parent = parent.getParent();
        }
        if (parent instanceof ViewGroup) {
            ViewGroup scroller = (ViewGroup) parent;
            Rect rect = new Rect();
            if (row != null) {
                scroller.offsetDescendantRectToMyCoords(row, rect);
            }
            if (scroller instanceof ScrollView) {
                scroller.scrollTo(scroller.getScrollX(), rect.top);
            } else {
                scroller.scrollTo(rect.left, scroller.getScrollY());
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract int a();

        public final int getItemCount() {
            return a();
        }

        public void e() {
            if (view != null) {
                view.rebuild();
            }
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
