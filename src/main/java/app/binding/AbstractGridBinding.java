/*
 * Holds the views of the day-filter layout for data binding. A concrete subclass looks the views
 * up and passes each one to the constructor, which only stores them in public final fields. Code
 * that reacts to the sheet reads these fields directly, so renaming one means changing every
 * caller.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The day-filter sheet: five rows (all days, 7 days, 1 month, 6 months, customize), each a frame
 * with a text and a tick, plus close, reset and OK.
 */
public abstract class AbstractGridBinding extends ViewDataBinding {
    /**
     * The row frames are the tap areas, one per filter option, each holding a text and a tick.
     */
    public final FrameLayout fl1Months;
    public final FrameLayout fl6Months;
    public final FrameLayout fl7Days;
    public final FrameLayout flAllDays;
    public final FrameLayout flCustomize;
    public final FrameLayout rootLayout;
    public final ImageView ivClose;
    /**
     * There are five ticks for five rows, but the names do not say which tick sits in which row,
     * so check the layout before toggling one.
     */
    public final ImageView ivTick;
    public final ImageView ivTick1;
    public final ImageView ivTick2;
    public final ImageView ivTick3;
    public final ImageView ivTick4;
    public final TextView tv1Month;
    public final TextView tv6Month;
    public final TextView tv7Days;
    public final TextView tvAllDays;
    public final TextView tvCustomize;
    public final TextView tvOk;
    public final TextView tvReset;

    /**
     * Every argument is stored as given, nulls included; the constructor neither checks nor
     * inflates anything.
     */
    public AbstractGridBinding(Object bindingComponent, View root, FrameLayout fl1Months, FrameLayout fl6Months,
            FrameLayout fl7Days, FrameLayout flAllDays, FrameLayout flCustomize, FrameLayout rootLayout,
            ImageView ivClose, ImageView ivTick, ImageView ivTick1, ImageView ivTick2, ImageView ivTick3,
            ImageView ivTick4, TextView tv1Month, TextView tv6Month, TextView tv7Days, TextView tvAllDays,
            TextView tvCustomize, TextView tvOk, TextView tvReset) {
        super(root, 0, bindingComponent);
        this.fl1Months = fl1Months;
        this.fl6Months = fl6Months;
        this.fl7Days = fl7Days;
        this.flAllDays = flAllDays;
        this.flCustomize = flCustomize;
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.ivTick = ivTick;
        this.ivTick1 = ivTick1;
        this.ivTick2 = ivTick2;
        this.ivTick3 = ivTick3;
        this.ivTick4 = ivTick4;
        this.tv1Month = tv1Month;
        this.tv6Month = tv6Month;
        this.tv7Days = tv7Days;
        this.tvAllDays = tvAllDays;
        this.tvCustomize = tvCustomize;
        this.tvOk = tvOk;
        this.tvReset = tvReset;
    }
}
