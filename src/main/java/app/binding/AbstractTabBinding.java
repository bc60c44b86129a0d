/*
 * Abstract data binding for a tabbed screen: an icon, a badge, a FrameLayout container, an
 * included ContentBinding, a RecoveredTabView and a ViewPager2. TabBinding passes null for
 * contentBinding when the included layout is absent, so readers must allow for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.mobile.presenter.widget.RecoveredTabView;

import app.content.ContentBinding;

public abstract class AbstractTabBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 pager;
    public final ContentBinding contentBinding;
    public final FrameLayout containerLayout;
    public final RecoveredTabView tabView;
    public final AppCompatImageView badgeView;
    public final AppCompatImageView iconView;

    /**
     * The two images are separated by the FrameLayout: the first argument becomes iconView and the
     * third becomes badgeView.
     */
    public AbstractTabBinding(Object obj, View root, AppCompatImageView appCompatImageView, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, ContentBinding contentBinding, RecoveredTabView recoveredTabView, ViewPager2 viewPager2) {
        super(root, 0, obj);
        this.iconView = appCompatImageView;
        this.containerLayout = frameLayout;
        this.badgeView = appCompatImageView2;
        this.contentBinding = contentBinding;
        this.tabView = recoveredTabView;
        this.pager = viewPager2;
    }
}
