/*
 * Keeps per-stock red-dot state for the HK analysis entry and for its short-selling and holding
 * sections, stored as a list in MarketKVConfig.hkAnalysisRedPointDBData. Each record holds three
 * 0/1 flags, where 1 means not yet dismissed. query returns the stored record or an unsaved all-1
 * default. A click clears that section's flag, and once both section flags are 0 the whole record
 * is set to 0, which hides the analysis dot. updateData saves a copy of the list with the record
 * replaced, or added at the front.
 */
package com.ixnelia.quotes.stock.utlis

import android.content.Context
import com.velverio.market.kv.HKAnalysisRedPointDBData
import com.velverio.market.kv.MarketKVConfig

/**
 * As changeShowRedPointState's switch these values pick the clicked section: 0 for short selling,
 * 1 for holding.
 */
private const val Hide_RED_POInt = 0
private const val SHOW_RED_POINT = 1

@Suppress("UNUSED_PARAMETER")
fun insertData(context: Context, code: String,
               isShowHKAnalysis: Int, isClickShortSellingData: Int,
               isClickHKTHolding: Int) {
}

/**
 * 更新数据
 */
fun updateData(redPointDBData: HKAnalysisRedPointDBData, code: String,
               isShowHKAnalysis: Int, isClickShortSellingData: Int,
               isClickHKTHolding: Int) {
    redPointDBData.code = code
    redPointDBData.isShowHKAnalysis = isShowHKAnalysis
    redPointDBData.isClickShortSellingData = isClickShortSellingData
    redPointDBData.isClickHKTHolding = isClickHKTHolding

    val list = MarketKVConfig.hkAnalysisRedPointDBData

    // The list is saved only when a stored list already exists. When it is null, the record is
    // changed in memory but nothing is persisted.
    if (list != null) {
        val data = ArrayList(list)

        // 通过code找到对应的Index
        val indexLike = data.indexOfFirst {
            it.code == code
        }
        if (indexLike != -1) {
            data[indexLike] = redPointDBData
        } else {
            // 如果不存在就增加一条
            data.add(0,redPointDBData)
        }

        MarketKVConfig.hkAnalysisRedPointDBData = data
    }

}

fun query(code: String): HKAnalysisRedPointDBData {
    val list = MarketKVConfig.hkAnalysisRedPointDBData
    val item = list?.firstOrNull {
        it.code == code
    }

    // The default shows the dot with both sections pending. It is not saved until updateData runs.
    return item ?: HKAnalysisRedPointDBData(code, 1, 1, 1)
}

/**
 * 是否显示行情分析的红点
 */
fun isShowAnalysisRedPoint(code: String): Boolean {
    return query(code).isShowHKAnalysis == 1
}

/**
 * 点击了沽空数据上班的红点
 */
fun isClickShortSellingDataHideAnalysisRedPoint(code: String): Boolean {
    return changeShowRedPointState(code, Hide_RED_POInt)
}

/**
 * 点击了持仓数据上班的红点
 */
fun isClickHKTHoldingHideAnalysisRedPoint(code: String): Boolean {
    return changeShowRedPointState(code, SHOW_RED_POINT)
}

/**
 * Returns true when the analysis dot is, or now becomes, hidden. Trace: from (1,1,1), switch 0
 * saves (1,0,1) and returns false because holding is still 1. Then switch 1 saves (1,0,0), sees
 * both flags at 0, saves (0,0,0) and returns true.
 */
private fun changeShowRedPointState(code: String, switch: Int): Boolean {
    val redPointData = query(code)

    var isClickFirstContainer: Int
    var isClickSecondContainer: Int

    if (switch == Hide_RED_POInt) {
        isClickFirstContainer = redPointData.isClickShortSellingData
        isClickSecondContainer = redPointData.isClickHKTHolding
    } else {
        isClickFirstContainer = redPointData.isClickHKTHolding
        isClickSecondContainer = redPointData.isClickShortSellingData
    }

    if (redPointData.isShowHKAnalysis == 1) {
        // 点击过将它变为false
        if (isClickFirstContainer == 1) {
            // Only the flag of the clicked section is set to 0; the other one keeps its stored
            // value.
            updateData(redPointData, code, redPointData.isShowHKAnalysis,
                    if (switch == Hide_RED_POInt) 0 else redPointData.isClickShortSellingData,
                    if (switch == SHOW_RED_POINT) 0 else redPointData.isClickHKTHolding)
            isClickFirstContainer = 0
        }

        // 两个都点击就隐藏分析红点
        if (isClickFirstContainer == 0 && isClickSecondContainer == 0) { // 红点消失状态
            updateData(redPointData, code, 0, 0, 0)
            return true
        }
        return false
    }
    return true
}


/**
 * 更新沽空数据的状态
 */
fun updateShortSellingData(context: Context, code: String) {
    val redPointData = query(code)

    // 两个都点击就隐藏分析红点
    if (redPointData.isShowHKAnalysis == 1 && redPointData.isClickHKTHolding == 0) {
        updateData(redPointData, code, 0, 0, 0)
        return
    }

    if (redPointData.isShowHKAnalysis == 1) {
        updateData(redPointData, code, redPointData.isShowHKAnalysis, 0, redPointData.isClickHKTHolding)
    }
}

/**
 * 更新持仓数据的状态
 */
fun updateHKTHoldinggData(code: String) {
    val redPointData = query(code)

    // 两个都点击就隐藏分析红点
    if (redPointData.isShowHKAnalysis == 1 && redPointData.isClickShortSellingData == 0) {
        updateData(redPointData, code, 0, 0, 0)
        return
    }

    // 否则只更新持仓数据的点击状态
    if (redPointData.isShowHKAnalysis == 1) {
        updateData(redPointData, code, redPointData.isShowHKAnalysis, redPointData.isClickShortSellingData, 0)
    }

}
