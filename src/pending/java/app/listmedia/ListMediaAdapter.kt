package app.listmedia

import app.binding.HeaderBaseBinding
import app.binding.ItemCollectionBinding
import app.binding.ItemImagesBinding
import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import binder.BoundLayout
import media.model.DateInfo
import media.model.MediaFileInfo
import media.model.MediaType

class ListMediaAdapter : RecyclerAdapterBase() {

    /**
     * While null, item clicks do nothing.
     */
    var listener: ListMediaItemHandler? = null

    override val layoutId: Int
        get() = R_.layout.fragment_list_media

    /**
     * Files of type FILE_OTHER use the other layout and all remaining files use the image layout.
     * DateInfo rows are headers. Anything else defers to the base class.
     */
    override fun getItemViewType(position: Int): Int {
        when (val item = items[position]) {
            is MediaFileInfo -> {
                return if (item.mediaDataType == MediaType.FILE_OTHER) MEDIA_FILE_OTHER else MEDIA_FILE_IMAGE
            }
            is DateInfo -> {
                return MEDIA_FILE_HEADER
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Image rows span SPAN_COUNT, 3, columns. Headers, other files and unknown types take 1.
     */
    override fun getSpanSize(viewType: Int): Int = when (viewType) {
        MEDIA_FILE_IMAGE -> SPAN_COUNT
        else -> 1
    }

    /**
     * Each view type must pair with a binding of its layout below, or the cast fails. Unknown
     * types give no holder.
     */
    override fun createViewHolder(viewType: Int, binding: BoundLayout): ItemViewHolder? = when (viewType) {
        MEDIA_FILE_HEADER -> ItemViewHolder(this, binding as ItemCollectionBinding)
        MEDIA_FILE_IMAGE -> ItemViewHolder(this, binding as ItemImagesBinding)
        MEDIA_FILE_OTHER -> ItemViewHolder(this, binding as HeaderBaseBinding)
        else -> null
    }

    override fun getLayoutIdForViewType(viewType: Int): Int = when (viewType) {
        MEDIA_FILE_HEADER -> R_.layout.item_collection
        MEDIA_FILE_IMAGE -> R_.layout.item_images
        MEDIA_FILE_OTHER -> R_.layout.header_base
        else -> NO_LAYOUT
    }

    override fun createDiffCallback(oldList: List<Any?>, newList: ArrayList<Any?>): DiffCallbackBase = ListMediaDiffCallback(oldList, newList)

    private companion object {
        private const val NO_LAYOUT = -1
        private const val SPAN_COUNT = 3
        // These view types must stay distinct and match across all three `when` blocks.
        private const val MEDIA_FILE_HEADER = 10
        private const val MEDIA_FILE_IMAGE = 11
        private const val MEDIA_FILE_OTHER = 12
    }
}
