package com.ixnelia.quotes.stock.mvvm.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ixnelia.quotes.stock.data.report.StockReportRepository
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel

/**
 * Makes a stock page's quote view model (StockReportInfoViewModel) through StockReportViewModelFactory.
 * Written: it stands nowhere in the first commit. The market type is the callers' argument; the one
 * repository in the build (StockReportRepository) serves every type (the options repository is pending).
 */
object StockReportViewModelFactoryHelper {

    @JvmStatic
    fun getStockReportInfoViewModel(owner: ViewModelStoreOwner, marketType: Int): StockReportInfoViewModel {
        return ViewModelProvider(owner, StockReportViewModelFactory(StockReportRepository()))
            .get(StockReportInfoViewModel::class.java)
    }
}
