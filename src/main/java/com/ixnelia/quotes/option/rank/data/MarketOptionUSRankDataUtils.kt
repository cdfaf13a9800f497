package com.ixnelia.quotes.option.rank.data

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.option.rank.type.OptionUSRankSortType
import com.ixnelia.quotes.option.rank.type.OptionUSRankTitleType
import com.velverio.market.util.dp
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import com.velverio.market.view.tableview.defaultIBaseTableViewItemEntity

/**
 * The US option ranking's titles, sort ids and cells: a title type (OptionUSRankTitleType) sorts by
 * one field of the option server's item ranking; the open-interest changes have a day and a week
 * field (date type 1 day, 2 week).
 */
object MarketOptionUSRankDataUtils {

    /** The titles' string ids, by OptionUSRankTitleType value. */
    val simpleRankTitleResList: List<Int> = listOf(
        R.string.option_us_rank_volume,
        R.string.option_us_rank_amount,
        R.string.option_us_rank_change,
        R.string.option_us_rank_iv,
        R.string.option_us_rank_open_interest,
        R.string.option_us_rank_oi_change,
        R.string.option_us_rank_oi_change_value,
        R.string.option_us_rank_open_interest_value
    )

    /** The detail table's columns after the name: each one's title and sort id. */
    private val detailColumns = listOf(
        R.string.zui_xin_jia to 0,
        R.string.option_us_rank_change to OptionUSRankSortType.CHANGE_RATE.value,
        R.string.option_us_rank_volume to OptionUSRankSortType.TURNOVER_VOLUME.value,
        R.string.option_us_rank_amount to OptionUSRankSortType.TURNOVER_AMOUNT.value,
        R.string.option_us_rank_open_interest to OptionUSRankSortType.OPEN_INTEREST.value,
        R.string.option_us_rank_open_interest_value to OptionUSRankSortType.OPEN_INTEREST_VALUE.value,
        R.string.option_us_rank_oi_change to OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE.value,
        R.string.option_us_rank_oi_change_value to OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE.value,
        R.string.option_us_rank_iv to OptionUSRankSortType.IMPLIED_VOLATILITY.value
    )

    /** The server's sort id of a title type; the open-interest changes by day (1) or week (2). */
    fun getSortIDByTitle(titleType: Int, dateType: Int = 1): Int {
        val week = dateType == 2
        return when (OptionUSRankTitleType.fromValue(titleType)) {
            OptionUSRankTitleType.TURNOVER_VOLUME -> OptionUSRankSortType.TURNOVER_VOLUME
            OptionUSRankTitleType.TURNOVER_AMOUNT -> OptionUSRankSortType.TURNOVER_AMOUNT
            OptionUSRankTitleType.CHANGE_RATE -> OptionUSRankSortType.CHANGE_RATE
            OptionUSRankTitleType.IMPLIED_VOLATILITY -> OptionUSRankSortType.IMPLIED_VOLATILITY
            OptionUSRankTitleType.OPEN_INTEREST -> OptionUSRankSortType.OPEN_INTEREST
            OptionUSRankTitleType.INCREASED_DECREASED_INTEREST ->
                if (week) OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE else OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE
            OptionUSRankTitleType.INCREASED_DECREASED_INTEREST_VALUE ->
                if (week) OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE_VALUE else OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE
            OptionUSRankTitleType.OPEN_INTEREST_VALUE -> OptionUSRankSortType.OPEN_INTEREST_VALUE
        }.value
    }

    /** The sort direction a title opens with (the request's asc): 0, largest first. */
    fun getSortTypeByTitleType(titleType: Int): Int = 0

    /** The titles whose ranking has a day/week choice: the open-interest changes. */
    fun getSelectTimeVisibleTitleTypes(): List<Int> = listOf(
        OptionUSRankTitleType.INCREASED_DECREASED_INTEREST.value,
        OptionUSRankTitleType.INCREASED_DECREASED_INTEREST_VALUE.value
    )

    /** The market page's middle column: the row's value of the title's field. */
    fun getMiddleValueBySortId(bean: ODSOptionItemRankResponse.Data.RankItem, titleType: Int, dateType: Int): String =
        valueOf(bean, getSortIDByTitle(titleType, dateType))

