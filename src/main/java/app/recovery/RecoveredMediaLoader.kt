/*
 * Turns one integer mode into a recovery action over media on device storage, through the two
 * entry points of a BaseUseCase. recover hands modes 0 to 3 to the scanner's scanMedia. Modes 4, 5
 * and 6 answer with MediaStore queries that list other files, images and videos under a
 * recovered-files folder. Every other mode copies the requested items into per-type folders and
 * asks the system media scanner to index each copy. createFlow wraps that result in a
 * single-emission flow, except mode 1, which runs ScanFlowBlock on the IO dispatcher.
 */
package app.recovery

import android.content.ContentUris
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import app.media.scan.MediaScanner
import app.media.scan.MediaStoreScanner
import app.media.scan.ScanCompletedListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import media.model.MediaType
import media.model.RecoveredFileOtherModel
import media.model.RecoveredImageModel
import media.model.RecoveredVideoModel
import params.UseCaseParams
import usecase.BaseUseCase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * type is fixed at construction, so one loader instance always performs the same action, and the
 * return type of recover depends on it: a scan result, a list of models or a Boolean.
 */
class RecoveredMediaLoader(val dataSource: MediaScanner, val type: Int) : BaseUseCase() {
    /**
     * The mode is chosen on each call; modes 4 and up cast the data source to MediaStoreScanner
     * and throw ClassCastException for any other MediaScanner, outside any try block.
     */
    override suspend fun recover(params: UseCaseParams): Any =
        when (type) {
            // Modes 0 through 3 behave the same here and return whatever scanMedia returns; the
            // mode number only matters again in createFlow, where 1 takes a different path.
            0 -> {
                dataSource.scanMedia()
            }

            1 -> {
                dataSource.scanMedia()
            }

            2 -> {
                dataSource.scanMedia()
            }

            3 -> {
                dataSource.scanMedia()
            }

            4 -> {
                val scanner = dataSource as MediaStoreScanner
                val projection = scanner.fileOtherProjection
                val list = ArrayList<RecoveredFileOtherModel>()
                val contentResolver = scanner.context.contentResolver
                // The pattern has % at both ends, so it matches any _data path that contains this
                // folder segment, whatever the storage root before it or the subfolder after it.
                val selectionArgs = arrayOf("%/Download/AzRecover/AzRecoverFileOther/%")
                // A null cursor skips the use block and yields an empty list instead of an error.
                val cursor = contentResolver.query(
                    scanner.filesUri, scanner.fileOtherProjection, "_data LIKE ? ", selectionArgs, null
                )
                cursor?.use {
                    // Column indexes follow the projection order, so the projection must list id,
                    // name, path, date and size in its first five slots; getColumnIndexOrThrow
                    // fails at once if a name is missing from the cursor.
                    val idColumn = it.getColumnIndexOrThrow(projection[0])
                    val nameColumn = it.getColumnIndexOrThrow(projection[1])
                    val pathColumn = it.getColumnIndexOrThrow(projection[2])
                    val dateColumn = it.getColumnIndexOrThrow(projection[3])
                    val sizeColumn = it.getColumnIndexOrThrow(projection[4])
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        val path = it.getString(pathColumn)
                        it.getLong(dateColumn)
                        val size = it.getLong(sizeColumn)
                        val name = it.getString(nameColumn)
                        // The row id is appended to the external Files URI, so id 42 gives a
                        // content URI ending in /42.
                        val uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
                        // A null display name or path throws NullPointerException here, which ends
                        // the whole query rather than skipping the row.
                        name!!
                        path!!
                        // The modification time comes from the file on disk, not from the cursor,
                        // so a file deleted after indexing passes File.lastModified's 0 into
                        // normalizeTime.
                        val dateModified = MediaScanner.normalizeTime(File(path).lastModified())
                        // size is stored as a Double, so 2048 bytes becomes 2048.0.
                        list.add(
                            RecoveredFileOtherModel(uri, name, path, dateModified, MediaType.FILE_OTHER, size.toDouble(), false)
                        )
                    }
                }
                list
            }

