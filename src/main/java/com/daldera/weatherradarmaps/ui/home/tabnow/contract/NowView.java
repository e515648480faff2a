/*
 * The Now tab's screen as its presenter drives it: the presenter pushes finished values, mostly
 * formatted strings plus the lists behind the hourly strip, daily strip and charts, along with
 * visibility switches, and the view only renders them. Radar loading and teardown also pass
 * through here.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow.contract;

import android.webkit.WebView;

import com.daldera.weatherradarmaps.models.BarChartItem;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.MvpView;
import com.daldera.weatherradarmaps.ui.home.tabnow.NowPresenterImpl;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;

import java.util.List;

public interface NowView extends MvpView {
    void showDate(Currently currently, int offset);

    void showCurrentWeather(Currently currently, DataDay dataDay, int selectedHour);

    void showSunriseSunset(String sunrise, String sunset);

    void showHourAndType(String hour, String hourType);

    void showUvIndex(String uvIndex);

    void showChanceOfRain(String chanceOfRain);

    void showDailySummary(String dailySummary);

    void showHourly(List<DataHour> dataHourList);

    void showDaily(List<DataDay> dailyItems);

    void showTemperatureChart(List<Integer> listTemperature);

    void showChartDaily(List<BarChartItem> chartItems);

    void setRadarImageVisibility(int visibility);

    void setRadarProgressVisibility(int visibility);

    /**
     * The presenter supplies both WebView clients as its own nested types, so the radar page's
     * load events reach the presenter.
     */
    void loadRadarMap(String url, NowPresenterImpl.RadarChromeClient chromeClient, NowPresenterImpl.RadarWebViewClient webViewClient);

    void destroyWebView();

    void setLockIcon(boolean locked);

    void openHourlyDetail(Long millis, DataDay dataDay);

    void setContentVisibility(int visibility);

    void resetScrollPositions();

    /**
     * Hands the WebView itself to the presenter for direct use.
     */
    WebView getRadarWebView();

    void setSelectedHour(int selectedHour);

    void setAutoStartVisibility(int visibility);
}
