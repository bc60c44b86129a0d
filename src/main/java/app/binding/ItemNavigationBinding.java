/*
 * Holds final references to an icon, a frame, a nested ContentBinding and six ItemSettingBinding
 * objects. Each of the six is a binding of its own, not a view. All are assigned once from the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.content.ContentBinding;

public abstract class ItemNavigationBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;

    public final FrameLayout frame;

    /**
     * Because item1 to item6 are bindings, callers reach their views through each one's own
     * fields, such as title and icon.
     */
    public final ItemSettingBinding item1;

    public final ItemSettingBinding item2;

    public final ItemSettingBinding item3;

    public final ItemSettingBinding item4;

    public final ItemSettingBinding item5;

    public final ItemSettingBinding item6;

    public final ContentBinding content;

    public ItemNavigationBinding(Object _bindingComponent, View _root,
            AppCompatImageView icon, FrameLayout frame, ItemSettingBinding item1,
            ItemSettingBinding item2, ItemSettingBinding item3, ItemSettingBinding item4,
            ItemSettingBinding item5, ItemSettingBinding item6, ContentBinding content) {
        // Passes 6 to the superclass, where every other holder in this package passes 0.
        super(_root, 6, _bindingComponent);
        this.icon = icon;
        this.frame = frame;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.content = content;
    }
}
