/*
 * ViewPager2 adapter that serves fragments from the given list by position. The page count equals
 * the list size, so createFragment is only asked for indices that exist in that list.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import app.language.InjectedActivityBase
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    fragment: InjectedActivityBase<*>,
    listFragment: ArrayList<Fragment>
) : FragmentStateAdapter(fragment) {
    @JvmField
    val fragments: List<Fragment> = listFragment

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
