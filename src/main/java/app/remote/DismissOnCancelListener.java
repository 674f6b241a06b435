/*
 * Turns a cancel of the dialog, such as a back press, into an explicit dismiss of the stored
 * Dialog.
 */
package app.remote;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    public final Dialog dialog;

    public DismissOnCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
