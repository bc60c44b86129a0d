/*
 * Holds final references to four CheckBoxes and three TextViews. Each is assigned once, checkbox1
 * to checkbox4 and label1 to label3, in argument order.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class ItemCheckboxBinding extends androidx.databinding.ViewDataBinding {
    public final CheckBox checkbox1;

    public final CheckBox checkbox2;

    public final CheckBox checkbox3;

    public final CheckBox checkbox4;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    /**
     * Every argument is stored as given, so a null view argument leaves its field null.
     */
    public ItemCheckboxBinding(Object _bindingComponent, View _root,
            CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, CheckBox checkbox4,
            TextView label1, TextView label2, TextView label3) {
        super(_root, 0, _bindingComponent);
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
