package app.remote;

import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

/**
 * Runs when the consent step finishes. It records the result, opens MainActivity, and closes the
 * consent screen.
 */
public final class ConsentFinishCallback implements m3.b_2 {
    public final ConsentActivity activity;

    public ConsentFinishCallback(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        ConsentActivity activity = this.activity;
        int consentStatus = activity.consentInfo.getConsentStatus();
        // Only status 3 is saved as true; every other status, including an unknown one, saves
        // false.
        boolean personalizedAdsConsent = consentStatus == 3;
        activity.saveConsent(personalizedAdsConsent);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
