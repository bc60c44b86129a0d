/*
 * Flips the selection of one other-file item by replacing it in a copied list with a
 * RecoveredFileOtherModel whose selected flag is inverted. The list is then published back to
 * fileOtherItems.
 */
package app.recovered

import utils.currentValue
import utils.updateValue
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel
import media.model.RecoveredFileOtherModel
import media.model.FileData
import kotlinx.coroutines.CoroutineScope

class ToggleItemCoroutine(
    val viewModel: RecoveredViewModel,
    val item: FileData,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Copy the current other-file items
        val items = (viewModel.fileOtherItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()

        // Get index of clicked element
        val i = items.indexOfFirst { it == item }

        // With i at -1 the copy is left unchanged but still published.
        if (i in 0 until items.size) {
            // Flip the selection state
            val isSelected = !item.selected
            // The cast throws if an item that is not a RecoveredFileOtherModel reaches here.
            val file = item as RecoveredFileOtherModel
            items[i] = RecoveredFileOtherModel(
                file.uri,
                file.name,
                file.path,
                file.createDate,
                file.mediaDataType,
                file.size,
                isSelected
            )
        }

        // Update Items
        viewModel.fileOtherItems.updateValue(items)
    }
}
