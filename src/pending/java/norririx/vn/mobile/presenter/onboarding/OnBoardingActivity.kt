package norririx.vn.mobile.presenter.onboarding

import android.os.CountDownTimer
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.sub.SubscriptionActivity
import app.language.InjectedActivityBase
import app.purchase.PurchaseManager
import config.AdFeatureFlags
import config.SubscriptionConfig
import app.binding.SliderLayoutBinding
import navigation.launch
import app.onboarding.OnBoardingClick
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.pager.OnboardingPageListener
import utils.dimension
import utils.setPreventDoubleClick

class OnBoardingActivity : InjectedActivityBase(R.layout.activity_slider_layout, 3) {

    private val pagerAdapter by lazy {
        OnboardingPagerAdapter(this)
    }

    var countDownTimer: CountDownTimer? = null

    private val binding get() = _binding!! as SliderLayoutBinding

    override fun initViews() {
        super.initViews()

        binding.apply {
            val layoutParams = rootLayout.layoutParams
            // The full-screen ad raises the indicator count from three to four, so the width and
            // the max count have to change together.
            if (AdFeatureFlags.fullScreenOnboardingAd.isActive()) {
                layoutParams.width = dimension(2131166576).toInt()
                rootLayout.setIndicatorMaxCount(4)
                firstIndicator.setIndicatorActive(2)
            } else {
                layoutParams.width = dimension(2131166465).toInt()
                rootLayout.setIndicatorMaxCount(3)
            }
            // Assigning the params back makes the view apply the new width.
            rootLayout.layoutParams = layoutParams
            // This runs after the branch, so the active indicator always ends up as 3, even when
            // the ad branch set it to 2.
            firstIndicator.setIndicatorActive(3)
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(OnboardingPageListener(this@OnBoardingActivity, this, 2))
        }

        binding.tvNext.setPreventDoubleClick(OnBoardingClick(this, 0))
        binding.btnNext.setPreventDoubleClick(OnBoardingClick(this, 1))
        binding.tvNextFullScr.setPreventDoubleClick(OnBoardingClick(this, 2))
    }

    /**
     * On the last page this goes to MainActivity if purchases changed or the subscription screen
     * is disabled, and to SubscriptionActivity otherwise. On any other page it advances by one.
     */
    fun goToNextPage() {
        if (currentPosition == pagerAdapter.fragments.size - 1) {
            val targetActivity = if (PurchaseManager.getInstance().purchasesChanged || !SubscriptionConfig.showAfterOnboarding.isEnabled()) {
                MainActivity::class.java
            } else {
                SubscriptionActivity::class.java
            }
            launch(this, targetActivity, null)
            // Finishing keeps onboarding off the back stack.
            finish()
        } else {
            binding.viewPager.currentItem = currentPosition + 1
        }
    }

    private val currentPosition: Int
        get() = binding.viewPager.currentItem
}
