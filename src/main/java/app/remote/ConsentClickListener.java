/*
 * Handles the consent screen's buttons, chosen by which. 0 starts a consent request through the
 * ConsentManager singleton and stays on this screen. 1 saves consent as granted and any other
 * value saves it as refused. In both of those cases the listener then opens MainActivity and
 * finishes this activity.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

public final class ConsentClickListener implements View.OnClickListener {

    public final ConsentActivity activity;
    public final int which;

    public ConsentClickListener(ConsentActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int which = this.which;
        ConsentActivity activity = this.activity;
        switch (which) {
            case 0: {
                ConsentManager.getInstance(activity).requestConsent(activity);
                // A new ConsentCallbacks bound to this activity becomes the manager's listener,
                // set after requestConsent returns.
                ConsentManager.getInstance(activity).listener = new ConsentCallbacks(activity);
                return;
            }
            case 1: {
                activity.saveConsent(true);
                intent = new Intent(activity, MainActivity.class);
                break;
            }
            default: {
                activity.saveConsent(false);
                intent = new Intent(activity, MainActivity.class);
                break;
            }
        }
        // Only the save cases reach this line. finish takes the consent screen off the back stack.
        activity.startActivity(intent);
        activity.finish();
    }
}
