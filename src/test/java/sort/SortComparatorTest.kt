/*
 * Checks SortComparator modes 4 and 5 on four MediaFileInfo sizes: 4 sorts ascending and 5
 * descending, with each name set to its size as text.
 */
package sort

import media.model.MediaFileInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class SortComparatorTest {
    @Test
    fun sortsBySizeBothWays() {
        val files = listOf(2048.0, 10.5, 1_000_000.0, 512.0).map { MediaFileInfo(name = "$it", size = it) }
        assertEquals(listOf(10.5, 512.0, 2048.0, 1_000_000.0), files.sortedWith(SortComparator(4)).map { it.size })
        assertEquals(listOf(1_000_000.0, 2048.0, 512.0, 10.5), files.sortedWith(SortComparator(5)).map { it.size })
    }
}
