package media.model

/** Progress of a folder-grouping scan. */
enum class ScanState { SCANNING, DONE }
