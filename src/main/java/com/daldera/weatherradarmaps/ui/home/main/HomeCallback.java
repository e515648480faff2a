/*
 * DrawerActivity registers itself with the drawer through this; HomeActivity closes the drawer on
 * both actions.
 */
package com.daldera.weatherradarmaps.ui.home.main;

import com.jndwork.weathersdk.models.Address;

/** What the navigation drawer tells the screen that hosts it. */
public interface HomeCallback {
    void onAddressSelected(Address address, boolean isLocation);

    void closeDrawer();

    void onNavigationAction();
}
