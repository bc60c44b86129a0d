/*
 * Asks the user to confirm a reset to defaults. onDialogReady fills the footer message and routes
 * both buttons to a ButtonClickListener, each with its own type. The config keeps the dialog
 * cancelable by Back and by an outside tap, but without dimming.
 */
package app.dialog

import app.binding.AbstractTextBinding
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import norririx.vn.mobile.R

class ResetConfirmDialog : BaseDialogFragment<AbstractTextBinding>(R.layout.request_permission_dialog) {

    var onPositive : (() -> Unit)? = null
    var onNegative : (() -> Unit)? = null

    override fun getContentViewId(): Int = R.id.lLayout

    override fun onDialogReady() {
        super.onDialogReady()

        // If the text has no placeholder, String.format returns it unchanged and drops the extra
        // argument.
        val formatString = getString(R.string.restoring_the_default_settings_may_resolve_certain_issues_but_it_will_clear_all_your_data_including_added_items)
        // The format string's placeholder is filled with the reset_to_default text, so the footer
        // names that option.
        val formattedText = String.format(formatString, util.ViewUtils.getString(R.string.reset_to_default))

        // Read at runtime, so the footer follows the current locale's strings.
        binding!!.footerText.text = formattedText

        // titleText is the positive action (type 0) and subtitleText the negative one.
        binding!!.titleText.setOnClickListener(ButtonClickListener(this, 0))
        binding!!.subtitleText.setOnClickListener(ButtonClickListener(this, 1))
    }

    /**
     * Unlike the defaults, the window behind is not dimmed; tapping outside or pressing Back still
     * closes the dialog.
     */
    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = false
        }
    }
}
