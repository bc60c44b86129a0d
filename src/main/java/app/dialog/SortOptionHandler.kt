/*
 * Works as a function-typed click handler for SortDialog. Types 1 to 4 each set one SortOrder and
 * repaint. Type 0 closes without reporting. Any other type reports the current sortOrder through
 * onSortSelected and then closes.
 */
package app.dialog

import android.view.View
import media.model.SortOrder

// type selects the sort dialog action this click handler performs.
class SortOptionHandler(
    private val owner: SortDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(v: View) {
        when (type) {
            0 -> {
                owner.dismiss()
            }

            1 -> {
                // Tapping the row that is already selected does nothing, which skips a repaint.
                if (owner.sortOrder != SortOrder.SMALL_TO_LARGE) {
                    owner.sortOrder = SortOrder.SMALL_TO_LARGE
                    owner.updateSelection()
                }
            }

            2 -> {
                if (owner.sortOrder != SortOrder.LARGE_TO_SMALL) {
                    owner.sortOrder = SortOrder.LARGE_TO_SMALL
                    owner.updateSelection()
                }
            }

            3 -> {
                if (owner.sortOrder != SortOrder.OLD_TO_NEW) {
                    owner.sortOrder = SortOrder.OLD_TO_NEW
                    owner.updateSelection()
                }
            }

            4 -> {
                if (owner.sortOrder != SortOrder.NEW_TO_OLD) {
                    owner.sortOrder = SortOrder.NEW_TO_OLD
                    owner.updateSelection()
                }
            }

            else -> {
                owner.onSortSelected?.invoke(owner.sortOrder)
                owner.dismiss()
            }
        }
    }
}
