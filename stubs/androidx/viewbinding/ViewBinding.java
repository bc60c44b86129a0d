/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is not served): the one
 * member the app uses, the root view of a bound layout.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
