/*
 * Shows a date picker in a dialog fragment with a Save button. onCreateDialog stores the window.
 * onDialogReady then looks up the views, sets the Vietnamese locale and a year range by mode, and
 * attaches a DatePickedListener with a calendar taken at that moment. It also wires the Save
 * click, window insets and the status and navigation bars. The companion's setSaveEnabled changes
 * the Save button. It reads a lateinit view, so it only works after onDialogReady has run.
 */
package datepicker

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialogFragment
import app.core.BoundLambda
import app.datepicker.DateLocale
import app.config.DialogConfig
import app.dialog.DialogStyle
import extensions.WindowExtensions
import androidx.core.view.ViewCompat
import app.io.callbacks.PaddingInsetsListener
import app.listmedia.ListMediaEventHandler
import util.ViewUtils
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.widget.datapicker.DatePickerView
import java.util.Calendar

class DatePickerDialog(
    callback: ListMediaEventHandler? = null,
    val mode: DatePickerMode? = null
) : BaseDialogFragment(R.layout.dialog_date_picker) {

    val callback: ((Calendar) -> Unit)? = callback
    private val calendar: Calendar? = null
    private var window: Window? = null
    lateinit var dpvDatePickerDlg: DatePickerView
    private lateinit var tvDatePickerDlgSave: AppCompatTextView
    private lateinit var flRoot: ConstraintLayout

    override fun getContentViewId(): Int {
        return R.id.root_layout
    }

    override fun getDialogConfig(): DialogConfig {
        val config = DialogConfig()
        config.style = DialogStyle.NORMAL
        config.cancelable = true
        return config
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kept so onDialogReady can style the status and navigation bars; it stays null until this
        // runs.
        window = dialog.window

        return dialog
    }

    override fun onDialogReady() {
        // This local calendar is the one handed to DatePickedListener. Its time at setup is the
        // reference point for the mode checks, and it is separate from the property of the same
        // name.
        val calendar = Calendar.getInstance()
        val title: AppCompatTextView = getRootView().findViewById(R.id.btn_cancel)
        dpvDatePickerDlg = getRootView().findViewById(R.id.date_picker)
        tvDatePickerDlgSave = getRootView().findViewById(R.id.btn_choose)
        flRoot = getRootView().findViewById(R.id.root_layout)

        dpvDatePickerDlg.setLocale(DateLocale.VI)

        this.calendar?.let { dpvDatePickerDlg.setCurrentCalendar(it) }

        when (mode) {
            DatePickerMode.MINI_FUTURE -> {
                // MINI_FUTURE allows years from the current year Y up to Y + 100.
                dpvDatePickerDlg.setMinYear(Calendar.getInstance().get(Calendar.YEAR))
                dpvDatePickerDlg.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 100)
            }

            DatePickerMode.MINI_PAST -> {
                // MINI_PAST allows years from Y − 100 up to the current year Y.
                dpvDatePickerDlg.setMinYear(Calendar.getInstance().get(Calendar.YEAR) - 100)
                dpvDatePickerDlg.setMaxYear(Calendar.getInstance().get(Calendar.YEAR))
            }

            null -> {}
        }

        // The listener is attached only after tvDatePickerDlgSave is assigned above, because every
        // callback calls setSaveEnabled, which reads it.
        dpvDatePickerDlg.setListener(DatePickedListener(this, calendar))

        ViewUtils.setOnClick(tvDatePickerDlgSave, BoundLambda(this, 4))

        ViewCompat.setOnApplyWindowInsetsListener(flRoot, PaddingInsetsListener(false))

        // Both calls are skipped when no window was stored by onCreateDialog.
        window?.let { WindowExtensions.handleStatusBar(it) }
        window?.let { WindowExtensions.handleNavigationBar(it) }
    }

    companion object {
        /**
         * Sets the enabled state and a matching text colour together. Calling it before
         * onDialogReady throws UninitializedPropertyAccessException.
         */
        fun setSaveEnabled(dialog: DatePickerDialog, enable: Boolean) {
            dialog.tvDatePickerDlgSave.isEnabled = enable
            dialog.tvDatePickerDlgSave.setTextColor(
                if (enable) {
                    ViewUtils.getColor(R.color.color_black_1A1A1A)
                } else {
                    ViewUtils.getColor(R.color.bi_color_hkj)
                }
            )
        }
    }
}
