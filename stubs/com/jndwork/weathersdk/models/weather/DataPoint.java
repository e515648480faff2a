// Stands in for the weather SDK's common forecast fields (Dark Sky names: F, mph, hPa, in/h, seconds, fractions 0..1).
package com.jndwork.weathersdk.models.weather;

public class DataPoint {
    private long time;
    private String summary;
    private String icon;
    private double precipIntensity;
    private double precipProbability;
    private String precipType;
    private double dewPoint;
    private double humidity;
    private double pressure;
    private double windSpeed;
    private double windBearing;
    private double cloudCover;
    private double uvIndex;
    private double ozone;

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getSummary() { return summary; }
    public String getIcon() { return icon; }
    public double getPrecipIntensity() { return precipIntensity; }
    public double getPrecipProbability() { return precipProbability; }
    public String getPrecipType() { return precipType; }
    public double getDewPoint() { return dewPoint; }
    public double getHumidity() { return humidity; }
    public double getPressure() { return pressure; }
    public double getWindSpeed() { return windSpeed; }
    public double getWindBearing() { return windBearing; }
    public double getCloudCover() { return cloudCover; }
    public double getUvIndex() { return uvIndex; }
    public double getOzone() { return ozone; }
}
