/*
 * Copies each value the scan flow emits into the view model's observable state and then into a
 * shared static count.
 */
package app.home.listeners

import kotlinx.coroutines.flow.FlowCollector
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.home.HomeViewModel
import util.ViewUtils

/**
 * Puts each running count of the home screen's other-files scan into otherCountState and
 * BaseViewModel.homeFileOtherCount (the capacity screen's third row).
 */
class FileCountCollector(private val viewModel: HomeViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        ViewUtils.setData(viewModel.otherCountState, value)
        // A value that is not an Int throws here, after the state has already been set.
        BaseViewModel.homeFileOtherCount = value as Int
    }
}
