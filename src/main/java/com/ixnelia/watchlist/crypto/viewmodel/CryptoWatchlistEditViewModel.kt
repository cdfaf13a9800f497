/*
 * Sends watchlist delete and reorder requests to the repository from viewModelScope and hands each
 * result flow to a collector.
 */
package com.ixnelia.watchlist.crypto.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CryptoWatchlistEditViewModel(
    private val repository: ICryptoWatchlistRepository
) : ViewModel() {
    /**
     * Null until a result arrives; internal so code in this module can write it.
     */
    internal val _myStockApiResultState = MutableStateFlow<Result<Boolean>?>(null)
    val myStockApiResultState = _myStockApiResultState
    fun deleteStockSingle(codes: ArrayList<String>) {
        // An empty list sends no request.
        if (codes.isEmpty()) return
        viewModelScope.launch {
            repository.delete(codes).collect(DeleteStockCollector(codes))
        }
    }

    fun doCoverRequest(coverCode: ArrayList<String>){
        viewModelScope.launch {
            // The collector is given this view model rather than the codes.
            repository.sort(coverCode).collect(CoverResultCollector(this@CryptoWatchlistEditViewModel))
        }
    }
}
