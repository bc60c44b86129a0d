/*
 * Abstract binding holding two TextViews and the RelativeLayout that contains them. The
 * constructor forwards root, 0 and the binding component to ViewDataBinding and stores the three
 * views; only rootLayout is marked @NonNull.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LabelValueBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final RelativeLayout rootLayout;

    public LabelValueBinding(Object binding, @Nullable View root,
                             TextView labelText, TextView valueText,
                             @NonNull RelativeLayout rootLayout) {
        super(root, 0, binding);
        this.labelText = labelText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

}
