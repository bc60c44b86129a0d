/*
 * Abstract binding for one or two views. The three-argument constructor sets only firstView and
 * leaves secondView null. The four-argument constructor sets both.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPairBindingBase extends ViewDataBinding {

    public final View firstView;
    /**
     * Not final, so it stays null after the three-argument constructor and can be assigned later.
     */
    public View secondView;

    /**
     * Takes a TextView and stores it as firstView.
     */
    public ViewPairBindingBase(Object obj, View view, TextView view2) {
        super(view, 0, obj);
        this.firstView = view2;
    }

    public ViewPairBindingBase(Object obj, View view, View view2, View view3) {
        super(view, 0, obj);
        this.firstView = view2;
        this.secondView = view3;
    }
}
