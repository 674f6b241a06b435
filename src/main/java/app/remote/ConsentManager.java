package app.remote;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;

import consent.ConsentParameters;

/**
 * The one consent helper, kept in instance: it holds the consent information and starts the
 * consent request of the consent screen.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public final zzj consentInformation;
    public TermsLauncher listener;

    public ConsentManager(Context context) {
        consentInformation = zza.zza(context).zzb();
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The answers go to ConsentCallbacks, which loads and shows a form when one is required.
     */
    public void requestConsent(ConsentActivity activity) {
        ConsentCallbacks callbacks = new ConsentCallbacks(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentParameters(), callbacks, callbacks);
    }
}
