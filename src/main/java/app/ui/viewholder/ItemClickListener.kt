/*
 * The click reads the row's item through withItem, so a holder with no position does nothing. An
 * item that is not FolderInfo, or a null onFolderClick, is also ignored.
 */
package app.ui.viewholder

import android.view.View
import app.folder.ui.FolderAdapter
import media.model.FolderInfo

/** A tap on a folder row (either view type): hands the row's folder to the adapter's onFolderClick. */
class ItemClickListener(private val viewType: Int, private val adapter: FolderAdapter, private val holder: ItemViewHolder) :
    (View) -> Unit {
    override fun invoke(view: View) =
        adapter.withItem(holder) { item -> (item as? FolderInfo)?.let { adapter.onFolderClick?.invoke(it) } }
}
