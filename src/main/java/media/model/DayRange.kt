package media.model

/** Date filter of the media list; ordinals 0-4 are switched on. */
enum class DayRange { ALL_DAYS, WITHIN_7_DAYS, WITHIN_1_MONTH, WITHIN_6_MONTH, CUSTOMIZE }
