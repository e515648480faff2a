package com.daldera.weatherradarmaps.ui.home.tabhourly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.j;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.TestForecasts;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HourlyFragmentTest {
    private j activity;
    private HourlyFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(j.class).setup().get();
        fragment = HourlyFragment.newInstance();
        activity.f().a().a(android.R.id.content, fragment).c();
    }

    /** Kolkata has no DST: the first hour (14:00 UTC) is 19:30 there. */
    private static Address inKolkata() {
        Address address = TestForecasts.newYork();
        address.getWeatherEntity().setTimezone("Asia/Kolkata");
        return address;
    }

    private ViewGroup show(Address address) {
        long id = TestForecasts.save(address).getId();
        fragment.updateAddress(LocationStore.getInstance(activity).getAddress(id));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rvHour);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheHoursAtTheLocationsTimeInTheChosenUnits() {
        ViewGroup rows = show(inKolkata());
        assertEquals(3, rows.getChildCount());
        assertEquals("19:30", text(rows.getChildAt(0), R.id.tv_hour_time));
        assertEquals("50\u00B0F", text(rows.getChildAt(0), R.id.tv_hour_temperature));

        AppSettings.getInstance().set12HourFormat(true);
        AppSettings.getInstance().setFahrenheit(false);
        rows = show(inKolkata());
        assertEquals("08:30 PM", text(rows.getChildAt(1), R.id.tv_hour_time));
        assertEquals("11\u00B0C", text(rows.getChildAt(1), R.id.tv_hour_temperature));
    }

    @Test
    public void aLocationWithoutHoursClearsTheList() {
        show(inKolkata());
        Address noHours = inKolkata();
        noHours.getWeatherEntity().setHourly(null);
        assertEquals(0, show(noHours).getChildCount());
    }

    @Test
    public void scrollToTopEventBringsTheFirstRowOnScreen() {
        Address address = inKolkata();
        List<DataHour> hours = address.getWeatherEntity().getHourly().getData();
        for (int k = 0; k < 4; k++) {
            hours.addAll(hours);
        }
        ScrollView scroller = (ScrollView) show(address).getParent();
        scroller.scrollTo(0, 2000);
        assertTrue(scroller.getScrollY() > 0);

        EventBus.getDefault().post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void tappingARowOpensThatHourAndCloseClosesIt() {
        show(inKolkata()).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertEquals("20:30", text(content, R.id.tvTimeHour));
        assertEquals("52", text(content, R.id.tvTemperature));
        assertEquals("Full moon", text(content, R.id.tv_moon_phases));

        dialog.findViewById(R.id.iv_close_dialog).performClick();
        assertFalse(dialog.isShowing());
    }
}
