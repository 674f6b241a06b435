/*
 * Dismisses a dialog as soon as it is cancelled, for example by the back key.
 */
package app.remote;

import android.content.DialogInterface;

public final class DismissCancelledDialogListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
