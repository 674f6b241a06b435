package app.remote;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the manager's ad when shown content ends. Dismissal reports the shared reward flag; a failure
 * to show always reports false.
 */
public final class RewardAdCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;
    public final TermsCallback callback;
    public final boolean[] rewarded;

    public RewardAdCallback(RewardedAdManager manager, TermsCallback callback, boolean[] rewarded) {
        this.manager = manager;
        this.callback = callback;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.rewardedAd = null;
        callback.finishLoading(rewarded[0]);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.rewardedAd = null;
        callback.finishLoading(false);
    }
}
