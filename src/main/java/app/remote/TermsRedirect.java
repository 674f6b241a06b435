package app.remote;

import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;

/**
 * Opens the terms screen and finishes the main activity.
 */
public final class TermsRedirect implements TermsRequiredListener {
    public final MainActivity activity;

    public TermsRedirect(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTermsRequired() {
        Intent intentX = new Intent(activity, TermsActivity.class);
        intentX.addFlags(268468224);
        activity.startActivity(intentX);
        activity.finish();
    }
}
