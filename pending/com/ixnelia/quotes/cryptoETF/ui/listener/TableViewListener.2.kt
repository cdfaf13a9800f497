package com.ixnelia.quotes.cryptoETF.ui.listener

// The rest of TableViewListener.kt (src/main): the discount table's listener, waiting here with its
// view model CryptoETFAnalysisDiscountViewModel.

import android.content.Context
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.listener.OnTableViewListener
import com.ixnelia.quotes.cryptoETF.config.CryptoETFConfig
import com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.CryptoETFAnalysisDiscountViewModel

/**
 * 溢价折价表格的listener
 */
fun onTableViewAnalysisDiscountListener(viewModel: CryptoETFAnalysisDiscountViewModel, context: Context, showTips: () -> Unit) =
    object : OnTableViewListener {
        // Tapping the header's tip icon only shows the tips and leaves the sort unchanged.
        override fun onHeaderClick(headerEntity: TableViewHeaderEntity, isTip: Boolean) {
            if(isTip){
                showTips()
                return
            }
            // The sort field comes from the header's asc flag through tableSortToAnalysisSort, and
            // the header's sortType is passed through unchanged.
            viewModel.updateRequestState(sortType = headerEntity.sortType,
                sortField = CryptoETFConfig.tableSortToAnalysisSort(headerEntity.asc))
        }

        override fun onItemClick(itemsEntity: TabViewItemsEntity) {
            // The discount table opens the plain stock detail page, not the crypto analysis detail
            // page.
            startToStockDetailActivity(context, itemsEntity, false)
        }
    }

