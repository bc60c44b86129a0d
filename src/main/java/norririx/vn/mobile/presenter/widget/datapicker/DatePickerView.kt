/*
 * The three pickers are built in code, added as equal-width columns, and all report through
 * valueListener. setCurrentCalendar writes a Calendar into them and calendarCurrent reads them
 * back. Years run from this year minus 100 to plus 100.
 */
package norririx.vn.mobile.presenter.widget.datapicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.datepicker.DateLocale
import app.datepicker.DatePickerValueListener
import app.datepicker.DateSelectionListener
import norririx.vn.mobile.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A day, month and year picker (NumberPickers dayPicker, monthPicker, yearPicker; months 0-11 as in
 * Calendar.MONTH), showing today at first. calendarCurrent is the picked day; listener hears each
 * change through DatePickerValueListener.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * These are created at construction and read with !! throughout, so setting one to null makes
     * later calls throw.
     */
    var dayPicker: NumberPicker? = NumberPicker(context).apply { id = R.id.dayPicker }
    var monthPicker: NumberPicker? = NumberPicker(context).apply { id = R.id.monthPicker }
    var yearPicker: NumberPicker? = NumberPicker(context).apply { id = R.id.yearPicker }

    private var dateListener: DateSelectionListener? = null
    val listener: DateSelectionListener? get() = dateListener

    /**
     * Every picker's change goes through this property at the moment it happens, so replacing it
     * redirects all three pickers and null silences them.
     */
    var valueListener: NumberPicker.OnValueChangeListener? = DatePickerValueListener(this)

    /** The picked day at midnight. */
    val calendarCurrent: Calendar?
        get() = Calendar.getInstance().apply {
            clear()
            set(yearPicker!!.value, monthPicker!!.value, dayPicker!!.value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val today = Calendar.getInstance()
        yearPicker!!.minValue = today.get(Calendar.YEAR) - 100
        yearPicker!!.maxValue = today.get(Calendar.YEAR) + 100
        monthPicker!!.minValue = 0
        monthPicker!!.maxValue = 11
        // The day picker's maximum is left for setCurrentCalendar, which sets it from the month's
        // length.
        dayPicker!!.minValue = 1
        // Runs after the month range 0-11 is set, so the twelve names cover exactly that range.
        setLocale(null)
        for (picker in listOf(dayPicker!!, monthPicker!!, yearPicker!!)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnValueChangedListener { view, old, new -> valueListener?.onValueChange(view, old, new) }
        }
        setCurrentCalendar(today)
    }

    /** Names the months in the locale's language (the device's for null). */
    fun setLocale(dateLocale: DateLocale?) {
        val format = SimpleDateFormat("MMM", dateLocale?.locale ?: Locale.getDefault())
        // Day 1 exists in every month, so setting each month below never rolls over, as day 31
        // would in a 30-day month.
        val month = Calendar.getInstance().apply { clear(); set(Calendar.DAY_OF_MONTH, 1) }
        monthPicker!!.displayedValues = Array(12) {
            month.set(Calendar.MONTH, it)
            format.format(month.time)
        }
    }

    fun setCurrentCalendar(calendar: Calendar) {
        yearPicker!!.value = calendar.get(Calendar.YEAR)
        monthPicker!!.value = calendar.get(Calendar.MONTH)
        // The maximum is set before the value, so a day such as 31 is not pushed out of a range
        // left over from a shorter month.
        dayPicker!!.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker!!.value = calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun setMinYear(year: Int) {
        yearPicker!!.minValue = year
    }

    fun setMaxYear(year: Int) {
        yearPicker!!.maxValue = year
    }

    fun setListener(listener: DateSelectionListener?) {
        dateListener = listener
    }

    /** The day at midnight; a day past the month's end rolls into the next month. */
    fun toDate(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply {
            // Calendar is lenient by default, so month 1 (February) with day 30 becomes 1 or 2
            // March, depending on leap year, at midnight.
            clear()
            set(year, month, day)
        }.time
}
