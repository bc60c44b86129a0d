/*
 * Runs once the interstitial is done. invoke returns right after the pop for step 1, so every
 * other step value, not only 2, opens the recovered screen.
 */
package app.result

import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.result.ResultFragment

/**
 * What the result screen does after ResultClickHandler's interstitial: step 1 (Continue) goes back to
 * the file grid the recovery started from; step 2 (View) opens the recovered list, handing it this
 * screen's arguments (SELECT_TYPE_KEY, the tab to show).
 */
class ResultNavigation(private val fragment: ResultFragment, private val step: Int) : () -> Unit {
    override fun invoke() {
        if (step == 1) return fragment.popBackStackTo(R.id.listMediaFragment, false)
        fragment.navigateAndClearNavigation(R.id.recoveredFragment, true, fragment.arguments)
    }
}
