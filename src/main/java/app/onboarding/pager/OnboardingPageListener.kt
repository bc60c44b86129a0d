/*
 * Reacts to ViewPager2 page changes in an onboarding pager by updating the host activity's
 * indicator, ad slots and main button. On each selected page it moves the indicator and picks
 * which of the native ad container, full-screen indicator and tab layout to show, based on remote
 * config and ad flags. It disables the button on the last page and re-enables it after a delay on
 * the others. The host and pager are stored untyped and cast on every callback according to kind.
 * Button updates run in coroutines on the activity's lifecycleScope, and the activity's
 * countDownTimer field is cancelled and replaced from here.
 */
package app.onboarding.pager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import adconfig.AdFeatureFlags
import app.binding.IndicatorPagerBindingBase
import app.binding.SliderLayoutBinding
import app.remoteconfig.RemoteConfig
import app.onboarding.NextButtonUpdater
import app.onboarding.OnboardingTimer
import app.ui.base.BaseActivity
import util.ViewUtils
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only onPageSelected does any work; the other two callbacks are empty or return at once.
 */
class OnboardingPageListener : ViewPager2.OnPageChangeCallback {
    /**
     * Fixed at construction and checked on every selection. Value 0 reaches an empty branch, so
     * nothing happens on selection for that kind.
     */
    private val kind: Int
    /**
     * Used only to reach resources for the button's text colours, cast back to ViewPager2 at each
     * use.
     */
    private var pager: Any? = null
    /**
     * Held as Any? and cast to OldOnboardingActivity or OnBoardingActivity by kind. If the
     * activity passed in does not match the kind, that cast throws ClassCastException on the first
     * page selection.
     */
    private val host: Any?


    // kind 1 drives OldOnboardingActivity, any other value OnBoardingActivity
    constructor(activity: BaseActivity<*>, pager: ViewPager2, kind: Int) {
        this.kind = kind
        host = activity
        this.pager = pager
    }

