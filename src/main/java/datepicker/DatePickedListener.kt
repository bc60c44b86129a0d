/*
 * Enables or disables the owning dialog's Save button each time the picker reports a date. It
 * compares that date with the reference calendar's time, following the dialog's mode.
 */
package datepicker

import app.datepicker.DateSelectionListener
import java.util.Calendar
import java.util.Date

class DatePickedListener(
    private val owner: DatePickerDialog,
    private val calendar: Calendar
) : DateSelectionListener {
    /**
     * MINI_FUTURE disables Save for dates before the reference time, and MINI_PAST disables it for
     * later dates. An equal time keeps Save enabled.
     */
    override fun onDatePicked(date: Date?) {
        // When the dialog has no mode, the button is left as it is.
        when (owner.mode) {
            DatePickerMode.MINI_FUTURE -> {
                // A null date throws NullPointerException here and at the MINI_PAST check.
                if (date!! < calendar.time) {
                    DatePickerDialog.setSaveEnabled(
                        owner, false
                    )
                } else {
                    DatePickerDialog.setSaveEnabled(
                        owner, true
                    )
                }
            }

            DatePickerMode.MINI_PAST -> {
                if (date!! > calendar.time) {
                    DatePickerDialog.setSaveEnabled(
                        owner, false
                    )
                } else {
                    DatePickerDialog.setSaveEnabled(
                        owner, true
                    )
                }
            }

            null -> {}
        }
    }
}
