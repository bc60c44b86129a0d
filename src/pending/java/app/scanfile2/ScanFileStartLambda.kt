package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileStart(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Any>,
    context: Context
) {
    // Collects scanFlow with viewModel.scanner; only the scanner differs from resume and stop.
    viewModel.collectScan(
        viewModel.scanner,
        scanFlow,
        context
    )
}
