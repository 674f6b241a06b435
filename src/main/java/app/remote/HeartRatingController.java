/*
 * Drives the rewarded-time UI on MainActivity. A floating rating button and a linear progress
 * indicator both follow the RewardedTimer singleton, and there is also a heart dialog and a
 * rotating text panel. startPulse must run first so the button and its animator exist, and
 * progressIndicator must be assigned from outside before it can show; refresh then runs both
 * updates. Both updates hide their view while the timer is paused or no reward is granted. Each
 * text rotation posts a DispatchRunnable with code 14 on the main-thread handler.
 */
package app.remote;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.core.content.ContextCompat;

import tasks.DispatchRunnable;

public final class HeartRatingController {

    public final MainActivity activity;
    public final View rootView;
    public AlertDialog alertDialog;
    public View iconView;
    public final int iconId;
    public ImageButton pulseButton;
    public ObjectAnimator pulseAnimator;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared index into the four parallel arrays of showTextRotation; the modulo keeps it in 0..3.
     */
    public int textIndex = 0;

    /**
     * The most recent delayed task; each showTextRotation call replaces it.
     */
    public DispatchRunnable pendingTask;

    public HeartRatingController(MainActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.iconId = R.id.img_favorite;
    }

    public final void showHeartChoice() {
        // This class sets showing once and never clears it, so after the first call later calls do
        // nothing.
        if (showing) return;
        showing = true;
        ActionDialogFragment fragment = new ActionDialogFragment();
        fragment.listener = new TermsCallback(this);
        fragment.show(activity.getSupportFragmentManager(), "heart_choice");
    }

    public boolean showing = false;

    public final void showTextRotation(View view) {
        TextView titleView = view.findViewById(R.id.heart_title);
        TextView subtitleView = view.findViewById(R.id.subtitle);
        TextView detailView = view.findViewById(R.id.detail);
        String[] messages = {"\u2764\ufe0f", "\u23f1\ufe0f", "\ud83d\ude4c", "\u2b50"};
        int[] subtitleIds = {R.string.heart_subtitle, R.string.heart_subtitle2, R.string.heart_subtitle3, R.string.heart_subtitle4};
        int[] detailIds = {R.string.heart_detail, R.string.heart_detail2, R.string.heart_detail3, R.string.heart_detail4};
        // Fades out over 200 ms; TextRotationRunnable then swaps the texts and fades back in over
        // 200 ms.
        view.animate().alpha(0f).setDuration(200).withEndAction(new TextRotationRunnable(this, titleView, messages, subtitleView, subtitleIds, detailView, detailIds, view)).start();
        // The index advances before the fade-out ends, so the runnable reads the new value.
        // Starting from 0, the first call shows entry 1, and entry 0 appears only after wrapping
        // on the fourth call.
        textIndex = (textIndex + 1) % 4;
        pendingTask = new DispatchRunnable(14, this, view);
        // Posted 2500 ms after this call, independent of the 400 ms animation.
        handler.postDelayed(pendingTask, 2500L);
    }

    public final void startPulse() {
        // iconView and pulseButton are the same fab_rating view: iconView drives visibility, and
        // pulseButton drives the image and animation.
        iconView = activity.findViewById(R.id.fab_rating);
        if (iconView == null) return;
        pulseButton = activity.findViewById(R.id.fab_rating);
        if (pulseButton != null) {
            // Each 750 ms cycle scales the view up by 25% and back. INFINITE repeat keeps it
            // pulsing until updateIconVisibility cancels it.
            PropertyValuesHolder sx = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.25f, 1f);
            PropertyValuesHolder sy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.25f, 1f);
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(pulseButton, sx, sy);
            pulseAnimator.setDuration(750);
            pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        updateIconVisibility();
    }

    public final void updateIconVisibility() {
        if (iconView == null) return;
        RewardedTimer timer = RewardedTimer.getInstance(activity);
        boolean paused;
        // Only the read of paused holds the timer's monitor; isRewardGranted and getProgress below
        // run outside it.
        synchronized (timer) {
            paused = timer.paused;
        }
        if (paused || !timer.isRewardGranted()) {
            iconView.setVisibility(View.GONE);
            return;
        }
        iconView.setVisibility(View.VISIBLE);
        float progress = timer.getProgress();
        // For example, progress 0.3 gives lastFive true and the close image, while 0.0 or 0.5 give
        // false and the favourite image.
        boolean lastFive = progress > 0f && progress <= 0.35f;
        pulseButton.setImageResource(lastFive ? R.drawable.img_close : R.drawable.img_select_favorite);
        if (lastFive) {
            // In effect the animator starts only when it exists and isn't already running, so
            // repeated refreshes don't restart it.
            if (pulseAnimator == null || !pulseAnimator.isStarted())
                if (pulseAnimator != null) pulseAnimator.start();
        } else {
            if (pulseAnimator != null && pulseAnimator.isStarted()) {
                pulseAnimator.cancel();
                // cancel leaves the button at whatever scale it had reached, so the scale is reset
                // to 1 by hand.
                pulseButton.setScaleX(1f);
                pulseButton.setScaleY(1f);
            }
        }
    }

    public final void refresh() {
        updateProgressIndicator();
        updateIconVisibility();
    }

    public final void updateProgressIndicator() {
        // progressIndicator is assigned from outside; until then this update is skipped.
        if (progressIndicator == null) return;
        RewardedTimer timer = RewardedTimer.getInstance(activity);
        boolean paused;
        synchronized (timer) {
            paused = timer.paused;
        }
        if (paused || !timer.isRewardGranted()) {
            progressIndicator.setVisibility(View.GONE);
            return;
        }
        progressIndicator.setVisibility(View.VISIBLE);
        float progress = timer.getProgress();
        int color;
        // Colour steps: above 0.5 is tertiary, above 0.2 is primary, and 0.2 or below is
        // secondary.
        if (progress > 0.5f) {
            color = ContextCompat.getColor(activity, R.color.md_theme_tertiary);
        } else if (progress > 0.2f) {
            color = ContextCompat.getColor(activity, R.color.md_theme_primary);
        } else {
            color = ContextCompat.getColor(activity, R.color.md_theme_secondary);
        }
        progressIndicator.setIndicatorColor(color);
        // The fraction is scaled by 1000, so 0.42 becomes 420 and is shown in the primary colour;
        // true animates the change.
        int seconds = (int) (progress * 1000);
        progressIndicator.setProgressCompat(seconds, true);
    }

    public LinearProgressIndicator progressIndicator;
}
