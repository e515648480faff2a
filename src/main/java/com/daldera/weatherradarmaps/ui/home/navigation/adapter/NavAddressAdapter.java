package com.daldera.weatherradarmaps.ui.home.navigation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import java.util.List;

/**
 * Rows of saved locations by name, the selected one in bold. A tap on a row, or on its
 * tv_remove view when the row layout has one, goes to BaseView.onItemClick.
 */
public class NavAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final BaseView listener;
    private List<Address> addresses;
    private int rowLayout = R.layout.item_nav_address;

    public NavAddressAdapter(Context context, List<Address> addresses, BaseView listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    public NavAddressAdapter setRowLayout(int rowLayout) {
        this.rowLayout = rowLayout;
        return this;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        e();
    }

    public void addAddress(Address address) {
        addresses.add(address);
        e();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public int a() {
        return addresses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Address address = addresses.get(position);
        TextView name = holder.itemView.findViewById(R.id.tv_name);
        name.setText(address.getName());
        boolean selected = address.getId() == AppSettings.getInstance().getSelectedAddressId();
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        View.OnClickListener click = v -> listener.onItemClick(v, holder.getAdapterPosition());
        holder.itemView.setOnClickListener(click);
        View remove = holder.itemView.findViewById(R.id.tv_remove);
        if (remove != null) {
            remove.setOnClickListener(click);
        }
    }
}
