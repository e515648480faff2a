// Stands in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad closed. */
    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
