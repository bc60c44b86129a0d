/*
 * Click listener whose invoke forwards to onClick, so it works as a Kotlin lambda or by a direct
 * call to advance the OnBoardingActivity.
 */
package app.onboarding

import android.view.View
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity

class OnBoardingClick(
    private val _activity: OnBoardingActivity,
    private val mode: Int
) : (View) -> Unit {
    fun onClick(view: View) {
        this._activity.goToNextPage()
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
