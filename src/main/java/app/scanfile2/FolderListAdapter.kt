package app.scanfile2

import androidx.viewbinding.ViewBinding
import androidx.databinding.ViewDataBinding
import app.binding.AbstractLinearBinding
import app.binding.AbstractCardBinding
import app.language.LanguageDiffCallback
import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import norririx.vn.mobile.R
import media.model.FolderInfo
import media.model.MediaType

/**
 * Adapter hiển thị danh sách thư mục.
 * View type 10 là thư mục, 11 là nhóm file khác.
 */
class FolderListAdapter :
    RecyclerAdapterBase() {

    // DiffUtil to compute changes
    override fun createDiffCallback(
        oldList: List<Any?>,
        newList: ArrayList<Any?>
    ): DiffCallbackBase {
        // Items are compared by LanguageDiffCallback, so list updates rely on that class's rules
        // for item identity.
        return LanguageDiffCallback(oldList, newList, 1)
    }

    //setting recyclerview
    fun getLayoutConfig(): HeaderData {
        // Header uses folder_file_other_item and spans 7 columns of the grid.
        return HeaderData(
            res = R.layout.folder_file_other_item,
            span = 7
        )
    }

    override fun getLayoutIdForViewType(viewType: Int): Int {
        // Any view type other than 10 or 11 falls back to the folder layout.
        return when (viewType) {
            // Other files
            11 -> R.layout.folder_file_other_item
            // Folders
            10 -> R.layout.folder_image_item
            else -> R.layout.folder_image_item
        }
    }

    override fun createViewHolder(
        viewType: Int,
        binding: ViewDataBinding
    ): ItemViewHolder? {
        // Each binding cast must match the layout chosen in getLayoutIdForViewType; any other view type
        // gets no holder.
        return when (viewType) {
            11 -> {
                ItemViewHolder(this, binding as AbstractLinearBinding)
            }

            10 -> {
                ItemViewHolder(this, binding as AbstractCardBinding)
            }

            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Folders holding other files get their own layout
        val item = items[position]
        // Every item must be a FolderInfo or this cast throws; only FILE_OTHER folders get type
        // 11.
        return if ((item as FolderInfo).type == MediaType.FILE_OTHER) {
            11
        } else
            10
    }

}
