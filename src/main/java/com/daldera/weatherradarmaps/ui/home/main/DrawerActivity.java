/*
 * setupDrawer finds or creates the drawer fragment and wires the menu button. onPostCreate then
 * passes getIntent() to drawer.handleIntent, so setupDrawer must run in onCreate or drawer is null
 * there.
 */
package com.daldera.weatherradarmaps.ui.home.main;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.j;
import android.view.View;

import com.daldera.weatherradarmaps.ui.home.navigation.NavigationDrawerFragment;
import com.weather.strom.radar.tracker.R;

/**
 * A screen with the navigation drawer in drawer_panel, which btn_menu opens and closes. Results of
 * the activity's own requests (radar, auto-start) go to every fragment.
 */
public abstract class DrawerActivity extends j implements HomeCallback {
    protected NavigationDrawerFragment drawer;
    private View drawerPanel;

    /** Call after setContentView. */
    protected void setupDrawer() {
        drawerPanel = findViewById(R.id.drawer_panel);
        // The button toggles the panel: VISIBLE becomes GONE, and anything else becomes VISIBLE.
        findViewById(R.id.btn_menu).setOnClickListener(v ->
                drawerPanel.setVisibility(drawerPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        drawer = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.drawer_panel);
        // A drawer the fragment manager already holds is reused; a new one is added only when none
        // is found.
        if (drawer == null) {
            drawer = new NavigationDrawerFragment();
            f().a().a(R.id.drawer_panel, drawer).c();
        }
        // Runs for found and new drawers alike, so the callback is always this activity.
        drawer.setHomeCallback(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawer.handleIntent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment sees every result and must check requestCode itself.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void closeDrawer() {
        drawerPanel.setVisibility(View.GONE);
    }
}
