/*
 * Builds the market tabs of an account-assets pager and translates between tab positions and
 * market type strings in both directions. initFragments fixes the tab order: Hong Kong always
 * first, then US if marketUsa is supported, then A-share if marketHgt is supported. onPageSelected
 * and setCurrentItem rely on that same order, checking only marketUsa support to place A-share at
 * index 1 or 2. onPageSelected also writes the chosen market into the shared mktType property.
 */
package com.fennoto.module.tradeassets.mvp

import android.os.Bundle
import android.text.TextUtils
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradebase.fragment.TradeBaseFragment
import unnamed.BrokerTradeConfig
import unnamed.ResourceUtils
import unnamed.RouterUtils
import unnamed.TradeTypeUtils

class CommMultiMarketVpPresenter(
        curBrokerKey: String,
        mktType: String
) : BaseMultiMarketVpPresenter(curBrokerKey, mktType) {

    override fun initFragments(): Pair<ArrayList<TradeBaseFragment>, ArrayList<String>> {
        val fragments = ArrayList<TradeBaseFragment>()
        val titles = ArrayList<String>()

        titles.add(ResourceUtils.getString2(R.string.btrade_ganggu))  //默认港股第一个
        var bundle = Bundle()
        // Each tab fragment gets a fresh Bundle with the broker key and its own market, passed
        // under the key data.
        bundle.putString("org", curBrokerKey)
        bundle.putString("mktType", "mkt_hk")
        val fragmentHk = RouterUtils.getFragmentWithBundle("/tradeAssets/AccountAssetsFragment", "data", bundle)
        // The as cast throws if the route yields null or a fragment of another type.
        fragments.add(fragmentHk as TradeBaseFragment)
        if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)){
            titles.add(ResourceUtils.getString2(R.string.btrade_meigu))  //美股
            bundle = Bundle()
            bundle.putString("org", curBrokerKey)
            bundle.putString("mktType", "mkt_usa")
            val fragment = RouterUtils.getFragmentWithBundle("/tradeAssets/AccountAssetsFragment", "data", bundle)
            fragments.add(fragment as TradeBaseFragment)
        }
        if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketHgt)){
            titles.add(ResourceUtils.getString2(R.string.btrade_agu))  //A股
            bundle = Bundle()
            bundle.putString("org", curBrokerKey)
            bundle.putString("mktType", "mkt_zht")
            val fragment = RouterUtils.getFragmentWithBundle("/tradeAssets/AccountAssetsFragment", "data", bundle)
            fragments.add(fragment as TradeBaseFragment)
        }

        return Pair(fragments, titles)
    }

    override fun onPageSelected(position: Int, fragments: ArrayList<TradeBaseFragment>): Pair<String, TradeBaseFragment?> {
        // Example: with marketUsa unsupported and marketHgt supported, the tabs are [HK, A-share],
        // so position 1 yields mkt_zht; positions beyond 2 fall back to mkt_hk.
        mktType = when (position) {
            0 -> "mkt_hk"   //港股
            1 -> {  //有美股，美股是第一个，没有美股，A股是第一个
                if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)){
                    "mkt_usa"
                }else{
                    "mkt_zht"
                }
            }
            2 -> "mkt_zht"  //A股
            else -> "mkt_hk"
        }

        // An out-of-range position still sets mktType but returns a null fragment.
        val curFragment = if (fragments.size > position) {
            fragments[position]
        } else null

        return Pair(mktType, curFragment)
    }

    override fun setCurrentItem(mktType: String, currentItem: Int, fragments: ArrayList<TradeBaseFragment>, block: (Int) -> Unit): TradeBaseFragment? {
        if (TextUtils.equals(mktType, "mkt_hk")) {
            // block receives the target tab index; an mkt_usa request without US support, or any
            // other market string, never calls block.
            block.invoke(0)
        } else if (TextUtils.equals(mktType, "mkt_usa")) {
            //有美股，美股是第一个，没有美股，A股是第一个
            if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)){
                block.invoke(1)
            }
        } else if (TextUtils.equals(mktType, "mkt_zht")) {
            //有美股，美股是第一个，没有美股，A股是第一个
            if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)){
                block.invoke(2)
            }else{
                block.invoke(1)
            }
        }

        // The returned fragment is looked up by currentItem, not by the index passed to block, and
        // is null when currentItem is out of range.
        return if (fragments.size > currentItem) {
            fragments[currentItem]
        } else null
    }
}
