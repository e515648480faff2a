// Stands in for the support library's ViewPager: a FrameLayout holding every page fragment, showing the current one.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.i;
import android.support.v4.app.s;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<f> listeners = new ArrayList<>();
    private final List<i> pages = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            for (i page : pages) {
                // The positions are ignored, so a change notice never adds, removes or moves
                // pages, unlike ViewPager, which drops pages reported as POSITION_NONE.
                adapter.a(page);
            }
        }
    };
    private s adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(s adapter) {
        if (this.adapter != null) {
            removePages();
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            if (isAttachedToWindow()) {
                addPages();
            }
        }
    }

    public s getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item != current) {
            current = item;
            showCurrent();
            for (f listener : listeners) {
                // Only the page-selected callback fires here; ViewPager's scroll callbacks never
                // run.
                listener.b(item);
            }
        }
    }

    public void a(f listener) {
        listeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && pages.isEmpty()) {
            addPages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (adapter != null) {
            removePages();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void addPages() {
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        // Every page is built at once, unlike ViewPager, which keeps only the current page and its
        // offscreen neighbours.
        for (int k = 0; k < adapter.b(); k++) {
            pages.add(adapter.instantiateItem(this, k));
        }
        adapter.finishUpdate(this);
        showCurrent();
    }

    private void removePages() {
        for (int k = 0; k < pages.size(); k++) {
            adapter.destroyItem(this, k, pages.get(k));
        }
        pages.clear();
        adapter.finishUpdate(this);
    }

    private void showCurrent() {
        for (int k = 0; k < pages.size(); k++) {
            View view = pages.get(k).getView();
            if (view != null) {
                view.setVisibility(k == current ? VISIBLE : GONE);
            }
        }
    }

    public interface f {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);

        void a(int state);
    }
}
