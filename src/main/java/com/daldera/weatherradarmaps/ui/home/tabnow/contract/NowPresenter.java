/*
 * The actions the Now tab's screen asks of its presenter, from switching location and refreshing
 * data to opening detail pages and handling returned results.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow.contract;

import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpPresenter;
import com.jndwork.weathersdk.models.Address;

public interface NowPresenter extends MvpPresenter {
    void setAddress(Address address);

    void refreshData();

    void toggleLockScreen();

    void openCurrentDetail();

    void openWeatherDetail();

    void onDailyItemClick(int position);

    void handleActivityResult();
}
