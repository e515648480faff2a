// Stands in for the weather SDK's current conditions.
package com.jndwork.weathersdk.models.weather;

public class Currently extends DataPoint {
    private double temperature;
    private double apparentTemperature;

    public double getTemperature() { return temperature; }
    public void setTemperature(double temperature) { this.temperature = temperature; }
    public double getApparentTemperature() { return apparentTemperature; }
}
