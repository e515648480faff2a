// Stands in for MPAndroidChart's LineChart: a View that draws each data set over the left axis' range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws no axes, grid, circles, description or legend and takes no gestures. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }

    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** The data changed. */
    public void h() {
        // This only redraws. onDraw reads the x range that LineData cached at its last b(), so
        // call b() after changing entries. MPAndroidChart's notifyDataSetChanged also recomputes
        // the axes, legend and offsets.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        // Plots into a fixed 10 dp inset on every side, where MPAndroidChart sizes its offsets for
        // the axis labels and the legend.
        float dp = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 10 * dp;
        float top = getPaddingTop() + 10 * dp;
        float right = getWidth() - getPaddingRight() - 10 * dp;
        float bottom = getHeight() - getPaddingBottom() - 10 * dp;
        float yMin = axisLeft.getAxisMinimum();
        float xRange = data.getXMax() - data.getXMin();
        for (int i = 0; i < data.d(); i++) {
            ILineDataSet set = data.a(i);
            List<Entry> entries = set.getEntries();
            int n = entries.size();
            float[] xs = new float[n];
            float[] ys = new float[n];
            Path line = new Path();
            for (int j = 0; j < n; j++) {
                Entry e = entries.get(j);
                xs[j] = xRange > 0 ? left + (e.getX() - data.getXMin()) / xRange * (right - left) : (left + right) / 2;
                ys[j] = bottom - (e.getY() - yMin) / (axisLeft.getAxisMaximum() - yMin) * (bottom - top);
                if (j == 0) {
                    line.moveTo(xs[j], ys[j]);
                } else {
                    line.lineTo(xs[j], ys[j]);
                }
            }
            // A fill appears only when a drawable is set, unlike MPAndroidChart, which falls back
            // to the set's fill color.
            if (n > 0 && set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(xs[n - 1], bottom);
                fill.lineTo(xs[0], bottom);
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * dp);
            paint.setColor(set.getValueTextColor());
            for (int j = 0; set.isDrawValuesEnabled() && j < n; j++) {
                Entry e = entries.get(j);
                canvas.drawText(set.getValueFormatter().a(e.getY(), e, i), xs[j], ys[j] - 7 * dp, paint);
            }
        }
    }
}
