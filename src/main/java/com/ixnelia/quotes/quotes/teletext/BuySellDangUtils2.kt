/*
 * Keeps a full-depth bid ladder and ask ladder in step with pushed quote messages. Each side is a
 * long list of price rows spaced by the tick spread from getSpreadtype, plus a display list that
 * holds its first maxShowLevel rows. setFullTickBaojia runs each push on one background thread
 * under listMutex and hands it to setFullBuySell. That method uses the push Type to choose a full
 * rebuild (ALLADD), a new best level (ADDLevel0), a front deletion (DEL at level 0) or an in-place
 * volume rewrite. Shifts and deletions keep a side's length fixed by dropping or appending tail
 * rows through reAddBuySellData. cusTotalVol takes the same lock to total volumes into
 * FullTickConfig.
 */
package com.ixnelia.quotes.quotes.teletext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKQuote10
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.HKFullTickUtils
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.quotes.bean.BuySellLevelBean
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo

import java.math.BigDecimal
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.MarketSpreadCache

object BuySellDangUtils2 {

    val mutex = Mutex()
    /**
     * One thread for all setFullTickBaojia work, so two pushes never change the ladders at the
     * same time.
     */
    private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Guards the ladder lists. setFullTickBaojia changes them and cusTotalVol copies and totals
     * them while holding it, so a total never reads a push that is only half applied.
     */
    internal val listMutex = Mutex()

    /**
     * Row count of every rebuilt ladder and every refilled display list. setFullBuySell sets it to
     * max(pMaxShowLevel, stockTotalLevel), so it is 0 until the first push and at least 270 after
     * it.
     */
    private var maxShowLevel = 0

    /**
     * Sets the minimum number of rows ALLADD generates, and how many rows 0xffff affects in
     * updateBuyOrSellData.
     */
    private var stockTotalLevel = 270


    //两个数的和，保留四位小数
    @JvmStatic
    fun addPrice(price1: Float, price2: Double): Float {
        // Every ladder step passes through addPrice or subtractPrice, so each generated price is
        // rounded to four decimals before the exact == price matches in handleSellLevel0 and
        // handleBuyLevel0.
        return JNumber.keepFourDecimalF(price1 + price2)
    }

    //两个数的差，保留四位小数
    @JvmStatic
    fun subtractPrice(price1: Float, price2: Double): Float {
        return JNumber.keepFourDecimalF(price1 - price2)
    }

    /**
     * Looks up the HK tick spread for a side (0 buy, 1 sell) at a price. A negative cached value
     * means a miss, and HKFullTickUtils supplies the spread instead. A result of 0 is passed
     * through, and callers read it as "no further level".
     */
    fun getSpreadtype(buysellType: Int, type: String, price: Double): Double {
        val spreadWithCache =
            MarketSpreadCache.getSpreadWithCache(buysellType, price, "HK", type)
        return if (spreadWithCache < 0) {
            HKFullTickUtils.getSpreadtype(buysellType, type, price)
        } else {
            spreadWithCache
        }
    }

