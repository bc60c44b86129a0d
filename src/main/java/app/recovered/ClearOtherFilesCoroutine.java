/*
 * LoadOtherFilesCoroutine passes an instance to onStart, so the other-files tab shows its loading
 * state before the loader's first value. invoke casts the receiver and the continuation, then has
 * create build a fresh copy bound to the same view model. It runs that copy's body at once, and
 * the body returns Unit without ever suspending.
 */
package app.recovered;

import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes a FlowCollector receiver and only marks fileOtherState as loading. It emits nothing into
 * the flow.
 */
public final class ClearOtherFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearOtherFilesCoroutine(RecoveredViewModel recoveredViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recoveredViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is ignored, so each run depends only on the captured view model.
        return new ClearOtherFilesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector cast throws ClassCastException for any other receiver, even though
        // create then ignores it.
        return ((ClearOtherFilesCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        ViewUtils.setLoading(this.viewModel.fileOtherState);
        return Unit.INSTANCE;
    }

    public final RecoveredViewModel viewModel;
}
