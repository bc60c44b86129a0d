/*
 * Abstract binding for a storage-capacity layout holding an icon, three ItemCapacity rows, a
 * StorageUsageView and a text label, all marked @NonNull. The constructor passes root, 0 and the
 * binding component to ViewDataBinding, then stores each view in the field of the same name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import norririx.vn.mobile.presenter.widget.ItemCapacity;
import norririx.vn.mobile.presenter.widget.StorageUsageView;

public abstract class StorageCapacityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ItemCapacity firstCapacity;

    @NonNull
    public final ItemCapacity secondCapacity;

    @NonNull
    public final ItemCapacity thirdCapacity;

    @NonNull
    public final StorageUsageView usageView;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * All six views must be non-null; StorageCapacityContentBinding supplies them from its mapped
     * slots.
     */
    public StorageCapacityBinding(Object binding, @Nullable View root, @NonNull AppCompatImageView iconView,
                                  @NonNull ItemCapacity firstCapacity, @NonNull ItemCapacity secondCapacity,
                                  @NonNull ItemCapacity thirdCapacity,
                                  @NonNull StorageUsageView usageView,
                                  @NonNull AppCompatTextView labelText) {
        super(root, 0, binding);
        this.iconView = iconView;
        this.firstCapacity = firstCapacity;
        this.secondCapacity = secondCapacity;
        this.thirdCapacity = thirdCapacity;
        this.usageView = usageView;
        this.labelText = labelText;
    }
}
