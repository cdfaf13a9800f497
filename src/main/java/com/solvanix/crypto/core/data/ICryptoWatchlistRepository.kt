package com.solvanix.crypto.core.data

import com.solvanix.crypto.core.model.CryptoStockInList
import kotlinx.coroutines.flow.Flow

/**
 * The user's crypto watchlist on the server: its codes ("T" + pair name), the quotes of codes
 * from a CDS server, and adding, deleting, ordering and moving a code to the top (true when the
 * server took the change).
 */
interface ICryptoWatchlistRepository {

    fun getMyStockListApi(): Flow<ArrayList<String>>

    fun getMyStockListInfo(oldList: ArrayList<String>, serverType: Int): Flow<ArrayList<CryptoStockInList>>

    fun add(code: String): Flow<Boolean>

    fun delete(codes: ArrayList<String>): Flow<Boolean>

    /** Makes the watchlist's order the order of codes. */
    fun sort(codes: ArrayList<String>): Flow<Boolean>

    /** Moves the code to the top of the watchlist. */
    fun up(code: String): Flow<Boolean>
}
