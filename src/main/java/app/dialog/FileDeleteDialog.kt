/*
 * Confirms a delete through BaseDialogFragment. The caller sets filePath and the two callbacks
 * before showing, and onDialogReady fills in the message and wires the OK button.
 */
package app.dialog

import android.widget.TextView
import app.binding.TitleSubtitleBinding
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import norririx.vn.mobile.R

/**
 * The delete confirmation (layout confirm_delete_dialog_dialog, where titleText is the OK button and
 * subtitleText the Cancel button). filePath, when set, names the file in the message. OK runs
 * onConfirm and onResult(true), and whoever set them deletes and dismisses; Cancel only dismisses.
 */
class FileDeleteDialog : BaseDialogFragment<TitleSubtitleBinding>(R.layout.confirm_delete_dialog_dialog) {
    var filePath: String? = null
    var onResult: ((Boolean) -> Unit)? = null
    var onConfirm: (() -> Any?)? = null

    /** The activity the dialog is shown in. */
    val hostActivity get() = lazyActivity.value

    override fun getContentViewId(): Int = R.id.bt_cancel

    /**
     * Plain defaults: the dialog is centered, cancelable and dimmed.
     */
    override fun getDialogConfig() = DialogConfig()

    override fun onDialogReady() {
        super.onDialogReady()
        // With a filePath, the message becomes delete_file_named formatted with that path. Without
        // one, or when tv_content is absent, the layout's own text stays.
        filePath?.let { binding!!.root.findViewById<TextView>(R.id.tv_content)?.text = getString(R.string.delete_file_named, it) }
        // OK calls onConfirm before onResult(true) and does not dismiss the dialog itself.
        binding!!.titleText.setOnClickListener {
            onConfirm?.invoke()
            onResult?.invoke(true)
        }
    }
}
