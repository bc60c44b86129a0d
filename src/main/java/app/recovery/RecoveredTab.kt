/*
 * fromCode and fromValue both match on index, so code equals index: fromCode(2) gives VIDEO, while
 * 7 or null give IMAGE.
 */
package app.recovery

/** The recovered-files tabs, in pager order; index is one-based. */
enum class RecoveredTab(val index: Int) {
    IMAGE(1),
    VIDEO(2),
    FILE_RECOVERY(3);

    /** The value the recovered screen's SELECT_TYPE_KEY argument holds for this tab. */
    val code: Int get() = index

    companion object {
        /** The tab with this index; IMAGE when there is none (no argument, or 0). */
        fun fromValue(value: Int?): RecoveredTab = entries.firstOrNull { it.index == value } ?: IMAGE

        fun fromCode(code: Int): RecoveredTab = fromValue(code)
    }
}
