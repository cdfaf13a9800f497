package com.ixnelia.watchlist.ui.view

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragment2Binding
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment2

/**
 * The views of the stock watchlist page's ViewPager2 form around the group pages: the
 * group-settings button (opens the group settings page) and the page's skin (the titles' row
 * takes its own from the binding).
 */
class WatchListMainFragmentViewHolder2(
    private val fragment: WatchListStockMainFragment2,
    private val binding: WatchlistStockMainFragment2Binding
) {

    init {
        binding.rlSetmarketList.setOnClickListener { fragment.startGroupSettingsActivity() }
    }

    fun changSkin() {
        val night = BaseConfig.IS_NIGHT_SKIN
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rlRoot, night)
    }
}
