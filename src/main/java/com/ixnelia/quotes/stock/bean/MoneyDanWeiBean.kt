package com.ixnelia.quotes.stock.bean

/** An amount split into its number and its unit character, e.g. "12.5万" as "12.5" and "万". */
data class MoneyDanWeiBean(val money: String, val danwei: String)
