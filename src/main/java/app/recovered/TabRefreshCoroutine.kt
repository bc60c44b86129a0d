package app.recovered

import norririx.vn.mobile.presenter.recovered.RecoveredFragment
import app.recovery.RecoveredTab
import kotlinx.coroutines.CoroutineScope

/**
 * The tab comes from currentType's code, not from the stored selection, so the tab view follows
 * the current type.
 */
class TabRefreshCoroutine(val fragment: RecoveredFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val binding = fragment.binding!!

        // Resolve the tab for the current type
        val tab = RecoveredTab.fromCode(fragment.currentType.code)

        val tabView = binding.tabView
        tabView.currentTab = tab

        // Update and make selections
        tabView.updateSelection()
    }
}
