/*
 * Stores a WorkScheduler, DelayTimer and WorkLogger, all passed in at construction, and gives each
 * instance its own empty HashMap named pendingWork. TAG is created once, at class load, by
 * LogTag.create.
 */
package app.work;

import common.LogTag;
import common.WorkLogger;

import scheduling.DelayTimer;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler scheduler;
    public final DelayTimer timer;
    public final WorkLogger logger;
    public final HashMap pendingWork;

    static {
        String g = LogTag.create("DelayedWorkTracker");

        TAG = g;
    }

    public DelayedWorkTracker(WorkScheduler scheduler, DelayTimer timer, WorkLogger logger) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.logger = logger;
        this.pendingWork = new HashMap();
    }
}
