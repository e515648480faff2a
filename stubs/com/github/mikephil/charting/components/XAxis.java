// Stands in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Label rotation. */
    public void b(float angle) {
    }
}
