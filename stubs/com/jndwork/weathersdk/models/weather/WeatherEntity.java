// Stands in for the weather SDK's forecast of one place (Dark Sky layout).
package com.jndwork.weathersdk.models.weather;

public class WeatherEntity {
    private String timezone;
    private Currently currently;
    private Hourly hourly;
    private Daily daily;

    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public Currently getCurrently() { return currently; }
    public Hourly getHourly() { return hourly; }
    public void setHourly(Hourly hourly) { this.hourly = hourly; }
    public Daily getDaily() { return daily; }
}
