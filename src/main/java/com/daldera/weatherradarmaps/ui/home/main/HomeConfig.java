/*
 * Two global mutable flags, both false until some code sets them.
 */
package com.daldera.weatherradarmaps.ui.home.main;

public class HomeConfig {
    public static boolean hideRate = false;
    public static boolean isPurchased = false;
}
