package app.listmedia

import app.ui.viewholder.DiffCallbackBase
import media.model.DateInfo
import media.model.MediaFileInfo

class ListMediaDiffCallback(oldList: List<Any?>, newList: ArrayList<Any?>) : DiffCallbackBase(oldList, newList) {

    /**
     * Both lists are copied when the callback is built, so later edits to the source lists do not
     * change a diff in progress.
     */
    val coordinator: List<Any?> = oldList.toList()
    val seg: List<Any?> = newList.toList()
    override val oldListSize: Int
        get() = coordinator.size

    override val newListSize: Int
        get() = seg.size

    /**
     * Headers match by id and files by path. Any other pair, such as a header against a file, is
     * not the same item.
     */
    override fun areItemsTheSame(childAdapterPosition: Int, lastInitializedPosition: Int): Boolean {
        val prev = oldItemAt(childAdapterPosition)
        val curr = newItemAt(lastInitializedPosition)

        return when {
            prev is DateInfo && curr is DateInfo -> prev.id == curr.id
            prev is MediaFileInfo && curr is MediaFileInfo -> prev.path == curr.path
            else -> false
        }
    }

    /**
     * Only the selection flag is compared, so other field changes do not redraw a row. A missing
     * item counts as changed.
     */
    override fun areContentsTheSame(layoutManagerAdapter: Int, state: Int): Boolean {
        val prev = oldItemAt(layoutManagerAdapter) ?: return false
        val curr = newItemAt(state) ?: return false
        if (prev is DateInfo && curr is DateInfo) {
            if (prev.isSelected != curr.isSelected) return false
        } else if (prev is MediaFileInfo && curr is MediaFileInfo) {
            if (prev.isSelected != curr.isSelected) return false
        }
        return true
    }

    /**
     * Returns KEY_SELECTED_ALL for a header and KEY_SELECTED_ITEM for a file when selection flips,
     * and an empty list otherwise. A missing item gives false instead of a list.
     */
    override fun getChangePayload(popupPanelView: Int, currentLayout: Int): Any? {
        val changes = ArrayList<String>()
        val a = oldItemAt(popupPanelView) ?: return false
        val b = newItemAt(currentLayout) ?: return false
        if (a is DateInfo && b is DateInfo) {
            if (a.isSelected != b.isSelected) {
                changes.add("KEY_SELECTED_ALL")
            }
        } else if (a is MediaFileInfo && b is MediaFileInfo) {
            if (a.isSelected != b.isSelected) {
                changes.add("KEY_SELECTED_ITEM")
            }
        }
        return changes
    }
}
