package com.ixnelia.watchlist.ui.listener

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * Compares two states of the watchlist: rows are the same stock (or the same group header) by
 * code, and their contents change with the quote. A changed row gets a payload Bundle with its
 * new "price" (0 when only the pre/after-hours price changed) and "panhouprice" (0 when that did
 * not change), which the adapter uses to update only the quote views and flash the price.
 */
class MyStockListDiffCallback(
    private val oldList: List<StockInList>,
    private val newList: List<StockInList>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.isHeader == new.isHeader && old.m_code == new.m_code && old.headTitle == new.headTitle
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.m_price == new.m_price && old.m_panhouPrice == new.m_panhouPrice &&
                old.m_chgRatio == new.m_chgRatio && old.m_chg == new.m_chg && old.m_cje == new.m_cje
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        val bundle = Bundle()
        val quoteChanged = old.m_price != new.m_price || old.m_chgRatio != new.m_chgRatio ||
                old.m_chg != new.m_chg || old.m_cje != new.m_cje
        bundle.putFloat("price", if (quoteChanged) new.m_price.toFloat() else 0f)
        bundle.putFloat("panhouprice", if (old.m_panhouPrice != new.m_panhouPrice) new.m_panhouPrice else 0f)
        return bundle
    }
}
