/*
 * Drives HomeActivity end to end. Locations are saved through the SDK store before start(); the
 * tests then check the tab strip, what the Now, Hourly and Daily fragments render for the selected
 * location, and how drawer choices, unit changes, activity results and the launch intent switch or
 * re-render them. The helpers list() and assertTabsShow() look the fragments up in the activity's
 * fragment manager, so they only work after start() has idled the looper. The after hook restores
 * a static page count that the adapter keeps across tests.
 */
package com.daldera.weatherradarmaps.ui.home.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.TestApp;
import com.daldera.weatherradarmaps.ui.home.main.pager.HomePagerAdapter;
import com.daldera.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.daldera.weatherradarmaps.ui.home.tabdaily.DailyFragment;
import com.daldera.weatherradarmaps.ui.home.tabhourly.HourlyFragment;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.weather.strom.radar.tracker.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

public class HomeActivityTest extends TestApp {

    @After
    public void resetPageCount() throws Exception {
        // The adapter raises its static page count in alternateMode and never lowers it.
        Field pageCount = HomePagerAdapter.class.getDeclaredField("pageCount");
        // setAccessible lets the write succeed whatever the field's visibility; 3 matches the
        // three tabs of the default mode.
        pageCount.setAccessible(true);
        pageCount.setInt(null, 3);
    }

    /** New York saved first; Boston: 23 F now, no hours, two days. */
    private static Address saveBoth() {
        save(newYork());
        // The second parse gets id 0 so the store assigns a new id instead of overwriting New
        // York; removing index 2 leaves two days, which with the summary row make three Daily
        // rows.
        Address boston = newYork();
        boston.setId(0);
        boston.getWeatherEntity().getCurrently().setTemperature(23);
        boston.getWeatherEntity().setHourly(null);
        boston.getWeatherEntity().getDaily().getData().remove(2);
        return save(boston);
    }

    private HomeActivity start(Intent intent) {
        HomeActivity home = start(HomeActivity.class, intent);
        // Idling after setup lets the fragments' posted loading finish before the assertions read
        // the tabs.
        idle();
        return home;
    }

    private HomeActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private ViewGroup list(Class<? extends Fragment> tab, int id) {
        // Returns the list inside the first attached fragment of the given class; an
        // AssertionError naming the class fails the test when none is attached.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab);
    }

    /** The Now temperature, the Hourly rows and the Daily rows (the week's summary and one a day). */
    private void assertTabsShow(String temperature, int hours, int dailyRows) {
        assertEquals(temperature, text(R.id.tvTemperature));
        assertEquals(hours, list(HourlyFragment.class, R.id.rvHour).getChildCount());
        assertEquals(dailyRows, list(DailyFragment.class, R.id.rv_daily).getChildCount());
    }

