/*
 * Process-wide singleton that holds at most one loaded rewarded ad, plus the state of a caller
 * waiting for one. load starts a request only when contextRef still yields a Context and no load
 * is running. AdLoadRetryCallback then fills rewardedAd and clears loading, and it may call showAd
 * for a waiting caller. showAd attaches a RewardAdCallback that clears the ad when its content
 * ends.
 */
package app.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.lang.ref.WeakReference;

import callbacks.ResultCallback;
import util.IndexedRunnable;

public final class RewardedAdManager {
    public static volatile RewardedAdManager instance;
    public RewardedAd rewardedAd;
    public WeakReference contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean initialized = false;
    public boolean loading = false;
    public int retryCount = 0;
    public WeakReference activityRef;
    public TermsCallback pendingCallback;
    public IndexedRunnable timeoutTask;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create one instance.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void load() {
        Context c;
        WeakReference wR = contextRef;
        if (wR != null) {
            c = (Context) wR.get();
        } else {
            c = null;
        }
        // With no context set, or a load already in flight, this returns without any callback.
        if (c == null || loading) {
            return;
        }
        loading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = c.getString(R.string.rewarded_ad_unit_id);
        AdLoadRetryCallback retryCb = new AdLoadRetryCallback(this);
        RewardedAd.load(c, adUnitId, adRequest, retryCb);
    }

    public void showAd(Activity activity, TermsCallback callback) {
        if (rewardedAd == null) {
            callback.finishLoading(false);
            return;
        }
        // A one-element array, so that the show listener and the RewardAdCallback that reports it
        // on dismissal share one reward flag.
        boolean[] rewarded = {false};
        rewardedAd.setFullScreenContentCallback(new RewardAdCallback(this, callback, rewarded));
        rewardedAd.show(activity, new ResultCallback(rewarded, 11));
    }
}
