// Library kinds cut out of src/main/java/app/folder/ui/OwnerLambda.java: kinds 1-3 are the
// producer lambdas of androidx.fragment's viewModels() (owner, store producer, lazy store); kind 0,
// the folder list's way home, stays in the app.

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r0_2;
        // switchIndex selects the behaviour. 0 navigates and returns Unit, 1 returns the receiver
        // fragment, 2 invokes the wrapped factory, and any other value returns the view model
        // store of the lazy value.
            case 1:
                return (Fragment) this.receiver;
            case 2:
                /**
                 * The factory's result is returned as an r0_2; a result of another type throws
                 * ClassCastException.
                 */
                return (r0_2) ((Function0) this.receiver).invoke();
            default:
                /**
                 * The lazy value must hold an r0_2, and only its view model store is returned, not
                 * the r0_2 itself.
                 */
                return ((r0_2) ((core.LazyValue) this.receiver).getValue()).getViewModelStore();
