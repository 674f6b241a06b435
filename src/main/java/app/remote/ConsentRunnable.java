/*
 * Posted to the UI thread by ConsentCallbacks. Every which value calls showContent: 0 comes from
 * the info-update paths and 1 from a form-load failure.
 */
package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConsentActivity;

public final class ConsentRunnable implements Runnable {

    public final int which;
    public final ConsentActivity activity;

    public ConsentRunnable(ConsentActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int which = this.which;
        ConsentActivity activity = this.activity;
        switch (which) {
            case 0: {
                activity.showContent();
                return;
            }
            default: {
                activity.showContent();
                return;
            }
        }
    }
}
