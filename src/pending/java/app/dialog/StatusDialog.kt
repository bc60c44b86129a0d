package app.dialog

import app.binding.LottieTextCardBindingBase
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import app.util.hide
import app.util.show

class StatusDialog : BaseDialogFragment<LottieTextCardBindingBase>(R.layout.dialog_status) {

    override fun getContentViewId(): Int = R.id.content

    override fun onDialogReady() {
        super.onDialogReady()

        // Outside taps are turned off after the base setup, whatever the config asks for.
        dialog?.setCanceledOnTouchOutside(false)

        binding!!.btClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = false
        }
    }

    /**
     * Only the disconnected state changes the view. Passing true leaves it as the layout drew it.
     */
    fun showContent(isConnected : Boolean){
        if(!isConnected) {
            binding!!.tvContent.hide()
            binding!!.tvSubStatus.text = requireContext().getString(R.string.datagram)
            binding!!.btClose.show()
            binding!!.kfStatus.setAnimation(R.raw.kf_disconnect2)
            binding!!.kfStatus.playAnimation()
        }
    }
}
