package com.solvanix.crypto.core.data

import kotlinx.coroutines.flow.Flow

/**
 * The user's crypto watchlist on the server: its codes ("T" + pair name), and adding, deleting
 * and ordering codes (true when the server took the change).
 */
interface ICryptoWatchlistRepository {

    fun getMyStockListApi(): Flow<ArrayList<String>>

    fun add(code: String): Flow<Boolean>

    fun delete(codes: ArrayList<String>): Flow<Boolean>

    /** Makes the watchlist's order the order of codes. */
    fun sort(codes: ArrayList<String>): Flow<Boolean>
}
