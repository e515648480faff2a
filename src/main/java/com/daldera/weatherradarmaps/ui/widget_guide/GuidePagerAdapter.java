/*
 * Turns each GuideStep into a PagerWidgetGuideItem page for its position; b reports the list's
 * current size, and the list is held by reference, not copied.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.s;

import java.util.List;

public class GuidePagerAdapter extends s {

    private List<GuideStep> steps;

    GuidePagerAdapter(n fm, List<GuideStep> steps) {
        super(fm);
        this.steps = steps;
    }

    @Override
    public i a(int position) {
        return PagerWidgetGuideItem.newInstance(steps.get(position));
    }

    @Override
    public int b() {
        return steps.size();
    }

}
