// Stands in for the weather SDK's forecast of one hour.
package com.jndwork.weathersdk.models.weather;

public class DataHour extends DataPoint {
    private double temperature;
    private double apparentTemperature;

    public double getTemperature() { return temperature; }
    public double getApparentTemperature() { return apparentTemperature; }
}
