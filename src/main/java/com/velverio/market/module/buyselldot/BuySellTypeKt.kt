/*
 * Turns broker buy/sell points into string type codes, using each point's direction `fangxiang`,
 * its order status and its dealt quantity. getBuySellType runs a list through setBuySellType,
 * which picks a code from one entity's order status. For a fully dealt status it hands off to
 * getBuySellTypeByList, which counts directions across the whole list. The two grouping functions
 * change `olFangXiang` on the entities in place. They set it to "3" in any group that shares a
 * time or date and holds both a buy and a sell.
 */
@file:JvmName("BuySellTypeKt")

package com.velverio.market.module.buyselldot

import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotEntity
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity

//    1:买入
const val BUY_SELL_TYPE_BUY = "1"

//    2:卖出
const val BUY_SELL_TYPE_SELL = "2"

//    3:买入+卖出
const val BUY_SELL_TYPE_T = "3"

/**
 * Shares the value "4" with BUY_SELL_TYPE_PART_SELL, so which meaning applies depends on the
 * function that returned it.
 */
const val BUY_SELL_TYPE_FiveOL = "4"

//部成、部撤用到的类型
const val BUY_SELL_TYPE_PART_SELL = "4"
const val BUY_SELL_TYPE_PART_BUY = "5"
const val BUY_SELL_TYPE_PART_CANCEL_BUY = "6"
const val BUY_SELL_TYPE_PART_CANCEL_SELL = "7"

/**
 * Compared against orderInfo.orderStatus in setBuySellType.
 */
const val BUY_SELL_Order_TYPE_PART_Deal = "2"
const val BUY_SELL_Order_TYPE_Deal = "3"

/**
 * Returns true for "1", "2", "3", "4" and "5", so a five-day result "4" also counts. It returns
 * false for the cancel codes "6" and "7", for "" and for any other value.
 */
fun isDealByBuySellType(buySellType: String):Boolean{
    return when(buySellType){
        BUY_SELL_TYPE_BUY -> true;BUY_SELL_TYPE_SELL -> true;BUY_SELL_TYPE_T ->true; BUY_SELL_TYPE_PART_BUY ->true;BUY_SELL_TYPE_PART_SELL ->true;else -> false
    }
}

//获取买卖点的类型, 返回string值 在BUY_SELL_TYPE_xxx
fun getBuySellType(valueList: List<BrokersBuySellDotEntity>): String {
    // An empty list gives "".
    return if (valueList.isNotEmpty()) {
        if (valueList.size > 1) {
            // The fold ignores its accumulator, so the result is setBuySellType of the last
            // element. For example, a partly dealt sell followed by a dealt buy in a list holding
            // both directions gives "3".
            valueList.fold(valueList.first().fangxiang) { _, brokersBuySellDotEntity ->
                setBuySellType(brokersBuySellDotEntity, valueList)
            }
        } else {
            setBuySellType(valueList.first(), valueList)
        }
    } else {
        ""
    }
}

/**
 * Only directions "1" and "2" are counted. Any list without a "2", including one with neither,
 * falls through to BUY. For example, two sells give sellCount 2 and buyCount 0, so the result is
 * SELL.
 */
private fun getBuySellTypeByList(valueList: List<BrokersBuySellDotEntity>): String {
    val buyCount = valueList.count { brokersBuySellDotEntity -> brokersBuySellDotEntity.fangxiang == "1" }
    val sellCount = valueList.count { brokersBuySellDotEntity -> brokersBuySellDotEntity.fangxiang == "2" }
    return if (buyCount >= 1 && sellCount >= 1) {
        BUY_SELL_TYPE_T
    } else if (sellCount >= 1 && buyCount == 0) {
        BUY_SELL_TYPE_SELL
    } else {
        BUY_SELL_TYPE_BUY
    }
}

fun setBuySellType(buySell: BrokersBuySellDotEntity, valueList: List<BrokersBuySellDotEntity>): String {
    return when (buySell.orderInfo.orderStatus) {
        BUY_SELL_Order_TYPE_PART_Deal -> {
            // Any direction other than "2" is treated as a buy.
            if (buySell.fangxiang == "2") {
                BUY_SELL_TYPE_PART_SELL
            } else {
                BUY_SELL_TYPE_PART_BUY;
            }
        }
        BUY_SELL_Order_TYPE_Deal -> {
            // This branch looks at the whole list, not only buySell.
            getBuySellTypeByList(valueList)
        }
        else -> {
            if (buySell.fangxiang == "2") {
                // A positive dealt quantity gives a plain sell. A zero or non-positive quantity
                // gives the cancel-sell code "7".
                if (JNumber.getFloat(buySell.orderInfo.deal_qty) > 0f) {
                    BUY_SELL_TYPE_SELL
                } else {
                    BUY_SELL_TYPE_PART_CANCEL_SELL
                }
            } else {
                if (JNumber.getFloat(buySell.orderInfo.deal_qty) > 0f) {
                    BUY_SELL_TYPE_BUY
                } else {
                    BUY_SELL_TYPE_PART_CANCEL_BUY
                }
            }
        }
    }
}


/**
 * 按timeInt分组, 同一时间内同时存在买点和卖点时, 该组的olFangXiang都设为3
 */
fun setBuySellTypeFiveDay(valueList: List<BrokersBuySellDotEntity>): String {
    // With one entry or none, no flags are touched. The result is the first entry's direction, or
    // "1" for an empty list.
    return if (valueList.size > 1) {
        val groupValueList = valueList.groupBy { it.timeInt }
        groupValueList.forEach { map ->
            if (map.value.size > 1) {
                // Only groups with more than one entry and both directions are set to "3". Other
                // groups keep whatever value they already held; nothing is reset.
                if (map.value.any { it.fangxiang == "1" } && map.value.any { it.fangxiang == "2" }) {
                    map.value.forEach {
                        it.olFangXiang = "3"
                    }
                }
            }
        }
        // This is returned whether or not any group was flagged.
        BUY_SELL_TYPE_FiveOL
    } else {
        valueList.firstOrNull()?.fangxiang ?: "1"
    }
}


/**
 * 按klineDate分组, 同一日期内同时存在买点和卖点时, 该组所有买卖点的olFangXiang都设为3
 */
fun setBuySellTypeOL(valueList: List<BrokersBuySellDotListEntity>): String {
    if (valueList.size > 1) {
        val groupValueList = valueList.groupBy { it.klineDate }
        groupValueList.forEach { map ->
            if (map.value.size > 1) {
                // The check uses the list entity's buySellType, but the flag is written on every
                // child in its buySellList.
                if (map.value.any { it.buySellType == "1" } && map.value.any { it.buySellType == "2" }) {
                    map.value.forEach {
                        it.buySellList.forEach { subIt ->
                            subIt.olFangXiang = "3"
                        }
                    }
                }
            }
        }
    }
    // The result is always empty; the only effect is the in-place `olFangXiang` updates.
    return ""
}
