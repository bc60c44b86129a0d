/*
 * Plays one video, whose path comes from the fragment arguments, in an ExoPlayer attached to
 * playerView. initViews creates the player and the main-thread handler before wiring any listener,
 * because the seek bar callbacks, the player listener and progressRunnable all use them. Once the
 * player is ready, progressRunnable refreshes the time text and seek bar every second. Dragging
 * the bar pauses those updates and seeks when released, and onDestroy releases the player and
 * cancels pending updates.
 */
package norririx.vn.mobile.presenter.previewfile.preview_video

import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import norririx.vn.mobile.R
import app.ui.base.BaseNavigationFragment
import app.binding.PlayerControlsBaseBinding
import utils.click
import java.util.concurrent.TimeUnit

@UnstableApi
class PreviewVideoFragment : BaseNavigationFragment<PlayerControlsBaseBinding>(R.layout.preview_video_fragment) {

    private var vidPath: String? = null
    private lateinit var exoPlayer: ExoPlayer

    private var isReady = false
    private lateinit var handler: Handler
    /**
     * Reschedules itself only while the controller is fully visible, so updates stop once it hides
     * and resume only after a seek or a new ready state.
     */
    private val progressRunnable: Runnable = Runnable {
        binding.run {
            timeText.text = formatTime(exoPlayer.currentPosition)
            progressBar.progress = exoPlayer.currentPosition.toInt()
            if (playerView.isControllerFullyVisible) {
                handler.postDelayed(progressRunnable, 1000)
            }
        }
    }

    private fun PlayerControlsBaseBinding.buildExoPlayer() {
        exoPlayer = ExoPlayer.Builder(requireMainActivity()).build()
    }

    override fun initViews() {
        super.initViews()
        vidPath = arguments?.getString("PATH_VIDEO_KEY")

        with(binding) {
            previousButton.click {
                navigateUp()
            }

            buildExoPlayer()
            playerView.player = exoPlayer
            handler = Handler(Looper.getMainLooper())
            // With no path, the player gets no media item and is never prepared, so the ready
            // state never arrives and progress updates never start.
            vidPath?.let {
                val mediaItem = MediaItem.fromUri(it)
                exoPlayer.apply {
                    setMediaItem(mediaItem)
                    prepare()
                }
            }
            nextButton.click {
                // Toggles mute: any nonzero volume becomes 0, and 0 becomes full volume 1.
                exoPlayer.volume = if (exoPlayer.volume != 0f) 0f else 1f
            }
            progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Stops the periodic updates so they don't move the bar while the user is
                    // dragging it.
                    handler.removeCallbacks(progressRunnable)
                }

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    timeText.text = formatTime(progress.toLong())
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar != null) exoPlayer.seekTo(seekBar.progress.toLong())

                    // Restarts updates one second after release; if the controller isn't fully
                    // visible by then, the runnable runs once and stops.
                    handler.postDelayed(progressRunnable, 1000)
                }

            })

            playerView.click {
                if (playerView.isControllerFullyVisible) playerView.hideController()
                else playerView.showController()
            }

            exoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)

                    if (playbackState == Player.STATE_READY) {
                        // The duration is in milliseconds, matching the positions progressRunnable
                        // writes, so a 90 s video gives a max of 90000.
                        progressBar.max = exoPlayer.duration.toInt()
                        handler.postDelayed(progressRunnable, 1000)
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        playButton.setImageResource(R.drawable.custom_pause)
                        return
                    }
                    playButton.setImageResource(R.drawable.custom_play)
                }
            })
        }
    }


    override fun onDestroy() {
        exoPlayer.release()
        handler.removeCallbacks(progressRunnable)
        super.onDestroy()
    }

    /**
     * Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so "02:05"; minutes aren't
     * wrapped, so 3600000 ms gives "60:00".
     */
    private fun formatTime(milliseconds: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
