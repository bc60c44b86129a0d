/*
 * Turns row actions from the media list into screen work: selection toggles run as coroutines in
 * the fragment's view model scope, and opening a file goes through an interstitial ad before the
 * image viewer.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import app.ads3.InterstitialAds
import kotlinx.coroutines.launch
import media.model.MediaFileInfo
import adconfig.AdFeatureFlags.AdSettings
import androidx.lifecycle.viewModelScope

class ListMediaItemHandler(val activationContext: ListMediaFragment) {

    fun toggleItemSelection(position: Int) {
        val model = activationContext.viewModel
        model.viewModelScope.launch {
            // toggleSelection runs in viewModelScope, so it is cancelled if the view model is
            // cleared.
            toggleSelection(model, position)
        }
    }

    fun showItemDialog(item: MediaFileInfo, i: Int) {
        val fragment = activationContext
        val activity = fragment.requireActivity()
        // The viewer opens through InterstitialAds with the itemOpen settings, carrying the item and its
        // position.
        InterstitialAds.show(activity, AdSettings.itemOpen) { ImageViewerLauncher(fragment, item, i).invoke() }
    }
}
