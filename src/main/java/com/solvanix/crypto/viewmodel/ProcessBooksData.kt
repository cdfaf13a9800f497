/*
 * Applies an order-book push to this view model's buy and sell lists while holding its mutex. A
 * full snapshot (booksfull == 1) replaces the data through setAllData, then refreshes prices or
 * merges lists depending on isFromAll. Otherwise, each incremental level is routed by side into
 * the buy or sell list in parallel, and prices are refreshed only while both lists stay within
 * originalData's total.
 */
package com.solvanix.crypto.viewmodel

import com.apkfuns.logutils.LogUtils
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.model.TestOrderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

suspend fun CryptoOrderViewModel.processBooksData(coroutineScope: CoroutineScope, books: CDSSubscribeItemResponse.Stext.Data, totalSize: Int, responseBody: CDSSubscribeItemResponse){
    // Holding the mutex keeps a snapshot and a later incremental push from editing the same lists
    // at once.
    mutex.withLock {
        val models: List<CDSSubscribeItemResponse.Stext.Data.Book>? = books.books
        val busFull = books.booksfull
        // Without a requested size, fall back to the level count sent by the server
        val levelSize = if (totalSize == 0) {
            // For example, totalSize 0 with bookslevelmax 20 gives 20; if bookslevelmax is also
            // null, the size stays 0.
            books.bookslevelmax ?: totalSize
        } else totalSize

        if (busFull != null && busFull == 1) {
            LogUtils.tag("order").e(Thread.currentThread().name + " 推送全量数据返回了" + levelSize)
            setAllData(levelSize,models)
            if(!isFromAll){
                selectPriceChange(code = responseBody.stext.code)
            }else{
                mergeListData(levelSize,responseBody.stext.code)
            }
        } else if (models != null && models.isNotEmpty()) {
            isFromAll

            // Side 1 levels go to buyListData and side 2 levels to sellListData; any other side
            // value is dropped.
            val buyDef = coroutineScope.async {
                for (p in models.filter { it.s == 1 }) {
                    val price = pirceNoThousand.format(p.p).toDouble()
                    val qty = qtyNoThousand.format(p.v).toDouble()
                    setPushData(
                        p.u,
                        p.s,
                        TestOrderModel(
                            price,
                            qty,
                            p.l),
                        buyListData)
                }
                buyListData
            }

            val sellDef = coroutineScope.async {
                for (p in models.filter { it.s == 2 }) {
                    val price = pirceNoThousand.format(p.p).toDouble()
                    val qty = qtyNoThousand.format(p.v).toDouble()
                    setPushData(
                        p.u,
                        p.s,
                        TestOrderModel(
                            price,
                            qty,
                            p.l),
                        sellListData)
                }
                sellListData
            }

            sellListData = sellDef.await()
            buyListData = buyDef.await()
            // With no originalData the limit is 0, so any non-empty list is only logged. With a
            // total of 20, a sell list of 21 skips selectPriceChange.
            if (sellListData.size > (originalData?.total?:0) || buyListData.size > (originalData?.total?:0)) {
                LogUtils.tag("gaibian")
                    .e("closeSocket == sell " + sellListData.size + " buy==" + buyListData.size + " ")
            } else {
                selectPriceChange(code = responseBody.stext.code)
            }
        }
    }
}
