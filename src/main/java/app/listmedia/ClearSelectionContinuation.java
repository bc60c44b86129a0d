/*
 * Coroutine body that, when run with a FlowCollector receiver, clears the list-media view model's
 * status state through ViewUtils.clearStatus and completes without suspending.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSelectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ListMediaViewModel viewModel;

    public ClearSelectionContinuation(ListMediaViewModel listMediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same view model; the flow collector argument
        // is not kept.
        return new ClearSelectionContinuation(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((ClearSelectionContinuation) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ViewUtils.clearStatus(this.viewModel.statusState);
        // Returning Unit directly means the coroutine completes in a single step.
        return Unit.INSTANCE;
    }
}
