/*
 * Picks a row layout for each folder type and builds the matching view holder. getItemViewType,
 * getLayoutIdForViewType and createViewHolder must agree on the two type codes, because the
 * binding is cast to the class of the chosen layout. A mismatch throws ClassCastException when the
 * row is created.
 */
package app.folder.ui

import androidx.databinding.ViewDataBinding
import app.binding.AbstractCardBinding
import app.binding.AbstractLinearBinding
import app.language.LanguageDiffCallback
import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import media.model.FolderInfo
import media.model.MediaType
import norririx.vn.mobile.R

/**
 * The folder list's rows: a title row for folders of other files, a row with three previews for
 * photo and video folders. A tap on a row hands its folder to onFolderClick.
 */
class FolderAdapter : RecyclerAdapterBase() {
    var onFolderClick: ((FolderInfo) -> Unit)? = null

    /**
     * Every item must be a FolderInfo, or the cast throws. FILE_OTHER gives TYPE_FILES, and every
     * other type gives TYPE_PREVIEWS.
     */
    override fun getItemViewType(position: Int): Int =
        if ((items[position] as FolderInfo).type == MediaType.FILE_OTHER) TYPE_FILES else TYPE_PREVIEWS

    override fun getLayoutIdForViewType(viewType: Int): Int =
        if (viewType == TYPE_FILES) R.layout.folder_file_other_item else R.layout.folder_image_item

    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): ItemViewHolder =
        if (viewType == TYPE_FILES) ItemViewHolder(this, binding as AbstractLinearBinding)
        else ItemViewHolder(this, binding as AbstractCardBinding)

    /**
     * List updates are diffed by LanguageDiffCallback, given 1 as its third argument.
     */
    override fun createDiffCallback(old: List<Any?>, new: ArrayList<Any?>): DiffCallbackBase =
        LanguageDiffCallback(old, new, 1)

    private companion object {
        // These are only compared with each other, so any two distinct ints would work.
        const val TYPE_PREVIEWS = 10
        const val TYPE_FILES = 11
    }
}
