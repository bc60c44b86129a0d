/*
 * Page-scroll listener whose only constructor sets kind 0 and keeps a LinearLayoutManager in host.
 * On every onPageScrolled, kind 0 passes pager, not host, to a helper call and ignores the
 * position and offsets.
 */
package app.onboarding.pager

import androidx.datastore.preferences.protobuf.k_2
import androidx.recyclerview.widget.LinearLayoutManager

// OnboardingPageListener kind 0: ViewPager2's own page-change callback (its LinearLayoutManager), merged into this
// class by R8.
class OnboardingPageListener {
    constructor(layoutManager: LinearLayoutManager) {
        // This constructor always yields kind 0 with the layout manager as host and leaves pager
        // null.
        kind = 0
        host = layoutManager
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> k_2.s(pager)
        }
    }
}
