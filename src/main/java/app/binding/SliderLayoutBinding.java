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

/**
 * Holds the slider screen's views. Subclasses must pass arguments in this constructor's order,
 * which differs from the field declaration order.
 */
public abstract class SliderLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final IndicatorView firstIndicator;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final IndicatorView secondIndicator;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public SliderLayoutBinding(Object binding, @Nullable View root, AppCompatTextView titleText,
                               @NonNull ConstraintLayout rootLayout, FrameLayout contentFrame, Group contentGroup,
                               IndicatorView firstIndicator, IndicatorView secondIndicator, TextView primaryLabel,
                               TextView secondaryLabel, ViewPager2 viewPager) {
        // Every field is final and is set only here.
        super(root, 0, binding);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.contentGroup = contentGroup;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.viewPager = viewPager;
    }
}
