package com.daldera.weatherradarmaps.ui.home.tabhourly;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.j;
import android.view.View;
import android.widget.TextView;

import com.daldera.weatherradarmaps.TestForecasts;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailDialogsTest {
    private static final int NEW_YORK_WINTER = -5 * 3600 * 1000;
    private j activity;
    private WeatherEntity weather;
    private DataDay today;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(j.class).setup().get();
        long id = TestForecasts.save(TestForecasts.newYork()).getId();
        weather = LocationStore.getInstance(activity).getAddress(id).getWeatherEntity();
        today = weather.getDaily().getData().get(0);
    }

    private static String shown(int id) {
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return ((TextView) content.findViewById(id)).getText().toString();
    }

    @Test
    public void currentlyDialogShowsRainAndWindEachInItsOwnView() {
        new WeatherDetailDialogs().showCurrentlyDialog(activity, weather.getCurrently(), NEW_YORK_WINTER, today);
        assertEquals("(Rain)20%", shown(R.id.tv_rain_probability));
        assertEquals("E 10 mph", shown(R.id.tvWind));
    }

    @Test
    public void weatherDialogShowsTheGivenValuesInBothTimeFormats() {
        WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
        dialogs.showWeatherDialog(activity, weather, weather.getCurrently(), NEW_YORK_WINTER);
        assertEquals("73%", shown(R.id.tvHumidity));
        assertEquals("5 (Moderate)", shown(R.id.tv_uv_index));
        assertEquals("Full moon", shown(R.id.tv_moon_phases));
        assertEquals("07:16", shown(R.id.tvSunrise));
        assertEquals("16:29", shown(R.id.tvSunset));

        AppSettings.getInstance().set12HourFormat(true);
        dialogs.showWeatherDialog(activity, weather, weather.getCurrently(), NEW_YORK_WINTER);
        assertEquals("07:16 AM", shown(R.id.tvSunrise));
        assertEquals("04:29 PM", shown(R.id.tvSunset));
    }

    @Test
    public void dayDialogShowsTheDaysValues() {
        new WeatherDetailDialogs().showHourlyDialog(activity, today, null, "America/New_York", 0);
        assertEquals("Tue, Dec 15", shown(R.id.tvDateHourly));
        assertEquals("60", shown(R.id.tvMaxTemperature));
        assertEquals("SW", shown(R.id.tvWindDrect));
        assertEquals("Full moon", shown(R.id.tv_moon_phases));
    }
}
