/*
 * Mutable state only: remainingMillis starts at the full duration, and the defaults give a 10 s
 * countdown ticking every 100 ms, which is 100 ticks.
 */
package timer

import android.os.CountDownTimer
import app.scanning.ScanningTimerListener

/**
 * The scan screen's countdown: how long it runs, how much is left, and whether it is stopped.
 * ScanningBaseFragment starts it (from remainingMillis) and stops and rewinds it.
 */
class ScanTimer(
    val durationMillis: Long = 10_000L,
    val intervalMillis: Long = 100L,
) {
    var countDownTimer: CountDownTimer? = null
    var remainingMillis: Long = durationMillis
    var stopped = true
    var listener: ScanningTimerListener? = null
}
