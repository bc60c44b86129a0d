/*
 * Converts a load state into grid rows for one RecoveredItemsFragment page. onSuccess fills the
 * grid with either the state's items or an empty marker, and onFailure does nothing. The three
 * when branches build and set the list in the same way.
 */
package app.recovered

import result.ResultHolder
import app.base.ResultCallback

/**
 * kind is the tab index of the state; a page shows only the state of its own tab.
 */
class LoadResultCallback(
    val result: ResultHolder,
    val fragment: RecoveredItemsFragment,
    val kind: Int,
) : ResultCallback {

    override fun onSuccess(): Unit {
        // Each page gets callbacks for all three states: the image page (ordinal 0) receives kinds
        // 0, 1 and 2, keeps only kind 0 and returns on the other two.
        if (kind != fragment.mediaType.ordinal) return
        when (kind) {
            0 -> {
                val fileItems = arrayListOf<Any>().apply {
                    // A null or empty value gives the one-element list [false].
                    // RecoveredListAdapter shows a non-FileData row as view type 12, with the
                    // empty layout spanning all three columns. A non-null value that is not a
                    // Collection makes the cast throw.
                    if ((result.value as Collection<*>?)?.isNotEmpty() == true) {
                        // Add Files
                        addAll(result.value!! as Collection<Any>)
                    } else {
                        // Empty marker
                        add(false)
                    }
                }
                // binding!! throws if this runs after the fragment's view binding is gone.
                fragment.binding!!.collectionView.setItems(fileItems)
            }

            1 -> {
                val fileItems = arrayListOf<Any>().apply {
                    if ((result.value as Collection<*>?)?.isNotEmpty() == true) {
                        // Add Files
                        addAll(result.value!! as Collection<Any>)
                    } else {
                        // Empty marker
                        add(false)
                    }
                }
                fragment.binding!!.collectionView.setItems(fileItems)
            }

            else -> {
                val fileItems = arrayListOf<Any>().apply {
                    if ((result.value as Collection<*>?)?.isNotEmpty() == true) {
                        // Add Files
                        addAll(result.value!! as Collection<Any>)
                    } else {
                        // Empty marker
                        add(false)
                    }
                }
                fragment.binding!!.collectionView.setItems(fileItems)
            }
        }
    }

    override fun onFailure(): Unit {

    }
}
