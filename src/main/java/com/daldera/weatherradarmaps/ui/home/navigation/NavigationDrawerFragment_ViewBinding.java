/*
 * Binds the drawer layout's views into NavigationDrawerFragment fields and routes taps on fourteen
 * views through one debounced listener. unbind reverses both and may run only once.
 */
package com.daldera.weatherradarmaps.ui.home.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.strom.radar.tracker.R;

/** The drawer's views; its rows' taps go, debounced, to the fragment (ten to onClickNavigation). */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Order only decides which clickViews slot holds each view, since routing is by id in doClick.
   * Six of these ids are also bound to fields, so those views carry both a field and a click
   * route.
   */
  private static final int[] CLICK_IDS = {R.id.rl_auto_start_manager, R.id.iv_auto_start_info, R.id.lnl_more,
      R.id.lnl_home, R.id.lnl_get_full_version, R.id.rll_weather_radar, R.id.lnl_languages_settings,
      R.id.lnl_location, R.id.lnl_more_app, R.id.lnl_report_problem, R.id.lnl_share, R.id.lnl_unit_settings,
      R.id.lnl_weather_widgets, R.id.lnl_rate};

  private NavigationDrawerFragment target;

  /**
   * Filled in CLICK_IDS order so that unbind can clear every listener; unbind sets it to null.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // string names the field in that error.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.tvMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMoreAddress'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tgDailyNotification = Utils.findRequiredViewAsType(source, R.id.tg_daily_notification, "field 'tgDailyNotification'", ToggleButton.class);
    target.tgNotifiOngoing = Utils.findRequiredViewAsType(source, R.id.tg_notifi_ongoing, "field 'tgNotifiOngoing'", ToggleButton.class);
    target.tgLockScreen = Utils.findRequiredViewAsType(source, R.id.tg_lock_screen, "field 'tgLockScreen'", ToggleButton.class);
    target.tgDarkBackground = Utils.findRequiredViewAsType(source, R.id.tg_dark_background, "field 'tgDarkBackground'", ToggleButton.class);
    target.tgDailyWeatherNews = Utils.findRequiredViewAsType(source, R.id.tg_daily_weather_news, "field 'tgDailyWeatherNews'", ToggleButton.class);
    target.lnlGetFullVersion = Utils.findRequiredViewAsType(source, R.id.lnl_get_full_version, "field 'lnlGetFullVersion'", LinearLayout.class);
    target.rllWeatherRadar = Utils.findRequiredViewAsType(source, R.id.rll_weather_radar, "field 'rllWeatherRadar'", RelativeLayout.class);
    target.lnlMore = Utils.findRequiredViewAsType(source, R.id.lnl_more, "field 'lnlMore'", LinearLayout.class);
    target.lnlRate = Utils.findRequiredViewAsType(source, R.id.lnl_rate, "field 'lnlRate'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rllAutoStartManager = Utils.findRequiredViewAsType(source, R.id.rl_auto_start_manager, "field 'rllAutoStartManager'", RelativeLayout.class);
    // Kept as a plain View, with no type check.
    target.ivAutoStartInfo = Utils.findRequiredView(source, R.id.iv_auto_start_info, "field 'ivAutoStartInfo'");
    // DebouncingOnClickListener ignores taps until the main thread has moved past the previous
    // one, so a fast double tap runs a handler only once.
    DebouncingOnClickListener clicks = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        int id = v.getId();
        // Four ids have their own handlers; onClickNavigation receives the tapped view itself, so
        // it must tell its sources apart by id.
        if (id == R.id.rl_auto_start_manager) {
          target.showDialogAutoStartManager();
        } else if (id == R.id.iv_auto_start_info) {
          target.onClickAutoStartInfo();
        } else if (id == R.id.lnl_more) {
          target.onClickMoreAddress();
        } else if (id == R.id.lnl_home) {
          target.onClickHome();
        } else {
          target.onClickNavigation(v);
        }
      }
    };
    for (int k = 0; k < CLICK_IDS.length; k++) {
      clickViews[k] = Utils.findRequiredView(source, CLICK_IDS[k], "method 'onClick'");
      clickViews[k].setOnClickListener(clicks);
    }
  }

  @Override
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    // A second unbind finds target null and throws, so callers may call it at most once;
    // BaseFragment nulls its Unbinder for this reason.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.tvMoreAddress = null;
    target.ivMore = null;
    target.tgDailyNotification = null;
    target.tgNotifiOngoing = null;
    target.tgLockScreen = null;
    target.tgDarkBackground = null;
    target.tgDailyWeatherNews = null;
    target.lnlGetFullVersion = null;
    target.rllWeatherRadar = null;
    target.lnlMore = null;
    target.lnlRate = null;
    target.tvVersion = null;
    target.rllAutoStartManager = null;
    target.ivAutoStartInfo = null;

    // Listeners are removed so that taps after unbinding cannot reach a fragment whose fields are
    // now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
