/*
 * Builds view models that need a watchlist repository, passing in the one given at construction.
 */
package com.ixnelia.watchlist.crypto.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvanix.crypto.core.data.ICryptoWatchlistRepository

class CryptoWatchlistViewModelFactory(
    private val myRepository: ICryptoWatchlistRepository,
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Only CryptoWatchlistViewModel or its supertypes match; any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(CryptoWatchlistViewModel::class.java) ->
                CryptoWatchlistViewModel(myRepository)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
