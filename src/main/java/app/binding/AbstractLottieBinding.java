/*
 * Abstract data binding for two icons, a FrameLayout container, an included ContentBinding, and
 * label and value TextViews. The constructor sends the root view up to ViewDataBinding, then
 * stores each argument. LottieBinding passes null for contentBinding when the included layout is
 * not found, so code reading that field must allow for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.content.ContentBinding;

public abstract class AbstractLottieBinding extends androidx.databinding.ViewDataBinding {
    public final TextView labelText;
    public final TextView valueText;
    public final FrameLayout container;
    public final AppCompatImageView iconSecond;
    public final ContentBinding contentBinding;
    public final AppCompatImageView iconFirst;

    public AbstractLottieBinding(Object obj, View root, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FrameLayout frameLayout, ContentBinding contentBinding, TextView labelText, TextView textView3) {
        super(root, 0, obj);
        this.iconFirst = appCompatImageView;
        this.iconSecond = appCompatImageView2;
        this.container = frameLayout;
        this.contentBinding = contentBinding;
        this.labelText = labelText;
        this.valueText = textView3;
    }
}
