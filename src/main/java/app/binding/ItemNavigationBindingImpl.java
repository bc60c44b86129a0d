/*
 * Builds a binding whose LinearLayout at slot 1 includes six item_setting layouts. The static
 * bindingInfo makes mapBindings bind those includes as ItemSettingBinding objects in slots 4 to 9,
 * and the id table puts content, icon and title at slots 3, 10 and 11. The constructor sets this
 * binding as each included binding's container. The lifecycle, execute, pending and invalidate
 * overrides then forward every call to all six, so the outer flag and the included bindings are
 * handled together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.ContentBinding;

public final class ItemNavigationBindingImpl extends ItemNavigationBinding {
    /**
     * 12 is the slot count. Each array inside bindingInfo is indexed by the slot of the view that
     * holds the includes, which is slot 1 here.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(12);

    // The LinearLayout at index 1 includes six item_setting rows at indices 4..9.
    static {
        String[] layouts = {
            "item_setting", "item_setting", "item_setting", "item_setting",
            "item_setting", "item_setting"
        };

        bindingInfo.layouts[1] = layouts;
        // The includes map to slots by position: the first lands in slot 4 and the sixth in slot
        // 9.
        bindingInfo.indexes[1] = new int[]{4, 5, 6, 7, 8, 9};
        bindingInfo.layoutIds[1] = new int[]{
            R.layout.item_setting, R.layout.item_setting, R.layout.item_setting,
            R.layout.item_setting, R.layout.item_setting, R.layout.item_setting
        };
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.title, 11);
    }

    public long dirtyFlags = -1L;

    public ItemNavigationBindingImpl(View root) {
        // This passes bindingInfo where the other root constructors pass null, and that is what
        // turns slots 4 to 9 into ItemSettingBinding objects.
        this(root, mapBindings(root, 12, bindingInfo, sViewsWithIds));
    }

    private ItemNavigationBindingImpl(View root, Object[] bindings) {
        // Fields do not follow slot order: item1=4, item4=5, item5=6, item6=7, item3=8, item2=9.
        // setLifecycleOwner, executeBindings, hasPendingBindings and invalidateAll visit rows in that
        // slot order.
        super(null, root,
                (AppCompatImageView) bindings[10],
                (FrameLayout) bindings[2],
                (ItemSettingBinding) bindings[4],
                (ItemSettingBinding) bindings[9],
                (ItemSettingBinding) bindings[8],
                (ItemSettingBinding) bindings[5],
                (ItemSettingBinding) bindings[6],
                (ItemSettingBinding) bindings[7],
                bindings[3] != null ? ContentBinding.bind((View) bindings[3]) : null);

        // Slot 11 is only cast into a local, so this binding keeps no title field.
        TextView title = (TextView) bindings[11];

        this.frame.setTag(null);
        // Null rows are skipped here, but setLifecycleOwner, executeBindings, hasPendingBindings
        // and invalidateAll call all six unguarded, so all six must be
        // present before those run.
        if (item1 != null) {
            // With mContainingBinding set, the included binding's requestRebind() is sent to this
            // binding rather than scheduled on its own.
            item1.mContainingBinding = this;
        }
        if (item2 != null) {
            item2.mContainingBinding = this;
        }
        if (item3 != null) {
            item3.mContainingBinding = this;
        }
        if (item4 != null) {
            item4.mContainingBinding = this;
        }
        if (item5 != null) {
            item5.mContainingBinding = this;
        }
        if (item6 != null) {
            item6.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included bindings get the same owner as this binding, visited in slot order 4 to 9
        // rather than field order.
        item1.setLifecycleOwner(owner);
        item4.setLifecycleOwner(owner);
        item5.setLifecycleOwner(owner);
        item6.setLifecycleOwner(owner);
        item3.setLifecycleOwner(owner);
        item2.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each included binding runs its own pending work only after this binding's flag has been
        // cleared.
        item1.executePendingBindings();
        item4.executePendingBindings();
        item5.executePendingBindings();
        item6.executePendingBindings();
        item3.executePendingBindings();
        item2.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flag is read under its lock. The included bindings are asked outside
            // the lock, and the check stops at the first one that reports pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        // This is reached only when the outer flag is 0 and none of the six reports pending
        // bindings.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 1L << 6, unlike the 1 used elsewhere. All six rows are invalidated before
            // requestRebind() runs.
            this.dirtyFlags = 64L;
        }
        // Because each included binding has this one as its container, its rebind request is sent
        // here.
        item1.invalidateAll();
        item4.invalidateAll();
        item5.invalidateAll();
        item6.invalidateAll();
        item3.invalidateAll();
        item2.invalidateAll();
        requestRebind();
    }
}
