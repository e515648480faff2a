// Stands in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

/** Minimum and maximum are NaN until set; the chart then uses the data's range. */
public class YAxis extends AxisBase {
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void a(float min) { axisMinimum = min; }
    public void b(float max) { axisMaximum = max; }
    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
}
