/*
 * Builds view models for ViewModelProvider; the only class it can create is
 * StockReportInfoViewModel, which receives the repository given to this factory.
 */
package com.ixnelia.quotes.stock.mvvm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixnelia.quotes.stock.data.report.IStockReportRepository
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel

internal class StockReportViewModelFactory(
    private val repository: IStockReportRepository
): ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype of StockReportInfoViewModel;
            // any other class ends in IllegalArgumentException.
            modelClass.isAssignableFrom(StockReportInfoViewModel::class.java) -> {
                StockReportInfoViewModel(repository)  as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
