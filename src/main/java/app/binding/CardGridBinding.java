/*
 * Abstract binding that holds typed references to nine views of a card-grid layout: an icon, three
 * FrameLayouts, two AppCompatTextViews, a TextView and two optional ContentBinding children for
 * included layouts. The constructor passes root, 0 and the binding component to the
 * ViewDataBinding constructor, then stores each argument in a final field. Subclasses such as
 * CardGridContentBinding find the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.content.ContentBinding;

public abstract class CardGridBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final FrameLayout flNativeAdBottom;

    @NonNull
    public final FrameLayout flNativeAdTop;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView btnNext;

    /**
     * Null when the first included view is missing from root, because CardGridContentBinding
     * passes null for an empty slot.
     */
    @Nullable
    public final ContentBinding firstItemView;

    @Nullable
    public final ContentBinding secondItemView;

    @NonNull
    public final TextView tvNext;

    /**
     * Arguments go to fields by position, not by name: titleText lands in btnNext, leftFrame,
     * centerFrame and rightFrame in flBanner, flNativeAdBottom and flNativeAdTop, and infoText in
     * tvNext, so callers must keep this order.
     */
    public CardGridBinding(Object binding, @Nullable View root, AppCompatTextView titleText, FrameLayout leftFrame,
                           FrameLayout centerFrame, FrameLayout rightFrame, AppCompatImageView iconView,
                           ContentBinding firstItemView, ContentBinding secondItemView, TextView infoText, AppCompatTextView actionText) {
        super(root, 0, binding);
        this.btnNext = titleText;
        this.flBanner = leftFrame;
        this.flNativeAdBottom = centerFrame;
        this.flNativeAdTop = rightFrame;
        this.iconView = iconView;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.tvNext = infoText;
        this.actionText = actionText;
    }
}
