/*
 * Shows the radar page for a location in a WebView built in code rather than inflated. The page
 * reloads from AppConfig.radarUrl each time updateAddress gets a location.
 */
package com.daldera.weatherradarmaps.ui.home.tabRadar;

import android.os.Bundle;
import android.support.v4.app.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldera.weatherradarmaps.AppConfig;
import com.jndwork.weathersdk.models.Address;

/**
 * The radar tab: the radar page of the selected location.
 */
public class TabRadarFragment extends i {
    private WebView webRadar;

    public static TabRadarFragment newInstance() {
        return new TabRadarFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webRadar = new WebView(inflater.getContext());
        webRadar.getSettings().setJavaScriptEnabled(true);
        // JavaScript is on for the radar page, and setting a WebViewClient keeps link navigation
        // inside this WebView.
        webRadar.setWebViewClient(new WebViewClient());
        return webRadar;
    }

    public void updateAddress(Address address) {
        // Calls made before the view exists, after it is torn down, or with no address are
        // ignored.
        if (webRadar != null && address != null) {
            webRadar.loadUrl(AppConfig.radarUrl(address));
        }
    }

    @Override
    public void H_() {
        // Nulled after destroy, so a later updateAddress finds null and does nothing.
        webRadar.destroy();
        webRadar = null;
        super.H_();
    }
}
