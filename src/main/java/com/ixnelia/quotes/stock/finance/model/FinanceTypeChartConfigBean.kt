package com.ixnelia.quotes.stock.finance.model

/**
 * 财务模块，折线图表的配置类
 * */
class FinanceTypeChartConfigBean(
    var greenName: String, // 集合名字
    var financeType: Int, // 以哪种财务指标展示
    var isShowTip: Boolean = true, // 是否展示提示
    var yellowName: String? = null // 另一个集合名字，可为空
)
