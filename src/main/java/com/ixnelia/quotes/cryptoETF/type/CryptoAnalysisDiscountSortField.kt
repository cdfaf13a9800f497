/*
 * Maps integer codes to the columns an analysis table can sort by, and turns a code back into an
 * entry, with DEFAULT for codes that match nothing.
 */
package com.ixnelia.quotes.cryptoETF.type

enum class CryptoAnalysisDiscountSortField(
    val value: Int,
) {
    PRICE(1), // 当前价格
    CHANGE_RATE(2), // 当日涨跌幅
    PREMIUM_DISCOUNT(3), // 当日折溢价
    UNIT_NET_VALUE(4), // 单位净值
    TURNOVER_AMOUNT(5), // 当日成交金额
    TURNOVER_VOLUME(6), // 当日成交量

    /**
     * DEFAULT shares code 2 with CHANGE_RATE, so fromValue(2) returns CHANGE_RATE, which is
     * declared first.
     */
    DEFAULT(CHANGE_RATE.value);

    companion object {
        // 找不到对应的值时返回 DEFAULT
        fun fromValue(value: Int): CryptoAnalysisDiscountSortField {
            entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return DEFAULT
        }
    }
}
