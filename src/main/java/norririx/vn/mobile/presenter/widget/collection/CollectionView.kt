/*
 * setupLayout and setBaseAdapter can come in either order, since the span lookup reads the adapter
 * at layout time. submitItems does nothing unless the adapter implements CollectionAdapter.
 */
package norririx.vn.mobile.presenter.widget.collection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.collection.scroll.LayoutType

/** The app's list view: a RecyclerView laid out by a LayoutType with a span count. */
class CollectionView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * The linear kinds ignore span, and each call replaces the layout manager.
     */
    fun setupLayout(layoutType: LayoutType, span: Int = 1) {
        layoutManager = when (layoutType) {
            LayoutType.LINEARLAYOUT_VERTICAL -> LinearLayoutManager(context, VERTICAL, false)
            LayoutType.LINEARLAYOUT_HORIZONTAL -> LinearLayoutManager(context, HORIZONTAL, false)
            // For grids, span is the column count, or the row count when horizontal.
            LayoutType.GRIDLAYOUT_VERTICAL -> GridLayoutManager(context, span, VERTICAL, false)
            LayoutType.GRIDLAYOUT_HORIZONTAL -> GridLayoutManager(context, span, HORIZONTAL, false)
            LayoutType.STAGGERED_VERTICAL -> StaggeredGridLayoutManager(span, VERTICAL)
            LayoutType.STAGGERED_HORIZONTAL -> StaggeredGridLayoutManager(span, HORIZONTAL)
        }
        // A grid asks the adapter how many columns each row takes (1 when it cannot tell).
        (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, with span 3, a header type whose getSpanSize is 3 fills a whole
                // row, while a type returning 1 takes one of three columns.
                val current = adapter
                return if (current is CollectionAdapter && position in 0 until current.itemCount) {
                    current.getSpanSize(current.getItemViewType(position))
                } else 1
            }
        }
    }

    /**
     * Takes any adapter, but only a CollectionAdapter gets span lookups and data from submitItems.
     */
    fun setBaseAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
    }

    /** Shows the list through the adapter (a CollectionAdapter). */
    fun submitItems(items: List<*>?) {
        (adapter as? CollectionAdapter)?.setData(items)
    }
}
