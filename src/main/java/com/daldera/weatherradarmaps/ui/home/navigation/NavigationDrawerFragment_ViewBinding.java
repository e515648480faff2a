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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the drawer's views and attaches debounced listeners to its rows; the ten entry rows
 * share onClickNavigation.
 */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  private static final int[] NAVIGATION_IDS = {R.id.lnl_get_full_version, R.id.rll_weather_radar,
      R.id.lnl_languages_settings, R.id.lnl_location, R.id.lnl_more_app, R.id.lnl_report_problem,
      R.id.lnl_share, R.id.lnl_unit_settings, R.id.lnl_weather_widgets, R.id.lnl_rate};

  private NavigationDrawerFragment target;

  private final List<View> clickViews = new ArrayList<>();

  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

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
    target.ivAutoStartInfo = Utils.findRequiredView(source, R.id.iv_auto_start_info, "field 'ivAutoStartInfo'");

    listen(source, R.id.rl_auto_start_manager, "method 'showDialogAutoStartManager'", new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogAutoStartManager();
      }
    });
    listen(source, R.id.iv_auto_start_info, "method 'onClickAutoStartInfo'", new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoStartInfo();
      }
    });
    listen(source, R.id.lnl_more, "method 'onClickMoreAddress'", new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreAddress();
      }
    });
    listen(source, R.id.lnl_home, "method 'onClickHome'", new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    DebouncingOnClickListener navigation = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation(p0);
      }
    };
    for (int id : NAVIGATION_IDS) {
      listen(source, id, "method 'onClickNavigation'", navigation);
    }
  }

  private void listen(View source, int id, String who, View.OnClickListener listener) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(listener);
    clickViews.add(view);
  }

  @Override
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    // Target is null once bindings are cleared, so a second unbind throws.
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

    // Detached because each listener captures the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
