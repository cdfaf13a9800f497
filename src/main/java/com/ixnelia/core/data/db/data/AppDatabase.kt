/*
 * Declares the Room database whose single DAO accessor yields the watch-list DAO, plus an
 * auto-migration spec whose two post-migrate hooks, one per connection API, delegate to the base
 * spec.
 */
package com.ixnelia.core.data.db.data

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixnelia.core.data.db.dao.WatchListDao

/**
 * 作用：房间数据库
 */

abstract class AppDatabase : RoomDatabase() {
    /**
     * Implemented by the generated subclass, which caches one DAO per database instance.
     */
    abstract fun watchlistDao(): WatchListDao


    class MyAutoMigration : AutoMigrationSpec {
        // Both callbacks keep the default behaviour of AutoMigrationSpec
        override fun onPostMigrate(connection: SQLiteConnection) {
            super.onPostMigrate(connection)
        }

        override fun onPostMigrate(database: SupportSQLiteDatabase) {
            super.onPostMigrate(database)
        }
    }
}
