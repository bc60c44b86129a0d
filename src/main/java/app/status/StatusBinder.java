/*
 * Holds only the root view and exposes nothing else. Instances come only from bind, which throws
 * NullPointerException with the message rootView for a null view.
 */
package app.status;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the splash screen's included banner placeholder. */
public final class StatusBinder implements ViewBinding {
    private final View rootView;

    private StatusBinder(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static StatusBinder bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StatusBinder(rootView);
    }
}
