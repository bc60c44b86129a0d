/*
 * Abstract binding for a screen built around a ViewPager2. It keeps a ConstraintLayout, a
 * FrameLayout, a Group, two IndicatorViews, two TextViews and the pager in public final fields.
 * Its only work is passing the root view and the component object to ViewDataBinding and storing
 * each view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.mobile.presenter.widget.IndicatorView;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorPagerBindingBase extends ViewDataBinding {

    public final ConstraintLayout ctlTabLayout;
    public final ViewPager2 pager;
    public final Group fullScrIndicator;
    public final FrameLayout flNativeAd;
    public final TextView subtitleText;
    public final IndicatorView secondIndicator;
    public final IndicatorView firstIndicator;
    public final TextView titleText;

    /**
     * Arguments come as tab layout, ad frame, group, first indicator, second indicator, title,
     * subtitle and pager. This order differs from the field declarations above, and both
     * indicators share a type, so callers must keep the positions straight.
     */
    public IndicatorPagerBindingBase(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, Group group2, IndicatorView indicatorView, IndicatorView indicatorView2, TextView textView, TextView textView2, ViewPager2 viewPager2) {
        super(view, 0, obj);
        this.ctlTabLayout = constraintLayout;
        this.flNativeAd = frameLayout;
        this.fullScrIndicator = group2;
        this.firstIndicator = indicatorView;
        this.secondIndicator = indicatorView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.pager = viewPager2;
    }
}
