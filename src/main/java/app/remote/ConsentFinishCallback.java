/*
 * Runs when the consent form is dismissed, whatever error it reports. It reads the status from the
 * activity's ConsentInformation and stores the personalised-ads choice. It then opens MainActivity
 * and finishes the consent screen.
 */
package app.remote;

import android.content.Intent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

public final class ConsentFinishCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentActivity activity;

    public ConsentFinishCallback(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentActivity activity = this.activity;
        // The status is read at dismissal, so it reflects what was chosen in the form that just
        // closed.
        int consentStatus = activity.consentInfo.getConsentStatus();
        // Only OBTAINED is saved as true; every other status, including an unknown one, saves
        // false.
        boolean personalizedAdsConsent = consentStatus == ConsentInformation.ConsentStatus.OBTAINED;
        activity.saveConsent(personalizedAdsConsent);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
