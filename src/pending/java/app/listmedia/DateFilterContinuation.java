package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import media.model.DayRange;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;

import results.FailureFactory;

import scopes.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reloads media for the view model's current dateFilter.
 */
public final class DateFilterContinuation extends ContinuationImpl implements Function2 {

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
        FailureFactory.throwOnFailure(obj);
        // refreshing is cleared first, whatever the filter is.
        this.viewModel.refreshing = false;
        // Ordinal 0 loads with no day range. Ordinals 1 to 4 map to the four DayRange values
        // below, and any other ordinal loads nothing. Reordering the enum changes this mapping.
        int ordinal = this.viewModel.dateFilter.ordinal();
        if (ordinal == 0) {
            // The last argument is the defaults mask. 3 defaults both the range and the sort,
            // while 2 below defaults only the sort.
            ListMediaViewModel.loadMedia$default(this.viewModel, null, null, 3);
        } else if (ordinal == 1) {
            ListMediaViewModel.loadMedia$default(this.viewModel, DayRange.WITHIN_7_DAYS, null, 2);
        } else if (ordinal == 2) {
            ListMediaViewModel.loadMedia$default(this.viewModel, DayRange.WITHIN_1_MONTH, null, 2);
        } else if (ordinal == 3) {
            ListMediaViewModel.loadMedia$default(this.viewModel, DayRange.WITHIN_6_MONTH, null, 2);
        } else if (ordinal == 4) {
            ListMediaViewModel.loadMedia$default(this.viewModel, DayRange.CUSTOMIZE, null, 2);
        }
        return Unit.INSTANCE;
    }
}
