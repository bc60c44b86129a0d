/*
 * Abstract data binding holding one CollectionView, stored by the constructor after the root view
 * and binding component go up to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public abstract class AbstractCollectionViewBinding extends androidx.databinding.ViewDataBinding {
    public final CollectionView collectionView;

    public AbstractCollectionViewBinding(Object obj, View root, CollectionView collectionView) {
        super(root, 0, obj);
        this.collectionView = collectionView;
    }
}
