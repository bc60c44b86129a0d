/*
 * Works on two copies of the current list from itemsState: one is only read and the other is
 * edited, and the edited copy is emitted back as a new list. A file belongs to a header when its
 * createDate equals the header's id. isRefreshing is recomputed from the edited list on every
 * call, whichever kind of row was toggled.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import media.model.DateInfo
import media.model.MediaFileInfo
import result.ResultHolder
import utils.emitList

/**
 * Toggles the selection at [position]. A date header passes its new state to every file of that
 * date; a file refreshes the state of its date header. The select-all flag is then recomputed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun toggleSelection(model: ListMediaViewModel, position: Int) {
    // This copy is only read. Edits go to the second copy below, so the header branch sees each
    // file's state from before the toggle.
    var items: List<Any?>? = ((model.itemsState.value as ResultHolder).data as List<Any?>?)?.toMutableList()
    // A null list becomes empty, so the header loop runs zero times; mutable stays null and
    // neither branch is taken.
    if (items == null) { items = emptyList() }
    val mutable = ((model.itemsState.value as ResultHolder).data as List<Any?>?)?.toMutableList()
    // position must be an index of the current list; an out-of-range value throws here.
    val target = mutable?.get(position)
    if (target is DateInfo) {
        items.forEachIndexed { index, item ->
            if (item is MediaFileInfo && target.id == item.createDate) {
                // Every file of the date takes the header's new state, whatever its own state was
                // before.
                mutable!![index] = item.copy(isSelected = !target.isSelected)
            }
        }
        // The header is flipped last, from target, which still holds its state from before the
        // toggle; a header that was false sets all its files and itself to true.
        mutable!![position] = target.copy(isSelected = !target.isSelected)
    } else if (target is MediaFileInfo) {
        mutable!![position] = target.copy(isSelected = !target.isSelected)
        // ts counts the date's files and tc the selected ones among them; -1 means no header for
        // that date has been found yet.
        var headerIndex = -1
        var ts = 0
        var tc = 0
        // The loop bound is items.size while mutable is indexed; both copies come from the same
        // list, so their sizes match.
        for (index in 0 until items.size) {
            // This reads the edited copy, so the file just toggled counts with its new state.
            val entry = mutable[index]
            if (entry is DateInfo && entry.id == target.createDate) {
                headerIndex = index
            } else if (entry is MediaFileInfo && entry.createDate == target.createDate) {
                ts++
                if (entry.isSelected) { tc++ }
            }
        }
        // The header is checked only when every file of its date is selected. For example, with 3
        // files and 2 selected, it is cleared.
        val allChecked = ts == tc
        // With no matching header the file still toggles, and no header is updated.
        if (headerIndex != -1) {
            mutable[headerIndex] = (mutable[headerIndex] as DateInfo).copy(isSelected = allChecked)
        }
    }
    // A null list turns select-all off. An empty list counts as all selected.
    model.isRefreshing = if (mutable == null) {
        false
    } else {
        mutable.all {
            when (it) {
                is DateInfo -> {
                    (it as DateInfo).isSelected
                }
                is MediaFileInfo -> {
                    (it as MediaFileInfo).isSelected
                }
                else -> {
                    // Rows that are neither headers nor files never block select-all.
                    true
                }
            }
        }
    }
    // toList hands the state a new read-only copy, so later edits to mutable cannot reach its
    // observers.
    emitList(model.itemsState, mutable?.toList() ?: emptyList<Any?>())
}
