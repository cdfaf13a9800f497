package com.ixnelia.quotes.stock.mvvm.factory

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evdevan.comm.service.reportService.ReportBase
import com.ixnelia.quotes.stock.data.report.OptionReportRepository
import com.ixnelia.quotes.stock.data.report.StockReportRepository
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel

/**
 * Makes a stock page's quote view model (StockReportInfoViewModel) through StockReportViewModelFactory.
 * Written: it stands nowhere in the first commit. The market type is the callers' argument: a US option's
 * quotes come from the option server (OptionReportRepository), every other type's from the market socket.
 */
object StockReportViewModelFactoryHelper {

    @JvmStatic
    fun getStockReportInfoViewModel(owner: ViewModelStoreOwner, marketType: Int): StockReportInfoViewModel {
        return ViewModelProvider(owner, StockReportViewModelFactory(
            if (ReportBase.isUSOption(marketType)) OptionReportRepository() else StockReportRepository()))
            .get(StockReportInfoViewModel::class.java)
    }
}
