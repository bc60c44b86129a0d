/*
 * Coroutine body that processes one emitted ResultHolder for the list-media fragment. create
 * stores the holder on a new instance bound to the fragment, then invokeSuspend passes the
 * fragment, the holder and a callback to ViewUtils.observeResult and finishes without suspending.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaFragment;

import result.ResultHolder;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles each emitted ResultHolder by passing it to the fragment's observeResult with a mode-1
 * ListMediaResultCallback.
 */
public final class FragmentFlowObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The emitted ResultHolder; it stays null unless this instance came from create, in which case
     * invokeSuspend passes null on to observeResult.
     */
    public Object L$0;
    public final ListMediaFragment fragment;

    public FragmentFlowObserver(ListMediaFragment listMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = listMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListMediaFragment listMediaFragment = this.fragment;
        FragmentFlowObserver fragmentFlowObserver = new FragmentFlowObserver(listMediaFragment, continuation);
        fragmentFlowObserver.L$0 = obj;
        return fragmentFlowObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object resultHolder, Object continuation) {
        // The first argument is cast to ResultHolder, so emitting any other type throws
        // ClassCastException here.
        return ((FragmentFlowObserver) create((ResultHolder) resultHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        ResultHolder resultHolder = (ResultHolder) this.L$0;
        ListMediaFragment listMediaFragment = this.fragment;
        ViewUtils.observeResult(listMediaFragment, resultHolder, new ListMediaResultCallback(listMediaFragment, resultHolder, 1));
        return Unit.INSTANCE;
    }
}
