package app.onboarding

import android.os.CountDownTimer
import app.binding.IndicatorPagerBindingBase
import app.binding.SliderLayoutBinding
import app.coroutines.CoroutineLauncher
import app.countdown.CountdownController
import app.language.InjectedActivityBase
import app.scanning.CountdownFinishedTask
import app.utils.ViewUtils
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity

/**
 * One timer for three target types. The mode picks the cast used in onTick and onFinish, so a mode
 * that doesn't match the target throws ClassCastException.
 */
class OnboardingTimer : CountDownTimer {
    // 0: OldOnboardingActivity, 1: OnBoardingActivity, anything else: CountdownController
    private val mode: Int
    private val target: Any

    constructor(target: CountdownController, timeMillis: Long, interval: Long) : super(
        timeMillis,
        interval
    ) {
        // Fixed at 2, so this constructor always takes the CountdownController branch.
        this.mode = 2
        this.target = target
    }

    /**
     * Mode must be 0 or 1 and match the activity's concrete type. It runs a fixed 1.5 s with 100
     * ms ticks, about 15 ticks.
     */
    constructor(target: InjectedActivityBase, mode: Int) : super(1500L, 100L) {
        this.mode = mode
        this.target = target
    }

    /**
     * Activity modes ignore ticks; only the controller mirrors remaining time into progress.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (this.mode) {
            0, 1 -> {}
            else -> (this.target as CountdownController).progress = millisUntilFinished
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
                (activity.binding!! as SliderLayoutBinding).tvNext.isEnabled = true

                (activity.binding!! as SliderLayoutBinding).tvNext.setTextColor(ViewUtils.getColor(2131099737))
            }
            else -> {
                val controller = this.target as CountdownController
                // The finished task is launched only when a selection callback is set; the reset
                // below runs either way.
                controller.selectionCallback?.let { action ->
                    val fragment = action.fragment
                    CoroutineLauncher.launch(
                        com.bumptech.glide.c_2.q(fragment),
                        null,
                        0,
                        CountdownFinishedTask(fragment, null),
                        3
                    )
                }
                // Reset order: cancel the stored timer, restore initialProgress, then mark
                // completed.
                controller.countdownTimer?.cancel()
                controller.progress = controller.initialProgress
                controller.isCompleted = true
            }
        }
    }
}
