package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileStop(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Int>,
    context: Context
) {
    // Scans viewModel.videoDataSource with scanFlow (the count); only the scanner differs from start and
    // resume.
    viewModel.runScan(
        viewModel.videoDataSource,
        scanFlow,
        context
    )
}
