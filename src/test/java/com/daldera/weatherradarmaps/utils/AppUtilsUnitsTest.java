package com.daldera.weatherradarmaps.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.daldera.weatherradarmaps.data.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsUnitsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DecimalFormat twoPlaces = new DecimalFormat("#0.##");

    @Test
    public void unitsFollowTheTemperatureSetting() {
        assertEquals("50", AppUtils.formatTemperature(50));
        assertEquals("10 mph", AppUtils.formatWindSpeed(context, 10));
        assertEquals("29.92 inHg", AppUtils.formatPressure(context, 1013.25));
        assertEquals("0.1 in/h", AppUtils.formatPrecipitation(context, 0.1, twoPlaces));

        AppSettings.getInstance().setFahrenheit(false);
        assertEquals("0", AppUtils.formatTemperature(32));
        assertEquals("-40", AppUtils.formatTemperature(-40));
        assertEquals("100\u00B0C", AppUtils.formatDewPoint(212));
        assertEquals("16 km/h", AppUtils.formatWindSpeed(context, 10));
        assertEquals("1013 hPa", AppUtils.formatPressure(context, 1013.25));
        assertEquals("2.54 mm/h", AppUtils.formatPrecipitation(context, 0.1, twoPlaces));
    }

    @Test
    public void uvBandsChangeAtTheirEdges() {
        double[] uv = {2.99, 3, 5.99, 6, 7.99, 8, 10.99, 11};
        String[] bands = {"Low", "Moderate", "Moderate", "High", "High", "Very high", "Very high", "Extreme"};
        for (int k = 0; k < uv.length; k++) {
            assertEquals("uv " + uv[k], bands[k], AppUtils.formatUvIndex(context, uv[k]));
        }
    }

    @Test
    public void moonPhasesChangeHalfwayBetweenEighths() {
        double[] phase = {0, 0.0624, 0.0626, 0.5, 0.9374, 0.9375, 0.99};
        String[] names = {"New moon", "New moon", "Waxing crescent", "Full moon", "Waning crescent", "New moon", "New moon"};
        for (int k = 0; k < phase.length; k++) {
            assertEquals("phase " + phase[k], names[k], AppUtils.getMoonPhaseName(phase[k], context));
        }
    }

    @Test
    public void windBearingsMapToCompassPoints() {
        double[] bearing = {0, 11.24, 11.25, 90, 348.74, 348.75, 359};
        String[] points = {"N", "N", "NNE", "E", "NNW", "N", "N"};
        for (int k = 0; k < bearing.length; k++) {
            assertEquals("bearing " + bearing[k], points[k], AppUtils.getWindDirection(bearing[k], context));
        }
    }
}
