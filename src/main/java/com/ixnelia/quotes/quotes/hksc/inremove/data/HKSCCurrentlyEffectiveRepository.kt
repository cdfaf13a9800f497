package com.ixnelia.quotes.quotes.hksc.inremove.data

import androidx.compose.ui.unit.dp
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.service.market.response.ResponseGetNorthSouthPool
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.toFloatDefault
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.compose.ui.theme.getColorByPrice
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveRequest
import com.ixnelia.quotes.quotes.hksc.inremove.CurrentlyEffectiveResult
import com.ixnelia.quotes.quotes.hksc.inremove.model.HKSCCurrentlyEffectiveType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * The connect's currently effective list: the pool request (GetNorthSouthPool, period now) made
 * into a table (date in, latest change, change since in), then the rows' latest changes from the
 * quotes (RDS base prices).
 */
class HKSCCurrentlyEffectiveRepository {

    /** True while a quote request of the list is out. */
    @Volatile
    var mIsHasRequest = false

    /** The request being answered: its sort column and order mark the table's header. */
    private var request = CurrentlyEffectiveRequest()

    /** The previous table's rows, which a later page is added to. */
    private var previousItems: List<TabViewItemsEntity>? = null

    fun getCurrentlyEffectiveList(
        params: CurrentlyEffectiveRequest,
        tableViewDataSet: TableViewDataSet?,
    ): Flow<CurrentlyEffectiveResult> {
        request = params
        previousItems = if (params.pageNo > 1) tableViewDataSet?.items else null
        val apiFlow = callbackFlow {
            CurrentlyEffectiveListApiFlowBlock(
                params.mNorthSouthType,
                params.poolType,
                params.mAscIndex,
                params.asc,
                params.pageNo,
                params.pageSize,
                this@HKSCCurrentlyEffectiveRepository
            ).invoke(this)
        }
        return flow { CurrentlyEffectiveListFlowBlock(apiFlow, this@HKSCCurrentlyEffectiveRepository, params).invoke(this) }
    }

    /** The result again with the latest changes of its rows from the quotes. */
    fun getRDSPriceData(
        value: CurrentlyEffectiveResult,
        request: CurrentlyEffectiveRequest,
    ): Flow<CurrentlyEffectiveResult> {
        mIsHasRequest = true
        return callbackFlow { CurrentlyEffectiveRdsPriceBlock(value, this@HKSCCurrentlyEffectiveRepository).invoke(this) }
    }

    fun tableViewDataSetToRDS(
        tableViewDataSet: TableViewDataSet?,
        items: List<TabViewItemsEntity>?,
        rdsList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>,
    ): TableViewDataSet? = TableViewDataSetRdsMapper(tableViewDataSet, items, rdsList).invoke()

    /** The pool's stocks as table rows, after the previous page's when this is a later page. */
    fun getCurrentlyEffectiveTableViewDataSet(
        dataList: List<ResponseGetNorthSouthPool.NorthSouthPoolVo3sBean>?,
        formattedUpdateDate: String?,
    ): TableViewDataSet {
        val items = ArrayList<TabViewItemsEntity>()
        previousItems?.let { items.addAll(it) }
        dataList?.forEach { bean ->
            val change = bean.priceChangePercent.toFloatDefault(0F)
            items.add(
                TabViewItemsEntity(
                    firstColumName = bean.stockName ?: "",
                    firstColumValue = StockUnitUtils.getStockCodeWithMarket(bean.stockCode),
                    stockCode = bean.stockCode,
                    market = StockUnitUtils.getStockCodeWithMarket(bean.stockCode),
                    childItems = listOf(
                        TableViewChildItemEntity(value = JDate.getFormatDate(bean.poolInDate, "yyyy-MM-dd", "yyyy/MM/dd") ?: "--"),
                        TableViewChildItemEntity(value = "--"),
                        TableViewChildItemEntity(
                            value = if (bean.priceChangePercent.isNullOrEmpty()) "--" else StockUnitUtils.getStockZDFUnit(change),
                            color = getColorByPrice(change)
                        ),
                    ),
                )
            )
        }
        return TableViewDataSet(
            firstColumHeaderNameResId = R.string.stock_name_code_title,
            firstColumWith = 125.dp,
            itemHeight = 55.dp,
            items = items,
            headers = headers(),
        )
    }

    /** The three sortable columns; the one the request sorts by shows its order. */
    private fun headers(): List<TableViewHeaderEntity> =
        listOf(
            HKSCCurrentlyEffectiveType.IN_DATE to R.string.call_in_date,
            HKSCCurrentlyEffectiveType.NEW_RATE to R.string.hksc_latest_change,
            HKSCCurrentlyEffectiveType.PRE_RATE to R.string.leiji_zhangdiefu,
        ).map { (type, title) ->
            TableViewHeaderEntity(
                titleResId = title,
                width = 100.dp,
                asc = when {
                    type.value != request.mAscIndex -> TableViewSort.NONE
                    request.asc == 1 -> TableViewSort.ASC
                    else -> TableViewSort.DESC
                },
                sortType = type.value,
            )
        }
}
