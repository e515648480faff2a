/*
 * Reads the page count and the current page from the pager at every draw, so only invalidate is
 * needed when either changes; b(int) and the colour setters do exactly that.
 */
package com.daldera.weatherradarmaps.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per page of a ViewPager: the current page's circle is filled, the others are outlined.
 */
public class CirclePageIndicatorLockScreen extends View implements ViewPager.f {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CirclePageIndicatorLockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The outline width, and the radius in onDraw, are in dp: at density 2 the stroke is 4 px.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.a(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a pager or an adapter nothing is drawn.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().b();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float step = radius * 3;
        // Centres the row of circles. With width 200, density 2 and three pages, radius 8 and step
        // 24 give x = 76, so the centres fall at 76, 100 and 124. If step*(count-1) exceeds the
        // width, x is negative and the outer circles are cut off.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(x + page * step, getHeight() / 2f, radius,
                    page == viewPager.getCurrentItem() ? fillPaint : strokePaint);
        }
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        invalidate();
    }

    @Override
    public void a(int state) {
    }
}
