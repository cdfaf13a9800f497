/*
 * Immutable value of a code, count, id and orgcode, each defaulting to an empty string or zero.
 */
package com.velverio.market.service.stockSocket.request

data class RequestSeatTracking(val code:String = "",
                               val count:Int = 0,//次数
                               val id:Int = 0,
                               val orgcode:String = "")