    /**
     * 报价刷新的数据 目前这里刷新买和卖 都会进去
     * 需要根据是否超过显示显示来做对应的数据刷新
     * 在一起更新买或者是卖就行了
     * @return 返回 true代表是否结束  false不能结束
     */
    fun setFullBuySell(
        pushData: BuySellPushBeanInfo,
        mSpreadtype: String,
        pMaxShowLevel: Int,

        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ): Boolean {
        // Set before dispatch so that every handler below fills the same number of display rows.
        maxShowLevel = Math.max(pMaxShowLevel, stockTotalLevel)

        //源数据 拿到开始的位置 和对应的个数
        var nLevelBegin = pushData.nLevelBegin  //源数据
        val sCount = pushData.sCount//个数

        val startTime = System.currentTimeMillis()
        // A null level list becomes empty, so the rewrite paths below then write 0 volume and
        // count for every targeted row.
        val list = pushData.listLevelElem ?: arrayListOf()
        when (pushData.Type) {
            "ADD" ->
                updateBuyOrSellData(
                    pushData.Type,
                    nLevelBegin,
                    sCount,
                    list,
                    pushData.bitBidAsk,
                    allBuyOriginalList,
                    allSellOriginalList
                )
            "MODIFY" -> {
                // MODIFY works like ADD: only Vol/Count of existing rows at nLevelBegin onward are
                // overwritten, and prices and row order stay as they are.
                updateBuyOrSellData(
                    pushData.Type,
                    nLevelBegin,
                    sCount,
                    list,
                    pushData.bitBidAsk,
                    allBuyOriginalList,
                    allSellOriginalList
                )
            }

            "ALLADD" -> return handleAddAll(
                pMaxShowLevel, mSpreadtype, pushData, list,

                buyDataList,
                sellDataList,

                allBuyOriginalList,
                allSellOriginalList
            )

            "ADDLevel0" -> return handleAddBuyOrSell(
                pMaxShowLevel, mSpreadtype, list[0],

                buyDataList,
                sellDataList,

                allBuyOriginalList,
                allSellOriginalList
            )

            "DEL" -> {
                // Only a deletion that starts at level 0 removes rows and shifts the ladder.
                // Deletions deeper in the book just rewrite volumes in place.
                if (nLevelBegin == 0) {
                    // 这里需要真实删除
                    handleDeleteData(
                        pushData.Type,
                        nLevelBegin,
                        sCount,
                        pMaxShowLevel,
                        mSpreadtype,
                        pushData.bitBidAsk,
                        buyDataList,
                        sellDataList,

                        allBuyOriginalList,
                        allSellOriginalList

                    )
                    // A level-0 deletion always reports true, whether or not any rows were
                    // actually removed.
                    return true
                } else {
                    if (sCount > 1) {
                        LogUtils.tag("sule").e("数量超过=========================")
                    }
                    // Rows keep their prices. Vol/Count come from the pushed list, or 0 where it
                    // has no element, and the result is false.
                    updateBuyOrSellData(
                        pushData.Type,
                        nLevelBegin,
                        sCount,
                        list,
                        pushData.bitBidAsk,
                        allBuyOriginalList,
                        allSellOriginalList
                    )
                    return false
                }

            }

            else -> return true
        }
        // Only ADD and MODIFY reach this point, because every other branch returns. An ADD that
        // starts at level 0 is logged.
        if (pushData.Type == "ADD" && nLevelBegin == 0) {
            LogUtils.tag("sule").e(
                " 出现===================修改 ADD ==nLevelBegin=0==类型:=====${pushData.Type}==================="
            )
        }
        return false
    }


    /**
     * Applies one push off the main thread. The update runs on singleThreadDispatcher inside
     * listMutex, and finish receives setFullBuySell's result on that same background thread. Any
     * exception is logged and reported as finish(false). This includes an empty ADDLevel0 list and
     * the CancellationException thrown when the lifecycle ends while waiting for the lock.
     */
    fun setFullTickBaojia(
        fullTickBaojiaBean: BuySellPushBeanInfo,
        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>,

        pMaxShowLevel: Int,
        mSpreadtype: String,
        allBuyOriginalList: ArrayList<BuySellLevelBean>,
        allSellOriginalList: ArrayList<BuySellLevelBean>,
        lifecycleOwner: LifecycleOwner,
        finish: (end: Boolean) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch(singleThreadDispatcher) {
            try {
                val end: Boolean = listMutex.withLock { setFullBuySell(
                    fullTickBaojiaBean,
                    mSpreadtype,
                    pMaxShowLevel,
                    buyDataList,
                    sellDataList,

                    allBuyOriginalList,
                    allSellOriginalList,
                ) }

                finish.invoke(end)

            } catch (exception: Exception) {
                LogUtils.tag("sule").v("结束 == " + exception)
                exception.printStackTrace()
                finish.invoke(false)
            }
        }
    }

