/*
 * Holds one fund's holdings for a date: a change value, two counts, a core percentage, and lists
 * of core and increased-holding stock items.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo

data class InstitutionStarHoldListEntity(
    var fundName: String?,
    var fundId: String?,
    var fundZdf: Float,
    var leftCount: Int,
    var rightCount: Int,
    var corePercent: String?,
    var holdDate: String?,
    var coreHoldList: MutableList<ItemBaseInfo>? = mutableListOf(), // 此日期的核心资金流入集
    var zengChiHoldList: MutableList<ItemBaseInfo>?, // 此日期的增持资金流入集
)
