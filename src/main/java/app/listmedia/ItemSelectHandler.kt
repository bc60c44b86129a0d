/*
 * Works like the row click handler with kinds 0 and 1 swapped and positions taken from
 * resolvePosition: kind 1 toggles selection, kind 0 opens a delivered file, and other kinds fetch
 * the row's file and hand it to a kind-0 handler.
 */
package app.listmedia

import android.view.View
import app.ui.viewholder.ItemViewHolder
import media.model.MediaFileInfo

// kind 0: open the delivered file; kind 1: toggle the clicked item; otherwise: fetch the item, then open it.
class ItemSelectHandler(val adapter: ListMediaAdapter, val holder: ItemViewHolder, val kind: Int) : Function1<Any?, Unit> {

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                val listener = adapter.listener ?: return
                listener.toggleItemSelection(ItemViewHolder.resolvePosition(holder))
            }
            else -> {
                adapter.runWithItem(holder, ItemSelectHandler(adapter, holder, 0))
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as MediaFileInfo
                val listener = adapter.listener ?: return
                listener.showItemDialog(value, ItemViewHolder.resolvePosition(holder))
            }
            // Kind 1 and every other kind except 0 expect a View here, while kind 0 expects a
            // MediaFileInfo.
            1 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
    }
}
