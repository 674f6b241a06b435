/*
 * On resume, stores the result, sets the sign bit of label and re-enters owner.run with itself as
 * the continuation.
 */
package app.coroutine;

import continuation.SuspendContinuation;

public final class SuspendCall extends SuspendContinuation {
    public int label;
    public Object result;
    public CoroutineOwner pendingOwner;
    public final CoroutineOwner owner;

    public SuspendCall(CoroutineOwner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
