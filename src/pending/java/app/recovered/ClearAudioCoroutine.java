package app.recovered;

import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;

import h8.FlowCollector;
import J7.o_2;
import M7.Continuation;
import N7.CoroutineSingletons;
import O7.SuspendLambda;
import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Takes a FlowCollector receiver and only marks videoState as loading. It emits nothing into the
 * flow.
 */
public final class ClearAudioCoroutine extends SuspendLambda implements Function2 {
    public ClearAudioCoroutine(RecoveredViewModel recoveredViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recoveredViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is ignored, so each run depends only on the captured view model.
        return new ClearAudioCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAudioCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o_2.b(obj);
        ViewUtils.setLoading(this.viewModel.videoState);
        return Unit.INSTANCE;
    }

    public final RecoveredViewModel viewModel;
}
