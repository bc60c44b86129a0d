/*
 * Abstract binding that stores a single TextView, received as labelText, in tvConfirmScanning
 * after handing root, 0 and the binding component to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView tvConfirmScanning;

    public LabelBinding(Object binding, @Nullable View root, @NonNull TextView labelText) {
        super(root, 0, binding);
        this.tvConfirmScanning = labelText;
    }
}
