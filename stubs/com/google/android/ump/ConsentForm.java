// Stand-in for Google's consent SDK (UMP) consent form.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Showing it dismisses it at once: the listener is called with no error, later, on the main looper.
 */
public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormDismissed(null));
    }
}
