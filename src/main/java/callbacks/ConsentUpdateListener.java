package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Answer of Principal's consent update: when a form is available and consent is required
 * (status REQUIRED) the form is loaded and shown, and callback hears its end; otherwise callback is told
 * at once.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Principal activity;
    public final ConsentCallback callback;
    public final int kind;

    public ConsentUpdateListener(Principal activity, ConsentCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation info = activity.consentHelper.consentInformation;
        if (info.isConsentFormAvailable() && info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(activity, this, this);
        } else {
            callback.onConsentFormDismissed(null);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, callback);
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        callback.onConsentFormDismissed(error);
    }
}
