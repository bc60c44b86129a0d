/*
 * Runs the onboarding pager and, once the user is past its last page, hands off to the next
 * screen. initViews sets the second indicator's width and slot count according to the full-screen
 * onboarding ad flag, attaches the shared page adapter and a page listener to the pager, and
 * guards two text views against double clicks. goToNextPage reads the pager's current item, so it
 * only works after initViews has set the adapter.
 */
package norririx.vn.mobile.presenter.onboarding

import android.os.CountDownTimer
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.sub.SubscriptionActivity
import app.language.InjectedActivityBase
import app.purchase.PurchaseManager
import adconfig.AdFeatureFlags
import app.binding.IndicatorPagerBindingBase
import app.base.BaseActivity.Companion.launch
import app.onboarding.OldOnboardingClick
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.onboardingPages
import norririx.vn.mobile.presenter.permission.PermissionActivity
import permission.PermissionUtils
import app.onboarding.pager.OnboardingPageListener
import utils.dimension
import utils.setPreventDoubleClick

class OldOnboardingActivity : InjectedActivityBase<IndicatorPagerBindingBase>(R.layout.old_onboarding_activity, 2) {

    var countDownTimer: CountDownTimer? = null

    /**
     * Built on first access and kept, so the pager and the last-page check in goToNextPage both
     * use the same fragment list.
     */
    internal val pagerAdapter by lazy {
        OnboardingPagerAdapter(this, onboardingPages())
    }


    override fun initViews() {
        super.initViews()
        binding.apply {
            val layoutParams = secondIndicator.layoutParams
            if (AdFeatureFlags.fullScreenOnboardingAd.isActive()) {
                layoutParams.width = dimension(2131166576).toInt()
                secondIndicator.setIndicatorMaxCount(4)
                firstIndicator.setIndicatorActive(2)
            } else {
                layoutParams.width = dimension(2131166465).toInt()
                secondIndicator.setIndicatorMaxCount(3)
            }
            // Assigning the params back, rather than only changing width, makes the view lay
            // itself out again with the new width.
            secondIndicator.layoutParams = layoutParams
        }

        binding.pager.apply {
            adapter = pagerAdapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(OnboardingPageListener(this@OldOnboardingActivity, this, 1))
        }
        binding.titleText.setPreventDoubleClick(OldOnboardingClick(this, 0))
        binding.subtitleText.setPreventDoubleClick(OldOnboardingClick(this, 1))
    }

    fun goToNextPage() {
        // The last index is size - 1: with four pages the hand-off happens when the current item
        // is 3; before that the pager moves one page on.
        if (currentPosition == pagerAdapter.fragments.size - 1) {
            // Storage permission is checked first; once it is granted, the subscription screen is
            // chosen only if purchasesChanged is false and showAfterOnboarding is enabled.
            val targetActivity = if (!PermissionUtils.hasStoragePermission(this)) PermissionActivity::class.java else if (PurchaseManager.getInstance().purchasesChanged || !AdFeatureFlags.showAfterOnboarding.isEnabled()) {
                MainActivity::class.java
            } else {
                SubscriptionActivity::class.java
            }
            launch(this, targetActivity, null)
            finish()
        } else {
            binding.pager.currentItem = currentPosition + 1
        }
    }

    private val currentPosition: Int
        get() = binding.pager.currentItem

    companion object {
        /** The first onboarding page. */
        const val START_INDEX = 0
    }
}
