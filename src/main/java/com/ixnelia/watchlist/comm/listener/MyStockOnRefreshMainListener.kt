/*
 * Callbacks a watchlist list uses to make its host screen toggle market footers, update an index
 * quote and handle pull-to-refresh; both footer overloads default to forwarding to
 * MyStockRefreshDispatch.
 */
package com.ixnelia.watchlist.comm.listener

import com.evdevan.comm.service.reportService.stockdata.ItemReport
import unnamed.MyStockRefreshDispatch

interface MyStockOnRefreshMainListener {


    //需要刷新主activity港美股两个Footer
    fun hideOrShowHkRulesFooterView(isShowHK: Boolean, isShowUS: Boolean) {
        MyStockRefreshDispatch.dispatchRefresh(this, isShowHK, isShowUS)
    }

    fun hideOrShowHkRulesFooterView(isShowHK: Boolean, isShowUS: Boolean , isShowUSOption: Boolean) {
        MyStockRefreshDispatch.dispatchRefreshExtended(this, isShowHK, isShowUS ,isShowUSOption)
    }

    fun onUserInVisible()

    //需要刷新主activity上证行情
    fun updateIndex(itemReport: ItemReport, stockCode: String)

    fun onPullToRefresh();//下拉刷新
}
