/*
 * Base RecyclerView adapter that keeps its own copy of the items. onCreateViewHolder inflates
 * layout(viewType) into a plain holder, and onBindViewHolder passes the row view and its index to
 * the subclass's bind.
 */
package com.daldera.weatherradarmaps.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A list of items, one row of the given layout each, bound by bind(). */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list are not
     * seen here.
     */
    protected final List<T> items = new ArrayList<>();
    protected int layout;

    protected RowAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.layout = layout;
        setItems(items);
    }

    public void setItems(List<T> list) {
        items.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        e();
    }

    protected abstract void bind(View row, int position);

    /**
     * Ignores viewType; a subclass with several kinds of row can override it.
     */
    protected int layout(int viewType) {
        return layout;
    }

    protected static void text(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout(viewType), parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, position);
    }
}
