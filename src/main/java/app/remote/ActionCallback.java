package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

import util.AppUtils;

/**
 * Kind 28: the outcome of a download started from MainActivity's last tab. A stored remote
 * rebuilds the tabs (setupTabs restarts the activity); a failure shows "err".
 */
public final class ActionCallback implements ResultCallback {
    public final MainActivity activity;
    public final int kind;

    public ActionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            activity.setupTabs();
        } else {
            AppUtils.showMessage(activity, "err");
        }
    }
}
