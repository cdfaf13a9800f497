package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.velverio.market.util.timeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Builds only the minute flow chosen by isNetSalesVolume and the other stays null. A non-empty
 * indexCode also combines it with the index minute flow.
 */
internal suspend fun MarketFundFlowModel.requestMinuteData(isNetSalesVolume: Boolean,
                                                           code: String,
                                                           isGGT: Boolean,
                                                           indexCode: String) {
    val mergeBuyMinuteData = if (isNetSalesVolume) this.mergeBuyMinuteData(code, isGGT) else null
    val mergeInflowMinuteData = if (!isNetSalesVolume) this.mergeInflowMinuteData(code, isGGT) else null
    if (TextUtils.isEmpty(indexCode)) {
        if (isNetSalesVolume) {
            mergeBuyMinuteData?.collect(BuyMinuteCollector(this@requestMinuteData))
        } else {
            mergeInflowMinuteData?.collect(InflowMinuteCollector(this@requestMinuteData))
        }
    } else {
        val mergeIndexMinuteData = this.mergeIndexMinuteData(indexCode, isGGT)
        val minuteData = if (isNetSalesVolume) mergeBuyMinuteData else mergeInflowMinuteData
        // minuteData is the flow built above for the same flag, so it is non-null here.
        mergeIndexMinuteData.combine(minuteData!!, MinuteCombineTransform().invoke())
                .flowOn(Dispatchers.IO)
                .timeout(9000L) {
                    LogUtils.tag("jdoe:").e(" 最后 合并 分时超时 ==" + it)
                    viewModelScope.launch {
                        minuteData.collect(TimeoutMinuteCollector(this@requestMinuteData))
                    }
                }
                .collect(CombinedMinuteCollector(this@requestMinuteData))
    }


}
