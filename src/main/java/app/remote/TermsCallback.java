/*
 * Acts for a HeartRatingController on terms, ad and timer events. onTermsRequired pauses the
 * rewarded timer and replaces the task with TermsActivity. handleStatus clears showing. For status
 * 1 it shows a non-cancelable loading dialog with a pulsing icon and rotating text, then shows a
 * loaded rewarded ad or starts loading one with an eight-second timeout; other non-zero statuses
 * show a StateLoader instead. finishLoading ends the flow: it cancels any pending task, stops the
 * animation, closes the dialog, resumes the timer, then adds reward time or reapplies the timer
 * config, and reports the result in a Snackbar.
 */
package app.remote;

import android.content.Intent;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.mivoza.josemauricio.controleremotoskyhdtv.TermsActivity;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

import util.IndexedRunnable;

public final class TermsCallback implements TermsRequiredListener {
    public final HeartRatingController owner;

    public TermsCallback(HeartRatingController owner) {
        this.owner = owner;
    }

    @Override
    public void onTermsRequired() {
        final HeartRatingController self = owner;

        MainActivity activity = self.activity;

        // The timer is paused before the activity is finished.
        RewardedTimer.getInstance(activity).setPaused(true);

        Intent intent = new Intent(activity, TermsActivity.class);
        // CLEAR_TASK with NEW_TASK removes the existing task's activities, and finish closes this
        // one at once.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void handleStatus(int status) {
        final HeartRatingController self = owner;

        MainActivity activity = self.activity;
        // showing is cleared for every status, including 0, which does nothing else.
        self.showing = false;

        if (status == 0)
            return;

        if (status == 1) {
            // A dialog already on screen is reused, so repeated status 1 calls do not stack
            // dialogs, though they still run the ad steps below.
            if (self.alertDialog == null || !self.alertDialog.isShowing()) {
                final android.view.View view2 = android.view.LayoutInflater.from(activity).inflate(R.layout.dialog_heart_loading, null);
                final android.widget.ImageView imageView = view2.findViewById(R.id.img_loading_gold);

                // Scales from 1.0 to 1.2 and back over 900 ms and repeats without end until
                // finishLoading cancels it.
                final android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator.ofPropertyValuesHolder(imageView,
                        android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 1.0f, 1.2f, 1.0f),
                        android.animation.PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 1.0f, 1.2f, 1.0f)
                );
                objectAnimator.setDuration(900);
                objectAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                objectAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
                objectAnimator.start();
                // The animator is kept as the image's tag so finishLoading can find and cancel it
                // through the dialog.
                imageView.setTag(objectAnimator);

                // Text rotation restarts from the first entry each time the dialog is built.
                self.textIndex = 0;
                self.showTextRotation(view2);

                // Back presses and outside touches cannot close it; finishLoading dismisses it.
                self.alertDialog = new android.app.AlertDialog.Builder(activity).setView(view2).setCancelable(false).create();

                if (self.alertDialog.getWindow() != null) {
                    self.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }

                self.alertDialog.show();
            }

            RewardedAdManager adManager = RewardedAdManager.getInstance();
            // A fresh callback bound to the same owner is handed to the ad manager in both
            // branches.
            TermsCallback callback = new TermsCallback(self);

            // A loaded ad is shown at once, and no timeout is posted.
            if (adManager.rewardedAd != null) {
                adManager.showAd(activity, callback);
                return;
            }

            // A load already in progress is not restarted; the callback and activity are attached
            // either way.
            if (!adManager.loading) {
                adManager.load();
            }

            adManager.pendingCallback = callback;
            // A weak reference does not keep the activity alive while the ad is pending.
            adManager.activityRef = new WeakReference<>(activity);

            // Gives the ad up to 8 seconds to load before timing out.
            IndexedRunnable timeout = adManager.timeoutTask = new IndexedRunnable(15, adManager, callback);
            adManager.handler.postDelayed(timeout, 8000L);
            return;
        } else {
            StateLoader controller = StateLoader.get(activity);
            controller.show(activity);
            // The loader's callback is assigned only after show has been called.
            controller.callback = new TermsCallback(self);
        }
    }

    public void finishLoading(boolean shouldReward) {
        final HeartRatingController self = owner;

        // Removing the pending task first stops a delayed step from firing after loading has
        // ended.
        if (self.pendingTask != null) {
            self.handler.removeCallbacks(self.pendingTask);
            self.pendingTask = null;
        }

        if (self.alertDialog != null && self.alertDialog.isShowing()) {
            android.view.View imgLoading = self.alertDialog.findViewById(R.id.img_loading_gold);

            // The tag check skips cancelling when the image is missing or carries no animator.
            if (imgLoading != null && imgLoading.getTag() instanceof android.animation.ObjectAnimator) {
                ((android.animation.ObjectAnimator) imgLoading.getTag()).cancel();
            }

            self.alertDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next status 1 builds a new one.
        self.alertDialog = null;

        android.app.Activity activity = self.activity;
        // The timer resumes on both outcomes, before any reward is added.
        RewardedTimer.getInstance(activity).resume();

        if (shouldReward) {
            RewardedTimer timer = RewardedTimer.getInstance(activity);

            // Adds ten minutes, capped at one hour.
            synchronized (timer) {
                // Example: 55 minutes left becomes 65 and is capped to 60; 20 minutes becomes 30.
                if ((timer.remainingMs += 600000L) > 3600000L) {
                    timer.remainingMs = 3600000L;
                }

                // bonusMs is ten minutes even when the cap let less time through.
                timer.bonusMs = 600000L;
                timer.rewardGranted = true;
                // Holding the timer's lock keeps the add, cap, save and notify steps together for
                // other code that synchronizes on the timer.
                timer.persistRemaining();
                timer.notifyListeners();
                timer.updateTimer();
            }

            Snackbar.make(self.rootView, R.string.heart_reward_added, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Without a reward, remainingMs is untouched and the timer config is applied again.
        RewardedTimer.getInstance(activity).applyConfig();
        Snackbar.make(self.rootView, R.string.heart_no_ad, Snackbar.LENGTH_SHORT).show();
    }
}
