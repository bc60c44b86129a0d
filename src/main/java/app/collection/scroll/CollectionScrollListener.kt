/*
 * Fires an end-of-list callback once, when a forward scroll makes the last adapter item visible.
 * Each scroll event stores the delta along the layout type's axis. While no load is pending, it
 * also reads the item count and the last visible position from the grid, linear or staggered
 * manager. Nothing here clears loadTriggered, so its owner must reset it before another load can
 * fire.
 */
package app.collection.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import norririx.vn.mobile.presenter.widget.collection.CollectionView

internal class CollectionScrollListener(
    private val collectionView: CollectionView,
    private val onEndReached: () -> Unit,
    private val layoutManager: RecyclerView.LayoutManager?,
    private val layoutType: LayoutType
) : RecyclerView.OnScrollListener() {

    var lastVisiblePosition = 0
    var itemCount = 0
    var loadTriggered = false
    var scrollOffset = 0

    override fun onScrolled(rv: RecyclerView, x: Int, y: Int) {
        when (layoutType) {
            LayoutType.LINEARLAYOUT_VERTICAL,
            LayoutType.GRIDLAYOUT_VERTICAL,
            LayoutType.STAGGERED_VERTICAL -> {
                scrollOffset = y
            }
            LayoutType.LINEARLAYOUT_HORIZONTAL,
            LayoutType.GRIDLAYOUT_HORIZONTAL -> {
                scrollOffset = x
            }
            else -> {}
        }

        if (loadTriggered) return

        itemCount = layoutManager?.itemCount ?: 0

        // Only a positive delta is checked, so a backward scroll or a zero delta leaves the last
        // position unchanged.
        if (scrollOffset > 0) {
            when (layoutManager) {
                is GridLayoutManager -> lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                is LinearLayoutManager -> lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    // Last item position found in each span, then the highest of them
                    val lastItems = layoutManager.findLastVisibleItemPositions(null)
                    var maxItem = lastItems[0]
                    for (item in lastItems) {
                        if (item > maxItem) {
                            maxItem = item
                        }
                    }
                    lastVisiblePosition = maxItem
                }
            }

            // With 20 items the load fires once position 19 is visible; an empty list, with a
            // count of 0, never fires.
            if (lastVisiblePosition == itemCount - 1 && !loadTriggered && itemCount > 0) {
                loadTriggered = true
                // Posting runs the callback later from the view's message queue, not inside this
                // scroll callback.
                collectionView.post(onEndReached)
            }
        }
    }
}
