// Stands in for the weather SDK's forecast of one hour.
package com.jndwork.weathersdk.models.weather;

public class DataHour extends DataPoint {
    private double temperature;
    private double apparentTemperature;

    public double getTemperature() { return temperature; }
    public void setTemperature(double temperature) { this.temperature = temperature; }
    public double getApparentTemperature() { return apparentTemperature; }
    public void setApparentTemperature(double apparentTemperature) { this.apparentTemperature = apparentTemperature; }
}
