/*
 * Binds the footer shown under a watchlist group and wires its search and edit buttons to
 * navigation for the group type it is given. The constructor stores the root view, calls
 * changeSkin and sets the listeners. The handlers are static companion functions that receive the
 * group type, context and stock list as arguments.
 */
package com.ixnelia.watchlist.comm

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.util.setVisible
import com.ixnelia.module_watchlist.databinding.MystockHkRulesFooterViewBinding
import com.ixnelia.watchlist.crypto.CryptoEditWatchListActivity
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import unnamed.DrawableUtils
import unnamed.MarketType

class MyStockListFooterItemViewHolder {

    private var itemView: View

    /**
     * Delegates with an empty stock list, so the generic edit screen receives an empty list.
     */
    constructor(binding: MystockHkRulesFooterViewBinding, mGroupType: String) : this(binding, mGroupType, arrayListOf())

    constructor(binding: MystockHkRulesFooterViewBinding, mGroupType: String, myStockList: ArrayList<StockInList>) {
        itemView = binding.root
        val context = binding.root.context
        changeSkin()

        binding.searchButton.setOnClickListener {
            onSearchClick(mGroupType, context, it)
        }
        // Hidden when DrawableUtils.isPositionOrUsOption reports true for this group type; the
        // click listener is set either way.
        binding.searchButton.setVisible(!DrawableUtils.isPositionOrUsOption(mGroupType))

        binding.editButton.setOnClickListener {
            onEditGroupClick(mGroupType, context, myStockList, it)
        }
    }

    fun changeSkin() {

    }

    companion object {
        @JvmStatic
        private fun onSearchClick(mGroupIndex: String, context: Context, it: View) {
            WatchListViewUtils.goToSearchActivity(mGroupIndex, context)
        }

        /**
         * 点击编辑按钮跳转到编辑状态
         */
        @JvmStatic
        private fun onEditGroupClick(mGroupIndex: String, context: Context, myStockList: ArrayList<StockInList>, it: View) {
            // Crypto groups open their own edit activity, which takes only the group code and not
            // the stock list.
            if (TextUtils.equals(mGroupIndex, MarketType.Crypto.code)) {
                CryptoEditWatchListActivity.intentMe(context, mGroupIndex)
            } else {
                WatchListViewUtils.gotoEditActivity(context, mGroupIndex, myStockList)
            }
        }
    }

}
