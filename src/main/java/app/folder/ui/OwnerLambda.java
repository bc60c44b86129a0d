/*
 * Zero-argument function whose action is picked by switchIndex: index 0 navigates the receiver
 * fragment to the destination with id homeFragment, and any other index does nothing. Both paths
 * return Unit.
 */
package app.folder.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseNavigationFragment;
import norririx.vn.mobile.R;

public final class OwnerLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int switchIndex;
    public final Object receiver;

    public OwnerLambda(Object obj, int index) {
        super(0);
        this.switchIndex = index;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                Object obj = this.receiver;
                ((HiltComponentFragment) obj).navigateTo(R.id.homeFragment);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
