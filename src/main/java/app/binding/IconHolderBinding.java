/*
 * Abstract binding that keeps one view, iconView, typed as plain View so that either constructor
 * can store it. One constructor takes a FrameLayout and the other an AppCompatImageView; both pass
 * root, 0 and the binding component to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class IconHolderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Code that needs FrameLayout or image-view methods must cast, since the stored type depends
     * on which constructor ran.
     */
    @NonNull
    public final View iconView;

    public IconHolderBinding(Object binding,
                             @Nullable View root, @NonNull FrameLayout iconView) {
        super(root, 0, binding);
        this.iconView = iconView;
    }

    public IconHolderBinding(Object binding,
                             @Nullable View root,
                             @NonNull AppCompatImageView iconView) {
        super(root, 0,  binding);
        this.iconView = iconView;
    }
}
