/*
 * A zero-argument lambda that opens the preview destination for one FileData. It puts the item
 * into a Bundle under the key PREVIEW_ITEM and navigates the stored RecoveredFragment there.
 * Fragment, item and index are all fixed at construction.
 */
package app.recovered;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.recovered.RecoveredFragment;

import app.ui.base.BaseNavigationFragment;
import media.model.FileData;
import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenPreviewAction extends Lambda<Unit> implements Function0<Unit> {
    public final Unit invoke() {
        openPreview();
        return Unit.INSTANCE;
    }

    public final void openPreview() {
        RecoveredFragment recoveredFragment = this.fragment;
        FileData fileData = this.item;
        // Every index value, including those outside 0 and 1, takes the same route with the same
        // bundle, so the index does not change where the navigation goes.
        switch (this.index) {
            case 0:
                // The preview screen gets the item from the bundle under the key PREVIEW_ITEM.
                recoveredFragment.navigateTo(R.id.recovered_to_preview, BundleKt.bundleOf(new Pair("PREVIEW_ITEM", fileData)));
                break;
            case 1:
                recoveredFragment.navigateTo(R.id.recovered_to_preview, BundleKt.bundleOf(new Pair("PREVIEW_ITEM", fileData)));
                break;
            default:
                recoveredFragment.navigateTo(R.id.recovered_to_preview, BundleKt.bundleOf(new Pair("PREVIEW_ITEM", fileData)));
                break;
        }
    }

    public OpenPreviewAction(RecoveredFragment recoveredFragment, FileData fileData, int i) {
        super(0);
        this.index = i;
        this.fragment = recoveredFragment;
        this.item = fileData;
    }

    public final FileData item;
    public final RecoveredFragment fragment;
    public final int index;
}
