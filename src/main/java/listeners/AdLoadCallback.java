package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Interstitial load of Principal: a loaded ad is kept and shown, and MainActivity opens when it
 * closes; a failed load opens MainActivity at once.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Principal activity;

    public AdLoadCallback(Principal activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        activity.interstitialLoader = interstitial;
        interstitial.setFullScreenContentCallback(new AdDismissCallback(activity));
        interstitial.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.openMainScreen();
    }
}
