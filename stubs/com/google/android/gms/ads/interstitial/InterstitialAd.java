// Stand-in for Google Mobile Ads' interstitial ad. No ad is ever served: a load reports no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * load answers the callback with a failure, later, on the main looper. Showing reports that
 * nothing could be shown.
 */
public abstract class InterstitialAd {
    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) contentCallback.onAdFailedToShowFullScreenContent(new AdError());
    }
}
