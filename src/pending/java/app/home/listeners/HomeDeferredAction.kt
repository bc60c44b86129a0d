package app.home.listeners

import adconfig.AdSettings
import app.ads3.InterstitialAds
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.home.HomeFragment
import app.ui.base.BaseNavigationFragment
import kotlin.jvm.internal.Lambda

class HomeDeferredAction(@JvmField val fragment: HomeFragment, @JvmField val action: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Action 0 loads the home native ad; every other action goes through performAction, which
        // returns Unit.
        return when (action) {
            0 -> {
                val activity = fragment.requireActivity()
                p0.v_2.a(fragment, activity, AdSettings.homeNative.firstId,
                    AdSettings.homeNative.secondId, null, true, 104)
            }

            else -> {
                performAction()
            }
        }
    }

    fun performAction() {
        // Unknown actions, including 0 when called directly, show the notice dialog.
        when (action) {
            1 -> BaseNavigationFragment.navigateTo(fragment, R.id.allMediaFragment, null, 6
            )

            2 -> BaseNavigationFragment.navigateTo(fragment, R.id.allTrashFragment, null, 6
            )

            3 -> BaseNavigationFragment.navigateTo(fragment, R.id.allImagesFragment, null, 6
            )

            4 -> BaseNavigationFragment.navigateTo(fragment, R.id.videosFragment, null, 6
            )

            // Runs once permissions are granted: it shows another interstitial, then goes to the
            // videos screen through action 4.
            5 -> {
                val activity = fragment.requireActivity()
                InterstitialAds.show(
                    activity,
                    AdSettings.homeInterstitial,
                    HomeDeferredAction(
                        fragment,
                        4
                    )
                )
            }

            6 -> BaseNavigationFragment.navigateTo(fragment, R.id.allAudiosFragment, null, 6
            )

            // Closes every activity in this task.
            7 -> fragment.mainActivity.finishAffinity()

            else -> fragment.showNoticeDialog()
        }
    }
}
