/*
 * Abstract binding for a card with an image, a Lottie animation view, a FrameLayout and two
 * TextViews, each stored in a public final field. The constructor forwards the root view and the
 * component object to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class LottieTextCardBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final LottieAnimationView animation;
    public final FrameLayout frame;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The frame comes before the animation here, although the fields declare the animation first.
     */
    public LottieTextCardBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.imageView = appCompatImageView;
        this.frame = frameLayout;
        this.animation = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
