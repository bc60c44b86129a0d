import android.view.View
import androidx.recyclerview.widget.ChildHelperState
import androidx.recyclerview.widget.InfoRecord
import androidx.recyclerview.widget.MoveRecord
import androidx.recyclerview.widget.RecyclerView
import animation.HolderInfo
import bounds.ViewInfoRecord
import collections.ArrayMap
import collections.SparseArrayCompat
import com.bumptech.glide.Checks
import com.google.android.gms.tasks.TaskCompletionSource
import cue.TextCue
import java.util.Arrays
import java.util.Collections
import subtitle.SubtitleData
import sync.SyncHolder
import tasks.PendingTaskHolder
import timing.CueTimeUtil
    /**
     * Constructor with mode selection.
     *
     * @param mode 1 = position lookup mode, else = view holder info store
     */
    constructor(mode: Int) {
        type = mode
        // Mode 1 leaves both slots null. ensureIndexCapacity allocates the buffer on first use,
        // and removeAndTrim and insertPositions return early until then.
        if (mode == 1) return   // position lookup mode fills its buffers later
        primary = ArrayMap<RecyclerView.ViewHolder, InfoRecord>()
        secondary = SparseArrayCompat<Any?>()
    }

    /**
     * Bounds-check mode constructor.
     */
    constructor(holderBank: ChildHelperState) {
        // A single ViewInfoRecord is overwritten by every bounds check, so each result must be
        // read before the next check runs.
        type = 2
        primary = holderBank
        secondary = ViewInfoRecord()
    }

    /**
     * Sets flag 1 on the record of the holder, creating the record if needed.
     */
    fun markAppearedInPreLayout(vh: RecyclerView.ViewHolder) {
        // A holder seen for the first time gets a pooled record, which is stored in the map before
        // any flags are set.
        var r =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).getOrDefault(vh, null)
        r ?: run {
            r = InfoRecord.obtain()
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).put(vh, r)
        }
        // Bit 1 is ORed in, so any pre (4) or post (8) bits already on the record are kept.
        r!!.flags = r!!.flags or 1
    }

    /**
     * Attaches the post-layout information to the record of the holder,
     * creating the record if needed.
     */
    fun setPostInfo(vh: RecyclerView.ViewHolder, info: HolderInfo) {
        var r =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).getOrDefault(vh, null)
        r ?: run {
            r = InfoRecord.obtain()
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).put(vh, r)
        }
        r!!.postInfo = info
        // Bit 8 records that postInfo is present. popInfo(vh, 8) hands it out and clears the bit.
        r!!.flags = r!!.flags or 8
    }

    /**
     * Attaches the pre-layout information to the record of the holder,
     * creating the record if needed.
     */
    fun setPreInfo(holder: RecyclerView.ViewHolder, info: HolderInfo) {
        var r =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).getOrDefault(holder, null)
        r ?: run {
            r = InfoRecord.obtain()
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).put(holder, r)
        }
        r!!.preInfo = info
        // Bit 4 records that preInfo is present. popInfo(vh, 4) hands it out and clears the bit.
        r!!.flags = r!!.flags or 4
    }

    /**
     * Clear resets the helper so it's ready to be reused.
     */
    fun clear() {
        when (type) {
            0 -> {
                (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).clear()
                val sparse = secondary as SparseArrayCompat<*>
                sparse.clear()
            }

            else -> {
                // The buffer keeps its size and every slot goes back to -1 (unset). Dropping
                // secondary discards every tracked MoveRecord.
                if (primary != null) Arrays.fill(primary as IntArray?, -1)
                secondary = null
            }
        }
    }

    /**
     * Ensures the internal buffer can accommodate the given index.
     */
    fun ensureIndexCapacity(index: Int) {
        var index = index
        if (primary == null) {
            // The first allocation always has at least 11 slots. Index 3 gives IntArray(11), and
            // index 25 gives IntArray(26).
            index = Math.max(index, 10)
            val hold = IntArray(index + 1)
            Arrays.fill(hold, -1)
            primary = hold
        } else if (index >= (primary as IntArray?)!!.size) {
            var newSize = (primary as IntArray?)!!.size
            // The size doubles until the index fits. With size 11 and index 30: 11 -> 22 -> 44.
            while (newSize <= index) newSize *= 2

            // Allocate larger array, copy existing data, fill new space with -1
            val grown = IntArray(newSize)
            val oldSize = (primary as IntArray?)!!.size
            System.arraycopy((primary as IntArray?)!!, 0, grown, 0, oldSize)
            primary = grown
            // Only the new tail is filled with -1, so existing positions keep their values across
            // growth.
            Arrays.fill(
                primary as IntArray?, oldSize, grown.size, -1
            )
        }
    }

    /**
     * Scans the children from [fromPos] towards [toPos] and checks their bounds
     * against the parent's bounds.
     *
     * @return the first child matching [includeHidden], else the last one matching
     * [includeVisible], or null if none matches
     */
    fun findViewBetween(
        fromPos: Int,
        toPos: Int,
        includeHidden: Int,
        includeVisible: Int
    ): View? {
        val lm = primary as ChildHelperState
        // Orientation 0 measures along the width using horizontal padding. Any other value uses
        // height and vertical padding.
        val containerTop = when (lm.orientation) {
            0 -> lm.layoutManager.paddingLeft
            else -> lm.layoutManager.paddingTop
        }
        val containerBottom = when (lm.orientation) {
            0 -> lm.layoutManager.width - lm.layoutManager.paddingRight
            else -> lm.layoutManager.height - lm.layoutManager.paddingBottom
        }
        // toPos is exclusive and the scan may run backwards. From 5 to 0 it visits 5, 4, 3, 2, 1.
        val searchDirection = if (toPos > fromPos) 1 else -1
        var bestView: View? = null
        var i = fromPos
        while (i != toPos) {
            val child = lm.layoutManager.getChildAt(i)
            val childTop = lm.decoratedStart(child)
            val childBottom = lm.decoratedEnd(child)

            // Reuse existing ViewInfoRecord
            val mask = secondary as ViewInfoRecord
            // The fields do not hold literal edges here. left and top hold the container's start
            // and end, and right and bottom hold the child's start and end, for isMatch to
            // compare.
            mask.left = containerTop
            mask.top = containerBottom
            mask.right = childTop
            mask.bottom = childBottom
            if (includeHidden != 0) {
                mask.flags = includeHidden
                // The first child matching includeHidden ends the scan immediately.
                if (mask.isMatch()) return child
            }
            if (includeVisible != 0) {
                mask.flags = includeVisible
                // This keeps being overwritten, so the last visible match in scan order wins.
                if (mask.isMatch()) bestView = child
            }
            i += searchDirection
        }
        return bestView
    }

    /**
     * Drops the tracked record at [pivot] and the first tracked record at or after it,
     * then clears the buffer from [pivot] up to and including that record's position.
     *
     * @return the end of the cleared range, or -1 if the buffer does not reach [pivot]
     */
    fun removeAndTrim(pivot: Int): Int {
        // Defensive guard
        if (primary == null) return -1
        val buffer = primary as IntArray?
        if (pivot >= buffer!!.size) return -1
        var stopAt = -1
        if (secondary != null) {
            var shadow: Any? = null
            // The scan runs from the end of the list, so if several records share position pivot,
            // the one with the highest list index is removed.
            for (i in (secondary as MutableList<*>?)!!.size - 1 downTo 0) {
                val node = (secondary as MutableList<*>?)!![i] as MoveRecord
                if (node.position == pivot) {
                    shadow = node
                    break
                }
            }

            // Detach if found
            shadow?.let { (secondary as MutableList<Any?>).remove(it) }

            // Find the first record at or after the pivot
            var found = -1
            // This is the first record at or after pivot in list order, which is not necessarily
            // the smallest position.
            for (i in 0..<(secondary as MutableList<*>?)!!.size) {
                if (((secondary as MutableList<*>?)!![i] as MoveRecord).position < pivot) continue
                found = i
                break
            }
            if (found != -1) {
                stopAt = ((secondary as MutableList<*>?)!![found] as MoveRecord).position
                (secondary as MutableList<*>?)!!.removeAt(found)
            }
        }
        if (stopAt == -1) {
            // With no such record, everything from pivot to the end is cleared. Size 16 and pivot
            // 5 clears slots 5..15 and returns 16.
            Arrays.fill(primary as IntArray?, pivot, (primary as IntArray?)!!.size, -1)
            return (primary as IntArray?)!!.size
        }

        // The found position is cleared too, so the end becomes exclusive and is clamped to the
        // buffer. Pivot 3 and a record at 7 clear 3..7 and return 8.
        stopAt++
        val safeEnd = Math.min(stopAt, (primary as IntArray?)!!.size)
        Arrays.fill(primary as IntArray?, pivot, safeEnd, -1)
        return safeEnd
    }

    override fun getCues(timeUs: Long): List<TextCue> {
        when (type) {
            0 -> {
                // In this mode primary is a list of cue lists indexed in step with the times in
                // secondary. Index -1 means no entry applies, which gives an empty result.
                val index = CueTimeUtil.floorIndexInList(secondary as List<Long>, timeUs, false)
                return if (index == -1) Collections.emptyList() else (primary as List<*>)[index] as List<TextCue>
            }

            else -> {
                val index = CueTimeUtil.floorIndexInArray(secondary as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (primary as Array<TextCue>)[index]
                    // TextCue.EMPTY marks an interval with nothing to show, so it yields an empty
                    // list rather than a one-element list.
                    if (cue !== TextCue.EMPTY) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList()
            }
        }
    }

    override fun getEventTime(index: Int): Long {
        when (type) {
            0 -> {
                // Both bounds are checked before indexing, so a bad index fails in Checks rather
                // than at the list or array access.
                Checks.checkArgument(index >= 0)
                val times = secondary as List<Long>
                Checks.checkArgument(index < times.size)
                return times[index]
            }

            else -> {
                Checks.checkArgument(index >= 0)
                val times = secondary as LongArray
                Checks.checkArgument(index < times.size)
                return times[index]
            }
        }
    }

    override fun getEventTimeCount(): Int {
        return when (type) {
            0 -> (secondary as List<*>).size
            else -> (secondary as LongArray).size
        }
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        when (type) {
            0 -> {
                val times = secondary as List<Long>
                // First index whose time is greater than timeUs
                var index = Collections.binarySearch(times, timeUs)
                if (index < 0) {
                    index = index.inv()
                } else {
                    val size = times.size
                    // This steps past equal times. With [0,10,10,20] and timeUs 10, the result is
                    // 3 whichever 10 the search landed on.
                    while (++index < size && times[index].compareTo(timeUs) == 0) {
                    }
                }
                // -1 means no event time is later than timeUs.
                return if (index < times.size) index else -1
            }

            else -> {
                val times = secondary as LongArray
                val index = CueTimeUtil.ceilIndexInArray(times, timeUs, false)
                return if (index < times.size) index else -1
            }
        }
    }

    fun checkViewMatch(target: View?): Boolean {
        val rec = secondary as ViewInfoRecord
        val lm = primary as ChildHelperState
        rec.left = when (lm.orientation) {
            0 -> lm.layoutManager.paddingLeft
            else -> lm.layoutManager.paddingTop
        }
        rec.top = when (lm.orientation) {
            0 -> lm.layoutManager.width - lm.layoutManager.paddingRight
            else -> lm.layoutManager.height - lm.layoutManager.paddingBottom
        }
        rec.right = lm.decoratedStart(target)
        rec.bottom = lm.decoratedEnd(target)
        // A fixed flag set replaces whatever the previous check left in rec.flags.
        rec.flags = 24579
        return rec.isMatch()
    }


    fun insertPositions(start: Int, length: Int) {
        val hold = (primary as IntArray?)

        // Early exit if no array yet or insertion is past the current buffer range
        if (hold == null || start >= hold.size) return

        val end = start + length

        // Expand buffer to make room for the new entries
        ensureIndexCapacity(end)

        val buffer = primary as IntArray?

        // Shift existing entries to the right (opening space for inserted region)
        System.arraycopy(
            buffer!!, start,
            buffer, end,
            buffer.size - start - length
        )

        // Fill the newly created gap with -1 (marker for undefined/removed entries)
        Arrays.fill(primary as IntArray?, start, end, -1)

        // Adjust tracked positions that are >= start
        if (secondary != null) {
            var i: Int = ((secondary as MutableList<*>?)!!.size) - 1
            while (i >= 0) {
                val moveInfo = (secondary as MutableList<*>?)!![i] as MoveRecord
                val currentPos = moveInfo.position

                // Records at or after start move by length. With start 4 and length 3, position 5
                // becomes 8.
                if (currentPos >= start) {
                    moveInfo.position = currentPos + length
                }
                i--
            }
        }
    }

    fun removePositions(start: Int, length: Int) {
        val hold = (primary as IntArray?)

        // Exit early if no buffer exists or removal starts beyond current range
        if (hold == null || start >= hold.size) return

        // Example: size 11, start 2, length 3 gives end 5. Slots 5..10 move to 2..7, then 8..10
        // are reset to -1.
        val end = start + length

        // Ensure capacity in case internal array needs adjustment
        ensureIndexCapacity(end)
        val buffer = primary as IntArray?

        // Shift elements after the removed range backwards by [length]
        System.arraycopy(
            buffer!!, end,
            buffer, start,
            buffer.size - start - length
        )

        // Fill the tail end (previously occupied by removed entries) with -1
        Arrays.fill(primary as IntArray?, (primary as IntArray).size - length, (primary as IntArray).size, -1)

        // Adjust or remove tracked positions that fall within or after the removed range
        if (secondary != null) {
            // The loop runs backwards so that removeAt(i) never shifts an element that has not
            // been visited yet.
            for (i in (secondary as MutableList<*>?)!!.size - 1 downTo 0) {
                val moveInfo = (secondary as MutableList<*>?)!![i] as MoveRecord
                val currentPos = moveInfo.position

                // Only care about positions inside or after the removed region
                if (currentPos >= start) {
                    // With start 2 and length 3, records at 2..4 are dropped and a record at 6
                    // becomes 3.
                    if (currentPos < end) {
                        // Item was inside the removed range → delete its record
                        (secondary as MutableList<*>?)!!.removeAt(i)
                    } else {
                        // Item was after the removed range → shift position left
                        moveInfo.position = currentPos - length
                    }
                }
            }
        }
    }

    fun popInfo(vh: RecyclerView.ViewHolder, flag: Int): HolderInfo? {
        val index =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).indexOfKey(vh)
        if (index < 0) return null
        val info =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).valueAt(index)
        // The record's data is returned only if the requested bit is still set, and that bit is
        // cleared, so each piece of info is handed out once.
        if (info != null && (info.flags and flag) != 0) {
            info.flags = (info.flags and flag.inv())
            // Flag 4 marks pre-layout info, flag 8 post-layout info
            val holderInfo: HolderInfo? = when (flag) {
                4 -> info.preInfo
                8 -> info.postInfo
                else -> throw IllegalArgumentException("Must provide flag PRE or POST")
            }
            // If no pre/post info remains, recycle the record
            if ((info.flags and 12) == 0) {
                (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).removeAt(
                    index
                )
                // Fields are reset before the record goes back to the pool, so the next obtain()
                // starts empty.
                info.flags = 0
                info.preInfo = null
                info.postInfo = null
                InfoRecord.sPool.release(info)
            }

            return holderInfo
        }
        return null
    }

    fun clearAppearedFlag(vh: RecyclerView.ViewHolder) {
        val r =
            (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).getOrDefault(vh, null) ?: return
        // Only bit 1 is cleared. The record stays in the map even if its flags reach 0.
        r!!.flags = (r!!.flags and 1.inv())
    }

    fun removeInfo(vh: RecyclerView.ViewHolder) {
        val sparse = secondary as SparseArrayCompat<*>
        for (i in sparse.size() - 1 downTo 0) {
            val inset = (sparse.valueAt(i))
            // Matching is by identity, and only the match nearest the end is marked.
            if (vh === inset) {
                // Mark the slot deleted; the array is compacted later
                val values = sparse.values
                // The slot is marked DELETED and garbage is set instead of being removed now, and
                // a slot already DELETED is left alone.
                if (values[i] !== SparseArrayCompat.DELETED) {
                    values[i] = SparseArrayCompat.DELETED
                    sparse.garbage = true
                }
                break
            }
        }
        // The holder's record leaves the map and is reset before being returned to the pool.
        val removed: InfoRecord? = (primary as ArrayMap<RecyclerView.ViewHolder, InfoRecord>).remove(vh)
        if (removed != null) {
            removed.flags = 0
            removed.preInfo = null
            removed.postInfo = null
            InfoRecord.sPool.release(removed)
        }
    }


            1 -> {
                val holder = primary as SyncHolder
                val future = secondary as TaskCompletionSource<*>

                // The completed source is removed from pending while holder.lock is held.
                synchronized(holder.lock) {
                    holder.pending.remove(future)
                }
            }

            else -> {
                val holder = primary as PendingTaskHolder
                val future = secondary as TaskCompletionSource<*>
                synchronized(holder.lock) {
                    holder.pending.remove(future)
                }
            }
