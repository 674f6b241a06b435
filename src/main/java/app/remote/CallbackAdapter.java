/*
 * Listens for the consent form's dismissal and keeps an integer mode set in its constructor, which
 * the callback switches on.
 */
package app.remote;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * onConsentFormDismissed has no effect for any value of mode.
 */
public final class CallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * Set only by the constructor and read only by the switch in onConsentFormDismissed.
     */
    public final int mode;

    public CallbackAdapter(int i) {
        this.mode = i;
    }

    private void doNothing() {
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
