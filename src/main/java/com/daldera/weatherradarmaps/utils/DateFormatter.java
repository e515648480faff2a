/*
 * Builds wall-clock text for a forecast zone by adding the offset to the instant and formatting it
 * in UTC with English names.
 */
package com.daldera.weatherradarmaps.utils;

import android.content.Context;

import com.daldera.weatherradarmaps.data.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats a moment shifted by a zone offset, read as UTC. */
public class DateFormatter {
    public static String formatTimeWithPattern(long millis, int offsetMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: 12:00 UTC with an offset of 3 600 000 ms and "HH:mm" prints "13:00".
        return format.format(new Date(millis + offsetMillis));
    }

    public static String formatDate(Context context, long millis, int offsetMillis) {
        // The full weekday name always precedes the date pattern from settings.
        return formatTimeWithPattern(millis, offsetMillis,
                "EEEE, " + AppSettings.getInstance().getDatePattern("MM/dd/yyyy"));
    }
}
