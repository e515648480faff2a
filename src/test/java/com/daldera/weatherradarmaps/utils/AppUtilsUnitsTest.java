/*
 * Checks AppUtils' unit formatting once the Fahrenheit setting is off, and the name lookups for UV
 * index, moon phase and wind bearing on both sides of each band edge. The inputs are imperial
 * values, so each expected string is a worked conversion.
 */
package com.daldera.weatherradarmaps.utils;

import static org.junit.Assert.*;

import android.content.Context;

import com.daldera.weatherradarmaps.TestApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.util.function.DoubleFunction;

public class AppUtilsUnitsTest extends TestApp {
    /**
     * Robolectric's application supplies the string resources that the formatters and name lookups
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void celsiusSettingSwitchesToMetricUnits() {
        // With Fahrenheit off, 32 °F gives (32 − 32) × 5/9 = 0, 212 °F gives 100 °C, 10 mph ×
        // 1.609 ≈ 16 km/h and 0.1 in/h × 25.4 = 2.54 mm/h, while the pressure only loses its
        // fraction; formatTemperature adds no unit, but the dew point adds °C.
        settings().setFahrenheit(false);
        assertEquals("0", AppUtils.formatTemperature(32));
        assertEquals("100\u00B0C", AppUtils.formatDewPoint(212));
        assertEquals("16 km/h", AppUtils.formatWindSpeed(context, 10));
        assertEquals("1013 hPa", AppUtils.formatPressure(context, 1013.25));
        assertEquals("2.54 mm/h", AppUtils.formatPrecipitation(context, 0.1, new DecimalFormat("#0.##")));
    }

    /**
     * Pairs each value with the name at the same index and puts the input in the failure message;
     * names needs at least as many entries as values.
     */
    private static void assertNames(DoubleFunction<String> name, double[] values, String... names) {
        for (int k = 0; k < values.length; k++) {
            assertEquals("at " + values[k], names[k], name.apply(values[k]));
        }
    }

    @Test
    public void uvBandsMoonPhasesAndCompassPointsChangeAtTheirEdges() {
        // The UV bands start at 3, 6, 8 and 11, and each edge value already belongs to the higher
        // band.
        assertNames(uv -> AppUtils.formatUvIndex(context, uv), new double[] {2.99, 3, 5.99, 6, 7.99, 8, 10.99, 11},
                "Low", "Moderate", "Moderate", "High", "High", "Very high", "Very high", "Extreme");
        // New moon wraps around the cycle: it holds below a point between 0.0624 and 0.0626 and
        // again from 0.9375, so the phase runs from 0 to 1.
        assertNames(phase -> AppUtils.getMoonPhaseName(phase, context), new double[] {0.0624, 0.0626, 0.5, 0.9374, 0.9375},
                "New moon", "Waxing crescent", "Full moon", "Waning crescent", "New moon");
        // Sixteen compass points of 22.5° each: N spans from 348.75 round to just under 11.25,
        // half a point either side of 0.
        assertNames(bearing -> AppUtils.getWindDirection(bearing, context), new double[] {11.24, 11.25, 90, 348.74, 348.75},
                "N", "NNE", "E", "NNW", "N");
    }
}
