/*
 * Runs a countdown on behalf of a CountdownController. Each tick copies the remaining milliseconds
 * into the controller's progress. On finish, a CountdownFinishedTask is launched for the selection
 * callback's fragment if a callback is set, and the controller is then reset. Both callbacks cast
 * target to CountdownController, so the constructor must have stored one before the first tick
 * arrives.
 */
package app.onboarding

import app.coroutines.CoroutineLauncher
import app.countdown.CountdownController
import app.scanning.CountdownFinishedTask

class OnboardingTimer {
    // mode 2: the countdown controller of another screen, merged into this class by R8
    constructor(target: CountdownController, timeMillis: Long, interval: Long) : super(
        timeMillis,
        interval
    ) {
        // Fixed at 2, so this constructor always takes the CountdownController branch.
        this.mode = 2
        this.target = target
    }

    /**
     * For example, 4000 ms left sets progress to 4000; nothing clamps or rounds the value.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (this.mode) {
            else -> (this.target as CountdownController).progress = millisUntilFinished
        }
    }

    override fun onFinish() {
        when (this.mode) {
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
