/*
 * The parent fragment must be a ScanningBaseFragment, since OK casts parentFragment to reach its
 * permission launcher. Both buttons dismiss the dialog after their action.
 */
package dialog

import android.view.View
import android.widget.TextView
import app.binding.IconHolderContentBinding
import app.config.DialogConfig
import app.scanning.ScanningBaseFragment
import app.ui.base.BaseDialogFragment
import norririx.vn.mobile.R
import permission.PermissionActions
import permission.PermissionUtils

/** Explains that the scan needs storage access; OK asks for it (onPositive), Cancel runs onNegative. */
class PermissionDialog : BaseDialogFragment<IconHolderContentBinding>(R.layout.permission_dialog) {
    var onPositive: PermissionActions? = null
    var onNegative: (() -> Unit)? = null

    override fun getContentViewId(): Int = R.id.tv_title

    override fun getDialogConfig(): DialogConfig = DialogConfig()

    override fun onDialogReady() {
        super.onDialogReady()
        // binding!! throws if BaseDialogFragment has not set the binding by the time onDialogReady
        // runs.
        val root = binding!!.root
        root.findViewById<TextView>(R.id.tv_title).setText(R.string.permission_title)
        root.findViewById<TextView>(R.id.tv_content).setText(R.string.permission_message)
        root.findViewById<View>(R.id.bt_ok).setOnClickListener {
            // Only the POSITIVE action launches the request; a null or other value just dismisses.
            if (onPositive == PermissionActions.POSITIVE) {
                (parentFragment as ScanningBaseFragment).permissionLauncher.launch(PermissionUtils.permissions)
            }
            dismiss()
        }
        root.findViewById<View>(R.id.bt_cancel).setOnClickListener {
            // onNegative runs before dismiss, while the dialog is still attached.
            onNegative?.invoke()
            dismiss()
        }
    }
}
