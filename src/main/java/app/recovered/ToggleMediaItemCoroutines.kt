/*
 * toggle makes a copy of the tab's list and replaces the first item equal to the given one with a
 * copy whose isSelected is negated. It then publishes that list. The two classes differ only in
 * the state they edit and the model type they copy.
 */
package app.recovered

import kotlinx.coroutines.CoroutineScope
import media.model.FileData
import media.model.RecoveredImageModel
import media.model.RecoveredVideoModel
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel
import utils.currentValue
import utils.updateValue
import kotlinx.coroutines.flow.MutableStateFlow
import result.ResultHolder

/** Puts the flipped copy in the item's place in the tab's list and publishes the list. */
private fun toggle(state: MutableStateFlow<ResultHolder>, item: FileData, flipped: () -> FileData) {
    val items = (state.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
    val i = items.indexOfFirst { it == item }
    // An item that is not found gives -1, so nothing is replaced, but the unchanged copy is still
    // published.
    if (i in 0 until items.size) items[i] = flipped()
    state.updateValue(items)
}

/** ToggleItemCoroutine for the photos tab: flips the item's selection in imageItems. */
class ToggleImageItemCoroutine(val viewModel: RecoveredViewModel, val item: FileData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flipped runs only when a match was found, so the cast can throw only for a matched item
        // that is not a RecoveredImageModel.
        toggle(viewModel.imageItems, item) { (item as RecoveredImageModel).copy(isSelected = !item.isSelected) }
    }
}

/** ToggleItemCoroutine for the videos tab: flips the item's selection in videoItems. */
class ToggleVideoItemCoroutine(val viewModel: RecoveredViewModel, val item: FileData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        toggle(viewModel.videoItems, item) { (item as RecoveredVideoModel).copy(isSelected = !item.isSelected) }
    }
}
