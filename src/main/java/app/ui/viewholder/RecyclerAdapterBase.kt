/*
 * Subclasses supply layouts, holders and a diff callback, while the base owns the list, inflates
 * rows and applies changes. setData freezes the old contents, diffs them against a copy of the new
 * list, swaps items, then dispatches. Click handlers read items back by binding position through
 * withItem. DiffCallbackBase adapts its own overridable methods to DiffUtil.Callback.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the app's list adapters: rows are data-binding layouts chosen by view type, bound by
 * ItemViewHolder; a new list is applied through the subclass's diff callback.
 */
abstract class RecyclerAdapterBase : RecyclerView.Adapter<ItemViewHolder>(), ItemHost {
    /**
     * Public and mutable, but changes made outside setData send no notification to RecyclerView.
     */
    val items: MutableList<Any?> = ArrayList()

    /** The row layout when one layout serves every view type. */
    open val layoutId: Int get() = 0

    open fun getLayoutIdForViewType(viewType: Int): Int = layoutId

    abstract fun createViewHolder(viewType: Int, binding: ViewDataBinding): ItemViewHolder?

    abstract fun createDiffCallback(old: List<Any?>, new: ArrayList<Any?>): DiffCallbackBase

    /** Grid columns a row of this view type takes. */
    open fun getSpanSize(viewType: Int): Int = 1

    override fun getItemCount(): Int = items.size

    /**
     * Null for a position outside the list, instead of throwing.
     */
    fun getItem(position: Int): Any? = items.getOrNull(position)

    /** Replaces the list, animating only what the diff callback reports as changed. */
    open fun setData(list: List<Any?>?) {
        // A null list clears the adapter; copying keeps later changes to the caller's list out of
        // items.
        val new = ArrayList(list ?: emptyList())
        // The diff is computed on the calling thread before items changes.
        val diff = DiffUtil.calculateDiff(createDiffCallback(items.toList(), new).callback)
        items.clear()
        items.addAll(new)
        // Dispatched after the swap. Example: old [a, b] and new [a, c], with b and c reported as
        // different items, give one removal and one insertion at position 1.
        diff.dispatchUpdatesTo(this)
    }

    /** Runs the action with the holder's item, if the holder still shows one. */
    fun withItem(holder: ItemViewHolder, action: (Any?) -> Unit) {
        // bindingAdapterPosition is NO_POSITION, -1, while the holder has no adapter position,
        // such as during removal; the range check then skips the action.
        val position = holder.bindingAdapterPosition
        if (position in items.indices) action(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutIdForViewType(viewType), parent, false
        )
        // A null from createViewHolder falls back to a plain ItemViewHolder built from this
        // adapter, the binding and the view type.
        return createViewHolder(viewType, binding!!) ?: ItemViewHolder(this, binding, viewType)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position] ?: return
        // A non-null getChangePayload from the diff arrives here as a payload; an empty list means
        // a full bind.
        if (payloads.isEmpty()) holder.bind(item) else holder.bindWithPayloads(item, payloads)
    }
}

/** What a list's holders are hosted by: the adapter. */
interface ItemHost

/** A holder of one data-binding row. */
abstract class BaseViewHolder(val itemBinding: ViewDataBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    abstract fun bind(item: Any)

    /** A partial update; by default the whole row is bound again. */
    open fun bindWithPayloads(item: Any, payloads: List<Any>) = bind(item)
}

/**
 * Compares an adapter's old and new lists; `callback` hands it to DiffUtil. Subclasses compare
 * items by position and may send a payload for a partial update.
 */
abstract class DiffCallbackBase(val oldList: List<Any?>, val newList: List<Any?>) {
    /**
     * Open, so a subclass may report another size; the DiffUtil wrapper reads these properties
     * rather than the lists.
     */
    open val oldListSize: Int get() = oldList.size

    open val newListSize: Int get() = newList.size

    fun oldItemAt(position: Int): Any? = oldList.getOrNull(position)

    fun newItemAt(position: Int): Any? = newList.getOrNull(position)

    abstract fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean

    abstract fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean

    /**
     * Null sends no payload, so a changed row is bound again in full.
     */
    open fun getChangePayload(oldPosition: Int, newPosition: Int): Any? = null

    /**
     * A getter, so each read builds a new wrapper that forwards every call to the current
     * overrides.
     */
    val callback: DiffUtil.Callback
        get() = object : DiffUtil.Callback() {
            override fun getOldListSize() = this@DiffCallbackBase.oldListSize
            override fun getNewListSize() = this@DiffCallbackBase.newListSize
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffCallbackBase.areItemsTheSame(oldPosition, newPosition)
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                this@DiffCallbackBase.areContentsTheSame(oldPosition, newPosition)
            override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                this@DiffCallbackBase.getChangePayload(oldPosition, newPosition)
        }
}

/** A loading row: its text, text colour and spinner colour. */
data class LoadingData(val text: String?, val textColor: Int, val color: Int)

/** A header row: its picture and title. */
data class HeaderData(val drawable: android.graphics.drawable.Drawable?, val title: String?)
