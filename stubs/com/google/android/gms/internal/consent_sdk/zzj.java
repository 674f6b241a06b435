// Stand-in for Google's consent SDK (UMP) consent information.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain fields that stay as they are set (tests may set them). consentStatus: 1 not required,
 * 2 required, 3 obtained. An update always succeeds, later, on the main looper.
 */
public final class zzj {
    public int consentStatus = 1;
    public boolean consentFormAvailable = false;
    public boolean canRequestAds = true;
    public m3.f_2 privacyOptionsRequirementStatus = m3.f_2.NOT_REQUIRED;

    public void requestConsentInfoUpdate(Activity activity, consent.ConsentParameters parameters, m3.e_2 onSuccess, m3.d_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public m3.f_2 getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }
}
