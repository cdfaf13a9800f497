/*
 * Broadcast message extending BaseResponseBean; stext is nullable but defaults to a new SText.
 */
package com.velverio.market.service.stockSocket.response

import com.evdevan.comm.http.BaseResponseBean

data class MarketBroadcast(val dtype: String = "", val pkgtype: String = "", val stext: SText? = SText()) : BaseResponseBean()
