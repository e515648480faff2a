/*
 * Binds and clears the fragment's rvHour field: the constructor looks it up in the inflated view,
 * and unbind nulls it and throws IllegalStateException on a second call.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.strom.radar.tracker.R;

public class HourlyFragment_ViewBinding implements Unbinder {
  private HourlyFragment target;

  public HourlyFragment_ViewBinding(HourlyFragment target, View source) {
    this.target = target;

    // A layout without rvHour makes this lookup fail.
    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHour'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HourlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHour = null;
  }
}
