package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * Three cards, each with an icon and a badge, plus a footer row and a title.
 */
public abstract class AbstractCardBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView cardFirst;
    public final ImageView iconFirst;
    public final AppCompatImageView badgeFirst;
    public final MaterialCardView cardThird;
    public final ImageView iconSecond;
    public final AppCompatImageView badgeThird;
    public final LinearLayout footerLayout;
    public final MaterialCardView cardSecond;
    public final AppCompatImageView badgeSecond;
    public final TextView titleText;
    public final ImageView iconThird;

    /**
     * Parameters are grouped by type (cards, icons, badges), not by card. Each group runs first,
     * second, third, and swapping same-typed neighbours still compiles.
     */
    public AbstractCardBinding(Object obj, View root, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, TextView titleText) {
        super(root, 0, obj);
        this.cardFirst = materialCardView;
        this.cardSecond = materialCardView2;
        this.cardThird = materialCardView3;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
        this.badgeFirst = appCompatImageView;
        this.badgeSecond = appCompatImageView2;
        this.badgeThird = appCompatImageView3;
        this.footerLayout = linearLayout;
        this.titleText = titleText;
    }
}
