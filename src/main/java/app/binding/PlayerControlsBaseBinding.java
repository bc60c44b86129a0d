/*
 * Abstract base for player controls that passes root and component up to ViewDataBinding. It keeps
 * six views as public final fields: the previous, next and play buttons, a media3 PlayerView, a
 * SeekBar for progress and a time TextView. Subclasses supply the views, and nothing here reads or
 * changes them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

public abstract class PlayerControlsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView previousButton;
    public final ImageView nextButton;
    public final ImageView playButton;
    public final PlayerView playerView;
    public final SeekBar progressBar;
    public final TextView timeText;

    public PlayerControlsBaseBinding(
        Object component, View root,
        ImageView previousButton,
        ImageView nextButton,
        ImageView playButton,
        PlayerView playerView,
        SeekBar progressBar,
        TextView timeText
    ) {
        super(root, 0, component);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.timeText = timeText;
    }
}
