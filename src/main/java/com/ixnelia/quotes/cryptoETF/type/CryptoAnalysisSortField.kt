/*
 * Maps integer codes to the columns an analysis list can sort by, and turns a code back into an
 * entry, with DEFAULT for codes that match nothing.
 */
package com.ixnelia.quotes.cryptoETF.type

enum class CryptoAnalysisSortField(
    val value: Int,
) {
    NET_TRADE_AMOUNT(1), // 净成交额
    HOLDING_AMOUNT(2), // 持仓量
    TURNOVER_AMOUNT(3), // 成交额
    TURNOVER_VOLUME(4), // 成交量
    NEW_SHARES(5), // 新增份数
    TOTAL_SHARES(6), // 总流通份
    SIZE(7), // 基金规模

    /**
     * DEFAULT shares code 1 with NET_TRADE_AMOUNT, so fromValue(1) returns NET_TRADE_AMOUNT;
     * DEFAULT is returned only for unmatched codes such as 9.
     */
    DEFAULT(1);

    companion object {
        // 找不到对应的值时返回 DEFAULT
        fun fromValue(value: Int): CryptoAnalysisSortField {
            entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return DEFAULT
        }
    }
}
