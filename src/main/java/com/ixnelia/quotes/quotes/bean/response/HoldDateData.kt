/*
 * Response bean that holds a list of strings in data, empty by default.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

data class HoldDateData(val data: ArrayList<String> = arrayListOf()) : BaseResponseBean() {

}
