/*
 * Keeps three date pickers consistent and reports each change. A month change sets the day
 * picker's maximum to that month's length, clamps the current day, then reports the date. A day
 * change reports the date directly. A year change is passed to the view's valueListener as a month
 * change with the month unchanged. A date is reported only when the view has a listener.
 */
package app.datepicker

import android.widget.NumberPicker
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.widget.datapicker.DatePickerView
import java.util.Calendar

class DatePickerValueListener(private val datePicker: DatePickerView) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when (picker?.id) {
            R.id.monthPicker -> {
                val year = datePicker.yearPicker!!.value
                var day = datePicker.dayPicker!!.value

                // Update max value for day picker depending on what year and month picked
                val tmpCal = Calendar.getInstance()
                // newVal is used as a Calendar month, which counts from zero, and day 1 stops a
                // short month rolling over into the next. Month 1 gives 29 days in a leap year and
                // 28 otherwise.
                tmpCal.set(year, newVal, 1)
                val maxDays = tmpCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                datePicker.dayPicker?.setMaxValue(maxDays)
                // A day past the new month's end is clamped to its last day.
                if (day > maxDays) {
                    day = if (day > maxDays) maxDays else day
                    datePicker.dayPicker?.value = day
                }
                val listener = datePicker.listener
                if (listener != null) {
                    val date = datePicker.toDate(year, newVal, day)
                    listener.onDatePicked(date)
                }
            }
            R.id.dayPicker -> {
                val year1 = datePicker.yearPicker!!.value
                val month1 = datePicker.monthPicker!!.value
                val listener = datePicker.listener
                if (listener != null) {
                    val date1 = datePicker.toDate(year1, month1, newVal)
                    listener.onDatePicked(date1)
                }
            }
            R.id.yearPicker -> {
                datePicker.valueListener?.onValueChange(datePicker.monthPicker, datePicker.monthPicker!!.value, datePicker.monthPicker!!.value)
            }
        }
    }

}
