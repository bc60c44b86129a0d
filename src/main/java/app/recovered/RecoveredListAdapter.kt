package app.recovered

import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import app.ui.viewholder.DiffCallbackBase
import app.binding.ItemImagesBinding
import app.binding.LabelBinding
import app.binding.CardBaseBinding
import media.model.FileData
import media.model.MediaType
import app.language.LanguageDiffCallback
import androidx.databinding.ViewDataBinding
import norririx.vn.mobile.R

/**
 * Grid adapter for recovered items. Each view type number must pick the same layout in
 * getLayoutIdForViewType and the matching binding in createViewHolder.
 */
class RecoveredListAdapter : RecyclerAdapterBase() {

    var itemActionHandler: ItemActionHandler? = null
    var mediaType: MediaType = MediaType.IMAGE

    // Media cells (view type 10) take one of the three columns, the other rows the full width
    override fun getSpanSize(viewType: Int): Int = if (viewType == 10) 1 else 3

    override fun createDiffCallback(oldList: List<Any?>, newList: ArrayList<Any?>): DiffCallbackBase {
        return LanguageDiffCallback(oldList, newList, 2)
    }

    /**
     * Anything that is not FileData, such as the false empty marker, gets type 12 and falls to the
     * else branches below.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is FileData) {
            if (item.type == MediaType.FILE_OTHER) {
                11 // Other File View
            } else {
                10 // Image/Video View
            }
        } else {
            12 // Fallback View
        }
    }

    override fun getLayoutIdForViewType(viewType: Int): Int = when (viewType) {
        10 -> R.layout.image_item
        11 -> R.layout.file_other_item
        else -> R.layout.empty_file_layout
    }

    /**
     * Each cast must match the layout that getLayoutIdForViewType picked for the same type, or it
     * throws ClassCastException.
     */
    override fun createViewHolder(viewType: Int, layoutBinding: ViewDataBinding): ItemViewHolder {
        return when (viewType) {
            10 -> ItemViewHolder(
                this,
                layoutBinding as ItemImagesBinding
            )
            11 -> ItemViewHolder(
                this,
                layoutBinding as CardBaseBinding
            )
            else -> ItemViewHolder(
                this,
                layoutBinding as LabelBinding
            )
        }
    }
}
