/*
 * Handles an item click by storing the matching tab in RecoveredFragment.selected and then showing
 * an interstitial ad. The ad call gets an OpenPreviewAction built from the fragment, the item and
 * a type number. Kind 0 maps to images, 1 to videos, and any other kind to other files.
 */
package app.recovered

import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import app.recovery.RecoveredTab
import norririx.vn.mobile.presenter.recovered.RecoveredFragment
import media.model.FileData

class ItemClickLambda(
    val fragment: RecoveredFragment,
    val itemsFragment: RecoveredItemsFragment,
    val kind: Int,
) {

    fun onItemClick(item: FileData) {

        when (kind) {
            0 -> {
                // selected is written before the ad call, and TabSelectCoroutine later applies
                // this stored value to the tab view.
                fragment.selected = RecoveredTab.IMAGE
                // Show advert on File Click
                itemsFragment.requireActivity().also { activity ->
                    InterstitialAds.show(activity, AdFeatureFlags.AdSettings.interstitialId, OpenPreviewAction(fragment, item, 0))
                }
            }
            1 -> {
                fragment.selected = RecoveredTab.VIDEO

                // Show advert on File Click
                itemsFragment.requireActivity().also { activity ->
                    InterstitialAds.show(activity, AdFeatureFlags.AdSettings.interstitialId, OpenPreviewAction(fragment, item, 1))
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so kind 7, for example, still stores
                // FILE_RECOVERY and passes 2 to OpenPreviewAction.
                fragment.selected = RecoveredTab.FILE_RECOVERY

                // Show advert on File Click
                itemsFragment.requireActivity().also { activity ->
                    InterstitialAds.show(activity, AdFeatureFlags.AdSettings.interstitialId, OpenPreviewAction(fragment, item, 2))
                }
            }
        }

    }
}
