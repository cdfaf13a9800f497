package com.ixnelia.quotes.option.config

/**
 * The option market pages' shared choices: the title type (OptionUSRankTitleType value) last picked
 * in the market page's option ranking, which the ranking page opens at.
 */
object MarketOptionConfig {
    @JvmStatic
    var currentRankTitleType: Int = 0
}
