package app.onboarding

import androidx.fragment.app.Fragment
import app.language.InjectedActivityBase
import app.pager.FragmentPageAdapter

/**
 * Serves the given fragment instances by position. Item count equals the list size, so an index
 * past the end throws.
 */
class OnboardingPagerAdapter(
    fragment: InjectedActivityBase,
    listFragment: ArrayList<Fragment>
) : FragmentPageAdapter(fragment.v.a(), fragment.f_4) {
    @JvmField
    val fragments: List<Fragment> = listFragment

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
