package app.remote;

/**
 * Drops the manager's ad when shown content ends. a() reports the shared reward flag; b() always
 * reports false.
 */
public final class RewardAdCallback extends C1.n_2 {
    public final RewardedAdManager manager;
    public final TermsCallback callback;
    public final boolean[] rewarded;

    public RewardAdCallback(RewardedAdManager manager, TermsCallback callback, boolean[] rewarded) {
        this.manager = manager;
        this.callback = callback;
        this.rewarded = rewarded;
    }

    @Override
    public void a() {
        manager.rewardedAd = null;
        callback.finishLoading(rewarded[0]);
    }

    @Override
    public void b() {
        manager.rewardedAd = null;
        callback.finishLoading(false);
    }
}