    /**
     * 删除档位 从sCount开始跳过数量为0的档位，删除前面的档位并在尾部补齐
     */
    fun handleDeleteData(
        type: String,
        nLevelBegin: Int,
        sCount: Int,
        pMaxShowLevel: Int,
        mSpreadtype: String,
        buyOrSell: Int,

        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ) {
        // 0xffff clears the whole side. updateBuyOrSellData zeroes Vol/Count of stockTotalLevel
        // rows starting at nLevelBegin, and no rows are removed or shifted.
        if (sCount == 0xffff) {
            updateBuyOrSellData(
                type,
                nLevelBegin,
                sCount,
                arrayListOf(),
                buyOrSell,
                allBuyOriginalList,
                allSellOriginalList
            )
            return
        }
        val originalList = if (buyOrSell == 0) allBuyOriginalList else allSellOriginalList
        val size = originalList.size
        // sCount is the first row that may survive, and rows after it with Count 0 are dropped
        // too. For example, sCount 1 on counts [5, 0, 3, ...] moves to 2, so the top two rows go
        // and the row with count 3 becomes level 0.
        var deleteCount = sCount
        // 跳过数量为0的档位 找不到有数量的档位时不删除
        while (deleteCount < size && originalList[deleteCount].Count == 0) {
            deleteCount++
        }
        // If every later row is empty, nothing is removed. An empty list also ends here, and then
        // last() below throws.
        if (deleteCount >= size) {
            deleteCount = 0
        }
        if (buyOrSell == 0) {
            buyDataList.clear()
            allBuyOriginalList.subList(0, deleteCount).clear()
            // Removed rows are replaced at the tail, continuing from the last remaining price, so
            // the side keeps its length.
            val lastBean = allBuyOriginalList.last()
            reAddBuySellData(
                pMaxShowLevel,
                pMaxShowLevel,
                0,
                deleteCount,
                0,
                mSpreadtype,
                lastBean?.Price ?: 0f,
                allBuyOriginalList
            )
        } else {
            sellDataList.clear()
            allSellOriginalList.subList(0, deleteCount).clear()
            val lastBean = allSellOriginalList.last()
            reAddBuySellData(
                pMaxShowLevel,
                pMaxShowLevel,
                0,
                deleteCount,
                1,
                mSpreadtype,
                lastBean?.Price ?: 0f,
                allSellOriginalList
            )
        }
        // Refills the display list from the shifted ladder. The ladder must hold at least
        // maxShowLevel rows, or the indexing throws.
        for (i in 0 until maxShowLevel) {
            if (buyOrSell == 0) {
                buyDataList.add(allBuyOriginalList[i])
            } else {
                sellDataList.add(allSellOriginalList[i])
            }
        }
    }


    /**
     * Makes pushPrice the new best ask of the ascending sell ladder, where firstPrice is the
     * current level-0 price. A lower price inserts rows in front. An equal or higher price drops
     * the rows before its exact match and refills the tail.
     */
    fun handleSellLevel0(
        type: String,

        pMaxShowLevel: Int,

        mSpreadtype: String,
        pushPrice: Float,
        pushVol: Float,
        pushCount: Int,
        firstPrice: Float,

        dataList: MutableList<BuySellLevelBean>,
        allOriginalList: MutableList<BuySellLevelBean>
    ) {
        val calcuBeanList = arrayListOf<BuySellLevelBean>()

        // 推送价格低于卖一价 在前面补齐档位
        if (pushPrice < firstPrice) {
            // Example: best ask 10.00, push 9.97, spread 0.01. This builds 9.97 (with the pushed
            // Vol/Count), 9.98 and 9.99, and the loop stops at 10.00. One tail row is removed for
            // each new row, so the length stays fixed.
            var mPrice = pushPrice
            while (mPrice < firstPrice) {
                allOriginalList.removeAt(allOriginalList.lastIndex)
                val bean = BuySellLevelBean()
                if (mPrice == pushPrice) {
                    bean.Price = mPrice
                    bean.Vol = pushVol
                    bean.Count = pushCount
                } else {
                    bean.Price = mPrice
                    bean.Vol = 0f
                    bean.Count = 0
                }
                calcuBeanList.add(bean)
                //计算新的卖价格
                val spread = getSpreadtype(1, mSpreadtype, mPrice.toDouble())
                // A zero spread stops the walk after the row just built, so fewer rows are
                // inserted and fewer tail rows are removed.
                if (spread == 0.0) break
                mPrice = addPrice(mPrice, spread)
            }

            allOriginalList.addAll(0, calcuBeanList)
            dataList.clear()
            for (i in 0 until maxShowLevel) {
                dataList.add(allOriginalList[i])
            }


            return
        }

        //找到推送价格所在的位置
        val index = allOriginalList.indexOfFirst { it.Price == pushPrice }
        // Otherwise the pushed price is at or above the best ask. index counts the rows ranked
        // better than it, for example index 2 removes the top two rows.
        if (index <= 0) {
            LogUtils.tag("sule").e("$type === $index <=0  =========")
        }
        // A price that is not on the ladder leaves both lists untouched. Matching uses exact float
        // equality.
        if (index < 0) return
        allOriginalList.subList(0, index).clear()

        // After the clear, the matched row sits at level 0 and takes the pushed volume and count.
        val mChangeIndex = allOriginalList.first()
        if (mChangeIndex.Price == pushPrice) {
            mChangeIndex.Vol = pushVol
            mChangeIndex.Count = pushCount
        }

        //删掉多少个 就在尾部补多少个
        reAddBuySellData(
            pMaxShowLevel,
            pMaxShowLevel,
            0,
            index,
            1,
            mSpreadtype,
            allOriginalList.last().Price,
            allOriginalList
        )
        // The display is rebuilt from the shifted ladder, which again needs at least maxShowLevel
        // rows.
        dataList.clear()
        for (i in 0 until maxShowLevel) {
            dataList.add(allOriginalList[i])
        }

    }

