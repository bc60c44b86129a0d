package media.model

/** Storage figures of the home screen: sizes in GiB. */
data class StorageStats(val fileCount: Int, val usedSpace: Float, val totalSpace: Float, val type: Int)
