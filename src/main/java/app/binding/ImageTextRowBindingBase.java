/*
 * Abstract binding for a row with one ImageView and one TextView, both kept in public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleText;

    public ImageTextRowBindingBase(Object obj, View view, ImageView imageView2, TextView textView) {
        super(view, 0, obj);
        this.imageView = imageView2;
        this.titleText = textView;
    }
}
