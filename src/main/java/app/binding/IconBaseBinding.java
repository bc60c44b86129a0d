/*
 * Abstract base that passes root and component up to ViewDataBinding and keeps the icon ImageView
 * and the avatar ShapeableImageView as public final fields for subclasses such as FrameBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class IconBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;
    public final ShapeableImageView avatarImage;

    public IconBaseBinding(
        Object component, View root,
        ImageView iconImage,
        ShapeableImageView avatarImage
    ) {
        super(root, 0, component);
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
    }
}
