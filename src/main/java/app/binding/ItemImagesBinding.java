/*
 * Holds final references to three AppCompatImageViews and the root ConstraintLayout. The parameter
 * names differ from the fields: icon is stored in ivCheckbox, thumbnail in ivImage and badge in
 * ivPlay.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemImagesBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView ivCheckbox;

    public final AppCompatImageView ivImage;

    public final AppCompatImageView ivPlay;

    public final ConstraintLayout rootLayout;

    public ItemImagesBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
            AppCompatImageView thumbnail, AppCompatImageView badge, ConstraintLayout rootLayout) {
        super(_root, 0, _bindingComponent);
        this.ivCheckbox = icon;
        this.ivImage = thumbnail;
        this.ivPlay = badge;
        this.rootLayout = rootLayout;
    }
}
