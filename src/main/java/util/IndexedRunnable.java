package util;

import app.remote.RewardedAdManager;
import app.remote.TermsCallback;

/**
 * One Runnable for several owners, chosen by index; it carries two objects.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (index) {
            case 15:
                // The ad did not load in time: the waiting caller is dropped and told false.
                RewardedAdManager m = (RewardedAdManager) first;
                m.pendingCallback = null;
                m.activityRef = null;
                m.timeoutTask = null;
                ((TermsCallback) second).finishLoading(false);
                return;
            default:
                return;
        }
    }
}
