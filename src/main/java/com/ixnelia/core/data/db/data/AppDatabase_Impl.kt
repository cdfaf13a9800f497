/*
 * Supplies the concrete Room database for AppDatabase: it creates and validates the single
 * WatchListTableEntity table, wires invalidation tracking to it and hands out a lazily built DAO.
 * Room calls createOpenDelegate when opening the file; createAllTables runs on first creation,
 * onValidateSchema checks an existing table against the expected columns, and onOpen starts the
 * invalidation tracker. No auto-migrations or spec classes are registered, so version changes rely
 * on the builder's migration settings. The table name appears in several places (create, drop,
 * validate, tracker, clear) and must stay identical in all of them.
 */
package com.ixnelia.core.data.db.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.ixnelia.core.data.db.dao.WatchListDao
import com.ixnelia.core.data.db.dao.WatchListDao_Impl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Lazy keeps DAO construction off the open path and makes every watchlistDao call return the
     * same instance.
     */
    private val _watchListDao: Lazy<WatchListDao>
    init {
        this._watchListDao = lazy { createWatchListDaoImpl(this) }
    }
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        var _mutableMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Room checks this map against the converters supplied to the builder, keyed by the DAO
        // that needs them.
        _mutableMap.put(WatchListDao::class, WatchListDao_Impl.getRequiredConverters())
        return (_mutableMap)
    }

    override
    /**
     * Empty set: MyAutoMigration is not listed here, so Room never instantiates it.
     */
    fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        var _mutableSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return (_mutableSet)
    }

    /**
     * No auto-migrations are produced, so no schema step between versions comes from this method.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        var _autoMigrations: MutableList<Migration> = ArrayList()
        return (_autoMigrations)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 6 is the schema version; the first hash is the identity hash written to
        // room_master_table, and Room compares the stored value on open to detect a schema that
        // changed without a version bump.
        var _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, "8a591007eef4a1c62ea7d0cc1e04df78", "84b48da92ec06ab096981565e338224b") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Column list and nullability here must match onValidateSchema exactly; for
                // example userId and watchList are nullable, the other text columns NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WatchListTableEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `groupCode` TEXT NOT NULL, `groupName` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `watchList` TEXT)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row when tables
                // are recreated.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a591007eef4a1c62ea7d0cc1e04df78')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `WatchListTableEntity`")
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes FTS sync triggers before migrating, so no stale trigger fires during
                // schema changes.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Must run on every open so change notifications for WatchListTableEntity reach
                // observers.
                internalInitInvalidationTracker(connection)
            }

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                var _columnsWatchListTableEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // Arguments are name, SQL type, not-null flag, primary-key position and default;
                // id is the only key column, at position 1.
                _columnsWatchListTableEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("groupCode", TableInfo.Column("groupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("serialNo", TableInfo.Column("serialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("totalCount", TableInfo.Column("totalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWatchListTableEntity.put("watchList", TableInfo.Column("watchList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                var _foreignKeysWatchListTableEntity: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                var _indicesWatchListTableEntity: MutableSet<TableInfo.Index> = LinkedHashSet()
                var _infoWatchListTableEntity = TableInfo("WatchListTableEntity", _columnsWatchListTableEntity, _foreignKeysWatchListTableEntity, _indicesWatchListTableEntity)
                // Reads the table as it exists on disk, so a missing column or a changed
                // nullability makes the equality check fail.
                var _existingWatchListTableEntity = TableInfo.read(connection, "WatchListTableEntity")
                // On mismatch the message lists expected and found table info, which Room surfaces
                // as an error when opening.
                if (!_infoWatchListTableEntity.equals(_existingWatchListTableEntity)) {
                    return RoomOpenDelegate.ValidationResult(false, "WatchListTableEntity(com.ixnelia.core.data.db.entity.WatchListTableEntity).\n" +
                            " Expected:\n" + _infoWatchListTableEntity + "\n" +
                            " Found:\n" + _existingWatchListTableEntity)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return (_openDelegate)
    }
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps: the entity has no FTS shadow tables and no views depend on it.
        var _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        var _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,"WatchListTableEntity")
    }
    override fun clearAllTables() {
        // false tells performClear there are no foreign keys to defer while deleting rows from the
        // listed table.
        super.performClear(false,"WatchListTableEntity")
    }
    companion object {
         /**
          * Shared factory used by the lazy field, passing this database so the DAO runs queries on
          * it.
          */
         fun createWatchListDaoImpl(impl: AppDatabase_Impl): WatchListDao_Impl  {
           return WatchListDao_Impl (impl)
        }
    }
    override fun watchlistDao(): WatchListDao {
        // First access builds the DAO; later calls return the cached one.
        return _watchListDao.value
    }
}
