/*
 * Abstract binding holding two TextViews, firstText and secondText, in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public TextPairBindingBase(Object obj, View view, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
