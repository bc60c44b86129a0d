package app.recovered;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.recovered.RecoveredFragment;

import app.ui.base.BaseNavigationFragment;
import media.model.FileData;
import W7.Lambda;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action that opens the preview destination for one FileData item from
 * RecoveredFragment.
 */
public final class OpenPreviewAction extends Lambda implements Function0 {
    public final Object invoke() {
        openPreview();
        return Unit.INSTANCE;
    }

    public final void openPreview() {
        RecoveredFragment recoveredFragment = this.fragment;
        FileData fileData = this.item;
        // Every index leads to the same navigation, with the item passed under the "PREVIEW_ITEM"
        // key. The preview screen has to read it with exactly that key.
        switch (this.index) {
            case 0:
                BaseNavigationFragment.navigateTo$default(recoveredFragment, R.id.recovered_to_preview, com.bumptech.glide.e_2.e(new Pair("PREVIEW_ITEM", fileData)), 4);
                break;
            case 1:
                BaseNavigationFragment.navigateTo$default(recoveredFragment, R.id.recovered_to_preview, com.bumptech.glide.e_2.e(new Pair("PREVIEW_ITEM", fileData)), 4);
                break;
            default:
                BaseNavigationFragment.navigateTo$default(recoveredFragment, R.id.recovered_to_preview, com.bumptech.glide.e_2.e(new Pair("PREVIEW_ITEM", fileData)), 4);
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
