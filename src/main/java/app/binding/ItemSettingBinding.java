/*
 * Holds final references to a LinearLayout container, an icon, a title TextView, an arrow image
 * and a subtitle TextView. This is the type ItemNavigationBindingImpl includes six times, and each
 * field is set once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemSettingBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;

    public final AppCompatImageView icon;

    public final TextView title;

    public final AppCompatImageView icArrow;

    public final TextView icSubTitle;

    /**
     * The parameter order differs from the field order: icArrow and icSubTitle come before icon
     * and title.
     */
    public ItemSettingBinding(Object _bindingComponent, View _root,
            LinearLayout container, AppCompatImageView icArrow, TextView icSubTitle,
            AppCompatImageView icon, TextView title) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.icArrow = icArrow;
        this.icSubTitle = icSubTitle;
    }
}
