/*
 * Coroutine body that sets one flag value on every list item. It copies the view model's current
 * items, rebuilds each DateInfo or MediaFileInfo with that flag replaced by the captured status,
 * and publishes the new list through ViewUtils.updateItems.
 */
package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import result.ResultHolder;

import media.model.DateInfo;
import media.model.MediaFileInfo;

import kotlin.ResultKt;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSelectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The value written into each rebuilt item's flag parameter, the same for all items.
     */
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
        ResultKt.throwOnFailure(obj);
        // Reads the list inside the current ResultHolder; a null value is treated as an empty
        // list, so the published result is then empty too.
        List value = (List) ((ResultHolder) this.viewModel.itemsState.getValue()).value;
        Object items;
        if (value != null) {
            items = CollectionsKt.toMutableList((Collection) value);
        } else {
            items = EmptyList.INSTANCE;
        }
        // Items of any other type are dropped
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : (Iterable) items) {
            if (obj2 instanceof DateInfo) {
                // copy keeps id and name and replaces only the third field with $status.
                arrayList.add(((DateInfo) obj2).copy(((DateInfo) obj2).getId(), ((DateInfo) obj2).getName(), this.$status));
            } else if (obj2 instanceof MediaFileInfo) {
                // All other fields are carried over unchanged; only the seventh argument takes
                // $status, so isSample is preserved.
                MediaFileInfo m = (MediaFileInfo) obj2; arrayList.add(m.copy(m.getUri(), m.getName(), m.getPath(), m.getCreateDate(), m.getSize(), m.getMediaDataType(), this.$status, m.isSample()));
            }
        }
        // Example: items [DateInfo, MediaFileInfo, String] give a two-element list here, both
        // carrying $status.
        List list2 = CollectionsKt.toList(arrayList);
        ViewUtils.updateItems(this.viewModel.itemsState, list2);
        return Unit.INSTANCE;
    }
}
