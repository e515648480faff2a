/*
 * Each bind scans all items for the week's highest max and lowest min, then sizes the bar within
 * its parent using the parent's height.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daldera.weatherradarmaps.models.BarChartItem;
import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** One bar per day from its min to its max, placed on the week's range, over the day's label. */
public class ChartDailyAdapter extends RowAdapter<BarChartItem> {
    public ChartDailyAdapter(Context context, List<BarChartItem> items) {
        super(context, items, R.layout.item_chart_daily);
    }

    @Override
    protected void bind(View row, int position) {
        int top = Integer.MIN_VALUE;
        int bottom = Integer.MAX_VALUE;
        for (BarChartItem item : items) {
            top = Math.max(top, item.max);
            bottom = Math.min(bottom, item.min);
        }
        BarChartItem item = items.get(position);
        text(row, R.id.tv_bar_label, item.label);
        View bar = row.findViewById(R.id.v_bar);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
        // Pixels per degree; Math.max(1, ...) avoids dividing by zero when every day shares one
        // value. With a week from 10 to 30 and a 200 px parent, scale is 10, so a day from 15 to
        // 25 gets a top margin of 50 and a height of 100.
        float scale = ((View) bar.getParent()).getLayoutParams().height / (float) Math.max(1, top - bottom);
        params.topMargin = Math.round((top - item.max) * scale);
        // At least 1 px, so a day whose min equals its max still shows a bar.
        params.height = Math.max(Math.round((item.max - item.min) * scale), 1);
    }
}
