/*
 * Abstract data binding for a storage screen: two ConstraintLayouts, a FrameLayout, four
 * LinearLayouts, two icons, a label and a StorageUsageView. The constructor sends the root view up
 * to ViewDataBinding and stores each argument once in a public final field. StorageBinding
 * forwards its arguments here unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.presenter.widget.StorageUsageView;

public abstract class AbstractStorageBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameContainer;
    public final LinearLayout layoutFirst;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelText;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageFirst;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final AppCompatImageView imageSecond;
    public final StorageUsageView usageView;

    /**
     * The two ConstraintLayouts are not adjacent: the first argument becomes rootLayout and the
     * fifth becomes contentLayout. The four LinearLayouts fill layoutFirst to layoutFourth in
     * order, and of the two images the first is imageFirst.
     */
    public AbstractStorageBinding(Object obj, View root, ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, StorageUsageView storageUsageView, AppCompatTextView appCompatTextView) {
        super(root, 0, obj);
        this.rootLayout = constraintLayout;
        this.frameContainer = frameLayout;
        this.imageFirst = appCompatImageView;
        this.imageSecond = appCompatImageView2;
        this.contentLayout = constraintLayout2;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.layoutThird = linearLayout3;
        this.layoutFourth = linearLayout4;
        this.usageView = storageUsageView;
        this.labelText = appCompatTextView;
    }
}
