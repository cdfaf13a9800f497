package com.solvanix.crypto.core.listener

import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse

/**
 * Receives the quote pushes of subscribed crypto codes: the pushed fields (stockCode the pushed
 * code) and the index the subscription gave the push; and the rows whose small intraday line
 * (15-minute bars) has been loaded.
 */
interface OnCDSSubscribeListener {
    fun onCDSStockPushCallBack(pushStock: CDSPushFieldsResponse, serverID: Int)

    fun onCDSSimpleOlCallBack(olList: Array<CryptoStockInList>)
}
