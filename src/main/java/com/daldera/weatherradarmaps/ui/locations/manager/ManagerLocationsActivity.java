/*
 * Lists the addresses from LocationStore through NavAddressAdapter with the manager row layout,
 * and acts as the adapter's BaseView. onItemClick therefore gets both plain row taps and taps on a
 * row's tv_remove view, and it tells them apart by the clicked view's id.
 */
package com.daldera.weatherradarmaps.ui.locations.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.daldera.weatherradarmaps.ui.home.navigation.adapter.NavAddressAdapter;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

/** The saved locations: a tap returns one as ADDRESS_ID, Remove deletes it from the store. */
public class ManagerLocationsActivity extends j implements BaseView {
    private NavAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_locations);
        adapter = new NavAddressAdapter(this, LocationStore.getInstance(this).getAddresses(), this)
                .setRowLayout(R.layout.item_manager_location);
        ((RecyclerView) findViewById(R.id.rv_locations)).setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read before any removal; position indexes adapter.getAddresses(), which shrinks by one
        // below.
        Address address = adapter.getAddresses().get(position);
        if (view.getId() == R.id.tv_remove) {
            LocationStore.getInstance(this).deleteAddress(address.getId());
            // The address leaves both the store and the list from adapter.getAddresses() before
            // adapter.e() runs.
            adapter.getAddresses().remove(position);
            adapter.e();
        } else {
            // Only choosing a row returns a result; removing leaves the screen open.
            setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", address.getId()));
            finish();
        }
    }
}
