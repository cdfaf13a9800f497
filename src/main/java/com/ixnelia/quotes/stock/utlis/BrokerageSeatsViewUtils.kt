/*
 * Holds shared broker-seat display state and helpers. Highlight lists and the highlight switch
 * come from StockBrokerageSeatDBService and BrokerSeatConfig into object-level fields, through
 * initBrokerListLight or updateBrokerLightList, and the code checks test strings against those
 * lists. The column helpers split a broker list into fixed-size chunks for a multi-column layout,
 * and initRecyclerView wires a vlayout DelegateAdapter that callers then fill.
 */
package com.ixnelia.quotes.stock.utlis

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdevan.comm.db.bean.MoneyBrokerList
import com.evdevan.comm.db.service.StockBrokerageSeatDBService
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.module.markets.teletext.bean.BrokerList
import com.velverio.market.util.getGlobalContext
import com.ixnelia.quotes.stock.config.BrokerSeatConfig
import com.ixnelia.quotes.stock.listener.StockBrokerItemClickListener
import java.util.Objects
import kotlin.math.min
import unnamed.SeatTextUtils

object BrokerageSeatsViewUtils {

    /**
     * 高亮的券商列表
     */
    var brokerList_by_lighted: List<MoneyBrokerList>? = null

    var brokerList_by_nationalSeat: List<MoneyBrokerList>? = null

    var hightLight = false

    /**
     * Per-side BrokerList caches keyed by a string; as fields of this object they keep their
     * entries until replaced or cleared.
     */
    var globalBuyBrokerListCacheHashMap: HashMap<String, BrokerList> = HashMap()

    var globalSellBrokerListCacheHashMap: HashMap<String, BrokerList> = HashMap()

    /**
     * 热门经纪列表
     */
    var hotBrokerList: List<String> = ArrayList<String>()

    /**
     * Maps ranks 0 to 2 to the circled digits one to three; every other rank gets an empty string.
     */
    fun getHotNum(j: Int): String {
        return when (j) {
            0 -> "\u2460"
            1 -> "\u2461"
            2 -> "\u2462"
            else -> ""
        }
    }

    /**
     * 获取两列券商数据的方法
     * 前20个放入twoColumOne，其余放入twoColumTwo
     */
    fun addToColumList(
        twoColumOne: ArrayList<Broker>,
        twoColumTwo: ArrayList<Broker>,
        buyDataList: ArrayList<Broker>
    ) {
        twoColumOne.clear()
        twoColumTwo.clear()

        // Example: 25 brokers give 20 in the first column and 5 in the second; exactly 20 leave
        // the second empty; 15 all go into the first.
        if (buyDataList.size >= 20) {
            twoColumOne.addAll(buyDataList.subList(0, 20))
            twoColumTwo.addAll(buyDataList.subList(20, buyDataList.size))
            return
        }
        twoColumOne.addAll(buyDataList)
    }

    fun addToColumLists(buyDataList: ArrayList<Broker>, chunkSize: Int): List<ArrayList<Broker>> {
        val result = ArrayList<ArrayList<Broker>>()
        // Ceiling division: 45 brokers with chunkSize 20 give (45 + 19) / 20 = 3 chunks of 20, 20
        // and 5; an empty list gives none.
        val numChunks = (buyDataList.size + chunkSize - 1) / chunkSize

        for (i in 0 until numChunks) {
            val fromIndex = i * chunkSize
            val toIndex = min(fromIndex + chunkSize, buyDataList.size)
            val chunk = buyDataList.subList(fromIndex, toIndex)
            // Copying the subList detaches each chunk from buyDataList, so later changes to the
            // source leave it alone.
            result.add(ArrayList(chunk))
        }

        return result
    }

     fun getColumListData(addToColumLists: List<ArrayList<Broker>>): Triple<ArrayList<Broker>, ArrayList<Broker>, ArrayList<Broker>> {

        // Missing columns become new empty lists, and any chunk past the third is dropped.
        val twoColumOne = if (addToColumLists.isNotEmpty()) addToColumLists[0] else ArrayList<Broker>()
        val twoColumTwo = if (addToColumLists.size > 1) addToColumLists[1] else ArrayList<Broker>()
        val twoColumThree = if (addToColumLists.size > 2) addToColumLists[2] else ArrayList<Broker>()

        return Triple(twoColumOne, twoColumTwo, twoColumThree)
    }

    /**
     * 加载高亮券商及国家席位列表，并读取高亮开关
     */
    fun initBrokerListLight() {
        // The lists are read from the database only while null, so later changes need
        // updateBrokerLightList; the switch is reread on every call.
        if (brokerList_by_lighted == null) {
            brokerList_by_lighted = StockBrokerageSeatDBService.getBrokerList_by_lighted()
        }
        if (brokerList_by_nationalSeat == null) {
            brokerList_by_nationalSeat = StockBrokerageSeatDBService.getBrokerList_by_nationalSeat()
        }

        hightLight = BrokerSeatConfig.huoyue_xiwei_status()
    }

    fun setStockBrokerItemClickListener(brokerCode: Int, brokerItemClickListener: StockBrokerItemClickListener) {
        // 空券商不做事件
        if (brokerCode <=0) {
            return
        }
        // Only positive codes reach here, so the 0 placeholders and -1 gear markers built by
        // BrokerageDataUtils never trigger a name lookup or the callback.
        val brokerName: String = SeatTextUtils.getSeatName(getGlobalContext(), brokerCode)
        brokerItemClickListener.onItemClickListener(brokerCode, brokerName)
    }

    /**
     * Linear scan by exact string equality; a null or empty list returns false, and
     * isNationalLightedCode applies the same rule to the national-seat list.
     */
    fun isNormalLightedCode(code: String, brokerlistByLighted: List<MoneyBrokerList>?): Boolean {
        if (brokerlistByLighted != null && brokerlistByLighted.size > 0) {
            val size = brokerlistByLighted.size
            for (i in 0 until size) {
                if (code == brokerlistByLighted[i].code) {
                    return true
                }
            }
        }
        return false
    }

    fun isNationalLightedCode(code: String, brokerlistByNationalseat: List<MoneyBrokerList>?): Boolean {
        if (brokerlistByNationalseat != null && brokerlistByNationalseat.size > 0) {
            val size = brokerlistByNationalseat.size
            for (i in 0 until size) {
                if (code == brokerlistByNationalseat[i].code) {
                    return true
                }
            }
        }
        return false
    }

    fun updateBrokerLightList(){
        brokerList_by_lighted = StockBrokerageSeatDBService.getBrokerList_by_lighted()
        brokerList_by_nationalSeat = StockBrokerageSeatDBService.getBrokerList_by_nationalSeat()
        hightLight = BrokerSeatConfig.huoyue_xiwei_status()
    }

    fun initRecyclerView(recyclerView: RecyclerView, context: Context?): DelegateAdapter {
        // Objects.requireNonNull throws NullPointerException here when context is null.
        val virtualLayoutManager = VirtualLayoutManager(Objects.requireNonNull(context))
        recyclerView.layoutManager = virtualLayoutManager
        recyclerView.itemAnimator = null


        /**设置recycledViewPool里默认回收的缓存数据个数*/
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(170, 1)
        // The larger pools for view types 150 and 151 let many rows of those types be reused after
        // scrolling instead of being created again.
        viewPool.setMaxRecycledViews(150, 40)
        viewPool.setMaxRecycledViews(151, 40)
        recyclerView.setRecycledViewPool(viewPool)

        val delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        recyclerView.adapter = delegateAdapter
        return delegateAdapter

    }

}
