/*
 * Fetches the ads config through the view model's repository, on that repository's own dispatcher,
 * and returns the result.
 */
package splash

import norririx.vn.mobile.presenter.splash.SplashActivity
import kotlinx.coroutines.withContext

suspend fun SplashActivity.loadViewModel(): Boolean {
    val vm = viewModel.value
    val repository = vm.adsConfigRepository
    return withContext(repository.dispatcher) { repository.fetchConfig() }
}
