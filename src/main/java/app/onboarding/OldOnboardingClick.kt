/*
 * Click listener as a function object that advances the given OldOnboardingActivity to its next
 * page on every click.
 */
package app.onboarding

import android.view.View
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity

class OldOnboardingClick(
    private val _activity: OldOnboardingActivity,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        this._activity.goToNextPage()
    }
}
