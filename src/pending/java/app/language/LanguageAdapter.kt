package app.language

import app.ui.viewholder.DiffCallbackBase
import app.ui.viewholder.ItemViewHolder
import app.ui.viewholder.RecyclerAdapterBase
import app.binding.ItemAvatarBinding

class LanguageAdapter : RecyclerAdapterBase() {

    /**
     * This stays null until it is assigned, and item clicks are ignored until then.
     */
    var callbacks: ActivityHolder? = null

    /**
     * Mode 0 tells the diff callback to compare items as LanguageInfo.
     */
    override fun createDiffCallback(
        old: List<Any?>,
        new: ArrayList<Any?>
    ): DiffCallbackBase = LanguageDiffCallback(old, new, 0)

    override fun getLayoutId(viewType: Int): Int = 2131558557

    override fun createViewHolder(viewType: Int, binding: U.f_2): ItemViewHolder =
        ItemViewHolder(this, binding as ItemAvatarBinding)
}
