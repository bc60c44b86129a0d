// The library kinds of sort/SortComparator (view depth/position, recyclerview and viewpager
// entries, Message.when, natural and string order), merged in by R8; the app uses only kinds
// 4 and 5 (file size). Cut out unchanged; never compiled.
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.l_2
import androidx.recyclerview.widget.w_2
import androidx.viewpager.widget.b_2

import numbers.NumberCompare

import views.ViewCache
import views.ViewDepth

import java.util.WeakHashMap

    /**
     * Orders views for kinds 0 and 6. Any other kind that reaches here also orders by top.
     */
    fun compareViews(a: View, b: View): Int = when (kind) {
        KIND_DEPTH_DESC -> {
            // Reading the cache loads its class before the depth is looked up.
            @Suppress("UNUSED_VARIABLE")
            val entries: WeakHashMap<*, *> = ViewCache.entries
            val depthA = ViewDepth.depthOf(a)
            val depthB = ViewDepth.depthOf(b)
            // Deeper views sort first, and equal depths tie at zero.
            if (depthA > depthB) -1 else if (depthA < depthB) 1 else 0
        }
        // Ascending by top: tops 10 and 30 give -20, so the view higher on screen sorts first.
        KIND_Y_ASC -> a.top - b.top
        else -> a.top - b.top
    }

            /**
             * Both kinds cast to View, so passing other objects throws ClassCastException.
             */
            KIND_DEPTH_DESC,
            KIND_Y_ASC,
            -> compareViews(o1 as View, o2 as View)
            KIND_ORDER -> {
                val a = o1 as l_2
                val b = o2 as l_2
                // Ascending by a, e.g. 3 against 7 gives -4.
                a.a - b.a
            }
            KIND_RECYCLER_ENTRY -> {
                val a = o1 as w_2
                val b = o2 as w_2
                val ownerA = a.d
                val ownerB = b.d
                // Entries whose d is null sort after those that have one. When both are null or
                // both are set, the next keys decide.
                if (ownerA == null != (ownerB == null)) {
                    return if (ownerA == null) 1 else -1
                }
                // After that, an entry whose a is true comes first, then a larger b comes first,
                // and c breaks the remaining tie in ascending order.
                if (a.a != b.a) return if (a.a) -1 else 1
                // Larger b first: a.b 5 and b.b 2 give -3, so o1 sorts before o2.
                if (b.b != a.b) return b.b - a.b
                val c = a.c - b.c
                if (c != 0) c else 0
            }
            KIND_PAGER_ITEM -> {
                val a = o1 as b_2
                val b = o2 as b_2
                // Ascending by b, the same way kind 1 orders on a.
                a.b - b.b
            }
            /**
             * Messages are ordered by their getWhen values, compared through
             * NumberCompare.compareLongs.
             */
            KIND_MESSAGE_WHEN -> NumberCompare.compareLongs(
                (o1 as Message).getWhen(),
                (o2 as Message).getWhen(),
            )
            /**
             * Uses the natural order of o1's Comparable, so o2 must be a type o1 can compare
             * against.
             */
            KIND_NATURAL_ORDER -> {
                @Suppress("UNCHECKED_CAST")
                (o1 as Comparable<Any>).compareTo(o2)
            }
            else -> {
                // Kinds not listed here compare strings from index 4 on, ignoring the first four
                // characters. For example, "abcdX1" and "zzzzX2" compare '1' with '2', giving a
                // negative result. If one string is a prefix of the other from there, the shorter
                // one sorts first.
                val a = o1 as String
                val b = o2 as String
                val lim = minOf(a.length, b.length)
                var k = 4
                while (k < lim) {
                    val c1 = a[k]
                    val c2 = b[k]
                    if (c1 != c2) {
                        return c1.compareTo(c2)
                    }
                    k++
                }
                a.length.compareTo(b.length)
            }

        /**
         * Kinds 4, 5 and any value above 8 have no constant here and fall to the string branch in
         * compare.
         */
        private const val KIND_DEPTH_DESC = 0
        private const val KIND_NATURAL_ORDER = 8
        private const val KIND_Y_ASC = 6
        private const val KIND_ORDER = 1
        private const val KIND_RECYCLER_ENTRY = 2
        private const val KIND_PAGER_ITEM = 3
        private const val KIND_MESSAGE_WHEN = 7
