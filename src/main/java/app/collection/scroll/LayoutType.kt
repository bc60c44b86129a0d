/*
 * Each value pairs an orientation with a linear, grid or staggered arrangement; the folder list
 * passes LINEARLAYOUT_VERTICAL.
 */
package app.collection.scroll

/** How a CollectionView lays out its items. */
enum class LayoutType {
    LINEARLAYOUT_VERTICAL,
    LINEARLAYOUT_HORIZONTAL,
    GRIDLAYOUT_VERTICAL,
    GRIDLAYOUT_HORIZONTAL,
    STAGGERED_VERTICAL,
    STAGGERED_HORIZONTAL
}
