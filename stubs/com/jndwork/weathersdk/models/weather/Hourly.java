// Stands in for the weather SDK's hourly forecast block (Dark Sky layout).
package com.jndwork.weathersdk.models.weather;

import java.util.List;

public class Hourly {
    private String summary;
    private String icon;
    private List<DataHour> data;

    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public List<DataHour> getData() { return data; }
    public void setData(List<DataHour> data) { this.data = data; }
}
