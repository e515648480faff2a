/*
 * Turns raw forecast numbers into display text and icons. It checks AppSettings.isFahrenheit on
 * every call, so a settings change applies to the next format without any reset. Labels for wind,
 * UV and moon phase come from fixed tables or string arrays indexed by a computed band. It also
 * holds small null and empty checks, the zone offset used by the hourly strip, the rate link and
 * the home screen widget refresh, which covers every widget provider in this app's package.
 */
package com.daldera.weatherradarmaps.utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daldera.weatherradarmaps.data.AppSettings;
import com.daldera.weatherradarmaps.utils.links.StoreLinks;
import com.weather.strom.radar.tracker.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Weather values as shown: forecasts come in F, mph, hPa and in/h; Celsius shows C, km/h, hPa, mm/h. */
public class AppUtils {
    /**
     * Sixteen points, 22.5 degrees apart, starting at north and going clockwise.
     */
    private static final String[] COMPASS = "N NNE NE ENE E ESE SE SSE S SSW SW WSW W WNW NW NNW".split(" ");
    private static final int[] MOON_ICONS = {R.drawable.ic_moon_0, R.drawable.ic_moon_1, R.drawable.ic_moon_2,
            R.drawable.ic_moon_3, R.drawable.ic_moon_4, R.drawable.ic_moon_5, R.drawable.ic_moon_6, R.drawable.ic_moon_7};

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean hasText(TextView view) {
        return view != null && view.getText() != null && view.getText().length() > 0;
    }

    private static boolean fahrenheit() {
        return AppSettings.getInstance().isFahrenheit();
    }

    public static double toCelsius(double f) {
        return (f - 32) * 5 / 9;
    }

    public static String formatTemperature(double fahrenheit) {
        // Rounded to a whole degree: 33 F shows "33", or in Celsius 0.56 rounds to "1".
        return String.valueOf(Math.round(fahrenheit() ? fahrenheit : toCelsius(fahrenheit)));
    }

    public static String formatDewPoint(double fahrenheit) {
        return formatTemperature(fahrenheit) + (fahrenheit() ? "\u00B0F" : "\u00B0C");
    }

    public static String formatApparentTemperature(double fahrenheit) {
        return formatDewPoint(fahrenheit);
    }

    public static String formatPercent(double fraction) {
        // Takes a fraction, not a percent: 0.35 gives "35%".
        return Math.round(fraction * 100) + "%";
    }

    public static String getPrecipTypeText(Context context, String type) {
        // Anything but "snow" or "sleet", null included, is shown as rain.
        int res = "snow".equals(type) ? R.string.precip_snow
                : "sleet".equals(type) ? R.string.precip_sleet : R.string.precip_rain;
        return context.getString(res);
    }

    public static String formatWindSpeed(Context context, double mph) {
        // Example: 10 mph gives 10 with the mph unit, or 16.09 rounded to 16 with the km/h unit.
        return fahrenheit() ? Math.round(mph) + " " + context.getString(R.string.unit_mph)
                : Math.round(mph * 1.609344) + " " + context.getString(R.string.unit_kmh);
    }

    public static String getWindDirection(double bearing, Context context) {
        // Folds any bearing, negative or above 360, into 0..360: -10 becomes 350.
        double degrees = (bearing % 360 + 360) % 360;
        // Rounds to the nearest point, and % 16 sends values near 360 back to N: 350 / 22.5 = 15.6
        // rounds to 16, which is index 0.
        return COMPASS[(int) Math.round(degrees / 22.5) % 16];
    }

    public static String formatPressure(Context context, double hPa) {
        // Locale.US keeps a dot as the decimal separator; 1013.25 hPa gives "29.92 " plus the inHg
        // unit, or 1013 with the hPa unit.
        return fahrenheit() ? String.format(Locale.US, "%.2f ", hPa * 0.0295299830714) + context.getString(R.string.unit_inhg)
                : Math.round(hPa) + " " + context.getString(R.string.unit_hpa);
    }

