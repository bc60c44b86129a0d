/*
 * Orders MediaFileInfo items by size: kind 5 sorts largest first, and any other kind sorts
 * smallest first.
 */
package sort

import media.model.MediaFileInfo

import java.util.Comparator

/**
 * [Comparator] whose ordering is chosen by [kind].
 */
class SortComparator(val kind: Int) : Comparator<Any> {

    /**
     * Both arguments must be MediaFileInfo or the cast throws ClassCastException; sizes 10 and 20
     * give a negative result when ascending.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            KIND_FILE_SIZE_DESC -> compareValues(
                (o2 as MediaFileInfo).size,
                (o1 as MediaFileInfo).size,
            )
            else -> compareValues(
                (o1 as MediaFileInfo).size,
                (o2 as MediaFileInfo).size,
            )
        }
    }

    companion object {
        private const val KIND_FILE_SIZE_ASC = 4
        private const val KIND_FILE_SIZE_DESC = 5
    }
}
