/*
 * Feeds ViewPager2 from two parallel lists filled by populateFragment, so each position maps to
 * one fragment and its page title. populateFragment calls no notify method, so pages should be
 * added before the adapter is attached.
 */
package ir.talrolor.ostaadapp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentViewPagerAdapter(fragmentManager: FragmentManager,lifeCycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager,lifeCycle) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    override fun getItemCount() = fragmentList.size
    override fun createFragment(position: Int) =fragmentList[position]
    fun populateFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
    fun getPageTitle(position: Int) : String{
        return titleList[position]
    }
}
