/*
 * A click sets the strip's current tab from a fixed index, then refreshes the selection.
 */
package tabs

import android.view.View
import app.recovery.RecoveredTab
import norririx.vn.mobile.presenter.widget.RecoveredTabView

/** A tab label's click: selects tab number kind (0 image, 1 video, 2 other files) in the strip. */
class TabClickListener(val tabView: RecoveredTabView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind indexes RecoveredTab.entries, so a value outside that range throws.
        tabView.currentTab = RecoveredTab.entries[kind]
        tabView.updateSelection()
    }
}
