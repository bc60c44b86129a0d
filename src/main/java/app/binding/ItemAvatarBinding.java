/*
 * Holds final references to a ShapeableImageView avatar, a LinearLayout and a title TextView, each
 * assigned once from the constructor arguments in that order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAvatarBinding extends androidx.databinding.ViewDataBinding {
    public final ShapeableImageView avatar;

    public final LinearLayout layout;

    public final TextView title;

    public ItemAvatarBinding(Object _bindingComponent, View _root,
            ShapeableImageView avatar, LinearLayout layout, TextView title) {
        super(_root, 0, _bindingComponent);
        this.avatar = avatar;
        this.layout = layout;
        this.title = title;
    }
}
