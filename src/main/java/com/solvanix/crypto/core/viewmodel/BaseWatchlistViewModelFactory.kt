/*
 * Creates BaseWatchListViewModel instances for ViewModelProvider, passing each one the repository
 * this factory holds.
 */
package com.solvanix.crypto.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository

class BaseWatchlistViewModelFactory(
    private val repository: ICryptoWatchlistRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when the requested class is BaseWatchListViewModel or one of its supertypes;
        // any other class throws.
        if (modelClass.isAssignableFrom(BaseWatchListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BaseWatchListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
