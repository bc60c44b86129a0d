/*
 * Runs as a suspend function object that switches the onboarding footer by page. The last page
 * shows primaryLabel and removes btnNext. Other pages show btnNext and make the label invisible,
 * so it keeps its space.
 */
package app.onboarding

import app.binding.SliderLayoutBinding
import util.ViewUtils
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope

class NextButtonUpdater(
    private val _page: Int,
    private val _activity: OnBoardingActivity
) : suspend (CoroutineScope) -> Unit {
    // The last page shows the text label instead of the next button.
    override suspend fun invoke(scope: CoroutineScope) {
        // With 3 fragments, only page 2 matches; pages 0 and 1 take the else branch.
        if (_page == _activity.pagerAdapter.fragments.size - 1) {
            ViewUtils.visible((_activity.binding!! as SliderLayoutBinding).primaryLabel)
            ViewUtils.gone((_activity.binding!! as SliderLayoutBinding).btnNext)
        } else {
            ViewUtils.invisible((_activity.binding!! as SliderLayoutBinding).primaryLabel)
            ViewUtils.visible((_activity.binding!! as SliderLayoutBinding).btnNext)
        }
    }
}
