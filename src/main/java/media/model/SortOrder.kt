package media.model

/** Sort order of the media list; ordinals 0-3 are switched on. */
enum class SortOrder { SMALL_TO_LARGE, LARGE_TO_SMALL, OLD_TO_NEW, NEW_TO_OLD }
