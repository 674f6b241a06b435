/*
 * Sends Principal on to the main screen once its interstitial is over, whether the user closed it
 * or it could not be shown at all.
 */
package listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Full-screen callback of Principal's interstitial: closed or not shown, MainActivity opens.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final Principal activity;

    public AdDismissCallback(Principal activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.openMainScreen();
    }

    /**
     * A show failure takes the same path as a dismissal, so the user still leaves Principal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        activity.openMainScreen();
    }
}
