/*
 * Builds the slide list in display order. The feature flag is read on each call, so the list holds
 * 3 or 4 pages depending on remote config at that moment.
 */
package app.onboarding

import adconfig.AdFeatureFlags
import ads.NativeAdFragment
import androidx.fragment.app.Fragment

/**
 * The onboarding slides: pages 1 to 3, with the full-screen native ad page as the third page when
 * remote config turns it on (the indicators then count four).
 */
fun onboardingPages(): ArrayList<Fragment> {
    val pages = arrayListOf<Fragment>(AdFragment().apply { _adPosition = 1 }, AdFragment().apply { _adPosition = 2 })
    if (AdFeatureFlags.fullScreenOnboardingAd.isActive()) pages.add(NativeAdFragment())
    pages.add(AdFragment().apply { _adPosition = 3 })
    return pages
}