    private void assertTabs(String... titles) {
        ViewGroup tabs = view(R.id.ll_tabs);
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getChildAt(i)));
        }
    }

    @Test
    public void opensOnNowHourlyDailyWithTheKeptLocation() {
        // Boston was saved second but is kept as selected, so the 23 shown proves the kept id wins
        // over the first saved location.
        settings().setSelectedAddressId(saveBoth().getId());
        start();
        assertTabs("Now", "Hourly", "Daily");
        assertEquals(0, ((ViewPager) view(R.id.view_pager)).getCurrentItem());
        assertTabsShow("23", 0, 3);
    }

    @Test
    public void alternateModeStartsWithTheRadarTab() {
        // Set before start() so Radar is already the first tab; reset() puts it back afterwards.
        AppConfig.alternateMode = true;
        Address newYork = save(newYork());
        start();
        assertTabs("Radar", "Now", "Hourly", "Daily");
        // The pager's first child is the radar WebView.
        WebView radar = (WebView) ((ViewGroup) view(R.id.view_pager)).getChildAt(0);
        assertEquals(AppConfig.radarUrl(newYork), shadowOf(radar).getLastLoadedUrl());
    }

    @Test
    public void aLocationChosenInTheDrawerShowsInEveryTab() {
        saveBoth();
        start();
        // With no kept id the first saved location, New York, is shown: 50 F, three hours, and
        // three days plus the summary row.
        assertTabsShow("50", 3, 4);
        click(R.id.btn_menu);
        // Row 1 of the drawer list is Boston, the second saved location.
        click(((ViewGroup) view(R.id.rv_address)).getChildAt(1));
        assertGone(R.id.drawer_panel);
        assertTabsShow("23", 0, 3);
    }

    @Test
    public void unitDialogAndDrawerTogglesRerenderTheTabs() {
        save(newYork());
        start();
        click(R.id.btn_menu);
        click(R.id.lnl_unit_settings);
        // Moves the clock 500 ms so any work the tap delayed has run before the dialog fragment is
        // looked up by the tag "dialog".
        idleFor(500);
        Dialog dialog = ((UnitSettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).c();
        click(dialog.findViewById(R.id.rb_celsius));
        click(dialog.findViewById(R.id.btn_save));
        // The sample's 50 F becomes 10 C: (50 - 32) * 5 / 9 = 10.
        assertEquals("10 C", text(R.id.tvTemperature, R.id.tvTypeTemperature));
        assertEquals("10°C", cell(list(HourlyFragment.class, R.id.rvHour), 0, R.id.tv_hour_temperature));

        // The setting is changed directly, and the drawer toggle's click is what makes the tabs
        // render again, showing 50 F.
        settings().setFahrenheit(true);
        click(R.id.tg_lock_screen);
        assertEquals("50 F", text(R.id.tvTemperature, R.id.tvTypeTemperature));
    }

    @Test
    public void dailyTabOpensADayAndScrollsToTopOnASecondTap() {
        Address newYork = newYork();
        List<DataDay> days = newYork.getWeatherEntity().getDaily().getData();
        // Each pass appends the list to itself, so four passes turn the three sample days into 48,
        // enough rows for the list to scroll.
        for (int k = 0; k < 4; k++) {
            days.addAll(days);
        }
        save(newYork);
        start();
        View dailyTab = ((ViewGroup) view(R.id.ll_tabs)).getChildAt(2);
        click(dailyTab);
        assertEquals(2, ((ViewPager) view(R.id.view_pager)).getCurrentItem());
        ViewGroup rows = list(DailyFragment.class, R.id.rv_daily);
        // One summary row comes before the 48 day rows.
        assertEquals(days.size() + 1, rows.getChildCount());

        // Row 1 is the first day, since row 0 is the summary.
        click(rows.getChildAt(1));
        assertEquals("Tue, Dec 15", shown(R.id.tvDateHourly));
        ShadowDialog.getLatestDialog().dismiss();

        ScrollView scroller = (ScrollView) rows.getParent();
        scroller.scrollTo(0, 2000);
        assertTrue(scroller.getScrollY() > 0);
        // A second tap on the Daily tab while it is already selected scrolls the list back to the
        // top.
        click(dailyTab);
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void resultsReachTheFragmentsThatHandleThem() {
        Address boston = saveBoth();
        // Set before start(); together with the auto-start-later flag below, the result with code
        // 1112 is expected to show the warning icon.
        ShadowBuild.setManufacturer("xiaomi");
        settings().setLockScreenEnabled(true);
        start();

        click(R.id.iv_fake_radar_map);
        // The fake map opens the radar for id 1, New York's id in a fresh store; returning
        // Boston's id as ADDRESS_ID makes Home switch to it.
        shadowOf(activity).receiveResult(assertOpensRadar(1), Activity.RESULT_OK,
                new Intent().putExtra("ADDRESS_ID", boston.getId()));
        idle();
        assertEquals("23", text(R.id.tvTemperature));

        settings().setAutoStartLater(true);
        // callOnActivityResult delivers the result directly, with no matching launch in the
        // shadow's queue.
        shadowOf(activity).callOnActivityResult(1112, Activity.RESULT_OK, null);
        idle();
        assertVisible(R.id.iv_warning_auto_start_manager);

        click(R.id.btn_menu);
        click(R.id.lnl_location);
        ShadowActivity.IntentForResult locations = startedForResult();
        assertEquals(113, locations.requestCode);
        // Sending back id 1 returns Home to New York, shown as 50.
        shadowOf(activity).receiveResult(locations.intent, Activity.RESULT_OK,
                new Intent().putExtra("ADDRESS_ID", 1L));
        idle();
        assertEquals("50", text(R.id.tvTemperature));
    }

    @Test
    public void anIntentWithAnAddressIdSelectsThatLocation() {
        Address boston = saveBoth();
        // The ADDRESS_ID extra overrides the default first location.
        start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("ADDRESS_ID", boston.getId()));
        assertTabsShow("23", 0, 3);
    }

    @Test
    public void anEmptyStoreStartsWithEmptyTabs() {
        // Nothing was saved, so the current block is hidden and every list is empty.
        start();
        assertGone(R.id.lnl_currently);
        assertTabsShow("", 0, 0);
    }
}
