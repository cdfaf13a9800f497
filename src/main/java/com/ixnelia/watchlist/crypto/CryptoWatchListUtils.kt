/*
 * Process-wide helpers and state for the crypto watchlist, held in a singleton so every caller
 * shares the same OSL code list, lookup map and crypto list. Scroll helpers walk the adapter's
 * flat list, where group headers sit among stock rows and are skipped. Sort helpers translate
 * between the watchlist's -1/0/1 direction and the header entity's sortDir. Push updates replace a
 * matching row with a modified copy while holding a lock on the list.
 */
package com.ixnelia.watchlist.crypto

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.util.getDip
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.crypto.model.MyStockHeaderItemEntity
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse
import com.solvanix.crypto.core.utils.CryptoKVConfig
import java.util.concurrent.ConcurrentHashMap

object CryptoWatchListUtils {

    val OSL_Code_Pre = "T_OSL_"

    val saveHasSimpleOlCryptoStockInList = ArrayList< CryptoStockInList>()//部分关注行情列表

    /**
     * 用于查询
     */
    val hasSimpleOlCryptoStockInListMap: ConcurrentHashMap<String, CryptoStockInList> = ConcurrentHashMap<String, CryptoStockInList>()

    /**
     * Returns the backing list itself, typed as read-only, so callers see later replacements made
     * by addToOSLCodesList.
     */
    fun getCrypto_OSL_Codes(): List<String> {
        return Crypto_OSL_Codes
    }

    private val Crypto_OSL_Codes: MutableList<String> = ArrayList<String>()
    fun addToOSLCodesList(oslCodes: List<String>) {
        Crypto_OSL_Codes.clear()
        Crypto_OSL_Codes.addAll(oslCodes)
    }

    /**
     * 根据RecycleView可见区域获取当前可见的Item
     * 这里需要考虑分组标题
     */
    fun getCurrentScreenStock(myStockList: ArrayList<CryptoStockInList>, linearLayoutManager: LinearLayoutManager): Pair<ArrayList<CryptoStockInList>?, ArrayList<CryptoStockInList>?> {
        try {
            val currentVisibleStockList = ArrayList<CryptoStockInList>()
            val currentVisibleStockListForTest = ArrayList<CryptoStockInList>()
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            // The layout manager may report a position past the end of this list, so the last
            // index is clamped to size - 1; an empty list gives -1 and returns early below.
            val finalLastVisibleItem = if (lastVisibleItem > myStockList.size - 1) {
                myStockList.size - 1
            } else {
                lastVisibleItem
            }
            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

            if (finalLastVisibleItem < 0) {
                LogUtils.e("getCurrentScreenStock: 当前可见的position < 0")
                return Pair(null, null)
            }

            for (i in firstVisibleItem..finalLastVisibleItem) {
                if(i >= myStockList.size){
                    break
                }
                val stockInList = myStockList[i]
                if (!stockInList.isHeader) {//非Header
                    currentVisibleStockList.add(stockInList)
                }
            }

            // This wider window is used only in the log line: first 3 and last 10 give
            // oneScreenSize 7 and requestSize 3 + 14 = 17, capped to totalSize; the inclusive loop
            // breaks at totalSize, so it cannot index out of range.
            val totalSize = myStockList.size
            val oneScreenSize = finalLastVisibleItem - firstVisibleItem
            var requestSize = firstVisibleItem + oneScreenSize * 2
            if (requestSize > totalSize) {
                requestSize = totalSize
            }
            for (i in firstVisibleItem..requestSize) {
                if(i >= totalSize){
                    break
                }
                val stockInList = myStockList[i]
                if (!stockInList.isHeader) {//非Header
                    currentVisibleStockListForTest.add(stockInList)
                }
            }

            LogUtils.d("firstVisibleItem $firstVisibleItem currentVisibleStockList ${currentVisibleStockList.size}")
            LogUtils.d("totalSize  $totalSize  oneScreenSize $oneScreenSize requestSize $requestSize currentVisibleStockListTimes ${currentVisibleStockListForTest.size}")
            return Pair(currentVisibleStockList, currentVisibleStockList);
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("getCurrentScreenStock" + e.message)
        }
        return Pair(null, null)
    }


    @JvmField
    var myNewStockListCrypto = ArrayList<StockInList>()

    /**
     * Builds the long-press menu entries in display order: Delete and Edit always, then
     * Move-to-top only when isShowUp is true.
     */
    fun getShowCryptoEditPopTitle(isShowUp: Boolean, isStickTop: Boolean): ArrayList<MyStockOperateResultState> {
        val mMyStockOperateResultStateList= ArrayList<MyStockOperateResultState>()
        mMyStockOperateResultStateList.add(MyStockOperateResultState.Delete(true).apply { title = getStr(R.string.base_delete) })
        mMyStockOperateResultStateList.add(MyStockOperateResultState.Edit.apply {title = getStr(R.string.base_editor)})
        if (isShowUp) {
            mMyStockOperateResultStateList.add(MyStockOperateResultState.MoveToTop(true).apply { title = getStr(R.string.base_catch_to_top) })
        }
        return mMyStockOperateResultStateList
    }

