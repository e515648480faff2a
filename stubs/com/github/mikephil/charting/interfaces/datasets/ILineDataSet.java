// Stands in for MPAndroidChart's ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** Sizes are in dp. */
public interface ILineDataSet {
    List<Entry> getEntries();
    int getColor();
    float getLineWidth();
    boolean isDrawFilledEnabled();
    Drawable getFillDrawable();
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    float getValueTextSize();
    int getValueTextColor();
    IValueFormatter getValueFormatter();
}
