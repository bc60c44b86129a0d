/*
 * Abstract binding holding a subtitle TextView, a title TextView and their RelativeLayout
 * container. The constructor gives root, 0 and the binding component to ViewDataBinding and stores
 * the three views; only rootLayout is marked @NonNull.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;

    @NonNull
    public final RelativeLayout rootLayout;

    public TitleSubtitleBinding(Object binding, @Nullable View root,
                                TextView subtitleText, TextView titleText, @NonNull RelativeLayout rootLayout) {
        super(root, 0, binding);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
