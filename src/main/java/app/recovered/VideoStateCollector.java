/*
 * A suspend lambda that passes each ResultHolder to ViewUtils.handleResult for the owning
 * RecoveredItemsFragment, together with a LoadResultCallback tagged 2, where the image and audio
 * collectors use 0 and 1. Each value gets a new instance from create, with the value in state,
 * which invoke runs immediately.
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

public final class VideoStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public VideoStateCollector(RecoveredItemsFragment recoveredItemsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = recoveredItemsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoStateCollector videoStateCollector = new VideoStateCollector(this.owner, continuation);
        // invokeSuspend gets only Unit, so the ResultHolder has to be read from this field.
        videoStateCollector.state = obj;
        return videoStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoStateCollector) create((ResultHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResultHolder result = (ResultHolder) this.state;
        RecoveredItemsFragment recoveredItemsFragment = this.owner;
        // Only tag 2 separates this collector from the other two; the same result is given to
        // handleResult and to the callback.
        ViewUtils.handleResult(recoveredItemsFragment, result, new LoadResultCallback(result, recoveredItemsFragment, 2));
        return Unit.INSTANCE;
    }

    public final RecoveredItemsFragment owner;
    public Object state;
}
