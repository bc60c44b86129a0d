/*
 * Adapts the preview's recovery-state flow to ViewUtils.handleResult, creating a fresh
 * PreviewLoadCallback for every emitted state.
 */
package preview

import app.preview.PreviewLoadCallback
import kotlin.coroutines.Continuation
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import result.ResultHolder
import util.ViewUtils

/**
 * Collects the preview's recovery state (recordState): a loaded or failed result goes to
 * PreviewLoadCallback kind 1. The continuation argument is unused.
 */
class RecordStateCollector(
    private val fragment: PreviewFileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (ResultHolder) -> Unit {
    /**
     * Fragment comes before state, the reverse of ImageStateCollector; swapping them would select
     * the other PreviewLoadCallback constructor.
     */
    override suspend fun invoke(state: ResultHolder) =
        ViewUtils.handleResult(fragment, state, PreviewLoadCallback(fragment, state))
}
