/*
 * One static InterstitialAd slot shared process-wide, null until some code assigns it.
 */
package com.daldera.weatherradarmaps.utils;

import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    public static InterstitialAd rewardedAd;
}
