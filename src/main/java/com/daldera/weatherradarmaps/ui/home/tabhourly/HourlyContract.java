/*
 * Declares the hourly tab's two sides: the presenter accepts an Address, and the view receives the
 * hourly rows with a position, the moon phase and the timezone.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpPresenter;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpView;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;

import java.util.List;

public interface HourlyContract {
    interface Presenter extends MvpPresenter {
        void loadAddress(Address address);
    }

    interface View extends MvpView {
        void showHourlyData(List<DataHour> dataHourList, int position);

        void showMoonPhase(double moonPhase);

        void showTimezone(String timezone);
    }
}
