/*
 * Progress is the elapsed time as a whole percent: a 10000 ms timer with 7500 ms left gives 25.
 */
package app.scanning

import timer.ScanTimer

/** Moves the scan screen's progress bar with its countdown. */
class ScanningTimerListener(private val fragment: ScanningBaseFragment) {
    fun onTick(timer: ScanTimer) {
        val elapsed = timer.durationMillis - timer.remainingMillis
        fragment.binding.progress.progress = (elapsed * 100 / timer.durationMillis).toInt()
    }
}
