/*
 * Response bean carrying a list of name-and-count pairs; data defaults to an empty mutable list.
 */
package com.ixnelia.quotes.quotes.bean

import com.evdevan.comm.http.BaseResponseBean

data class IndustryResearchEntity(val data: MutableList<IndustryResearchLineBarData> = mutableListOf()): BaseResponseBean() {
    data class IndustryResearchLineBarData(val count: Int = 0, val name: String = "")
}
