/*
 * Turns one institution row into table content: a fixed first-column name plus a list of
 * horizontally moving cells, each with its own width in dp. When isSinglePage is set,
 * childItemList gives total value, value change, count and hold date, and adds a publish date
 * column only when isHk is false; otherwise it gives just total value, count and hold date.
 * Numeric strings that fail to parse are shown as 0.0. The row returns itself as customMoveEntity,
 * so table callers can reach the whole entity.
 */
package com.ixnelia.quotes.institution.entity

import android.text.TextUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.dp
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

data class InstitutionDetailListEntity(
        var name: String,
        val totalValue: String,
        val valueChange: String,
        val count: String,
        val holdDate: String,
        val publishDate: String,
        val isSinglePage: Boolean,
        val institutionId: String,
        var isHk: Boolean = false,
        val modifyTime:String = ""
) : IBaseTableViewItemEntity {
    private fun getChildItem(): ArrayList<IBaseTableViewMoveItemContentEntity> {
        return arrayListOf(IBaseTableViewMoveItemContentEntity(StockUnitUtils.getTotalValueUnit(totalValue.toDoubleOrNull() ?: 0.0), 90.dp),
                IBaseTableViewMoveItemContentEntity(count, 58.dp),
                IBaseTableViewMoveItemContentEntity(holdDate, 100.dp))
    }


    private fun getFourChildItem(isHk: Boolean = false): ArrayList<IBaseTableViewMoveItemContentEntity> {
        val widthToDp100 = 100
        val widthToDp90 = 90

        // Value change is parsed twice, once for the text passed to isAddJiaTagAndUnit2 and once
        // for its unit-scaled form; its colour comes from JNumber.getColorByPrice on the raw
        // string.
        val arrayListOf = arrayListOf(IBaseTableViewMoveItemContentEntity(StockUnitUtils.getTotalValueUnit(totalValue.toDoubleOrNull() ?: 0.0), widthToDp90.dp),
                IBaseTableViewMoveItemContentEntity(isAddJiaTagAndUnit2((valueChange.toDoubleOrNull() ?: 0.0).toString(), StockUnitUtils.getTotalValueUnit(valueChange.toDoubleOrNull() ?: 0.0)), widthToDp90.dp, JNumber.getColorByPrice(valueChange, getGlobalContext())),
                IBaseTableViewMoveItemContentEntity(count, 60.dp),
                IBaseTableViewMoveItemContentEntity(holdDate, widthToDp100.dp))
        if (!isHk) {
            // Rewrites publishDate from yyyy-MM-dd to yyyy/MM/dd.
            arrayListOf.add(IBaseTableViewMoveItemContentEntity(JDate.getFormatDate(publishDate, "yyyy-MM-dd", "yyyy/MM/dd"),
                    widthToDp100.dp))
        }
        return arrayListOf
    }

    override val firstItemName: String get() {
        // An empty name is shown as "--".
        return if (TextUtils.isEmpty(name)) "--" else name
    }

    override val firstItemValue: String? get() {

        return null
    }

    override val isShowFirstItemValue: Boolean get() {
        return false
    }

    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity> get() {
        // Passes the isHk property, so the default false in getFourChildItem is not used from
        // here.
        if (isSinglePage) return getFourChildItem(isHk)
        return getChildItem()
    }

    override val customMoveEntity: Any? get() {
        return this
    }
}
