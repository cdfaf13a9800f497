/*
 * Maps each ranking sort kind to the integer code it carries, and resolves a code back to an
 * entry.
 */
package com.ixnelia.quotes.option.rank.type

enum class OptionUSRankSortType(val value: Int) {

    /**
     * 成交量
     */
    TURNOVER_VOLUME(9),

    /**
     * 成交额
     */
    TURNOVER_AMOUNT(10),

    /**
     * 涨跌幅率
     */
    CHANGE_RATE(11),

    /**
     * 隐含波动率
     */
    IMPLIED_VOLATILITY(80),

    /**
     * 未平仓量
     */
    OPEN_INTEREST(81),

    /**
     * 日增仓量
     */
    DAILY_OPEN_INTEREST_CHANGE(1003),

    /**
     * 日增仓价值
     */
    DAILY_OPEN_INTEREST_CHANGE_VALUE(1004),

    /**
     * 未平价值
     */
    OPEN_INTEREST_VALUE(1005),

    /**
     * 周增仓量
     */
    WEEKLY_OPEN_INTEREST_CHANGE(1103),

    /**
     * 周增仓价值
     */
    WEEKLY_OPEN_INTEREST_CHANGE_VALUE(1104),

    /**
     * DEFAULT reuses code 9, so fromValue(9) returns TURNOVER_VOLUME, which is declared earlier
     * and matched first.
     */
    DEFAULT(TURNOVER_VOLUME.value)

    ;

    companion object{

        /**
         * Scans entries in declaration order and returns the first match. Any code no entry
         * carries, such as 0, falls through to DEFAULT.
         */
        fun fromValue(value: Int): OptionUSRankSortType {
            entries.forEach {
                if (it.value == value) {
                    return it
                }
            }
            return DEFAULT
        }

    }


}
