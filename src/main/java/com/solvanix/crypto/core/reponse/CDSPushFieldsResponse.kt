package com.solvanix.crypto.core.reponse

import com.google.gson.annotations.SerializedName

data class CDSPushFieldsResponse(
    @field:SerializedName("f1") val stockCode: String = "",// 代码
    @field:SerializedName("f2") val stockName: String = "",// 字符串 名称
    @field:SerializedName("f3") val stockType: String = "",// 字符串 标签
    @field:SerializedName("f4") val closePrice: Float? = null,// 浮点数 昨收
    @field:SerializedName("f5") val openPrice: Float? = null,// 浮点数 今开
    @field:SerializedName("f6") val heightPrice: Float? = null,// 浮点数 最高
    @field:SerializedName("f7") val lowPrice: Float? = null,// 浮点数 最低
    @field:SerializedName("f8") val anpanPrice: Float? = null,// 浮点数 最新
    @field:SerializedName("f9") val cjl: Double? = null,// 浮点数 成交量
    @field:SerializedName("f10") val cje: Double? = null,// 浮点数 成交额
    @field:SerializedName("f11") val zdf: Float? = null,// 浮点数 涨跌幅
    @field:SerializedName("f12") val zde: Float? = null,// 浮点数 涨跌额
    @field:SerializedName("f13") val utc: Long? = null,// 数字 utc时间
    var time: Int? = null,
)
