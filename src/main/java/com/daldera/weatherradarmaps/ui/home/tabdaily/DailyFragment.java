/*
 * Lists a location's daily forecast and opens a detail dialog for a tapped day. updateAddress
 * keeps the address and pushes its daily summary and day list into the adapter. onItemClick reads
 * the same day list from the kept address by position, so both must come from one address. While
 * registered, the fragment also hears settings messages on the default EventBus.
 */
package com.daldera.weatherradarmaps.ui.home.tabdaily;

import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.base.adapter.listener.BaseView;
import com.daldera.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.daldera.weatherradarmaps.ui.home.tabnow.adapter.WeatherDailyAdapter;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.Daily;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The Daily tab: a row per day of the location; a tap opens that day's dialog.
 */
public class DailyFragment extends i implements BaseView {
    /**
     * One dialog helper is shared by every click in this fragment.
     */
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    private RecyclerView rvDaily;
    private WeatherDailyAdapter adapter;
    private Address address;

    public static DailyFragment newInstance() {
        return new DailyFragment();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Pairs with the unregister in the A() override below; EventBus holds registered
        // subscribers, so each register needs that matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void A() {
        EventBus.getDefault().unregister(this);
        super.A();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_daily, container, false);
        rvDaily = view.findViewById(R.id.rv_daily);
        // The adapter starts empty. An updateAddress call made before this point found adapter
        // null and only stored the address, so its days appear only after updateAddress runs
        // again.
        adapter = new WeatherDailyAdapter(n(), new ArrayList<>(), this);
        rvDaily.setLayoutManager(new LinearLayoutManager(n()));
        rvDaily.setAdapter(adapter);
        return view;
    }

    public void updateAddress(Address address) {
        this.address = address;
        // A missing address, weather entity or daily block all give null, which reaches the
        // adapter as a null summary and null items.
        Daily daily = address == null || address.getWeatherEntity() == null ? null : address.getWeatherEntity().getDaily();
        if (adapter != null) {
            adapter.setDailySummary(daily == null ? null : daily.getSummary());
            adapter.setItems(daily == null ? null : daily.getData());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Indexes the kept address's daily data with the adapter position, so the position is only
        // meaningful while the adapter shows that same list. The hour argument is null because a
        // whole day is shown.
        DataDay day = address.getWeatherEntity().getDaily().getData().get(position);
        dialogs.showHourlyDialog(n(), day, null, address.getWeatherEntity().getTimezone(), day.getMoonPhase());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        // Only SCROLL_TAB_NOW_TO_TOP is handled, and only once the list exists; ThreadMode.MAIN
        // delivers it on the main thread.
        if (event.event == EventSettings.SCROLL_TAB_NOW_TO_TOP && rvDaily != null) {
            rvDaily.a(0);
        }
    }
}
