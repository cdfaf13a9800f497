/*
 * Holds one row of a market list: identity fields, prices as Float, volume and total figures as
 * Double, plus display flags and optional nested series data.
 */
package com.solvanix.crypto.core.model

import com.solvanix.crypto.core.base.CDSConstant

/**
 * Most fields are var and, as data class constructor properties, count in equals and hashCode, so
 * mutating one changes equality; mCDSServerType's default is read from CDSConstant at each
 * construction.
 */
data class CryptoStockInList(
    val stockCode: String,
    var stockName: String,
    val stockType: String = "",

    var zsPrice: Float = 0f,
    val openPrice: Float = 0.0f,
    val zgPrice: Float = 0f,
    val zdPrice: Float = 0f,
    var price: Float = 0.0f,
    val cjl: Double = 0.0,
    var cje: Double = 0.0,
    var zde: Float = 0f,
    var zdf24h: Float = 0f,
    var shizhi: Double = 0.0,
    var liutongliang: Double = 0.0,
    var zongliang: Double = 0.0,
    var isHeader: Boolean = false,
    var headTitle: String = "",
    var isCurrentSelected: Boolean = false,
    var iconUrl: String = "",

    var isHasLoadSimpleOL: Boolean = false,
    var m_time: Int = 0,
    var mCDSServerType: Int = CDSConstant.CDS_Current_Server_Type,

    var ol_ts: List<List<Int>>? = null,
    var ol_list: List<List<Double>>? = null
)
