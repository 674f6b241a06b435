// Stand-in for Google Mobile Ads' interstitial ad. No ad is ever served: a load reports no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * load answers the callback with a failure, later, on the main looper. Showing reports that
 * nothing could be shown.
 */
public abstract class InterstitialAd {
    public C1.n_2 contentCallback;

    public static void load(Context context, String adUnitId, C1.i request, X1.d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new C1.o_2()));
    }

    public void setFullScreenContentCallback(C1.n_2 callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) contentCallback.b();
    }
}
