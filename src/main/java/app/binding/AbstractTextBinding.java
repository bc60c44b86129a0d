/*
 * Abstract data binding with title, subtitle and footer TextViews and a RelativeLayout. The
 * constructor takes title, subtitle, layout and footer in that order, and stores each one after
 * sending the root view up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView footerText;
    public final TextView subtitleText;

    public AbstractTextBinding(Object obj, View root, TextView titleText, TextView subtitleText, RelativeLayout relativeLayout, TextView footerText) {
        super(root, 0, obj);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = relativeLayout;
        this.footerText = footerText;
    }
}
