/*
 * Abstract base that holds every view of a list item layout as public final fields, assigned once
 * in the constructor after root and component go up to ViewDataBinding. Several parameters are
 * stored under other field names: titleText goes to btRecoverNow, actionImage to ivDelete,
 * avatarImage to ivImage, thumbnailImage to ivPlay, and detailsLayout to lnDuration.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

import app.content.ContentBinding;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView primaryImage;
    public final AppCompatImageView ivDelete;
    public final ShapeableImageView ivImage;
    public final AppCompatImageView ivPlay;
    public final ImageView iconImage;
    /**
     * May be null: ExpandedCardBinding passes null when its included layout slot is empty.
     */
    public final ContentBinding headerBinding;
    public final TextView btRecoverNow;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TextView timeText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView countText;
    /**
     * Subclasses may use this field in their own constructor; ExpandedCardBinding clears its tag
     * right after the super call.
     */
    public final FrameLayout container;
    public final LinearLayout lnDuration;

    public ListItemBaseBinding(
        Object component, View root,
        AppCompatImageView primaryImage,
        TextView titleText,
        FrameLayout container,
        AppCompatImageView actionImage,
        ShapeableImageView avatarImage,
        AppCompatImageView thumbnailImage,
        ImageView iconImage,
        LinearLayout detailsLayout,
        ContentBinding headerBinding,
        TextView subtitleText,
        TextView durationText,
        TextView timeText,
        TextView labelText,
        TextView valueText,
        TextView countText
    ) {
        super(root, 0, component);
        this.primaryImage = primaryImage;
        // Parameter order differs from field order, so a subclass must pass arguments in parameter
        // order; for example, ExpandedCardBinding passes views[4] here.
        this.btRecoverNow = titleText;
        this.container = container;
        this.ivDelete = actionImage;
        this.ivImage = avatarImage;
        this.ivPlay = thumbnailImage;
        this.iconImage = iconImage;
        this.lnDuration = detailsLayout;
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.countText = countText;
    }
}
