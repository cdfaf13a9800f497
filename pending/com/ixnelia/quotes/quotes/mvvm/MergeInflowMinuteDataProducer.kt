package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import com.velverio.market.util.timeout
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.combine
import unnamed.ValueHolder3

private class MergeInflowMinuteDataProducer(
    private val code: String,
    private val model: MarketFundFlowModel,
    private val isGGT: Boolean
) {
    suspend fun ProducerScope<FundFlowData>.run() {
        // An empty code sends one empty FundFlowData and closes the channel without requesting
        // either source.
        if (TextUtils.isEmpty(code)) {
            model.trySendAndClose(this, FundFlowData())
            FundFlowData()
            return
        }
        val codeSplits: List<String> = code.split(",")
        // Without a comma, huGC and shenGC both become empty strings and both requests still go
        // out.
        val huGC: String = if (codeSplits.size > 1) codeSplits[0] else ""
        val shenGC: String = if (codeSplits.size > 1) codeSplits[1] else ""

        val huSource = model.requestHuShenInflowFenShi(huGC)
        val shenSource = model.requestHuShenInflowFenShi(shenGC)
        val holder = ValueHolder3()
        holder.value = FundFlowData()
        // On timeout, send whatever has been merged so far and close.
        huSource.combine(shenSource, inflowCombineAction(holder, isGGT))
            .timeout(9_000) { model.trySendAndClose(this, holder.value) }
            .collect(inflowCollector(model, this))
        // Keeps the producer suspended after collection ends, until the channel is closed.
        awaitClose {}
    }


}
