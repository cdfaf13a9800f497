package com.ixnelia.watchlist.ui.view

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragmentBinding
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment

/**
 * The views of the stock watchlist page around the group pages: the group-settings button (opens
 * the group settings page) and the page's skin (the group tabs' row takes its own from the binding).
 */
class WatchListMainFragmentViewHolder(
    private val fragment: WatchListStockMainFragment,
    private val binding: WatchlistStockMainFragmentBinding
) {

    init {
        binding.rlSetmarketList.setOnClickListener { fragment.startGroupSettingsActivity() }
    }

    fun changSkin() {
        val night = BaseConfig.IS_NIGHT_SKIN
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rlRoot, night)
    }
}
