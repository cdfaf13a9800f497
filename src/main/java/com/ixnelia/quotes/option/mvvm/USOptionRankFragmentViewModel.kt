/*
 * Builds the US option underlyings' ranking table and its status line. The three header lists
 * share one column layout and differ only in which column is marked as the current sort.
 * changeData turns the server's rank items into table rows and posts them to mlist. getStatus asks
 * the option server over its socket for the market's dynamic data and posts it to
 * mMarketDynamicData. mOptionRankResponseData holds the ranking answer's data for observers.
 */
package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import com.ixnelia.option.core.response.ODSMarketDynamicDataResponse
import com.ixnelia.option.core.response.OptionRankResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.response.OptionRankItemData
import unnamed.BaseOdsCallBack

/**
 * The US option underlyings' ranking pages (USOptionStockRankFragment): by total volume (type 1),
 * open interest (2) or open-interest change (3). The rows come from the option server's ranking
 * (getOptionRankList in USOptionRankFragmentViewModelGetOptionRankList.kt), the status line from
 * its market dynamic data.
 */
class USOptionRankFragmentViewModel : BaseViewModel() {

    /** The server's sort ids of the ranking's columns (the market page asks 9, the volume). */
    val sortType_xj = 1
    val sortType_zdf = 2
    val sortType_cjl = 9
    val sortType_ccl = 10
    val sortType_zjcl = 11
    val sortType_pccjlb = 12
    val sortType_pccclb = 13
    val sortType_yhbdl = 14

    /**
     * Filled with postValue, so changeData may run off the main thread; each call replaces the
     * whole list.
     */
    val mlist = MutableLiveData<ArrayList<IBaseTableViewItemEntity>?>()
    val mOptionRankResponseData = MutableLiveData<OptionRankResponse.Datadata>()
    val mMarketDynamicData = MutableLiveData<ODSMarketDynamicDataResponse.Datadata>()

    /**
     * A sortable column 90 wide with a sort icon; selected marks the column the table opens sorted
     * by.
     */
    private fun header(title: Int, sortType: Int, selected: Boolean) = defaultBaseTableViewHeaderItemData(
        getStr(title), 90, isCanSort = true, sortType = sortType, isCurrentSortSelected = selected,
        isCanIcon = true, isVisibility = true
    )

    /**
     * The name column (110 wide, not sortable) comes first. The sortable titles' order must match
     * the cell order built in changeData, or values land under the wrong titles.
     */
    private fun headers(selectedSortType: Int) = arrayListOf(
        defaultBaseTableViewHeaderItemData(getStr(R.string.option_stock_rank_head_name), 110),
        header(R.string.option_rank_col_xj, sortType_xj, selectedSortType == sortType_xj),
        header(R.string.option_rank_col_zdf, sortType_zdf, selectedSortType == sortType_zdf),
        header(R.string.option_rank_total_volume, sortType_cjl, selectedSortType == sortType_cjl),
        header(R.string.option_rank_total_open_interest, sortType_ccl, selectedSortType == sortType_ccl),
        header(R.string.option_rank_open_interest_change, sortType_zjcl, selectedSortType == sortType_zjcl),
        header(R.string.option_rank_col_pccjlb, sortType_pccjlb, selectedSortType == sortType_pccjlb),
        header(R.string.option_rank_col_pccclb, sortType_pccclb, selectedSortType == sortType_pccclb),
        header(R.string.option_rank_col_yhbdl, sortType_yhbdl, selectedSortType == sortType_yhbdl)
    )

    /**
     * Built once on first use. The three lists differ only in the selected column: 1 selects the
     * volume (9), 2 the open interest (10) and 3 the open-interest change (11).
     */
    val topTitListData1: ArrayList<IBaseTableViewHeaderItemEntity> by lazy { headers(sortType_cjl) }
    val topTitListData2: ArrayList<IBaseTableViewHeaderItemEntity> by lazy { headers(sortType_ccl) }
    val topTitListData3: ArrayList<IBaseTableViewHeaderItemEntity> by lazy { headers(sortType_zjcl) }

    /** The ranking's rows as table rows: name and code, then the columns in the headers' order. */
    fun changeData(type: Int, list: List<OptionRankResponse.ItemData>) {
        val rows = ArrayList<IBaseTableViewItemEntity>()
        list.forEach {
            // zdf text that does not parse is shown as a change of 0, for example "abc" gives
            // formatValueZDF(0f). The other fields are passed on as the server gave them.
            val cells = arrayListOf(it.xj, StockUtil.formatValueZDF(it.zdf.toFloatOrNull() ?: 0f), it.cjl, it.ccl,
                it.zjcl, it.pccjlb, it.pccclb, it.yhbdl)
            // Each cell is 90 wide, the same as its header column, so cells line up under their
            // titles.
            rows.add(OptionRankItemData(it.code, it.name,
                ArrayList(cells.map { cell -> IBaseTableViewMoveItemContentEntity(cell, 90) })))
        }
        // An empty ranking posts an empty list, which clears the table.
        mlist.postValue(rows)
    }

    /** The option market's status (trading or not) for the page's status line. */
    fun getStatus() {
        // The request is sent only once the callback receives the connected client.
        ODSSocketClientManager.connect({
            it.sendRequestCallBack(ODSRequestUtils.getMarketDynamicProtocol(),
                object : BaseOdsCallBack<ODSMarketDynamicDataResponse>() {
                    override fun onSuccess(t: ODSMarketDynamicDataResponse?) {
                        // A null answer, or one without stext or data, posts nothing, so the last
                        // status shown stays.
                        t?.stext?.data?.let { data -> mMarketDynamicData.postValue(data) }
                    }
                })
        })
    }
}
