package listeners;

import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Full-screen callback of Principal's interstitial: closed or not shown, MainActivity opens.
 */
public final class AdDismissCallback extends C1.n_2 {
    public final Principal activity;

    public AdDismissCallback(Principal activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.openMainScreen();
    }

    @Override
    public void b() {
        activity.openMainScreen();
    }
}
