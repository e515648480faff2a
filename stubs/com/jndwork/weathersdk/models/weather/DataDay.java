// Stands in for the weather SDK's forecast of one day.
package com.jndwork.weathersdk.models.weather;

public class DataDay extends DataPoint {
    private long sunriseTime;
    private long sunsetTime;
    private double moonPhase;
    private double temperatureMax;
    private double temperatureMin;
    private double apparentTemperatureMax;

    public long getSunriseTime() { return sunriseTime; }
    public long getSunsetTime() { return sunsetTime; }
    public double getMoonPhase() { return moonPhase; }
    public double getTemperatureMax() { return temperatureMax; }
    public double getTemperatureMin() { return temperatureMin; }
    public double getApparentTemperatureMax() { return apparentTemperatureMax; }
}
