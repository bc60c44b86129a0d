/*
 * Abstract binding that stores one view in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBindingBase extends ViewDataBinding {

    public final View view;

    /**
     * Argument order is root view, stored view, then component object.
     */
    public ViewOnlyBindingBase(View view2, View view3, Object obj) {
        super(view2, 0, obj);
        this.view = view3;
    }
}
