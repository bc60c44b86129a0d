/*
 * Returns the given fragment instances rather than creating new ones; position indexes the list,
 * so page count and order come from it.
 */
package app.recovered

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The recovered screen's pages, in tab order (photos, videos, other files). */
class RecoveredPagerAdapter(fragment: Fragment, val pages: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