    /**
     * 验证是否是同一服务类型分组中的第一个
     */
    fun isFirstPositionInGroupForCrypto(longClickStockInList: CryptoStockInList, groupType: String, myAllStockList: ArrayList<CryptoStockInList>): Boolean {
        var isFirstPositionInGroup = false
        val hkAndUsStockList = ArrayList<CryptoStockInList>()

        //使用stockCode 是否相等来区分同一只股票，并不妥当，所以还的加上MarketType
        myAllStockList.forEach {
            if (it.mCDSServerType == longClickStockInList.mCDSServerType && !it.isHeader) {
                hkAndUsStockList.add(it)
            }
        }
        var indexInGroup = -1
        for ((index, item) in hkAndUsStockList.withIndex()) {
            if (item.stockCode == longClickStockInList.stockCode) {
                indexInGroup = index
                break
            }
        }

        // The check is true for index 0 and also for -1 when the code is not found: with A, B and
        // C in one group, A gives true and B (index 1) gives false.
        isFirstPositionInGroup = indexInGroup < 1
        LogUtils.d("isFirstPositionInGroup:${isFirstPositionInGroup}  indexInGroup $indexInGroup")
        return isFirstPositionInGroup
    }



    /**
     * Builds the five header columns of the scrolling table. Price and change widths are screen
     * width times their weights, and the other three are fixed at 100. Only the column whose
     * sortType equals mSortID gets a sort direction.
     */
    fun myStockScrollHeaderItemEntities(currentDir: Int, mSortID: Int): ArrayList<IBaseTableViewHeaderItemEntity> {
        val currentPriceWeight = MyStockUtils.stockXJWeight_Crypto
        val currentFuWeight = MyStockUtils.stockZDFWeight_Crypto
        val currentPriceOrFuWidth = MarketApplication.screenWidthDp * currentPriceWeight
        val currentFuOrFuWidth = MarketApplication.screenWidthDp * currentFuWeight
        val itemWidthPriceDp = currentPriceOrFuWidth.getDp()
        val itemWidthLuDp = currentFuOrFuWidth.getDp()

        val heightDip = R.dimen.crypto_textview_width.getDip()
        val heightXJDip = R.dimen.crypto_textview_width_xj.getDip()

        val itemEntities = ArrayList<IBaseTableViewHeaderItemEntity>()
        itemEntities.apply {
            this.add(MyStockHeaderItemEntity(getStr(R.string.stock_xj), itemWidthPriceDp,200002))
            this.add(MyStockHeaderItemEntity(getStr(R.string.zhang_die_fu), itemWidthLuDp,200003))
            this.add(MyStockHeaderItemEntity(getStr(R.string.stock_sz), 100.getDp(),200004))
            this.add(MyStockHeaderItemEntity(getStr(R.string.cry_liutongliang), 100.getDp(),200005))
            this.add(MyStockHeaderItemEntity(getStr(R.string.cry_zongliang), 100.getDp(),200006))
        }
        itemEntities.forEach {
            // A column shows as selected only when it is the sort column and the direction is not
            // 0; every other column gets sortDir -1.
            it.isCurrentSortSelected = it.sortType == mSortID && currentDir != 0
            if(it.sortType == mSortID){
                it.sortDir = myStockSortToRDSSort(currentDir)
            }else{
                it.sortDir = -1
            }
        }

        return itemEntities
    }

    /**
     * Maps watchlist direction to header sortDir: -1 to 0, 1 to 1, and anything else, including 0,
     * to -1.
     */
    fun myStockSortToRDSSort(myStockDir: Int): Int {
        return when (myStockDir) {
            -1 -> 0
            1 -> 1
            else -> -1
        }
    }

    /**
     * Inverse of myStockSortToRDSSort: 0 to -1, 1 to 1, anything else to 0, so a round trip of -1,
     * 0 or 1 returns the same value.
     */
    fun rdsSortToMyStockDir(myStockDir: Int): Int {
        return when (myStockDir) {
            0 -> -1
            1 -> 1
            else -> 0
        }
    }

    /**
     * Replaces the in-memory code list first, then writes to CryptoKVConfig a freshly built map
     * whose only entry maps the current user id to that list.
     */
    fun saveToOSLSortCodeList(oslCodes: List<String>) {
        CryptoWatchListUtils.addToOSLCodesList(oslCodes)
        CryptoKVConfig.crypto_OSL_Sort_Codes = hashMapOf(AccountUtils.getUserId() to CryptoWatchListUtils.getCrypto_OSL_Codes())
    }

    /**
     * Applies one push to the first row whose stockCode and mCDSServerType both match, putting a
     * modified copy() at that index; onFinish runs while the lock is still held, even when no row
     * matches.
     */
    fun setCDSStockPushToStockList(myStockList: ArrayList<CryptoStockInList>, pushStock: CDSPushFieldsResponse, serverID: Int, onFinish: () -> Unit) {
        synchronized(myStockList) {
            for ((index, it) in myStockList.withIndex()) {
                if (TextUtils.equals(it.stockCode, pushStock.stockCode) && (serverID == it.mCDSServerType)) {
                    val newStockInList = it.copy()
                    // Each pushed field is applied only when non-null, so a partial push keeps the
                    // row's other values.
                    pushStock.time?.apply {
                        newStockInList.m_time = toInt()
                    }
                    pushStock.anpanPrice?.apply {
                        newStockInList.price = toFloat()
                    }
                    pushStock.cje?.apply {
                        newStockInList.cje = toDouble()
                    }
                    pushStock.zdf?.apply {
                        newStockInList.zdf24h = toFloat()
                    }
                    pushStock.zde?.apply {
                        newStockInList.zde = toFloat()
                    }
                    // The check uses the old row's price, not the pushed one.
                    if ((it.price * it.liutongliang) == 0.000) {
                        //说明接口没返回值而已
                        newStockInList.shizhi = it.shizhi
                    }
                    myStockList[index] = newStockInList
                    break
                }
            }
            onFinish.invoke()
        }
    }

    /**
     * Cycles a three-state sort direction: -1 to 1, 1 to 0, 0 to -1; any other input also gives 0.
     */
    fun switchThreeSortDir(sourceDir: Int): Int {
        return when (sourceDir) {
            -1 -> 1
            0 -> -1
            else -> 0
        }
    }
}
