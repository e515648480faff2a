/*
 * Binds hourly forecast rows, each showing the hour's time in the location's zone, an icon,
 * temperature with unit, translated summary and rain chance. Tapping a row opens that hour's
 * detail dialog. The position, moon phase and timezone setters hold state that later binds read,
 * so set them before rows are bound.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.daldera.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** One row per hour at the location's time; the row at the set position stands out. */
public class HourlyAdapter extends RowAdapter<DataHour> {
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    /**
     * Index of the highlighted row; it starts at 0, so the first row stays highlighted until
     * setPosition is called.
     */
    private int position;
    private double moonPhase;
    private String timezone;

    public HourlyAdapter(Context context, List<DataHour> hours) {
        super(context, hours, R.layout.item_list_hourly);
    }

    public void setData(List<DataHour> data) {
        setItems(data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    protected void bind(View row, int index) {
        DataHour hour = items.get(index);
        // Settings are read on every bind, so a unit or clock change shows on the next rebind.
        boolean fahrenheit = AppSettings.getInstance().isFahrenheit();
        String pattern = AppSettings.getInstance().is12HourFormat() ? "hh:mm a" : "HH:mm";
        // Hour times are in seconds and are scaled to milliseconds. The pattern gives, for
        // example, 03:00 PM in 12-hour mode or 15:00 in 24-hour mode.
        text(row, R.id.tv_hour_time, DateFormatter.formatTimeWithPattern(hour.getTime() * 1000L,
                AppUtils.getTimezoneOffset(timezone), pattern));
        ((ImageView) row.findViewById(R.id.iv_hour_icon)).setImageResource(AppUtils.getIconResId(hour.getIcon(), hour.getSummary()));
        text(row, R.id.tv_hour_temperature, AppUtils.formatTemperature(hour.getTemperature()) + (fahrenheit ? "\u00B0F" : "\u00B0C"));
        text(row, R.id.tv_hour_summary, AppUtils.translateSummary(hour.getSummary(), context));
        text(row, R.id.tv_hour_rain, AppUtils.formatPercent(hour.getPrecipProbability()));
        // Resource 0 clears the background, so a recycled row that was highlighted loses the
        // highlight when bound at another index.
        row.setBackgroundResource(index == position ? R.color.hourly_selected : 0);
        row.setOnClickListener(v -> dialogs.showHourlyDialog(context, null, hour, timezone, moonPhase));
    }
}