    /**
     * Mirror of handleSellLevel0 for the descending bid ladder. A higher bid inserts rows walking
     * down toward firstPrice, and a lower bid drops the rows above its exact match. An equal price
     * changes nothing here, because handleAddBuyOrSell handles that case before calling.
     */
    fun handleBuyLevel0(
        type: String,

        pMaxShowLevel: Int,
        mSpreadtype: String,
        pushPrice: Float,
        pushVol: Float,
        pushCount: Int,
        firstPrice: Float,

        dataList: MutableList<BuySellLevelBean>,
        allOriginalList: MutableList<BuySellLevelBean>
    ) {
        val calcuBeanList = arrayListOf<BuySellLevelBean>()

        // 推送价格高于买一价 在前面补齐档位
        if (pushPrice > firstPrice) {
            // Example: best bid 10.00, push 10.03, spread 0.01. This builds 10.03 (pushed values),
            // 10.02 and 10.01, and removes three tail rows.
            var mPrice = pushPrice
            while (mPrice > firstPrice) {
                allOriginalList.removeAt(allOriginalList.lastIndex)
                val bean = BuySellLevelBean()
                if (mPrice == pushPrice) {
                    bean.Price = mPrice
                    bean.Vol = pushVol
                    bean.Count = pushCount
                } else {
                    bean.Price = mPrice
                    bean.Vol = 0f
                    bean.Count = 0
                }
                calcuBeanList.add(bean)
                //计算新的买价格
                val spread = getSpreadtype(0, mSpreadtype, mPrice.toDouble())
                if (spread == 0.0) break
                mPrice = subtractPrice(mPrice, spread)
            }
            allOriginalList.addAll(0, calcuBeanList)

            dataList.clear()
            for (i in 0 until maxShowLevel) {
                dataList.add(allOriginalList[i])
            }
            return
        }

        // The pushed bid is below the best bid. Rows above its match are removed and the same
        // number is appended below the last price.
        if (pushPrice < firstPrice) {
            //找到推送价格所在的位置
            val index = allOriginalList.indexOfFirst { it.Price == pushPrice }

            if (index <= 0) {
                LogUtils.tag("sule").e("$type === $index <=0  =========")
            }
            if (index < 0) return
            allOriginalList.subList(0, index).clear()

            val mChangeIndex = allOriginalList.first()
            if (mChangeIndex.Price == pushPrice) {
                mChangeIndex.Vol = pushVol
                mChangeIndex.Count = pushCount
            }

            //删掉多少个 就在尾部补多少个
            reAddBuySellData(
                pMaxShowLevel,
                pMaxShowLevel,
                0,
                index,
                0,
                mSpreadtype,
                allOriginalList.last().Price,
                allOriginalList
            )

            dataList.clear()
            for (i in 0 until maxShowLevel) {
                dataList.add(allOriginalList[i])
            }
        }
    }

