/*
 * Turns the kept location's weather into calls on the Now tab's view. setAddress and refreshData
 * store an address and call render, which fills every section in one pass, with each time shown in
 * the location's zone. onAttach registers on the default EventBus, checks the auto-start warning
 * and renders once, and detachView unregisters. render and the detail actions need a view and a
 * weather entity; without them they do nothing beyond hiding the content. The two nested web
 * clients drive the radar progress and image visibility as the page loads.
 */
package com.daldera.weatherradarmaps.ui.home.tabnow;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldera.weatherradarmaps.AppConfig;
import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.models.BarChartItem;
import com.daldera.weatherradarmaps.models.eventbus.EventSettings;
import com.daldera.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.daldera.weatherradarmaps.ui.base.mvp.fragment.core.BasePresenter;
import com.daldera.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.daldera.weatherradarmaps.ui.home.tabnow.contract.NowPresenter;
import com.daldera.weatherradarmaps.ui.home.tabnow.contract.NowView;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.AutoStartHelper;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.jndwork.weathersdk.data.LocationStore;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.events.MessageEvent;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** Renders the kept location into the Now tab, times in its zone; hears the auto-start warning. */
public class NowPresenterImpl extends BasePresenter<NowView> implements NowPresenter {
    /**
     * The presenter's only state; null leaves the content hidden. Every helper below reads through
     * it, so all of them see the same location.
     */
    private Address address;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        handleActivityResult();
        render();
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    public void setAddress(Address address) {
        this.address = address;
        render();
    }

    private WeatherEntity entity() {
        return address == null ? null : address.getWeatherEntity();
    }

    /**
     * Dereferences the entity without a check, so call it only once entity() is known to be
     * non-null, as render and the detail methods do.
     */
    private int offset() {
        return AppUtils.getTimezoneOffset(entity().getTimezone());
    }

    private String time(long seconds, String pattern) {
        return DateFormatter.formatTimeWithPattern(seconds * 1000L, offset(), pattern);
    }

    private List<DataDay> days() {
        WeatherEntity e = entity();
        // Returns a new empty list when any level is missing, so callers can iterate and check the
        // size without null checks.
        return e == null || e.getDaily() == null || e.getDaily().getData() == null ? new ArrayList<>() : e.getDaily().getData();
    }

    private DataDay today() {
        return days().isEmpty() ? null : days().get(0);
    }

    /**
     * The formatted temperature must be a plain integer string, since Integer.parseInt throws on
     * anything else.
     */
    private static int degrees(double fahrenheit) {
        return Integer.parseInt(AppUtils.formatTemperature(fahrenheit));
    }

    private void render() {
        NowView view = getMvpView();
        WeatherEntity entity = entity();
        if (view == null) {
            return;
        }
        view.setContentVisibility(entity == null ? View.GONE : View.VISIBLE);
        if (entity == null) {
            return;
        }
        boolean h12 = AppSettings.getInstance().is12HourFormat();
        Currently now = entity.getCurrently();
        List<DataHour> hours = entity.getHourly() == null || entity.getHourly().getData() == null
                ? new ArrayList<>() : entity.getHourly().getData();
        DataDay today = today();
        // Picks the last hour at or before the current reading's time. For hours at 10:00, 11:00
        // and 12:00 and a reading at 11:30, 11:00 wins and selected is 1. With no reading, or with
        // every hour later than it, selected stays 0.
        int selected = 0;
        long latest = Long.MIN_VALUE;
        List<Integer> temperatures = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            DataHour hour = hours.get(i);
            temperatures.add(degrees(hour.getTemperature()));
            // Using >= lets a later entry with an equal time replace an earlier one. latest starts
            // at Long.MIN_VALUE, so the first qualifying hour is always accepted.
            if (now != null && hour.getTime() <= now.getTime() && hour.getTime() >= latest) {
                latest = hour.getTime();
                selected = i;
            }
        }

