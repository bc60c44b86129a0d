/*
 * A zero-argument lambda that sends the RecoveredFragment to one of four navigation destinations.
 * The index is fixed when the lambda is built, and each call to invoke repeats the same
 * navigation.
 */
package app.recovered;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.recovered.RecoveredFragment;

import app.ui.base.BaseNavigationFragment;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction extends Lambda implements Function0 {
    public final Object invoke() {
        navigate();
        return Unit.INSTANCE;
    }

    public final void navigate() {
        RecoveredFragment recoveredFragment = this.fragment;
        // 0 goes to items, 1 to videos and 2 to audios; any other value, negatives included, goes
        // to files, so index 7 leads to recovered_to_files.
        switch (this.index) {
            case 0:
                recoveredFragment.navigateTo(R.id.recovered_to_items);
                break;
            case 1:
                recoveredFragment.navigateTo(R.id.recovered_to_videos);
                break;
            case 2:
                recoveredFragment.navigateTo(R.id.recovered_to_audios);
                break;
            default:
                recoveredFragment.navigateTo(R.id.recovered_to_files);
                break;
        }
    }

    public NavigateAction(RecoveredFragment recoveredFragment, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.index = i;
        this.fragment = recoveredFragment;
    }

    public final RecoveredFragment fragment;
    public final int index;
}
