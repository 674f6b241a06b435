// Stand-in for Facebook Audience Network's interstitial ad: only the type Principal holds a field of.
package com.facebook.ads;

public final class InterstitialAd {
}
