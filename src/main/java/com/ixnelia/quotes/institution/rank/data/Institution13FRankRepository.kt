/*
 * Fetches 13F institution ranking lists from the cloud server and turns them into table-view UI
 * state. getRankingData picks the stock or option endpoint by rank type. Each endpoint flow posts
 * the sort field and sort type as JSON on the IO dispatcher and emits one response. resultToUISate
 * then builds one row per ranked item and one cell per header column, and adds the modify and
 * quarter times. The demo functions build the same table shape from placeholder text.
 */
package com.ixnelia.quotes.institution.rank.data

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.trySendAndClose
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.theme.colorStockRed
import com.ixnelia.quotes.institution.rank.US13FRankResult
import com.ixnelia.quotes.institution.rank.US13FViewRequest
import com.ixnelia.quotes.institution.rank.model.US13FRankingResponse
import com.ixnelia.quotes.institution.utils.Institution13FViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class Institution13FRankRepository {

    /**
     * Evaluated once when the repository is constructed, so this instance keeps the host it saw at
     * creation.
     */
    private val us13Host = BaseService.mServerM.cloudServer + "/us13ftrack"

    /**
     * Cold flow: nothing is requested until it is collected, and each collection posts again,
     * emitting exactly one response or throwing.
     */
    internal fun getOptionRankingData(
        sortField: Int,
        sortType: Int
    ) = flow {
        try {
            val path = "/organization/getOptionRanking"
            val response = withContext(Dispatchers.IO) {
                Post<US13FRankingResponse>(us13Host + path) {
                    json(
                        "sortField" to sortField,
                        "sortType" to sortType
                    )
                }.await()
            }
            emit(response)
        } catch (e: Exception) {
            // failures are passed on to the collector
            throw e
        }
    }

    /**
     * Same request shape as the option ranking, differing only in the path.
     */
    internal fun getStockRankingData(
        sortField: Int,
        sortType: Int
    ) = flow {
        try {
            val path = "/organization/getStockRanking"
            val response = withContext(Dispatchers.IO) {
                Post<US13FRankingResponse>(us13Host + path) {
                    json(
                        "sortField" to sortField,
                        "sortType" to sortType
                    )
                }.await()
            }
            emit(response)
        } catch (e: Exception) {
            // failures are passed on to the collector
            throw e
        }
    }

    /**
     * The header entities fix both the column count and the content of each cell, because each
     * cell is resolved from its header's sortType by get13FRankMoveChildValue as a value and
     * colour pair.
     */
    internal fun resultToUISate(
        response: US13FRankingResponse,
        params: US13FViewRequest
    ): BaseViewModelUiState.Success<US13FRankResult> {
        val list = ArrayList<TabViewItemsEntity>()
        val headerEntities =
            getUS13FRankTableViewHeader(
                params.isDetail,
                params.rankType
            )

        //截取数据源
        val dataSource = response.data.list.let { if (params.isDetail) it else it.take(10) }
        dataSource.forEach lit@{ bean ->
            val result = ArrayList<TableViewChildItemEntity>()
            headerEntities
                .forEachIndexed { index, tableViewHeaderEntity ->
                    get13FRankMoveChildValue(tableViewHeaderEntity.sortType, bean)
                        .let {
                            result.add(TableViewChildItemEntity(value = it.first, color = it.second))
                        }
                }
            // The market code is derived from the stock code rather than read from the response.
            list.add(TabViewItemsEntity(firstColumName = bean.stockName, stockCode = bean.stockCode, market = StockUnitUtils.getStockCodeWithMarket(bean.stockCode), childItems = result))
        }
        val dataSet = getUS13FRankTableViewDataSet(params.isDetail, list, headerEntities)
        // The times come from the first item of the untrimmed list; on an empty list this is null
        // and null values are handed to both formatters.
        val firstData = response.data.list.firstOrNull()
        // The request's refreshTrigger is carried through unchanged into the success state.
        return BaseViewModelUiState.Success(
            data = US13FRankResult(Institution13FViewUtils.getModifyTime(firstData?.modifyTime), JDate.getFormatDate(firstData?.quarterTime, "yyyy-MM-dd", "yyyy/MM/dd"), dataSet),
            refreshTrigger = params.refreshTrigger
        )

    }

    //Demo数据
    fun getDemoDataTableViewDataSet(isDetail: Boolean, rankType: Int): Flow<TableViewDataSet> = flow {
        // A fixed 1.5 second wait before the single demo emission.
        delay(1500)
        emit(getDemoTableViewDataSet(isDetail, rankType))
    }

    fun getDemoTableViewDataSet(isDetail: Boolean, rankType: Int): TableViewDataSet {
        val list = ArrayList<TabViewItemsEntity>()
        val headerEntities = getUS13FRankTableViewHeader(isDetail, rankType)
        // Produces 100 rows in detail mode and 10 otherwise, matching the trim in resultToUISate.
        for (i in 0 until if (isDetail) 100 else 10) {
            val result = ArrayList<TableViewChildItemEntity>()
            // Each cell shows placeholder text with its column index, and only column 1 is
            // coloured red.
            headerEntities.forEachIndexed { index, _ ->
                result.add(TableViewChildItemEntity(value = "内容${index}", color = if (index == 1) colorStockRed else null))
            }
            list.add(TabViewItemsEntity(firstColumName = "博世HashKey嘉实比特币 ${i}", market = "00700.HK", childItems = result))
        }
        return getUS13FRankTableViewDataSet(isDetail, list, headerEntities)
    }

    fun getRankingData(params: US13FViewRequest) = callbackFlow<BaseViewModelUiState> {
        // A rankType of 1 selects the stock ranking, and any other value selects the option
        // ranking.
        when(params.rankType){
            1->{
                getStockRankingData(params.sortField, params.sortType)
            }
            else->{
                getOptionRankingData(params.sortField, params.sortType)
            }
        }.flowOn(Dispatchers.IO)
            // A failed request ends the flow with an Error state.
            .catch { trySendAndClose(BaseViewModelUiState.Error(it)) }
            .collectLatest { response ->
                trySendAndClose(resultToUISate(response = response, params))
            }
        // Required by callbackFlow, which throws IllegalStateException if its block finishes
        // without suspending here until the channel is closed.
        awaitClose { }
    }
}
