// Stand-in for Google's consent SDK (UMP) form loading and privacy options form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers later, on the main looper: a load gives a form when one is available, else an error; the
 * privacy options form is dismissed with no error.
 */
public final class ConsentFormLoader {
    public final zzj info;

    public ConsentFormLoader(zzj info) {
        this.info = info;
    }

    public void zzb(m3.j_2 onSuccess, m3.i onFailure, boolean unused) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.consentFormAvailable) {
                onSuccess.onConsentFormLoadSuccess(new m3.c_2());
            } else {
                onFailure.onConsentFormLoadFailure(new m3.h_2());
            }
        });
    }

    public void zze(Activity activity, m3.b_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(onDismissed::a);
    }
}
