/*
 * Abstract data binding for a rating row: a ConstraintLayout, an image, a FrameLayout, title,
 * subtitle and count TextViews, and a CustomRatingBar. RatingBinding forwards its arguments here
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.presenter.widget.CustomRatingBar;

public abstract class AbstractRatingBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout layoutRoot;
    public final TextView subtitleText;
    public final FrameLayout frameLayout;
    public final CustomRatingBar ratingBar;
    public final TextView countText;
    public final TextView titleText;

    /**
     * Order is layout, image, frame, title, rating bar, subtitle, count. This differs from the
     * field declaration order, so callers must match by position.
     */
    public AbstractRatingBinding(Object obj, View root, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, TextView titleText, CustomRatingBar ratingBar, TextView subtitleText, TextView countText) {
        super(root, 0, obj);
        this.layoutRoot = constraintLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
