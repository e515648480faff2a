/*
 * Renders the current-weather screen. The presenter pushes data through the NowView methods:
 * current conditions, hourly and daily lists, a temperature line chart and a radar web page. This
 * class writes that data into its bound views and three RecyclerView adapters. User actions go
 * back to the presenter or start other screens: pull-to-refresh, taps on the radar, lock, detail
 * rows and daily items. Adapters are created in initAdapter and attached in setupViews, so the
 * later setItems calls only show once both have run. A rewarded ad kept in the shared
 * AdManager.rewardedAd field drives the gift icon, and several visibility checks are posted to a
 * Handler so they read text written earlier in the same pass.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.chart.ChartValueFormatter;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.utils.AdManager;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.AutoStartHelper;
import com.daldera.weatherradarmaps.utils.ColorUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.daldera.weatherradarmaps.utils.FragmentNavigator;
import com.daldera.weatherradarmaps.utils.ScreenUtils;
import com.daldera.weatherradarmaps.utils.helpers.AdLoader;
import com.daldera.weatherradarmaps.utils.links.StoreLinks;
import com.daldera.weatherradarmaps.models.BarChartItem;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BaseFragment;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.daldera.weatherradarmaps.ui.home.hourly.HourlyByTimeFragment;
import com.daldera.weatherradarmaps.ui.home.main.HomeConfig;
import com.daldera.weatherradarmaps.ui.home.tabnow.contract.NowPresenter;
import com.daldera.weatherradarmaps.ui.home.tabnow.contract.NowView;
import com.daldera.weatherradarmaps.ui.home.tabnow.adapter.ChartDailyAdapter;
import com.daldera.weatherradarmaps.ui.home.tabnow.adapter.WeatherDailyAdapter;
import com.daldera.weatherradarmaps.ui.home.tabnow.adapter.WeatherHourlyAdapter;
import com.daldera.weatherradarmaps.ui.radar.RadarActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdListener;
import com.jndwork.weathersdk.events.WeatherEvent;
import com.jndwork.weathersdk.events.WeatherEventType;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.toolkit.CrashLogger;
import com.toolkit.NetworkUtils;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the swipe-refresh listener, as the daily adapter's item-click listener through BaseView,
 * and as the presenter's view through NowView.
 */
