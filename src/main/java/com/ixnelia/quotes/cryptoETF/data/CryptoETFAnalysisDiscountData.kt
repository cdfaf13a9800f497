package com.ixnelia.quotes.cryptoETF.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.data.LinePointData
import com.ixnelia.compose.ui.canvas.data.LineType
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import com.ixnelia.quotes.cryptoETF.type.CryptoAnalysisDiscountSortField
import com.ixnelia.quotes.cryptoETF.utils.getTimeFullTotalSize

/*
 * The spot crypto ETF discount section's chart and table set-ups. Not in the first commit:
 * written from the discount view model's and line calculator's calls. The time-sharing line shows
 * the whole HK day (09:30-16:00, a point a minute), the day line 30 days; the table's columns are
 * the view model's cells in order, each header's sortType its sort field.
 */

private val AXIS_LABEL_COLOR = Color(0xFF999999)

/** The time-sharing premium line's set-up (no lines yet). */
fun initBaseLineOl(): LineDataSet = LineDataSet(
    screenVisibleCount = getTimeFullTotalSize(),
    lineColor = Color(0xFFE5E5E5),
    labelColor = AXIS_LABEL_COLOR,
    lineType = LineType.OL
)

/** The day premium line's set-up (no lines yet). */
fun initBaseLineDay(): LineDataSet = LineDataSet(
    screenVisibleCount = 30,
    lineColor = Color(0xFFE5E5E5),
    labelColor = AXIS_LABEL_COLOR,
    lineType = LineType.DAY
)

/** The [index]th ETF's line: the analysis colours in order, the ETF's name as its legend. */
fun LinePointData.setColorAndLegendName(index: Int, api: CryptoETFAnalysisLineResponse.Data) {
    lineColor = Color(AnalysisUtils.getAnalysisFenJieColor(index))
    legendName = api.list.firstOrNull()?.etfName?.takeIf { it.isNotEmpty() } ?: api.etfCode
}

/** The discount table: price, change, premium/discount, NAV, turnover, volume; by change, descending, first. */
fun initDiscountTableData(): TableViewDataSet = TableViewDataSet(
    firstColumHeaderNameResId = R.string.crypto_etf_analysis_name,
    firstColumWith = 140.dp,
    itemHeight = 48.dp,
    headers = listOf(
        TableViewHeaderEntity(R.string.crypto_discount_price, 90.dp, TableViewSort.NONE, sortType = CryptoAnalysisDiscountSortField.PRICE.value),
        TableViewHeaderEntity(R.string.crypto_discount_change, 90.dp, TableViewSort.DESC, sortType = CryptoAnalysisDiscountSortField.CHANGE_RATE.value),
        TableViewHeaderEntity(R.string.crypto_discount_premium, 100.dp, TableViewSort.NONE, showTip = true, sortType = CryptoAnalysisDiscountSortField.PREMIUM_DISCOUNT.value),
        TableViewHeaderEntity(R.string.crypto_discount_nav, 90.dp, TableViewSort.NONE, sortType = CryptoAnalysisDiscountSortField.UNIT_NET_VALUE.value),
        TableViewHeaderEntity(R.string.stock_cje, 100.dp, TableViewSort.NONE, sortType = CryptoAnalysisDiscountSortField.TURNOVER_AMOUNT.value),
        TableViewHeaderEntity(R.string.stock_cjl, 100.dp, TableViewSort.NONE, sortType = CryptoAnalysisDiscountSortField.TURNOVER_VOLUME.value),
    )
)
