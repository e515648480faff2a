/*
 * Tests NowFragment hosted in a plain activity. setUp saves the sample, marks it selected and
 * shows it, and show() builds a new fragment each time so a test can render again after changing
 * static flags. Expected clock times are computed with the same DateFormatter and timezone offset
 * the app uses, so the assertions hold in any default zone. The tests cover the current block and
 * detail panels, the hour and day strips with the marked hour, the line chart and the daily bars,
 * the radar preview, the action icons and dialogs, and what hides when data is missing.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.daldera.weatherradarmaps.TestApp;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class NowFragmentTest extends TestApp {
    private NowFragment fragment;
    /**
     * The stored copy, carrying the id the store assigned.
     */
    private Address newYork;

    @Before
    public void setUp() {
        newYork = save(newYork());
        settings().setSelectedAddressId(newYork.getId());
        show(newYork);
    }

    private void show(Address address) {
        fragment = NowFragment.newInstance();
        host(fragment);
        fragment.updateAddress(address);
        idle();
    }

    private static String local(long seconds, String pattern) {
        // Seconds become milliseconds and are formatted with New York's offset, so the expected
        // string matches what the fragment shows for the same instant.
        return DateFormatter.formatTimeWithPattern(seconds * 1000L, AppUtils.getTimezoneOffset("America/New_York"), pattern);
    }

    private int marked() {
        // Walks the hour rows until one has the now_selected background colour and returns its
        // index; rows need ColorDrawable backgrounds, and if no row is marked the walk runs off
        // the end and the test fails with an exception.
        ViewGroup rows = view(R.id.rvHour);
        int i = 0;
        while (((ColorDrawable) rows.getChildAt(i).getBackground()).getColor() != activity.getColor(R.color.now_selected)) {
            i++;
        }
        return i;
    }

    @Test
    public void showsCurrentWeatherDateHourAndDetails() {
        assertEquals("Partly Cloudy 50 F 60 40 Tuesday, 12/15/2026", text(R.id.tvSummary, R.id.tvTemperature,
                R.id.tvTypeTemperature, R.id.tvMaxTemperature, R.id.tvMinTemperature, R.id.tvDate));
        assertEquals(R.drawable.ic_partly_cloudy_day, image(view(R.id.ivWeatherHome)));
        // In 24-hour mode the hour is two digits and the AM/PM label is empty.
        assertTrue(text(R.id.tvHour).matches("\\d\\d") && text(R.id.tvHourType).isEmpty());
        assertEquals("50% 73% Full moon 40°F 48°F E 10 mph 0.02 in/h 29.92 inHg " + local(1797336960, "HH:mm") + " "
                + local(1797370140, "HH:mm") + " 5 (Moderate) 20%", text(R.id.tvCloudCover, R.id.tvHumidity,
                R.id.tv_moon_phases, R.id.tvDewPoint, R.id.tvWillHome, R.id.tvWind, R.id.tv_wind_speed, R.id.tvPrecipitation,
                R.id.tvPressure, R.id.tvSunrise, R.id.tvSunset, R.id.tv_uv_index, R.id.tv_chance_of_rain));
        assertEquals(R.drawable.ic_moon_4, image(view(R.id.iv_moon_phases)));
        assertVisible(R.id.ll_detail_weather_detail, R.id.ll_detail_currently);

        settings().set12HourFormat(true);
        // Rendering again after the switch shows AM or PM and 12-hour sunrise times.
        fragment.updateAddress(newYork);
        assertTrue(text(R.id.tvHourType).matches("AM|PM"));
        assertEquals(local(1797336960, "hh:mm a"), text(R.id.tvSunrise));
    }

    @Test
    public void stripsMarkTheCurrentHourAndChartTheWeek() {
        ViewGroup hours = view(R.id.rvHour);
        assertEquals(3, hours.getChildCount());
        assertEquals(local(1797343200, "HH:mm") + " 50°", cell(hours, 0, R.id.tv_cell_title, R.id.tv_cell_value));
        // The first hour is marked, being the latest at or before the current time.
        assertEquals(0, marked());

        ViewGroup days = view(R.id.rvDay);
        // Day row 0 holds the week's summary text; the days start at row 1.
        assertEquals("Light rain today and tomorrow.", text(days.getChildAt(0)));
        assertEquals("Tue 60°/40°", cell(days, 1, R.id.tv_cell_title, R.id.tv_cell_value));

        LineChart chart = view(R.id.line_chart_hourly);
        // The hourly temperatures 50, 52 and 55 give an axis from 45 to 57, that is 5 below the
        // lowest and 2 above the highest.
        assertEquals(45f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(57f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The third point is the 55 F hour.
        assertEquals(55f, chart.getData().a(0).getEntries().get(2).getY(), 0f);

        ViewGroup bars = view(R.id.rvChartDaily);
        assertEquals("Wed", cell(bars, 1, R.id.tv_bar_label));
        // The bar track height, read from the first bar's parent.
        int height = ((View) bars.getChildAt(0).findViewById(R.id.v_bar).getParent()).getLayoutParams().height;
        FrameLayout.LayoutParams wed = (FrameLayout.LayoutParams) bars.getChildAt(1).findViewById(R.id.v_bar).getLayoutParams();
        FrameLayout.LayoutParams thu = (FrameLayout.LayoutParams) bars.getChildAt(2).findViewById(R.id.v_bar).getLayoutParams();
        // Wednesday's 38 is the week's lowest minimum, so its bar reaches the bottom of the track
        // within 1 px; Thursday's 62 is the highest maximum, so its bar starts at the top.
        assertEquals(height, wed.topMargin + wed.height, 1);
        assertEquals(0, thu.topMargin);
    }

    @Test
    public void radarPreviewLoadsTheLocationAndOpensTheRadar() {
        // The preview loads the radar URL for the sample's coordinates.
        assertRadarUrl(R.id.web_radar_address, 40.7128, -74.006);
        WebView web = view(R.id.web_radar_address);
        // The shadow's clients are driven by hand: a progress of 40 shows the spinner, and
        // finishing the page hides it along with the placeholder map.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertVisible(R.id.progress_bar_radar);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertGone(R.id.progress_bar_radar, R.id.iv_fake_radar_map);

        click(R.id.fr_group_radar);
        assertOpensRadar(newYork.getId());

        // Offline, the tap shows a toast and starts nothing.
        disconnect();
        click(R.id.fr_group_radar);
        assertNull(startedForResult());
        assertToast(R.string.network_not_found);
    }

    @Test
    public void pullToRefreshShowsTheSavedForecast() {
        // Only the stored copy changes, and onRefresh shows 70, so it reads the store again.
        newYork.getWeatherEntity().getCurrently().setTemperature(70);
        save(newYork);
        fragment.onRefresh();
        assertEquals("70", text(R.id.tvTemperature));
    }

    @Test
    public void lockIconTogglesTheLockScreen() {
        // Each tap flips the lock screen setting and the icon.
        click(R.id.iv_lock_home);
        assertTrue(settings().isLockScreenEnabled());
        assertEquals(R.drawable.ic_lock_home, image(view(R.id.iv_lock_home)));
        click(R.id.iv_lock_home);
        assertEquals(R.drawable.ic_unlock_home, image(view(R.id.iv_lock_home)));
    }

    @Test
    public void shareAndRateOpenTheirPages() {
        assertEquals(Intent.ACTION_SEND, opened(R.id.ll_share));
        assertTrue(opened(R.id.iv_rate_home).endsWith("details?id=" + activity.getPackageName()));

        // A new fragment is shown after the flag is set, and its rate icon is gone.
        HomeConfig.isPurchased = true;
        show(newYork);
        assertGone(R.id.iv_rate_home);
    }

    @Test
    public void autoStartIconFollowsTheWarningAndResult() {
        int icon = R.id.iv_warning_auto_start_manager;
        // SHOW_ICON_WARNING shows the icon; answering no to its dialog hides it and saves the
        // later choice.
        post(new MessageEvent(EventType.SHOW_ICON_WARNING));
        assertVisible(icon);
        click(icon);
        clickAlertButton(Dialog.BUTTON_NEGATIVE);
        assertGone(icon);
        assertTrue(settings().isAutoStartLater());

        ShadowBuild.setManufacturer("xiaomi");
        // With the manufacturer set, a result for code 1112 brings the icon back, and
        // HIDE_ICON_WARNING hides it again.
        fragment.onActivityResult(1112, 0, null);
        assertVisible(icon);
        post(new MessageEvent(EventType.HIDE_ICON_WARNING));
        assertGone(icon);
    }

    @Test
    public void giftShowsTheRewardAdOrTheWifiSettings() {
        int gift = R.id.iv_gift_home;
        assertVisible(gift);
        // No idle follows the click: the icon hides at once and comes back once the queued work
        // runs.
        view(gift).performClick();
        assertGone(gift);
        idle();
        assertVisible(gift);

        // Offline, the gift starts the Wi-Fi settings for result instead.
        disconnect();
        click(gift);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, startedForResult().intent.getAction());
    }

    @Test
    public void detailPanelsOpenTheirDialogs() {
        click(R.id.ll_detail_currently);
        // The rain field holds its label and value together as "(Rain)20%".
        assertEquals("50 (Rain)20% E 10 mph", shown(R.id.tvTemperature, R.id.tv_rain_probability, R.id.tvWind));
        click(R.id.ll_detail_weather_detail);
        assertEquals("73% 5 (Moderate) Full moon", shown(R.id.tvHumidity, R.id.tv_uv_index, R.id.tv_moon_phases));
        assertEquals(local(1797370140, "HH:mm"), shown(R.id.tvSunset));
        // A detail dialog opened after the switch shows 12-hour times.
        settings().set12HourFormat(true);
        click(R.id.ll_detail_weather_detail);
        assertEquals(local(1797336960, "hh:mm a"), shown(R.id.tvSunrise));
    }

    @Test
    public void dayOpensItsHoursOverTheTabsUntilBack() {
        // Day row 1, the first day, opens its hours in the fragment container over the tabs; back
        // removes them and leaves the container empty.
        click(((ViewGroup) view(R.id.rvDay)).getChildAt(1));
        ViewGroup over = view(R.id.fragment_container);
        assertEquals("Tue, Dec 15", texts(over, R.id.tv_hourly_day));
        assertEquals(3, ((ViewGroup) over.findViewById(R.id.rv_hourly_day)).getChildCount());

        activity.onBackPressed();
        idle();
        assertEquals(0, over.getChildCount());
    }

    @Test
    public void markedHourIsTheLatestAtOrBeforeNowAndTheChartFollowsTheUnit() {
        // A current time after the second hour's start marks row 1; 1797340000 lies before the
        // first hour's 1797343200, and row 0 is still marked.
        newYork.getWeatherEntity().getCurrently().setTime(1797348600);
        fragment.updateAddress(newYork);
        assertEquals(1, marked());
        newYork.getWeatherEntity().getCurrently().setTime(1797340000);
        settings().setFahrenheit(false);
        fragment.updateAddress(newYork);
        assertEquals(0, marked());
        LineChart chart = view(R.id.line_chart_hourly);
        // In Celsius the hours become 10, about 11.1 and about 12.8, and the axis runs from 5 to
        // 15.
        assertEquals(5f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(15f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // Chart values are shown rounded with a degree sign, 12.8 as 13°.
        assertEquals("13°", chart.getData().a(0).getValueFormatter().a(12.8f, null, 0));
    }

    @Test
    public void emptyAndMissingBlocksHideTheirParts() {
        Address bare = newYork();
        // An empty entity with only a timezone keeps the current block visible, but both strips
        // are empty and the detail panels are hidden.
        bare.setWeatherEntity(new WeatherEntity());
        bare.getWeatherEntity().setTimezone("America/New_York");
        show(bare);
        assertVisible(R.id.lnl_currently);
        assertEquals(0, ((ViewGroup) view(R.id.rvHour)).getChildCount());
        assertEquals(0, ((ViewGroup) view(R.id.rvDay)).getChildCount());
        assertGone(R.id.ll_detail_weather_detail, R.id.ll_detail_currently);

        // A null address hides the current block; an address whose entity is null hides the daily
        // strip.
        fragment.updateAddress(null);
        assertGone(R.id.lnl_currently);
        fragment.updateAddress(bare);
        bare.setWeatherEntity(null);
        fragment.updateAddress(bare);
        assertGone(R.id.hsv_daily);
    }
}
