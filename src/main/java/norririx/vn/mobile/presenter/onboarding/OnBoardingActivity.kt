/*
 * Pages through the onboarding screens and, after the last one, leaves for the permission, main or
 * subscription screen. initViews sets the second indicator's width and slot count: four with the
 * full-screen onboarding ad flag active and three otherwise. It marks a first-indicator position
 * in both cases, then binds the lazily built adapter and a page listener to the view pager and
 * adds double-click-guarded handlers to three views. goToNextPage either steps one page forward or
 * launches the chosen screen and finishes.
 */
package norririx.vn.mobile.presenter.onboarding

import android.os.CountDownTimer
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.sub.SubscriptionActivity
import app.language.InjectedActivityBase
import app.purchase.PurchaseManager
import adconfig.AdFeatureFlags
import app.binding.SliderLayoutBinding
import app.base.BaseActivity.Companion.launch
import app.onboarding.OnBoardingClick
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.onboardingPages
import norririx.vn.mobile.presenter.permission.PermissionActivity
import permission.PermissionUtils
import app.onboarding.pager.OnboardingPageListener
import utils.dimension
import utils.setPreventDoubleClick

class OnBoardingActivity : InjectedActivityBase<SliderLayoutBinding>(R.layout.onboarding_activity, 3) {

    /**
     * Created on first use and reused, so the page count checked in goToNextPage matches what the
     * pager displays.
     */
    internal val pagerAdapter by lazy {
        OnboardingPagerAdapter(this, onboardingPages())
    }

    var countDownTimer: CountDownTimer? = null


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
                firstIndicator.setIndicatorActive(3)
            }
            secondIndicator.layoutParams = layoutParams
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(OnboardingPageListener(this@OnBoardingActivity, this, 2))
        }

        binding.primaryLabel.setPreventDoubleClick(OnBoardingClick(this, 0))
        binding.btnNext.setPreventDoubleClick(OnBoardingClick(this, 1))
        binding.secondaryLabel.setPreventDoubleClick(OnBoardingClick(this, 2))
    }

    fun goToNextPage() {
        if (currentPosition == pagerAdapter.fragments.size - 1) {
            // A missing storage permission always routes to the permission screen, whatever the
            // purchase state or flags.
            val targetActivity = if (!PermissionUtils.hasStoragePermission(this)) PermissionActivity::class.java else if (PurchaseManager.getInstance().purchasesChanged || !AdFeatureFlags.showAfterOnboarding.isEnabled()) {
                MainActivity::class.java
            } else {
                SubscriptionActivity::class.java
            }
            launch(this, targetActivity, null)
            // Finishing removes onboarding from the back stack, so Back on the next screen does
            // not return here.
            finish()
        } else {
            binding.viewPager.currentItem = currentPosition + 1
        }
    }

    private val currentPosition: Int
        get() = binding.viewPager.currentItem

    companion object {
        /** The first onboarding page. */
        const val START_INDEX = 0
    }
}
