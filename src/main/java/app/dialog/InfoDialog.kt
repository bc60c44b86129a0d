/*
 * Shows a fixed hint message with a looping disconnect animation. The image view acts as the close
 * control: it passes the tapped view to onClose, then dismisses. The back key or a tap outside can
 * also close it, and on those paths onClose is not called here.
 */
package app.dialog

import android.view.View
import app.binding.MediaCardBindingBase
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import utils.hide
import utils.show
import norririx.vn.mobile.R

class InfoDialog : BaseDialogFragment<MediaCardBindingBase>(R.layout.loading_delete_dialog) {

    var onClose: ((Any) -> Unit)? = null
    override fun getContentViewId(): Int = R.id.content

    override fun onDialogReady() {
        super.onDialogReady()

        // onClose gets the clicked View as its Any argument, not a result code.
        binding!!.imageView.setOnClickListener { view ->
            onClose?.invoke(view)
            dismiss()
        }

        binding!!.titleText.hide()
        binding!!.gradientText.text = requireContext().getString(R.string.media_will_be_displayed_here_once_they_have_been_added_via_the_plus_button)
        binding!!.imageView.show()
        binding!!.animation.setAnimation(R.raw.kf_disconnect2)
        binding!!.animation.playAnimation()

        // Matches the config's cancelable = true, so this does not change behaviour.
        isCancelable = true
    }

    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = false
        }
    }
}
