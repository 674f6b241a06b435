/*
 * Handles clicks on main-screen buttons, with kind choosing the action. With a saved code, kind 0
 * starts an anonymous Firebase sign-in when nobody is signed in and installs a static CloudHelper
 * result callback. It then opens ControleInterfaceCloud for a result with request code 1 and extra
 * cod set to 0. Without a saved code, it opens SettingsActivity with op 1 and the no-code title
 * and text strings.
 */
package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import android.content.Intent;
import android.view.View;

import cloud.CloudHelper;
import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.SettingsActivity;
import com.google.firebase.auth.FirebaseAuth;
import settings.AppSettings;

/**
 * For kind 0, opens the cloud remote, or the message screen when no code is saved. Any other kind
 * starts the progress controller.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // getSavedCode must not return null, because isEmpty is called on it directly; an
                // empty string means no code is saved.
                if (!AppSettings.getSavedCode(activity).isEmpty()) {
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    account.AuthUser user = auth.getCurrentUser();

                    // Starts a sign-in when no user is signed in yet.
                    if (user == null) {
                        // The sign-in runs asynchronously and the cloud screen opens without
                        // waiting; completion goes to a TaskCompleteListener tied to the
                        // activity's lifecycle.
                        auth.signInAnonymously().addOnCompleteListener(activity, new TaskCompleteListener());
                    }

                    // The callback lives in a static field that RowClickListener also assigns, so
                    // the most recent assignment is the one in effect.
                    CloudHelper.resultCallback = new ActionCallback(activity, 28);

                    Intent intent = new Intent(activity, ControleInterfaceCloud.class);
                    intent.putExtra("cod", 0);

                    // Request code 1 identifies this launch when the result comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    intent.putExtra("op", 1);
                    intent.putExtra("title", activity.getString(R.string.no_code_title));
                    intent.putExtra("text", activity.getString(R.string.no_code_text));
                    activity.startActivity(intent);
                }

                break;
            default:
                // Every kind other than 0 reaches this branch.
                activity.progressController.showHeartChoice();

                break;
        }
    }
}
