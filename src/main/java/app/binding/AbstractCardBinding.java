/*
 * Abstract data binding that holds the views of a three-card layout: three MaterialCardViews, each
 * with an ImageView and an AppCompatImageView play icon, plus a footer LinearLayout and a title
 * TextView. The constructor passes the root view and binding component up to ViewDataBinding, then
 * stores each argument in its public final field. CardBinding forwards its arguments here
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialCardView cvView1;
    public final ImageView image1;
    public final AppCompatImageView ivPlay1;
    public final MaterialCardView cvView3;
    public final ImageView image2;
    public final AppCompatImageView ivPlay3;
    public final LinearLayout footerLayout;
    public final MaterialCardView cvView2;
    public final AppCompatImageView ivPlay2;
    public final TextView titleText;
    public final ImageView image3;

    /**
     * Arguments come grouped by type: cards, then images, then play icons. Within a group the nth
     * argument fills the field numbered n, whatever order the fields are declared in.
     */
    public AbstractCardBinding(Object obj, View root, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, TextView titleText) {
        super(root, 0, obj);
        this.cvView1 = materialCardView;
        this.cvView2 = materialCardView2;
        this.cvView3 = materialCardView3;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.ivPlay1 = appCompatImageView;
        this.ivPlay2 = appCompatImageView2;
        this.ivPlay3 = appCompatImageView3;
        this.footerLayout = linearLayout;
        this.titleText = titleText;
    }
}
