/*
 * Shows one day's hourly forecast. newInstance stores the day's instant and moon phase as
 * arguments. The view is built from whatever weather WeatherHourlyAdapter.selectedWeather returns,
 * keeping only the hours that fall on that day in the location's timezone.
 */
package com.daldera.weatherradarmaps.ui.home.hourly;

import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldera.weatherradarmaps.ui.home.tabhourly.adapter.HourlyAdapter;
import com.daldera.weatherradarmaps.ui.home.tabnow.adapter.WeatherHourlyAdapter;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import java.util.ArrayList;
import java.util.List;

/** The hours of one day of the selected location, in the Hourly tab's rows, over the tabs. */
public class HourlyByTimeFragment extends i {
    private static final String MILLIS = "millis";
    private static final String MOON_PHASE = "moon_phase";

    public static HourlyByTimeFragment newInstance(Long millis, DataDay day) {
        HourlyByTimeFragment fragment = new HourlyByTimeFragment();
        Bundle args = new Bundle();
        // millis is unboxed here, so a null argument throws NullPointerException; only the moon
        // phase of the DataDay is kept, not the object.
        args.putLong(MILLIS, millis);
        args.putDouble(MOON_PHASE, day.getMoonPhase());
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hourly_by_time, container, false);
        long millis = j().getLong(MILLIS);
        WeatherEntity entity = WeatherHourlyAdapter.selectedWeather(l());
        String timezone = entity == null ? null : entity.getTimezone();
        int offset = AppUtils.getTimezoneOffset(timezone);
        // Both the chosen instant and each hour are keyed with the location's offset, so the day
        // boundary is midnight at the location rather than on the device.
        String day = DateFormatter.formatTimeWithPattern(millis, offset, "yyyyMMdd");
        List<DataHour> hours = new ArrayList<>();
        // A missing entity, hourly block or data list leaves the list empty, so the adapter shows
        // no rows while the day heading is still set.
        if (entity != null && entity.getHourly() != null && entity.getHourly().getData() != null) {
            for (DataHour hour : entity.getHourly().getData()) {
                // Hour times are in seconds and are multiplied up to milliseconds before
                // formatting; equal yyyyMMdd keys select same-day hours in their original order.
                if (day.equals(DateFormatter.formatTimeWithPattern(hour.getTime() * 1000L, offset, "yyyyMMdd"))) {
                    hours.add(hour);
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_hourly_day)).setText(AppUtils.formatDayDate(millis / 1000L, timezone, l()));
        HourlyAdapter adapter = new HourlyAdapter(l(), hours);
        adapter.setTimezone(timezone);
        adapter.setMoonPhase(j().getDouble(MOON_PHASE));
        adapter.setPosition(-1);
        ((RecyclerView) view.findViewById(R.id.rv_hourly_day)).setAdapter(adapter);
        return view;
    }
}