    /**
     * Scroll state is ignored; all updates wait for a page to be selected.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No kind reacts to scrolling.
        when (kind) {
            else -> return
        }
    }

    /**
     * Applies the page's layout and button state synchronously, then queues delayed button changes
     * as coroutines; every call cancels the activity's timer before anything else touches it.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
                // From here on every view is reached through activity.binding cast to
                // IndicatorPagerBindingBase.
                val activity = host as OldOnboardingActivity
                (activity.binding as IndicatorPagerBindingBase).secondIndicator.setIndicatorActive(activity.getCurrentPosition())

                // Conditions are tried in order, so a removed-ads setting wins over any page rule.
                // That branch only hides the native ad and leaves fullScrIndicator and
                // ctlTabLayout as the previous page set them.
                when {
                    RemoteConfig.getInstance().isAdsRemoved() -> {
                        ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                    }
                    // Pages 0 and 1 share a layout: no full-screen indicator, the tab layout
                    // shown, and the native ad governed by its own per-page flag.
                    position == 0 -> {
                        ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                        ViewUtils.visible((activity.binding as IndicatorPagerBindingBase).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage1Enabled()) {
                            ViewUtils.show((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        }
                    }
                    position == 1 -> {
                        ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                        ViewUtils.visible((activity.binding as IndicatorPagerBindingBase).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage2Enabled()) {
                            ViewUtils.show((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        }
                    }
                    // Page 2 alone can turn into a full-screen page. When it does, both the native
                    // ad and the tab layout are hidden, and the indicator follows its own flag.
                    // Otherwise it behaves like pages 3 and up.
                    position == 2 -> {
                        if (AdFeatureFlags.AdSettings.fullScreenNative.isFullScreenEnabled()) {
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                            if (AdFeatureFlags.AdSettings.fullScreenNative.isIndicatorEnabled()) {
                                ViewUtils.visible((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                            } else {
                                ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                            }
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).ctlTabLayout)
                        } else {
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                            ViewUtils.visible((activity.binding as IndicatorPagerBindingBase).ctlTabLayout)
                            if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage3Enabled()) {
                                ViewUtils.show((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                            } else {
                                ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                            }
                        }
                    }
                    else -> {
                        // Every page from 3 onward reuses the page-3 flag; for example page 5
                        // shows the ad exactly when isNativePage3Enabled() is true.
                        ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).fullScrIndicator)
                        ViewUtils.visible((activity.binding as IndicatorPagerBindingBase).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage3Enabled()) {
                            ViewUtils.show((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as IndicatorPagerBindingBase).flNativeAd)
                        }
                    }
                }

                // The last page disables and greys the button and
                // starts a fresh OnboardingTimer. Cancelling first means countDownTimer refers to
                // at most one running timer. Every other page cancels it but leaves the cancelled
                // timer in the field.
                if (position == activity.pagerAdapter.fragments.size - 1) {
                    (activity.binding as IndicatorPagerBindingBase).titleText.isEnabled = false
                    (activity.binding as IndicatorPagerBindingBase).titleText.setTextColor((pager as ViewPager2).resources.getColor(R.color.colorTextSliderInActive, null))
                    activity.countDownTimer?.cancel()
                    // The timer is created and started here and kept in the activity, so the next
                    // selection can cancel it; this kind passes 0, the other kind 1.
                    activity.countDownTimer = OnboardingTimer(activity, 0).start()
                } else {
                    activity.countDownTimer?.cancel()
                }
                // Dispatchers.Main always posts the block rather than running it inline, so it
                // starts after this callback returns, and lifecycleScope drops it if the activity
                // is destroyed. fragments.size is read again when the block runs.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // Pages before the last re-enable the button, after 1 s. The last page
                    // stays disabled as far as
                    // this method goes.
                    if (position < activity.pagerAdapter.fragments.size - 1) {
                        // The button stays disabled during this second. The setEnabled(false) seen
                        // here comes from an earlier last-page visit or from setup outside this
                        // listener.
                        delay(1000)
                        (activity.binding as IndicatorPagerBindingBase).titleText.isEnabled = true
                        (activity.binding as IndicatorPagerBindingBase).titleText.setTextColor(
                            (pager as ViewPager2).resources.getColor(R.color.colorTextSliderActive, null))
                    }
                    // A branch value can be an expression, so the last-page check is computed per
                    // call. With 4 pages: 0 gives btn_next, 3 gives btn_get_started, and 1 and 2
                    // give btn_next.
                    when (position) {
                        0 -> {
                            (activity.binding as IndicatorPagerBindingBase).titleText.setText(R.string.btn_next)
                        }
                        // Branch order matters here: with a single page, the page-0
                        // branch matches first, so position 0 shows btn_next and never
                        // btn_get_started.
                        activity.pagerAdapter.fragments.size - 1 -> {
                            (activity.binding as IndicatorPagerBindingBase).titleText.setText(R.string.btn_get_started)
                        }
                        else -> {
                            (activity.binding as IndicatorPagerBindingBase).titleText.setText(R.string.btn_next)
                        }
                    }
                }
            }
            else -> {
                // This kind uses SliderLayoutBinding, whose button view is primaryLabel instead of
                // titleText.
                val activity = host as OnBoardingActivity
                (activity.binding as SliderLayoutBinding).secondIndicator.setIndicatorActive(activity.getCurrentPosition())
                // A fresh NextButtonUpdater is launched on every selection. It is passed as the
                // coroutine body without a dispatcher, so it runs in lifecycleScope's own context,
                // unlike the Dispatchers.Main blocks below.
                activity.lifecycleScope.launch(block = NextButtonUpdater(position, activity))

                // Same last-page rule as kind 1. With 3 pages, position 2 disables the button and
                // starts OnboardingTimer(activity, 1).
                if (position == activity.pagerAdapter.fragments.size - 1) {
                    (activity.binding as SliderLayoutBinding).primaryLabel.isEnabled = false
                    (activity.binding as SliderLayoutBinding).primaryLabel.setTextColor((pager as ViewPager2).resources.getColor(R.color.colorTextSliderInActive, null))
                    activity.countDownTimer?.cancel()
                    activity.countDownTimer = OnboardingTimer(activity, 1).start()

                } else {
                    // Any page before the last only cancels the timer, so the field may still hold
                    // a cancelled timer.
                    activity.countDownTimer?.cancel()
                }
                // Posted like the kind-1 block, so the ad and indicator changes below, though
                // written later, are applied first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (position < activity.pagerAdapter.fragments.size - 1) {
                        delay(1000)
                        (activity.binding as SliderLayoutBinding).primaryLabel.isEnabled = true
                        (activity.binding as SliderLayoutBinding).primaryLabel.setTextColor((pager as ViewPager2).resources.getColor(R.color.colorTextSliderActive, null))
                    }

                    // The page-0 branch wins over the get-started branch here too. The two "next"
                    // branches wait one more second, so a page before the last
                    // gets its button enabled at 1 s and its text at 2 s. Get-started text is set
                    // with no extra wait.
                    when (position) {
                        0 -> {
                            delay(1000)
                            (activity.binding as SliderLayoutBinding).primaryLabel
                                .setText(R.string.btn_next)
                        }

                        // With 3 pages, position 2 lands here once the button-enable step is
                        // skipped, so get-started text appears as soon as the block runs.
                        activity.pagerAdapter.fragments.size - 1 -> {
                            (activity.binding as SliderLayoutBinding).primaryLabel
                                .setText(R.string.btn_get_started)
                        }

                        else -> {
                            delay(1000)
                            (activity.binding as SliderLayoutBinding).primaryLabel
                                .setText(R.string.btn_next)
                        }
                    }
                }
                when {
                    // As in kind 1, removed ads hide only the native container and leave the other
                    // two views unchanged.
                    RemoteConfig.getInstance().isAdsRemoved() -> {
                        ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                    }
                    position == 0 -> {
                        ViewUtils.gone((activity.binding as SliderLayoutBinding).fullScrIndicator)
                        ViewUtils.visible((activity.binding as SliderLayoutBinding).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage1Enabled()) {
                            ViewUtils.show((activity.binding as SliderLayoutBinding).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                        }
                    }
                    position == 1 -> {
                        ViewUtils.gone((activity.binding as SliderLayoutBinding).fullScrIndicator)
                        ViewUtils.visible((activity.binding as SliderLayoutBinding).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage2Enabled()) {
                            ViewUtils.show((activity.binding as SliderLayoutBinding).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                        }
                    }
                    // Same end state as kind 1's page 2, reached in a different order: the tab
                    // layout is hidden before the indicator flag is checked.
                    position == 2 -> {
                        if (AdFeatureFlags.AdSettings.fullScreenNative.isFullScreenEnabled()) {
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).ctlTabLayout)
                            if (AdFeatureFlags.AdSettings.fullScreenNative.isIndicatorEnabled()) {
                                ViewUtils.visible((activity.binding as SliderLayoutBinding).fullScrIndicator)
                            } else {
                                ViewUtils.gone((activity.binding as SliderLayoutBinding).fullScrIndicator)
                            }
                        } else {
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).fullScrIndicator)
                            ViewUtils.visible((activity.binding as SliderLayoutBinding).ctlTabLayout)
                            if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage3Enabled()) {
                                ViewUtils.show((activity.binding as SliderLayoutBinding).flNativeAd)
                            } else {
                                ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                            }
                        }
                    }
                    else -> {
                        // Pages 3 and above reuse the page-3 native flag and never get the
                        // full-screen layout.
                        ViewUtils.gone((activity.binding as SliderLayoutBinding).fullScrIndicator)
                        ViewUtils.visible((activity.binding as SliderLayoutBinding).ctlTabLayout)
                        if (AdFeatureFlags.AdSettings.onboardingNative.isNativePage3Enabled()) {
                            ViewUtils.show((activity.binding as SliderLayoutBinding).flNativeAd)
                        } else {
                            ViewUtils.gone((activity.binding as SliderLayoutBinding).flNativeAd)
                        }
                    }
                }
            }
        }
    }
}
