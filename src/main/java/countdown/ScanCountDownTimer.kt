/*
 * Both callbacks update the shared ScanTimer before notifying, so the listener reads current
 * values.
 */
package countdown

import android.os.CountDownTimer
import timer.ScanTimer

/** Counts the scan timer down, keeping its remaining time and telling its listener. */
class ScanCountDownTimer(private val timer: ScanTimer, millis: Long, interval: Long) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {
        timer.remainingMillis = millisUntilFinished
        timer.listener?.onTick(timer)
    }

    override fun onFinish() {
        // Zero and stopped are set here because the last tick can report a remainder above zero.
        timer.remainingMillis = 0
        timer.stopped = true
        timer.listener?.onTick(timer)
    }
}
