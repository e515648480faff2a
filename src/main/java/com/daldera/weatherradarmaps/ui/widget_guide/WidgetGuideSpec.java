/*
 * Plain holder pairing a type id and label with a count.
 */
package com.daldera.weatherradarmaps.ui.widget_guide;

class WidgetGuideSpec {
    int typeId, count;
    String label;

    WidgetGuideSpec(int typeId, String label, int count) {
        this.typeId = typeId;
        this.count = count;
        this.label = label;
    }
}
