package V

import app.ui.base.BaseNavigationFragment
import norririx.vn.mobile.R

/**
 * What a screen does once an interstitial is closed (or was not shown), by kind: 7, after the file
 * grid's recovery, opens the result screen.
 */
class FragmentActions(private val fragment: BaseNavigationFragment<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> fragment.navigateTo(R.id.resultFragment)
        }
    }
}
