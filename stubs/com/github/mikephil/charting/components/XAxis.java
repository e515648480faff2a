// Stands in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Label rotation; the stand-in chart draws no labels. */
    public void b(float angle) {
    }
}
