package com.solvanix.crypto.core.listener

import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse

/**
 * Receives the quote pushes of subscribed crypto codes: the pushed fields (stockCode the pushed
 * code) and the index the subscription gave the push.
 */
interface OnCDSSubscribeListener {
    fun onCDSStockPushCallBack(pushStock: CDSPushFieldsResponse, serverID: Int)
}
