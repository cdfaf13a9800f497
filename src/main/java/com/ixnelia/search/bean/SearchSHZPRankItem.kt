/*
 * Plain mutable data holder for one ranking row, with defaults for every field except the five
 * strings.
 */
package com.ixnelia.search.bean

/**
 * 描述：排行榜的条目
 */
data class SearchSHZPRankItem(
    var code: String, //股票代码
    var name: String, //股票名称
    var count: String,
    var shares: String,
    var amount: String,
    var avgPrice: Float? = 0f, // 均价
    var price: Float? = 0f,
    var zdf: Float? = 0f,
    var date: Int = 0,
    var time: Int = 0,
    var total: Int = 0,

    var isStock: Boolean = false,
    var shzpType: Int = 1,

) {
    /**
     * Sets all five required strings to empty text so a row can be made without arguments.
     */
    constructor() : this("", "", "", "", "")
}
