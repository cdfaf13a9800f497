/*
 * Declares the Room queries on the watchlist table: clearing it, deleting or finding one group's
 * row for a user, watching all rows or one user's rows, and inserting or updating a row.
 */
package com.ixnelia.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnelia.core.data.db.entity.WatchListTableEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the watchlist table: one row per group of a user, its stocks in one text column.
 */
@Dao
interface WatchListDao {

    @Query("DELETE FROM WatchListTableEntity")
    suspend fun deleteAll()

    /**
     * A row whose userId is null matches whatever userId is passed. Passing null matches only such
     * rows, since userId = NULL is never true in SQL.
     */
    @Query("DELETE FROM WatchListTableEntity WHERE groupCode = :groupCode AND (userId = :userId OR userId IS NULL)")
    suspend fun deleteByGroupName(groupCode: String, userId: String?)

    @Query("SELECT * FROM WatchListTableEntity")
    fun getAllWatchList(): Flow<List<WatchListTableEntity>>

    @Query("SELECT * FROM WatchListTableEntity WHERE userId = :userId")
    fun getWatchListTableEntitiesByUserId(userId: String): Flow<List<WatchListTableEntity>>

    /**
     * The user rule is the same as in the delete. Without ORDER BY, LIMIT 1 may return either row
     * when a user's row and a null-user row share the group.
     */
    @Query("SELECT * FROM WatchListTableEntity WHERE groupCode = :groupCode AND (userId = :userId OR userId IS NULL) LIMIT 1")
    suspend fun getWatchListTableEntityByGroupCode(groupCode: String, userId: String?): WatchListTableEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(watchListTableEntity: WatchListTableEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWatchListTableEntity(watchListTableEntity: WatchListTableEntity)
}
