/*
 * Immutable value object: the final fields are set once by the constructor and read directly, with
 * no getters.
 */
package com.daldera.weatherradarmaps.models;

/** One day of the week's bar chart: its label and rounded max and min in the chosen unit. */
public class BarChartItem {
    public final String label;
    public final int max;
    public final int min;

    public BarChartItem(String label, int max, int min) {
        this.label = label;
        this.max = max;
        this.min = min;
    }
}