    /**
     * 接口返回一个买或者卖添加时   根据接口返回返回数量集合判断是买还是卖
     * @return 返回是否需要刷新ui
     */
    fun handleAddBuyOrSell(
        pMaxShowLevel: Int,
        mSpreadtype: String,
        pushBean: BuySellLevelBean,
        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ): Boolean {
        // bidAskType picks the side: 0 reads the bean's buy fields, and any other value reads its
        // sell fields.
        if (pushBean.bidAskType == 0) {
            val firstLevelPrice = pushBean.buyPrice
            val firstLevelVol = pushBean.buyVol
            val firstLevelCount = pushBean.buyCount

            val bean = allBuyOriginalList.firstOrNull()
            // An empty list gives 0 and is built from the pushed bid by addAllBuyAndSell.
            val price = bean?.Price ?: 0f
            //都是卖一或者买一操作，如果价格是一样的，直接更新UI
            if (price == firstLevelPrice) {
                bean?.Vol = firstLevelVol
                bean?.Count = firstLevelCount
                // Same top price: volume and count are updated in place and false is returned,
                // since no row moves.
                return false
            } else if (bean == null) {
                addAllBuyAndSell(
                    0,
                    pMaxShowLevel,
                    pMaxShowLevel,
                    maxShowLevel,
                    mSpreadtype,
                    firstLevelPrice,
                    firstLevelVol,
                    firstLevelCount,
                    buyDataList,
                    allBuyOriginalList
                )
            } else {
                // Different top price on a non-empty ladder: shift it so the pushed price becomes
                // level 0.
                handleBuyLevel0(
                    "ADDLevel0",

                    pMaxShowLevel,
                    mSpreadtype,
                    firstLevelPrice,
                    firstLevelVol,
                    firstLevelCount,
                    price,
                    buyDataList,
                    allBuyOriginalList

                )
            }
        } else {
            val lastLevelPrice = pushBean.sellPrice
            val lastLevelVol = pushBean.sellVol
            val lastLevelCount = pushBean.sellCount

            val bean = allSellOriginalList.firstOrNull()
            val price = bean?.Price ?: 0f
            if (price == lastLevelPrice) {
                bean?.Vol = lastLevelVol
                bean?.Count = lastLevelCount
                return false
            } else if (bean == null) {
                addAllBuyAndSell(
                    1,
                    pMaxShowLevel,
                    pMaxShowLevel,
                    maxShowLevel,
                    mSpreadtype,
                    lastLevelPrice,
                    lastLevelVol,
                    lastLevelCount,
                    sellDataList,
                    allSellOriginalList
                )
            } else {
                handleSellLevel0(
                    "ADDLevel0",

                    pMaxShowLevel,
                    mSpreadtype,
                    lastLevelPrice,
                    lastLevelVol,
                    lastLevelCount,
                    price,
                    sellDataList,
                    allSellOriginalList
                )
            }
        }
        // Reached after any rebuild or shift. This includes a shift that found no matching price
        // and left the lists unchanged.
        return true
    }


    /**
     * @param levelBeanList 后台返回集合
     * @return 返回是否需要刷新ui
     */
    fun handleAddAll(
        pMaxShowLevel: Int,
        mSpreadtype: String,
        pushData: BuySellPushBeanInfo,
        levelBeanList: List<BuySellLevelBean>,

        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ): Boolean {
        var isBuyIsend = false
        var isSellIsend = false
        //UI显示的档位
        val showLevel = Math.max(pushData.buyAllsCount, pushData.sellAllCount)
        //这次接口数据返回的最大
        val allBuyOrSellCount = Math.max(showLevel, maxShowLevel)

        // Each element rebuilds its whole side from scratch. When several elements share a side,
        // only the last one remains.
        levelBeanList.forEach {
            if (it.bidAskType == 0) {
                isBuyIsend = addAllBuyAndSell(
                    0,
                    pMaxShowLevel,
                    showLevel,
                    allBuyOrSellCount,

                    mSpreadtype,
                    it.buyPrice,
                    it.buyVol,
                    it.buyCount,
                    buyDataList,
                    allBuyOriginalList

                )
            } else {
                isSellIsend = addAllBuyAndSell(
                    1,
                    pMaxShowLevel,
                    showLevel,
                    allBuyOrSellCount,

                    mSpreadtype,
                    it.sellPrice,
                    it.sellVol,
                    it.sellCount,
                    sellDataList,
                    allSellOriginalList
                )
            }
        }
        // addAllBuyAndSell always returns true, so this is false only when the pushed list is
        // empty.
        return isBuyIsend || isSellIsend
    }