            5 -> {
                val scanner = dataSource as MediaStoreScanner
                val projection = scanner.imageProjection
                val list = ArrayList<RecoveredImageModel>()
                val contentResolver = scanner.context.contentResolver
                val selectionArgs = arrayOf("%/Download/AzRecover/AzRecoverImage/%")
                val cursor = contentResolver.query(
                    scanner.imagesUri, scanner.imageProjection, "_data LIKE ? ", selectionArgs, null
                )
                cursor?.use {
                    // Same column layout as mode 4, with width and height added in slots 5 and 6
                    // of imageProjection.
                    val idColumn = it.getColumnIndexOrThrow(projection[0])
                    val nameColumn = it.getColumnIndexOrThrow(projection[1])
                    val pathColumn = it.getColumnIndexOrThrow(projection[2])
                    val dateColumn = it.getColumnIndexOrThrow(projection[3])
                    val sizeColumn = it.getColumnIndexOrThrow(projection[4])
                    val widthColumn = it.getColumnIndexOrThrow(projection[5])
                    val heightColumn = it.getColumnIndexOrThrow(projection[6])
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        val name = it.getString(nameColumn)
                        val path = it.getString(pathColumn)
                        it.getLong(dateColumn)
                        val size = it.getLong(sizeColumn)
                        val width = it.getString(widthColumn)
                        val height = it.getString(heightColumn)
                        // Image rows are turned into URIs on the Images collection, so the ids
                        // resolve against that table.
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        name!!
                        path!!
                        val dateModified = MediaScanner.normalizeTime(File(path).lastModified())
                        // Width and height are read as strings and joined, so 1920 and 1080 give
                        // "1920 x 1080"; a null column appears as the text null.
                        val resolution = "$width x $height"
                        list.add(
                            RecoveredImageModel(uri, name, path, dateModified, MediaType.IMAGE, size.toDouble(), resolution, false)
                        )
                    }
                }
                list
            }

            6 -> {
                val scanner = dataSource as MediaStoreScanner
                val imageProjection = scanner.imageProjection
                // Video rows are read through videoProjection, which must follow the same
                // seven-slot order as the image projection.
                val projection = scanner.videoProjection
                val list = ArrayList<RecoveredVideoModel>()
                val contentResolver = scanner.context.contentResolver
                val selectionArgs = arrayOf("%/Download/AzRecover/AzRecoverVideo/%")
                val cursor = contentResolver.query(
                    scanner.videosUri, scanner.videoProjection, "_data LIKE ? ", selectionArgs, null
                )
                cursor?.use {
                    val idColumn = it.getColumnIndexOrThrow(projection[0])
                    val nameColumn = it.getColumnIndexOrThrow(projection[1])
                    val pathColumn = it.getColumnIndexOrThrow(projection[2])
                    val dateColumn = it.getColumnIndexOrThrow(projection[3])
                    val sizeColumn = it.getColumnIndexOrThrow(projection[4])
                    val widthColumn = it.getColumnIndexOrThrow(projection[5])
                    val heightColumn = it.getColumnIndexOrThrow(projection[6])
                    while (it.moveToNext()) {
                        val id = it.getLong(idColumn)
                        val name = it.getString(nameColumn)
                        val path = it.getString(pathColumn)
                        it.getLong(dateColumn)
                        val size = it.getLong(sizeColumn)
                        val width = it.getString(widthColumn)
                        val height = it.getString(heightColumn)
                        // Video rows build their URIs on the Video collection.
                        val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        name!!
                        path!!
                        val dateModified = MediaScanner.normalizeTime(File(path).lastModified())
                        val resolution = "$width x $height"
                        list.add(
                            RecoveredVideoModel(uri, name, path, dateModified, MediaType.VIDEO, size.toDouble(), resolution, false)
                        )
                    }
                }
                list
            }

            else -> {
                // Holds the copy mode's result: true once the loop finishes, false if any
                // exception escapes it.
                var isCopied: Boolean
                // These bare casts smart-cast params and dataSource for the rest of the block;
                // they sit before the try, so a wrong type propagates instead of returning false.
                params as RecordMediaParams
                dataSource as MediaStoreScanner
                try {
                    for (item in params.items) {
                        // Any media type other than video or other-file falls back to the image
                        // folder.
                        val targetDir = when (item.mediaDataType) {
                            MediaType.VIDEO -> dataSource.videoDir.value
                            MediaType.FILE_OTHER -> dataSource.fileOtherDir.value
                            MediaType.IMAGE -> dataSource.imageDir.value
                            else -> dataSource.imageDir.value
                        }
                        val targetFile = File(targetDir)
                        if (!targetFile.exists()) {
                            // If the target folder can't be created, the item is skipped without
                            // notice and the final result is still true.
                            if (!targetFile.mkdirs()) continue
                        }
                        // A null path becomes an empty File whose exists() is false, so nothing is
                        // copied for that item.
                        val strPath = item.path ?: ""
                        val strFile = File(strPath)
                        // Avoid overwriting an existing file with the same name
                        val targetFile2 = if (File(targetFile, strFile.name).exists()) {
                            // The new name keeps the extension and inserts the current millisecond
                            // clock: photo.jpg at 1234567 becomes photo_1234567.jpg, while a name
                            // with no extension, such as notes, becomes notes_1234567. with a
                            // trailing dot.
                            val newName = "${
                                strFile.nameWithoutExtension
                            }_${System.currentTimeMillis()}.${
                                strFile.extension
                            }"
                            File(targetFile, newName)
                        } else {
                            File(targetFile, strFile.name)
                        }
                        // A source file that no longer exists is skipped without error.
                        if (strFile.exists()) {
                            // use closes both streams even when the copy fails; the exception then
                            // reaches the catch below, and copies already made stay in place.
                            FileInputStream(strFile).use { input ->
                                FileOutputStream(targetFile2).use { output ->
                                    input.copyTo(
                                        output, DEFAULT_BUFFER_SIZE
                                    )
                                }
                            }
                            // The scan request is sent only after both streams are closed, with a
                            // MIME type guessed from the target's extension; scanFile returns
                            // before indexing finishes.
                            MediaScannerConnection.scanFile(
                                dataSource.context, arrayOf(
                                    targetFile2.absolutePath
                                ), arrayOf(
                                    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(targetFile2.extension)
                                ), ScanCompletedListener()
                            )
                        }

                    }
                    isCopied = true
                    isCopied
                } catch (e: Exception) {
                    // Only the exception's text is logged, not its stack trace.
                    Log.e("TAG", "recoverMedia: $e")
                    isCopied = false
                    isCopied
                }

            }
        }

    /**
     * Each call builds a new cold flow, so nothing runs until it is collected.
     */
    override suspend fun createFlow(queryArgs: UseCaseParams): Flow<Any> {
        return when (type) {
            1 -> {
                // Mode 1 uses ScanFlowBlock as the flow body on the IO dispatcher instead of
                // calling recover.
                flow(ScanFlowBlock(this)).flowOn(Dispatchers.IO)
            }

            else -> {
                // Every other mode, including 0, 2 and 3, which also call scanMedia, emits exactly
                // one value, the result of recover, on the inherited dispatcher; the cast fails if
                // that dispatcher is not a CoroutineDispatcher.
                flow<Any> {
                    emit(recover(queryArgs))
                }.flowOn(dispatcher as CoroutineDispatcher)
            }
        }
    }

}
