// Stand-in for Google Mobile Ads' banner listener, the base an app's banner listener extends.
package com.google.android.gms.ads;

/**
 * Hears the outcome of AdView.loadAd; here that is always a failure (no fill).
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