    /**
     * Rebuilds one side from a single best price. Both lists are cleared, the pushed row becomes
     * level 0, and reAddBuySellData fills the remaining rows by spread steps. Always returns true.
     */
    fun addAllBuyAndSell(
        buyOrSell: Int,
        pMaxShowLevel: Int,
        showSize: Int,
        allsCount: Int,

        mSpreadtype: String,
        price: Float,
        vol: Float,
        count: Int,

        dataList: MutableList<BuySellLevelBean>,

        allOriginalList: MutableList<BuySellLevelBean>
    ): Boolean {
        var mTempPrice = price
        dataList.clear()
        allOriginalList.clear()
        //加一个
        run {
            val mQuote = BuySellLevelBean()
            mQuote.Price = mTempPrice
            mQuote.Vol = vol
            mQuote.Count = count
            allOriginalList.add(mQuote)
        }

        // Appends rows 1 until maxShowLevel, so with the seed row the list holds
        // maxShowLevel rows (at least 270). For example, a buy at 10.00 with a 0.02 spread gives 10.00,
        // 9.98, 9.96, and so on.
        reAddBuySellData(
            pMaxShowLevel,
            showSize,
            1,
            maxShowLevel,
            buyOrSell,
            mSpreadtype,
            mTempPrice,
            allOriginalList
        )

        // The display gets the first maxShowLevel rows, which here is the whole ladder just built.
        for (i in 0 until maxShowLevel) {
            dataList.add(allOriginalList[i])
        }
        //返回成功
        return true
    }

    /**
     * 从priceFirst开始按价差依次计算价格 在list尾部补齐档位
     */
    fun reAddBuySellData(
        pMaxShowLevel: Int,
        showSize: Int,
        start: Int,
        end: Int,
        //0代表买 1代表卖
        buyOrSell: Int,
        mSpreadtype: String,
        priceFirst: Float,

        list: MutableList<BuySellLevelBean>
    ) {
        // Buy prices step down from priceFirst and sell prices step up.
        val calTypeFun = if (buyOrSell == 0) { //买
            ::subtractPrice
        } else {
            ::addPrice
        }
        var mTempPrice = priceFirst
        // Appends end - start rows after priceFirst. Example: a sell from 10.00 with spread 0.01,
        // start 0, end 3 appends 10.01, 10.02 and 10.03, each with 0 volume and count.
        for (i in start until end) {
            val spreadtype = getSpreadtype(buyOrSell, mSpreadtype, mTempPrice.toDouble())
            // 当低于最小点位 一样不显示
            val quotePrice =
                if (spreadtype == 0.0) {
                    // A zero spread writes price 0 and leaves mTempPrice unchanged, so the next
                    // row asks for the spread at the same price again.
                    0f
                } else {

                    mTempPrice = calTypeFun(mTempPrice, spreadtype)
                    mTempPrice
                }
            val quote = BuySellLevelBean()
            quote.Price = quotePrice
            quote.Vol = 0f
            quote.Count = 0
            list.add(quote)
        }
    }

    /**
     * Copies a ten-level snapshot into the first ten existing rows of each list in place, without
     * creating rows. Both lists and all six event arrays must hold at least ten entries, or the
     * indexing throws.
     */
    fun setSellBuyListByFlullTick10(
        event: StPushFullTickHKQuote10,

        buyDataList: MutableList<BuySellLevelBean>,
        sellDataList: MutableList<BuySellLevelBean>
    ) {

        val maxDangCount = 10
        for (i in 0 until maxDangCount) {
            //设置卖盘的
            val mQuoteSell = sellDataList[i]
            mQuoteSell.Price = event.sellPrice[i]
            mQuoteSell.Vol = event.sellVolume[i]
            mQuoteSell.Count = event.sellBrokerSize[i]

            //设置买盘的
            val mQuoteBuy = buyDataList[i]
            mQuoteBuy.Price = event.buyPrice[i]
            mQuoteBuy.Vol = event.buyVolume[i]
            mQuoteBuy.Count = event.buyBrokerSize[i]
        }
    }

