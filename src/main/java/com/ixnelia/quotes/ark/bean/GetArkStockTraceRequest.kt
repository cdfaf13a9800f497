/*
 * Carries code, fund and paging parameters for a stock trace request; type and differ default to
 * 1.
 */
package com.ixnelia.quotes.ark.bean

class GetArkStockTraceRequest(var code:String,
                              var fund:String,
                              var pageNum:Int,
                              var pageSize:Int,
                              var type:Int = 1,
                              var differ:Int = 1) {
}
