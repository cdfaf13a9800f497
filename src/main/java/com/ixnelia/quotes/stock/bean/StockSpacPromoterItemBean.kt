/*
 * Holds one promoter entry: a name, share holdings, ratios and a profile, all as nullable strings
 * defaulting to null, plus an isExpand flag that starts false.
 */
package com.ixnelia.quotes.stock.bean

data class StockSpacPromoterItemBean(var promoterNameCn: String? = null,
                                     var holdingShares: String? = null,
                                     var shareholdingRatio: String? = null,
                                     var promoterProfileCn: String? = null,
                                     var sharesInPromoterShares: String? = null,
                                     var shareholdingRatioTotal: String? = null,
                                     var isExpand: Boolean = false)
