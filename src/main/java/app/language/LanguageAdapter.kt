/*
 * Shows LanguageInfo rows: every view type inflates the same layout as an ItemAvatarBinding, and
 * list changes are diffed by LanguageDiffCallback in mode 0.
 */
package app.language

import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import app.binding.ItemAvatarBinding
import androidx.databinding.ViewDataBinding
import media.model.LanguageInfo

class LanguageAdapter : RecyclerAdapterBase() {

    /**
     * LanguageItemClick reads this to reach the activity; while it is null, taps on unselected
     * rows do nothing.
     */
    var callbacks: ActivityHolder? = null

    override fun createDiffCallback(
        old: List<Any?>,
        new: ArrayList<Any?>
    ): DiffCallbackBase = LanguageDiffCallback(old, new, 0)

    override fun getLayoutIdForViewType(viewType: Int): Int = 2131558557

    override fun createViewHolder(viewType: Int, binding: ViewDataBinding): ItemViewHolder =
        ItemViewHolder(this, binding as ItemAvatarBinding)

    /** The languages shown, in list order. */
    val languages: List<LanguageInfo> get() = items.filterIsInstance<LanguageInfo>()
}
