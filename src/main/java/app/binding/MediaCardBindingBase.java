/*
 * Abstract binding for a media card holding an AppCompatImageView, a LottieAnimationView, a
 * FrameLayout, a TextView and a GradientTextView in public final fields. The constructor passes
 * the root view and the component object to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class MediaCardBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final LottieAnimationView animation;
    public final FrameLayout frame;
    public final TextView titleText;
    public final GradientTextView gradientText;

    /**
     * The frame argument precedes the animation argument, unlike the field order above.
     */
    public MediaCardBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, TextView textView, GradientTextView gradientTextView) {
        super(view, 0, obj);
        this.imageView = appCompatImageView;
        this.frame = frameLayout;
        this.animation = lottieAnimationView;
        this.titleText = textView;
        this.gradientText = gradientTextView;
    }
}
