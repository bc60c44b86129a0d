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
import androidx.viewbinding.ViewBinding
import norririx.vn.mobile.R

/**
 * Grid adapter for recovered items. Each view type number must pick the same layout in getLayout
 * and the matching binding in createHolder.
 */
class RecoveredListAdapter : RecyclerAdapterBase() {

    var itemActionHandler: ItemActionHandler? = null
    var mediaType: MediaType = MediaType.IMAGE

    // Media items (view type 10) take the full row of three, the rest one cell
    override fun isBannerAd(position: Int): Int = if (position != 10) 1 else 3

    override fun areItemsSame(oldList: List<*>, newList: ArrayList<*>): DiffCallbackBase {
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

    override fun getLayout(viewType: Int): Int = when (viewType) {
        10 -> R.layout.item_images
        11 -> R.layout.item_recovered_file
        else -> R.layout.item_recovered_audio
    }

    /**
     * Each cast must match the layout that getLayout picked for the same type, or it throws
     * ClassCastException.
     */
    override fun createHolder(viewType: Int, layoutBinding: ViewBinding): ItemViewHolder {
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
