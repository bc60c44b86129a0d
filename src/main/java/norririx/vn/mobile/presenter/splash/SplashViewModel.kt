/*
 * View model holding only the ads config repository passed at construction.
 */
package norririx.vn.mobile.presenter.splash

import repository.AdsConfigRepository
import androidx.lifecycle.ViewModel

class SplashViewModel(
    val adsConfigRepository: AdsConfigRepository
) : ViewModel()
