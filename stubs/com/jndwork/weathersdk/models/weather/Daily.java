// Stands in for the weather SDK's daily forecast block (Dark Sky layout).
package com.jndwork.weathersdk.models.weather;

import java.util.List;

public class Daily {
    private String summary;
    private String icon;
    private List<DataDay> data;

    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public List<DataDay> getData() { return data; }
    public void setData(List<DataDay> data) { this.data = data; }
}
