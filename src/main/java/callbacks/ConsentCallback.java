package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Consent callbacks of Principal, chosen by kind. 6 (on Principal): consent gathering has ended,
 * so ads load once they may be requested. 4 (on a kind 6): a failed update ends the gathering too.
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        Principal activity = (Principal) target;
        if (activity.consentHelper.consentInformation.canRequestAds()) {
            activity.loadAds();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((ConsentCallback) target).onConsentFormDismissed(error);
    }
}