    /**
     * 去更新刷新后台数据到集合里
     *
     */
    fun updateBuyOrSellData(
        type: String,
        nLevelBegin: Int,
        sCount: Int,
        levelBeanList: List<BuySellLevelBean>,
        // 0为买型 1为卖型
        buyOrSell: Int,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ) {
        var dynamicSize = sCount
        var isEnd = false
        // 0xffff marks a whole-side clear. Instead of using it as a count, stockTotalLevel rows
        // from nLevelBegin are zeroed and the pushed list is ignored.
        if (dynamicSize == 0xffff) {
            isEnd = true
            dynamicSize = stockTotalLevel
        }
        // Example: buy, nLevelBegin 5, sCount 2 copies buyVol/buyCount of list[0] and list[1] into
        // rows 5 and 6. Prices are never changed.
        for (i in 0 until dynamicSize) {
            //这个位置有可能集合里是空的数据，避免 空指针 取出可能null的
            val bean = levelBeanList.getOrNull(i)
            //操作各自的具体的集合 添加内容
            val curFinalIndex = nLevelBegin + i
            if (buyOrSell == 0) {
                val buyPriceBean = allBuyOriginalList.getOrNull(curFinalIndex)
                if (buyPriceBean != null) {
                    if (isEnd) {
                        buyPriceBean.Vol = 0f
                        buyPriceBean.Count = 0
                    } else {
                        buyPriceBean.Vol = bean?.buyVol ?: 0f
                        buyPriceBean.Count = bean?.buyCount ?: 0
                    }
                } else {
                    // An index past the ladder end is only logged, and the loop goes on.
                    LogUtils.tag("sule")
                        .e(" 出现-1 =====${curFinalIndex}========${allBuyOriginalList.size}============")

                }
            } else {
                val sellPriceBean = allSellOriginalList.getOrNull(curFinalIndex)
                if (sellPriceBean != null) {
                    if (isEnd) {
                        sellPriceBean.Vol = 0f
                        sellPriceBean.Count = 0
                    } else {
                        sellPriceBean.Vol = bean?.sellVol ?: 0f
                        sellPriceBean.Count = bean?.sellCount ?: 0
                    }
                } else {
                    LogUtils.tag("sule")
                        .e(" 出现-1 =====${curFinalIndex}========${allSellOriginalList.size}============")
                }
            }
        }
    }

    /**
     * Same in-place volume rewrite as updateBuyOrSellData, but the side comes from
     * pushData.bitBidAsk. With 0xffff it zeroes rows across all 65535 indices from nLevelBegin and
     * logs each index past the list end.
     */
    fun updateBuyOrSellData1(
        type: String,
        nLevelBegin: Int,
        sCount: Int,
        levelBeanList: List<BuySellLevelBean>,

        pushData: BuySellPushBeanInfo,

        allBuyOriginalList: MutableList<BuySellLevelBean>,
        allSellOriginalList: MutableList<BuySellLevelBean>
    ) {
        var dynamicSize = sCount
        var isEnd = dynamicSize == 0xffff

        val updateBean = BuySellLevelBean()
        for (i in 0 until dynamicSize) {
            val bean = levelBeanList.getOrNull(i)
            //操作各自的具体的集合 添加内容
            val curFinalIndex = nLevelBegin + i
            if (pushData.bitBidAsk == 0) {
                val buyPriceBean = allBuyOriginalList.getOrNull(curFinalIndex)
                if (buyPriceBean != null) {

                    buyPriceBean.Vol = if (isEnd) 0F else (bean?.buyVol ?: 0F)
                    buyPriceBean.Count = if (isEnd) 0 else (bean?.buyCount ?: 0)
                } else {
                    LogUtils.tag("sule")
                        .e(" 出现 NULL =====${curFinalIndex}====${pushData.bitBidAsk}================")
                }
            } else {
                val sellPriceBean = allSellOriginalList.getOrNull(curFinalIndex)
                if (sellPriceBean != null) {

                    sellPriceBean.Vol = if (isEnd) 0F else (bean?.sellVol ?: 0F)
                    sellPriceBean.Count = if (isEnd) 0 else (bean?.sellCount ?: 0)
                } else {
                    LogUtils.tag("sule")
                        .e(" 出现 NULL =====${curFinalIndex}====${pushData.bitBidAsk}================")
                }
            }
        }
    }

