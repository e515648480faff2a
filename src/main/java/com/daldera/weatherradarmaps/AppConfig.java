package com.daldera.weatherradarmaps;

/** Build flags and fixed addresses. */
public class AppConfig {
    public static boolean alternateMode = false, isFreeVersion = false, isLiteVersion = false, rewardAdEnabled = true;
    /** Radar page of a location: String.format(Locale.US, RADAR_URL, latitude, longitude). */
    public static final String RADAR_URL = "https://embed.windy.com/embed2.html?lat=%.4f&lon=%.4f&zoom=7&overlay=radar";
}
