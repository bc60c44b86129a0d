/*
 * Abstract binding for a row with a MaterialButton, a close ImageView and three TextViews, each
 * kept in a public final field. The constructor forwards the root view and the component object to
 * ViewDataBinding. It takes the button and image first, then the three texts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class MaterialButtonRowBindingBase extends ViewDataBinding {

    public final MaterialButton btnSubscription;
    public final ImageView btnClose;
    public final TextView textPrivacy;
    public final TextView tvTrial;
    public final TextView textBottomPremium;

    /**
     * The text arguments go to textBottomPremium, textPrivacy and tvTrial, in that order.
     */
    public MaterialButtonRowBindingBase(Object obj, View view, MaterialButton materialButton, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(view, 0, obj);
        this.btnSubscription = materialButton;
        this.btnClose = imageView;
        this.textBottomPremium = textView;
        this.textPrivacy = textView2;
        this.tvTrial = textView3;
    }
}
