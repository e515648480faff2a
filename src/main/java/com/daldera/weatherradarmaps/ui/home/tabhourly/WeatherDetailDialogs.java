/*
 * Builds and shows three detail dialogs: current conditions, a current-weather detail sheet, and a
 * card for a single day or hour. Each method inflates its own layout once, keeps the views in
 * fields, and fills them from the weather models and from AppSettings' unit and clock choices. It
 * then wraps that same view in a new Dialog sized to full width and centred. Because the views are
 * reused, each call first detaches them from the previous dialog's content parent. The first two
 * methods catch and log every exception through CrashLogger; the third only guards dismiss.
 */
package com.daldera.weatherradarmaps.ui.home.tabhourly;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.utils.AppUtils;
import com.daldera.weatherradarmaps.utils.DateFormatter;
import com.toolkit.CrashLogger;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.weather.strom.radar.tracker.R;

import java.text.DecimalFormat;

public class WeatherDetailDialogs {
    /**
     * Content root for showCurrentlyDialog; it stays null until the first call inflates
     * dialog_detail_currently, then is kept with the tvCurrently and ivCurrently views for later
     * calls.
     */
    private View currentlyView;
    private TextView tvCurrentlyDate;
    private TextView tvCurrentlyHour;
    private TextView tvCurrentlyTemperature;
    private TextView tvCurrentlyTemperatureUnit;
    private TextView tvCurrentlyMaxTemperature;
    private TextView tvCurrentlyMinTemperature;
    private TextView tvCurrentlyWind;
    private TextView tvCurrentlyRainProbability;
    private TextView tvCurrentlySummary;
    private ImageView ivCurrentlySummary;
    private ImageView ivCurrentlyClose;
    /**
     * Content root for showWeatherDialog, inflated from dialog_weather_detail on first use and
     * reused after.
     */
    private View detailView;
    private TextView tvDetailHumidity;
    private TextView tvDetailChanceOfRain;
    private TextView tvDetailPrecipitation;
    private TextView tvDetailApparentTemperature;
    private TextView tvDetailSunrise;
    private TextView tvDetailDewPoint;
    private TextView tvDetailCloudCover;
    private TextView tvDetailUvIndex;
    private TextView tvDetailPressure;
    private TextView tvDetailSunset;
    private TextView tvDetailMoonPhase;
    private ImageView ivDetailWeather;
    private ImageView ivDetailMoonPhase;
    private ImageView ivDetailClose;
    /**
     * Content root for showHourlyDialog; the tvItem, ivItem and llItem fields below are looked up
     * from it only once.
     */
    private View itemView;
    private TextView tvItemTemperatureUnit;
    private TextView tvItemSummary;
    private TextView tvItemTime;
    private TextView tvItemDate;
    private TextView tvItemHumidity;
    private TextView tvItemChanceOfRain;
    private TextView tvItemPrecipitation;
    private TextView tvItemWindSpeed;
    private TextView tvItemApparentTemperature;
    private TextView tvItemDewPoint;
    private TextView tvItemCloudCover;
    private TextView tvItemPressure;
    private TextView tvItemTemperature;
    private TextView tvItemMinTemperature;
    private TextView tvItemMaxTemperature;
    private TextView tvItemWindDirection;
    private TextView tvItemOzone;
    private TextView tvItemDay;
    private TextView tvItemUvIndex;
    private TextView tvItemMoonPhase;
    private ImageView ivItemWeather;
    /**
     * Container for the single temperature, shown for an hour and hidden for a day.
     */
    private LinearLayout llItemTemperature;
    /**
     * Container for the min and max pair, shown for a day and hidden for an hour.
     */
    private LinearLayout llItemMinMaxTemperature;
    /**
     * Close control; its click listener is replaced on every showHourlyDialog call so it dismisses
     * the newest dialog.
     */
    private View itemCloseView;

    /**
     * No views exist until a show method runs; one instance can serve repeated calls because each
     * dialog type caches its own views.
     */
    public WeatherDetailDialogs() {
    }

