package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import builders.CoroutineLauncher;

import results.FailureFactory;

import collections.ListUtils;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;

import scopes.CoroutineScope;

import media.model.SortOrder;

import utils.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that re-sorts the media list according to the view model's current sortOrder.
 */
public final class MediaSortContinuation extends ContinuationImpl implements Function2 {

    public final ListMediaViewModel viewModel;

    public MediaSortContinuation(ListMediaViewModel listMediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaSortContinuation(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MediaSortContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FailureFactory.throwOnFailure(obj);
        // refreshing is cleared before the branch runs, so it ends false even when no branch
        // matches.
        this.viewModel.refreshing = false;
        // The branches go by the enum's ordinal position, so reordering the SortOrder constants
        // changes which branch runs.
        int ordinal = this.viewModel.sortOrder.ordinal();
        List list = null;
        if (ordinal == 0) {
            ListMediaViewModel.loadMedia$default(this.viewModel, null, SortOrder.SMALL_TO_LARGE, 1);
        } else if (ordinal == 1) {
            ListMediaViewModel.loadMedia$default(this.viewModel, null, SortOrder.LARGE_TO_SMALL, 1);
        } else if (ordinal == 2) {
            // Ordinal 2 starts SelectionSyncer as a separate coroutine and returns without waiting
            // for it.
            CoroutineLauncher.launch$default(com.bumptech.glide.e_2.u(this.viewModel), null, 0, new SelectionSyncer(this.viewModel, null), 3);
        } else if (ordinal == 3) {
            // Restore the items in their original order
            List originalItems = this.viewModel.originalItems;
            // If originalItems is null, the items state is left untouched.
            if (originalItems != null) {
                list = ListUtils.copyList((Iterable) originalItems);
            }
            if (list != null) {
                List copyList = ListUtils.copyList((Iterable) list);
                if (copyList != null) {
                    ViewUtils.updateItems(this.viewModel.itemsState, copyList);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
