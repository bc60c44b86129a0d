/*
 * Coroutine body invoked with a Throwable. create stores the throwable on a fresh instance, and
 * invokeSuspend reads it back and records it as an error in the list-media view model's status
 * state.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the Throwable handed to create; it is null on any instance not built by create.
     */
    public Object L$0;
    public final ListMediaViewModel viewModel;

    public ErrorHandlerContinuation(ListMediaViewModel listMediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListMediaViewModel listMediaViewModel = this.viewModel;
        ErrorHandlerContinuation errorHandlerContinuation = new ErrorHandlerContinuation(listMediaViewModel, continuation);
        // The argument must be kept here because invokeSuspend receives only Unit, not the
        // throwable.
        errorHandlerContinuation.L$0 = obj;
        return errorHandlerContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object th, Object continuation) {
        // The first argument is cast to Throwable, so any other type throws ClassCastException
        // before the body runs.
        return ((ErrorHandlerContinuation) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        ViewUtils.setStatusError(this.viewModel.statusState, th);
        return Unit.INSTANCE;
    }
}
