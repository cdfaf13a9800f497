/*
 * Models the outcomes of loading short-selling data: Success carries the list, position flag,
 * update date and page index, while Error and Empty carry nothing.
 */
package com.ixnelia.quotes.stock.mvvm

import com.ixnelia.quotes.stock.bean.StockShortSellingEntity

import java.util.ArrayList

sealed class ShortSellingUIState {
    class Success(
        val data: ArrayList<StockShortSellingEntity>,
        val isShortPosition: Boolean,
        val updateDate: String,
        val pageIndex: Int
    ) : ShortSellingUIState()

    object Error : ShortSellingUIState()
    object Empty : ShortSellingUIState()
}
