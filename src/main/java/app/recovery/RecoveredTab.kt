package app.recovery

/** The recovered-files tabs, in pager order; index is one-based. */
enum class RecoveredTab(val index: Int) {
    IMAGE(1),
    VIDEO(2),
    FILE_RECOVERY(3)
}
