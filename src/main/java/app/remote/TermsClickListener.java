/*
 * Action 0 records terms_accepted as true in the app's named preferences, opens ConsentActivity
 * and finishes the terms screen. Any other action calls finishAffinity, which closes this activity
 * and those below it in the task that share its affinity.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    public final TermsActivity activity;
    public TermsClickListener(TermsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Mode 0 is MODE_PRIVATE.
                activity.getSharedPreferences(activity.getString(R.string.shared_preferences_name), 0).edit().putBoolean("terms_accepted", true).apply();
                activity.startActivity(new Intent(activity, ConsentActivity.class));
                activity.finish();
                return;
            default:
                activity.finishAffinity();
        }
    }
}
