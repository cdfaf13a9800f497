/*
 * Data classes describe a market response holding a list of quoted securities and a market
 * turnover summary. The response wraps a Stext holding a result code, message, total, market
 * statistics and items, each with a Wsdata quote snapshot. Quote values stay strings, so callers
 * parse numbers themselves.
 */
package com.velverio.market.service.stockSocket.response

/**
 * Generated equals, hashCode and copy cover only stext, not any BaseRDSResponse state.
 */
data class RDSResponseUSETFConnect(val stext: Stext) : BaseRDSResponse() {
    /**
     * Nothing here checks total against the size of list.
     */
    data class Stext(val data: Data, val list: ArrayList<ItemBean>, val msg: String, val result: Int, val total: Int)
    data class Data(val markethk: Markethk)
    /**
     * isStock is the only var here and defaults to false, so callers set it after construction; it
     * still counts in equals and hashCode.
     */
    data class ItemBean (
        // 代码
        val code: String,
        // 名称
        val name: String,
        // 证券类型
        val type: String,
        val wsdata: Wsdata,
        // 当前价格
        val xj: String,
        // 涨跌幅
        val zdf: String,
        // 是否为股票,true为股票
        var isStock: Boolean = false
        )

    data class Markethk(val turnoverstat: Turnoverstat)
    data class Turnoverstat(val cbbc: String, val date: Int, val market: String, val stock: String, val warrant: String)

    /**
     * zl is the only field with a default, "--", so Kotlin callers may omit it.
     */
    data class Wsdata (
        val bs: String,
        val gx: String,
        // 是否停牌
        val halt: String,
        val hgt: String,
        // 最高
        val hi: String,
        val hkcount: String,
        // 换手
        val hs: String,
        // 平均价
        val jj: String,
        val jk: String,
        // 量比
        val lb: String,
        // 最低
        val lo: String,
        // 每股净资产
        val mgjzc: String,
        val mj0: String,
        val mj1: String,
        val ml0: String,
        val ml1: String,
        val np: String,
        val sgt: String,
        // 状态
        val status: String,
        // 总市值
        val sz: String,
        // 委比
        val wb: String,
        // 委差
        val wc: String,
        val wp: String,
        // 涨跌
        val zd: String,
        // 涨跌幅%
        val zdf: String,
        val ze: String,
        // 振幅
        val zf: String,
        val zl: String = "--",
        val zs: String,
        val zsl: String,
        // 最新
        val zx: String
    )
}
