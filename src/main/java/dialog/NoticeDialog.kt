/*
 * Because isCancelable is false, Back and outside taps cannot dismiss it. The only exit is OK,
 * which stores the flag and then runs onFinish.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import norririx.vn.mobile.R
import norririx.vn.mobile.FileRecoveryApplication

/** The first-run notice on the home screen: accepting it stores isNoticeAccepted (in the preferences HomeFragment reads), then runs onFinish. */
class NoticeDialog : DialogFragment() {
    private var onFinish: (() -> Any?)? = null

    fun setOnFinish(action: () -> Any?) {
        onFinish = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.notice_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                FileRecoveryApplication.prefs.isNoticeAccepted = true
                // If setOnFinish was never called, OK stores the preference and runs nothing else.
                onFinish?.invoke()
            }
            .create()
    }
}
