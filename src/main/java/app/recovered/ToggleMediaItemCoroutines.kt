package app.recovered

import kotlinx.coroutines.CoroutineScope
import media.model.FileData
import media.model.RecoveredImageModel
import media.model.RecoveredVideoModel
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel
import utils.currentValue
import utils.updateValue

/** ToggleItemCoroutine for the photos tab: flips the item's selection in imageItems. */
class ToggleImageItemCoroutine(val viewModel: RecoveredViewModel, val item: FileData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val items = (viewModel.imageItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
        val i = items.indexOfFirst { it == item }
        if (i in 0 until items.size) items[i] = (item as RecoveredImageModel).copy(isSelected = !item.isSelected)
        viewModel.imageItems.updateValue(items)
    }
}

/** ToggleItemCoroutine for the videos tab: flips the item's selection in videoItems. */
class ToggleVideoItemCoroutine(val viewModel: RecoveredViewModel, val item: FileData) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val items = (viewModel.videoItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
        val i = items.indexOfFirst { it == item }
        if (i in 0 until items.size) items[i] = (item as RecoveredVideoModel).copy(isSelected = !item.isSelected)
        viewModel.videoItems.updateValue(items)
    }
}
