package listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Interstitial load of Principal: a loaded ad is kept and shown, and MainActivity opens when it
 * closes; a failed load opens MainActivity at once.
 */
public final class AdLoadCallback extends X1.d_2 {
    public final Principal activity;

    public AdLoadCallback(Principal activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        InterstitialAd interstitial = (InterstitialAd) ad;
        activity.interstitialLoader = interstitial;
        interstitial.setFullScreenContentCallback(new AdDismissCallback(activity));
        interstitial.show(activity);
    }

    @Override
    public void onAdFailedToLoad(C1.o_2 error) {
        activity.openMainScreen();
    }
}
