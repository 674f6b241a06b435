package callbacks;

import app.remote.HelpClickListener;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

import util.AppUtils;

/**
 * One result callback for several owners, chosen by kind.
 */
public final class ResultCallback implements app.remote.ResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success) {
        switch (kind) {
            case 9: {
                // A download started from the last page: a stored remote rebuilds the main
                // screen's tabs (as ActionCallback does), a failure shows "err".
                MainActivity activity = (MainActivity) ((HelpClickListener) target).fragment.requireActivity();
                if (success) {
                    activity.setupTabs();
                } else {
                    AppUtils.showMessage(activity, "err");
                }
                return;
            }
            case 11:
                // The earned reward: the flag shared with RewardAdCallback.
                ((boolean[]) target)[0] = true;
                return;
            default:
                return;
        }
    }
}
