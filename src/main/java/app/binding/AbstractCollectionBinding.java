/*
 * Abstract data binding for an icon, a CollectionView and a title TextView, stored in final fields
 * after the root view goes up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public abstract class AbstractCollectionBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconView;
    public final CollectionView collectionView;
    public final TextView titleText;

    /**
     * CollectionBinding fills these parameters from mapped slots 1, 3 and 2, in that order.
     */
    public AbstractCollectionBinding(Object obj, View root, AppCompatImageView appCompatImageView, CollectionView collectionView, TextView titleText) {
        super(root, 0, obj);
        this.iconView = appCompatImageView;
        this.collectionView = collectionView;
        this.titleText = titleText;
    }
}