public class NowFragment extends BaseFragment<NowPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseView,
        NowView {
    private WeatherDailyAdapter dailyAdapter;
    private WeatherHourlyAdapter hourlyAdapter;
    private ChartDailyAdapter chartDailyAdapter;

    @BindView(R.id.ivWeatherHome) ImageView ivWeatherHome;
    @BindView(R.id.tvSummary) TextView tvSummary;
    @BindView(R.id.tvTemperature) TextView tvTemperature;
    @BindView(R.id.tvMinTemperature) TextView tvMinTemperature;
    @BindView(R.id.tvMaxTemperature) TextView tvMaxTemperature;
    @BindView(R.id.tvTypeTemperature) TextView tvTypeTemperature;
    @BindView(R.id.ivPrecipType) ImageView ivPrecipType;
    @BindView(R.id.tvPrecipitation) TextView tvPrecipitationHome;
    @BindView(R.id.tvWillHome) TextView tvWindchillHome;
    @BindView(R.id.tvDewPoint) TextView tvDewPointHome;
    @BindView(R.id.tvHumidity) TextView tvHumidityHome;
    @BindView(R.id.tvPressure) TextView tvPressureHome;
    @BindView(R.id.tvCloudCover) TextView tvCloudCoverHome;
    @BindView(R.id.tvWind) TextView tvWind;
    @BindView(R.id.tv_wind_speed) TextView tvWindSpeed;
    @BindView(R.id.tv_moon_phases) TextView tvMoonPhasesHome;
    @BindView(R.id.tvSunrise) TextView tvSunriseHome;
    @BindView(R.id.tv_uv_index) TextView tvUVIndexHome;
    @BindView(R.id.tvSunset) TextView tvSunsetHome;
    @BindView(R.id.iv_moon_phases) ImageView ivMoonPhasesHome;
    @BindView(R.id.tv_chance_of_rain) TextView tvChanceOfRainHome;
    @BindView(R.id.tvHour) TextView tvHour;
    @BindView(R.id.tvHourType) TextView tvHourType;
    @BindView(R.id.rvHour) RecyclerView rvHourly;
    @BindView(R.id.rvDay) RecyclerView rvDaily;
    @BindView(R.id.rvChartDaily) RecyclerView rvChartDaily;
    @BindView(R.id.line_chart_hourly) LineChart lineChart;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollWeather) NestedScrollView nestedScrollView;
    @BindView(R.id.ll_detail_weather_detail) LinearLayout lnlDetailWeather;
    @BindView(R.id.hsv_daily) HorizontalScrollView hsvDaily;
    @BindView(R.id.web_radar_address) WebView wvRadarMap;
    @BindView(R.id.fr_group_radar) FrameLayout flRadar;
    @BindView(R.id.rll_hour) RelativeLayout rllHourly;
    @BindView(R.id.lnl_currently) LinearLayout lnlCurrently;
    @BindView(R.id.ll_detail_currently) LinearLayout lnlDetailCurrently;
    @BindView(R.id.lnl_details) LinearLayout lnlWeatherDetails;
    @BindView(R.id.rll_share) RelativeLayout rllShare;
    @BindView(R.id.iv_fake_radar_map) ImageView ivFakeRadarMap;
    @BindView(R.id.iv_rate_home) ImageView ivRate;
    @BindView(R.id.progress_bar_radar) ProgressBar progressBarLoadRadarMap;
    @BindView(R.id.iv_warning_auto_start_manager) AppCompatImageView ivWarningAutoStartManager;
    @BindView(R.id.hoz_scroll_hourly) HorizontalScrollView hsvHourly;
    @BindView(R.id.iv_lock_home) ImageView ivLockScreen;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.iv_gift_home) ImageView ivGiftHome;
    /**
     * Static, so one value is shared by every instance; the 70 default only holds until a(Bundle)
     * replaces it with 50 or 65, and showHourly uses it only in the wide layout.
     */
    public static int hourItemWidth = 70;
    /**
     * Taken from the last non-null Address given to updateAddress and sent to RadarActivity as
     * "ADDRESS_ID"; it stays 0 until an address arrives.
     */
    private long addressId;
    /**
     * Counts consecutive reload attempts after failed ad loads; it is reset to 0 after a
     * successful c() callback or once three retries are used up.
     */
    private int adRetryCount = 0;

    public static NowFragment newInstance() {
        return new NowFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return NowPresenterImpl.class;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // A screen height above 1080 picks the narrower 50 dp hour item, so 1920 gives 50 while
        // exactly 1080 gives 65; without n() the width also falls back to 65.
        if (n() != null) {
            int screenHeight = ScreenUtils.getScreenHeight(n());
            if (screenHeight > 1080) {
                //Large screen
                hourItemWidth = 50;
            } else {
                hourItemWidth = 65;
            }
        } else {
            hourItemWidth = 65;
        }
    }

    @Override
    public void initAdapter(View v) {
        // Each adapter starts empty and is filled later by showDaily, showHourly and
        // showChartDaily; only the daily adapter gets this fragment as listener, so its taps reach
        // onItemClick.
        dailyAdapter = new WeatherDailyAdapter(n(), new ArrayList<>(), this);
        hourlyAdapter = new WeatherHourlyAdapter(n(), new ArrayList<>());
        chartDailyAdapter = new ChartDailyAdapter(n(), new ArrayList<>());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted on the default EventBus after super.onViewCreated, so subscribers hear of the
        // screen only once its views exist.
        EventBus.getDefault().post(new WeatherEvent(WeatherEventType.HOME_SCREEN_READY));
    }

    @Override
    public void setupViews() {
        // Without n() nothing is wired, so the RecyclerViews stay without adapters and the refresh
        // listener is never set.
        if (n() == null) {
            return;
        }
        ivGiftHome.setVisibility(View.GONE);
        /*
         * Allow the user to refresh the data
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_strip);

        /*
         * Pull-to-refresh is only enabled while the content is scrolled to the top
         */
        nestedScrollView.scrollTo(0, 0);
        // The check runs on every layout pass rather than on scroll events, and the null checks
        // keep the callback harmless if it fires when the bound fields are null.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (nestedScrollView != null && swipeRefreshLayout != null) {
                if (nestedScrollView.getScrollY() == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Setup the RecyclerView for hourly items
        LinearLayoutManager hourLayoutManager = new LinearLayoutManager(n(), LinearLayoutManager.HORIZONTAL, false);
        rvHourly.setLayoutManager(hourLayoutManager);
        rvHourly.setItemAnimator(new DefaultItemAnimator());
        rvHourly.setAdapter(hourlyAdapter);

        // Setup the RecyclerView for daily items
        LinearLayoutManager dayLayoutManager = new LinearLayoutManager(n(), LinearLayoutManager.HORIZONTAL, false);
        rvDaily.setLayoutManager(dayLayoutManager);
        rvDaily.setItemAnimator(new DefaultItemAnimator());
        rvDaily.setAdapter(dailyAdapter);

        // Setup the RecyclerView for chart daily items
        LinearLayoutManager chartDailyLayoutManager = new LinearLayoutManager(n(), LinearLayoutManager.HORIZONTAL, false);
        rvChartDaily.setLayoutManager(chartDailyLayoutManager);
        rvChartDaily.setItemAnimator(new DefaultItemAnimator());
        rvChartDaily.setAdapter(chartDailyAdapter);

        // Set the min width of the RecyclerView according to the number of items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The adapter is still empty here, so this first width is 0; showChartDaily recomputes
            // it once items arrive, and below Android N no minimum width is set at all.
            rvChartDaily.setMinimumWidth(chartDailyAdapter.getItemCount() * NetworkUtils.dpToPx(n(), 56));
        }

        // The rate icon is only ever hidden here, never shown, so without a purchase it keeps
        // whatever visibility the layout gives it.
        hideRateIfPurchased();
        loadRewardAd();
    }

    private void hideRateIfPurchased() {
        if (HomeConfig.isPurchased) {
            ivRate.setVisibility(View.GONE);
        }
    }

    /**
     * The web view is destroyed under the same lite/Lollipop condition that lets loadRadarMap run,
     * and the shared ad's listener is replaced with null so later ad callbacks no longer reach
     * this fragment's gift icon.
     */
    @Override
    public void A() {
        // Radar Map
        if (!AppConfig.isLiteVersion && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            destroyWebView();
        }
        if (AdManager.rewardedAd != null) {
            AdManager.rewardedAd.a((AdListener) null);
        }
        super.A();
    }

    @OnClick({R.id.fr_group_radar, R.id.iv_fake_radar_map})
    public void showRadarScreen() {
        // When offline, the network message is shown and no activity starts.
        if (!NetworkUtils.isConnected(l())) {
            NetworkUtils.showMessage(l(), a(R.string.network_not_found));
            return;
        }

        if (n() != null) {
            // Request code 888 is not matched in onActivityResult below, which reacts only to
            // REQUEST_AUTO_START.
            Intent intent = new Intent(n(), RadarActivity.class);
            intent.putExtra("ADDRESS_ID", addressId);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            n().startActivityForResult(intent, 888);
        }
    }

    @OnClick(R.id.iv_gift_home)
    void onClickGift() {
        // Check if network connected
        if (NetworkUtils.isConnected(n())) {
            // Online taps use the ad; offline taps go to openWifiSettings, which checks the
            // connection again before acting.
            handleGiftClick();
        } else {
            openWifiSettings();
        }
    }

    @OnClick(R.id.iv_warning_auto_start_manager)
    void showDialogAutoStartManager() {
        // The callback handed to the dialog hides the warning icon whenever AutoStartHelper
        // invokes it.
        AutoStartHelper.showAutoStartDialog(l(), (dialogInterface, i) -> ivWarningAutoStartManager.setVisibility(View.GONE));
    }

    private void handleGiftClick() {
        // Show the reward ad if it is already loaded, otherwise load it
        if (AdManager.rewardedAd != null && AdManager.rewardedAd.a()) {
            AdManager.rewardedAd.b();
        } else {
            loadRewardAd();
        }
    }

    private void loadRewardAd() {
        // The gift stays hidden until the listener's a() callback shows it, so an early return
        // below leaves it hidden and the previous AdManager.rewardedAd untouched.
        ivGiftHome.setVisibility(View.GONE);
        if (!AppConfig.rewardAdEnabled) {
            return;
        }

        if (!NetworkUtils.isConnected(n())) {
            return;
        }

        // Each call replaces the shared AdManager.rewardedAd, and the listener below is attached
        // to that new object only.
        AdManager.rewardedAd = AdLoader.create(n());
        AdManager.rewardedAd.a(new AdListener() {
            @Override
            public void a() {
                ivGiftHome.setVisibility(View.VISIBLE);
                super.a();
            }

            @Override
            public void c() {
                ivGiftHome.setVisibility(View.GONE);
                // After a c() callback the retry budget is restored and a new request is issued on
                // the same ad object, so the gift can reappear when that request succeeds.
                adRetryCount = 0;
                AdManager.rewardedAd.a(AdLoader.buildRequest(n()));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                ivGiftHome.setVisibility(View.GONE);
                // The first three failures each send a new request while the count rises from 0 to
                // 3; the fourth failure finds 3, resets it to 0 and sends nothing.
                if (adRetryCount < 3) {
                    AdManager.rewardedAd.a(AdLoader.buildRequest(n()));
                    adRetryCount++;
                } else {
                    adRetryCount = 0;
                }
            }
        });
    }

    private void openWifiSettings() {
        if (n() != null) {
            // requireNonNull throws if the system returns no connectivity service, instead of
            // failing later on a null call.
            ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(n().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Wi-Fi settings open only when there is no active network or it is not connected;
            // request code 110 is not handled in onActivityResult.
            if (networkInfo == null || !networkInfo.isConnected()) {
                Intent openWifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
                n().startActivityForResult(openWifiSettings, 110);
            }
        }
    }

    @OnClick(R.id.iv_lock_home)
    void onClickLockScreen() {
        // The lock icon does not change here; it changes only when setLockIcon is called.
        if (getPresenter() != null) {
            getPresenter().toggleLockScreen();
        }
    }

    @OnClick(R.id.ll_share)
    void onClickShare() {
        StoreLinks.shareApp(n());
    }

    @OnClick(R.id.iv_rate_home)
    void onClickRate() {
        AppUtils.rateApp(n());
    }

    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null && getPresenter() != null) {
            // The spinner is stopped before refreshData runs, so it never stays visible while the
            // reload is in progress.
            swipeRefreshLayout.setRefreshing(false);
            getPresenter().refreshData();
        }
    }

    public void updateAddress(Address address) {
        // A null address leaves the previous addressId in place, but the null is still passed on
        // to the presenter.
        if (address != null) {
            addressId = address.getId();
        }
        if (getPresenter() != null) {
            getPresenter().setAddress(address);
        }
    }

    @Override
    public void showDate(Currently currently, int offset) {
        // getTime() is multiplied by 1000L into a long millisecond value before formatting, so 60
        // becomes 60000.
        if (tvDate != null && currently != null)
            tvDate.setText(DateFormatter.formatDate(n(), currently.getTime() * 1000L, offset));
    }

    @Override
    public void showCurrentWeather(Currently currently, DataDay dataDay, int selectedHour) {
        if (n() == null) {
            return;
        }
        // The selected hour is updated even when the weather objects are null.
        hourlyAdapter.setSelectedHour(selectedHour);

        // Both objects are needed; if either is null the text views keep whatever they showed
        // before.
        if (currently != null && dataDay != null) {
            tvSummary.setText(AppUtils.translateSummary(currently.getSummary(), n()));
            tvTemperature.setText(AppUtils.formatTemperature(currently.getTemperature()));
            tvMinTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMin()));
            tvMaxTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMax()));

            tvTypeTemperature.setText(AppSettings.getInstance().isFahrenheit() ? "F" : "C");
            ivWeatherHome.setImageResource(AppUtils.getIconResId(currently.getIcon(), currently.getSummary()));

            // Details
            tvCloudCoverHome.setText((Math.round(currently.getCloudCover() * 100)) + "%");
            tvHumidityHome.setText((Math.round(currently.getHumidity() * 100.0)) + "%");
            tvMoonPhasesHome.setText(AppUtils.getMoonPhaseName(dataDay.getMoonPhase(), n()));
            ivMoonPhasesHome.setImageResource(AppUtils.getMoonPhaseIcon(dataDay.getMoonPhase()));
            tvDewPointHome.setText(AppUtils.formatDewPoint(currently.getDewPoint()));
            tvWindchillHome.setText(AppUtils.formatApparentTemperature(currently.getApparentTemperature()));
            tvWind.setText(AppUtils.getWindDirection(currently.getWindBearing(), n()));
            tvWindSpeed.setText(AppUtils.formatWindSpeed(n(), currently.getWindSpeed()));

            // The pattern prints at least one integer digit and at most six fraction digits, with
            // no trailing zeros.
            tvPrecipitationHome.setText(AppUtils.formatPrecipitation(n(), currently.getPrecipIntensity(), new DecimalFormat("#0.######")));
            // The precipitation icon uses the same icon and summary lookup as the main weather
            // image.
            ivPrecipType.setImageResource(AppUtils.getIconResId(currently.getIcon(), currently.getSummary()));
            tvPressureHome.setText(AppUtils.formatPressure(n(), currently.getPressure()));
        }

        // Posted so the check runs after this call returns; the currently-detail row hides only
        // when summary, wind direction and wind speed are all empty.
        new Handler().post(() -> {
            if (lnlDetailCurrently != null) {
                if (!AppUtils.hasText(tvSummary) && !AppUtils.hasText(tvWind) && !AppUtils.hasText(tvWindSpeed)) {
                    lnlDetailCurrently.setVisibility(View.GONE);
                } else {
                    lnlDetailCurrently.setVisibility(View.VISIBLE);
                }
            }
        });

        updateDetailWeatherVisibility();
    }

    @Override
    public void showSunriseSunset(String sunrise, String sunset) {
        // Both views must be bound; otherwise the call is ignored and neither time is written.
        if (tvSunriseHome != null && tvSunsetHome != null) {
            tvSunriseHome.setText(sunrise);
            tvSunsetHome.setText(sunset);
        }
    }

    @Override
    public void showHourAndType(String hour, String hourType) {
        if (tvHour != null && tvHourType != null) {
            tvHour.setText(hour);
            tvHourType.setText(hourType);
        }
    }

    @Override
    public void showUvIndex(String uvIndex) {
        if (tvUVIndexHome != null) {
            tvUVIndexHome.setText(uvIndex);
        }
    }

    @Override
    public void showChanceOfRain(String chanceOfRain) {
        if (tvChanceOfRainHome != null) {
            tvChanceOfRainHome.setText(chanceOfRain);
        }
    }

    @Override
    public void showDailySummary(String dailySummary) {
        if (dailyAdapter != null) {
            // The summary goes to the daily adapter; no view in this fragment shows it.
            dailyAdapter.setDailySummary(dailySummary);
        }
    }

    @Override
    public void showHourly(List<DataHour> dataHourList) {
        // The adapter must already exist (initAdapter), or the list is dropped without being
        // stored.
        if (n() == null || hourlyAdapter == null || rvHourly == null) {
            return;
        }
        hourlyAdapter.setItems(dataHourList);

        // Set the min width of the RecyclerView according to the number of items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The wide layout uses hourItemWidth per item, and the other layout a fixed 50 dp; 24
            // hours in the wide layout with width 65 need 24 times the pixel size of 65 dp.
            if (AppSettings.getInstance().isWideLayout()) {
                rvHourly.setMinimumWidth(hourlyAdapter.getItemCount() * NetworkUtils.dpToPx(n(), hourItemWidth));
            } else {
                rvHourly.setMinimumWidth(hourlyAdapter.getItemCount() * NetworkUtils.dpToPx(n(), 50));
            }
        }
    }

    @Override
    public void showDaily(List<DataDay> dailyItems) {
        if (n() == null || dailyAdapter == null || rvDaily == null) {
            return;
        }
        dailyAdapter.setItems(dailyItems);

        // Set the min width of the RecyclerView according to the number of items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each day takes 56 dp, so 8 days set a minimum width of 8 times that pixel size.
            rvDaily.setMinimumWidth(dailyAdapter.getItemCount() * NetworkUtils.dpToPx(n(), 56));
        }
    }

    @Override
    public void showTemperatureChart(List<Integer> listTemperature) {
        // The list must not be null; an empty list returns before any margin or chart change, so
        // the previous chart stays on screen.
        if (lineChart == null || listTemperature.isEmpty()) {
            return;
        }

        // Margins are applied before the chart is configured and filled.
        updateChartMargins();

        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragDecelerationEnabled(false);
        setupTemperatureChart(listTemperature);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.a(false);
        xAxis.b(false);
        xAxis.b(0);
        // After the axis is configured above, it is disabled so no x-axis is drawn.
        lineChart.getXAxis().setEnabled(false);
    }

    @Override
    public void showChartDaily(List<BarChartItem> chartItems) {
        if (n() == null || chartDailyAdapter == null || rvChartDaily == null) {
            return;
        }
        chartDailyAdapter.setItems(chartItems);

        // Set the min width of the RecyclerView according to the number of items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rvChartDaily.setMinimumWidth(chartDailyAdapter.getItemCount() * NetworkUtils.dpToPx(n(), 56));
        }
    }

    @Override
    public void setRadarImageVisibility(int visibility) {
        if (ivFakeRadarMap != null) {
            ivFakeRadarMap.setVisibility(visibility);
        }
    }

    @Override
    public void setRadarProgressVisibility(int visibility) {
        if (progressBarLoadRadarMap != null) {
            progressBarLoadRadarMap.setVisibility(visibility);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void loadRadarMap(String url, NowPresenterImpl.RadarChromeClient chromeClient, NowPresenterImpl.RadarWebViewClient webViewClient) {
        // Lite builds and devices below Lollipop never load the radar; setContentVisibility and
        // A() use the same condition.
        if (AppConfig.isLiteVersion || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        new Handler().post(() -> {
            // u() and wvRadarMap are checked when the posted block runs, not when it is posted,
            // since the fragment may change in between.
            if (u() || wvRadarMap == null) {
                return;
            }
            if (wvRadarMap.getSettings() != null) {
                wvRadarMap.getSettings().setJavaScriptEnabled(true);
            }
            wvRadarMap.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The placeholder image is shown before loading starts; setRadarImageVisibility is how
            // it gets hidden again.
            ivFakeRadarMap.setVisibility(View.VISIBLE);
            wvRadarMap.loadUrl(url);
            wvRadarMap.getSettings().setAppCacheEnabled(true);
            wvRadarMap.setWebChromeClient(chromeClient);
            wvRadarMap.setWebViewClient(webViewClient);
        });
    }

    @Override
    public void destroyWebView() {
        if (wvRadarMap != null) {
            // The order is: blank the page, pause it, drop its children and drawing cache, pause
            // timers, then destroy. pauseTimers is global and pauses timers for every WebView in
            // the process. Any exception is logged and the remaining steps are skipped.
            try {
                wvRadarMap.clearCache(true);
                wvRadarMap.loadUrl("about:blank");
                wvRadarMap.onPause();
                wvRadarMap.removeAllViews();
                wvRadarMap.destroyDrawingCache();
                wvRadarMap.pauseTimers();
                wvRadarMap.destroy();
            } catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        }
    }

    @Override
    public void setLockIcon(boolean locked) {
        if (ivLockScreen == null) {
            return;
        }
        if (locked) {
            ivLockScreen.setImageResource(R.drawable.ic_lock_home);
        } else {
            ivLockScreen.setImageResource(R.drawable.ic_unlock_home);
        }
    }

    @Override
    public void openHourlyDetail(Long millis, DataDay dataDay) {
        if (n() != null) {
            // The hourly detail screen is added into R.id.fragment_container through
            // FragmentNavigator, using the fragment manager obtained from n().
            FragmentNavigator.addFragment(HourlyByTimeFragment.newInstance(millis, dataDay),
                    true, n().f(), R.id.fragment_container);
        }
    }

    @Override
    public void setContentVisibility(int visibility) {
        // All six containers must be bound; if any is null, no visibility changes at all.
        if (lnlCurrently == null || rllHourly == null || flRadar == null ||
                lnlWeatherDetails == null || rllShare == null || hsvDaily == null) {
            return;
        }
        lnlCurrently.setVisibility(visibility);
        rllHourly.setVisibility(visibility);
        // The radar group stays GONE in lite builds and below Lollipop, whatever visibility is
        // requested.
        if (AppConfig.isLiteVersion || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            flRadar.setVisibility(View.GONE);
        } else {
            flRadar.setVisibility(visibility);
        }
        lnlWeatherDetails.setVisibility(visibility);
        rllShare.setVisibility(visibility);
        hsvDaily.setVisibility(visibility);
    }

    @Override
    public void resetScrollPositions() {
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
        }
        // The vertical scroll resets on its own, but the two horizontal rows reset only when both
        // are bound.
        if (hsvDaily != null && hsvHourly != null) {
            hsvHourly.scrollTo(0, 0);
            hsvDaily.scrollTo(0, 0);
        }
    }

    @Override
    public WebView getRadarWebView() {
        return wvRadarMap;
    }

    @Override
    public void setSelectedHour(int selectedHour) {
        if (hourlyAdapter != null) {
            hourlyAdapter.setSelectedHour(selectedHour);
        }
    }

    @Override
    public void setAutoStartVisibility(int visibility) {
        ivWarningAutoStartManager.setVisibility(visibility);
    }

    /**
     * Set up the temperature chart
     */
    private void setupTemperatureChart(List<Integer> listTemperature) {
        if (n() == null || lineChart == null) {
            return;
        }
        YAxis leftAxis = lineChart.getAxisLeft();
        // The axis range is set from the temperatures before the data is built, so every point
        // fits between the padded bounds.
        setChartAxisRange(listTemperature, leftAxis);
        leftAxis.a(false);
        leftAxis.b(false);
        leftAxis.setEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Create the data
        ArrayList<Entry> entries = new ArrayList<>();
        // The index becomes x and the temperature y, so [18, 21, 25] gives the points (0,18),
        // (1,21) and (2,25).
        for (int i = 0; i < listTemperature.size(); i++) {
            entries.add(new Entry(i, listTemperature.get(i), null));
        }

        // On later calls the existing first data set only gets new entries, so the styling in the
        // else branch is applied just once, on the first build.
        if (lineChart.getData() != null &&
                lineChart.getData().d() > 0) {
            ((LineDataSet) lineChart.getData().a(0)).a(entries);
            lineChart.getData().b();
            lineChart.h();
        } else {
            // First build: a red_strip line with fade_white as its drawable, values formatted by
            // ChartValueFormatter, in a single data set.
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.b(false);
            dataSet.c(true);
            dataSet.b(ColorUtils.getColor(n(), R.color.red_strip));
            dataSet.c(2.0F);
            dataSet.a(14.0F);
            dataSet.c(Color.WHITE);
            dataSet.a(new ChartValueFormatter());
            Drawable drawable = ContextCompat.a(n(), R.drawable.fade_white);
            dataSet.a(drawable);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            LineData lineData = new LineData(dataSets);
            lineData.a(false);

            lineChart.setData(lineData);
        }
        lineChart.invalidate();
    }

    private void setChartAxisRange(List<Integer> temperatures, YAxis axis) {
        // A sorted copy is used so the caller's list keeps its order. For [25, 18, 21] the copy
        // becomes [18, 21, 25], giving max 27 (top + 2) and min 13 (bottom - 5).
        ArrayList<Integer> temperatureList = new ArrayList<>(temperatures);
        Collections.sort(temperatureList);
        if (!temperatureList.isEmpty()) {
            float maxTemp = temperatureList.get(temperatureList.size() - 1) + 2;
            float minTemp = temperatureList.get(0) - 5;
            axis.b(maxTemp);
            axis.a(minTemp);
        }
    }

    /**
     * Update chart's margins
     */
    private void updateChartMargins() {
        if (n() == null) {
            return;
        }
        // The cast assumes the chart's parent is a LinearLayout; the wide layout gets 16 dp on
        // each side and the other layout 7 dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
        if (AppSettings.getInstance().isWideLayout()) {
            params.leftMargin = NetworkUtils.dpToPx(n(), 16);
            params.rightMargin = NetworkUtils.dpToPx(n(), 16);
        } else {
            params.leftMargin = NetworkUtils.dpToPx(n(), 7);
            params.rightMargin = NetworkUtils.dpToPx(n(), 7);
        }
        lineChart.setLayoutParams(params);
    }

    private void updateDetailWeatherVisibility() {
        if (lnlDetailWeather != null) {
            // The panel is hidden at once and may be shown again by the posted check below; if all
            // eleven texts are empty it stays GONE.
            lnlDetailWeather.setVisibility(View.GONE);
        }

        // Posted so texts written by the other show* calls in the same pass, such as sunrise, UV
        // index and chance of rain, count toward the decision.
        new Handler().post(() -> {
            if (lnlDetailWeather == null) {
                return;
            }
            if (AppUtils.hasText(tvHumidityHome)
                    || AppUtils.hasText(tvChanceOfRainHome)
                    || AppUtils.hasText(tvMoonPhasesHome)
                    || AppUtils.hasText(tvPrecipitationHome)
                    || AppUtils.hasText(tvWindchillHome)
                    || AppUtils.hasText(tvSunriseHome)
                    || AppUtils.hasText(tvDewPointHome)
                    || AppUtils.hasText(tvCloudCoverHome)
                    || AppUtils.hasText(tvUVIndexHome)
                    || AppUtils.hasText(tvPressureHome)
                    || AppUtils.hasText(tvSunsetHome)) {
                lnlDetailWeather.setVisibility(View.VISIBLE);
            }
        });
    }

    // Hiện thêm chi tiết details
    @OnClick({R.id.ll_detail_currently})
    void onClickWeatherDetailCurrent() {
        // The row this opens is the one showCurrentWeather hides when summary, wind direction and
        // wind speed are all empty.
        if (getPresenter() != null) {
            getPresenter().openCurrentDetail();
        }
    }

    // Hiện thêm chi tiết details
    @OnClick({R.id.ll_detail_weather_detail})
    void onClickWeatherDetail() {
        if (getPresenter() != null) {
            getPresenter().openWeatherDetail();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (getPresenter() != null) {
            // The adapter position goes to the presenter unchanged, so it indexes the list last
            // passed to showDaily.
            getPresenter().onDailyItemClick(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_now;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the auto-start request's result is forwarded to the presenter. All other results go
        // only to the superclass.
        if (requestCode == AutoStartHelper.REQUEST_AUTO_START) {
            if (getPresenter() != null) {
                getPresenter().handleActivityResult();
            }
        }
    }
}
