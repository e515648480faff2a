/*
 * Connects NowFragment's view fields and click handlers to the views of an inflated layout in the
 * ButterKnife style. The constructor looks up each view by id, casts it and stores it in the
 * matching field, then attaches one shared click listener to every clickable view and keeps those
 * views in clickViews. unbind undoes all of this by nulling every field and detaching the
 * listener, and it may run only once per binding. A layout missing any of these ids fails in the
 * constructor, not later when a field is used.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.weather.strom.radar.tracker.R;

public class NowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null here means the binding was already cleared.
   */
  private NowFragment target;

  /**
   * The views that got the listener, kept so unbind detaches from exactly them. It includes the
   * share view, which has no field of its own.
   */
  private View[] clickViews;

  /**
   * source is the root of the inflated layout; target's view fields stay null until this
   * constructor fills them.
   */
  public NowFragment_ViewBinding(final NowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted text only
    // names the field in that error.
    target.ivWeatherHome = Utils.findRequiredViewAsType(source, R.id.ivWeatherHome, "field 'ivWeatherHome'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvMinTemperature = Utils.findRequiredViewAsType(source, R.id.tvMinTemperature, "field 'tvMinTemperature'", TextView.class);
    target.tvMaxTemperature = Utils.findRequiredViewAsType(source, R.id.tvMaxTemperature, "field 'tvMaxTemperature'", TextView.class);
    target.tvTypeTemperature = Utils.findRequiredViewAsType(source, R.id.tvTypeTemperature, "field 'tvTypeTemperature'", TextView.class);
    target.ivPrecipType = Utils.findRequiredViewAsType(source, R.id.ivPrecipType, "field 'ivPrecipType'", ImageView.class);
    // Several field names differ from their ids, as here and for tvWillHome, rvHour, rvDay and
    // scrollWeather, so search by id when tracing a layout view to its field.
    target.tvPrecipitationHome = Utils.findRequiredViewAsType(source, R.id.tvPrecipitation, "field 'tvPrecipitationHome'", TextView.class);
    target.tvWindchillHome = Utils.findRequiredViewAsType(source, R.id.tvWillHome, "field 'tvWindchillHome'", TextView.class);
    target.tvDewPointHome = Utils.findRequiredViewAsType(source, R.id.tvDewPoint, "field 'tvDewPointHome'", TextView.class);
    target.tvHumidityHome = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidityHome'", TextView.class);
    target.tvPressureHome = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressureHome'", TextView.class);
    target.tvCloudCoverHome = Utils.findRequiredViewAsType(source, R.id.tvCloudCover, "field 'tvCloudCoverHome'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tvWind, "field 'tvWind'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.tv_moon_phases, "field 'tvMoonPhasesHome'", TextView.class);
    target.tvSunriseHome = Utils.findRequiredViewAsType(source, R.id.tvSunrise, "field 'tvSunriseHome'", TextView.class);
    target.tvUVIndexHome = Utils.findRequiredViewAsType(source, R.id.tv_uv_index, "field 'tvUVIndexHome'", TextView.class);
    target.tvSunsetHome = Utils.findRequiredViewAsType(source, R.id.tvSunset, "field 'tvSunsetHome'", TextView.class);
    target.ivMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.iv_moon_phases, "field 'ivMoonPhasesHome'", ImageView.class);
    target.tvChanceOfRainHome = Utils.findRequiredViewAsType(source, R.id.tv_chance_of_rain, "field 'tvChanceOfRainHome'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvHourType = Utils.findRequiredViewAsType(source, R.id.tvHourType, "field 'tvHourType'", TextView.class);
    target.rvHourly = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHourly'", RecyclerView.class);
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rvDay, "field 'rvDaily'", RecyclerView.class);
    target.rvChartDaily = Utils.findRequiredViewAsType(source, R.id.rvChartDaily, "field 'rvChartDaily'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart_hourly, "field 'lineChart'", LineChart.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollWeather, "field 'nestedScrollView'", NestedScrollView.class);
    target.lnlDetailWeather = Utils.findRequiredViewAsType(source, R.id.ll_detail_weather_detail, "field 'lnlDetailWeather'", LinearLayout.class);
    target.hsvDaily = Utils.findRequiredViewAsType(source, R.id.hsv_daily, "field 'hsvDaily'", HorizontalScrollView.class);
    // Both the radar WebView and its FrameLayout container are bound, and the container, not the
    // WebView, receives clicks.
    target.wvRadarMap = Utils.findRequiredViewAsType(source, R.id.web_radar_address, "field 'wvRadarMap'", WebView.class);
    target.flRadar = Utils.findRequiredViewAsType(source, R.id.fr_group_radar, "field 'flRadar'", FrameLayout.class);
    target.rllHourly = Utils.findRequiredViewAsType(source, R.id.rll_hour, "field 'rllHourly'", RelativeLayout.class);
    target.lnlCurrently = Utils.findRequiredViewAsType(source, R.id.lnl_currently, "field 'lnlCurrently'", LinearLayout.class);
    target.lnlDetailCurrently = Utils.findRequiredViewAsType(source, R.id.ll_detail_currently, "field 'lnlDetailCurrently'", LinearLayout.class);
    target.lnlWeatherDetails = Utils.findRequiredViewAsType(source, R.id.lnl_details, "field 'lnlWeatherDetails'", LinearLayout.class);
    // rllShare is bound to rll_share, while the share click is attached to ll_share, which is
    // looked up separately below.
    target.rllShare = Utils.findRequiredViewAsType(source, R.id.rll_share, "field 'rllShare'", RelativeLayout.class);
    target.ivFakeRadarMap = Utils.findRequiredViewAsType(source, R.id.iv_fake_radar_map, "field 'ivFakeRadarMap'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate_home, "field 'ivRate'", ImageView.class);
    target.progressBarLoadRadarMap = Utils.findRequiredViewAsType(source, R.id.progress_bar_radar, "field 'progressBarLoadRadarMap'", ProgressBar.class);
    target.ivWarningAutoStartManager = Utils.findRequiredViewAsType(source, R.id.iv_warning_auto_start_manager, "field 'ivWarningAutoStartManager'", AppCompatImageView.class);
    target.hsvHourly = Utils.findRequiredViewAsType(source, R.id.hoz_scroll_hourly, "field 'hsvHourly'", HorizontalScrollView.class);
    target.ivLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_home, "field 'ivLockScreen'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivGiftHome = Utils.findRequiredViewAsType(source, R.id.iv_gift_home, "field 'ivGiftHome'", ImageView.class);
    // One listener serves every clickable view and picks the action from the view id. As a
    // debouncing listener, it drops repeated clicks that arrive in quick succession.
    DebouncingOnClickListener clicks = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        int id = v.getId();
        // Two views lead to the radar screen: the container and the iv_fake_radar_map image.
        if (id == R.id.fr_group_radar || id == R.id.iv_fake_radar_map) {
          target.showRadarScreen();
        } else if (id == R.id.iv_gift_home) {
          target.onClickGift();
        } else if (id == R.id.iv_warning_auto_start_manager) {
          target.showDialogAutoStartManager();
        } else if (id == R.id.iv_lock_home) {
          target.onClickLockScreen();
        } else if (id == R.id.ll_share) {
          target.onClickShare();
        } else if (id == R.id.iv_rate_home) {
          target.onClickRate();
        } else if (id == R.id.ll_detail_currently) {
          target.onClickWeatherDetailCurrent();
        } else if (id == R.id.ll_detail_weather_detail) {
          target.onClickWeatherDetail();
        }
      }
    };
    // Every view here needs a branch with its id in doClick, or its clicks are silently ignored; a
    // new clickable view needs both. The ll_share lookup's description names the method, because
    // that view is bound only for its click.
    clickViews = new View[] {target.flRadar, target.ivFakeRadarMap, target.ivGiftHome, target.ivWarningAutoStartManager,
        target.ivLockScreen, Utils.findRequiredView(source, R.id.ll_share, "method 'onClickShare'"), target.ivRate,
        target.lnlDetailCurrently, target.lnlDetailWeather};
    for (View view : clickViews) {
      view.setOnClickListener(clicks);
    }
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled; a second
    // call then finds null and throws.
    NowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its layout is discarded.
    target.ivWeatherHome = null;
    target.tvSummary = null;
    target.tvTemperature = null;
    target.tvMinTemperature = null;
    target.tvMaxTemperature = null;
    target.tvTypeTemperature = null;
    target.ivPrecipType = null;
    target.tvPrecipitationHome = null;
    target.tvWindchillHome = null;
    target.tvDewPointHome = null;
    target.tvHumidityHome = null;
    target.tvPressureHome = null;
    target.tvCloudCoverHome = null;
    target.tvWind = null;
    target.tvWindSpeed = null;
    target.tvMoonPhasesHome = null;
    target.tvSunriseHome = null;
    target.tvUVIndexHome = null;
    target.tvSunsetHome = null;
    target.ivMoonPhasesHome = null;
    target.tvChanceOfRainHome = null;
    target.tvHour = null;
    target.tvHourType = null;
    target.rvHourly = null;
    target.rvDaily = null;
    target.rvChartDaily = null;
    target.lineChart = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.lnlDetailWeather = null;
    target.hsvDaily = null;
    target.wvRadarMap = null;
    target.flRadar = null;
    target.rllHourly = null;
    target.lnlCurrently = null;
    target.lnlDetailCurrently = null;
    target.lnlWeatherDetails = null;
    target.rllShare = null;
    target.ivFakeRadarMap = null;
    target.ivRate = null;
    target.progressBarLoadRadarMap = null;
    target.ivWarningAutoStartManager = null;
    target.hsvHourly = null;
    target.ivLockScreen = null;
    target.tvDate = null;
    target.ivGiftHome = null;

    // The listener captures target, so detaching it keeps these views from holding the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Cleared last, because the loop above still needed it.
    clickViews = null;
  }
}
