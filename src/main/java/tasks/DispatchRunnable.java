package tasks;

import android.view.View;

import app.remote.HeartRatingController;

/**
 * One Runnable for several owners, chosen by kind; it carries two objects.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // The loaded consent form; its dismissal stores the result and opens MainActivity.
                ((com.google.android.ump.ConsentForm) second).show((android.app.Activity) first, new app.remote.ConsentFinishCallback((com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity) first));
                return;
            case 14:
                ((HeartRatingController) first).showTextRotation((View) second);
                return;
            default:
                return;
        }
    }
}
