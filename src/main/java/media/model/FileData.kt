/*
 * Implementers supply every field. type and selected are default getters that read mediaDataType
 * and isSelected, so the two names can never disagree.
 */
package media.model

import android.net.Uri
import android.os.Parcelable

/** What the recovered-file models have in common; Parcelable so it can go into a Bundle. */
interface FileData : Parcelable {
    val uri: Uri
    val name: String
    val path: String
    /** yyyyMMdd day key. */
    val createDate: Long
    val mediaDataType: MediaType
    /** Bytes. */
    val size: Double
    val isSelected: Boolean

    // The names the recovered list's code reads.
    val type: MediaType get() = mediaDataType
    val selected: Boolean get() = isSelected
}