    /** A row's text of the field a sort id names. */
    private fun valueOf(bean: ODSOptionItemRankResponse.Data.RankItem, sortId: Int): String = when (sortId) {
        0 -> OptionUnitUtils.getOptionXj(bean.xj)
        OptionUSRankSortType.TURNOVER_VOLUME.value -> StockUtil.formatValueWithUnitNoFloat(bean.cjl)
        OptionUSRankSortType.TURNOVER_AMOUNT.value -> StockUtil.formatValueWithUnit(bean.cje)
        OptionUSRankSortType.CHANGE_RATE.value -> StockUtil.formatValueZDF(bean.zdf)
        OptionUSRankSortType.IMPLIED_VOLATILITY.value -> bean.yhbdl.toDoubleOrNull()?.let { String.format("%.2f%%", it) } ?: "--"
        OptionUSRankSortType.OPEN_INTEREST.value -> StockUtil.formatValueWithUnitNoFloat(bean.ccl)
        OptionUSRankSortType.OPEN_INTEREST_VALUE.value -> StockUtil.formatValueWithUnit(bean.ccsz)
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE.value -> signed(bean.zjcl, StockUtil.formatValueWithUnitNoFloat(bean.zjcl))
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE.value -> signed(bean.zjcsz, StockUtil.formatValueWithUnit(bean.zjcsz))
        OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE.value -> signed(bean.zjclw, StockUtil.formatValueWithUnitNoFloat(bean.zjclw))
        OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE_VALUE.value -> signed(bean.zjcszw, StockUtil.formatValueWithUnit(bean.zjcszw))
        else -> "--"
    }

    private fun signed(value: Double, text: String): String = if (value > 0) "+$text" else text

    /** The colour of a cell: the price and change by the change, the open-interest changes by their sign. */
    private fun colorOf(bean: ODSOptionItemRankResponse.Data.RankItem, sortId: Int): Int = when (sortId) {
        0, OptionUSRankSortType.CHANGE_RATE.value -> StockUnitUtils.getColorByPrice(bean.zdf.toDouble())
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE.value -> StockUnitUtils.getColorByPrice(bean.zjcl)
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE.value -> StockUnitUtils.getColorByPrice(bean.zjcsz)
        OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE.value -> StockUnitUtils.getColorByPrice(bean.zjclw)
        OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE_VALUE.value -> StockUnitUtils.getColorByPrice(bean.zjcszw)
        else -> 0
    }

    /** The ranking page's columns; the title's own column is the selected sort, largest first. */
    fun getOptionUsRankDetailHeaderList(titleType: Int): ArrayList<IBaseTableViewHeaderItemEntity> {
        val context = BaseApplication.baseContext
        val selected = getSortIDByTitle(titleType)
        return ArrayList(detailColumns.map { (title, sortId) ->
            defaultBaseTableViewHeaderItemData(
                context.getString(title), 95.dp,
                isCanSort = sortId != 0,
                sortDir = 0,
                sortType = sortId,
                isCurrentSortSelected = sortId == selected,
                isVisibility = sortId != 0
            )
        })
    }

    /** The ranking's update time: "yyyy-MM-dd HH:mm:ss" (New York) from the answer's date and time. */
    fun getOptionRankTime(data: ODSOptionItemRankResponse.Data?): String {
        val date = data?.dateUpdate ?: ""
        if (date.length != 8) return ""
        val time = String.format("%06d", data?.timeUpdate ?: 0)
        return BaseApplication.baseContext.getString(
            R.string.option_us_rank_update_time,
            "${date.substring(0, 4)}-${date.substring(4, 6)}-${date.substring(6)}",
            "${time.substring(0, 2)}:${time.substring(2, 4)}:${time.substring(4)}"
        )
    }

    /** The table's rows: the contract's name and code, then a cell per column (the week fields in week mode). */
    fun getListItems(
        titleType: Int,
        list: List<ODSOptionItemRankResponse.Data.RankItem>,
        headerList: ArrayList<IBaseTableViewHeaderItemEntity>?,
        dateType: Int
    ): ArrayList<IBaseTableViewItemEntity> {
        val columns = headerList?.map { it.sortType } ?: detailColumns.map { it.second }
        return ArrayList(list.map { bean ->
            val cells = ArrayList<IBaseTableViewMoveItemContentEntity>()
            columns.forEach { column ->
                val sortId = if (dateType == 2) weekly(column) else column
                cells.add(IBaseTableViewMoveItemContentEntity(valueOf(bean, sortId), 95.dp, colorOf(bean, sortId)))
            }
            defaultIBaseTableViewItemEntity(bean.name, bean.code, cells, bean)
        })
    }

    private fun weekly(sortId: Int): Int = when (sortId) {
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE.value -> OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE.value
        OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE.value -> OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE_VALUE.value
        else -> sortId
    }
}
