/*
 * Creates InterstitialAd objects, each handed a fresh AdRequest from buildRequest before it is
 * returned.
 */
package com.daldera.weatherradarmaps.utils.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdLoader {
    /** A new ad that starts loading at once. */
    public static InterstitialAd create(Context context) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.a(buildRequest(context));
        return ad;
    }

    public static AdRequest buildRequest(Context context) {
        // A new, plain AdRequest on every call; nothing is reused between ads.
        return new AdRequest();
    }
}
