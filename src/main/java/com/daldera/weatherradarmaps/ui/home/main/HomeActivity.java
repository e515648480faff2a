package com.daldera.weatherradarmaps.ui.home.main;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.j;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.home.main.pager.HomePagerAdapter;
import com.daldera.weatherradarmaps.ui.home.navigation.NavigationDrawerFragment;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.models.Address;
import com.weather.strom.radar.tracker.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The start screen: the tabs of the selected location, the drawer as a panel that Menu opens, and
 * fragment_container for pages over the tabs.
 */
public class HomeActivity extends j implements HomeCallback {
    private ViewPager pager;
    private HomePagerAdapter pagerAdapter;
    private LinearLayout llTabs;
    private View drawerPanel;
    private NavigationDrawerFragment drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerPanel = findViewById(R.id.drawer_panel);
        findViewById(R.id.btn_menu).setOnClickListener(v ->
                drawerPanel.setVisibility(drawerPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        drawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.drawer_panel);
        if (drawer == null) {
            drawer = new NavigationDrawerFragment();
            f().a().a(R.id.drawer_panel, drawer).c();
        }
        drawer.setHomeCallback(this);

        pager = findViewById(R.id.view_pager);
        pagerAdapter = new HomePagerAdapter(f(), this);
        pager.setAdapter(pagerAdapter);
        llTabs = findViewById(R.id.ll_tabs);
        for (int position = 0; position < pagerAdapter.b(); position++) {
            TextView tab = new TextView(this);
            tab.setText(pagerAdapter.b(position));
            tab.setPadding(24, 24, 24, 24);
            int page = position;
            tab.setOnClickListener(v -> onTabClick(page));
            llTabs.addView(tab);
        }
        pager.a(new ViewPager.f() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int position) {
                markTab(position);
            }

            @Override
            public void a(int state) {
            }
        });
        markTab(pager.getCurrentItem());
        EventBus.getDefault().register(this);
        // The pages exist once the pager is attached to the window.
        pager.post(this::showSelectedAddress);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawer.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        drawer.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Results of requests the activity made for its fragments (the radar screen from the Now tab,
     * the auto-start screen) go to every fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showSelectedAddress() {
        pagerAdapter.setAddress(LocationStore.getInstance(this).getAddress(drawer.getPresenter().getSelectedAddressId()));
    }

    private void onTabClick(int position) {
        if (pager.getCurrentItem() == position) {
            EventBus.getDefault().post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
        } else {
            pager.setCurrentItem(position);
        }
    }

    private void markTab(int position) {
        for (int index = 0; index < llTabs.getChildCount(); index++) {
            ((TextView) llTabs.getChildAt(index)).setTypeface(null, index == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        if (event.event == EventSettings.SETTINGS_CHANGED) {
            showSelectedAddress();
        }
    }

    @Override
    public void onAddressSelected(Address address, boolean isLocation) {
        pagerAdapter.setAddress(address);
        closeDrawer();
    }

    @Override
    public void closeDrawer() {
        drawerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onNavigationAction() {
        closeDrawer();
    }
}
