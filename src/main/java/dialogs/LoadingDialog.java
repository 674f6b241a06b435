package dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one progress dialog shown while the cloud answers; static, so whoever gets the answer
 * closes it.
 */
public final class LoadingDialog {
    public static ProgressDialog dialog;
    public static boolean showing;

    public LoadingDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public static void show(String message) {
        dialog.setMessage(message);
        dialog.show();
        showing = true;
    }

    public static void dismiss() {
        dialog.dismiss();
        showing = false;
    }
}
