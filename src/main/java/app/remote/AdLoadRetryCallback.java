/*
 * Receives the outcome of a rewarded ad load and writes it straight into the public fields of its
 * RewardedAdManager. On success it stores the ad, clears the loading flag and the retry count, and
 * passes the ad to showAd if a caller is waiting with a live activity. On failure it answers a
 * waiting caller with false, or with nobody waiting it posts a delayed task on the manager's
 * main-thread handler.
 */
package app.remote;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import dispatch.DispatchRunnable;

public final class AdLoadRetryCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public AdLoadRetryCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd rewarded) {
        manager.rewardedAd = rewarded;
        manager.loading = false;
        manager.retryCount = 0;
        // Waiting state is cleared before showAd runs, so a later load cannot show the ad to the
        // same caller again. If the activity is finishing or collected, the callback is dropped
        // without being called.
        if (manager.pendingCallback != null && manager.activityRef != null) {
            Activity a = (Activity) manager.activityRef.get();
            if (a != null && !a.isFinishing()) {
                if (manager.timeoutTask != null) {
                    manager.handler.removeCallbacks(manager.timeoutTask);
                    manager.timeoutTask = null;
                }
                TermsCallback cb = manager.pendingCallback;
                manager.pendingCallback = null;
                manager.activityRef = null;
                manager.timeoutTask = null;
                manager.showAd(a, cb);
            } else {
                manager.pendingCallback = null;
                manager.activityRef = null;
                manager.timeoutTask = null;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        RewardedAdManager m = manager;
        Handler mainHandler = m.handler;
        m.rewardedAd = null;
        m.loading = false;
        m.retryCount++;
        if (m.pendingCallback != null) {
            if (m.timeoutTask != null) {
                mainHandler.removeCallbacks(m.timeoutTask);
                m.timeoutTask = null;
            }
            TermsCallback cb = m.pendingCallback;
            m.pendingCallback = null;
            m.activityRef = null;
            m.timeoutTask = null;
            cb.finishLoading(false);
            return;
        }
        // retry with exponential backoff, capped at one minute
        if (m.retryCount <= 5) {
            // retryCount was already raised, so the first failure waits 4000 ms, then 8000, 16000
            // and 32000. The fifth computes 64000, which is capped to 60000, and a sixth failure
            // in a row posts nothing.
            long retryDelay = Math.min(60000L, (1L << m.retryCount) * 2000L);
            mainHandler.postDelayed(new DispatchRunnable(this, 19), retryDelay);
        }
    }
}
