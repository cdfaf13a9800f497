/*
 * Declares the contract for a presenter that builds per-market tab fragments with their titles and
 * maps between tab positions and market type strings, holding the broker key and the current
 * mktType.
 */
package com.fennoto.module.tradeassets.mvp

import com.fennoto.module.tradebase.fragment.TradeBaseFragment
import unnamed.ResponseHandler

abstract class BaseMultiMarketVpPresenter(
        val curBrokerKey: String,
        var mktType: String
) : ResponseHandler() {
    abstract fun initFragments(): Pair<ArrayList<TradeBaseFragment>, ArrayList<String>>

    abstract fun onPageSelected(position: Int, fragments: ArrayList<TradeBaseFragment>): Pair<String, TradeBaseFragment?>
    abstract fun setCurrentItem(mktType: String, currentItem: Int, fragments: ArrayList<TradeBaseFragment>, block: (Int) -> Unit): TradeBaseFragment?
}
