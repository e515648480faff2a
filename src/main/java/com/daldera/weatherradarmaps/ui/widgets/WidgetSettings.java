/*
 * Keeps the widget opacity as a float under "opacity" in the private widget_settings preferences,
 * reading 1.0 when nothing is stored.
 */
package com.daldera.weatherradarmaps.ui.widgets;

import android.content.Context;
import android.content.SharedPreferences;

/** Widget look, kept in its own SharedPreferences file. */
public class WidgetSettings {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("widget_settings", Context.MODE_PRIVATE);
    }

    public static float getOpacity(Context context) {
        return prefs(context).getFloat("opacity", 1.0f);
    }

    public static void setOpacity(Context context, float opacity) {
        // apply() writes in the background; the value is stored as given, without clamping.
        prefs(context).edit().putFloat("opacity", opacity).apply();
    }
}
