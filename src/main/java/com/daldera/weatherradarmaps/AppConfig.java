/*
 * Global mutable flags, plus radarUrl, which writes a location's latitude and longitude into
 * RADAR_URL.
 */
package com.daldera.weatherradarmaps;

import com.jndwork.weathersdk.models.Address;

import java.util.Locale;

/** Build flags and fixed addresses. */
public class AppConfig {
    public static boolean alternateMode = false, isFreeVersion = false, isLiteVersion = false, rewardAdEnabled = true;
    public static final String RADAR_URL = "https://embed.windy.com/embed2.html?lat=%.4f&lon=%.4f&zoom=7&overlay=radar";

    public static String radarUrl(Address address) {
        // Locale.US keeps a decimal point in each coordinate, so 12.5 becomes 12.5000 under every
        // device locale.
        return String.format(Locale.US, RADAR_URL, address.getLatitude(), address.getLongitude());
    }
}
