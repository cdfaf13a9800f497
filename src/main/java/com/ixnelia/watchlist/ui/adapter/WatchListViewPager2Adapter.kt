package com.ixnelia.watchlist.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment

/**
 * The group pages of the stock watchlist's ViewPager2 form: one MyStockListFragment per group of
 * the list it is given.
 */
class WatchListViewPager2Adapter(
    activity: FragmentActivity,
    private val groups: List<WatchlistGroupItemModel>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = groups.size

    override fun createFragment(position: Int): Fragment =
        MyStockListFragment.newInstance(groups[position].groupCode, groups[position].groupName)
}
