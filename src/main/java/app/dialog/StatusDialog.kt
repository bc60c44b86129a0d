/*
 * Runs in one of three modes. It can be a confirmation with a title, a description and an OK
 * button that reports 1 to onResult. It can be a progress display, toggled by setLoading when
 * onResult is null. It can be a disconnected notice through showContent. Set the title and
 * description before the view is created, because showGridState applies them only once, in
 * onDialogReady.
 */
package app.dialog

import app.binding.LottieTextCardBindingBase
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import utils.hide
import utils.show
import norririx.vn.mobile.R
import android.view.View
import androidx.annotation.StringRes

class StatusDialog(val snackbar: Boolean = false, val onResult: ((Int) -> Unit)? = null) : BaseDialogFragment<LottieTextCardBindingBase>(R.layout.loading_recover_dialog) {

    override fun getContentViewId(): Int = R.id.content

    override fun onDialogReady() {
        super.onDialogReady()

        // Turns off closing by an outside tap, even though the config sets canceledOnTouchOutside
        // = true.
        dialog?.setCanceledOnTouchOutside(false)

        binding!!.imageView.setOnClickListener {
            dismiss()
        }
        showGridState()
    }

    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = false
            // A snackbar-style status sits at the bottom.
            if (snackbar) placement = Placement.BOTTOM
        }
    }

    fun showContent(isConnected : Boolean){
        // Passing true leaves the views unchanged.
        if(!isConnected) {
            binding!!.titleText.hide()
            binding!!.subtitleText.text = requireContext().getString(R.string.datagram)
            binding!!.imageView.show()
            binding!!.animation.setAnimation(R.raw.kf_disconnect2)
            binding!!.animation.playAnimation()
        }
    }

    // The file grid uses this dialog as a confirmation (title, description, OK reports 1 to
    // onResult) and as the recovery progress (setLoading).

    @StringRes
    private var titleId = 0
    private var description: String? = null
    /**
     * Starts as true, so the animation plays on open unless setLoading(false) was called first.
     */
    private var loading = true

    fun setTitle(@StringRes id: Int) {
        titleId = id
    }

    fun setDescription(text: String) {
        description = text
    }

    /** Loading plays the animation; done stops it and shows the close button. */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // Before the view exists, this only stores the flag, because showState returns when
        // binding is null and showGridState applies the flag later.
        showState()
    }

    private fun showGridState() {
        val b = binding ?: return
        if (titleId != 0) b.titleText.setText(titleId)
        description?.let { b.subtitleText.text = it }
        // The layout must contain btn_confirm, or onDialogReady throws.
        val confirm = b.root.findViewById<View>(R.id.btn_confirm)!!
        if (onResult != null) {
            confirm.show()
            confirm.setOnClickListener {
                onResult.invoke(1)
                dismiss()
            }
        }
        showState()
    }

    private fun showState() {
        val b = binding ?: return
        // In confirmation mode the loading flag is ignored and the animation stays as the layout
        // left it.
        if (onResult != null) return
        if (loading) b.animation.playAnimation() else {
            b.animation.pauseAnimation()
            b.imageView.show()
        }
    }
}