    public static String formatPrecipitation(Context context, double inchesPerHour, DecimalFormat fmt) {
        // The caller's DecimalFormat sets the precision: 0.1 in/h is formatted as 0.1, or as 2.54
        // in mm/h.
        return fahrenheit() ? fmt.format(inchesPerHour) + " " + context.getString(R.string.unit_in_h)
                : fmt.format(inchesPerHour * 25.4) + " " + context.getString(R.string.unit_mm_h);
    }

    public static String formatUvIndex(Context context, double uvIndex) {
        // Bands: under 3 is 0, under 6 is 1, under 8 is 2, under 11 is 3, and anything higher is
        // 4, so uv_levels needs five entries; 7.9 gives band 2.
        int band = uvIndex < 3 ? 0 : uvIndex < 6 ? 1 : uvIndex < 8 ? 2 : uvIndex < 11 ? 3 : 4;
        return context.getResources().getStringArray(R.array.uv_levels)[band];
    }

    /** Phase 0..1 (0 new, 0.5 full) to one of 8 phases. */
    private static int moonIndex(double phase) {
        // The wrap-around keeps results in 0..7: 0.95 rounds to 8 and wraps to 0 (new), 0.5 gives
        // 4, and -0.1 gives -1, then 7.
        return ((int) Math.round(phase * 8) % 8 + 8) % 8;
    }

    public static String getMoonPhaseName(double phase, Context context) {
        return context.getResources().getStringArray(R.array.moon_phases)[moonIndex(phase)];
    }

    public static int getMoonPhaseIcon(double phase) {
        return MOON_ICONS[moonIndex(phase)];
    }

    public static int getIconResId(String icon, String summary) {
        // Null maps to the empty string, so the switch never throws and falls to the default icon.
        switch (icon == null ? "" : icon) {
            case "clear-day": return R.drawable.ic_clear_day;
            case "clear-night": return R.drawable.ic_clear_night;
            case "rain": return R.drawable.ic_rain;
            case "snow": return R.drawable.ic_snow;
            case "sleet": return R.drawable.ic_sleet;
            case "wind": return R.drawable.ic_wind;
            case "fog": return R.drawable.ic_fog;
            case "cloudy": return R.drawable.ic_cloudy;
            case "partly-cloudy-day": return R.drawable.ic_partly_cloudy_day;
            case "partly-cloudy-night": return R.drawable.ic_partly_cloudy_night;
            default: return R.drawable.ic_cloudy_max;
        }
    }

    /** The app ships English only, so the forecast's own text is shown. */
    public static String translateSummary(String summary, Context context) {
        return summary == null ? "" : summary;
    }

    public static String formatDayDate(long timeSeconds, String timezone, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d", Locale.US);
        // Without a zone the formatter keeps the device's default zone; Locale.US keeps day and
        // month names in English.
        if (timezone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        return format.format(new Date(timeSeconds * 1000L));
    }

    /** In ms; 0 for null or an unknown zone. */
    public static int getTimezoneOffset(String timezoneId) {
        // The offset is the one in force at the current instant, not at the forecast's times, so
        // every hour gets the same shift.
        return timezoneId == null ? 0 : TimeZone.getTimeZone(timezoneId).getOffset(System.currentTimeMillis());
    }

    public static void rateApp(Context context) {
        StoreLinks.openStore(context, "details?id=" + context.getPackageName());
    }

    private static List<ComponentName> ownProviders(Context context, AppWidgetManager manager) {
        List<ComponentName> providers = new ArrayList<>();
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                if (context.getPackageName().equals(info.provider.getPackageName())) {
                    providers.add(info.provider);
                }
            }
        }
        return providers;
    }

    public static void updateAppWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (ComponentName provider : ownProviders(context, manager)) {
            // One update broadcast per provider, aimed at that provider and carrying all its
            // current widget ids.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(provider)));
        }
    }

    public static boolean hasActiveWidgets(Context context) {
        // A null context gives a null manager and an empty provider list, so the method returns
        // false.
        AppWidgetManager manager = context == null ? null : AppWidgetManager.getInstance(context);
        for (ComponentName provider : ownProviders(context, manager)) {
            if (manager.getAppWidgetIds(provider).length > 0) {
                return true;
            }
        }
        return false;
    }
}
