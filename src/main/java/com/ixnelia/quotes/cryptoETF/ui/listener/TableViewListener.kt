/*
 * Builds the listeners for two tables: the crypto ETF analysis table and the premium/discount
 * table. In both, a header tap turns into a sort update on that table's view model, and a row tap
 * opens a stock detail screen. A header tap flagged as a tip only calls showTips and never changes
 * the sort. Both row handlers go through startToStockDetailActivity, which wraps the row's stock
 * code in an ItemBaseInfo. The analysis table opens the analysis variant of the stock detail
 * screen, while the discount table passes false to open the plain one. Only the analysis listener
 * handles load-more, by opening the analysis detail activity.
 */
package com.ixnelia.quotes.cryptoETF.ui.listener

import android.content.Context

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.base.MarketActivityStartUtils
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.listener.OnTableViewListener
import com.ixnelia.quotes.cryptoETF.config.CryptoETFConfig
import com.ixnelia.quotes.cryptoETF.ui.analysis.CryptoETFAnalysisDetailActivity
import com.ixnelia.quotes.cryptoETF.ui.analysis.CryptoETFAnalysisViewModel
import com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.CryptoETFAnalysisDiscountViewModel

/**
 * 加密ETF分析页
 */
fun onTableViewAnalysisListener(viewModel: CryptoETFAnalysisViewModel, context: Context, showTips: () -> Unit) =
    object : OnTableViewListener {
        override fun onHeaderClick(headerEntity: TableViewHeaderEntity, isTip: Boolean) {
            if(isTip){
                showTips()
                return
            }
            // The header's sortType is its sort field, its order the request's sort type.
            viewModel.updateAnalysisIntentState(sortField = headerEntity.sortType,
                sortType = CryptoETFConfig.tableSortToAnalysisSort(headerEntity.asc)
            )

        }

        override fun onItemClick(itemsEntity: TabViewItemsEntity) {
            startToStockDetailActivity(context, itemsEntity)
        }

        // Runs the interface's default load-more handling first, then opens the analysis detail
        // activity.
        override fun onLoadMoreClick() {
            super.onLoadMoreClick()
            CryptoETFAnalysisDetailActivity.intentMe(context)
        }
    }

/**
 * 溢价折价表格的listener
 */
fun onTableViewAnalysisDiscountListener(viewModel: CryptoETFAnalysisDiscountViewModel, context: Context, showTips: () -> Unit) =
    object : OnTableViewListener {
        override fun onHeaderClick(headerEntity: TableViewHeaderEntity, isTip: Boolean) {
            if(isTip){
                showTips()
                return
            }
            // The header's sortType is its sort field, its order the request's sort type.
            viewModel.updateRequestState(sortField = headerEntity.sortType,
                sortType = CryptoETFConfig.tableSortToAnalysisSort(headerEntity.asc))
        }

        override fun onItemClick(itemsEntity: TabViewItemsEntity) {
            startToStockDetailActivity(context, itemsEntity, false)
        }
    }

/**
 * isToAnalysis defaults to true, so only the discount listener, which passes false, reaches the
 * plain stock detail launch.
 */
private fun startToStockDetailActivity(context: Context, itemsEntity: TabViewItemsEntity,isToAnalysis: Boolean = true){
    // Only the item code is filled in here; the launch relies on the stock code alone.
    val temp = ItemBaseInfo()
    temp.m_itemcode = itemsEntity.stockCode
    if (isToAnalysis) {
        MarketActivityStartUtils.startStockDetailActivityAnalysisCrypto(context, temp)
    }
    else{
        MarketActivityStartUtils.startStockDetailActivity(context, temp)
    }
}
