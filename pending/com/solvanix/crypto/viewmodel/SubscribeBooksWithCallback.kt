package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.socket.CDSSocketClientManager

private suspend fun subscribeBooksWithCallback(
    manager: CDSSocketClientManager,
    codes: ArrayList<String>,
    pushProtocol: BaseCDSPushProtocol,
    stockCode: String,
    cdsServerType: Int,
    model: CryptoOrderViewModel,
    totalSize: Int
) {
    // Books pushes for these codes reach a callback bound to this model, stock code, server type
    // and totalSize.
    manager.subscribeBooks(
        codes,
        pushProtocol,
        booksDataCallback(
            stockCode,
            cdsServerType,
            model,
            totalSize
        )
    )
}