    /**
     * 在IO线程里复制买卖集合后计算买卖总量
     */
    fun cusTotalVol(
        isShowAllLevel: Boolean,
        buyDataList: ArrayList<BuySellLevelBean>,
        sellDataList: ArrayList<BuySellLevelBean>,
        lifecycleOwner: LifecycleOwner
    ) {
        lifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Same lock as setFullTickBaojia, so the copy and the totals never see a ladder in
                // the middle of an update.
                listMutex.withLock {
                    // ArrayList.clone is shallow: the copies share their row objects with the
                    // originals.
                    val tempBuyDataList = buyDataList.clone() as ArrayList<BuySellLevelBean>
                    val tempSellDataList = sellDataList.clone() as ArrayList<BuySellLevelBean>
                    cusTotalVol(isShowAllLevel, tempBuyDataList, tempSellDataList)
                }
            }
        }
    }

    /**
     * Totals the first 40 rows of each side, or every row when isShowAllLevel is set, and stores
     * the sums in FullTickConfig.buyTotalVol and sellTotalVol.
     */
    fun cusTotalVol(
        isShowAllLevel: Boolean,
        buyDataList: List<BuySellLevelBean>,
        sellDataList: List<BuySellLevelBean>
    ) {
        val finalBuyList = if (isShowAllLevel) {
            buyDataList
        } else {
            //取前40个
            if (buyDataList.size > 40) {
                buyDataList.take(40)
            } else {
                buyDataList
            }
        }
        val finalSellList = if (isShowAllLevel) {
            sellDataList
        } else {
            //取前40个
            if (sellDataList.size > 40) {
                sellDataList.take(40)
            } else {
                sellDataList
            }
        }

        //拿到买卖总值
        FullTickConfig.buyTotalVol = getBuySellTotalVol(finalBuyList.toMutableList())
        FullTickConfig.sellTotalVol = getBuySellTotalVol(finalSellList.toMutableList())
    }

    /**
     * 获取买卖所有总股票
     * 用bigDecimal 累加所有档位的数量
     */
    fun getBuySellTotalVol(buyDataList: MutableList<BuySellLevelBean>): Float {
        var bigDecimal = BigDecimal.valueOf(0L)
        for (data in buyDataList) {
            // Each Float goes through its string form, so 0.1f is added as exactly 0.1 rather than
            // its binary expansion. Null rows add zero, and an empty list gives 0.
            bigDecimal = bigDecimal.add(data?.Vol?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
        }
        return bigDecimal.toFloat()
    }


    /**
     * Logs the push code and Type, the side (bitBidAsk 1 is sell, anything else buy), the start
     * level and the count.
     */
    fun getLog(pushData: BuySellPushBeanInfo) {
        var allType = if (pushData.bitBidAsk == 1) "卖" else "买"
        LogUtils.tag("sulea")
            .e("${pushData.code} ==${pushData.Type}类型 , $allType == 开始==${pushData.nLevelBegin} == 结束 ${pushData.sCount}")
    }

    /**
     * Logs the pushed price and volume for the side given by buyOrSell (1 sell, anything else
     * buy). For DEL it also logs the existing row's price and volume.
     */
    fun getLogDeleteInfo(
        type: String,
        buyOrSell: Int,
        nLevelBegin: Int,
        sCount: Int,
        pushBean: BuySellLevelBean?,
        bean: BuySellLevelBean,
        index: Int
    ) {
        var prize = 0F
        var vol = 0F
        var allType = ""
        if (buyOrSell == 1) {
            prize = pushBean?.sellPrice ?: 0f
            vol = pushBean?.sellVol ?: 0f
            allType = "卖"
        } else {
            prize = pushBean?.buyPrice ?: 0f
            vol = pushBean?.buyVol ?: 0f
            allType = "买"
        }
        LogUtils.tag("sulea")
            .e(" ${type}类型 , $allType == 开始==${nLevelBegin} =~~~${index}~~~~= 结束 ${sCount}")

        if (type == "DEL") {
            LogUtils.tag("sulea")
                .e(" ${type}类型 , 原来:=${bean.Price} =${bean.Vol}  上 修改:= 价格==${prize} == 数量==${vol} ")
        }
    }

    fun getLogInfo(
        type: String,
        buyOrSell: Int,
        nLevelBegin: Int,
        sCount: Int,
        pushBean: BuySellLevelBean?,
        bean: BuySellLevelBean,
        index: Int
    ) {
    }
}
