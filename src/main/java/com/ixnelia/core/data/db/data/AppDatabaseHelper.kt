/*
 * Holds one process-wide database built by initDB; reading database before initDB runs throws,
 * because it is lateinit.
 */
package com.ixnelia.core.data.db.data

import android.content.Context
import androidx.room.Room

object AppDatabaseHelper {
    lateinit var database: AppDatabase

    /**
     * With destructive fallback, a version change lacking a migration drops and recreates tables,
     * losing stored rows.
     */
    fun initDB(applicationContext: Context) {
        database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "ixnelia_room_db")
            .fallbackToDestructiveMigration()
            .build()
    }
}
