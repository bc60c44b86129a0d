package app.scanfile2

import android.content.Context
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.scanFileStart(
    viewModel: LoadingScanFileViewModel,
    scanFlow: Flow<Int>,
    context: Context
) {
    // Scans viewModel.imageDataSource with scanFlow (the count); only the scanner differs from resume and stop.
    viewModel.runScan(
        viewModel.imageDataSource,
        scanFlow,
        context
    )
}
