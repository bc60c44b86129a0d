/*
 * Holds a single final reference, the FrameLayout passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ItemFrameBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frame;

    public ItemFrameBinding(Object _bindingComponent, View _root,
            FrameLayout frame) {
        super(_root, 0, _bindingComponent);
        this.frame = frame;
    }
}
