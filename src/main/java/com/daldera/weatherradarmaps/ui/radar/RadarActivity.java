package com.daldera.weatherradarmaps.ui.radar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldera.weatherradarmaps.AppConfig;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import java.util.List;
import java.util.Locale;

/**
 * The radar page of one location. The location shown is handed back as ADDRESS_ID.
 */
public class RadarActivity extends j {
    public static final String ADDRESS_ID = "ADDRESS_ID";

    private WebView webRadar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        webRadar = findViewById(R.id.web_radar);
        webRadar.getSettings().setJavaScriptEnabled(true);
        webRadar.setWebViewClient(new WebViewClient());
        updateAddress(getIntent().getLongExtra(ADDRESS_ID, 0));
    }

    /**
     * An unknown id shows the first saved location.
     */
    public void updateAddress(Long addressId) {
        LocationStore store = LocationStore.getInstance(this);
        Address address = addressId == null ? null : store.getAddress(addressId);
        List<Address> addresses = store.getAddresses();
        if (address == null && !addresses.isEmpty()) {
            address = addresses.get(0);
        }
        if (address == null) {
            return;
        }
        webRadar.loadUrl(String.format(Locale.US, AppConfig.RADAR_URL, address.getLatitude(), address.getLongitude()));
        setResult(RESULT_OK, new Intent().putExtra(ADDRESS_ID, address.getId()));
    }
}
