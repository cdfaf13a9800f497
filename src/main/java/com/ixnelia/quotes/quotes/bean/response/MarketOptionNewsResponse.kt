/*
 * Holds the market news response: a result code, a message and a page of data with paging fields
 * and a list of news items, each linking to stocks and tags. The outer class and DataBean have
 * defaults for every field, so they can be built empty.
 */
package com.ixnelia.quotes.quotes.bean.response

/**
 * 行情新闻响应实体
 */
data class MarketOptionNewsResponse(
        val result:Int = 0,
        val msg:String = "",
        val data: DataBean = DataBean()
){
    /**
     * The lastId field is a String, separate from the Int page number.
     */
    data class DataBean(
            val page:Int = 0,
            val total_num:Int = 0,
            val lastId:String = "",
            val list:ArrayList<ListItem> = arrayListOf()
    )
    /**
     * None of the fields in ListItem, StockBean or TagsBean have defaults, so every field must be
     * supplied when building them.
     */
    data class ListItem(
            val nid: String,
            val title: String,
            val time: String,
            val views: String,
            val reviews: String,
            val source: String,
            val summary: String,
            val img: String,
            val orginImg: String,
            val pdf: String,
            val stockCode: String,
            val stocks: ArrayList<StockBean>,
            val tags: ArrayList<TagsBean>
    )

    data class StockBean(
            val code: String,
            val name: String
    )

    data class TagsBean(
            val cid: String,
            val name: String
    )
}
