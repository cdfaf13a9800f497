/*
 * Keeps the Hong Kong buy and sell order book lists in step with pushed level updates and sums
 * their order volumes. Push messages enter through setFullTickBaojia. Depending on the message
 * type, it updates volumes in place, removes levels, or rebuilds a side. Missing levels are filled
 * by stepping prices one spread at a time, with the spread taken from getSpreadtype. cusTotalVol
 * writes the buy and sell totals into FullTickConfig, and the lifecycle-bound overloads run both
 * on the IO dispatcher under the object's monitor, the lock the @Synchronized method also takes,
 * so edits and sums do not interleave while sharing stockTotalLevel and maxShowLevel.
 */
package com.ixnelia.quotes.quotes.teletext

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKQuote10
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.HKFullTickUtils
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.quotes.bean.BuySellLevelBean
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MarketSpreadCache

/**
 * describe: 港股买卖盘逐笔推送数据处理
 */
object BuySellDangUtils {
    /**
     * Largest buyAllsCount or sellAllCount seen in any full push. It only grows and is never reset
     * here, so pushes of 20 then 15 leave 20.
     */
    private var stockTotalLevel = 0
    /**
     * Level count that a DEL pads each side up to, and the minimum list length for a multi-element
     * full push. Each setFullTickBaojia call overwrites it with pMaxShowLevel first.
     */
    private var maxShowLevel = 0
    /**
     * When true, a full push raises maxShowLevel to stockTotalLevel.
     */
    private var isShowAllLevel = false
    /**
     * 计算买卖盘总委托量
     */
    fun cusTotalVol(isShowAllLevel: Boolean, buyDataList: List<BuySellLevelBean>, sellDataList: List<BuySellLevelBean>) {
        // Sums every level. Otherwise only the first 40 levels of each side count, so a 55-level
        // buy list contributes levels 0 to 39.
        if (isShowAllLevel) { //显示全部档
            FullTickConfig.buyTotalVol = getBuySellTotalVol(buyDataList)
            FullTickConfig.sellTotalVol = getBuySellTotalVol(sellDataList)
        } else { //显示客户档位
            val maxLevel = 40
            var buydata = buyDataList
            if (buyDataList.size > maxLevel) {
                //list截断，只取前maxLevel档
                buydata = ArrayList(buyDataList.subList(0, maxLevel))
            }
            var selldata = sellDataList
            if (sellDataList.size > maxLevel) {
                //list截断，只取前maxLevel档
                selldata = ArrayList(sellDataList.subList(0, maxLevel))
            }
            FullTickConfig.buyTotalVol = getBuySellTotalVol(buydata)
            FullTickConfig.sellTotalVol = getBuySellTotalVol(selldata)
        }
    }

    /**
     * 计算委托总量
     */
    fun getBuySellTotalVol(buyDataList: List<BuySellLevelBean>): Float {
        // Adds the Vol of each level as a Float. An empty list gives 0.
        val size = buyDataList.size
        var vol = 0f
        for (i in 0 until size) {
            vol = vol + buyDataList.get(i).Vol
        }
        return vol
    }

    /**
     * Returns the price step for a level at the given price, with side 0 for bids and 1 for asks.
     * A negative value from MarketSpreadCache counts as a miss, and the step then comes from
     * HKFullTickUtils instead. setFullTickBaojia uses the result to walk prices down for bids and
     * up for asks.
     */
    fun getSpreadtype(buysellType: Int, type: String?, price: Double): Double {
        var spreadtype = MarketSpreadCache.getSpreadWithCache(buysellType, price, "HK", type)
        if (spreadtype < 0) {
            spreadtype = HKFullTickUtils.getSpreadtype(buysellType, type, price)
        }
        return spreadtype
    }

