/*
 * Runs one deferred action picked by kind: kind 19 asks the retry callback's manager to load
 * again, and kind 20 refreshes every HeartRatingController in a list; other kinds return at once.
 */
package dispatch;

import java.util.ArrayList;

import app.remote.AdLoadRetryCallback;
import app.remote.HeartRatingController;

/**
 * One Runnable for several owners, chosen by kind.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((AdLoadRetryCallback) target).manager.load();
                return;
            case 20:
                // The target must be an ArrayList of HeartRatingController items, or the cast
                // throws.
                for (Object listener : (ArrayList) target) ((HeartRatingController) listener).refresh();
                return;
            default:
                return;
        }
    }
}
