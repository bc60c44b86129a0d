/*
 * Holds the sort sheet's views for data binding; a concrete subclass supplies each one and the
 * constructor only stores it. The field names do not match what the views do, so SortDialog's
 * comment gives the row and tick behind each field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The sort sheet: four option rows, each with a tick, under a title, in a FrameLayout root. */
public abstract class ItemSettingsListBinding extends ViewDataBinding {
    /**
     * flimmer, settings, code and history are the four option rows; contact, checkRole, content
     * and note are their ticks.
     */
    public final LinearLayout flimmer;
    public final LinearLayout settings;
    public final LinearLayout code;
    public final FrameLayout rootLayout;
    public final LinearLayout history;
    public final ImageView contact;
    public final ImageView checkRole;
    public final ImageView content;
    public final ImageView note;
    /**
     * SortDialog wires contentText as the OK action.
     */
    public final TextView titleSetting;
    public final TextView contentText;

    /**
     * Values are stored unchecked, so a null from the subclass surfaces only when the field is
     * used.
     */
    public ItemSettingsListBinding(Object bindingComponent, View root, LinearLayout flimmer, LinearLayout settings,
            LinearLayout code, FrameLayout rootLayout, LinearLayout history, ImageView contact, ImageView checkRole,
            ImageView content, ImageView note, TextView titleSetting, TextView contentText) {
        super(root, 0, bindingComponent);
        this.flimmer = flimmer;
        this.settings = settings;
        this.code = code;
        this.rootLayout = rootLayout;
        this.history = history;
        this.contact = contact;
        this.checkRole = checkRole;
        this.content = content;
        this.note = note;
        this.titleSetting = titleSetting;
        this.contentText = contentText;
    }
}
