// Library internals merged by R8 into app/listener/ClickHandler (View.OnClickListener, kind switch): media3
// PlayerControlView settings clicks (kinds 0-2), AppLovin MaxNativeAdView, Facebook SDK, material date picker,
// TextInputLayout end icons and a sheet toggle (kinds 12-17, else), and the body of Play Core's
// ReviewManager.launchReviewFlow inlined into kind 8 (the app now calls launchReviewFlow). No job of the
// app reaches them. Cut out; never compiled.
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import androidx.media3.ui.PlayerControlView

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.T_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

import app.playback.BasePlayback
import app.playback.engine.PlaybackEngine
import app.playback.tracks.TrackParameters
import app.playback.tracks.TrackParametersBuilder

import app.review.ReviewResultReceiver
import app.review.ReviewTokenImpl

import app.textfield.ClearableField
import app.textfield.PasswordToggle
import app.textfield.SheetAnimator

            /**
             * Kind 0 rewrites the track parameters of the control view's player. The casts assume
             * target is an AudioTrackSelectionAdapter and player is both a BasePlayback and a
             * PlaybackEngine; any other type throws ClassCastException.
             */
            0 -> with((target as PlayerControlView.AudioTrackSelectionAdapter).controlView) {
                // Track changes apply only with a player attached that reports command 29 as
                // available.
                if (player != null && (player as BasePlayback).isCommandAvailable(29)) {
                    // The builder starts from the current parameters, so settings other than type
                    // 1 are kept.
                    val builder = TrackParametersBuilder((player as PlaybackEngine).currentTrackParameters())
                    // Both edits go only to the builder's copy: overrides of type 1 are dropped
                    // and type 1 is enabled. Nothing reaches the player until applyTrackParameters
                    // gets the built parameters.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (player as PlaybackEngine).applyTrackParameters(TrackParameters(builder))
                    // Slot 1 of the subtexts lines up with row 1, the row that kind 1 uses to open
                    // the audio track list. It is set from a string resource only after the change
                    // is applied.
                    settingsAdapter.subTexts[1] = resources.getString(2132017450)
                    // The window closes only on this applied path. Without a player or the
                    // command, the click leaves it open.
                    settingsWindow.dismiss()
                }
            }

            1 -> with(target as PlayerControlView.SettingViewHolder) {
                // Row 0 opens the speed list and row 1 the audio track list. Any other row closes
                // the window. settingsButton!! throws when there is no settings button.
                when (adapterPosition) {
                    // Both rows pass the same settings button; only the adapter differs between
                    // rows 0 and 1.
                    0 -> controlView.showSettingsWindow(controlView.speedAdapter, controlView.settingsButton!!)
                    1 -> controlView.showSettingsWindow(controlView.audioTrackAdapter, controlView.settingsButton!!)
                    else -> controlView.settingsWindow.dismiss()
                }
            }

            2 -> with((target as PlayerControlView.TextTrackSelectionAdapter).controlView) {
                // Same guard as kind 0, with the same casts on player.
                if (player != null && (player as BasePlayback).isCommandAvailable(29)) {
                    val builder = TrackParametersBuilder((player as PlaybackEngine).currentTrackParameters())
                    builder.clearOverridesOfType(3)
                    // Unlike kind 0, type 3 is not enabled here. Instead the ignored flags get the
                    // fixed value -3, and no subtext is updated before the window closes.
                    builder.ignoredTextSelectionFlags = -3
                    (player as PlaybackEngine).applyTrackParameters(TrackParameters(builder))
                    settingsWindow.dismiss()
                }
            }


                            /**
                             * The review info must be a ReviewTokenImpl, or the cast throws before
                             * any task exists.
                             */
                            val token = info as ReviewTokenImpl
                            // A no-op token completes at once with no UI, yet the completion
                            // listener is still attached.
                            val task: Task<Void?> = if (token.isNoOp) {
                                // The task is already completed and successful, so listeners
                                // attached to it run without the wrapper activity ever starting.
                                Tasks.forResult(null)
                            } else {
                                // Show the in-app review flow through the Play Core wrapper activity
                                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                                // Both extras are read at click time: the token's confirmation
                                // intent and the current system UI visibility of the activity's
                                // decor view.
                                intent.putExtra("confirmation_intent", token.confirmationIntent)
                                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                                val source = TaskCompletionSource<Void?>()
                                // The returned task completes only through this
                                // TaskCompletionSource, which the result receiver holds.
                                intent.putExtra("result_receiver", ReviewResultReceiver(manager.mainHandler as Handler, source))
                                // The activity is started before the task is handed back, so the
                                // returned task is still pending at this point.
                                activity.startActivity(intent)
                                // Completion comes later through the receiver, which was built
                                // with manager.mainHandler.
                                source.task
                            }

            12 -> MaxNativeAdView.b(target as MaxNativeAd, view)

            13 -> with(target as T_2) {
                cancel()
            }

            14 -> with(target as com.facebook.login.i_2) {
                e()
            }

            15 -> with(target as com.google.android.material.datepicker.l_2<*>) {
                c()
                throw NullPointerException()
            }

            16 -> with(target as ClearableField) {
                // Without an EditText nothing is cleared and the icon is left unchanged.
                editText?.let {
                    // A null Editable skips the clear, but refreshIconState still runs.
                    it.text?.clear()
                    // The icon is refreshed after clearing, so its state is computed from the
                    // emptied text.
                    refreshIconState()
                }
            }

            17 -> with(target as SheetAnimator) {
                toggle()
            }

            else -> with(target as PasswordToggle) {
                // With no EditText, the mask is not toggled and the icon is not refreshed.
                editText?.apply {
                    // Changing the transformation method may move the cursor, so the selection end
                    // is saved and restored. A negative value means there is no selection.
                    val selection = selectionEnd
                    // This toggles the mask. A PasswordTransformationMethod is removed, which
                    // shows plain text. Anything else, including null, is replaced by the shared
                    // PasswordTransformationMethod instance.
                    transformationMethod = if (transformationMethod is PasswordTransformationMethod)
                        null
                    else
                        PasswordTransformationMethod.getInstance()
                    if (selection >= 0) {
                        setSelection(selection)
                    }
                    // This runs after the swap, so the icon state is read from the new
                    // transformation method.
                    refreshIconState()
                }
            }
