/*
 * Converts dp to pixels and resolves color resources across API levels.
 */
package com.daldera.weatherradarmaps.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public class ColorUtils {
    public static int dpToPx(int dp) {
        // Uses the system display density: 8 dp at density 2.5 gives 20 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorRes) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }
}
