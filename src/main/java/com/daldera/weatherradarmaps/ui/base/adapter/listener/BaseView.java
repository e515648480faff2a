package com.daldera.weatherradarmaps.ui.base.adapter.listener;

import android.view.View;

/**
 * Hears a tap on an adapter's row.
 */
public interface BaseView {
    void onItemClick(View view, int position);
}
