// Stands in for the weather SDK's hourly forecast block.
package com.jndwork.weathersdk.models.weather;

import java.util.List;

public class Hourly {
    private List<DataHour> data;

    public List<DataHour> getData() { return data; }
}
