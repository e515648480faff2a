/*
 * Declares the actions the navigation drawer sends to its presenter. These cover the notification,
 * lock-screen and background toggles, the saved-address list and which address is selected,
 * results handed back from other screens, and opening language settings.
 */
package com.daldera.weatherradarmaps.ui.home.navigation.contract;

import android.content.Intent;

import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpPresenter;
import com.jndwork.weathersdk.models.Address;

public interface NavigationPresenter extends MvpPresenter {
    void setDailyNotificationEnabled(boolean enabled);

    void setDailyWeatherNewsEnabled(boolean enabled);

    void setDarkBackgroundEnabled(boolean enabled);

    void setLockScreenEnabled(boolean enabled);

    void setOngoingNotificationEnabled(boolean enabled);

    /** From outside the drawer: sets the dark-background toggle. */
    void setBackgroundEnabled(boolean enabled);

    void showAllAddresses();

    void showFewerAddresses();

    void selectAddress(Address address);

    void selectAddressById(long id);

    /** The kept location, else the first saved one, else 0. */
    long getSelectedAddressId();

    /**
     * Both result handlers receive the returned Intent, but only the locations handler also gets
     * the request code.
     */
    void onRadarResult(Intent data);

    void onLocationsResult(Intent data, int requestCode);

    void onRequestResult();

    void openLanguageSettings();
}
