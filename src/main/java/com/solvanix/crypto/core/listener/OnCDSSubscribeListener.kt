package com.solvanix.crypto.core.listener

import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse

/**
 * Receives the quote pushes of subscribed crypto codes: the pushed fields (stockCode the pushed
 * code) and the index the subscription gave the push; and the mini lines loaded for the rows on
 * screen (the rows with their ol_list filled).
 */
interface OnCDSSubscribeListener {
    fun onCDSStockPushCallBack(pushStock: CDSPushFieldsResponse, serverID: Int)

    fun onCDSSimpleOlCallBack(olList: Array<CryptoStockInList>) {}
}
