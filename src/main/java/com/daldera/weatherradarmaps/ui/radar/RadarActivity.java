/*
 * Shows a location's radar page in a WebView with JavaScript on, and each time a location is shown
 * it sets RESULT_OK with that id in ADDRESS_ID. The first id comes from the launching intent,
 * defaulting to the selected address in AppSettings; later drawer picks run through
 * onAddressSelected into the same updateAddress.
 */
package com.daldera.weatherradarmaps.ui.radar;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.home.main.DrawerActivity;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** The radar page of one location (handed back as ADDRESS_ID); Menu opens the drawer panel. */
public class RadarActivity extends DrawerActivity {
    public static final String ADDRESS_ID = "ADDRESS_ID";

    private WebView webRadar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        webRadar = findViewById(R.id.web_radar);
        webRadar.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webRadar.setWebViewClient(new WebViewClient());
        setupDrawer();
        // getLongExtra returns a primitive long, so the id passed here is never null.
        updateAddress(getIntent().getLongExtra(ADDRESS_ID, AppSettings.getInstance().getSelectedAddressId()));
    }

    /** An unknown id shows the first saved location. */
    public void updateAddress(Long addressId) {
        LocationStore store = LocationStore.getInstance(this);
        Address address = addressId == null ? null : store.getAddress(addressId);
        List<Address> addresses = store.getAddresses();
        if (address == null && !addresses.isEmpty()) {
            address = addresses.get(0);
        }
        if (address == null) {
            // With no saved location at all, nothing loads and the result is left as it was.
            return;
        }
        // Skips the load when the same radar URL is already showing, so picking the current
        // location again keeps the page as is.
        if (!AppConfig.radarUrl(address).equals(webRadar.getUrl())) {
            webRadar.loadUrl(AppConfig.radarUrl(address));
        }
        setResult(RESULT_OK, new Intent().putExtra(ADDRESS_ID, address.getId()));
    }

    @Override
    public void onAddressSelected(Address address, boolean isLocation) {
        updateAddress(address.getId());
    }

    @Override
    public void onNavigationAction() {
    }
}
