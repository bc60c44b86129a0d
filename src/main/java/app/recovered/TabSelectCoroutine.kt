package app.recovered

import norririx.vn.mobile.presenter.recovered.RecoveredFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the stored selected tab. Requires the view, since binding!! throws when it is null.
 */
class TabSelectCoroutine(val fragment: RecoveredFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val tabView = fragment.binding!!.tabView

        // Apply the stored tab selection
        tabView.currentTab = fragment.selected

        // Update and make selections
        tabView.updateSelection()
    }
}
