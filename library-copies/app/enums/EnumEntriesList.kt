/*
 * A read-only list over an array of enum constants that expects each constant to sit at the index
 * equal to its ordinal, so contains and indexOf check one slot by identity instead of scanning.
 * When serialized, the list is swapped for an EnumEntriesSerialized holder.
 */
package app.enums

import collections.ArrayUtils
import collections.BaseList
import java.io.Serializable

@PublishedApi
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : BaseList<E>(), Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        BaseList.checkIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        val target = ArrayUtils.getOrNull(element.ordinal, entries)
        return target === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        val target = ArrayUtils.getOrNull(ordinal, entries)
        return if (target === element) ordinal else -1
    }

    /**
     * indexOf can only return the element's ordinal or -1, so the last index is the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
