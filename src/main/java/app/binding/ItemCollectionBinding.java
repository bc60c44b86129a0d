/*
 * Holds final references to the views of one item: an icon, a recover TextView, a frame, an image,
 * a CollectionView, a nested ContentBinding, three texts and a divider. Each is set once in the
 * constructor. The delete button has no field and is looked up in the root tree each time
 * getBtnDeleteFile() is called.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

import app.content.ContentBinding;

public abstract class ItemCollectionBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;

    public final TextView btnRecover;

    public final FrameLayout frame;

    public final AppCompatImageView image;

    public final CollectionView collection;

    public final ContentBinding content;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final View divider;

    public ItemCollectionBinding(Object _bindingComponent, View _root,
            AppCompatImageView icon, TextView text, FrameLayout frame, AppCompatImageView image,
            CollectionView collection, ContentBinding content, TextView text1, TextView text2,
            TextView text3, View divider) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        // The constructor parameter named text is the one stored in btnRecover.
        this.btnRecover = text;
        this.frame = frame;
        this.image = image;
        this.collection = collection;
        this.content = content;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.divider = divider;
    }

    // The file grid's delete button, a view of the layout that the mapped slots leave out
    public TextView getBtnDeleteFile() {
        // This searches the root's view tree on every call, so callers can keep the result rather
        // than repeat the search. findViewById returns null when no view with that id exists.
        return getRoot().findViewById(norririx.vn.mobile.R.id.btn_delete_file);
    }
}
