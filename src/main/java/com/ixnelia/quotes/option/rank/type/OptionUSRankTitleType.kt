package com.ixnelia.quotes.option.rank.type

/**
 * The US option ranking's titles (the ranking page's tabs and the market page's segments); value is
 * the tab's position and the index of its title in MarketOptionUSRankDataUtils.simpleRankTitleResList.
 */
enum class OptionUSRankTitleType(val value: Int) {
    TURNOVER_VOLUME(0),
    TURNOVER_AMOUNT(1),
    CHANGE_RATE(2),
    IMPLIED_VOLATILITY(3),
    OPEN_INTEREST(4),
    INCREASED_DECREASED_INTEREST(5),
    INCREASED_DECREASED_INTEREST_VALUE(6),
    OPEN_INTEREST_VALUE(7);

    companion object {
        fun fromValue(value: Int): OptionUSRankTitleType = entries.firstOrNull { it.value == value } ?: TURNOVER_VOLUME
    }
}