    /**
     * Shows current conditions, using dataDay only for the day's max and min. offset is passed to
     * DateFormatter for both the date and the clock line. A null currently or dataDay throws
     * inside the try and is logged before show is reached, so no dialog appears.
     */
    public void showCurrentlyDialog(Context context, Currently currently, int offset, DataDay dataDay) {
        // The lookups happen only on the first call; later calls reuse these views whatever
        // context they pass.
        if (currentlyView == null) {
            currentlyView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_currently, null);
            tvCurrentlyDate = currentlyView.findViewById(R.id.tvDate);
            tvCurrentlyHour = currentlyView.findViewById(R.id.tvHour);
            tvCurrentlyTemperature = currentlyView.findViewById(R.id.tvTemperature);
            tvCurrentlyTemperatureUnit = currentlyView.findViewById(R.id.tvTypeTemperature);
            tvCurrentlyMaxTemperature = currentlyView.findViewById(R.id.tvMaxTemperature);
            tvCurrentlyMinTemperature = currentlyView.findViewById(R.id.tvMinTemperature);
            tvCurrentlyRainProbability = currentlyView.findViewById(R.id.tv_rain_probability);
            tvCurrentlyWind = currentlyView.findViewById(R.id.tvWind);
            tvCurrentlySummary = currentlyView.findViewById(R.id.tvSummary);
            ivCurrentlySummary = currentlyView.findViewById(R.id.iv_summary);
            ivCurrentlyClose = currentlyView.findViewById(R.id.iv_close_dialog);
        }
        try {
            // A cached view still attached to an earlier dialog's content parent would make
            // setContentView throw, so that parent is emptied first.
            if (currentlyView.getParent() != null) {
                ((ViewGroup) currentlyView.getParent()).removeAllViews();
            }
            // icon
            ivCurrentlySummary.setImageResource(AppUtils.getIconResId(currently.getIcon(), currently.getSummary()));
            // date
            tvCurrentlyDate.setText(DateFormatter.formatDate(context, currently.getTime() * 1000L, offset));
            // hour
            String pattern = AppSettings.getInstance().is12HourFormat()
                    ? "hh:mm a" : "HH:mm";
            // Unlike the date line above, which turns currently's seconds timestamp into
            // milliseconds, the clock line shows the device's current time shifted by offset,
            // using the pattern chosen just above.
            tvCurrentlyHour.setText(DateFormatter.formatTimeWithPattern(System.currentTimeMillis(), offset, pattern));
            // summary
            tvCurrentlySummary.setText(AppUtils.translateSummary(currently.getSummary(), context));
            //min max temperature
            tvCurrentlyMaxTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMax()));
            // The current temperature sits between the day's max and min; all three go through
            // AppUtils.formatTemperature, and the unit letter below depends only on isFahrenheit.
            tvCurrentlyTemperature.setText(AppUtils.formatTemperature(currently.getTemperature()));
            tvCurrentlyMinTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMin()));

            if (AppSettings.getInstance().isFahrenheit()) {
                tvCurrentlyTemperatureUnit.setText("F");
            } else {
                tvCurrentlyTemperatureUnit.setText("C");
            }
            String precipType = AppUtils.getPrecipTypeText(context, currently.getPrecipType());
            // The rain line is the precipitation type in parentheses followed directly by the
            // percentage, with no space: for type rain and a formatPercent result of 40%, the text
            // is (rain)40%.
            String chanceOfRain = "(" + precipType + ")" + AppUtils.formatPercent(currently.getPrecipProbability());
            tvCurrentlyRainProbability.setText(chanceOfRain);
            // wind
            tvCurrentlyWind.setText(AppUtils.getWindDirection(currently.getWindBearing(), context));
            // append keeps the direction set just above and adds a space and the speed, so both
            // share one line.
            tvCurrentlyWind.append(" " + AppUtils.formatWindSpeed(context, currently.getWindSpeed()));
            // show dialog
            final Dialog dialog = new Dialog(context);
            // A fresh Dialog is made on every call while its content view is shared;
            // FEATURE_NO_TITLE has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(currentlyView);
            dialog.show();
            // full width, centered
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starting from a copy of the window's current attributes means setAttributes changes
            // only the width, height and gravity.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            // The listener is set again on every call, replacing the previous one, so the close
            // icon dismisses the dialog made by this call.
            ivCurrentlyClose.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    CrashLogger.logException(ex);
                }
            });
        } catch (Exception ex) {
            // A failure before show leaves no dialog on screen; either way it is only logged.
            CrashLogger.logException(ex);
        }
    }

    /**
     * Fills the detail sheet from currently for the readings and from entity's first daily entry
     * for sunrise, sunset and moon phase. A null or empty daily block throws inside the try and is
     * logged; since show comes later, no dialog appears.
     */
    public void showWeatherDialog(Context context, WeatherEntity entity, Currently currently, int offset) {

        // Views are inflated and looked up once; the apparent-temperature and weather-icon fields
        // map to the tvWillHome and ivWeatherHome ids.
        if (detailView == null) {
            detailView = LayoutInflater.from(context).inflate(R.layout.dialog_weather_detail, null);
            tvDetailHumidity = detailView.findViewById(R.id.tvHumidity);
            tvDetailChanceOfRain = detailView.findViewById(R.id.tv_chance_of_rain);
            tvDetailPrecipitation = detailView.findViewById(R.id.tvPrecipitation);
            tvDetailApparentTemperature = detailView.findViewById(R.id.tvWillHome);
            tvDetailSunrise = detailView.findViewById(R.id.tvSunrise);
            tvDetailDewPoint = detailView.findViewById(R.id.tvDewPoint);
            tvDetailCloudCover = detailView.findViewById(R.id.tvCloudCover);
            tvDetailUvIndex = detailView.findViewById(R.id.tv_uv_index);
            tvDetailPressure = detailView.findViewById(R.id.tvPressure);
            tvDetailSunset = detailView.findViewById(R.id.tvSunset);
            tvDetailMoonPhase = detailView.findViewById(R.id.tv_moon_phases);
            ivDetailWeather = detailView.findViewById(R.id.ivWeatherHome);
            ivDetailMoonPhase = detailView.findViewById(R.id.iv_moon_phases);
            ivDetailClose = detailView.findViewById(R.id.iv_close_dialog);
        }

        try {
            // The cached view is detached from any earlier dialog before it is reused as content.
            if (detailView.getParent() != null) {
                ((ViewGroup) detailView.getParent()).removeAllViews();
            }
            // icon
            int res = AppUtils.getIconResId(currently.getIcon(), currently.getSummary());
            // Cloud cover is a fraction scaled to a whole percent: 0.37 * 100f = 37.0, rounded to
            // 37, shown as 37%. Humidity below uses the same scaling in double: 0.855 * 100.0 =
            // 85.5, which rounds to 86.
            tvDetailCloudCover.setText(String.valueOf(Math.round(currently.getCloudCover() * 100f)) + "%");
            ivDetailWeather.setImageResource(res);
            // humidity
            tvDetailHumidity.setText(String.valueOf(Math.round(currently.getHumidity() * 100.0)) + "%");
            // dew point
            tvDetailDewPoint.setText(AppUtils.formatDewPoint(currently.getDewPoint()));
            // apparent temperature
            if (AppSettings.getInstance().isFahrenheit()) {
                // In Fahrenheit mode the apparent temperature is rounded as received, so 71.5
                // becomes 72.
                tvDetailApparentTemperature.setText(String.valueOf(Math.round(currently.getApparentTemperature())));
            } else {
                // Otherwise the value passes through AppUtils.toCelsius first and is then rounded
                // the same way.
                tvDetailApparentTemperature.setText(String.valueOf(Math.round(AppUtils.toCelsius(currently.getApparentTemperature()))));
            }
            // precipitation rate
            DecimalFormat decimalFormat = new DecimalFormat("#0.######");
            // The pattern #0.###### keeps at least one integer digit and at most six decimals and
            // drops trailing zeros, so 0.0123456789 would print as 0.012346 and 2.0 as 2.
            tvDetailPrecipitation.setText(AppUtils.formatPrecipitation(context,
                    currently.getPrecipIntensity(), decimalFormat));
            // pressure
            tvDetailPressure.setText(AppUtils.formatPressure(context, currently.getPressure()));
            // uv index

            String uv = String.valueOf((int) currently.getUvIndex()) + " ("
                    + AppUtils.formatUvIndex(context, currently.getUvIndex()) + ")";
            // The int cast truncates the number while formatUvIndex gets the raw value: 6.8 shows
            // as 6, followed by formatUvIndex's text for 6.8 in parentheses.
            tvDetailUvIndex.setText(uv);
            // probability of precipitation
            String precipType = AppUtils.getPrecipTypeText(context, currently.getPrecipType());
            // This is the same (type)percent layout as the current-conditions dialog.
            String chanceOfRain = "(" + precipType + ")" + AppUtils.formatPercent(currently.getPrecipProbability());
            tvDetailChanceOfRain.setText(chanceOfRain);
            // sunrise, sunset
            if(!AppSettings.getInstance().is12HourFormat()) {
                // 24-hour branch: sunrise and sunset are seconds timestamps turned into
                // milliseconds and shifted by offset; each line reads the first daily entry again.
                tvDetailSunrise.setText(DateFormatter.formatTimeWithPattern(entity.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "HH:mm"));
                tvDetailSunset.setText(DateFormatter.formatTimeWithPattern(entity.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "HH:mm"));
            }else{
                // 12-hour branch: same timestamps and offset, formatted with hh:mm a.
                tvDetailSunrise.setText(DateFormatter.formatTimeWithPattern(entity.getDaily().getData().get(0).getSunriseTime() * 1000L, offset, "hh:mm a"));
                tvDetailSunset.setText(DateFormatter.formatTimeWithPattern(entity.getDaily().getData().get(0).getSunsetTime() * 1000L, offset, "hh:mm a"));
            }

            // moon phase
            tvDetailMoonPhase.setText(AppUtils.getMoonPhaseName(entity.getDaily().getData().get(0).getMoonPhase(), context));
            // Both the moon phase name and icon come from the first daily entry's value.
            ivDetailMoonPhase.setImageResource(AppUtils.getMoonPhaseIcon(entity.getDaily().getData().get(0).getMoonPhase()));

            // show dialog
            final Dialog dialog = new Dialog(context);
            // A new Dialog is made per call around the shared detailView, with the title feature
            // requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(detailView);
            dialog.show();
            // full width, centered
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Only width, height and gravity differ from the copied window attributes.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            // Setting the listener again on each call points it at this call's dialog.
            ivDetailClose.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    CrashLogger.logException(ex);
                }
            });
        } catch (Exception ex) {
            // Failures are logged, and the sheet stays hidden if one happens before show.
            CrashLogger.logException(ex);
        }
    }

    /**
     * Shows one card for either a day or an hour. A non-null dataDay wins, and dataHour is used
     * only when dataDay is null. timezone feeds the DateFormatter offset and, for days,
     * AppUtils.formatDayDate; moonPhase is used only for hours. When both models are null, only
     * the icon is reset to its default, and the card shows whatever the previous call wrote.
     */
    public void showHourlyDialog(Context context, DataDay dataDay, DataHour dataHour, String timezone, double moonPhase) {
        // The offset is computed once from timezone and used by every DateFormatter call below.
        int offset = AppUtils.getTimezoneOffset(timezone);
        // The first call inflates the card and looks up the views; later calls reuse them, and
        // fields a branch does not set keep the previous call's text.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.dialog_weather_detail_item, null);
            // Day or hour summary
            tvItemSummary = itemView.findViewById(R.id.tv_summary_item);
            // Time
            tvItemTime = itemView.findViewById(R.id.tvTimeHour);
            // Date
            tvItemDate = itemView.findViewById(R.id.tvDateHourly);
            // Humidity
            tvItemHumidity = itemView.findViewById(R.id.tvHumidity);
            // Probability of rain
            tvItemChanceOfRain = itemView.findViewById(R.id.tv_chance_of_rain);
            // Precipitation rate
            tvItemPrecipitation = itemView.findViewById(R.id.tvPrecipitation);
            // Wind speed
            tvItemWindSpeed = itemView.findViewById(R.id.tvWidSpeed);
            // Apparent temperature
            tvItemApparentTemperature = itemView.findViewById(R.id.tvWillChill);
            // Dew point
            tvItemDewPoint = itemView.findViewById(R.id.tvDewPoint);
            // Cloud cover
            tvItemCloudCover = itemView.findViewById(R.id.tvCloudCover);
            // Pressure
            tvItemPressure = itemView.findViewById(R.id.tvPressure);
            // Icon
            ivItemWeather = itemView.findViewById(R.id.ivWeather);
            // Temperature
            tvItemTemperature = itemView.findViewById(R.id.tvTemperature);
            // Min temp
            tvItemMinTemperature = itemView.findViewById(R.id.tvMinTemperature);
            // Max temp
            tvItemMaxTemperature = itemView.findViewById(R.id.tvMaxTemperature);
            // Wind direction
            tvItemWindDirection = itemView.findViewById(R.id.tvWindDrect);
            // Day
            tvItemDay = itemView.findViewById(R.id.tvDay);
            // Temperature unit
            tvItemTemperatureUnit = itemView.findViewById(R.id.tvTypeTemperature);
            // llTemperature
            llItemTemperature = itemView.findViewById(R.id.llTemperature);
            // llMinMaxTemperature
            llItemMinMaxTemperature = itemView.findViewById(R.id.llMinMaxTemperature);
            // Ozone
            tvItemOzone = itemView.findViewById(R.id.tv_ozone);
            // UV index
            tvItemUvIndex = itemView.findViewById(R.id.tv_uv_index);

            // Moon Phase
            tvItemMoonPhase = itemView.findViewById(R.id.tv_moon_phases);
            //Close dialog
            itemCloseView = itemView.findViewById(R.id.iv_close_dialog);
        }

        // Allows five decimals, one fewer than the detail sheet's pattern, and drops trailing
        // zeros, so 0.123456 would print as 0.12346; both branches pass it to formatPrecipitation.
        DecimalFormat decimalFormat = new DecimalFormat("#0.#####");
        // This default icon is kept when neither model is given; each branch replaces it with one
        // based on the model's icon and summary.
        int res = R.drawable.ic_cloudy_max;

        // Day branch: the single temperature and its container are hidden and the min/max pair is
        // shown; apparent temperature uses the day's maximum.
        if (dataDay != null) {
            tvItemDay.setVisibility(View.VISIBLE);
            llItemTemperature.setVisibility(View.GONE);
            llItemMinMaxTemperature.setVisibility(View.VISIBLE);
            tvItemApparentTemperature.setText(AppUtils.formatApparentTemperature(dataDay.getApparentTemperatureMax()));
            tvItemDewPoint.setText(AppUtils.formatDewPoint(dataDay.getDewPoint()));
            tvItemMaxTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMax()));
            tvItemMinTemperature.setText(AppUtils.formatTemperature(dataDay.getTemperatureMin()));

            tvItemPrecipitation.setText(AppUtils.formatPrecipitation(context, dataDay.getPrecipIntensity(), decimalFormat));
            tvItemPressure.setText(AppUtils.formatPressure(context, dataDay.getPressure()));
            tvItemWindSpeed.setText(AppUtils.formatWindSpeed(context, dataDay.getWindSpeed()));

            String uv = String.valueOf((int) dataDay.getUvIndex()) + " (" + AppUtils.formatUvIndex(context, dataDay.getUvIndex()) + ")";
            tvItemUvIndex.setText(uv);

            // 0.4 * 100.0F = 40.0 rounds to 40 and shows as 40 %, with a space, unlike the detail
            // sheet's 40%.
            tvItemCloudCover.setText(String.valueOf(Math.round(dataDay.getCloudCover() * 100.0F)) + " %");

            String day = AppUtils.formatDayDate(dataDay.getTime(), timezone, context);
            tvItemSummary.setText(AppUtils.translateSummary(dataDay.getSummary(), context));
            // tvItemDay is made visible above but emptied here; the formatted day text goes into
            // tvItemDate instead.
            tvItemDay.setText("");
            tvItemDate.setText(day);
            // For a day, the time field holds the date, formatted with whatever pattern
            // AppSettings.getDatePattern returns for the MM/dd/yyyy argument.
            tvItemTime.setText(DateFormatter.formatTimeWithPattern(dataDay.getTime() * 1000L, offset, AppSettings.getInstance().getDatePattern("MM/dd/yyyy")));

            // A humidity of 0.62 becomes 62.0, rounds to 62 and shows as 62 %.
            tvItemHumidity.setText(String.valueOf(Math.round(dataDay.getHumidity() * 100.0)) + " %");
            tvItemTemperature.setVisibility(View.GONE);
            tvItemWindDirection.setText(AppUtils.getWindDirection(dataDay.getWindBearing(), context));
            // The day's own moon phase is shown; the moonPhase parameter is not used in this
            // branch.
            tvItemMoonPhase.setText(AppUtils.getMoonPhaseName(dataDay.getMoonPhase(), context));
            String precipType = AppUtils.getPrecipTypeText(context, dataDay.getPrecipType());
            String chanceOfRain = "(" + precipType + ")" + AppUtils.formatPercent(dataDay.getPrecipProbability());
            // Because the text starts with a parenthesis, trim can only remove trailing whitespace
            // from formatPercent's part.
            tvItemChanceOfRain.setText(chanceOfRain.trim());
            // The ozone value is joined as is with a space and the unit_dobson string, so a value
            // of 290.5 prints as 290.5 followed by the unit text.
            tvItemOzone.setText(dataDay.getOzone() + " " + context.getString(R.string.unit_dobson));
            res = AppUtils.getIconResId(dataDay.getIcon(), dataDay.getSummary());

        } else if (dataHour != null) {
            // Hour branch: the day label and the min/max pair are hidden, and the single
            // temperature and its container are shown, with the unit letter following
            // isFahrenheit.
            tvItemDay.setVisibility(View.GONE);
            llItemTemperature.setVisibility(View.VISIBLE);
            tvItemTemperature.setVisibility(View.VISIBLE);
            llItemMinMaxTemperature.setVisibility(View.GONE);

            tvItemApparentTemperature.setText(AppUtils.formatApparentTemperature(dataHour.getApparentTemperature()));
            tvItemDewPoint.setText(AppUtils.formatDewPoint(dataHour.getDewPoint()));
            tvItemTemperature.setText(AppUtils.formatTemperature(dataHour.getTemperature()));
            if (AppSettings.getInstance().isFahrenheit()) {
                tvItemTemperatureUnit.setText("F");
            } else {
                tvItemTemperatureUnit.setText("C");
            }
            tvItemPrecipitation.setText(AppUtils.formatPrecipitation(context, dataHour.getPrecipIntensity(), decimalFormat));
            tvItemPressure.setText(AppUtils.formatPressure(context, dataHour.getPressure()));
            tvItemWindSpeed.setText(AppUtils.formatWindSpeed(context, dataHour.getWindSpeed()));

            String uv = String.valueOf((int) dataHour.getUvIndex()) + " (" + AppUtils.formatUvIndex(context, dataHour.getUvIndex()) + ")";
            tvItemUvIndex.setText(uv);
            // The time uses HH:mm or hh:mm a according to the clock setting, turning the hour's
            // seconds timestamp into milliseconds.
            if(!AppSettings.getInstance().is12HourFormat()) {
                tvItemTime.setText(DateFormatter.formatTimeWithPattern(dataHour.getTime() * 1000L, offset, "HH:mm"));
            }else{
                tvItemTime.setText(DateFormatter.formatTimeWithPattern(dataHour.getTime() * 1000L, offset, "hh:mm a"));
            }
            tvItemSummary.setText(AppUtils.translateSummary(dataHour.getSummary(), context));

            // The date line uses DateFormatter.formatDate with the same offset, where the day
            // branch uses AppUtils.formatDayDate.
            tvItemDate.setText(DateFormatter.formatDate(context, dataHour.getTime() * 1000L, offset));

            tvItemCloudCover.setText(String.valueOf(Math.round(dataHour.getCloudCover() * 100.0)) + " %");

            tvItemHumidity.setText(String.valueOf(Math.round(dataHour.getHumidity() * 100.0)) + " %");

            tvItemWindDirection.setText(AppUtils.getWindDirection(dataHour.getWindBearing(), context));

            // The caller's moonPhase value is shown for hours, in place of a value from the hour
            // itself.
            tvItemMoonPhase.setText(AppUtils.getMoonPhaseName(moonPhase, context));

            String precipType = AppUtils.getPrecipTypeText(context, dataHour.getPrecipType());
            String chanceOfRain = "(" + precipType + ")" + AppUtils.formatPercent(dataHour.getPrecipProbability());
            tvItemChanceOfRain.setText(chanceOfRain.trim());
            tvItemOzone.setText(dataHour.getOzone() + " " + context.getString(R.string.unit_dobson));
            res = AppUtils.getIconResId(dataHour.getIcon(), dataHour.getSummary());

        }

        // Set after both branches so the fallback icon applies when neither model was given.
        ivItemWeather.setImageResource(res);

        // The cached card is detached from any earlier dialog; no try surrounds this part or the
        // display below, so exceptions here reach the caller.
        if (itemView.getParent() != null) {
            ((ViewGroup) itemView.getParent()).removeAllViews();
        }
        // A new Dialog is made per call, with the title feature removed before the shared card is
        // set as content.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(itemView);
        dialog.show();
        // full width, centered
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Only width, height and gravity are changed from the copied window attributes, giving a
        // full-width, content-height, centred card.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // The listener is replaced on each call so it dismisses this call's dialog; only an
        // exception from dismiss is caught and logged.
        itemCloseView.setOnClickListener(view -> {
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                CrashLogger.logException(ex);
            }
        });
    }
}
