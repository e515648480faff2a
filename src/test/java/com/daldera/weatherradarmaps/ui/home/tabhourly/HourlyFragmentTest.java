/*
 * Tests HourlyFragment hosted alone in a plain activity. Before each test a new fragment is
 * attached with host(). show() saves an address, reads it back from the store and passes it to
 * updateAddress, so the rows reflect what the store returns. The sample is moved into the
 * Asia/Kolkata zone so the hour labels show a half-hour offset. The last test calls
 * WeatherDetailDialogs directly, once for a day and once for an hour.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.daldera.weatherradarmaps.TestApp;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.weather.strom.radar.tracker.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HourlyFragmentTest extends TestApp {
    /**
     * JUnit creates a new test object per method, so every test gets its own fragment.
     */
    private final HourlyFragment fragment = HourlyFragment.newInstance();

    @Before
    public void setUp() {
        host(fragment);
    }

    /** Kolkata has no DST: the first hour (14:00 UTC) is 19:30 there. */
    private static Address inKolkata() {
        Address address = newYork();
        address.getWeatherEntity().setTimezone("Asia/Kolkata");
        return address;
    }

    private ViewGroup show(Address address) {
        // Reloading by id makes the fragment render the stored copy rather than the object the
        // test built.
        fragment.updateAddress(LocationStore.getInstance(activity).getAddress(save(address).getId()));
        idle();
        return view(R.id.rvHour);
    }

    @Test
    public void listsTheHoursAtTheLocationsTimeInTheChosenUnitsOrNone() {
        ViewGroup rows = show(inKolkata());
        assertEquals(3, rows.getChildCount());
        // 19:30 is 14:00 UTC plus Kolkata's 5:30.
        assertEquals("19:30 50\u00B0F", cell(rows, 0, R.id.tv_hour_time, R.id.tv_hour_temperature));

        settings().set12HourFormat(true);
        settings().setFahrenheit(false);
        rows = show(inKolkata());
        // Row 1 is an hour later, 20:30, shown as 08:30 PM; 52 F is (52 - 32) * 5 / 9, about 11.1
        // C, shown as 11.
        assertEquals("08:30 PM 11\u00B0C", cell(rows, 1, R.id.tv_hour_time, R.id.tv_hour_temperature));

        Address noHours = inKolkata();
        noHours.getWeatherEntity().setHourly(null);
        // A null hourly block leaves the list empty rather than failing.
        assertEquals(0, show(noHours).getChildCount());
    }

    @Test
    public void scrollToTopEventBringsTheFirstRowOnScreen() {
        Address address = inKolkata();
        List<DataHour> hours = address.getWeatherEntity().getHourly().getData();
        // Four self-appends turn three hours into 48, enough for the scroll view to move.
        for (int k = 0; k < 4; k++) {
            hours.addAll(hours);
        }
        ScrollView scroller = (ScrollView) show(address).getParent();
        scroller.scrollTo(0, 2000);
        assertTrue(scroller.getScrollY() > 0);

        // The fragment listens for this settings event on EventBus and scrolls back to the top
        // when it arrives.
        post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
        idle();
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void tappingARowOpensThatHourAndCloseClosesIt() {
        // No idle follows, so the click shows the hour dialog at once; row 1 is the 20:30 hour.
        show(inKolkata()).getChildAt(1).performClick();
        assertEquals("20:30 52 Full moon", shown(R.id.tvTimeHour, R.id.tvTemperature, R.id.tv_moon_phases));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close_dialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dayDialogShowsTheDaysValuesAndAnHourAfterItItsTemperature() {
        WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
        // A day with a null hour fills the day's date, maximum, wind direction and moon phase; a
        // null day with an hour shows the temperature field instead.
        dialogs.showHourlyDialog(activity, newYork().getWeatherEntity().getDaily().getData().get(0), null, "America/New_York", 0);
        assertEquals("Tue, Dec 15 60 SW Full moon", shown(R.id.tvDateHourly, R.id.tvMaxTemperature,
                R.id.tvWindDrect, R.id.tv_moon_phases));
        dialogs.showHourlyDialog(activity, null, newYork().getWeatherEntity().getHourly().getData().get(0), "America/New_York", 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvTemperature).isShown());
    }
}
