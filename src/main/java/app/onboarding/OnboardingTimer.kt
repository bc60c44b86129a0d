package app.onboarding

import android.os.CountDownTimer
import app.binding.IndicatorPagerBindingBase
import app.language.InjectedActivityBase
import util.ViewUtils
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity

/**
 * One timer for two target types. The mode picks the cast used in onTick and onFinish, so a mode
 * that doesn't match the target throws ClassCastException.
 */
class OnboardingTimer : CountDownTimer {
    // 0: OldOnboardingActivity, 1: OnBoardingActivity
    private val mode: Int
    private val target: Any


    /**
     * Mode must be 0 or 1 and match the activity's concrete type. It runs a fixed 1.5 s with 100
     * ms ticks, about 15 ticks.
     */
    constructor(target: InjectedActivityBase<*>, mode: Int) : super(1500L, 100L) {
        this.mode = mode
        this.target = target
    }

    /**
     * Both modes ignore ticks.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (this.mode) {
            0, 1 -> {}
        }
    }

    override fun onFinish() {
        when (this.mode) {
            0 -> {
                val activity = this.target as OldOnboardingActivity
                activity.countDownTimer?.cancel()
                (activity.binding!! as IndicatorPagerBindingBase).titleText.isEnabled = true

                (activity.binding!! as IndicatorPagerBindingBase).titleText.setTextColor(ViewUtils.getColor(2131099737))
            }
            1 -> {
                val activity = this.target as OnBoardingActivity
                activity.countDownTimer?.cancel()
                activity.binding.primaryLabel.isEnabled = true

                activity.binding.primaryLabel.setTextColor(ViewUtils.getColor(2131099737))
            }
        }
    }
}
