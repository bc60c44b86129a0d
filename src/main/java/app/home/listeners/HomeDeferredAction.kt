/*
 * A zero-argument deferred action for HomeFragment, chosen by an action code. Code 0 builds and
 * returns a BannerAdController from the two home native ad ids. Every other code runs
 * performAction and returns Unit; performAction navigates, chains an interstitial, closes the
 * app's tasks, or shows the notice dialog.
 */
package app.home.listeners

import adconfig.AdFeatureFlags.AdSettings
import banner.BannerAdController
import app.ads3.InterstitialAds
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.home.HomeFragment
import app.ui.base.BaseNavigationFragment
import kotlin.jvm.internal.Lambda

class HomeDeferredAction(@JvmField val fragment: HomeFragment, @JvmField val action: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val activity = fragment.requireActivity()
                BannerAdController(fragment, activity, AdSettings.homeNative.firstId,
                    AdSettings.homeNative.secondId)
            }

            else -> {
                performAction()
            }
        }
    }

    /**
     * Called directly with code 0, or with any code above 7, this falls through to the notice
     * dialog.
     */
    fun performAction() {
        when (action) {
            1 -> fragment.navigateTo(R.id.allMediaFragment
            )

            2 -> fragment.navigateTo(R.id.allTrashFragment
            )

            3 -> fragment.navigateTo(R.id.allImagesFragment
            )

            4 -> fragment.navigateTo(R.id.videosFragment
            )

            // Code 5 shows the interstitial with a new action of code 4 as its callback, which
            // chains on to the videos screen.
            5 -> {
                val activity = fragment.requireActivity()
                InterstitialAds.show(
                    activity,
                    AdSettings.homeInterstitial,
                    HomeDeferredAction(
                        fragment,
                        4
                    )::invoke
                )
            }

            6 -> fragment.navigateTo(R.id.allAudiosFragment
            )

            // Code 7 finishes every activity in the task affinity.
            7 -> fragment.mainActivity.finishAffinity()

            else -> fragment.showNoticeDialog()
        }
    }
}
