/*
 * Holds the values a preview shows for one file. Resolution, size and duration may be missing.
 */
package media.model

import android.net.Uri

data class PreviewUiState(
    val uri: Uri,
    val path: String,
    val name: String,
    val resolution: String?,
    val size: Double?,
    val duration: String?,
    val date: String,
    val type: MediaType,
    val isSample: Boolean = false
)
