package com.solvanix.crypto.core.model

/**
 * The quote fields a CDS request or subscription asks for; type is the field's key in the reply
 * (see CDSPushFieldsResponse).
 */
enum class CryptoFields(val type: String) {
    stockCode("f1"),
    stockName("f2"),
    stockType("f3"),
    closePrice("f4"),
    openPrice("f5"),
    heightPrice("f6"),
    lowPrice("f7"),
    anpanPrice("f8"),
    cjl("f9"),
    cje("f10"),
    zdf("f11"),
    zde("f12"),
    utc("f13")
}
