package tasks;

import app.remote.RewardedTimer;
import app.remote.TouchPressListener;

/**
 * One Runnable for several owners, chosen by kind.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // Held key: repeats the click every intervalMs until the touch ends.
                TouchPressListener press = (TouchPressListener) target;
                press.handler.postDelayed(this, press.intervalMs);
                press.clickListener.onClick(press.pressedView);
                return;
            case 5:
                ((RewardedTimer) target).tick();
                return;
            default:
                return;
        }
    }
}
