/*
 * A serializable record holding a code and three integer flags.
 */
package com.velverio.market.kv

import java.io.Serializable

data class HKAnalysisRedPointDBData(
    var code:String,
    var isShowHKAnalysis:Int,
    var isClickShortSellingData:Int,
    var isClickHKTHolding:Int

):Serializable
