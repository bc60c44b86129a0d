/*
 * Builds an AlertDialog with the notice text and two buttons. AlertDialog closes itself after
 * either button, and both callbacks are optional, so an unset one just closes the dialog.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import norririx.vn.mobile.R

/** The home screen's notice with two answers: OK closes it (onDismiss), Exit runs onResult. */
class SimpleDialogFragment : DialogFragment() {
    var onResult: (() -> Any?)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.notice_message)
            .setPositiveButton(R.string.ok) { _, _ -> onDismiss?.invoke() }
            .setNegativeButton(R.string.exit) { _, _ -> onResult?.invoke() }
            .create()
}
