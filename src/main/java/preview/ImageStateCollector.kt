/*
 * Adapts the preview's image-state flow to ViewUtils.handleResult, creating a fresh
 * PreviewLoadCallback for every emitted state.
 */
package preview

import app.preview.PreviewLoadCallback
import kotlin.coroutines.Continuation
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import result.ResultHolder
import util.ViewUtils

/**
 * Collects the preview's file info (imageState): a loaded state is bound to the views by
 * PreviewLoadCallback kind 0. The continuation argument is unused.
 */
class ImageStateCollector(
    private val fragment: PreviewFileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (ResultHolder) -> Unit {
    /**
     * State comes before fragment here; RecordStateCollector passes the same two in the other
     * order, which selects a different PreviewLoadCallback constructor.
     */
    override suspend fun invoke(state: ResultHolder) =
        ViewUtils.handleResult(fragment, state, PreviewLoadCallback(state, fragment))
}