    /**
     * Holds the object's lock for the whole update, so both lists and the shared level fields
     * change as one step. The lifecycle overloads take the same lock.
     */
    @Synchronized
    fun setFullTickBaojia(
        fullTickBaojiaBean: BuySellPushBeanInfo,
        buyDataList: MutableList<BuySellLevelBean>, sellDataList: MutableList<BuySellLevelBean>,
        pMaxShowLevel: Int, mSpreadtype: String?
    ): Boolean {
        maxShowLevel = pMaxShowLevel
        System.nanoTime()
        // The message touches levels rowBegin until rowBegin + levelCount.
        val rowBegin = fullTickBaojiaBean.nLevelBegin
        val levelCount = fullTickBaojiaBean.sCount // 从第几档开始，共有几档
        var levelList = fullTickBaojiaBean.listLevelElem
        // A null list is treated as empty, so a full push with no elements changes nothing and
        // returns true.
        if (levelList == null) {
            levelList = ArrayList()
        }
        val type = fullTickBaojiaBean.Type
        var needRefresh = true     //默认全部刷新
        val spreadtype = mSpreadtype
        // ADD and MODIFY only overwrite Vol and Count of existing levels on the side chosen by
        // bitBidAsk (0 bids, 1 asks). Prices and list lengths stay as they are, and the loop stops
        // at the first level past the end of the list. levelList needs at least levelCount
        // entries.
        if (TextUtils.equals(type, "ADD") || TextUtils.equals(type, "MODIFY")) {
            //加入行情
            for (i in 0 until levelCount) {
                val bean = levelList.get(i)
                val currLevel = rowBegin + i
                val bitBidAsk = fullTickBaojiaBean.bitBidAsk
                if (bitBidAsk == 0) {
                    if (currLevel >= buyDataList.size) break
                    buyDataList[currLevel].Vol = bean.buyVol
                    buyDataList[currLevel].Count = bean.buyCount
                } else if (bitBidAsk == 1) {
                    if (currLevel >= sellDataList.size) break
                    sellDataList[currLevel].Vol = bean.sellVol
                    sellDataList[currLevel].Count = bean.sellCount
                }
            }
            //只更新量，不需要全部刷新
            needRefresh = false

        } else if (TextUtils.equals(type, "DEL")) {
            // DEL rebuilds one side. Rows that survive go into tempbuyDataList whichever side is
            // edited, and rows put into tempsellDataList are discarded with it.
            val tempbuyDataList: MutableList<BuySellLevelBean> = ArrayList()
            val tempsellDataList: MutableList<BuySellLevelBean> = ArrayList()
            // Clamped to the list size so the range end never passes the list.
            var rowCount = rowBegin + levelCount
            // 删除行情
            val bitBidAsk = fullTickBaojiaBean.bitBidAsk
            if (bitBidAsk == 0) {
                if (rowCount > buyDataList.size) rowCount = buyDataList.size
                for (i in 0 until buyDataList.size) {
                    // Rows in range are zeroed but kept when the range starts after level 0, and
                    // removed when it starts at level 0. Rows outside the range are kept, except
                    // leading rows with Vol <= 0 before any row has been kept. Example: vols
                    // [5,3,0,0,7] with rowBegin 0 and count 2 leaves only the row with vol 7.
                    if (i >= rowBegin && i < rowCount) {
                        if (rowBegin > 0) { //不是从第一行开始
                            //档次从0开始计算
                            buyDataList[i].Vol = 0f
                            buyDataList[i].Count = 0
                            tempbuyDataList.add(buyDataList[i])
                            val t_price = buyDataList[i].Price
                        } else {
                            tempsellDataList.add(buyDataList[i])
                            val t_price = buyDataList[i].Price
                        }
                    } else {
                        if (tempbuyDataList.size == 0 && buyDataList[i].Vol <= 0) {
                            val t_price = buyDataList[i].Price
                        } else {
                            tempbuyDataList.add(buyDataList[i])
                        }
                    }
                }
                buyDataList.clear()
                buyDataList.addAll(tempbuyDataList)

                //需要补齐行情，数量不够时
                if (buyDataList.size < maxShowLevel && buyDataList.isNotEmpty()) {
                    // Pads a shortened, non-empty side with levels each one spread below the
                    // previous last price. The range is fixed at its start from size - 1, so 8
                    // levels with maxShowLevel 10 gain 3 and end with 11. An emptied list stays
                    // empty.
                    var lastprice = buyDataList[buyDataList.size - 1].Price
                    for (leveli in buyDataList.size - 1 until maxShowLevel) {
                        val subbean = BuySellLevelBean()
                        val d = lastprice.toDouble()
                        lastprice = JNumber.keepFourDecimalF(d - getSpreadtype(0, spreadtype, d))
                        subbean.Price = lastprice
                        buyDataList.add(subbean)
                    }
                }
            } else if (bitBidAsk == 1) {
                // Same rules as the bid side. Kept ask rows also collect in tempbuyDataList.
                if (rowCount > sellDataList.size) rowCount = sellDataList.size
                for (i in 0 until sellDataList.size) {
                    if (i >= rowBegin && i < rowCount) {
                        if (rowBegin > 0) { //不是从第一行开始
                            sellDataList[i].Vol = 0f
                            sellDataList[i].Count = 0
                            tempbuyDataList.add(sellDataList[i])
                        } else {
                            tempsellDataList.add(sellDataList[i])
                            val t_price = sellDataList[i].Price
                        }
                    } else {
                        if (tempbuyDataList.size == 0 && sellDataList[i].Vol <= 0) {
                            val t_price = sellDataList[i].Price
                        } else {
                            tempbuyDataList.add(sellDataList[i])
                        }
                    }
                }
                sellDataList.clear()
                sellDataList.addAll(tempbuyDataList)

                //需要补齐行情，数量不够时
                if (sellDataList.size < maxShowLevel && sellDataList.isNotEmpty()) {
                    // Ask padding steps prices up by the sell spread instead of down.
                    var lastprice = sellDataList[sellDataList.size - 1].Price
                    for (leveli in sellDataList.size - 1 until maxShowLevel) {
                        val subbean = BuySellLevelBean()
                        val d = lastprice.toDouble()
                        lastprice = JNumber.keepFourDecimalF(d + getSpreadtype(1, spreadtype, d))
                        subbean.Price = lastprice
                        sellDataList.add(subbean)
                    }
                }
            }
        } else if (TextUtils.equals(type, "ALLADD") || TextUtils.equals(type, "ADDLevel0")) {   //全量代表行情来了~重置
            // A full push needs at least one element. For a single element, the side being updated
            // must already hold a row 0.
            if (levelList.size > 0) {
                val buyallscount = fullTickBaojiaBean.buyAllsCount
                val sellallcount = fullTickBaojiaBean.sellAllCount
                if (stockTotalLevel < buyallscount) stockTotalLevel = buyallscount
                if (stockTotalLevel < sellallcount) stockTotalLevel = sellallcount

                if (isShowAllLevel) {
                    maxShowLevel = stockTotalLevel
                }
                // A single element moves the best price of one side only.
                if (levelList.size == 1) {
                    val fullTick = levelList[0]
                    val buySellType = fullTick.bidAskType
                    val subbean = BuySellLevelBean()
                    if (buySellType == 0) { //买
                        // An unchanged best price only refreshes its volume and count. Returning
                        // false tells the caller no full redraw is needed.
                        if (fullTick.buyPrice == buyDataList[0].Price) {
                            buyDataList[0].Vol = fullTick.buyVol
                            buyDataList[0].Count = fullTick.buyCount
                            return false
                        }
                        // The level gap is (new price - current best) / spread, with both results
                        // rounded to four decimals. Example: best bid 10.00, new bid 10.06 and
                        // spread 0.02 give a gap of 3. A gap of exactly 1 inserts one filled
                        // level. A gap below 1, including a negative one when the bid falls,
                        // inserts nothing.
                        val t_buyspread = getSpreadtype(0, spreadtype, fullTick.buyPrice.toDouble())
                        val t_level_count = JNumber.keepFourDecimalF(
                            JNumber.keepFourDecimalF((fullTick.buyPrice - buyDataList[0].Price).toDouble()) / t_buyspread
                        )
                        if (t_level_count == 1f) {
                            subbean.Price = fullTick.buyPrice
                            subbean.Vol = fullTick.buyVol
                            subbean.Count = fullTick.buyCount
                            buyDataList.add(0, subbean)
                        }
                        // With a gap of 3 the loop inserts 10.06, 10.04 and 10.02 at indices 0 to
                        // 2, so the old best moves to index 3. A fractional gap such as 2.5 also
                        // runs three times. Only the new top level receives volume and count; the
                        // others are tagged ALLADD5.
                        if (t_level_count > 1f) {
                            var t_price = fullTick.buyPrice
                            var i = 0
                            while (i < t_level_count) {
                                val subbean1 = BuySellLevelBean()
                                val t_pricex = t_price.toDouble()
                                val t_spread = getSpreadtype(0, spreadtype, t_pricex)
                                // The first inserted level takes the pushed price. Each later one
                                // sits one spread below the level before it, with the spread
                                // looked up at that level's price.
                                t_price = if (i == 0) JNumber.keepFourDecimalF(t_pricex) else {
                                    JNumber.keepFourDecimalF(t_pricex - t_spread)
                                }
                                subbean1.Price = t_price
                                subbean1.levelType = "ALLADD5"
                                buyDataList.add(i, subbean1)
                                i++
                            }
                            buyDataList[0].Vol = fullTick.buyVol
                            buyDataList[0].Count = fullTick.buyCount
                        }

                    } else if (buySellType == 1) { //卖
                        if (fullTick.sellPrice == sellDataList[0].Price) {
                            sellDataList[0].Vol = fullTick.sellVol
                            sellDataList[0].Count = fullTick.sellCount
                            return false
                        }

                        // The ask gap is taken as an absolute value. A new ask one spread above or
                        // below the best is inserted at the head, and a larger gap inserts levels
                        // rising from the new ask. Example: best 10.10, new 10.04 and spread 0.02
                        // give |-3| = 3, inserting 10.04, 10.06 and 10.08.
                        val t_sellspread = getSpreadtype(1, spreadtype, fullTick.sellPrice.toDouble())
                        var t_level_count = Math.abs(
                            JNumber.keepFourDecimalF(
                                JNumber.keepFourDecimalF((fullTick.sellPrice - sellDataList[0].Price).toDouble()) / t_sellspread
                            )
                                .toDouble()
                        )
                            .toFloat()
                        if (t_level_count == 1f) {
                            subbean.Price = fullTick.sellPrice
                            subbean.Vol = fullTick.sellVol
                            subbean.Count = fullTick.sellCount
                            sellDataList.add(0, subbean)
                        }
                        if (t_level_count > 1f) {
                            var t_price = fullTick.sellPrice
                            var i = 0
                            while (i < t_level_count) {
                                val t_pricex = t_price.toDouble()
                                val t_spread = getSpreadtype(1, spreadtype, t_pricex)
                                val subbean1 = BuySellLevelBean()
                                t_price = if (i == 0) JNumber.keepFourDecimalF(fullTick.sellPrice.toDouble())
                                else JNumber.keepFourDecimalF(t_pricex + t_spread)
                                subbean1.Price = t_price
                                subbean1.levelType = "ALLADD5"
                                sellDataList.add(i, subbean1)
                                i++
                            }
                            sellDataList[0].Vol = fullTick.sellVol
                            sellDataList[0].Count = fullTick.sellCount
                        }
                    }
                } else {
                    // levelSize is the larger of buyAllsCount and sellAllCount, and no less than
                    // maxShowLevel. Example: buy 20, sell 15 and max 10 give 20, while buy 15,
                    // sell 20 and max 10 give 20.
                    var levelSize = fullTickBaojiaBean.buyAllsCount
                    if (levelSize <= fullTickBaojiaBean.sellAllCount) {
                        levelSize = fullTickBaojiaBean.sellAllCount
                    }
                    //档位数不少于自定义显示档位
                    if (levelSize < maxShowLevel) {
                        levelSize = maxShowLevel
                    }

                    // Both sides restart with levelSize empty rows, so no volume from before this
                    // push survives.
                    buyDataList.clear()
                    sellDataList.clear()

                    for (i in 0 until levelSize) {
                        buyDataList.add(BuySellLevelBean())
                        sellDataList.add(BuySellLevelBean())
                    }

                    // Null elements are skipped. Both lists already hold levelSize rows, so the
                    // top-up loops below add nothing here.
                    for (i in levelList.indices) {
                        val fullTick = levelList[i] ?: continue
                        val buySellType = fullTick.bidAskType
                        if (buySellType == 0) {
                            if (buyDataList.size < levelSize) {
                                for (j in buyDataList.size until levelSize) {
                                    buyDataList.add(BuySellLevelBean())
                                }
                            }
                        } else if (buySellType == 1) {
                            if (sellDataList.size < levelSize) {
                                for (j in sellDataList.size until levelSize) {
                                    sellDataList.add(BuySellLevelBean())
                                }
                            }
                        }
                        // Builds a price ladder for the element's side. Row 0 gets the pushed
                        // price, volume and count; each later row gets only a price one spread
                        // further out. Example: bid 10.00, spread 0.01 and levelSize 3 give 10.00,
                        // 9.99, 9.98. A later element for the same side overwrites the earlier
                        // ladder.
                        var saveprice = 0f
                        for (j in 0 until levelSize) {
                            if (j == 0) {
                                val subbean = BuySellLevelBean()
                                if (buySellType == 0) {
                                    saveprice = fullTick.buyPrice
                                    subbean.buyPrice = saveprice
                                    subbean.buyVol = fullTick.buyVol
                                    subbean.buyCount = fullTick.buyCount
                                    buyDataList[0].Price = saveprice
                                    buyDataList[0].Vol = fullTick.buyVol
                                    buyDataList[0].Count = fullTick.buyCount
                                } else if (buySellType == 1) {
                                    saveprice = fullTick.sellPrice
                                    subbean.sellPrice = saveprice
                                    subbean.sellVol = fullTick.sellVol
                                    subbean.sellCount = fullTick.sellCount
                                    sellDataList[0].Price = saveprice
                                    sellDataList[0].Vol = fullTick.sellVol
                                    sellDataList[0].Count = fullTick.sellCount
                                }
                                continue
                            } else {
                                // The spread is looked up at the previous row's price, so the step
                                // can change as the ladder moves through prices.
                                val spread = getSpreadtype(buySellType, spreadtype, saveprice.toDouble())
                                if (buySellType == 0) {
                                    saveprice = JNumber.keepFourDecimalF(saveprice - spread)
                                    buyDataList[j].Price = saveprice
                                } else if (buySellType == 1) {
                                    saveprice = JNumber.keepFourDecimalF(saveprice + spread)
                                    sellDataList[j].Price = saveprice
                                }
                            }
                        }
                    }
                }
            }
        }
        System.nanoTime()
        // True unless an ADD or MODIFY message was handled.
        return needRefresh
    }

