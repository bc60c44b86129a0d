package datepicker

/** Which side of today a DatePickerDialog allows: MINI_FUTURE today onwards, MINI_PAST up to today. */
enum class DatePickerMode { MINI_FUTURE, MINI_PAST }
