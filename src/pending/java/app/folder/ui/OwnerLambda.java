package app.folder.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseNavigationFragment;

public final class OwnerLambda extends functions.LambdaBase implements Function0 {
    public final int switchIndex;
    public final Object receiver;

    public OwnerLambda(Object obj, int index) {
        super(0);
        this.switchIndex = index;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // switchIndex selects the behaviour. 0 navigates and returns Unit, 1 returns the receiver
        // fragment, 2 invokes the wrapped factory, and any other value returns the view model
        // store of the lazy value.
        switch (this.switchIndex) {
            case 0:
                Object obj = this.receiver;
                BaseNavigationFragment.navigateTo((HiltComponentFragment) obj, 2131362287, null, 6);
                return Unit.INSTANCE;
            case 1:
                return (Fragment) this.receiver;
            case 2:
                return (r0_2) ((Function0) this.receiver).invoke();
            default:
                return ((r0_2) ((core.LazyValue) this.receiver).getValue()).getViewModelStore();
        }
    }
}
