/*
 * Response bean carrying a single integer in data, zero by default.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

data class ISHKData(val data: Int = 0) : BaseResponseBean()
