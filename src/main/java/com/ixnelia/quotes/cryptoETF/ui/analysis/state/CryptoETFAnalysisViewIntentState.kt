package com.ixnelia.quotes.cryptoETF.ui.analysis.state

import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField

/**
 * View 产生的意图 包含：
 * 1. defaultSortField 默认排序字段
 * 2. analysisType 分析类型
 * 3. sortType 排序类型
 * 4. isNeedRefreshPie 是否需要刷新 PieChart 数据
 */
data class CryptoETFAnalysisViewIntentState(
    val defaultSortField: Int = CryptoAnalysisSortField.TURNOVER_AMOUNT.value,
    val analysisType: Int = 1,
    val sortType: Int = 2,
    val isNeedRefreshPie: Boolean = true,
    val refreshTrigger: Int = 0,
    val isFromDetailActivity: Boolean = false
)
