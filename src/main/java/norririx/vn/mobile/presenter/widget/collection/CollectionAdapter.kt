/*
 * getSpanSize is asked per view type, not per position; setData receives the list as given,
 * possibly null.
 */
package norririx.vn.mobile.presenter.widget.collection

/**
 * What a CollectionView asks of its adapter: how many grid columns a row of a view type takes, and
 * a new list to show (the app's list adapters, app.ui.viewholder.RecyclerAdapterBase, have both).
 */
interface CollectionAdapter {
    fun getSpanSize(viewType: Int): Int

    fun setData(list: List<Any?>?)
}
