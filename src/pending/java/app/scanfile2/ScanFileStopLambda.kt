package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileStop(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Any>,
    context: Context
) {
    // Collects scanFlow with viewModel.stopScanner; only the scanner differs from start and
    // resume.
    viewModel.collectScan(
        viewModel.stopScanner,
        scanFlow,
        context
    )
}
