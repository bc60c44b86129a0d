/*
 * Suspend lambda that receives a ResultHolder and passes it to ViewUtils.handleResult on the
 * owning fragment, together with a ResultCallback bound to that same fragment and holder. create
 * copies each incoming value into a new instance, and invoke runs that instance straight through,
 * since its body contains no suspension point.
 */
package app.folder.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class ConnectionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HiltComponentFragment owner;

    public ConnectionCollector(HiltComponentFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each emitted value separate from other collections.
        ConnectionCollector connectionCollector = new ConnectionCollector(this.owner, continuation);
        connectionCollector.value = obj;
        return connectionCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectionCollector) create((result.ResultHolder) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the holder is read.
        kotlin.ResultKt.throwOnFailure(obj);
        result.ResultHolder resultHolder = (result.ResultHolder) this.value;
        HiltComponentFragment fragment = this.owner;
        ViewUtils.handleResult(fragment, resultHolder, new ResultCallback(fragment, resultHolder, 0));
        return Unit.INSTANCE;
    }
}
