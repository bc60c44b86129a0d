package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;

/**
 * Holds two texts, in argument order.
 */
public abstract class TextPairBindingBase extends BindingBase {

    public final TextView firstText;
    public final TextView secondText;

    public TextPairBindingBase(Object obj, View view, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
