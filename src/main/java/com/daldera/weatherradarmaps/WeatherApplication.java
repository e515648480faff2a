/*
 * Creates the AppSettings singleton at process start, before any screen calls
 * AppSettings.getInstance().
 */
package com.daldera.weatherradarmaps;

import android.app.Application;

import com.daldera.weatherradarmaps.data.AppSettings;

public class WeatherApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);
    }
}
