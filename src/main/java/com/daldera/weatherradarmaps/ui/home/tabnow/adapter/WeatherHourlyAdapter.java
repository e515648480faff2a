/*
 * Renders DataHour rows with every hour label shifted by one zone offset, taken on each setItems
 * from the selected address's weather. selectedWeather falls back to the first saved address when
 * the selected id is not found, and returns null when none are saved, which leaves the offset at 0
 * and the hours in UTC. One position at a time can be highlighted; -1, the start value, marks
 * none.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.ColorUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** The hourly strip: hour, icon and temperature in the selected location's zone, selected hour marked. */
public class WeatherHourlyAdapter extends RowAdapter<DataHour> {
    private int selected = -1;
    private int offset;

    public WeatherHourlyAdapter(Context context, List<DataHour> items) {
        super(context, items, R.layout.item_now_cell);
    }

    public static WeatherEntity selectedWeather(Context context) {
        LocationStore store = LocationStore.getInstance(context);
        Address address = store.getAddress(AppSettings.getInstance().getSelectedAddressId());
        if (address == null && !store.getAddresses().isEmpty()) {
            address = store.getAddresses().get(0);
        }
        return address == null ? null : address.getWeatherEntity();
    }

    @Override
    public void setItems(List<DataHour> list) {
        WeatherEntity entity = selectedWeather(context);
        // Read once per list, not per row, so a zone change only shows after the next setItems.
        offset = AppUtils.getTimezoneOffset(entity == null ? null : entity.getTimezone());
        super.setItems(list);
    }

    public void setSelectedHour(int position) {
        selected = position;
        e();
    }

    @Override
    protected void bind(View row, int position) {
        DataHour hour = items.get(position);
        // Read on every bind, so the 12-hour setting applies to rows bound afterwards: 15:00 shows
        // as "3 PM" or "15:00".
        String pattern = AppSettings.getInstance().is12HourFormat() ? "h a" : "HH:mm";
        text(row, R.id.tv_cell_title, DateFormatter.formatTimeWithPattern(hour.getTime() * 1000L, offset, pattern));
        ((ImageView) row.findViewById(R.id.iv_cell_icon)).setImageResource(AppUtils.getIconResId(hour.getIcon(), hour.getSummary()));
        text(row, R.id.tv_cell_value, AppUtils.formatTemperature(hour.getTemperature()) + "\u00B0");
        // Every row sets its background, 0 (transparent) when not selected, so a row view bound
        // again for another position drops an earlier highlight.
        row.setBackgroundColor(position == selected ? ColorUtils.getColor(context, R.color.now_selected) : 0);
    }
}
