/*
 * Touch listener for press-and-hold buttons. A down event marks the view pressed and posts
 * pressRunnable after delayMs. A release within 500 ms also counts as a plain click, and a release
 * or cancel removes the pending runnable and clears the pressed state.
 */
package app.remote;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import tasks.TaskRunnable;

public final class TouchPressListener implements View.OnTouchListener {
    public final int delayMs;
    public final int intervalMs;
    public final View.OnClickListener clickListener;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * listener.
     */
    public final Handler handler = new Handler();
    public final TaskRunnable pressRunnable = new TaskRunnable(this, 4);
    public View pressedView;
    public long pressTime;

    public TouchPressListener(int delayMs, int intervalMs, View.OnClickListener clickListener) {
        if (delayMs < 0 || intervalMs < 0) throw new IllegalArgumentException("negative interval");
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Removing first keeps at most one runnable pending if downs repeat without an
                    // up.
                    handler.removeCallbacks(pressRunnable);
                    handler.postDelayed(pressRunnable, delayMs);
                    pressedView = view;
                    pressedView.setPressed(true);
                    pressTime = Calendar.getInstance().getTimeInMillis();
                    return true;

                case MotionEvent.ACTION_UP:
                    // A 300 ms press clicks and an 800 ms press does not. With delayMs under 500,
                    // a short press can fire both pressRunnable and the click.
                    long interval = Calendar.getInstance().getTimeInMillis() - pressTime;
                    // a short tap also counts as a click
                    if (interval < 500) {
                        if (clickListener != null)
                            clickListener.onClick(view);
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(pressRunnable);
                    // An up or cancel with no earlier down leaves pressedView null; the
                    // NullPointerException is caught below and the event is not consumed.
                    pressedView.setPressed(false);
                    pressedView = null;
                    return true;

                default:
                    return false;
            }
        } catch (NullPointerException nPE) {
            return false;
        }
    }
}
