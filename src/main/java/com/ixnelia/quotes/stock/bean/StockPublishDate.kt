/*
 * Response bean holding a list of date strings, defaulting to empty.
 */
package com.ixnelia.quotes.stock.bean

import com.evdevan.comm.http.BaseResponseBean

data class StockPublishDate(
    /**
     * 网络请求数据实体类
     */

    val data:List<String> = ArrayList()
) : BaseResponseBean()
