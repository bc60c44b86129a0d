/*
 * Abstract binding for a header layout holding a title TextView, a FrameLayout, an optional
 * ContentBinding for an included layout and two label TextViews. The constructor hands root, 0 and
 * the binding component to ViewDataBinding, then stores each argument in the field of the same
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content.ContentBinding;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Null when the included view is missing from root, because ProfileHeaderContentBinding passes
     * null in that case.
     */
    @Nullable
    public final ContentBinding actionView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    public ProfileHeaderBinding(Object binding, @Nullable View root, TextView titleText, FrameLayout contentFrame,
                                ContentBinding actionView, TextView firstLabel, TextView secondLabel) {
        super(root, 0, binding);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.actionView = actionView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
