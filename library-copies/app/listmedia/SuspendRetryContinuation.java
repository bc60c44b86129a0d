/*
 * Carries the saved state of a suspended DelayedStateCollector.emit call; on resume, invokeSuspend
 * stores the result and re-enters emit(false, this).
 */
package app.listmedia;

import continuations.Continuation;

import suspending.BaseContinuationImpl;

public final class SuspendRetryContinuation extends BaseContinuationImpl {
    public DelayedStateCollector L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final DelayedStateCollector this$0;

    public SuspendRetryContinuation(DelayedStateCollector delayedStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = delayedStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(false, this);
    }
}
