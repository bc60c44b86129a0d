/*
 * A recovered image: the FileData fields plus a resolution string, all of them non-null.
 */
package media.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelected is a val, so toggling it means calling copy(isSelected = ...) to get a new instance.
 */
@Parcelize
data class RecoveredImageModel(
    override val uri: Uri,
    override val name: String,
    override val path: String,
    override val createDate: Long,
    override val mediaDataType: MediaType,
    override val size: Double,
    val resolution: String,
    override val isSelected: Boolean
) : Parcelable, FileData
