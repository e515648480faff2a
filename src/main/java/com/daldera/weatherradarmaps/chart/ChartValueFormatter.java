/*
 * Labels chart values as whole degrees.
 */
package com.daldera.weatherradarmaps.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/** A chart value as a rounded temperature, e.g. "21°". */
public class ChartValueFormatter implements IValueFormatter {
    @Override
    public String a(float value, Entry entry, int dataSetIndex) {
        // Math.round rounds halves up, so 21.5 gives 22° and -0.5 gives 0°.
        return Math.round(value) + "\u00B0";
    }
}
