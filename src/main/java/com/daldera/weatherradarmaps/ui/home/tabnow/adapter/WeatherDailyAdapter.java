/*
 * Feeds RowAdapter a list of DataDay rows, optionally preceded by one summary row. header() yields
 * 0 or 1, and every position-based method shifts by it: a() adds it to the count, getItemViewType
 * gives position 0 type 1, layout maps type 1 to the summary layout, and bind subtracts it before
 * indexing items. Row taps report the index into items, not the adapter position, to the BaseView.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** The daily strip: the week's summary first when there is one, then day name, icon and max/min. */
public class WeatherDailyAdapter extends RowAdapter<DataDay> {
    private final BaseView baseView;
    private String summary;

    public WeatherDailyAdapter(Context context, List<DataDay> items, BaseView baseView) {
        super(context, items, R.layout.item_now_cell);
        this.baseView = baseView;
    }

    public void setDailySummary(String summary) {
        this.summary = summary;
        // Setting or clearing the summary adds or removes position 0 and moves every day row by
        // one, so e() is called after each change.
        e();
    }

    private int header() {
        return summary == null || summary.isEmpty() ? 0 : 1;
    }

    @Override
    public int a() {
        return items.size() + header();
    }

    @Override
    public int getItemViewType(int position) {
        return position < header() ? 1 : 0;
    }

    @Override
    protected int layout(int viewType) {
        return viewType == 1 ? R.layout.item_daily_summary : layout;
    }

    @Override
    protected void bind(View row, int position) {
        if (position < header()) {
            ((TextView) row).setText(summary);
            return;
        }
        // With a summary, position 1 shows items[0]; without one, position 0 does.
        int index = position - header();
        DataDay day = items.get(index);
        // A day's time is its local midnight, so 12 h later the UTC date is that local date.
        text(row, R.id.tv_cell_title, DateFormatter.formatTimeWithPattern(day.getTime() * 1000L + 43200000L, 0, "EEE"));
        ((ImageView) row.findViewById(R.id.iv_cell_icon)).setImageResource(AppUtils.getIconResId(day.getIcon(), day.getSummary()));
        // Max first, then min, each rounded in the current unit: 75 F and 58 F read "75°/58°", or
        // "24°/14°" in Celsius.
        text(row, R.id.tv_cell_value, AppUtils.formatTemperature(day.getTemperatureMax())
                + "\u00B0/" + AppUtils.formatTemperature(day.getTemperatureMin()) + "\u00B0");
        row.setOnClickListener(v -> baseView.onItemClick(v, index));
    }
}
