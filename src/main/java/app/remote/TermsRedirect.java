/*
 * On a terms-required event, starts TermsActivity in a new task that clears the current one, then
 * finishes the main activity so Back cannot return to it. Unlike TermsCallback, it does not pause
 * the rewarded timer.
 */
package app.remote;

import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;

public final class TermsRedirect implements TermsRequiredListener {
    public final MainActivity activity;

    public TermsRedirect(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTermsRequired() {
        Intent intent = new Intent(activity, TermsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
