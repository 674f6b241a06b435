package listeners;

import android.content.DialogInterface;

/**
 * Back on Principal's terms dialog: the dialog closes and nothing is stored.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
