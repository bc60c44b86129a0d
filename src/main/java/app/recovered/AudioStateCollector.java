/*
 * A suspend lambda that takes each ResultHolder it is invoked with and passes it to
 * ViewUtils.handleResult for the owning RecoveredItemsFragment, together with a LoadResultCallback
 * tagged 1. Its image and video counterparts use tags 0 and 2. invoke calls create, which makes a
 * fresh instance holding the value in state, and then runs that instance's invokeSuspend, so each
 * value gets its own instance.
 */
package app.recovered;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.ResultHolder;
import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public AudioStateCollector(RecoveredItemsFragment recoveredItemsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = recoveredItemsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioStateCollector audioStateCollector = new AudioStateCollector(this.owner, continuation);
        // The value has to be stored here because invokeSuspend receives only Unit and reads the
        // result from this field.
        audioStateCollector.state = obj;
        return audioStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioStateCollector) create((ResultHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; through invoke it is always Unit.
        ResultKt.throwOnFailure(obj);
        ResultHolder result = (ResultHolder) this.state;
        RecoveredItemsFragment recoveredItemsFragment = this.owner;
        // The same result goes both to handleResult and into the callback, and the fragment
        // appears in both calls.
        ViewUtils.handleResult(recoveredItemsFragment, result, new LoadResultCallback(result, recoveredItemsFragment, 1));
        return Unit.INSTANCE;
    }

    public final RecoveredItemsFragment owner;
    public Object state;
}
