/*
 * Forwards an address to HourlyPresenter through updateAddress and turns the presenter's three
 * callbacks into updates of one shared HourlyAdapter. Timezone and moon phase go straight to the
 * adapter, while the list callback also adjusts the RecyclerView's side margins. initAdapter
 * creates the adapter empty and setupViews attaches it, so both must run before any callback
 * arrives. Between a and A the fragment is registered on the default EventBus and reacts to
 * SCROLL_TAB_NOW_TO_TOP settings events.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.daldera.weatherradarmaps.utils.ColorUtils;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BaseFragment;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.daldera.weatherradarmaps.ui.home.tabhourly.adapter.HourlyAdapter;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.weather.strom.radar.tracker.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the hourly list for one address; the data arrives from HourlyPresenter through the View
 * callbacks.
 */
public class HourlyFragment extends BaseFragment<HourlyContract.Presenter> implements HourlyContract.View {

    @BindView(R.id.rvHour)
    RecyclerView rvHour;
    private HourlyAdapter adapter;

    public HourlyFragment() {
    }

    public static HourlyFragment newInstance() {
        return new HourlyFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return HourlyPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_hourly;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Registered here and unregistered in A, so the subscriber method below only receives
        // events between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void A() {
        // Without this, the default EventBus would keep a reference to the fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
        super.A();
    }

    @Override
    public void initAdapter(View view) {
        // Starts with an empty list that the presenter's callbacks fill later; showMoonPhase and
        // showTimezone dereference this field, so they need this method to have run first.
        adapter = new HourlyAdapter(n(), new ArrayList<>());
    }

    @Override
    public void setupViews() {
        LinearLayoutManager llm = new LinearLayoutManager(n());
        llm.c();
        rvHour.setLayoutManager(llm);
        rvHour.setNestedScrollingEnabled(false);
        // If initAdapter has not run yet, the list is given a null adapter here.
        rvHour.setAdapter(adapter);
    }

    public void updateAddress(Address address) {
        // With no presenter attached, the address is dropped and nothing is queued for later.
        if (getPresenter() != null) {
            getPresenter().loadAddress(address);
        }
    }

    @Override
    public void showHourlyData(List<DataHour> dataHourList, int position) {
        try {
            // The cast assumes the list's parent uses margin layout params; any exception here,
            // including a failed cast, is printed and skips the adapter updates below.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvHour.getLayoutParams();
            // Position 0 gets 10dp side margins and any other position gets none; HourlyPresenter
            // always passes 0.
            if (position == 0) {
                params.leftMargin = ColorUtils.dpToPx(10);
                params.rightMargin = ColorUtils.dpToPx(10);
            } else {
                params.leftMargin = 0;
                params.rightMargin = 0;
            }
            rvHour.setLayoutParams(params);
            // The position reaches the adapter before the data, so it is already set when setData
            // runs.
            adapter.setPosition(position);
            adapter.setData(dataHourList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMoonPhase(double moonPhase) {
        adapter.setMoonPhase(moonPhase);
    }

    @Override
    public void showTimezone(String timezone) {
        adapter.setTimezone(timezone);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the RecyclerView can be
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        // Other settings events are ignored; rvHour is checked because the view binding's unbind
        // sets it to null.
        if (event != null && event.event == EventSettings.SCROLL_TAB_NOW_TO_TOP && rvHour != null) {
            rvHour.a(0);
        }
    }
}
