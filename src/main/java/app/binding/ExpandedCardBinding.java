/*
 * Binds the expanded card layout into the fields of ListItemBaseBinding. mapBindings fills a
 * 25-slot array, and idIndexMap places slots 2 through 24. The private constructor casts those
 * slots and passes fifteen of them up, wrapping slot 2 with ContentBinding.bind. It then clears
 * the tags of slots 1 and 0, tags the root and calls invalidateAll. The dirty-flag methods use the
 * same -1/1/0 scheme as the other bindings in this package.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.content.ContentBinding;

public final class ExpandedCardBinding extends ListItemBaseBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Each entry fixes where a view lands in the array. For example, the id put at 3 becomes
        // views[3], which the constructor passes as primaryImage. Changing an index here means
        // changing the matching cast below.
        idIndexMap.put(2131362885, 2);
        idIndexMap.put(2131362005, 3);
        idIndexMap.put(2131362011, 4);
        idIndexMap.put(2131362376, 5);
        idIndexMap.put(2131362082, 6);
        idIndexMap.put(2131362442, 7);
        idIndexMap.put(2131363048, 8);
        idIndexMap.put(2131363047, 9);
        idIndexMap.put(2131362443, 10);
        idIndexMap.put(2131363055, 11);
        idIndexMap.put(2131363054, 12);
        idIndexMap.put(2131362441, 13);
        idIndexMap.put(2131363038, 14);
        idIndexMap.put(2131363037, 15);
        idIndexMap.put(2131362444, 16);
        idIndexMap.put(2131363067, 17);
        idIndexMap.put(2131363066, 18);
        idIndexMap.put(2131362440, 19);
        idIndexMap.put(2131363035, 20);
        idIndexMap.put(2131363032, 21);
        idIndexMap.put(2131362382, 22);
        idIndexMap.put(2131362388, 23);
        idIndexMap.put(2131362393, 24);
    }
    public long dirtyFlags = -1L;

    public ExpandedCardBinding(View root) {
        // 25 must be larger than the highest index in idIndexMap, which is 24, or mapBindings has
        // no slot for that view.
        this(root, mapBindings(root, 25, null, idIndexMap));
    }

    private ExpandedCardBinding(View root, Object[] views) {
        // Slot 2 holds an included layout. When it is absent, headerBinding becomes null, so users
        // of headerBinding must check for null.
        super(null, root, (AppCompatImageView) views[3],
                (TextView) views[4],
                (FrameLayout) views[1],
                (AppCompatImageView) views[5],
                (ShapeableImageView) views[22],
                (AppCompatImageView) views[23],
                (ImageView) views[24],
                (LinearLayout) views[13],
                views[2] != null ? ContentBinding.bind((View) views[2]) : null,
                (TextView) views[21],
                (TextView) views[15],
                (TextView) views[14],
                (TextView) views[9],
                (TextView) views[12],
                (TextView) views[18]);
        ConstraintLayout topLayout = (ConstraintLayout) views[6];
        LinearLayout fifthRowLayout = (LinearLayout) views[19];
        LinearLayout firstRowLayout = (LinearLayout) views[7];
        LinearLayout secondRowLayout = (LinearLayout) views[10];
        LinearLayout fourthRowLayout = (LinearLayout) views[16];
        TextView fifthRowText = (TextView) views[20];
        TextView firstRowText = (TextView) views[8];
        TextView secondRowText = (TextView) views[11];
        TextView fourthRowText = (TextView) views[17];
        // container is the inherited field set from views[1] in the super call, so this clears
        // slot 1's tag; the next line does the same for slot 0.
        container.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0b1L;
        }
        requestRebind();
    }
}
