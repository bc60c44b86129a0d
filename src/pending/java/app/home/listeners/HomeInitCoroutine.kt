package app.home.listeners

import V.y_2
import norririx.vn.mobile.presenter.home.HomeViewModel
import com.facebook.appevents.g_2
import e8.Q_2
import app.recovery.RecoverMediaJob
import recovery.RecoverOtherJob

suspend fun homeInit(viewModel: HomeViewModel) {
    val useCase = viewModel.fileOtherCountUseCase
    // Kind 0 runs the media job; any other kind runs the other-file job. Both results go to
    // FileCountCollector.
    val flow = when (useCase.kind) {
        0 -> {
            val job = RecoverMediaJob(useCase, null)
            g_2.s(y_2(job), Q_2.b)
        }

        else -> {
            val job = RecoverOtherJob(useCase, null)
            g_2.s(y_2(job), Q_2.b)
        }
    }
    flow.a(FileCountCollector)
}
