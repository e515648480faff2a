// Stands in for Google Mobile Ads' InterstitialAd, with no ad network: a load reports loaded, a show reports closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Handler handler;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** Loaded? */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which then closes. */
    public void b() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                // Reports the close before b() returns, where a real interstitial closes only once
                // the user dismisses it.
                listener.c();
            }
        }
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }
}
