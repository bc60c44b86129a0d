/*
 * Coroutine body that removes the item at a captured position from the view model's list. It
 * copies the current items into a mutable list, removes that entry, and publishes an immutable
 * copy through ViewUtils.updateItems, or an empty list when there were no items.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import result.ResultHolder;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import util.ViewUtils;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveMediaItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Index into the current list at the time the coroutine runs, not at the time it was created.
     */
    public final int $position;
    public final ListMediaViewModel viewModel;

    public RemoveMediaItemContinuation(ListMediaViewModel listMediaViewModel, int position, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
        this.$position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveMediaItemContinuation(this.viewModel, this.$position, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveMediaItemContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List value = (List) ((ResultHolder) this.viewModel.itemsState.getValue()).value;
        List mutableItems;
        if (value != null) {
            mutableItems = CollectionsKt.toMutableList((Collection) value);
        } else {
            mutableItems = null;
        }
        if (mutableItems != null) {
            // remove(int) removes by index; a position outside 0 to size-1 throws
            // IndexOutOfBoundsException and nothing is published. Example: position 1 on [a, b, c]
            // leaves [a, c].
            mutableItems.remove(this.$position);
        }
        List items;
        // A null holder value skips removal and publishes an empty list.
        if (mutableItems == null || (items = CollectionsKt.toList(mutableItems)) == null) {
            items = EmptyList.INSTANCE;
        }
        ViewUtils.updateItems(this.viewModel.itemsState, items);
        return Unit.INSTANCE;
    }
}
