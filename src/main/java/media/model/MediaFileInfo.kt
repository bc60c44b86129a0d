/*
 * Describes one media file with every field optional. An instance built with all the default
 * arguments reports isEmpty as true.
 */
package media.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor values to the Parcel, so isEmpty is not stored;
 * its getter recomputes it from those fields.
 */
@Parcelize
data class MediaFileInfo(
    val uri: Uri? = null,
    val name: String? = null,
    val path: String? = null,
    val createDate: Long? = null,
    val size: Double? = null,
    val mediaDataType: MediaType? = null,
    val isSelected: Boolean = false,
    val isSample: Boolean = false
) : Parcelable {
    /** True when no field holds a value and both flags are off. */
    val isEmpty: Boolean
        get() = uri == null && name == null && path == null && createDate == null &&
                size == null && mediaDataType == null && !isSelected && !isSample
}
