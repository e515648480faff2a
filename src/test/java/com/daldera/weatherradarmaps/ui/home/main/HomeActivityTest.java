package com.daldera.weatherradarmaps.ui.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.TestForecasts;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.home.main.pager.HomePagerAdapter;
import com.daldera.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.daldera.weatherradarmaps.ui.home.tabdaily.DailyFragment;
import com.daldera.weatherradarmaps.ui.home.tabhourly.HourlyFragment;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.weather.strom.radar.tracker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void reset() throws Exception {
        AppConfig.alternateMode = false;
        // The adapter raises its static page count in alternateMode and never lowers it.
        Field pageCount = HomePagerAdapter.class.getDeclaredField("pageCount");
        pageCount.setAccessible(true);
        pageCount.setInt(null, 3);
    }

    private static Address boston() {
        Address boston = TestForecasts.newYork();
        boston.setId(0);
        boston.setName("Boston");
        boston.getWeatherEntity().getCurrently().setSummary("Snow");
        boston.getWeatherEntity().getHourly().getData().get(0).setTemperature(23);
        boston.getWeatherEntity().getDaily().setSummary("Snow all week.");
        return TestForecasts.save(boston);
    }

    private static Intent home() {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
    }

    private static HomeActivity start(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static ViewGroup list(Activity activity, Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab);
    }

    private static void assertTabsShow(Activity activity, String summary, String firstHour, String week) {
        assertEquals(summary, text(activity.findViewById(R.id.tvSummary)));
        assertEquals(firstHour, text(list(activity, HourlyFragment.class, R.id.rvHour).getChildAt(0).findViewById(R.id.tv_hour_temperature)));
        assertEquals(week, text(list(activity, DailyFragment.class, R.id.rv_daily).getChildAt(0)));
    }

    private static void assertTabs(Activity activity, String... titles) {
        ViewGroup tabs = activity.findViewById(R.id.ll_tabs);
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getChildAt(i)));
        }
    }

    @Test
    public void opensOnNowHourlyDailyWithTheKeptLocation() {
        TestForecasts.saveNamed("New York");
        AppSettings.getInstance().setSelectedAddressId(boston().getId());
        HomeActivity activity = start(home());
        assertTabs(activity, "Now", "Hourly", "Daily");
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTabsShow(activity, "Snow", "23°F", "Snow all week.");
    }

    @Test
    public void alternateModeStartsWithTheRadarTab() {
        AppConfig.alternateMode = true;
        Address newYork = TestForecasts.saveNamed("New York");
        HomeActivity activity = start(home());
        assertTabs(activity, "Radar", "Now", "Hourly", "Daily");
        WebView radar = (WebView) ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(String.format(Locale.US, AppConfig.RADAR_URL, newYork.getLatitude(), newYork.getLongitude()),
                shadowOf(radar).getLastLoadedUrl());
    }

    @Test
    public void aLocationChosenInTheDrawerShowsInEveryTab() {
        TestForecasts.saveNamed("New York");
        boston();
        HomeActivity activity = start(home());
        assertTabsShow(activity, "Partly Cloudy", "50°F", "Light rain today and tomorrow.");
        click(activity.findViewById(R.id.btn_menu));
        click(((ViewGroup) activity.findViewById(R.id.rv_address)).getChildAt(1));
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_panel).getVisibility());
        assertTabsShow(activity, "Snow", "23°F", "Snow all week.");
    }

    @Test
    public void unitDialogAndDrawerTogglesRerenderTheTabs() {
        TestForecasts.saveNamed("New York");
        HomeActivity activity = start(home());
        click(activity.findViewById(R.id.btn_menu));
        click(activity.findViewById(R.id.lnl_unit_settings));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ((UnitSettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).c();
        click(dialog.findViewById(R.id.rb_celsius));
        click(dialog.findViewById(R.id.btn_save));
        assertEquals("C", text(activity.findViewById(R.id.tvTypeTemperature)));
        assertTabsShow(activity, "Partly Cloudy", "10°C", "Light rain today and tomorrow.");

        AppSettings.getInstance().setFahrenheit(true);
        click(activity.findViewById(R.id.tg_lock_screen));
        assertEquals("F", text(activity.findViewById(R.id.tvTypeTemperature)));
    }

    @Test
    public void dailyTabOpensADayAndScrollsToTopOnASecondTap() {
        Address newYork = TestForecasts.newYork();
        List<DataDay> days = newYork.getWeatherEntity().getDaily().getData();
        for (int k = 0; k < 4; k++) {
            days.addAll(days);
        }
        TestForecasts.save(newYork);
        HomeActivity activity = start(home());
        View dailyTab = ((ViewGroup) activity.findViewById(R.id.ll_tabs)).getChildAt(2);
        click(dailyTab);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        ViewGroup rows = list(activity, DailyFragment.class, R.id.rv_daily);
        assertEquals(days.size() + 1, rows.getChildCount());

        click(rows.getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Tue, Dec 15", text(dialog.findViewById(R.id.tvDateHourly)));
        dialog.dismiss();

        ScrollView scroller = (ScrollView) rows.getParent();
        scroller.scrollTo(0, 2000);
        assertTrue(scroller.getScrollY() > 0);
        click(dailyTab);
        assertEquals(0, scroller.getScrollY());
    }

    @Test
    public void resultsReachTheFragmentsThatHandleThem() {
        Address newYork = TestForecasts.saveNamed("New York");
        Address boston = boston();
        ShadowBuild.setManufacturer("xiaomi");
        AppSettings.getInstance().setLockScreenEnabled(true);
        HomeActivity activity = start(home());
        ShadowActivity shadow = shadowOf(activity);

        click(activity.findViewById(R.id.iv_fake_radar_map));
        ShadowActivity.IntentForResult radar = shadow.getNextStartedActivityForResult();
        assertEquals(888, radar.requestCode);
        shadow.receiveResult(radar.intent, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_ID", boston.getId()));
        idle();
        assertEquals("Snow", text(activity.findViewById(R.id.tvSummary)));

        AppSettings.getInstance().setAutoStartLater(true);
        shadow.callOnActivityResult(1112, Activity.RESULT_OK, null);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_warning_auto_start_manager).getVisibility());

        click(activity.findViewById(R.id.btn_menu));
        click(activity.findViewById(R.id.lnl_location));
        ShadowActivity.IntentForResult locations = shadow.getNextStartedActivityForResult();
        assertEquals(113, locations.requestCode);
        shadow.receiveResult(locations.intent, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_ID", newYork.getId()));
        idle();
        assertEquals("Partly Cloudy", text(activity.findViewById(R.id.tvSummary)));
    }

    @Test
    public void anIntentWithAnAddressIdSelectsThatLocation() {
        TestForecasts.saveNamed("New York");
        Address boston = boston();
        HomeActivity activity = start(home().putExtra("ADDRESS_ID", boston.getId()));
        assertTabsShow(activity, "Snow", "23°F", "Snow all week.");
    }

    @Test
    public void anEmptyStoreStartsWithEmptyTabs() {
        HomeActivity activity = start(home());
        assertEquals(View.GONE, activity.findViewById(R.id.lnl_currently).getVisibility());
        assertEquals(0, list(activity, HourlyFragment.class, R.id.rvHour).getChildCount());
        assertEquals(0, list(activity, DailyFragment.class, R.id.rv_daily).getChildCount());
    }
}
