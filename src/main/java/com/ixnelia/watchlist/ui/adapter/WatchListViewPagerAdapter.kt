package com.ixnelia.watchlist.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment

/**
 * The group pages of the stock watchlist: one MyStockListFragment per group, titled with the
 * group's name. A page is kept while its group stays (by group code), so updating the groups
 * only makes pages for new groups.
 */
class WatchListViewPagerAdapter(
    private val mainFragment: WatchListStockMainFragment,
    fragmentManager: FragmentManager,
    private var groups: List<WatchlistGroupItemModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = LinkedHashMap<String, MyStockListFragment>()

    /** The pages made so far, in group order. */
    val fragmentList: List<MyStockListFragment>
        get() = groups.mapNotNull { pages[it.groupCode] }

    fun updateGroups(groupList: List<WatchlistGroupItemModel>) {
        groups = ArrayList(groupList)
        pages.keys.retainAll(groups.map { it.groupCode }.toSet())
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): MyStockListFragment {
        val group = groups[position]
        return pages.getOrPut(group.groupCode) {
            MyStockListFragment.newInstance(group.groupCode, group.groupName).also {
                it.setOnRefreshMainListener(mainFragment)
            }
        }
    }

    override fun getCount(): Int = groups.size

    override fun getPageTitle(position: Int): CharSequence = groups[position].groupName

    override fun getItemPosition(`object`: Any): Int {
        val index = groups.indexOfFirst { pages[it.groupCode] === `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }
}
