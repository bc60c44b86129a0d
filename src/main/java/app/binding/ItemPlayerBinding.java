/*
 * Holds final references to an icon, a container FrameLayout, a nested ContentBinding and three
 * TextViews named title, subtitle and duration. Each is set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.content.ContentBinding;

public abstract class ItemPlayerBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;

    public final FrameLayout container;

    /**
     * This is a nested binding, and ItemPlayerBindingImpl passes null here when slot 2 is missing.
     */
    public final ContentBinding content;

    public final TextView title;

    public final TextView subtitle;

    public final TextView duration;

    public ItemPlayerBinding(Object _bindingComponent, View _root,
            AppCompatImageView icon, FrameLayout container, ContentBinding content,
            TextView title, TextView subtitle, TextView duration) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.container = container;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
    }
}
