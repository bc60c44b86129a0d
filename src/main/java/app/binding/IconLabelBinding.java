/*
 * Abstract binding holding an AppCompatImageView, stored in ivSelectAll from the iconView
 * parameter, and a label TextView. Both are stored after root, 0 and the binding component go to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class IconLabelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivSelectAll;
    public final TextView labelText;

    public IconLabelBinding(Object binding, @Nullable View root, @NonNull AppCompatImageView iconView, TextView labelText) {
        super(root, 0, binding);
        this.ivSelectAll = iconView;
        this.labelText = labelText;
    }
}
