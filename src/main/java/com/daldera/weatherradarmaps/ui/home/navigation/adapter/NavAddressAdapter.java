/*
 * Drawer location list on top of RowAdapter. getAddresses returns the live item list, so changes
 * made through it affect the rows, and setRowLayout changes the layout used for rows created
 * afterwards.
 */
package com.daldera.weatherradarmaps.ui.home.navigation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.base.adapter.RowAdapter;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/** Saved locations by name, the selected one bold; a tap on a row or its tv_remove goes to onItemClick. */
public class NavAddressAdapter extends RowAdapter<Address> {
    private final BaseView listener;

    public NavAddressAdapter(Context context, List<Address> addresses, BaseView listener) {
        super(context, addresses, R.layout.item_nav_address);
        this.listener = listener;
    }

    public NavAddressAdapter setRowLayout(int rowLayout) {
        layout = rowLayout;
        // Returns this so the call can be chained after the constructor.
        return this;
    }

    public void setAddresses(List<Address> addresses) {
        setItems(addresses);
    }

    public void addAddress(Address address) {
        items.add(address);
        e();
    }

    public List<Address> getAddresses() {
        return items;
    }

    @Override
    protected void bind(View row, int position) {
        Address address = items.get(position);
        TextView name = row.findViewById(R.id.tv_name);
        name.setText(address.getName());
        // Compares with the raw stored id rather than the presenter's fallback, so when the stored
        // id is 0 or stale no row is bold.
        boolean selected = address.getId() == AppSettings.getInstance().getSelectedAddressId();
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // The index is captured at bind time, and one listener serves both the row and tv_remove,
        // so onItemClick tells them apart by the view it receives.
        View.OnClickListener click = v -> listener.onItemClick(v, position);
        row.setOnClickListener(click);
        View remove = row.findViewById(R.id.tv_remove);
        // Row layouts without tv_remove are allowed.
        if (remove != null) {
            remove.setOnClickListener(click);
        }
    }
}
