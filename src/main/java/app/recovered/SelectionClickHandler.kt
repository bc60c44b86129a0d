/*
 * Both listeners reach the screen through adapter.itemActionHandler and do nothing when any link
 * in that chain is null. SelectionClickHandler reads the row's item through withItem, so a click
 * on a holder with no position is dropped. It also skips items that are not FileData.
 */
package app.recovered

import android.view.View
import app.ui.viewholder.ItemViewHolder
import media.model.FileData
import media.model.MediaType
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.recovered.RecoveredFragment

/** A recovered file's row or cell: kind 0 (the row) opens the file, any other kind (the checkbox) selects it. */
class SelectionClickHandler(val adapter: RecoveredListAdapter, val holder: ItemViewHolder, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = adapter.withItem(holder) { item ->
        if (item is FileData) {
            if (kind == 0) adapter.itemActionHandler?.fragment?.onItemClick?.invoke(item)
            else adapter.itemActionHandler?.onItemAction(item)
        }
    }
}

/** The empty tab's label (tv_confirm_scanning): opens the scan of the tab's kind of file. */
class ItemClickHandler(val adapter: RecoveredListAdapter, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // A parent that is not a RecoveredFragment also ends the click here.
        val screen = adapter.itemActionHandler?.fragment?.parentFragment as? RecoveredFragment ?: return
        screen.navigateTo(when (adapter.mediaType) {
            MediaType.IMAGE -> R.id.scanningImageFragment
            // Any other media type falls to the other-files scan.
            MediaType.VIDEO -> R.id.scanningVideoFragment
            else -> R.id.scanningFileOtherFragment
        })
    }
}
