// Stand-in for Google Mobile Ads' load error: the one failure here, no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
