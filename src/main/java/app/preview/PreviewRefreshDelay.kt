package app.preview

import norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import utils.pushValue

/** Passes each collected value on to the view model after a 3 second delay. */
class PreviewRefreshDelay(private val viewModel: PreviewFileViewModel) : FlowCollector<Boolean> {

    /**
     * The delay runs inside collection, so the upstream emitter is suspended for 3 seconds on each
     * value.
     */
    override suspend fun emit(flag: Boolean) {
        delay(3_000)
        viewModel.delayedFlag.pushValue(flag)
    }
}
