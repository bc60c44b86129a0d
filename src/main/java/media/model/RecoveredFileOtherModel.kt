/*
 * A recovered file with no resolution data. Every FileData field it overrides is required and
 * non-null.
 */
package media.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all seven constructor values to the Parcel.
 */
@Parcelize
data class RecoveredFileOtherModel(
    override val uri: Uri,
    override val name: String,
    override val path: String,
    override val createDate: Long,
    override val mediaDataType: MediaType,
    override val size: Double,
    override val isSelected: Boolean
) : Parcelable, FileData
