/*
 * Coroutine body that takes a FlowCollector receiver and does nothing. invokeSuspend only rethrows
 * a failed resume and returns Unit, so running it completes at once without emitting.
 */
package app.listmedia;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always builds an arity-2 instance, whatever arity this instance was given, and
        // ignores the collector argument.
        return new NoOpContinuation(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((NoOpContinuation) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