    /**
     * Copies the ten levels of a full-tick snapshot into both sides, using broker size as Count.
     * Both lists and all six arrays need at least ten entries; rows past index 9 are left as they
     * were.
     */
    fun setSellBuyListByFlullTick10(
        event: StPushFullTickHKQuote10,
        buyDataList: MutableList<BuySellLevelBean>, sellDataList: MutableList<BuySellLevelBean>
    ) {
        for (i in 0..9) {
            sellDataList[i].Price = event.sellPrice[i]
            sellDataList[i].Vol = event.sellVolume[i]
            sellDataList[i].Count = event.sellBrokerSize[i]
            buyDataList[i].Price = event.buyPrice[i]
            buyDataList[i].Vol = event.buyVolume[i]
            buyDataList[i].Count = event.buyBrokerSize[i]
        }
    }
    /**
     * 在IO线程计算买卖盘总委托量
     */
    fun cusTotalVol(isShowAllLevel: Boolean, buyDataList: List<BuySellLevelBean>, sellDataList: List<BuySellLevelBean>, lifecycleOwner: LifecycleOwner,) {
        // Runs on the IO dispatcher inside the owner's lifecycle scope, so the job is cancelled
        // with the owner. Holding the object's monitor keeps the sums from reading lists that
        // setFullTickBaojia is editing. Nothing signals completion, so the FullTickConfig totals
        // update later.
        lifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                synchronized(BuySellDangUtils) {
                    cusTotalVol(isShowAllLevel, buyDataList, sellDataList)
                }
            }
        }
    }

    fun setFullTickBaojia(
        fullTickBaojiaBean: BuySellPushBeanInfo,
        buyDataList: MutableList<BuySellLevelBean>, sellDataList: MutableList<BuySellLevelBean>,
        pMaxShowLevel: Int, mSpreadtype: String?,
        allBuyOriginalList: ArrayList<BuySellLevelBean>, allSellOriginalList: ArrayList<BuySellLevelBean>,
        lifecycleOwner: LifecycleOwner, finish: ((isAllRefresh: Boolean) -> Unit)
    ) {
        // Runs the edit on the IO dispatcher, then hands the refresh flag to finish on the main
        // thread. If the lifecycle scope is cancelled first, finish is never called.
        lifecycleOwner.lifecycleScope.launch {
            val isAllRefresh: Boolean = withContext(Dispatchers.IO) {
                try {
                    synchronized(BuySellDangUtils) {
                        // The @Synchronized method takes the same monitor again, which is allowed
                        // because JVM monitors are reentrant.
                        setFullTickBaojia(
                            fullTickBaojiaBean,
                            buyDataList, sellDataList, pMaxShowLevel, mSpreadtype
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, such as an index past the end of a list, is reported as a
                    // full refresh. The lists may already be partly changed when this happens.
                    true
                }
            }
            withContext(Dispatchers.Main) {
                finish.invoke(isAllRefresh)
            }
        }
    }

}
