// Stand-in for Google Mobile Ads' ad load callback, the base of the app's load callbacks.
package com.google.android.gms.ads;

/**
 * Hears the outcome of a load; here that is always onAdFailedToLoad (no fill).
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
