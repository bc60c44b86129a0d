/*
 * A recovered video with the same fields as RecoveredImageModel, including a required resolution.
 */
package media.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all eight constructor values to the Parcel.
 */
@Parcelize
data class RecoveredVideoModel(
    override val uri: Uri,
    override val name: String,
    override val path: String,
    override val createDate: Long,
    override val mediaDataType: MediaType,
    override val size: Double,
    val resolution: String,
    override val isSelected: Boolean
) : Parcelable, FileData
