/*
 * Subscribes the given codes with the protocol and attaches a BooksDataHandler bound to this view
 * model; a null limit is passed as 0.
 */
package com.solvanix.crypto.viewmodel

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.socket.CDSSocketClientManager

suspend fun CryptoOrderViewModel.subscribeBooksFor(
    it: CDSSocketClientManager,
    subscribeCodes: ArrayList<String>,
    protocol: BaseCDSPushProtocol,
    code: String?,
    limit: Int?){
    it.subscribeBooks(
        subscribeCodes,
        protocol,
        BooksDataHandler(code,this,limit?:0)
    )
}
