package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileResume(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Int>,
    context: Context
) {
    // Scans viewModel.fileOtherDataSource with scanFlow (the count); only the scanner differs from start and
    // stop.
    viewModel.runScan(
        viewModel.fileOtherDataSource,
        scanFlow,
        context
    )
}
