package com.solvanix.crypto.viewmodel

import com.apkfuns.logutils.LogUtils
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

private suspend fun CoroutineScope.onBooksDataPush(
    model: CryptoOrderViewModel,
    data: CDSSubscribeItemResponse.Stext.Data,
    totalSize: Int,
    bean: CDSSubscribeItemResponse
) {
    // Serializes pushes so full snapshots and incremental merges never interleave on the model.
    model.mutex.withLock {
        val list = data.books
        var total = totalSize
        val isAll = (data.booksfull == 1)
        // Zero totalSize falls back to bookslevelmax; if that is null, total stays 0.
        if (total == 0) {
            total = data.bookslevelmax ?: totalSize
        }
        if (isAll) {
            LogUtils.tag("order").e("${Thread.currentThread().name} 推送全量数据返回了${total}")

            model.setAllData(total, list)
            if (!model.isFromAll) {
                model.selectPriceChange(
                    code = bean.stext.code
                )
            } else {
                model.mergeListData(total, bean.stext.code)
            }
            // Full snapshots end here, skipping the incremental merge below.
            return
        }
        if (!list.isNullOrEmpty()) {
            model.isFromAll
            // 先买后卖
            val jobBuy = async {
                buy(list, model)
            }
            val jobSell = async {
                sell(list, model)
            }
            // Both sides are built concurrently, but sell is stored before buy.
            model.setSellListData(jobSell.await())

            model.setBuyListData(jobBuy.await())
            val originalTotal = model.originalData?.total ?: 0
            // If either side outgrows the original total, this only logs and selects no price
            // change.
            if (model.sellListData.size > originalTotal
                || model.buyListData.size > originalTotal
            ) {

                LogUtils.tag("gaibian")
                    .e("closeSocket == sell ${model.sellListData.size} buy==${model.buyListData.size} ")
            } else {
                model.selectPriceChange()
            }
        }
    }

}
