// Stands in for the weather SDK's daily forecast block.
package com.jndwork.weathersdk.models.weather;

import java.util.List;

public class Daily {
    private String summary;
    private List<DataDay> data;

    public String getSummary() { return summary; }
    public List<DataDay> getData() { return data; }
}
