package app.remote;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;

/**
 * The one consent helper, kept in instance: it holds the consent information and starts the
 * consent request of the consent screen.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;
    public TermsLauncher listener;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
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
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), callbacks, callbacks);
    }
}
