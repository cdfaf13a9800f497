/*
 * Keeps the watchlist for logged-out users in memory, with the most recently added or topped entry
 * at index 0. Read methods check AccountUtils.isLogin() and return codes from either this local
 * list or PortfolioLogic's list. The add, remove, move-to-top and bulk-set methods change only the
 * local list. addStock also passes the new stock to WatchListRouterUtils for reporting.
 */
package com.evdevan.comm.service.watchlist

import android.os.Build
import android.text.TextUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.AccountUtils
import java.util.concurrent.CopyOnWriteArrayList

object WatchListBaseUtils {
    /**
     * Shared across callers; CopyOnWriteArrayList copies on each write, so an iteration sees a
     * fixed snapshot while other calls change the list.
     */
    var myStockUnLogin: CopyOnWriteArrayList<StockInList> = CopyOnWriteArrayList()

    /**
     * 增加美股期权
     */
    fun addStock(stock: StockInList, isAddUSOptionType: Boolean) {
        if (isAddUSOptionType) {
            // The market type is overwritten before insertion, so the stored entry carries the
            // option type.
            stock.m_type = ReportBase.TTK_MARKET_TYPE_US_OPTION
        }
        myStockUnLogin.add(0,stock)
        //数据上报需要
        WatchListRouterUtils.addUnLoginStockList(stock)
    }

    /**
     * 获取自选代码列表，未登录时取本地未登录自选
     */
    fun getMyStockListByStockType(isOption: Boolean):List<String>{
        return if(!AccountUtils.isLogin()){
            // Order matches the local list, newest first.
            myStockUnLogin.map { it.m_code }
        }else{
            PortfolioLogic.getInstance(BaseApplication.baseContext).myStock
        }
        }

    fun getMyStockListWithOutOption(): List<String> {
        return if(!AccountUtils.isLogin()){
             // An entry is kept only if it is not flagged as a US option, has no expiration text
             // and is not classed as an option by ReportBase.
             myStockUnLogin.filter {
                 !it.isUSOption&& TextUtils.isEmpty(it.option_expiration) && !ReportBase.isUSOption(it.m_code,it.m_type)
             }.map { it.m_code }
        }else{
            PortfolioLogic.getInstance(BaseApplication.baseContext).myStock
        }
    }

    /**
     * 期权加入自选 代码去掉 "_" 及之后的部分
     */
    fun getOptionRightAddCodes(stockList: ArrayList<StockInList>, isUSOption: Boolean): ArrayList<StockInList> {
        if (isUSOption) {
            for (index in 0 until stockList.size) {
                if ((stockList[index].m_code).contains("_")) {
                    // Changes the given list in place and returns that same list; for example,
                    // "ABC_7" becomes "ABC".
                    stockList[index].m_code = (stockList[index].m_code).split("_")[0]
                }
            }
        }
        return stockList
    }

    fun getUnLoginStockList(): ArrayList<StockInList> {
        // Returns a copy, so callers can change it without touching the shared list.
        return ArrayList(myStockUnLogin)
    }

    /**
     * 是否包含此股票
     * @param m_itemcode
     * @return
     */
    fun isInMyStockList(m_itemcode: String?): Boolean {
        return if (m_itemcode.isNullOrEmpty()) {
            false
        }else  PortfolioLogic.getInstance(BaseApplication.baseContext).myStock.contains(
            m_itemcode)
    }
    /**
     * 判断是否是美股期权
     */
    fun isUSOption(stockInList: StockInList): Boolean {
        return ReportBase.isUSOption(stockInList.m_code, stockInList.m_type)
    }

    /**
     * 删除自选
     */
    fun removeMyStock(deleteList: ArrayList<String>, isUSOptionType: Boolean) {
        // Each code removes every local entry with that code, duplicates included.
        deleteList.forEach { itemCode ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myStockUnLogin.removeIf { stockList ->
                    stockList.m_code==itemCode
                }
            } else {
                myStockUnLogin.removeAll(myStockUnLogin.filter { it.m_code == itemCode })
            }
        }
    }

    /**
     * 批量设置自选list 未登录
     */
    fun setMyStock(stockList: List<StockInList>) {
        myStockUnLogin.clear()
        myStockUnLogin.addAll(stockList)
    }
    /**
     * Removes every entry with the same code before inserting at the head, so the stock appears
     * once, at the top.
     */
    fun setTopAndMoveToTop(stockIn:StockInList){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myStockUnLogin.removeIf {
                 it.m_code==stockIn.m_code
            }
        } else {
            myStockUnLogin.removeAll(myStockUnLogin.filter { it.m_code == stockIn.m_code })
        }
        myStockUnLogin.add(0,stockIn)
    }
}
