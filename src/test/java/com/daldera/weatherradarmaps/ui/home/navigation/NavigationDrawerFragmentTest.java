/*
 * Exercises the navigation drawer as hosted by RadarActivity, which each test restarts with
 * radar() to check what survives a restart. Locations are saved through the SDK store first. The
 * drawer lists them three at a time and hands a chosen one to the radar page; both the page's
 * WebView URL and the stored selected id must follow that choice. Toggles and the unit dialog
 * write to AppSettings and post on EventBus, which the base class records in events. Drawer
 * entries launch other screens, which the tests check through the shadow's queue of started
 * intents.
 */
package com.daldera.weatherradarmaps.ui.home.navigation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.TestApp;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.daldera.weatherradarmaps.ui.locations.manager.ManagerLocationsActivity;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.daldera.weatherradarmaps.ui.widget_guide.AppWidgetsGuideActivity;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

public class NavigationDrawerFragmentTest extends TestApp {

    private RadarActivity radar(Intent intent) {
        // Each call builds a new RadarActivity and points activity at it, so later view lookups
        // read the fresh screen.
        return start(RadarActivity.class, intent);
    }

    private static Address save(String name, double latitude) {
        // All locations made here share longitude -74 and differ only by latitude, so the radar
        // URL tells them apart.
        return save(new Address(name, latitude, -74));
    }

    /** The radar page shows the address, and it is the one stored as selected. */
    private void assertShows(Address address) {
        assertRadarUrl(R.id.web_radar, address.getLatitude(), address.getLongitude());
        assertEquals(address.getId(), settings().getSelectedAddressId());
    }

    @Test
    public void savedLocationsShowThreeAtATimeAndATapSelectsOne() {
        Address[] saved = new Address[5];
        // Five locations, Place 0 to Place 4, at latitudes 40 to 44.
        for (int k = 0; k < saved.length; k++) {
            saved[k] = save("Place " + k, 40 + k);
        }
        radar(null);
        ViewGroup rows = view(R.id.rv_address);
        // Only three rows show until More is tapped; then all five show and the label reads Less.
        assertEquals(3, rows.getChildCount());
        assertEquals("Place 0", text(rows.getChildAt(0)));
        assertVisible(R.id.lnl_more);
        click(R.id.lnl_more);
        assertEquals(5, rows.getChildCount());
        assertEquals("Less", text(R.id.tv_more));

        // The drawer is opened again before the tap; row 3 is the fourth location.
        click(R.id.btn_menu);
        click(rows.getChildAt(3));
        assertShows(saved[3]);
        assertGone(R.id.drawer_panel);
        // A fresh activity still shows saved[3], so the choice was stored as the selected id.
        radar(null);
        assertShows(saved[3]);

        // The Home entry goes back to the first saved location.
        click(R.id.lnl_home);
        assertShows(saved[0]);
        // An ADDRESS_ID extra on the launch intent beats the stored selection and becomes the new
        // one.
        radar(new Intent().putExtra(RadarActivity.ADDRESS_ID, saved[4].getId()));
        assertShows(saved[4]);
    }

    @Test
    public void togglesKeepTheirStateAndOngoingGatesTheDailyOne() {
        // The order matters: ongoing is clicked first, which enables the daily toggle in time for
        // its own click in the loop.
        int[] toggles = {R.id.tg_notifi_ongoing, R.id.tg_daily_notification, R.id.tg_lock_screen,
                R.id.tg_dark_background, R.id.tg_daily_weather_news};
        radar(null);
        // The daily notification toggle stays disabled while the ongoing toggle is off.
        assertFalse(view(R.id.tg_daily_notification).isEnabled());
        for (int id : toggles) {
            click(id);
        }
        // Exactly one SETTINGS_CHANGED per toggle click.
        assertEquals(5, events.stream().filter(EventSettings.SETTINGS_CHANGED::equals).count());

        // After a restart every toggle still reads checked, so each state was saved.
        radar(null);
        for (int id : toggles) {
            assertTrue(((ToggleButton) view(id)).isChecked());
        }
        assertTrue(view(R.id.tg_daily_notification).isEnabled());
        click(R.id.tg_notifi_ongoing);
        assertFalse(view(R.id.tg_daily_notification).isEnabled());
    }

