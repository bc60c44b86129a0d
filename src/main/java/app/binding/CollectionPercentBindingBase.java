/*
 * Abstract binding that holds the five views of a row: an image, a CollectionView, a PercentView
 * and two TextViews. Its constructor hands the root view and the component object to
 * ViewDataBinding and stores each view in a public final field, which subclasses fill from their
 * mapped view arrays.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.PercentView;
import norririx.vn.mobile.presenter.widget.collection.CollectionView;

import androidx.databinding.ViewDataBinding;

public abstract class CollectionPercentBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final CollectionView collectionView;
    public final PercentView percentView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The arguments come as image, collection view, percent view, title text and subtitle text,
     * and each is stored once with no null checks.
     */
    public CollectionPercentBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, CollectionView collectionView2, PercentView percentView2, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.imageView = appCompatImageView;
        this.collectionView = collectionView2;
        this.percentView = percentView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
