/*
 * The subtitle shows every value. Each typed value that arrives while animating is true asks for
 * the interstitial, so (12, VIDEO) shows 12 and then continues.
 */
package app.scanning

import media.model.MediaType

/**
 * Handles each value of a scan screen's count: shows the running count, and once the count is done
 * (its type set) on a running scan, goes on through the screen's interstitial.
 */
class ScanCollectBlock(private val fragment: ScanningBaseFragment) : suspend (Pair<Int, MediaType>) -> Unit {
    override suspend fun invoke(state: Pair<Int, MediaType>) {
        fragment.binding.subtitle.text = state.first.toString()
        if (state.second != MediaType.NONE_TYPE && fragment.animating) fragment.showInterstitialAd()
    }
}
