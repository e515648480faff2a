// Stands in for MPAndroidChart's Description (the stand-in chart never draws a description).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
