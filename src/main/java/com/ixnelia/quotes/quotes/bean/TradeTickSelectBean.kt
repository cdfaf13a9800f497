/*
 * Mutable holder of trade tick filter settings; it is a plain class, so it has no generated
 * equality or copy.
 */
package com.ixnelia.quotes.quotes.bean

import com.evdevan.comm.base.PublisherBean
import java.util.HashMap

class TradeTickSelectBean(
    var seniorSettingType: Int = 0,//选择类型
    var seniorSettinglimit: String = "",//选择条件
    var startTime: String = "",
    var endTime: String = "",
    var minPrice: String = "",
    var maxPrice: String = "",
    var tradeType: String = "",
    var minCjl: String = "",
    var maxCjl: String = "",
    var minCje: String = "",
    var maxCje: String = "",
    var broker: String = "",
    var brokerCodeMap: HashMap<String, PublisherBean>? = null
)
