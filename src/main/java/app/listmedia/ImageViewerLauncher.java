/*
 * Deferred action that opens the slideshow detail screen for one media file. invoke builds a
 * bundle with the file under IMAGE_KEY and its position under INDEX_ITEM, then asks the fragment
 * to navigate to detailSlideShowFragment.
 */
package app.listmedia;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment;

import app.ui.base.BaseNavigationFragment;

import media.model.MediaFileInfo;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageViewerLauncher extends Lambda implements Function0 {

    /**
     * Selects the action in invoke; the only constructor shown sets it to 0.
     */
    public final int mode;
    public final int number;
    public final Object first;
    public final Object second;

    public ImageViewerLauncher(ListMediaFragment listMediaFragment, MediaFileInfo mediaFileInfo, int index) {
        super(0);
        this.mode = 0;
        this.first = listMediaFragment;
        this.second = mediaFileInfo;
        // The position of the file in the list, sent along as INDEX_ITEM.
        this.number = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode but 0 falls through to the IllegalStateException below.
        switch (this.mode) {
            case 0: {
                ListMediaFragment listMediaFragment = (ListMediaFragment) this.first;
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("IMAGE_KEY", (MediaFileInfo) this.second);
                pairs[1] = new Pair<>("INDEX_ITEM", Integer.valueOf(this.number));
                listMediaFragment.navigateTo(R.id.detailSlideShowFragment, BundleKt.bundleOf(pairs));
                return Unit.INSTANCE;
            }
        }
        // Mode 1 (a serialization descriptor builder) is in library-copies.
        throw new IllegalStateException("mode " + this.mode);
    }
}
