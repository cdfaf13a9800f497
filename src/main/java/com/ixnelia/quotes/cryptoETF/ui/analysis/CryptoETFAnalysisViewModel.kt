/*
 * Fetches crypto ETF analysis rows for either a turnover view (type 1) or a size view (other
 * types) and turns them into a table data set and a pie chart state. getCryptoETFAnalysisData
 * collects the repository flow and passes each response to updateAnalysisData. That method trims
 * the rows for the table, rebuilds the table items and rebuilds the pie only for sortType 2 on the
 * field that matches the type. Table updates copy the current data set, so
 * initAnalysisTableDataSet must run first; until then header and item updates do nothing. Sort and
 * type choices are kept separately in the intent state flow.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife

import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getStr
import com.evdevan.comm.utils.StockUnitUtils.getTotalValueUnit as getTotalValue
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisItem
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import com.ixnelia.quotes.cryptoETF.data.CryptoETFAnalysisApiRepository
import com.ixnelia.quotes.cryptoETF.data.CryptoETFAnalysisRDSRepository
import com.ixnelia.quotes.cryptoETF.data.initAnalysisTableData
import com.ixnelia.quotes.cryptoETF.data.tableViewChildItemEntitiesCJE
import com.ixnelia.quotes.cryptoETF.data.tableViewChildItemEntitiesGuiMo
import com.ixnelia.quotes.cryptoETF.data.tableViewHeaderEntitiesByAnalysis
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField
import com.ixnelia.quotes.cryptoETF.ui.analysis.state.CryptoETFAnalysisViewIntentState
import com.ixnelia.quotes.cryptoETF.utils.getUpdateTime
import com.ixnelia.quotes.cryptoETF.viewmodel.BaseCryptoETFViewModel
import com.ixnelia.quotes.cryptoETF.viewstate.LoadDataViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class CryptoETFAnalysisViewModel : BaseCryptoETFViewModel() {
    private var repository = CryptoETFAnalysisApiRepository()
    internal var repositoryRds = CryptoETFAnalysisRDSRepository()
    private val _pieChartResultState = MutableLiveData(ETFAnalysisPieChartResultState())
    val pieChartResultState: LiveData<ETFAnalysisPieChartResultState> get() = _pieChartResultState

    /**
     * This class writes it only when the fetch flow throws, with success set to false.
     */
    internal val _loadDataResultState = MutableLiveData(LoadDataViewState())
    val loadDataResultState: LiveData<LoadDataViewState> get() = _loadDataResultState

    /**
     * Null until initAnalysisTableDataSet runs; every later update goes through it?.copy, so it
     * stays null and ignores updates until then.
     */
    private val _analysisTableDataState = MutableStateFlow<TableViewDataSet?>(null)
    val analysisTableDataState = _analysisTableDataState.asStateFlow()

    private val _analysisViewIntentState = MutableStateFlow(CryptoETFAnalysisViewIntentState())
    val analysisViewIntentState = _analysisViewIntentState.asStateFlow()

    // US ETF lists outside the detail screen only show the first five rows
    private fun getTakeSize(
        isUsEtf: Boolean,
        list: List<CryptoETFAnalysisListResponse.Data.Item>,
        isFromDetailActivity: Boolean
    ): List<CryptoETFAnalysisListResponse.Data.Item> {
        // For example, 12 US rows outside the detail screen give 5 rows; in every other case
        // Int.MAX_VALUE keeps the whole list.
        return list.take(if (!isFromDetailActivity && isUsEtf) 5 else Int.MAX_VALUE)
    }

    /**
     * Type 1 pairs with TURNOVER_AMOUNT and any other type with SIZE; only sortType 2 on that
     * field passes, so type 1 sorted by SIZE returns false and the pie keeps its previous state.
     */
    private fun isCanUpdatePieData(sortField: Int, sortType: Int, analysisType: Int): Boolean {
        return if (analysisType == 1) {
            sortField == CryptoAnalysisSortField.TURNOVER_AMOUNT.value && sortType == 2
        } else {
            sortField == CryptoAnalysisSortField.SIZE.value && sortType == 2
        }
    }

    internal fun updateAnalysisData(
        isUsEtf: Boolean,
        isFromDetailActivity: Boolean,
        sortField: Int,
        sortType: Int,
        etfAnalysisListResponse: CryptoETFAnalysisListResponse,
        analysisType: Int
    ) {
        // Only the table gets the trimmed list; the pie receives the full response data and takes
        // its own first six rows.
        val list = getTakeSize(
            isUsEtf,
            etfAnalysisListResponse.data.list,
            isFromDetailActivity
        )

        // The pie is rebuilt before the table, and only when the sort matches the type's own
        // field.
        if (isCanUpdatePieData(sortField, sortType, analysisType)) {
            updatePieViewState(etfAnalysisListResponse.data, isUsEtf, analysisType)
        }
        updateAnalysisTableViewState(isUsEtf, list, isFromDetailActivity, analysisType)
    }

    private fun updateAnalysisTableViewState(
        isUsEtf: Boolean,
        list: List<CryptoETFAnalysisListResponse.Data.Item>,
        isFromDetailActivity: Boolean,
        analysisType: Int
    ) {
        val tabViewItems = mutableListOf<TabViewItemsEntity>()
        list.forEach {
            tabViewItems.add(
                TabViewItemsEntity(
                    firstColumName = it.etfName,
                    stockCode = it.etfcode,
                    market = StockUnitUtils.getStockCodeWithMarket(it.etfcode),
                    childItems = if (analysisType == 1) {
                        tableViewChildItemEntitiesCJE(it)
                    } else tableViewChildItemEntitiesGuiMo(it)
                )
            )
        }
        // Items are replaced as a whole. Load more shows only for US lists outside the detail
        // screen with at least 5 rows: 5 rows give true, 3 rows give false.
        _analysisTableDataState.update {
            it?.copy(
                isShowLoadMore = !isFromDetailActivity && isUsEtf && list.size >= 5,
                items = tabViewItems
            )
        }
    }

    private fun updatePieViewState(
        data: CryptoETFAnalysisListResponse.Data,
        isUsEtf: Boolean,
        analysisTypeStatus: Int
    ) {
        val pieViewData = mutableListOf<CryptoETFAnalysisItem>()
        // Both branches read the same combined field, so these three values do not depend on the
        // type.
        val otherTurnover =
            if (analysisTypeStatus == 2) data.otherTurnoverOrScale else data.otherTurnoverOrScale
        val totalTurnover =
            if (analysisTypeStatus == 2) data.totalTurnoverOrScale else data.totalTurnoverOrScale
        val otherTurnoverPercent =
            if (analysisTypeStatus == 2) data.otherTurnoverOrScalePercent else data.otherTurnoverOrScalePercent
        // At most six slices, each colored by its index. Rows 0 to 4 use their own values. For US
        // ETFs, the slice at index 5 becomes an others slice built from the response's other
        // totals. Non-US data keeps six real rows.
        data.list.take(6).forEachIndexed { index, temp ->
            val color = AnalysisUtils.getAnalysisFenJieColor(index)
            var turnover = temp.turnover.toFloat()
            var turnoverPercent = temp.turnoverPercent
            var turnoverEntryLabel = getTotalValue(temp.turnover)
            // Type 2 swaps in the row's scale value, label and percent in place of turnover.
            if (analysisTypeStatus == 2) {
                turnover = temp.scale.toFloat()
                turnoverEntryLabel = getTotalValue(temp.scale)
                turnoverPercent = temp.scalePercent
            }
            pieViewData.add(
                if (index >= 5 && isUsEtf) {
                    CryptoETFAnalysisItem(
                        stockName = getStr(R.string.base_others),
                        percent = "${JNumber.keepTwoDecimal(otherTurnoverPercent * 100f)}%",
                        color = color,
                        middleValue = getTotalValue(otherTurnover),
                        pieValue = otherTurnover.toFloat()
                    )
                } else
                    CryptoETFAnalysisItem(
                        stockName = temp.etfName,
                        percent = "${JNumber.keepTwoDecimal(turnoverPercent * 100f)}%",
                        color = color,
                        middleValue = turnoverEntryLabel,
                        pieValue = turnover
                    )
            )
        }
        // Replaces the whole pie state. The total label is the formatted total, a line break, then
        // the size or turnover caption chosen by type 2.
        _pieChartResultState.value = ETFAnalysisPieChartResultState(
            date = getUpdateTime(data.updateDate),
            totalValue = StockUnitUtils.getTotalValueUnit(totalTurnover) + "\n" + getStr(
                if (analysisTypeStatus == 2)
                    R.string.zongguimo
                else
                    R.string.stock_cje
            ),
            cryptoETFAnalysisItems = pieViewData
        )
    }


    /**
     * Headers depend on region and analysis type; the call has no effect while the data set is
     * still null.
     */
    fun changeAnalysisHeaders(isUsEtf: Boolean, analysis_type: Int) {
        val tableViewHeaderEntities =
            tableViewHeaderEntitiesByAnalysis(isUsEtf, analysis_type)
        _analysisTableDataState.update {
            it?.copy(
                headers = tableViewHeaderEntities
            )
        }
    }

    fun getCryptoETFAnalysisData(
        isFromDetailActivity: Boolean,
        isUsEtf: Boolean,
        analysisType: Int,
        sortField: Int,
        sortType: Int
    ) {
        // Each emitted response rebuilds the table and possibly the pie. If the flow throws, the
        // catch block sets a failed load state, and responses already collected stay applied.
        scopeNetLife {
            repository
                .getCryptoETFAnalysisTableData(
                    isUsEtf,

                    analysisType,
                    sortField,
                    sortType
                )
                .catch {
                    _loadDataResultState.value = LoadDataViewState(success = false)
                }
                .collect { apiData ->
                    updateAnalysisData(
                        isUsEtf,
                        isFromDetailActivity,
                        sortField,
                        sortType,
                        apiData,
                        analysisType
                    )
                }
        }
    }

    fun initAnalysisTableDataSet(
        isUsEtf: Boolean,
        analysis_type: Int,
        isInDetailActivity: Boolean
    ) {
        val initTableData = initAnalysisTableData(
            isUsEtf,
            analysis_type,
            isInDetailActivity
        )

        // Replaces any existing set, headers and items included, so it also resets the table when
        // the region, type or screen changes.
        _analysisTableDataState.update {
            initTableData
        }
    }

    fun updateAnalysisIntentState(
        sortField: Int? = null,
        analysisType: Int? = null,
        sortType: Int? = null,
        isNeedUpdatePie: Boolean = true,
        isNeedRefreshData: Boolean = false
    ) {
        // Null arguments keep earlier values, while isNeedRefreshPie is always overwritten and
        // defaults to true. Bumping refreshTrigger, for example from 3 to 4, makes the new state
        // differ from the old one. StateFlow drops values equal to the current one, so collectors
        // still see a refresh request when the sort and type are unchanged.
        _analysisViewIntentState.update { state ->
            state.copy(
                defaultSortField = sortField ?: state.defaultSortField,
                analysisType = analysisType ?: state.analysisType,
                sortType = sortType ?: state.sortType,
                isNeedRefreshPie = isNeedUpdatePie,
                refreshTrigger = if (isNeedRefreshData) state.refreshTrigger + 1 else state.refreshTrigger
            )
        }
    }
}
