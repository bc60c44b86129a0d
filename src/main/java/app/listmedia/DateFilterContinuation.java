/*
 * Coroutine body that reloads the media list for the view model's current date filter. It turns
 * refreshing off, then maps the filter's ordinal to a DayRange that is passed to loadMedia with no
 * sort order.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import media.model.DayRange;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ListMediaViewModel viewModel;

    public DateFilterContinuation(ListMediaViewModel listMediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DateFilterContinuation(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DateFilterContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.setRefreshing(false);
        // The branch follows the enum's declaration position, so reordering the date filter's
        // constants changes which range is loaded; ordinals above 4 load nothing.
        int ordinal = this.viewModel.dateFilter.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 passes no range at all, unlike the four ranged cases below.
            this.viewModel.loadMedia(null, null);
        } else if (ordinal == 1) {
            this.viewModel.loadMedia(DayRange.WITHIN_7_DAYS, null);
        } else if (ordinal == 2) {
            this.viewModel.loadMedia(DayRange.WITHIN_1_MONTH, null);
        } else if (ordinal == 3) {
            this.viewModel.loadMedia(DayRange.WITHIN_6_MONTH, null);
        } else if (ordinal == 4) {
            // Ordinal 4 maps to CUSTOMIZE; this call supplies no start or end dates alongside it.
            this.viewModel.loadMedia(DayRange.CUSTOMIZE, null);
        }
        // Returns Unit without suspending, so the coroutine finishes in one step.
        return Unit.INSTANCE;
    }
}
