package com.solvanix.crypto.core.data

import com.solvanix.crypto.core.model.CryptoStockInList
import kotlinx.coroutines.flow.Flow

/**
 * The user's crypto watchlist on the server: its codes ("T" + pair name), adding, deleting and
 * pinning codes (true when the server took the change), and the codes' quotes from the exchange
 * (serverType) on the CDS socket.
 */
interface ICryptoWatchlistRepository {

    fun getMyStockListApi(): Flow<ArrayList<String>>

    fun add(code: String): Flow<Boolean>

    fun delete(codes: ArrayList<String>): Flow<Boolean>

    fun up(code: String): Flow<Boolean>

    fun getMyStockListInfo(codes: ArrayList<String>, serverType: Int): Flow<ArrayList<CryptoStockInList>>
}
