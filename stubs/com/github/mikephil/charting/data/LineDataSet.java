// Stands in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries = new ArrayList<>();
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    /**
     * Prints the raw float, where MPAndroidChart's default formatter rounds to a few decimals.
     */
    private IValueFormatter valueFormatter = (value, entry, index) -> String.valueOf(value);

    public LineDataSet(List<Entry> entries, String label) {
        // Copies the entries and drops the label. MPAndroidChart keeps the caller's list itself,
        // so later edits to that list are seen there but not here.
        a(entries);
    }

    public void a(List<Entry> entries) {
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
    }

    /**
     * Ignored; MPAndroidChart toggles the point circles.
     */
    public void b(boolean drawCircles) { }
    public void c(boolean drawFilled) { this.drawFilled = drawFilled; }
    public void b(int color) { this.color = color; }
    public void c(float lineWidth) { this.lineWidth = lineWidth; }
    public void a(float valueTextSize) { this.valueTextSize = valueTextSize; }
    public void c(int valueTextColor) { this.valueTextColor = valueTextColor; }
    public void a(IValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }
    public void a(Drawable fillDrawable) { this.fillDrawable = fillDrawable; }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public Drawable getFillDrawable() { return fillDrawable; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public float getValueTextSize() { return valueTextSize; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
}