    @Test
    public void autoStartWarningFollowsTheMakerAndTheAnswer() {
        // The auto-start row depends on the manufacturer set here and is shown only after the lock
        // screen toggle is turned on.
        ShadowBuild.setManufacturer("xiaomi");
        radar(null);
        int row = R.id.rl_auto_start_manager;
        assertGone(row);
        click(R.id.tg_lock_screen);
        assertVisible(row);

        click(R.id.iv_auto_start_info);
        assertEquals(activity.getString(R.string.lbl_enable_auto_start_content),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(row);
        // Answering no hides the row; after a restart it stays hidden and SHOW_ICON_WARNING is
        // posted instead.
        clickAlertButton(Dialog.BUTTON_NEGATIVE);
        assertGone(row);
        events.clear();
        radar(null);
        assertGone(row);
        assertTrue(events.contains(EventType.SHOW_ICON_WARNING));

        // Clearing the later flag brings the row back on the next start.
        settings().setAutoStartLater(false);
        radar(null);
        assertVisible(row);
        click(row);
        clickAlertButton(Dialog.BUTTON_POSITIVE);
        // Answering yes starts a screen for result with code 1112 and hides the row; that screen's
        // result posts HIDE_ICON_WARNING.
        ShadowActivity.IntentForResult opened = startedForResult();
        assertEquals(1112, opened.requestCode);
        assertGone(row);
        events.clear();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(events.contains(EventType.HIDE_ICON_WARNING));
        radar(null);
        assertGone(row);
    }

    @Test
    public void radarEntryNeedsANetworkAndSelectsTheReturnedLocation() {
        Address first = save("First", 40);
        Address second = save("Second", 41);
        radar(null);
        click(R.id.rll_weather_radar);
        // Moves the clock 300 ms so any work the tap delayed has run.
        idleFor(300);
        // The radar opens for the first location, the one currently selected; returning the
        // second's id makes that one shown and selected.
        shadowOf(activity).receiveResult(assertOpensRadar(first.getId()), Activity.RESULT_OK,
                new Intent().putExtra(RadarActivity.ADDRESS_ID, second.getId()));
        assertShows(second);

        // Offline, the same entry shows a toast and starts nothing.
        disconnect();
        click(R.id.rll_weather_radar);
        idleFor(300);
        assertToast(R.string.network_not_found);
        assertNull(startedForResult());
    }

    @Test
    public void locationsEntryPicksAndRemovesLocations() {
        save("First", 40);
        Address removed = save("Second", 41);
        Address picked = save("Third", 42);
        RadarActivity home = radar(null);
        click(R.id.lnl_location);
        ShadowActivity.IntentForResult opened = startedForResult();
        assertEquals(113, opened.requestCode);
        // The locations screen is started from the captured intent so its result can be passed
        // back by hand.
        start(ManagerLocationsActivity.class, opened.intent);
        ViewGroup rows = view(R.id.rv_locations);
        // Row 1 is Second; removing it deletes it from the store, after which row 1 is Third,
        // which the next tap picks.
        click(rows.getChildAt(1).findViewById(R.id.tv_remove));
        assertNull(LocationStore.getInstance(activity).getAddress(removed.getId()));
        click(rows.getChildAt(1));
        assertTrue(activity.isFinishing());

        // The manager's result code and intent are delivered to the radar screen, and activity
        // points back at it so the view helpers read its drawer.
        shadowOf(home).receiveResult(opened.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        activity = home;
        // Two of the three locations remain.
        assertEquals(2, ((ViewGroup) view(R.id.rv_address)).getChildCount());
        assertShows(picked);
    }

    @Test
    public void entriesOpenTheirPages() {
        radar(null);
        String app = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // The full version entry opens the package name plus ".pro", and the rate entry opens the
        // package itself.
        assertEquals(app + ".pro", opened(R.id.lnl_get_full_version));
        assertEquals(app, opened(R.id.lnl_rate));
        assertTrue(opened(R.id.lnl_more_app).startsWith("https://play.google.com/store/search?q=pub:"));
        assertEquals(Intent.ACTION_SENDTO, opened(R.id.lnl_report_problem));
        assertEquals(Intent.ACTION_SEND, opened(R.id.lnl_share));
        assertEquals(AppWidgetsGuideActivity.class.getName(), opened(R.id.lnl_weather_widgets));
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, opened(R.id.lnl_languages_settings));
    }

    @Test
    public void unitSettingsSaveTheChosenUnits() {
        radar(null);
        click(R.id.lnl_unit_settings);
        idleFor(500);
        Dialog dialog = ((UnitSettingsDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).c();
        click(dialog.findViewById(R.id.rb_celsius));
        click(dialog.findViewById(R.id.rb_12h));
        // The third option of the date group is chosen, which the saved pattern below shows as
        // yyyy-MM-dd.
        click(((ViewGroup) dialog.findViewById(R.id.rg_date)).getChildAt(2));
        click(dialog.findViewById(R.id.cb_wide_layout));
        click(dialog.findViewById(R.id.btn_save));
        assertTrue(!settings().isFahrenheit() && settings().is12HourFormat() && settings().isWideLayout());
        assertEquals("yyyy-MM-dd", settings().getDatePattern(null));
        assertTrue(events.contains(EventSettings.SETTINGS_CHANGED));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionRateAndRadarRowsAndDarkBackground() {
        // Both static flags are set back by the base class after the test.
        HomeConfig.hideRate = true;
        AppConfig.alternateMode = true;
        radar(null);
        assertEquals("Version 1.0", text(R.id.tv_version));
        // The rate entry is hidden by hideRate, and the radar row is hidden in alternate mode.
        assertGone(R.id.lnl_rate, R.id.rll_weather_radar);
        ((NavigationDrawerFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_panel)).setBackgroundEnabled(true);
        // Turning the background on through the fragment checks the toggle and saves the setting.
        assertTrue(((ToggleButton) view(R.id.tg_dark_background)).isChecked());
        assertTrue(settings().isDarkBackground());
    }
}
