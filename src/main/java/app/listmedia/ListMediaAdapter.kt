package app.listmedia

import app.binding.HeaderBaseBinding
import app.binding.IconLabelBinding
import app.binding.ItemImagesBinding
import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import androidx.databinding.ViewDataBinding
import media.model.DateInfo
import media.model.MediaFileInfo
import media.model.MediaType
import norririx.vn.mobile.R as R_
import norririx.vn.mobile.presenter.widget.collection.CollectionAdapter
import result.ResultHolder
import result.ResultStatus

class ListMediaAdapter : RecyclerAdapterBase(), CollectionAdapter {

    /**
     * While null, item clicks do nothing.
     */
    var listener: ListMediaItemHandler? = null

    override val layoutId: Int
        get() = R_.layout.list_media_fragment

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
     * Image cells take 1 of the SPAN_COUNT, 3, columns. Headers, other files and unknown types take the whole row.
     */
    override fun getSpanSize(viewType: Int): Int = when (viewType) {
        MEDIA_FILE_IMAGE -> 1
        else -> SPAN_COUNT
    }

    /**
     * Each view type must pair with a binding of its layout below, or the cast fails. Unknown
     * types give no holder.
     */
    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): ItemViewHolder? = when (viewType) {
        MEDIA_FILE_HEADER -> ItemViewHolder(this, binding as IconLabelBinding)
        MEDIA_FILE_IMAGE -> ItemViewHolder(this, binding as ItemImagesBinding)
        MEDIA_FILE_OTHER -> ItemViewHolder(this, binding as HeaderBaseBinding)
        else -> null
    }

    override fun getLayoutIdForViewType(viewType: Int): Int = when (viewType) {
        MEDIA_FILE_HEADER -> R_.layout.date_item
        MEDIA_FILE_IMAGE -> R_.layout.image_item
        MEDIA_FILE_OTHER -> R_.layout.file_other_select_item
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

    /** Set once a loaded list has arrived: the grid loads the whole list at once. */
    private var loaded = false

    /** Shows a loaded list; loading and error states keep the rows shown. */
    fun submitResult(result: ResultHolder) {
        if (result.status != ResultStatus.SUCCESS) return
        loaded = true
        @Suppress("UNCHECKED_CAST")
        setData(result.data as List<Any?>?)
    }

    /** Runs the action with the holder's row when that row is a file. */
    fun runWithItem(holder: ItemViewHolder, action: (Any?) -> Unit) {
        val item = items.getOrNull(ItemViewHolder.clampAbsolutePosition(holder))
        if (item is MediaFileInfo) action(item)
    }

    fun isAnyItemSelected(): Boolean = items.any { it is MediaFileInfo && it.isSelected }

    /** All rows, day headers included. */
    fun getAllItemCount(): Int = items.size

    fun getAllItemCountUnselected(): Int = items.count { it is MediaFileInfo && !it.isSelected }

    fun isLastLoadMoreFinish(): Boolean = loaded

    /** The screen's select-all toggle (event slot 1), reached through the row listener. */
    fun setStatusAllSelectItems() {
        listener?.activationContext?.let { ListMediaEventHandler(it, 1).invoke(null) }
    }
}
