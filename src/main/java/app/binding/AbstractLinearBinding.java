/*
 * Abstract data binding holding a LinearLayout and a title TextView; the constructor takes the
 * layout first, and LinearBinding forwards its arguments unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractLinearBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final LinearLayout rootLayout;

    public AbstractLinearBinding(Object obj, View root, LinearLayout linearLayout, TextView titleText) {
        super(root, 0, obj);
        this.rootLayout = linearLayout;
        this.titleText = titleText;
    }
}
