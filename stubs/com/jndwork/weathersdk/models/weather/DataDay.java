// Stands in for the weather SDK's forecast of one day.
package com.jndwork.weathersdk.models.weather;

public class DataDay extends DataPoint {
    private long sunriseTime;
    private long sunsetTime;
    private double moonPhase;
    private double temperatureMax;
    private double temperatureMin;
    private double apparentTemperatureMax;
    private double apparentTemperatureMin;

    public long getSunriseTime() { return sunriseTime; }
    public void setSunriseTime(long sunriseTime) { this.sunriseTime = sunriseTime; }
    public long getSunsetTime() { return sunsetTime; }
    public void setSunsetTime(long sunsetTime) { this.sunsetTime = sunsetTime; }
    public double getMoonPhase() { return moonPhase; }
    public void setMoonPhase(double moonPhase) { this.moonPhase = moonPhase; }
    public double getTemperatureMax() { return temperatureMax; }
    public void setTemperatureMax(double temperatureMax) { this.temperatureMax = temperatureMax; }
    public double getTemperatureMin() { return temperatureMin; }
    public void setTemperatureMin(double temperatureMin) { this.temperatureMin = temperatureMin; }
    public double getApparentTemperatureMax() { return apparentTemperatureMax; }
    public void setApparentTemperatureMax(double apparentTemperatureMax) { this.apparentTemperatureMax = apparentTemperatureMax; }
    public double getApparentTemperatureMin() { return apparentTemperatureMin; }
    public void setApparentTemperatureMin(double apparentTemperatureMin) { this.apparentTemperatureMin = apparentTemperatureMin; }
}
