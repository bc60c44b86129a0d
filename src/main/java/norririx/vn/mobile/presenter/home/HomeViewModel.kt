/*
 * Gathers storage figures for the home screen. Device-wide space comes from StatFs on primary
 * external storage, and the image and video counts and sizes come from MediaStore queries. Each
 * figure is converted to GiB and wrapped in StorageStats. Three MutableStateFlow holders start
 * from a default ResultHolder. init then starts homeInit on viewModelScope with this instance, so
 * that work begins once per view model and is cancelled when it is cleared. The stats functions
 * use the MainActivity only for its contentResolver, and they query on the calling thread.
 */
package norririx.vn.mobile.presenter.home

import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.main.MainActivity
import result.ResultHolder
import app.home.listeners.homeInit
import kotlinx.coroutines.launch
import media.model.MediaType
import media.model.StorageStats
import app.recovery.RecoveredMediaLoader

class HomeViewModel(
    getCountImageDataSourceUseCase: RecoveredMediaLoader,
    getCountVideoDataSourceUseCase: RecoveredMediaLoader,
    getCountFileOtherDataSourceUseCase: RecoveredMediaLoader,
    getCountRecoveredUseCase: RecoveredMediaLoader
) : BaseViewModel() {

    val fileOtherCountUseCase: RecoveredMediaLoader = getCountFileOtherDataSourceUseCase
    val imageCountState = MutableStateFlow(
        ResultHolder()
    )
    val videoCountState = MutableStateFlow(
        ResultHolder()
    )
    val otherCountState = MutableStateFlow(
        ResultHolder()
    )

    init {
        // These two states are built but not kept.
        MutableStateFlow(ResultHolder())
        MutableStateFlow(Pair(0, MediaType.NONE_TYPE))
        // viewModelScope ties homeInit to this instance's life: it starts as soon as the
        // constructor runs and is cancelled in onCleared.
        viewModelScope.launch {
            homeInit(this@HomeViewModel)
        }
    }

        fun getStorageData(): StorageStats {

            // availableBlocks counts only blocks open to apps, so total minus available also
            // includes blocks the filesystem reserves.
            val statFs = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val totalBytes = statFs.blockCountLong * statFs.blockSizeLong
            // Dividing by 1024^3 gives GiB; the Int product 1,073,741,824 stays below
            // Int.MAX_VALUE. For example, 15,000,000 blocks of 4096 bytes are 61,440,000,000
            // bytes, about 57.2 GiB.
            val totalSpace = totalBytes.toFloat() / (1024 * 1024 * 1024)
            val freeBytes = statFs.availableBlocksLong * statFs.blockSizeLong
            val freeSpace = freeBytes.toFloat() / (1024 * 1024 * 1024)
            val usedSpace = totalSpace - freeSpace

            // Wraps 0, the used GiB, the total GiB and 1, in that order.
            return StorageStats(0, usedSpace, totalSpace, 1)
        }


        fun getImageStats(context: MainActivity): StorageStats {
            var totalBytes = 0L
            var totalCount = 0
            val imageProjection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE)
            // From Android 10 the external volume is reached by name through getContentUri; older
            // versions use the fixed EXTERNAL_CONTENT_URI.
            val queryUri =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            // With no selection, every image row is read. A null cursor skips the block, giving
            // count 0 and 0.0 GiB. use closes the cursor even when getColumnIndexOrThrow throws
            // because SIZE is missing.
            context.contentResolver.query(queryUri, imageProjection, null, null, null)
                ?.use { cursor ->
                    val sizeColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                    // The row count is taken once, before iterating. The loop sums sizes into a
                    // Long, so totals past 2 GB cannot overflow.
                    val countColumn = cursor.count
                    totalCount += countColumn
                    while (cursor.moveToNext()) {
                        totalBytes += cursor.getLong(sizeColumn)
                    }
                }
            // For example, three rows of 524,288,000 bytes sum to 1,572,864,000 bytes, about 1.46
            // GiB.
            val totalSpace = totalBytes.toFloat() / (1024 * 1024 * 1024)
            return StorageStats(totalCount, totalSpace, 0.0f, 2)

        }

        /**
         * Follows getImageStats step for step against the MediaStore video table.
         */
        fun getVideoStats(context: MainActivity): StorageStats {
            var totalBytes = 0L
            var totalCount = 0

            val videoProjection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE)
            val queryUri =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
            context.contentResolver.query(queryUri, videoProjection, null, null, null)
                ?.use { cursor ->
                    val sizeColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                    val countColumn = cursor.count
                    totalCount += countColumn
                    while (cursor.moveToNext()) {
                        totalBytes += cursor.getLong(sizeColumn)
                    }
                }
            val totalSpace = totalBytes.toFloat() / (1024 * 1024 * 1024)
            return StorageStats(totalCount, totalSpace, 0.0f, 2)

        }
}
