/*
 * Handles clicks on a media row in one of three roles picked by kind: 0 toggles selection, 1 opens
 * a delivered file, and any other kind fetches the row's file and passes it to a kind-1 handler.
 * With no adapter listener, nothing happens.
 */
package app.listmedia

import android.view.View
import app.ui.viewholder.ItemViewHolder
import media.model.MediaFileInfo

// kind 0: toggle the clicked item; kind 1: open the delivered file; otherwise: fetch the item, then open it.
class ItemClickHandler(val adapter: ListMediaAdapter, val holder: ItemViewHolder, val kind: Int) : Function1<Any?, Unit> {

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = adapter.listener ?: return
                listener.toggleItemSelection(ItemViewHolder.clampAbsolutePosition(holder))
            }
            else -> {
                // runWithItem calls the new handler only when this row holds a MediaFileInfo, so
                // header rows open nothing.
                adapter.runWithItem(holder, ItemClickHandler(adapter, holder, 1))
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onClick(p1 as View)
            1 -> {
                val value = p1 as MediaFileInfo
                val listener = adapter.listener ?: return
                listener.showItemDialog(value, ItemViewHolder.clampAbsolutePosition(holder))
            }
            else -> onClick(p1 as View)
        }
    }
}
