/*
 * Abstract binding that keeps one RelativeLayout, rootLayout, after passing root, 0 and the
 * binding component to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RelativeContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeContainerBinding(Object binding, @Nullable View root, @NonNull RelativeLayout rootLayout) {
        super(root, 0, binding);
        this.rootLayout = rootLayout;
    }
}
