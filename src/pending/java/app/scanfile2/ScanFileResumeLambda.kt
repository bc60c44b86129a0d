package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileResume(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Any>,
    context: Context
) {
    // Collects scanFlow with viewModel.resumeScanner; only the scanner differs from start and
    // stop.
    viewModel.collectScan(
        viewModel.resumeScanner,
        scanFlow,
        context
    )
}
