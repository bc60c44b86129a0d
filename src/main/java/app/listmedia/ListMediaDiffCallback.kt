/*
 * Compares two snapshots of the media grid's rows, both day headers and files, so the list can
 * update only what changed. Identity is by header id or file path. Content equality checks only
 * the selection flag, and the change payload names which kind of selection changed.
 */
package app.listmedia

import app.ui.viewholder.DiffCallbackBase
import media.model.DateInfo
import media.model.MediaFileInfo

class ListMediaDiffCallback(oldList: List<Any?>, newList: ArrayList<Any?>) : DiffCallbackBase(oldList, newList) {

    /**
     * toList copies the given lists, so later changes to the caller's lists don't alter the sizes
     * reported here.
     */
    val oldItems: List<Any?> = oldList.toList()
    val newItems: List<Any?> = newList.toList()
    override val oldListSize: Int
        get() = oldItems.size

    override val newListSize: Int
        get() = newItems.size

    /**
     * Headers match by id and files by path. Any other pair, such as a header against a file, is
     * not the same item.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val prev = oldItemAt(oldPosition)
        val curr = newItemAt(newPosition)

        return when {
            prev is DateInfo && curr is DateInfo -> prev.id == curr.id
            prev is MediaFileInfo && curr is MediaFileInfo -> prev.path == curr.path
            else -> false
        }
    }

    /**
     * Only isSelected is compared; other fields, and pairs of different types, count as unchanged.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val prev = oldItemAt(oldPosition) ?: return false
        val curr = newItemAt(newPosition) ?: return false
        if (prev is DateInfo && curr is DateInfo) {
            if (prev.isSelected != curr.isSelected) return false
        } else if (prev is MediaFileInfo && curr is MediaFileInfo) {
            if (prev.isSelected != curr.isSelected) return false
        }
        return true
    }

    /**
     * Returns a list of change keys: a header whose selection flipped gives KEY_SELECTED_ALL, a
     * file gives KEY_SELECTED_ITEM, and no flip gives an empty list.
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val changes = ArrayList<String>()
        val prev = oldItemAt(oldPosition) ?: return false
        val curr = newItemAt(newPosition) ?: return false
        if (prev is DateInfo && curr is DateInfo) {
            if (prev.isSelected != curr.isSelected) {
                changes.add("KEY_SELECTED_ALL")
            }
        } else if (prev is MediaFileInfo && curr is MediaFileInfo) {
            if (prev.isSelected != curr.isSelected) {
                changes.add("KEY_SELECTED_ITEM")
            }
        }
        return changes
    }
}
