/*
 * Declares the calls the navigation presenter makes back into the drawer. These set each toggle's
 * checked state, fill and update the address list, mark the selected address, close the drawer,
 * and show the version, the radar address and the rate entry.
 */
package com.daldera.weatherradarmaps.ui.home.navigation.contract;

import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpView;
import com.jndwork.weathersdk.models.Address;

import java.util.List;

public interface NavigationView extends MvpView {
    void updateAutoStartWarning();

    void setDailyNotificationChecked(boolean checked);

    void setNotifiOngoingChecked(boolean checked);

    void setLockScreenChecked(boolean checked);

    void setDarkBackgroundChecked(boolean checked);

    void setDailyWeatherNewsChecked(boolean checked);

    /** Checks the ongoing toggle and lets the daily one change only while it is on. */
    void updateNotificationToggles(boolean checked);

    void setAddresses(List<Address> addresses);

    void setMoreVisibility(int visibility);

    void addAddress(Address address);

    void selectAddress(Address address, boolean isLocation);

    void refreshAddresses();

    void closeDrawer();

    void setVersion(String version);

    /**
     * Takes a boxed Long rather than a long, so a null id can be passed in.
     */
    void updateRadarAddress(Long selectedId);

    void updateRateVisibility();
}
