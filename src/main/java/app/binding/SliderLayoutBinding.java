/*
 * Abstract binding for a slider screen. It holds a ViewPager2, two IndicatorViews, two TextViews,
 * a Group, a FrameLayout, an AppCompatTextView and a ConstraintLayout. The constructor hands root,
 * 0 and the binding component to ViewDataBinding, then stores each argument in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.mobile.presenter.widget.IndicatorView;

public abstract class SliderLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnNext;

    @NonNull
    public final FrameLayout flNativeAd;

    @NonNull
    public final Group fullScrIndicator;

    @NonNull
    public final IndicatorView firstIndicator;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final IndicatorView secondIndicator;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final ConstraintLayout ctlTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments go to fields by position, not by name: titleText goes to btnNext, rootLayout to
     * ctlTabLayout, contentFrame to flNativeAd and contentGroup to fullScrIndicator. Both
     * indicators come before the two labels in the parameter list.
     */
    public SliderLayoutBinding(Object binding, @Nullable View root, AppCompatTextView titleText,
                               @NonNull ConstraintLayout rootLayout, FrameLayout contentFrame, Group contentGroup,
                               IndicatorView firstIndicator, IndicatorView secondIndicator, TextView primaryLabel,
                               TextView secondaryLabel, ViewPager2 viewPager) {
        super(root, 0, binding);
        this.btnNext = titleText;
        this.ctlTabLayout = rootLayout;
        this.flNativeAd = contentFrame;
        this.fullScrIndicator = contentGroup;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.viewPager = viewPager;
    }
}
