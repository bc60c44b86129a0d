/*
 * Routes a click by kind: kind 0 navigates to the recovered file detail screen, and any other kind
 * asks the pager's visible page to open its delete dialog.
 */
package app.recovered

import android.view.View
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.recovered.RecoveredFragment

class ClickHandlerLambda(val fragment: RecoveredFragment, val kind: Int) {

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.navigateTo(R.id.RecoveredFileDetailFragment)
            }
            else -> {
                // Pager positions 0, 1 and 2 select the image, video and other-file pages, and
                // other positions do nothing.
                when (fragment.binding!!.pager.currentItem) {
                    0 -> fragment.imageFragment.showDeleteDialog()
                    1 -> fragment.videoFragment.showDeleteDialog()
                    2 -> fragment.fileOtherFragment.showDeleteDialog()
                }
            }
        }
    }
}
