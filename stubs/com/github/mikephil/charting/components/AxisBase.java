// Stands in for MPAndroidChart's AxisBase.
package com.github.mikephil.charting.components;

/** The stand-in chart draws no axis or grid lines, so a(grid) and b(axis line) do nothing. */
public abstract class AxisBase extends ComponentBase {
    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }
}
