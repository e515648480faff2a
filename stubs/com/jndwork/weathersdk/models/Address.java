// Stands in for the weather SDK's saved location (a place and its last forecast).
package com.jndwork.weathersdk.models;

import com.jndwork.weathersdk.models.weather.WeatherEntity;

public class Address {
    private long id;
    private String name;
    private double latitude;
    private double longitude;
    private WeatherEntity weatherEntity;

    public Address() {
    }

    public Address(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public WeatherEntity getWeatherEntity() { return weatherEntity; }
    public void setWeatherEntity(WeatherEntity weatherEntity) { this.weatherEntity = weatherEntity; }
}
