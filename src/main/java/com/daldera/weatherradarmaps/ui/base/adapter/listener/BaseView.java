/*
 * Row tap callback; NavAddressAdapter passes the tapped view and the row's index.
 */
package com.daldera.weatherradarmaps.ui.base.adapter.listener;

import android.view.View;

public interface BaseView {
    void onItemClick(View view, int position);
}
