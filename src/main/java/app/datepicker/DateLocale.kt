package app.datepicker

import java.util.Locale

/** The language a DatePickerView names its months in. */
enum class DateLocale(val locale: Locale) { VI(Locale("vi")) }
