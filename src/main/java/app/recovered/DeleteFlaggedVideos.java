/*
 * A suspend lambda, run with a CoroutineScope, that deletes the selected videos from the device
 * and shrinks videoState to match. It copies the current videoState list and walks over it. For
 * each selected RecoveredVideoModel it issues a MediaStore delete by file path and drops the item.
 * The unselected videos are then stored back through ViewUtils.setData.
 */
package app.recovered;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import media.model.RecoveredVideoModel;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteFlaggedVideos extends SuspendLambda implements Function2<Object, Object, Object> {
    public DeleteFlaggedVideos(RecoveredViewModel recoveredViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = recoveredViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFlaggedVideos(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFlaggedVideos) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ContentResolver contentResolver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RecoveredViewModel recoveredViewModel = this.viewModel;
        // With no current list the copy is empty, no delete runs and videoState ends up as an
        // empty list.
        List list = (List) ViewUtils.currentValue(recoveredViewModel.videoState);
        Iterable items = list != null ? CollectionsKt.toMutableList((Collection) list) : new ArrayList();
        ArrayList arrayList = new ArrayList();
        // Selected entries are removed from the MediaStore; the others are kept in the new list.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof RecoveredVideoModel) {
                RecoveredVideoModel recoveredVideoModel = (RecoveredVideoModel) next;
                if (recoveredVideoModel.isSelected()) {
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    contentResolver = this.context.getContentResolver();
                    // The delete targets the external Files collection and matches rows by the
                    // _data column against the item's path, so all rows with that path go; the
                    // returned count is not used.
                    contentResolver.delete(contentUri, "_data = ?", new String[]{recoveredVideoModel.getPath()});
                    arrayList.remove(next);
                } else {
                    arrayList.add(next);
                }
            }
        }
        // Only unselected RecoveredVideoModel entries stay, in their original order; for example
        // [X, Y selected] deletes Y's rows and leaves videoState as [X].
        ViewUtils.setData(recoveredViewModel.videoState, arrayList);
        return Unit.INSTANCE;
    }

    public final Context context;
    public final RecoveredViewModel viewModel;
}
