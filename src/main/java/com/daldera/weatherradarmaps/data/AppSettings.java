/*
 * Wraps one private SharedPreferences file with typed getters and setters, one key per setting.
 * init must run before getInstance, which otherwise returns null, and WeatherApplication runs it
 * at start. Every setter writes with apply, so a later getter sees the new value at once while the
 * disk write finishes in the background.
 */
package com.daldera.weatherradarmaps.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's settings, kept in SharedPreferences; init(Context) once at start. */
public class AppSettings {
    /**
     * Null until init runs; a second init replaces it with a new wrapper over the same file.
     */
    private static AppSettings instance;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Storing the application context means the static instance never keeps an activity alive.
        instance = new AppSettings(context.getApplicationContext());
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * These two helpers serve only the boolean settings; the string and long settings call prefs
     * directly.
     */
    private boolean get(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isOngoingNotificationEnabled() { return get("ongoing_notification", false); }
    public void setOngoingNotificationEnabled(boolean on) { put("ongoing_notification", on); }

    public boolean isLockScreenEnabled() { return get("lock_screen", false); }
    public void setLockScreenEnabled(boolean on) { put("lock_screen", on); }

    public boolean isDailyNotificationEnabled() { return get("daily_notification", false); }
    public void setDailyNotificationEnabled(boolean on) { put("daily_notification", on); }

    public boolean isDarkBackground() { return get("dark_background", false); }
    public void setDarkBackground(boolean on) { put("dark_background", on); }

    public boolean isDailyWeatherNewsEnabled() { return get("daily_weather_news", false); }
    public void setDailyWeatherNewsEnabled(boolean on) { put("daily_weather_news", on); }

    public boolean is12HourFormat() { return get("12_hour", false); }
    public void set12HourFormat(boolean on) { put("12_hour", on); }

    /**
     * Unlike the other flags, Fahrenheit is on until the user chooses otherwise.
     */
    public boolean isFahrenheit() { return get("fahrenheit", true); }
    public void setFahrenheit(boolean on) { put("fahrenheit", on); }

    public boolean isWideLayout() { return get("wide_layout", false); }
    public void setWideLayout(boolean on) { put("wide_layout", on); }

    public boolean isAutoStartConfirmed() { return get("auto_start_confirmed", false); }
    public void setAutoStartConfirmed(boolean on) { put("auto_start_confirmed", on); }

    public boolean isAutoStartLater() { return get("auto_start_later", false); }
    public void setAutoStartLater(boolean on) { put("auto_start_later", on); }

    /**
     * defaultPattern is returned whenever no pattern has been saved.
     */
    public String getDatePattern(String defaultPattern) {
        return prefs.getString("date_pattern", defaultPattern);
    }

    public void setDatePattern(String pattern) {
        prefs.edit().putString("date_pattern", pattern).apply();
    }

    public long getSelectedAddressId() {
        // Returns 0 when nothing is saved; NavigationDrawerPresenter.getSelectedAddressId then
        // falls back to the first saved location.
        return prefs.getLong("selected_address_id", 0);
    }

    public void setSelectedAddressId(long id) {
        prefs.edit().putLong("selected_address_id", id).apply();
    }
}
