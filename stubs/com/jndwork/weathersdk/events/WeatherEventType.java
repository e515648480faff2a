// Stands in for the weather SDK's weather event kinds.
package com.jndwork.weathersdk.events;

public enum WeatherEventType {
    HOME_SCREEN_READY
}
