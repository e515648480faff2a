package com.daldera.weatherradarmaps.ui.home.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.TestForecasts;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.daldera.weatherradarmaps.ui.locations.manager.ManagerLocationsActivity;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.daldera.weatherradarmaps.ui.widget_guide.AppWidgetsGuideActivity;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onSettings(MessageEventSettings event) {
        events.add(event.event);
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        events.add(event.getType());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void reset() {
        EventBus.getDefault().unregister(this);
        HomeConfig.hideRate = false;
        AppConfig.alternateMode = false;
    }

    private static RadarActivity start(Intent intent) {
        return Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
    }

    private static RadarActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Address save(String name, double latitude) {
        return TestForecasts.save(new Address(name, latitude, -74));
    }

    private static void assertShows(Address address, RadarActivity activity) {
        assertEquals(String.format(Locale.US, AppConfig.RADAR_URL, address.getLatitude(), address.getLongitude()),
                shadowOf((WebView) activity.findViewById(R.id.web_radar)).getLastLoadedUrl());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedLocationsShowThreeAtATimeAndATapSelectsOne() {
        Address[] saved = new Address[5];
        for (int k = 0; k < saved.length; k++) {
            saved[k] = save("Place " + k, 40 + k);
        }
        RadarActivity activity = start();
        ViewGroup rows = activity.findViewById(R.id.rv_address);
        assertEquals(3, rows.getChildCount());
        assertEquals("Place 0", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnl_more).getVisibility());
        click(activity, R.id.lnl_more);
        assertEquals(5, rows.getChildCount());
        assertEquals("Less", text(activity, R.id.tv_more));

        click(activity, R.id.btn_menu);
        click(rows.getChildAt(3));
        assertShows(saved[3], activity);
        assertEquals(View.GONE, activity.findViewById(R.id.drawer_panel).getVisibility());
        assertShows(saved[3], start());

        click(activity, R.id.lnl_home);
        assertShows(saved[0], activity);
        assertEquals(saved[0].getId(), AppSettings.getInstance().getSelectedAddressId());

        RadarActivity byId = start(new Intent().putExtra(RadarActivity.ADDRESS_ID, saved[4].getId()));
        assertShows(saved[4], byId);
        assertEquals(saved[4].getId(), AppSettings.getInstance().getSelectedAddressId());
    }

    @Test
    public void togglesKeepTheirStateAndOngoingGatesTheDailyOne() {
        int[] toggles = {R.id.tg_notifi_ongoing, R.id.tg_daily_notification, R.id.tg_lock_screen,
                R.id.tg_dark_background, R.id.tg_daily_weather_news};
        RadarActivity activity = start();
        assertFalse(activity.findViewById(R.id.tg_daily_notification).isEnabled());
        for (int id : toggles) {
            click(activity, id);
        }
        AppSettings settings = AppSettings.getInstance();
        assertTrue(settings.isOngoingNotificationEnabled() && settings.isDailyNotificationEnabled()
                && settings.isLockScreenEnabled() && settings.isDarkBackground() && settings.isDailyWeatherNewsEnabled());
        assertEquals(5, events.stream().filter(EventSettings.SETTINGS_CHANGED::equals).count());

        RadarActivity again = start();
        for (int id : toggles) {
            assertTrue(((ToggleButton) again.findViewById(id)).isChecked());
        }
        assertTrue(again.findViewById(R.id.tg_daily_notification).isEnabled());
        click(again, R.id.tg_notifi_ongoing);
        assertFalse(settings.isOngoingNotificationEnabled());
        assertFalse(again.findViewById(R.id.tg_daily_notification).isEnabled());
    }

    @Test
    public void autoStartWarningFollowsTheMakerAndTheAnswer() {
        ShadowBuild.setManufacturer("xiaomi");
        RadarActivity activity = start();
        View row = activity.findViewById(R.id.rl_auto_start_manager);
        assertEquals(View.GONE, row.getVisibility());
        click(activity, R.id.tg_lock_screen);
        assertEquals(View.VISIBLE, row.getVisibility());

        click(activity, R.id.iv_auto_start_info);
        assertEquals(activity.getString(R.string.lbl_enable_auto_start_content),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(row);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.GONE, row.getVisibility());
        events.clear();
        assertEquals(View.GONE, start().findViewById(R.id.rl_auto_start_manager).getVisibility());
        assertTrue(events.contains(EventType.SHOW_ICON_WARNING));

        AppSettings.getInstance().setAutoStartLater(false);
        RadarActivity enable = start();
        row = enable.findViewById(R.id.rl_auto_start_manager);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult opened = shadowOf(enable).getNextStartedActivityForResult();
        assertEquals(1112, opened.requestCode);
        assertEquals(View.GONE, row.getVisibility());
        events.clear();
        shadowOf(enable).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(events.contains(EventType.HIDE_ICON_WARNING));
        assertEquals(View.GONE, start().findViewById(R.id.rl_auto_start_manager).getVisibility());
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void radarEntryNeedsANetworkAndSelectsTheReturnedLocation() {
        Address first = save("First", 40);
        Address second = save("Second", 41);
        RadarActivity activity = start();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.State.DISCONNECTED));
        click(activity, R.id.rll_weather_radar);
        wait(300);
        assertEquals(activity.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED));
        click(activity, R.id.rll_weather_radar);
        wait(300);
        ShadowActivity.IntentForResult radar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(888, radar.requestCode);
        assertEquals(RadarActivity.class.getName(), radar.intent.getComponent().getClassName());
        assertEquals(first.getId(), radar.intent.getLongExtra(RadarActivity.ADDRESS_ID, 0));
        shadowOf(activity).receiveResult(radar.intent, Activity.RESULT_OK,
                new Intent().putExtra(RadarActivity.ADDRESS_ID, second.getId()));
        assertShows(second, activity);
        assertEquals(second.getId(), AppSettings.getInstance().getSelectedAddressId());
    }

    @Test
    public void locationsEntryPicksAndRemovesLocations() {
        save("First", 40);
        Address removed = save("Second", 41);
        Address picked = save("Third", 42);
        RadarActivity activity = start();
        click(activity, R.id.lnl_location);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(113, opened.requestCode);
        ManagerLocationsActivity locations = Robolectric.buildActivity(ManagerLocationsActivity.class, opened.intent).setup().get();
        ViewGroup rows = locations.findViewById(R.id.rv_locations);
        click(rows.getChildAt(1).findViewById(R.id.tv_remove));
        assertNull(LocationStore.getInstance(locations).getAddress(removed.getId()));
        assertEquals(2, rows.getChildCount());
        click(rows.getChildAt(1));
        assertTrue(locations.isFinishing());

        shadowOf(activity).receiveResult(opened.intent, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.rv_address)).getChildCount());
        assertShows(picked, activity);
        assertEquals(picked.getId(), AppSettings.getInstance().getSelectedAddressId());
    }

    /** What the entry started: a chooser's inner action, else the address, class or action. */
    private static String opened(Activity activity, int id) {
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner.getAction() : intent.getDataString() != null ? intent.getDataString()
                : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void entriesOpenTheirPages() {
        RadarActivity activity = start();
        String app = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        assertEquals(app + ".pro", opened(activity, R.id.lnl_get_full_version));
        assertEquals(app, opened(activity, R.id.lnl_rate));
        assertTrue(opened(activity, R.id.lnl_more_app).startsWith("https://play.google.com/store/search?q=pub:"));
        assertEquals(Intent.ACTION_SENDTO, opened(activity, R.id.lnl_report_problem));
        assertEquals(Intent.ACTION_SEND, opened(activity, R.id.lnl_share));
        assertEquals(AppWidgetsGuideActivity.class.getName(), opened(activity, R.id.lnl_weather_widgets));
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, opened(activity, R.id.lnl_languages_settings));

        click(activity, R.id.lnl_unit_settings);
        wait(500);
        Dialog dialog = ((UnitSettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).c();
        click(dialog.findViewById(R.id.rb_celsius));
        click(dialog.findViewById(R.id.rb_12h));
        click(((ViewGroup) dialog.findViewById(R.id.rg_date)).getChildAt(2));
        click(dialog.findViewById(R.id.cb_wide_layout));
        click(dialog.findViewById(R.id.btn_save));
        AppSettings settings = AppSettings.getInstance();
        assertTrue(!settings.isFahrenheit() && settings.is12HourFormat() && settings.isWideLayout());
        assertEquals("yyyy-MM-dd", settings.getDatePattern(null));
        assertTrue(events.contains(EventSettings.SETTINGS_CHANGED));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionRateAndRadarRowsAndDarkBackground() {
        HomeConfig.hideRate = true;
        AppConfig.alternateMode = true;
        RadarActivity activity = start();
        assertEquals("Version 1.0", text(activity, R.id.tv_version));
        assertEquals(View.GONE, activity.findViewById(R.id.lnl_rate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rll_weather_radar).getVisibility());
        ((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_panel)).setBackgroundEnabled(true);
        assertTrue(((ToggleButton) activity.findViewById(R.id.tg_dark_background)).isChecked());
        assertTrue(AppSettings.getInstance().isDarkBackground());
    }
}
