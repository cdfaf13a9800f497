/*
 * Sets up the crypto ETF analysis table: initAnalysisTableData wraps a fixed name column and the
 * headers that tableViewHeaderEntitiesByAnalysis picks for the analysis type in one
 * TableViewDataSet. Each row's cells come from one of the two child-item builders, whose three
 * cells line up in order with one header set: the CJE builder with type 1 and the GuiMo builder
 * with any other type. The view model must use the builder that matches the type it passed here,
 * or cells will sit under the wrong headers.
 */
package com.ixnelia.quotes.cryptoETF.data

import androidx.compose.ui.unit.dp
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisSortField

/*
 * The crypto ETF analysis table's columns. Not in the first commit: written from the analysis
 * view model's calls. Type 1 ranks by turnover (turnover, its share, volume), another type by
 * fund size (size, its share, total shares); each header's sortType is its sort field.
 */

fun initAnalysisTableData(isUsEtf: Boolean, analysisType: Int, isInDetailActivity: Boolean): TableViewDataSet =
    TableViewDataSet(
        firstColumHeaderNameResId = R.string.crypto_etf_analysis_name,
        firstColumWith = 140.dp,
        itemHeight = 48.dp,
        headers = tableViewHeaderEntitiesByAnalysis(isUsEtf, analysisType)
    )

/**
 * Only type 1 gives the turnover headers; any other value falls to the size headers. The first
 * column starts sorted descending and the others unsorted. The share column reuses its amount
 * column's sortType, so both sort by the same field.
 */
fun tableViewHeaderEntitiesByAnalysis(isUsEtf: Boolean, analysisType: Int): List<TableViewHeaderEntity> =
    if (analysisType == 1) listOf(
        TableViewHeaderEntity(R.string.stock_cje, 100.dp, TableViewSort.DESC, sortType = CryptoAnalysisSortField.TURNOVER_AMOUNT.value),
        TableViewHeaderEntity(R.string.crypto_etf_analysis_ratio, 90.dp, TableViewSort.NONE, sortType = CryptoAnalysisSortField.TURNOVER_AMOUNT.value),
        TableViewHeaderEntity(R.string.stock_cjl, 100.dp, TableViewSort.NONE, sortType = CryptoAnalysisSortField.TURNOVER_VOLUME.value),
    ) else listOf(
        TableViewHeaderEntity(R.string.zongguimo, 100.dp, TableViewSort.DESC, sortType = CryptoAnalysisSortField.SIZE.value),
        TableViewHeaderEntity(R.string.crypto_etf_analysis_ratio, 90.dp, TableViewSort.NONE, sortType = CryptoAnalysisSortField.SIZE.value),
        TableViewHeaderEntity(R.string.crypto_etf_analysis_shares, 100.dp, TableViewSort.NONE, sortType = CryptoAnalysisSortField.TOTAL_SHARES.value),
    )

/**
 * Cells match the type-1 headers in order. turnoverPercent is treated as a fraction, so 0.1234
 * becomes 12.34 before two decimals and "%".
 */
fun tableViewChildItemEntitiesCJE(item: CryptoETFAnalysisListResponse.Data.Item): List<TableViewChildItemEntity> = listOf(
    TableViewChildItemEntity(StockUnitUtils.getTotalValueUnit(item.turnover)),
    TableViewChildItemEntity("${JNumber.keepTwoDecimal(item.turnoverPercent * 100f)}%"),
    TableViewChildItemEntity(StockUnitUtils.getTotalValueUnit(item.volume)),
)

/**
 * Same layout for the size headers, taking scale, scalePercent and totalShares.
 */
fun tableViewChildItemEntitiesGuiMo(item: CryptoETFAnalysisListResponse.Data.Item): List<TableViewChildItemEntity> = listOf(
    TableViewChildItemEntity(StockUnitUtils.getTotalValueUnit(item.scale)),
    TableViewChildItemEntity("${JNumber.keepTwoDecimal(item.scalePercent * 100f)}%"),
    TableViewChildItemEntity(StockUnitUtils.getTotalValueUnit(item.totalShares)),
)
