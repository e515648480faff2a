// Stands in for MPAndroidChart's AxisBase.
package com.github.mikephil.charting.components;

/** The stand-in chart draws no axis lines or grid lines, so their switches do nothing. */
public abstract class AxisBase extends ComponentBase {
    /** Draw grid lines. */
    public void a(boolean enabled) {
    }

    /** Draw the axis line. */
    public void b(boolean enabled) {
    }
}
