package com.ixnelia.quotes.option.bean

/**
 * One contract's quote in the option chain, merged from the option server's field answers and
 * pushes (getOptionChainData keeps a value the new answer lacks). Types follow ODSFieldsResponse's;
 * the implied volatility is kept as a number (percent), the mid price zjj as text.
 */
class OptionChainFields {
    var stockCode: String = ""
    var stockName: String = ""
    var stockType: String = ""
    var m_prevclose: Float? = null
    var m_open: Float? = null
    var m_high: Float? = null
    var m_low: Float? = null
    var m_nominal: Float? = null
    var m_shares: Double? = null
    var m_turnover: Double? = null
    var m_chgPer: Float? = null
    var m_chg: Float? = null
    var buyPrice: Float? = null
    var sellPrice: Float? = null
    var buyVolume: Float? = null
    var sellVolume: Float? = null
    var marketState: String? = null
    var impliedVolatility: Float? = null
    var openInterest: Double? = null
    var delta: String? = null
    var gamma: String? = null
    var vega: String? = null
    var theta: String? = null
    var rho: String? = null
    var nzjz: String? = null
    var sjjz: String? = null
    var yjl: String? = null
    var zjj: String? = null
}
