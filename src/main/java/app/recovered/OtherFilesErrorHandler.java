/*
 * Passed as the catch step of the other-files load. catch calls invoke with the Throwable and its
 * own continuation, and invoke has create build a copy that holds the Throwable in failure. That
 * copy's body hands it to ViewUtils.setError on fileOtherState. The body returns Unit without
 * suspending or rethrowing, so after a failure the flow ends normally.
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

/**
 * Error hook that receives a Throwable and stores it as the error of fileOtherState.
 */
public final class OtherFilesErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public OtherFilesErrorHandler(RecoveredViewModel recoveredViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recoveredViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtherFilesErrorHandler otherFilesErrorHandler = new OtherFilesErrorHandler(this.viewModel, continuation);
        // invokeSuspend reads failure back, so every run has to go through create to carry the
        // Throwable.
        otherFilesErrorHandler.failure = obj;
        return otherFilesErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtherFilesErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // invoke has already cast the argument to Throwable, so a wrong type fails there, not
        // here.
        ViewUtils.setError(this.viewModel.fileOtherState, (Throwable) this.failure);
        return Unit.INSTANCE;
    }

    public final RecoveredViewModel viewModel;
    /**
     * Null on the instance that LoadOtherFilesCoroutine builds with a null continuation; only
     * copies made by create hold a Throwable.
     */
    public Object failure;
}
