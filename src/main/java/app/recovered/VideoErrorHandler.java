/*
 * A suspend lambda that receives a Throwable and stores it as the error of the view model's
 * videoState through ViewUtils.setError. The Throwable is kept in failure by create on a new
 * instance, because invokeSuspend is resumed only with Unit.
 */
package app.recovered;

import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public VideoErrorHandler(RecoveredViewModel recoveredViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recoveredViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoErrorHandler videoErrorHandler = new VideoErrorHandler(this.viewModel, continuation);
        // Setting the field here is what lets invokeSuspend find the error later.
        videoErrorHandler.failure = obj;
        return videoErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast relies on invoke having passed a Throwable into create; a different type fails
        // with ClassCastException.
        ViewUtils.setError(this.viewModel.videoState, (Throwable) this.failure);
        return Unit.INSTANCE;
    }

    public final RecoveredViewModel viewModel;
    public Object failure;
}
