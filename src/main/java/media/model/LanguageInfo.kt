/*
 * A language entry with optional code, name and flagId, plus a choice flag. It is Parcelable.
 */
package media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageInfo(
    val code: String? = null,
    val name: String? = null,
    val flagId: Int? = null,
    val isChoose: Boolean = false
) : Parcelable
