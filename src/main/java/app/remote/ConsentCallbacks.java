package app.remote;

import android.app.Activity;
import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;
import com.google.android.gms.internal.consent_sdk.zza;

import java.util.Queue;

import tasks.DispatchRunnable;

/**
 * One object serves all the consent callbacks. Every failure, and every case where no form is
 * loaded, ends in showing the content.
 */
public final class ConsentCallbacks implements m3.e_2, m3.d_2, TermsLauncher, m3.j_2, m3.i {

    public final ConsentActivity activity;

    public ConsentCallbacks(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void launchTerms() {
        ConsentActivity activity = this.activity;
        Intent intent = new Intent(activity, TermsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onConsentFormLoadFailure(m3.h_2 error) {
        ConsentActivity activity = this.activity;
        // Callbacks can arrive off the UI thread, so all view work is posted with runOnUiThread.
        activity.runOnUiThread(new ConsentRunnable(activity, 1));
    }

    @Override
    public void onConsentFormLoadSuccess(m3.c_2 form) {
        Activity activity = this.activity;
        activity.runOnUiThread(new DispatchRunnable(13, activity, form));
    }

    @Override
    public void onConsentInfoUpdateFailure(m3.h_2 error) {
        ConsentActivity activity = this.activity;
        activity.runOnUiThread(new ConsentRunnable(activity, 0));
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentActivity activity = this.activity;
        // A form is requested only when one is available and the status is 2; fresh instances
        // receive the success and failure results.
        if (activity.consentInfo.isConsentFormAvailable() && activity.consentInfo.getConsentStatus() == 2) {
            ConsentCallbacks successListener = new ConsentCallbacks(activity);
            ConsentCallbacks failureListener = new ConsentCallbacks(activity);
            zza consentSdk = zza.zza(activity);
            ((Queue) consentSdk.zzd().zzb.get()).add(System.currentTimeMillis());
            consentSdk.zzc().zzb(successListener, failureListener, false);
        } else {
            activity.runOnUiThread(new ConsentRunnable(activity, 0));
        }
    }
}
