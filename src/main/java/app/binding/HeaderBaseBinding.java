/*
 * Abstract holder for a header's five views. It passes root and component up to ViewDataBinding
 * and keeps each view in a public final field. The leadingImage argument is stored as ivCheckbox;
 * the other parameters keep their names as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HeaderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView ivCheckbox;
    public final AppCompatImageView trailingImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public HeaderBaseBinding(
        Object component, View root,
        AppCompatImageView leadingImage,
        AppCompatImageView trailingImage,
        ConstraintLayout rootLayout,
        TextView titleText,
        TextView subtitleText
    ) {
        super(root, 0, component);
        this.ivCheckbox = leadingImage;
        this.trailingImage = trailingImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
