package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import uistate.ResultHolder;

import media.model.DateInfo;
import media.model.MediaFileInfo;

import results.FailureFactory;

import collections.EmptyList;
import collections.ListUtils;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.ContinuationImpl;

import scopes.CoroutineScope;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the selected flag of every item to $status and publishes the new list.
 */
public final class FilterSelectionContinuation extends ContinuationImpl implements Function2 {

    public final boolean $status;
    public final ListMediaViewModel viewModel;

    public FilterSelectionContinuation(ListMediaViewModel listMediaViewModel, boolean status, Continuation continuation) {
        super(2, continuation);
        this.viewModel = listMediaViewModel;
        this.$status = status;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterSelectionContinuation(this.viewModel, this.$status, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FilterSelectionContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FailureFactory.throwOnFailure(obj);
        List value = (List) ((ResultHolder) this.viewModel.itemsState.getValue()).value;
        Object items;
        if (value != null) {
            items = ListUtils.copyCollection((Collection) value);
        } else {
            // With no current list, the result published is an empty list.
            items = EmptyList.INSTANCE;
        }
        // Items of any other type are dropped
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : (Iterable) items) {
            if (obj2 instanceof DateInfo) {
                // DateInfo and MediaFileInfo entries both get the same $status and keep their
                // original order.
                arrayList.add(DateInfo.selected((DateInfo) obj2, this.$status));
            } else if (obj2 instanceof MediaFileInfo) {
                arrayList.add(MediaFileInfo.selected((MediaFileInfo) obj2, this.$status));
            }
        }
        List list2 = ListUtils.copyList(arrayList);
        ViewUtils.updateItems(this.viewModel.itemsState, list2);
        return Unit.INSTANCE;
    }
}
