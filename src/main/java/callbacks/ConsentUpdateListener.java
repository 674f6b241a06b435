package callbacks;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

/**
 * Answer of Principal's consent update: when a form is available and consent is required
 * (status 2) the form is loaded and shown, and callback hears its end; otherwise callback is told
 * at once.
 */
public final class ConsentUpdateListener implements m3.e_2, m3.j_2, m3.i {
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
        zzj info = (zzj) activity.consentHelper.consentInformation;
        if (info.isConsentFormAvailable() && info.getConsentStatus() == 2) {
            zza.zza(activity).zzc().zzb(this, this, false);
        } else {
            callback.a();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(m3.c_2 form) {
        form.show(activity, callback);
    }

    @Override
    public void onConsentFormLoadFailure(m3.h_2 error) {
        callback.a();
    }
}
