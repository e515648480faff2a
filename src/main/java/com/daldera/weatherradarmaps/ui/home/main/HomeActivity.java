/*
 * Builds one tab label per pager page, keeps the chosen tab bold, and shows the selected location
 * in the pager. The location comes from the drawer presenter's selected id at start and on
 * SETTINGS_CHANGED, or directly from onAddressSelected. The activity is registered on EventBus
 * from onCreate until onDestroy.
 */
package com.daldera.weatherradarmaps.ui.home.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.home.main.pager.HomePagerAdapter;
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
public class HomeActivity extends DrawerActivity {
    private ViewPager pager;
    private HomePagerAdapter pagerAdapter;
    private LinearLayout llTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come before the pager setup, because showSelectedAddress and onNewIntent read
        // drawer.
        setupDrawer();

        pager = findViewById(R.id.view_pager);
        pagerAdapter = new HomePagerAdapter(f(), this);
        pager.setAdapter(pagerAdapter);
        llTabs = findViewById(R.id.ll_tabs);
        for (int position = 0; position < pagerAdapter.b(); position++) {
            TextView tab = new TextView(this);
            tab.setText(pagerAdapter.b(position));
            tab.setPadding(24, 24, 24, 24);
            // A final copy of the index for the click lambda, since position keeps changing.
            int page = position;
            tab.setOnClickListener(v -> onTabClick(page));
            llTabs.addView(tab);
        }
        markTab(pager.getCurrentItem());
        EventBus.getDefault().register(this);
        // The pages exist once the pager is attached to the window.
        pager.post(this::showSelectedAddress);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent that reaches a running screen goes to the drawer like the launch intent,
        // and setIntent keeps getIntent current.
        drawer.handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showSelectedAddress() {
        // getSelectedAddressId returns the saved id if it still belongs to a saved location, else
        // the first location's id, else 0. The store lookup for that id gives the address handed
        // to the pager.
        pagerAdapter.setAddress(LocationStore.getInstance(this).getAddress(drawer.getPresenter().getSelectedAddressId()));
    }

    private void onTabClick(int position) {
        // A tap on the tab already shown posts SCROLL_TAB_NOW_TO_TOP instead of changing page; any
        // other tap switches page and moves the bold label.
        if (pager.getCurrentItem() == position) {
            EventBus.getDefault().post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
        } else {
            pager.setCurrentItem(position);
            markTab(position);
        }
    }

    private void markTab(int position) {
        for (int index = 0; index < llTabs.getChildCount(); index++) {
            ((TextView) llTabs.getChildAt(index)).setTypeface(null, index == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        // This activity also receives its own SCROLL_TAB_NOW_TO_TOP posts and ignores them.
        if (event.event == EventSettings.SETTINGS_CHANGED) {
            showSelectedAddress();
        }
    }

    @Override
    public void onAddressSelected(Address address, boolean isLocation) {
        // Uses the address the drawer hands over directly, with no store lookup.
        pagerAdapter.setAddress(address);
        closeDrawer();
    }

    @Override
    public void onNavigationAction() {
        closeDrawer();
    }
}
