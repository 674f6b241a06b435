package listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.mivoza.josemauricio.controleremotoskyhdtv.Principal;

import holder.DialogHolder;

/**
 * Accept on Principal's terms dialog: primeiro_acesso is stored as false, the dialog closes and
 * the consent request starts.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DialogHolder holder;
    public final SharedPreferences.Editor editor;
    public final Principal activity;

    public DialogButtonListener(DialogHolder holder, SharedPreferences.Editor editor, Principal activity) {
        this.holder = holder;
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        editor.putBoolean("primeiro_acesso", false).apply();
        ((Dialog) holder.dialog).dismiss();
        activity.requestConsent();
    }
}
