/*
 * Abstract binding that keeps a FrameLayout and the NativeAdLayoutBinding of an included layout in
 * public final fields. It passes the root view and the component object to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import animation.NativeAdLayoutBinding;

import androidx.databinding.ViewDataBinding;

public abstract class FrameProgressBindingBase extends ViewDataBinding {

    public final FrameLayout frame;
    public final NativeAdLayoutBinding includedViews;

    public FrameProgressBindingBase(Object obj, View view, FrameLayout frameLayout, NativeAdLayoutBinding included_view) {
        super(view, 0, obj);
        this.frame = frameLayout;
        this.includedViews = included_view;
    }
}
