/*
 * Turns an Address into calls on the hourly view. The timezone and, when a first daily entry
 * exists, its moon phase are sent before the hourly list. Any missing piece of data yields an
 * empty list instead.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import android.content.Context;

import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.Hourly;
import com.jndwork.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

public class HourlyPresenter extends BasePresenter<HourlyContract.View> implements HourlyContract.Presenter {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void loadAddress(Address address) {
        // No attached view means nothing to update, so the call is ignored.
        if (getMvpView() == null) {
            return;
        }
        if (address == null || address.getWeatherEntity() == null || address.getWeatherEntity().getHourly() == null) {
            // A missing address, weather entity or hourly block is reported as an empty list at
            // position 0, with no timezone or moon phase sent.
            getMvpView().showHourlyData(new ArrayList<>(), 0);
        } else {
            WeatherEntity weather = address.getWeatherEntity();
            // The timezone and moon phase reach the adapter before showHourlyData hands over the
            // rows.
            getMvpView().showTimezone(weather.getTimezone());
            // Only the first daily entry supplies the moon phase; a null or empty daily list, or a
            // null first entry, skips showMoonPhase entirely.
            if (weather.getDaily() != null && !AppUtils.isEmpty(weather.getDaily().getData())) {
                DataDay dataDay = weather.getDaily().getData().get(0);
                if (dataDay != null) {
                    getMvpView().showMoonPhase(dataDay.getMoonPhase());
                }
            }
            Hourly hourly = weather.getHourly();
            if (hourly != null) {
                List<DataHour> dataHourList = hourly.getData();
                getMvpView().showHourlyData(dataHourList, 0);
            } else {
                getMvpView().showHourlyData(new ArrayList<>(), 0);
            }
        }
    }
}
