/*
 * Waits three seconds before writing each Boolean into the view model's statusState, and since
 * emit suspends meanwhile, the upstream flow waits too.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import util.ViewUtils

public class DelayedStateCollector(public val viewModel: ListMediaViewModel) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        delay(3000L)
        ViewUtils.updateState(viewModel.statusState, value)
    }
}
