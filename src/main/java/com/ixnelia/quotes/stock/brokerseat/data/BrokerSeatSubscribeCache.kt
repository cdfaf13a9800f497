/*
 * Keeps an in-memory cache of subscribed broker seats for each stock and limits each stock to 20
 * of them. Server results come in through saveToBrokerSeat, which creates the shared map on first
 * use. Local edits go through isAddOrDeleteSubscribeList, which does nothing until that map
 * exists. The limit checks read the same map to show a toast and block adds.
 * getBrokerSeatSubscribeList uses it to mark which brokers in a list are already subscribed.
 * Entries are matched by broker code, and new ones go to index 0.
 */
package com.ixnelia.quotes.stock.brokerseat.data

import android.os.Build
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.db.bean.MoneyBrokerList
import com.evdevan.comm.utils.JToast
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel

/**
 * Per-stock cap; both limit checks compare the cached list size against it.
 */
const val MAX_SUBSCRIBE_SIZE = 20
/**
 * Keyed by stock code; stays null until saveToBrokerSeat runs, and a null map counts as zero
 * subscriptions in every size check.
 */
var brokerSeatSubscribeCacheMap: MutableMap<String, MutableList<BrokerSeatModel>>? = null

/** 判断订阅数是否已达上限，达到上限时直接进行提示并返回 true，否则返回 false */
fun dealWithIsCanAddToSubscribeCache(stockCode: String?): Boolean {
    if (getBrokerSizeByStock(stockCode) >= MAX_SUBSCRIBE_SIZE) {
        JToast.toastCenter(R.string.broker_seat_limit_tip)
        return true
    }
    return false
}

/** 判断剩余可订阅数是否不足，不足时直接进行提示并返回 true，否则返回 false */
fun dealWithIsCanAddToSubscribeCacheForAddAll(mSelectCode: String, needAddSize: Int): Boolean {
    // Blocks when the free slots cannot take the whole batch: with 17 cached and 4 to add, 20 - 17
    // = 3 < 4, so it toasts and returns true.
    if (MAX_SUBSCRIBE_SIZE - getBrokerSizeByStock(mSelectCode) < needAddSize) {
        JToast.toastCenter(R.string.broker_seat_limit_tip)
        return true
    }
    return false
}

/** 获取上次的订阅缓存，如果有，则显示高亮 */
fun getBrokerSeatSubscribeList(
    mSelectCode: String,
    moneyBrokerLists: MutableList<MoneyBrokerList>
): MutableList<MoneyBrokerList> {
    for (moneyBrokerList in moneyBrokerLists) {
        // The tag is 1 when the broker's code is in this stock's cached list, else 0; the input
        // list is changed in place and the same object is returned.
        moneyBrokerList.setLightTag(
            if (brokerSeatSubscribeCacheMap == null || brokerSeatSubscribeCacheMap!![mSelectCode].isNullOrEmpty()) { // 订阅列表为null，表示没有订阅过，则全部未高亮订阅
                0
            } else {
                // 判断原订阅列表中是否包含此经纪商，有则高亮
                val isContain = brokerSeatSubscribeCacheMap!![mSelectCode]!!.any {
                    it.code == moneyBrokerList.code
                }
                if (isContain) 1 else 0
            }
        )
    }
    return moneyBrokerLists
}

/** 获取订阅列表个数 */
private fun getBrokerSizeByStock(mSelectCode: String?): Int {
    // A null key, a missing map or an unknown stock all give 0.
    return brokerSeatSubscribeCacheMap?.get(mSelectCode)?.size ?: 0
}

/** 获取订阅列表 */
fun MutableMap<String, MutableList<BrokerSeatModel>>.getOrCreateSubscribeList(key: String): MutableList<BrokerSeatModel> {
    var subscribeList = get(key)
    if (subscribeList == null) {
        subscribeList = mutableListOf()
        // Storing the empty list means the key stays in the map even if nothing is added later.
        put(key, subscribeList)
    }
    return subscribeList
}

fun isAddOrDeleteSubscribeList(itemCode: String, newSubscribeList: BrokerSeatModel, isAdd: Boolean) {
    brokerSeatSubscribeCacheMap?.run {
        if (isAdd) {
            // New entries go to the front with no duplicate check, unlike the subscribe branch of
            // saveToBrokerSeat.
            getOrCreateSubscribeList(itemCode).add(0, newSubscribeList)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 大于等于 API 24及以上的用这个方法替代
                get(itemCode)?.apply {
                    removeIf { it.code == newSubscribeList.code }
                }
            }
        }
    }
}

/** 保存查询到的服务器已订阅的券商信息到内存中 */
fun saveToBrokerSeat(mStockCode: String, brokerList: MoneyBrokerList, tag: Int, isShowTip: Boolean) {

    if (brokerSeatSubscribeCacheMap == null) {
        brokerSeatSubscribeCacheMap = mutableMapOf()
    }
    if (isShowTip) {
        // The tip is shown before the cache changes, and for any tag other than 1 it shows the
        // non-success variant.
        showSubscribeSuccessTip(tag)
    }
    // Tags other than 0 and 1 leave the cache unchanged.
    when (tag) {
        0 -> { // 取消订阅
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 大于等于 API 24及以上的用这个方法替代
                brokerSeatSubscribeCacheMap!![mStockCode]?.apply {
                    removeIf { it.code == brokerList.code }
                }
            }
        }
        1 -> { // 订阅成功
            // The guard matches by code, so a repeated server result neither grows the list nor
            // counts twice against the limit.
            if (!brokerSeatSubscribeCacheMap!!.getOrCreateSubscribeList(mStockCode)
                .any { it.code == brokerList.code }
            ) {
                brokerSeatSubscribeCacheMap!!.getOrCreateSubscribeList(mStockCode).add(
                    0, BrokerSeatModel(
                        brokerList.code!!,
                        BrokerSeatSubscribeUtils.getBrokerName(brokerList),
                        isChecked = false,
                        isHasSubscribe = true
                    )
                )
            }
        }
    }
    val updatedBrokerSeatList = brokerSeatSubscribeCacheMap!![mStockCode]
    LogUtils.d("updatedBrokerSeatList:" + updatedBrokerSeatList?.size)
}

/** 显示弹窗 */
fun showSubscribeSuccessTip(lightTag: Int) {
    BrokerSeatSubscribeUtils.showSubscribeTip(lightTag == 1)
}
