// Stands in for MPAndroidChart's Legend (the stand-in chart never draws a legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
