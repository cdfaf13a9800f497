/*
 * Requests market fields for a list of symbols over the CDS socket and delivers the parsed list
 * through a producer channel. The function builds one request, then connects. On connect, it sends
 * the request with a callback that sends the result and closes the channel. A connect failure
 * closes the channel with an error. awaitClose keeps the producer suspended until one of these
 * paths closes it.
 */
package com.solvanix.crypto.core.data

import com.apkfuns.logutils.LogUtils
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 获取自选列表信息
 *
 * oldList: 自选列表数据源
 * serverType: 服务器类型
 */
internal suspend fun ProducerScope<ArrayList<CryptoStockInList>>.getMyStockListInfo2(
    oldList: ArrayList<String>, serverType: Int
) {

    val fields = arrayListOf(
            CryptoFields.stockType.type,
            CryptoFields.closePrice.type,
            CryptoFields.openPrice.type,
            CryptoFields.anpanPrice.type,
            CryptoFields.cje.type,
            CryptoFields.zdf.type,
            CryptoFields.zde.type,
            CryptoFields.cjl.type
    )

    // Built once before connecting, so the same protocol object is sent when the connection
    // succeeds.
    val stockInfoProtocol = CDSRequestUtils.marketCDSRequestProtocol(oldList, fields, serverType)
    CDSSocketClientManager.connect(
            onConnectResult = {
                requestStockInfo(stockInfoProtocol, this@getMyStockListInfo2, serverType, it)
            },
            onConnectFail = { closeOnFailure(this) })

    awaitClose { logFinish() }
}

/**
 * Closing with a Throwable makes collectors of the producer receive it as an error instead of a
 * normal end.
 */
private fun ProducerScope<*>.closeOnFailure(producerScope: ProducerScope<ArrayList<CryptoStockInList>>) {
    producerScope.channel.close(Throwable("失败"))
}


private fun requestStockInfo(
    cdsRequestProtocol: BaseCDSRequestProtocol,
    producerScope: ProducerScope<ArrayList<CryptoStockInList>>,
    serverType: Int,
    it: CDSSocketClientManager
) {
    // The callback carries the server type so each parsed item can be tagged with it.
    it.sendRequest(
            cdsRequestProtocol, MyStockListInfoCallback(producerScope, serverType)
    )
}

private fun ProducerScope<*>.logFinish() {
    LogUtils.d("getMyStockListApi finish")
}
