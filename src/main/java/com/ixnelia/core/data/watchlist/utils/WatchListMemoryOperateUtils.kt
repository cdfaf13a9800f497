/*
 * Copies watch-list results from the server, the local database, crypto lists and group resets
 * into the shared PortfolioLogic lists of codes, top-pinned codes, position codes and option
 * blocks. Replies covering all groups fill the portfolio's own top, position and option lists.
 * Replies for a single group fill this object's maps keyed by group code, but their codes still go
 * into the portfolio's myStock. Each add checks contains first, so a code appears at most once per
 * list. getCacheMyStockListByGroup later reads the top and position maps back.
 */
package com.ixnelia.core.data.watchlist.utils

import android.text.TextUtils
import com.evdevan.comm.service.account.StockBlock
import com.evdevan.comm.service.account.StockInBlock
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockResetGroupRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import java.util.Vector
import java.util.concurrent.CopyOnWriteArrayList

object WatchListMemoryOperateUtils {

    /**
     * Holds top codes per group code; doAfterCustomGroupResult replaces a group's entry with a
     * fresh list on each reply.
     */
    private val myStockListTopGroupsMap = mutableMapOf<String, CopyOnWriteArrayList<String?>>()
    private val myStockListPositionGroupsMap = mutableMapOf<String, CopyOnWriteArrayList<String?>>()
    private val myStockListOptionListGroupsMap = mutableMapOf<String, CopyOnWriteArrayList<StockBlock>>()

    /**
     * Walks the reply's stock list once. Every code goes into myStock, and into the top or
     * position list when flagged and that list is non-null. Option codes not found in any existing
     * block get a new single-item StockBlock carrying the code and its expiry.
     */
    private fun addToMemoryMyStockList(
            res: WatchListStockListResponse,
            myStock: CopyOnWriteArrayList<String?>,
            myStockStickTop: CopyOnWriteArrayList<String?>?,
            myStockPosition: CopyOnWriteArrayList<String?>?,
            myOptionListList: CopyOnWriteArrayList<StockBlock>?
    ) {
        // New option blocks collect here and are appended only after the loop. The lookup below
        // cannot see them, so an option code repeated within one reply gets a block for each copy.
        val vector: Vector<StockBlock> = Vector()

        for (stock in res.data.stock_list) {
            val sb = StockBlock()
            val stockInListVector: Vector<StockInBlock> = Vector()
            val optionStockCode = stock.stock_code

            if (!myStock.contains(optionStockCode))
                myStock.add(optionStockCode)

            if (stock.isTop() && myStockStickTop != null) {
                if (!myStockStickTop.contains(optionStockCode))
                    myStockStickTop.add(optionStockCode)
            }

            if (stock.isPosition() && myStockPosition != null) {
                if (!myStockPosition.contains(optionStockCode))
                    myStockPosition.add(optionStockCode)
            }

            var stockObj: StockInBlock? = null
            if (stock.isOption()) {
                // 判断当前代码是否在myOptionListList，不在就添加
                if (myOptionListList != null) {
                    // Flattens the items of every block so that a code in any block counts as
                    // present.
                    var allStockInlist = arrayListOf<StockInBlock>()
                    myOptionListList.forEach {
                        allStockInlist.addAll(it.m_items)
                    }
                    stockObj = allStockInlist.find { it.m_itemcode == optionStockCode }
                }

                // If myOptionListList is null, stockObj stays null and a block is still built. The
                // final addAll on the null list then does nothing.
                if (stockObj == null) {
                    val sl: StockInBlock = StockInBlock()
                    sl.m_itemcode = optionStockCode
                    sl.expirationtime = stock.option_expiration
                    stockInListVector.add(sl)


                    sb.m_items = stockInListVector
                    vector.add(sb)
                }
            }
        }
        myOptionListList?.addAll(vector)
    }

    /**
     * Clears the four portfolio lists and the logged-out list. The per-group maps in this object
     * are left untouched.
     */
    fun cleanMyStockList(portfolio: PortfolioLogic) {
        portfolio.myStock.clear()
        portfolio.myStockStickTop.clear()
        portfolio.myStockPosition.clear()
        portfolio.myOptionListList.clear()
        WatchListBaseUtils.myStockUnLogin.clear()
    }

    // 重置股票内存
    fun doAfterAllGroupResult(req: WatchListStockGetStockListRequest, res: WatchListStockListResponse) {
        val portfolio = PortfolioLogic.getInstance(null)
        val stockType = req.stock_type
        // 如果按所有类型拉取，则重置自选股内存
        if (stockType == 0) {
            cleanMyStockList(portfolio)
        }

        addToMemoryMyStockList(res, portfolio.myStock, portfolio.myStockStickTop, portfolio.myStockPosition, portfolio.myOptionListList)
    }


