/*
 * Maps integer sort-field codes to enum constants; fromValue returns DEFAULT for any code that
 * matches no constant.
 */
package com.ixnelia.quotes.institution.rank.model

/**
 * 机构看美股排名 - 排行排序字段类型
 */
enum class US13FRankSortFieldType(val value: Int) {
    PUT_CALL(0),               // 0 看跌看涨
    MARKET_VALUE(1),           // 1 持仓市值
    INSTITUTION_COUNT(2),      // 2 机构数
    SHARES_HELD(3),            // 3 持有股份
    HOLDING_RATIO(4),          // 4 持仓比例
    SHARES_CHANGE(5),          // 5 持股变化
    ESTIMATED_TRADE_AMOUNT(6), // 6 估计交易额
    /**
     * Shares code 1 with MARKET_VALUE, so fromValue(1) returns MARKET_VALUE, which is declared
     * first.
     */
    DEFAULT(MARKET_VALUE.value);

    companion object {
        fun fromValue(value: Int): US13FRankSortFieldType {
            return values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }
}
