/*
 * The date is nullable, so implementors must handle a call that carries no date.
 */
package app.datepicker

import java.util.Date

/** Told the date a DatePickerView shows whenever one of its pickers changes. */
interface DateSelectionListener {
    fun onDatePicked(date: Date?)
}
