/*
 * Receives the results of the UMP consent flow for a ConsentActivity and moves them onto the UI
 * thread. A successful info update either loads a consent form or falls back to showing the
 * activity's content. A failure in either the update or the form load also just shows the content,
 * through ConsentRunnable. A loaded form is passed, with the activity, to DispatchRunnable with
 * code 13. launchTerms replaces the whole task with TermsActivity.
 */
package app.remote;

import android.app.Activity;
import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import tasks.DispatchRunnable;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, TermsLauncher, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentActivity activity;

    public ConsentCallbacks(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void launchTerms() {
        ConsentActivity activity = this.activity;
        Intent intent = new Intent(activity, TermsActivity.class);
        // NEW_TASK together with CLEAR_TASK clears every activity in the current task, so back
        // from TermsActivity can't return here. finish also ends this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        ConsentActivity activity = this.activity;
        // Both ConsentRunnable modes call showContent, so a form-load failure ends the same way as
        // an update failure.
        activity.runOnUiThread(new ConsentRunnable(activity, 1));
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        Activity activity = this.activity;
        activity.runOnUiThread(new DispatchRunnable(13, activity, form));
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ConsentActivity activity = this.activity;
        activity.runOnUiThread(new ConsentRunnable(activity, 0));
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentActivity activity = this.activity;
        // A form is requested only when one is available and the status is REQUIRED; fresh instances
        // receive the success and failure results.
        if (activity.consentInfo.isConsentFormAvailable() && activity.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentCallbacks successListener = new ConsentCallbacks(activity);
            ConsentCallbacks failureListener = new ConsentCallbacks(activity);
            UserMessagingPlatform.loadConsentForm(activity, successListener, failureListener);
        } else {
            // Mode 0 shows the content right away, with no form.
            activity.runOnUiThread(new ConsentRunnable(activity, 0));
        }
    }
}
