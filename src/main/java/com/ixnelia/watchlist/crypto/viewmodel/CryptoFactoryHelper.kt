package com.ixnelia.watchlist.crypto.viewmodel

import com.solvanix.crypto.core.data.CryptoWatchlistRepository

/** Makes the crypto watchlist page's view model factory over the server's crypto watchlist. */
object CryptoFactoryHelper {

    fun getWatchListFactory(): CryptoWatchlistViewModelFactory = CryptoWatchlistViewModelFactory(CryptoWatchlistRepository())
}
