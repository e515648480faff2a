// Stands in for the weather SDK's weather event posted on EventBus.
package com.jndwork.weathersdk.events;

public class WeatherEvent {
    private final WeatherEventType type;

    public WeatherEvent(WeatherEventType type) {
        this.type = type;
    }

    public WeatherEventType getType() {
        return type;
    }
}
