/*
 * Coroutine body that applies the view model's current sort order. After turning refreshing off,
 * it maps the order's ordinal to one of four actions: reloading by size in either direction,
 * launching a SelectionSyncer in the view-model scope, or republishing the stored items.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import media.model.SortOrder;

import util.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaSortContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure(obj);
        this.viewModel.setRefreshing(false);
        // Branching is by the sort order enum's declaration position, so reordering its constants
        // changes behaviour; ordinals above 3 do nothing beyond clearing refreshing.
        int ordinal = this.viewModel.sortOrder.ordinal();
        List list = null;
        if (ordinal == 0) {
            // Ordinals 0 and 1 reload with a null date range and a size order.
            this.viewModel.loadMedia(null, SortOrder.SMALL_TO_LARGE);
        } else if (ordinal == 1) {
            this.viewModel.loadMedia(null, SortOrder.LARGE_TO_SMALL);
        } else if (ordinal == 2) {
            // Ordinal 2 does not wait for the launched SelectionSyncer; this coroutine returns
            // Unit while that one runs in the view-model scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SelectionSyncer(this.viewModel));
        } else if (ordinal == 3) {
            // Restore the items in their original order
            List originalItems = this.viewModel.getItems();
            if (originalItems != null) {
                // If getItems returns null, list stays null and nothing is published, leaving the
                // current items in place.
                list = CollectionsKt.toList((Iterable) originalItems);
            }
            if (list != null) {
                // A second copy is made from the first before publishing, so the published list is
                // a separate list object from the view model's stored items.
                List copyList = CollectionsKt.toList((Iterable) list);
                if (copyList != null) {
                    ViewUtils.updateItems(this.viewModel.itemsState, copyList);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
