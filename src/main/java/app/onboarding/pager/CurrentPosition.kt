/*
 * Two extension functions that answer the same way for the old and new onboarding screens, by
 * reading their pager's current item.
 */
package app.onboarding.pager

import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity

/** The page the onboarding pager shows. */
fun OldOnboardingActivity.getCurrentPosition() = binding.pager.currentItem

fun OnBoardingActivity.getCurrentPosition() = binding.viewPager.currentItem
