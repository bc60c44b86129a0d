/*
 * A no-argument function object that runs after an interstitial. kind picks the navigation, and
 * any kind other than 7 does nothing; kind 7 needs the fragment to be a ListMediaFragment, or the
 * cast throws.
 */
package app.listmedia

import androidx.core.os.bundleOf
import app.ui.base.BaseNavigationFragment
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment

/**
 * What a screen does once an interstitial is closed (or was not shown), by kind: 7, after the file
 * grid's recovery, opens the result screen on the recovered tab of the grid's scan type
 * (SELECT_TYPE_KEY: 1 photos, 2 videos, 3 other files).
 */
class FragmentActions(private val fragment: BaseNavigationFragment<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // indexOf gives -1 for a scan type not in the list, which makes the key 0;
            // "scan_video" gives 1 + 1 = 2.
            7 -> fragment.navigateTo(
                R.id.resultFragment,
                bundleOf("SELECT_TYPE_KEY" to SCAN_TYPES.indexOf((fragment as ListMediaFragment).viewModel.scanType) + 1),
            )
        }
    }

    private companion object {
        /** The grid's scan types in RecoveredTab order. */
        val SCAN_TYPES = listOf("scan_photo", "scan_video", "scan_file_other")
    }
}
