/*
 * Back is ignored while dialogConfig.cancelable is false; the flag is read on every press, so a
 * change applies immediately.
 */
package app.base

import android.app.Dialog
import android.content.Context

/** The window of a BaseDialogFragment: Back closes it only when the fragment's config is cancelable. */
class BaseDialog(private val fragment: BaseDialogFragment, context: Context) : Dialog(context) {
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fragment.dialogConfig.cancelable) super.onBackPressed()
    }
}