        view.showDate(now, offset());
        view.showCurrentWeather(now, today, selected);
        // The clock uses the device's current time, not the reading's time, shown in the
        // location's zone.
        long seconds = System.currentTimeMillis() / 1000L;
        // In 12-hour mode the hour and the AM/PM marker are formatted separately, e.g. 03 and PM;
        // in 24-hour mode the marker is empty.
        view.showHourAndType(time(seconds, h12 ? "hh" : "HH"), h12 ? time(seconds, "a") : "");
        String pattern = h12 ? "hh:mm a" : "HH:mm";
        view.showSunriseSunset(today == null ? "" : time(today.getSunriseTime(), pattern),
                today == null ? "" : time(today.getSunsetTime(), pattern));
        // The int cast truncates the UV number, so 5.7 shows as 5 before its formatted label.
        view.showUvIndex(now == null ? "" : (int) now.getUvIndex() + " (" + AppUtils.formatUvIndex(getContext(), now.getUvIndex()) + ")");
        view.showChanceOfRain(now == null ? "" : AppUtils.formatPercent(now.getPrecipProbability()));
        view.showHourly(hours);
        view.setSelectedHour(selected);
        view.showDaily(days());
        view.showDailySummary(entity.getDaily() == null ? "" : entity.getDaily().getSummary());
        view.showTemperatureChart(temperatures);
        List<BarChartItem> bars = new ArrayList<>();
        for (DataDay day : days()) {
            // EEE gives the short weekday name, e.g. Mon, for each bar label.
            bars.add(new BarChartItem(time(day.getTime(), "EEE"), degrees(day.getTemperatureMax()), degrees(day.getTemperatureMin())));
        }
        view.showChartDaily(bars);
        view.loadRadarMap(AppConfig.radarUrl(address), new RadarChromeClient(), new RadarWebViewClient());
        view.setLockIcon(AppSettings.getInstance().isLockScreenEnabled());
        view.resetScrollPositions();
    }

    @Override
    public void refreshData() {
        if (address != null) {
            // Reloads the same id from LocationStore and renders again; if the store returns null,
            // the address becomes null and the content is hidden.
            setAddress(LocationStore.getInstance(getContext()).getAddress(address.getId()));
        }
    }

    @Override
    public void toggleLockScreen() {
        AppSettings settings = AppSettings.getInstance();
        // Flips the stored flag, then reads it back for the icon and announces the change to
        // subscribers.
        settings.setLockScreenEnabled(!settings.isLockScreenEnabled());
        if (getMvpView() != null) {
            getMvpView().setLockIcon(settings.isLockScreenEnabled());
        }
        EventBus.getDefault().post(new MessageEventSettings(EventSettings.SETTINGS_CHANGED));
    }

    @Override
    public void openCurrentDetail() {
        if (entity() != null) {
            new WeatherDetailDialogs().showCurrentlyDialog(getContext(), entity().getCurrently(), offset(), today());
        }
    }

    @Override
    public void openWeatherDetail() {
        if (entity() != null) {
            new WeatherDetailDialogs().showWeatherDialog(getContext(), entity(), entity().getCurrently(), offset());
        }
    }

    @Override
    public void onDailyItemClick(int position) {
        // Positions outside the day list are ignored, and the day's time is scaled from seconds to
        // milliseconds.
        if (getMvpView() != null && position >= 0 && position < days().size()) {
            DataDay day = days().get(position);
            getMvpView().openHourlyDetail(day.getTime() * 1000L, day);
        }
    }

    @Override
    public void handleActivityResult() {
        // The warning shows only when both AutoStartHelper checks pass.
        showAutoStart(AutoStartHelper.shouldShowEnableAutoStart(getContext()) && AutoStartHelper.shouldShowIconWarning(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A MessageEvent of any other type hides the warning, not just a dedicated hide event.
        showAutoStart(event.getType() == EventType.SHOW_ICON_WARNING);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        if (event.event == EventSettings.SCROLL_TAB_NOW_TO_TOP && getMvpView() != null) {
            getMvpView().resetScrollPositions();
        }
    }

    private void showAutoStart(boolean show) {
        if (getMvpView() != null) {
            getMvpView().setAutoStartVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public class RadarChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (getMvpView() != null) {
                // Progress below 100 keeps the indicator visible; at 100 it hides.
                getMvpView().setRadarProgressVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public class RadarWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            if (getMvpView() != null) {
                // Inner, not static, so it can reach the presenter's view. A finished page hides
                // both the progress indicator and the radar image.
                getMvpView().setRadarProgressVisibility(View.GONE);
                getMvpView().setRadarImageVisibility(View.GONE);
            }
        }
    }
}
