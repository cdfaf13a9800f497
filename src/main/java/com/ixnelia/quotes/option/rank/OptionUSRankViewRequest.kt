package com.ixnelia.quotes.option.rank

import com.ixnelia.quotes.option.rank.type.OptionUSRankSortType

/**
 * 美股期权排行请求信息
 */
data class OptionUSRankViewRequest(
    val start: Int = 0,
    val count: Int = 5,
    val sortType: Int = 0,
    val sortId: Int = OptionUSRankSortType.DEFAULT.value, // 默认排序
    val refreshTrigger: Int = 0
)
