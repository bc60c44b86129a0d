/*
 * Holds final references to six parts of one item layout: a CollectionView, two FrameLayouts, an
 * ImageButton, an ImageView and a nested ContentBinding. The subclass constructor supplies all
 * six, and each is assigned once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

import app.content.ContentBinding;

public abstract class CollectionItemBinding extends androidx.databinding.ViewDataBinding {
    public final CollectionView collection;

    public final FrameLayout frame;

    public final ImageButton button;

    public final ImageView imageView;

    public final FrameLayout frameB;

    /**
     * This is a nested binding object, not a view. CollectionItemBindingImpl passes null here when
     * mapBindings finds no view for slot 2.
     */
    public final ContentBinding content;

    public CollectionItemBinding(Object _bindingComponent, View _root,
            CollectionView collection, FrameLayout frame, ImageButton button, ImageView imageView,
            FrameLayout frameB, ContentBinding content) {
        super(_root, 0, _bindingComponent);
        this.collection = collection;
        this.frame = frame;
        this.button = button;
        this.imageView = imageView;
        this.frameB = frameB;
        this.content = content;
    }
}
