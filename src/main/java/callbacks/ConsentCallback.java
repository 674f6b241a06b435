package callbacks;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Consent callbacks of Principal, chosen by kind. 6 (on Principal): consent gathering has ended,
 * so ads load once they may be requested. 4 (on a kind 6): a failed update ends the gathering too.
 */
public final class ConsentCallback implements m3.b_2, m3.d_2 {
    public final Object target;
    public final int kind;

    public ConsentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a() {
        Principal activity = (Principal) target;
        if (((zzj) activity.consentHelper.consentInformation).canRequestAds()) {
            activity.loadAds();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(m3.h_2 error) {
        ((ConsentCallback) target).a();
    }
}
