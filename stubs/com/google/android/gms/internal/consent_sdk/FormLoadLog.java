// Stand-in for Google's consent SDK (UMP) record of form load times.
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * zzb holds the queue that callers add a form load's time to.
 */
public final class FormLoadLog {
    public final AtomicReference<Queue<Long>> zzb = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
