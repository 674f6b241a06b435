/*
 * A process-wide countdown kept in milliseconds and written to private SharedPreferences on each
 * change. It runs only while it is not idle, not paused and has time left. Each tick takes off one
 * second, stores the value, re-arms through updateTimer and notifies listeners. Every state change
 * updates the timer and then posts a snapshot of the listeners to the main handler, so delivery
 * happens on the main thread.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import dispatch.DispatchRunnable;
import tasks.TaskRunnable;

public final class RewardedTimer {
    public static volatile RewardedTimer instance;
    public final SharedPreferences prefs;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList listeners = new ArrayList();
    public boolean rewardGranted = false;
    public boolean paused = false;
    public boolean idle = true;
    public boolean initialized = false;
    public boolean premium = false;
    public long remainingMs = 0L;
    public long totalMs = 0L;
    public long bonusMs = 0L;
    public int tickCount = 0;
    public TaskRunnable tickTask;

    /**
     * Only the application context is passed on, so the singleton holds no Activity.
     */
    public static RewardedTimer getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardedTimer.class) {
                if (instance == null) {
                    instance = new RewardedTimer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public RewardedTimer(Context context) {
        prefs = context.getSharedPreferences("rewarded_gate_prefs", Context.MODE_PRIVATE);
    }

    public synchronized void applyConfig() {
        // Both values are floored to one minute, so a remaining value of 15000 becomes 60000, and
        // even an exhausted timer gets another minute.
        if (remainingMs < 60_000L) remainingMs = 60_000L;
        if (totalMs <= 0) totalMs = 60_000L;
        persistRemaining();
        updateTimer();
        notifyListeners();
    }

    /**
     * Clears idle but leaves paused as it is; start clears both.
     */
    public synchronized void resume() {
        idle = false;
        updateTimer();
        notifyListeners();
    }

    public synchronized void start() {
        // Starting also ends the pause that onPause set.
        paused = false;
        resume();
    }

    public synchronized void setPremium(boolean premium) {
        this.premium = premium;
        notifyListeners();
    }

    public synchronized void tick() {
        // One second less, stored and shown; updateTimer posts the next tick while time remains.
        tickTask = null;
        tickCount++;
        remainingMs = Math.max(0L, remainingMs - 1_000L);
        persistRemaining();
        updateTimer();
        notifyListeners();
    }

    public synchronized void setPaused(boolean pause) {
        if (paused == pause) return;
        paused = pause;
        updateTimer();
        notifyListeners();
    }

    public void addListener(HeartRatingController l) {
        synchronized (listeners) {
            if (!listeners.contains(l)) listeners.add(l);
        }
    }

    public synchronized float getProgress() {
        if (paused) return 1.0f;
        if (totalMs <= 0) return 0.0f;
        // With 30000 remaining of a 60000 total the result is 0.5. Remaining time above the total
        // clamps to 1, and a paused timer reports full.
        float p = (float) remainingMs / totalMs;
        if (Float.isNaN(p) || Float.isInfinite(p)) return 0.0f;
        return Math.max(0f, Math.min(1f, p));
    }

    public synchronized boolean isRewardGranted() {
        return rewardGranted;
    }

    /**
     * tickTask is posted only when none is pending, so at most one tick is queued. This method is
     * not synchronized itself; every caller in the class is. Example: 1500 ms left ticks to 500,
     * then to 0, and at 0 nothing is posted.
     */
    public void updateTimer() {
        boolean shouldRun = !idle && !paused && remainingMs > 0;
        if (shouldRun && tickTask == null) {
            tickCount = 0;
            tickTask = new TaskRunnable(this, 5);
            mainHandler.postDelayed(tickTask, 1_000L);
        }
        if (!shouldRun && tickTask != null) {
            stopTimer();
        }
    }

    public void stopTimer() {
        TaskRunnable t = tickTask;
        if (t != null) {
            mainHandler.removeCallbacks(t);
        }
        tickTask = null;
    }

    public void notifyListeners() {
        ArrayList snapshot;
        synchronized (listeners) {
            // The list is copied under its own lock, so listeners can be added while delivery
            // runs.
            snapshot = new ArrayList(listeners);
        }
        mainHandler.post(new DispatchRunnable(snapshot, 20));
    }

    public void persistRemaining() {
        try {
            // apply writes in the background; a failure is logged and the countdown goes on.
            prefs.edit().putLong("rewarded_gate_remaining_ms", remainingMs).apply();
        } catch (Exception e) {
            Log.w("RewardedTimer", "persist error", e);
        }
    }
}
