// Stands in for MPAndroidChart's IValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    /**
     * Lacks the ViewPortHandler argument that MPAndroidChart's getFormattedValue takes.
     */
    String a(float value, Entry entry, int dataSetIndex);
}
