/*
 * Turns a CDS market-fields response into CryptoStockInList items for the producer channel. On
 * success it maps every entry, sends the list and closes the channel. On failure it closes the
 * channel with an error.
 */
package com.solvanix.crypto.core.data

import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CryptoMarketFieldsResponse
import com.solvanix.crypto.core.utils.trySendAndClose
import kotlinx.coroutines.channels.ProducerScope
import unnamed.CDSRequestCallback

class MyStockListInfoCallback(
    private val producerScope: ProducerScope<ArrayList<CryptoStockInList>>,
    private val serverType: Int
): CDSRequestCallback<CryptoMarketFieldsResponse>() {

    override fun onSuccess(result: CryptoMarketFieldsResponse) {

        // Entries map one to one, so an empty response list still sends an empty ArrayList.
        val cryptoStockInListInfos = result.stext.data.list.map {
            CryptoStockInList(
                it.stockCode,
                it.stockName,
                it.stockType,
                it.closePrice,
                it.openPrice,
                it.heightPrice,
                it.lowPrice,
                it.anpanPrice,
                cje = it.cje,
                zde = it.zde,
                zdf24h = it.zdf
            ).apply { this.mCDSServerType = serverType }
        }

        producerScope.trySendAndClose(ArrayList(cryptoStockInListInfos))

    }

    override fun onFailure(msg: String) {
        super.onFailure(msg)

        val failureMessage = "失败"

        // Runs after the base handler; closing with a cause surfaces the failure to the collector.
        producerScope.channel.close(Throwable(failureMessage))
    }

}
