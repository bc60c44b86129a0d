/*
 * Reacts to the two results of the preview screen, and the constructor used sets which one. Kind 0
 * takes the PreviewUiState from the holder and saves it as the view model's selectedState, which
 * PreviewActionHandler later reads to open the file. It then fills the bindings by media type, and
 * an empty holder shows a no-image placeholder instead. Kind 1 closes the progress dialog that
 * PreviewActionHandler opened when processing began. On true it shows an interstitial ad,
 * otherwise it shows the no internet message. On failure only kind 1 does anything.
 */
package app.preview

import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import app.base.ResultCallback
import result.ResultHolder
import java.io.File
import java.util.Locale
import media.model.MediaType
import media.model.PreviewUiState
import utils.formatSize
import utils.getStringById
import utils.gone
import utils.invisible
import utils.loadImage
import utils.showToast
import utils.visible

/**
 * Result callbacks of the preview screen.
 * kind 0 binds the loaded file info, kind 1 handles the result of processing the file.
 */
class PreviewLoadCallback private constructor(
    private val kind: Int,
    private val fragment: PreviewFileFragment,
    private val result: ResultHolder
) : ResultCallback {

    /**
     * The two constructors differ only in parameter order: holder first makes kind 0 and fragment
     * first makes kind 1, so swapping the arguments at a call site switches the behaviour.
     */
    constructor(result: ResultHolder, view: PreviewFileFragment) : this(0, view, result)

    constructor(view: PreviewFileFragment, result: ResultHolder) : this(1, view, result)

    override fun onSuccess() {
        val fragment = this.fragment
        val result = this.result

        when (kind) {
            0 -> {
                result.value?.let { value ->
                    val state = value as PreviewUiState
                    fragment.viewModel.selectedState = state

                    // Sample files keep the delete icon's space in the layout but hide the icon.
                    if (state.isSample) {
                        fragment.binding.ivDelete.invisible()
                    } else {
                        fragment.binding.ivDelete.visible()
                    }

                    val path = state.path
                    when (state.type) {
                        MediaType.IMAGE -> {
                            fragment.binding.ivPlay.gone()
                            fragment.binding.lnDuration.visible()
                            // For images the duration row is reused to show the resolution text.
                            fragment.binding.durationText.text = state.resolution
                            fragment.binding.ivImage.loadImage(path)
                        }

                        MediaType.VIDEO -> {
                            val duration = state.duration
                            // A video without a duration hides the whole row rather than showing
                            // an empty value.
                            if (duration != null) {
                                fragment.binding.lnDuration.visible()
                                fragment.binding.timeText.text =
                                    fragment.getString(R.string.media_store_duration)
                                fragment.binding.durationText.text = duration
                            } else {
                                fragment.binding.lnDuration.gone()
                            }
                            fragment.binding.ivPlay.visible()
                            fragment.binding.ivImage.loadImage(path)
                        }

                        MediaType.FILE_OTHER -> {
                            // Icon by the file's extension
                            val extension = path.let {
                                // Lowercased, so APK and apk choose the same icon; extensions that
                                // are not listed fall to the last branch.
                                File(it).extension.lowercase(Locale.ROOT)
                            }
                            val icon = when (extension) {
                                "apk" -> 2131231235
                                "mp3" -> 2131231239
                                "pdf" -> 2131231242
                                "txt" -> 2131231243
                                "docx" -> 2131231236
                                else -> 2131231241
                            }
                            fragment.binding.ivImage.setImageResource(icon)
                        }

                        else -> {
                        }
                    }

                    // A null size is shown as the formatted size of 0.0.
                    fragment.binding.countText.text = formatSize(state.size ?: 0.0)
                    fragment.binding.labelText.text = state.name
                    fragment.binding.valueText.text = path
                    fragment.binding.subtitleText.text = state.date

                } ?: run {
                    // Runs when the holder is empty. A null recoveredFile also counts as not an
                    // image here, so the screen is cleared and ivImage gets the placeholder; for
                    // an image only iconImage gets the placeholder.
                    if (fragment.viewModel.recoveredFile?.mediaDataType != MediaType.IMAGE) {
                        fragment.binding.ivPlay.gone()
                        fragment.binding.ivDelete.invisible()
                        fragment.binding.labelText.text = ""
                        fragment.binding.valueText.text = ""
                        fragment.binding.subtitleText.text = ""
                        fragment.binding.ivImage.setImageResource(R.drawable.ic_no_image)
                    } else {
                        fragment.binding.iconImage.setImageResource(R.drawable.ic_no_image)
                    }
                }
            }

            1 -> {
                val dialog = fragment.progressDialog
                dialog?.dismiss()
                // Only a value equal to true counts as success; false, null or any other value
                // shows the no internet message.
                if (result.value == true) {
                    val activity = fragment.requireActivity()
                    // dismissResult is handed to the ad call, so the screen closes through that
                    // callback rather than directly.
                    InterstitialAds.show(
                        activity,
                        AdFeatureFlags.AdSettings.interstitial
                    ) { fragment.dismissResult() }
                } else {
                    val context = fragment.safeContext()
                    val message = getStringById(R.string.no_internet, context)
                    fragment.showToast(message)
                }
            }
        }
    }

    override fun onFailure() {
        when (kind) {
            0 -> {
                // no-op
            }

            1 -> {
                val fragment = this.fragment
                // On failure the dialog stays open with loading turned off, while success
                // dismisses it.
                fragment.progressDialog?.setLoading(false)
                val context = fragment.safeContext()
                val message = getStringById(R.string.no_internet, context)
                fragment.showToast(message)
            }
        }
    }
}
