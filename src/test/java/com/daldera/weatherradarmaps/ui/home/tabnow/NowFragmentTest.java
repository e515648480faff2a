package com.daldera.weatherradarmaps.ui.home.tabnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.j;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.TestForecasts;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.home.hourly.HourlyByTimeFragment;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NowFragmentTest {
    private ActivityController<j> controller;
    private j activity;
    private NowFragment fragment;
    private Address newYork;

    @Before
    public void setUp() {
        newYork = TestForecasts.save(TestForecasts.newYork());
        AppSettings.getInstance().setSelectedAddressId(newYork.getId());
        start(newYork);
    }

    @After
    public void tearDown() {
        HomeConfig.isPurchased = false;
        controller.destroy();
    }

    private void start(Address address) {
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(j.class).setup();
        activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
        fragment = NowFragment.newInstance();
        activity.f().a().a(android.R.id.content, fragment).c();
        fragment.updateAddress(address);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private int image(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private static String cell(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String local(long seconds, String pattern) {
        return DateFormatter.formatTimeWithPattern(seconds * 1000L, AppUtils.getTimezoneOffset("America/New_York"), pattern);
    }

    private int marked(ViewGroup rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((ColorDrawable) rows.getChildAt(i).getBackground()).getColor() == activity.getColor(R.color.now_selected)) {
                return i;
            }
        }
        return -1;
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void disconnect() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void showsCurrentWeatherDateHourAndDetails() {
        assertEquals("Partly Cloudy", text(R.id.tvSummary));
        assertEquals("50 F 60 40", text(R.id.tvTemperature) + " " + text(R.id.tvTypeTemperature) + " "
                + text(R.id.tvMaxTemperature) + " " + text(R.id.tvMinTemperature));
        assertEquals(R.drawable.ic_partly_cloudy_day, image(R.id.ivWeatherHome));
        assertEquals("Tuesday, 12/15/2026", text(R.id.tvDate));
        assertTrue(text(R.id.tvHour).matches("\\d\\d") && text(R.id.tvHourType).isEmpty());
        String[] details = {"50%", "73%", "Full moon", "40°F", "48°F", "E", "10 mph", "0.02 in/h", "29.92 inHg",
                local(1797336960, "HH:mm"), local(1797370140, "HH:mm"), "5 (Moderate)", "20%"};
        int[] ids = {R.id.tvCloudCover, R.id.tvHumidity, R.id.tv_moon_phases, R.id.tvDewPoint, R.id.tvWillHome,
                R.id.tvWind, R.id.tv_wind_speed, R.id.tvPrecipitation, R.id.tvPressure, R.id.tvSunrise,
                R.id.tvSunset, R.id.tv_uv_index, R.id.tv_chance_of_rain};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(details[i], text(ids[i]));
        }
        assertEquals(R.drawable.ic_moon_4, image(R.id.iv_moon_phases));
        assertEquals(View.VISIBLE, view(R.id.ll_detail_weather_detail).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_detail_currently).getVisibility());

        AppSettings.getInstance().set12HourFormat(true);
        fragment.updateAddress(newYork);
        assertTrue(text(R.id.tvHourType).matches("AM|PM"));
        assertEquals(local(1797336960, "hh:mm a"), text(R.id.tvSunrise));
    }

    @Test
    public void stripsMarkTheCurrentHourAndChartTheWeek() {
        ViewGroup hours = view(R.id.rvHour);
        assertEquals(3, hours.getChildCount());
        assertEquals(local(1797343200, "HH:mm") + " 50°", cell(hours, 0, R.id.tv_cell_title) + " " + cell(hours, 0, R.id.tv_cell_value));
        assertEquals(0, marked(hours));

        ViewGroup days = view(R.id.rvDay);
        assertEquals("Light rain today and tomorrow.", ((TextView) days.getChildAt(0)).getText().toString());
        assertEquals("Tue 60°/40°", cell(days, 1, R.id.tv_cell_title) + " " + cell(days, 1, R.id.tv_cell_value));

        LineChart chart = view(R.id.line_chart_hourly);
        assertEquals(45f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(57f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(55f, chart.getData().a(0).getEntries().get(2).getY(), 0f);

        ViewGroup bars = view(R.id.rvChartDaily);
        assertEquals("Wed", cell(bars, 1, R.id.tv_bar_label));
        int height = ((View) bars.getChildAt(0).findViewById(R.id.v_bar).getParent()).getLayoutParams().height;
        FrameLayout.LayoutParams wed = (FrameLayout.LayoutParams) bars.getChildAt(1).findViewById(R.id.v_bar).getLayoutParams();
        FrameLayout.LayoutParams thu = (FrameLayout.LayoutParams) bars.getChildAt(2).findViewById(R.id.v_bar).getLayoutParams();
        assertEquals(height, wed.topMargin + wed.height, 1);
        assertEquals(0, thu.topMargin);
    }

    @Test
    public void radarPreviewLoadsTheLocationAndOpensTheRadar() {
        WebView web = view(R.id.web_radar_address);
        assertEquals(String.format(Locale.US, AppConfig.RADAR_URL, 40.7128, -74.006), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, view(R.id.progress_bar_radar).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.progress_bar_radar).getVisibility());
        assertEquals(View.GONE, view(R.id.iv_fake_radar_map).getVisibility());

        click(R.id.fr_group_radar);
        assertEquals(888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Intent intent = started();
        assertEquals(RadarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newYork.getId(), intent.getLongExtra(RadarActivity.ADDRESS_ID, 0));

        disconnect();
        click(R.id.fr_group_radar);
        assertNull(started());
        assertEquals(activity.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshShowsTheSavedForecast() {
        newYork.getWeatherEntity().getCurrently().setTemperature(70);
        TestForecasts.save(newYork);
        fragment.onRefresh();
        assertEquals("70", text(R.id.tvTemperature));
    }

    @Test
    public void lockIconTogglesTheLockScreen() {
        click(R.id.iv_lock_home);
        assertTrue(AppSettings.getInstance().isLockScreenEnabled());
        assertEquals(R.drawable.ic_lock_home, image(R.id.iv_lock_home));
        click(R.id.iv_lock_home);
        assertEquals(R.drawable.ic_unlock_home, image(R.id.iv_lock_home));
    }

    @Test
    public void shareAndRateOpenTheirPages() {
        click(R.id.ll_share);
        assertEquals(Intent.ACTION_SEND, ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(R.id.iv_rate_home);
        assertTrue(started().getDataString().endsWith("details?id=" + activity.getPackageName()));

        HomeConfig.isPurchased = true;
        start(newYork);
        assertEquals(View.GONE, view(R.id.iv_rate_home).getVisibility());
    }

    @Test
    public void autoStartIconFollowsTheWarningAndResult() {
        View icon = view(R.id.iv_warning_auto_start_manager);
        EventBus.getDefault().post(new MessageEvent(EventType.SHOW_ICON_WARNING));
        assertEquals(View.VISIBLE, icon.getVisibility());
        click(R.id.iv_warning_auto_start_manager);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.GONE, icon.getVisibility());
        assertTrue(AppSettings.getInstance().isAutoStartLater());

        ShadowBuild.setManufacturer("xiaomi");
        fragment.onActivityResult(1112, 0, null);
        assertEquals(View.VISIBLE, icon.getVisibility());
        EventBus.getDefault().post(new MessageEvent(EventType.HIDE_ICON_WARNING));
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void giftShowsTheRewardAdOrTheWifiSettings() {
        View gift = view(R.id.iv_gift_home);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        assertEquals(View.GONE, gift.getVisibility());
        idle();
        assertEquals(View.VISIBLE, gift.getVisibility());

        disconnect();
        click(R.id.iv_gift_home);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void detailPanelsOpenTheirDialogs() {
        click(R.id.ll_detail_currently);
        assertEquals("50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTemperature)).getText().toString());
        click(R.id.ll_detail_weather_detail);
        assertEquals("5 (Moderate)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_uv_index)).getText().toString());
    }

    @Test
    public void dayOpensItsHoursOverTheTabsUntilBack() {
        ((ViewGroup) view(R.id.rvDay)).getChildAt(1).performClick();
        idle();
        ViewGroup over = view(R.id.fragment_container);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof HourlyByTimeFragment);
        assertEquals("Tue, Dec 15", ((TextView) over.findViewById(R.id.tv_hourly_day)).getText().toString());
        assertEquals(3, ((ViewGroup) over.findViewById(R.id.rv_hourly_day)).getChildCount());

        activity.onBackPressed();
        idle();
        assertEquals(0, over.getChildCount());
    }

    @Test
    public void selectedHourIsTheLatestAtOrBeforeNow() {
        newYork.getWeatherEntity().getCurrently().setTime(1797348600);
        fragment.updateAddress(newYork);
        assertEquals(1, marked(view(R.id.rvHour)));
        newYork.getWeatherEntity().getCurrently().setTime(1797340000);
        fragment.updateAddress(newYork);
        assertEquals(0, marked(view(R.id.rvHour)));
    }

    @Test
    public void chartFollowsTheCelsiusUnit() {
        AppSettings.getInstance().setFahrenheit(false);
        fragment.updateAddress(newYork);
        LineChart chart = view(R.id.line_chart_hourly);
        assertEquals(5f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(15f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals("13°", chart.getData().a(0).getValueFormatter().a(12.8f, null, 0));
    }

    @Test
    public void emptyAndMissingBlocksHideTheirParts() {
        Address bare = TestForecasts.newYork();
        WeatherEntity entity = new WeatherEntity();
        entity.setTimezone("America/New_York");
        bare.setWeatherEntity(entity);
        start(bare);
        assertEquals(View.VISIBLE, view(R.id.lnl_currently).getVisibility());
        assertEquals(0, ((ViewGroup) view(R.id.rvHour)).getChildCount());
        assertEquals(0, ((ViewGroup) view(R.id.rvDay)).getChildCount());
        assertEquals(View.GONE, view(R.id.ll_detail_weather_detail).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_detail_currently).getVisibility());

        fragment.updateAddress(null);
        assertEquals(View.GONE, view(R.id.lnl_currently).getVisibility());
        fragment.updateAddress(bare);
        bare.setWeatherEntity(null);
        fragment.updateAddress(bare);
        assertEquals(View.GONE, view(R.id.hsv_daily).getVisibility());
    }
}
