/*
 * Wraps a share-breakdown response for charting: the outer bean extends BaseResponseBean and nests
 * a DataBean, which pairs a type string with a breakdown record. That record holds share counts, a
 * ratio beside each count, a total, and lists of chart pie entries and colors.
 */
package com.ixnelia.module_newstock.response

import com.github.mikephil.charting.data.PieEntry
import com.evdevan.comm.http.BaseResponseBean

/**
 * 港股 SPAC 发行结构 Response 信息
 */
data class ResponseNewStockHKSPACFaXingJieGouBean(
        val data: DataBean,
) : BaseResponseBean() {

    /**
     * Both properties are mutable and have no defaults, so each must be passed whenever a DataBean
     * is constructed in Kotlin.
     */
    data class DataBean(
            var data: FaXingJieGouData,// 发行结构： 餅圖
            var type: String,
    ) {

        /**
         * Counts default to empty strings but ratios default to "0.0", so an unset ratio still
         * parses as a number. The pie entries and colors start as empty mutable lists and
         * resultCode as 0, so a record built without them has nothing to chart.
         */
        data class FaXingJieGouData(
                var promoterTotalShares: String = "",      // 发起人股份总数
                var promoterTotalSharesRatio: String = "0.0",   // 发起人股份总数占比

                var spacShares: String = "",               // SPAC股份总数
                var spacSharesRatio: String = "0.0",            // SPAC股份总数占比

                var spacWarrantToShareLimit: String = "",  // SPAC公众股东认股权证的可转换股份上限
                var spacWarrantToShareLimitRatio: String = "0.0",  // SPAC公众股东认股权证的可转换股份上限占比

                var promoterWarrantToShareLimit: String = "", //发起人认股权证的可转换股份上限
                var promoterWarrantToShareLimitRatio: String = "0.0", //发起人认股权证的可转换股份上限占比

                var promoterEarnoutRightLimit: String = "", //发起人盈利权上限
                var promoterEarnoutRightLimitRatio: String = "0.0", //发起人盈利权上限占比

                var totalShares: String = "", // 合共股数
                var pieEntrys: ArrayList<PieEntry> = arrayListOf(),
                var colors: ArrayList<Int> = arrayListOf(),
                var resultCode: Int = 0,
        )
    }
}
