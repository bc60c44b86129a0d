/*
 * Builds one PreviewUiState for the shown file and pushes it into the view model's previewInfo.
 * recoveredFile takes priority, and localFile is used only when recoveredFile is null; when both
 * are null, nothing is pushed. Durations come from the view model's data source, cast to
 * RecoveredFileDataSource. Both branches turn a yyyyMMdd creation date into text with the month
 * name, day and year.
 */
package app.preview

import android.graphics.BitmapFactory
import android.net.Uri
import app.media.scan.MediaStoreScanner as RecoveredFileDataSource
import norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import media.model.RecoveredFileOtherModel
import media.model.RecoveredImageModel
import media.model.MediaType
import media.model.PreviewUiState
import media.model.RecoveredVideoModel
import utils.pushValue

/** Builds the preview info of the shown file and publishes it to the view model. */
class PreviewInfoLoader(private val viewModel: PreviewFileViewModel) {

    suspend fun load() {
        val viewModel = viewModel
        val recoveredFile = viewModel.recoveredFile
        val dataSource = viewModel.dataSource

        (recoveredFile?.let { file ->
            val resolution = (file as? RecoveredImageModel)?.resolution

            // Images get no duration, while both video and other files are asked for one by their
            // path.
            val duration = if (file is RecoveredVideoModel || file is RecoveredFileOtherModel) {
                (dataSource as RecoveredFileDataSource).readVideoDuration(file.path)
            } else {
                null
            }

            // createDate's text must read as yyyyMMdd digits; it is then formatted with the
            // default locale's month name.
            val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                .parse(file.createDate.toString())
            val format: DateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            val formattedDate = format.format(date!!)

            PreviewUiState(
                uri = file.uri,
                path = file.path,
                name = file.name,
                resolution = resolution,
                size = file.size,
                duration = duration,
                date = formattedDate,
                type = file.mediaDataType
            )

        } ?: viewModel.localFile?.let { k ->
            val path = k.path
            val file = File(path)
            // A missing file gives no resolution; for an existing file only the header is decoded.
            val resolution: Pair<Int, Int>? = if (file.exists()) {
                // Reads only the image bounds, not the pixels
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.absolutePath, options)
                options.outWidth to options.outHeight
            } else {
                null
            }
            // Formats the pair as width x height, so 1920 and 1080 give 1920 x 1080.
            val resolutionString = "${resolution?.first} x ${resolution?.second}"
            // Unlike the recovered branch, a duration is requested for any non-null path, whatever
            // the file's type.
            val duration = path?.let {
                (dataSource as RecoveredFileDataSource).readVideoDuration(it)
            }
            // createDate goes through toLong, so any fraction is dropped before it is parsed as
            // yyyyMMdd; a null date becomes an empty string below.
            val formattedDate = k.createDate?.let { date ->
                val parsed = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .parse(date.toLong().toString())
                val format: DateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                format.format(parsed!!)
            }
            // Missing fields fall back to Uri.EMPTY, empty strings and the IMAGE type, so a state
            // is built whenever localFile is present.
            PreviewUiState(
                uri = k.uri ?: Uri.EMPTY,
                path = path ?: "",
                name = k.name ?: "",
                resolution = resolutionString,
                size = k.size,
                duration = duration,
                date = formattedDate ?: "",
                type = k.mediaDataType ?: MediaType.IMAGE
            )
        })?.let { state ->
            viewModel.previewInfo.pushValue(state)
        }
    }
}
