/*
 * Holds final references to an icon, a CardView, two FrameLayouts, two ImageViews, a
 * LinearProgressIndicator, a nested ContentBinding and three TextViews. The subclass passes them
 * in one fixed order, and each field takes the constructor parameter of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.content.ContentBinding;

public abstract class ItemDownloadBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;

    public final CardView card;

    public final FrameLayout frameA;

    public final FrameLayout frameB;

    public final ImageView imageA;

    public final ImageView imageB;

    public final LinearProgressIndicator progress;

    /**
     * This is a nested binding rather than a view. ItemDownloadBindingImpl passes null here when
     * slot 2 was not found.
     */
    public final ContentBinding content;

    public final TextView title;

    public final TextView subtitle;

    public final TextView count;

    public ItemDownloadBinding(Object _bindingComponent, View _root,
            AppCompatImageView icon, CardView card, FrameLayout frameA, FrameLayout frameB,
            ImageView imageA, ImageView imageB, LinearProgressIndicator progress,
            ContentBinding content, TextView title, TextView subtitle, TextView count) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.card = card;
        this.frameA = frameA;
        this.frameB = frameB;
        this.imageA = imageA;
        this.imageB = imageB;
        this.progress = progress;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
