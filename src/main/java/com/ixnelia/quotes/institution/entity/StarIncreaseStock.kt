/*
 * Holds one stock's names, identifiers and percentages, and picks which name to show from the
 * app's language setting.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.moduleconfig.BaseConfig

data class StarIncreaseStock(val stockNameCn: String = "",
                             val stockNameEn: String = "",
                             val stockId: String = "",
                             val stockCode: String = "",
                             val percent: Double = 0.0,
                             var changePercent: String = "",
                             var stockName: String = "") {
    fun getName(): String {
        // English mode returns stockNameEn; any other mode returns the mutable stockName, never
        // stockNameCn.
        return if (BaseConfig.isEn) stockNameEn else stockName
    }
}
