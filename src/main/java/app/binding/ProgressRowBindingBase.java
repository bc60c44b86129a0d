/*
 * Abstract binding holding a LinearLayout container, a ProgressBar and a title TextView in public
 * final fields. The root view and the component object go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRowBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public ProgressRowBindingBase(Object obj, View view, LinearLayout linearLayout, ProgressBar progressBar2, TextView textView) {
        super(view, 0, obj);
        this.container = linearLayout;
        this.progressBar = progressBar2;
        this.titleText = textView;
    }
}
