/*
 * The cast needs a RecyclerAdapterBase and throws otherwise. The span lookup is replaced only on a
 * GridLayoutManager, and it is set before setData so the new rows are measured with it.
 */
package app.recovered

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.viewholder.RecyclerAdapterBase
import norririx.vn.mobile.presenter.widget.collection.CollectionView

/** Shows the rows through the list's adapter; on a grid each row takes the adapter's span for its view type. */
fun CollectionView.setItems(items: List<Any?>) {
    val adapter = adapter as RecyclerAdapterBase
    (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = adapter.getSpanSize(adapter.getItemViewType(position))
    }
    adapter.setData(items)
}
