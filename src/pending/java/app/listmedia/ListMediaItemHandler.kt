package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import gate.AdGate
import kotlinx.coroutines.launch
import media.model.MediaFileInfo
import settings.AdSettings

class ListMediaItemHandler(val activationContext: ListMediaFragment) {

    fun toggleItemSelection(position: Int) {
        val model = activationContext.viewModel
        // The update runs in a coroutine, so the list changes after this call returns.
        com.bumptech.glide.e_2.u(model).launch {
            ListMediaSelectionUpdate(model, position)
        }
    }

    fun showItemDialog(item: MediaFileInfo, i: Int) {
        val fragment = activationContext
        val activity = fragment.requireActivity()
        // The viewer opens through AdGate with the itemOpen settings, carrying the item and its
        // position.
        AdGate.show(activity, AdSettings.itemOpen, ImageViewerLauncher(fragment, item, i))
    }
}
