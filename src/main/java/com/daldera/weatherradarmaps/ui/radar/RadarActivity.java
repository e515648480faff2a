package com.daldera.weatherradarmaps.ui.radar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.home.main.HomeCallback;
import com.daldera.weatherradarmaps.ui.home.navigation.NavigationDrawerFragment;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** The radar page of one location (handed back as ADDRESS_ID); Menu opens the drawer panel. */
public class RadarActivity extends j implements HomeCallback {
    public static final String ADDRESS_ID = "ADDRESS_ID";

    private WebView webRadar;
    private View drawerPanel;
    private NavigationDrawerFragment drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        webRadar = findViewById(R.id.web_radar);
        webRadar.getSettings().setJavaScriptEnabled(true);
        webRadar.setWebViewClient(new WebViewClient());
        drawerPanel = findViewById(R.id.drawer_panel);
        findViewById(R.id.btn_menu).setOnClickListener(v ->
                drawerPanel.setVisibility(drawerPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        drawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.drawer_panel);
        if (drawer == null) {
            drawer = new NavigationDrawerFragment();
            f().a().a(R.id.drawer_panel, drawer).c();
        }
        drawer.setHomeCallback(this);
        updateAddress(getIntent().getLongExtra(ADDRESS_ID, AppSettings.getInstance().getSelectedAddressId()));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawer.handleIntent(getIntent());
    }

    /** Results of the activity's own requests (the auto-start screen) go to the drawer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        drawer.a(requestCode, resultCode, data);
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
            return;
        }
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
    public void closeDrawer() {
        drawerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onNavigationAction() {
    }
}
