/*
 * Turns an item action from the grid into a selection toggle in the shared view model, picking the
 * toggle coroutine by the item's media type ordinal.
 */
package app.recovered

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import media.model.FileData

class ItemActionHandler(
    val fragment: RecoveredItemsFragment
) {

    fun onItemAction(item: FileData) {
        // Ordinals 0, 1 and 2 launch the image, video and other-file toggles, and other ordinals
        // launch nothing; jobs run in viewModelScope, so they end when the view model is cleared.
        when (item.type.ordinal) {
            0 -> {
                val model = fragment.viewModel

                model.viewModelScope.launch { ToggleImageItemCoroutine(model, item)(this) }
            }
            1 -> {
                val model = fragment.viewModel

                model.viewModelScope.launch { ToggleVideoItemCoroutine(model, item)(this) }
            }
            2 -> {
                val model = fragment.viewModel

                model.viewModelScope.launch { ToggleItemCoroutine(model, item)(this) }
            }
        }
    }
}