    /**
     * An empty group_code skips everything, including myStock. Otherwise the group's three lists
     * are replaced before filling, so they reflect only the latest reply, while myStock only
     * grows.
     */
    fun doAfterCustomGroupResult(req: WatchListStockGetStockListRequest, res: WatchListStockListResponse) {
        val portfolio = PortfolioLogic.getInstance(null)
        val group_code = req.group_code
        if (group_code.isNotEmpty()) {
            myStockListPositionGroupsMap[group_code] = java.util.concurrent.CopyOnWriteArrayList<String?>()
            myStockListOptionListGroupsMap[group_code] = java.util.concurrent.CopyOnWriteArrayList<StockBlock>()
            myStockListTopGroupsMap[group_code] = java.util.concurrent.CopyOnWriteArrayList<String?>()

            addToMemoryMyStockList(res, portfolio.myStock, myStockListTopGroupsMap[group_code], myStockListPositionGroupsMap[group_code], myStockListOptionListGroupsMap[group_code])
        }
    }

    /**
     * Failed responses change nothing, and empty crypto codes are skipped.
     */
    fun doCryptoAfterResult(response: WatchListCryptoListResponse) {
        if (response.isSuccessful) {
            val portfolio = PortfolioLogic.getInstance()
            for (crypto in response.data.virtualCurrency_list) {
                if (!portfolio.myStock.contains(crypto.code) && !TextUtils.isEmpty(crypto.code))
                    portfolio.myStock.add(crypto.code)
            }
        }
    }

    /**
     * Rebuilds memory from database rows using the same steps as the server path. Null rows are
     * skipped, and option blocks here also carry the row's name.
     */
    fun doDBAfterResult(dbMyStockList: ArrayList<StockInList>) {
        val portfolio = PortfolioLogic.getInstance()
        val stockBlock: Vector<StockBlock> = Vector()
        for (ein in dbMyStockList) {
            if (ein != null) {
                val sb = StockBlock()
                val stockInListVector: Vector<StockInBlock> = Vector()

                if (!portfolio.myStock.contains(ein.m_code)
                        && !TextUtils.isEmpty(ein.m_code)) {
                    portfolio.myStock.add(ein.m_code)
                }

                val stickTop = ein.isStickTop
                val position = ein.isPosition
                if (stickTop) {
                    if (!portfolio.myStockStickTop.contains(ein.m_code)) {
                        portfolio.myStockStickTop.add(ein.m_code)
                    }
                }
                if (position) {
                    if (!portfolio.myStockPosition.contains(ein.m_code)) {
                        portfolio.myStockPosition.add(ein.m_code)
                    }
                }
                // A row counts as an option if it is flagged as one, has any expiry text, or
                // ReportBase classifies its code and type as a US option.
                val isOption = ein.isUSOption || !TextUtils.isEmpty(ein.option_expiration) || ReportBase.isUSOption(ein.m_code, ein.m_type)
                var stockObj: StockInBlock? = null
                if (isOption) {
                    // 判断当前代码是否在myOptionListList，不在就添加
                    if (portfolio.myOptionListList != null) {
                        var allStockInlist = arrayListOf<StockInBlock>()
                        portfolio.myOptionListList.forEach {
                            allStockInlist.addAll(it.m_items)
                        }
                        stockObj = allStockInlist.find { it.m_itemcode == ein.m_code }
                    }

                    if (stockObj == null) {
                        val sl: StockInBlock = StockInBlock()
                        sl.m_itemcode = ein.m_code
                        sl.expirationtime = ein.option_expiration
                        stockInListVector.add(sl)


                        sb.m_items = stockInListVector
                        sb.m_name = ein.m_name
                        stockBlock.add(sb)
                    }
                }
            }
        }
        portfolio.myOptionListList?.addAll(stockBlock)
    }

    /**
     * After a successful reset, the request's code is added to myStock if it is absent. A failed
     * reset leaves memory unchanged.
     */
    fun doResetStockAfterResult(res: WatchListStockBaseApiResultResponse, req: WatchListStockResetGroupRequest) {
        if (res.isSuccessful) {
            val portfolio = PortfolioLogic.getInstance()
            if (!portfolio.myStock.contains(req.stock_code)) {
                portfolio.myStock.add(req.stock_code)
            }
        }
    }

    // 根据类型获取自选股内存列表
    fun getCacheMyStockListByGroup(type: String, groupCode: String): CopyOnWriteArrayList<String?>? {
        if(type == "top") return myStockListTopGroupsMap[groupCode]
        if(type == "position") return myStockListPositionGroupsMap[groupCode]

        return null
    }

    /**
     * A null list changes nothing. WatchListBaseUtils.setMyStock is called only for a non-empty
     * list, so an empty list leaves its stored data as it was.
     */
    fun saveUnLoginUserCacheList(lists: List<StockInList>?) {
        val portfolio = PortfolioLogic.getInstance()
        lists?.forEach {
            if (!portfolio.myStock.contains(it.m_code)
                    && !TextUtils.isEmpty(it.m_code)) {
                portfolio.myStock.add(it.m_code)
            }
        }
        if (lists != null && !lists.isEmpty()) {
            WatchListBaseUtils.setMyStock(lists)
        }
    }
}
