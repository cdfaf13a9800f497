package com.ixnelia.quotes.institution.rank.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.StockUnitUtils
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.compose.ui.theme.colorStockRed
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.model.US13FRankSortFieldType
import com.ixnelia.quotes.institution.rank.model.US13FRankingResponse

/** A fall in the ranking's change column. */
private val colorStockGreen = Color(0xFF1AAE52)

/**
 * The 13F ranking table's moving columns: the stock ranking (rankType 1) shows market value,
 * institutions, shares, ratio, change and estimated trade amount; the option ranking puts
 * put/call first. Each header's sortType is the column's [US13FRankSortFieldType] value; every
 * column sorts, the market value column starts sorted descending.
 */
internal fun getUS13FRankTableViewHeader(isDetail: Boolean, rankType: Int): List<TableViewHeaderEntity> {
    val fields = ArrayList<Pair<US13FRankSortFieldType, Int>>()
    if (rankType != 1) fields.add(US13FRankSortFieldType.PUT_CALL to R.string.rank_13f_put_call)
    fields.add(US13FRankSortFieldType.MARKET_VALUE to R.string.rank_13f_market_value)
    fields.add(US13FRankSortFieldType.INSTITUTION_COUNT to R.string.rank_13f_institution_count)
    fields.add(US13FRankSortFieldType.SHARES_HELD to R.string.rank_13f_shares_held)
    fields.add(US13FRankSortFieldType.HOLDING_RATIO to R.string.rank_13f_holding_ratio)
    fields.add(US13FRankSortFieldType.SHARES_CHANGE to R.string.rank_13f_shares_change)
    fields.add(US13FRankSortFieldType.ESTIMATED_TRADE_AMOUNT to R.string.rank_13f_trade_amount)
    return fields.map { (field, title) ->
        TableViewHeaderEntity(
            titleResId = title,
            width = 100.dp,
            asc = if (field == US13FRankSortFieldType.MARKET_VALUE) TableViewSort.DESC else TableViewSort.NONE,
            sortType = field.value
        )
    }
}

/** The cell of column [sortType] for one ranked stock, with its colour (changes: red up, green down). */
internal fun get13FRankMoveChildValue(sortType: Int, bean: US13FRankingResponse.ListBean): Pair<String, Color?> =
    when (US13FRankSortFieldType.fromValue(sortType)) {
        US13FRankSortFieldType.PUT_CALL -> bean.putOrCall to null
        US13FRankSortFieldType.INSTITUTION_COUNT -> bean.institutionNumber.toLong().toString() to null
        US13FRankSortFieldType.SHARES_HELD -> StockUnitUtils.getTotalValueUnit(bean.numberOfShares) to null
        US13FRankSortFieldType.HOLDING_RATIO -> ReportBase.getTwo_decimal(bean.percent) + "%" to null
        US13FRankSortFieldType.SHARES_CHANGE -> {
            val text = StockUnitUtils.getTotalValueUnit(bean.changeNumber)
            when {
                bean.changeNumber > 0 -> "+$text" to colorStockRed
                bean.changeNumber < 0 -> text to colorStockGreen
                else -> text to null
            }
        }
        US13FRankSortFieldType.ESTIMATED_TRADE_AMOUNT -> StockUnitUtils.getTotalValueUnit(bean.transactionAmount) to null
        else -> StockUnitUtils.getTotalValueUnit(bean.value) to null
    }

/** The table of ranked stocks; the short (non-detail) table offers "see all". */
internal fun getUS13FRankTableViewDataSet(
    isDetail: Boolean,
    list: List<TabViewItemsEntity>,
    headers: List<TableViewHeaderEntity>
) = TableViewDataSet(
    firstColumHeaderNameResId = R.string.mingcheng,
    firstColumWith = 125.dp,
    itemHeight = 55.dp,
    isShowLoadMore = !isDetail,
    items = list,
    headers = headers
)
