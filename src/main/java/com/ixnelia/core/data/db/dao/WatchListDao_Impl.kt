/*
 * Stores watch-list groups as rows of the WatchListTableEntity table and reads them back through
 * Room. Writes go through two adapters that bind the same seven columns in one fixed order. The
 * stock list is turned into a single text column by the shared converter on write and parsed back
 * on every read path. The two list reads return Flows that Room runs again when the table changes,
 * and the group-code lookup and delete also match rows whose userId is NULL. Every write runs
 * inside a transaction obtained from performSuspending.
 */
package com.ixnelia.core.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.core.data.db.data.WatchListItemConvert
import com.ixnelia.core.data.db.entity.WatchListTableEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class WatchListDao_Impl(
  private val db: RoomDatabase,
) : WatchListDao {
  /**
   * One converter instance serves both adapters and all three read methods: fromWatchListItemList
   * on write, toWatchListItemList on read.
   */
  private val watchListItemConvert: WatchListItemConvert = WatchListItemConvert()

  private val insertAdapter: EntityInsertAdapter<WatchListTableEntity> = object :
      EntityInsertAdapter<WatchListTableEntity>() {
    // nullif(?, 0) stores an id of 0 as NULL so the database assigns the key; with OR REPLACE, a
    // row that clashes on a unique key is replaced rather than failing the insert.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `WatchListTableEntity` (`id`,`userId`,`groupCode`,`groupName`,`serialNo`,`totalCount`,`watchList`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    // Parameter indexes 1 to 7 must follow the column order in createQuery; moving one shifts
    // every value into the wrong column.
    protected override fun bind(statement: SQLiteStatement, entity: WatchListTableEntity) {
      statement.bindLong(index = 1, value = entity.id)
      val _tmpUserId: String? = entity.userId
      // userId is the only nullable scalar column, so it needs an explicit bindNull; groupCode,
      // groupName and serialNo are bound directly as text.
      if (_tmpUserId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUserId)
      }
      statement.bindText(3, entity.groupCode)
      statement.bindText(4, entity.groupName)
      statement.bindText(5, entity.serialNo)
      // SQLite binds integers as Long, so totalCount is widened here and narrowed back with toInt
      // on read.
      statement.bindLong(index = 6, value = entity.totalCount.toLong())
      val _tmp: List<StockInList>? = entity.watchList
      // The whole stock list is stored as one text value; when the converter yields null, the
      // column is set to SQL NULL.
      val _tmp_1: String? = this@WatchListDao_Impl.watchListItemConvert.fromWatchListItemList(_tmp)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
    }
  }

  private val updateAdapter: EntityDeleteOrUpdateAdapter<WatchListTableEntity> = object :
      EntityDeleteOrUpdateAdapter<WatchListTableEntity>() {
    // The target row is picked by the entity's current id, which is also written back unchanged
    // into the SET clause; OR REPLACE lets a unique-key clash replace the other row.
    protected override fun createQuery(): String = "UPDATE OR REPLACE `WatchListTableEntity` SET `id` = ?,`userId` = ?,`groupCode` = ?,`groupName` = ?,`serialNo` = ?,`totalCount` = ?,`watchList` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: WatchListTableEntity) {
      statement.bindLong(index = 1, value = entity.id)
      val _tmpUserId: String? = entity.userId
      if (_tmpUserId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUserId)
      }
      statement.bindText(3, entity.groupCode)
      statement.bindText(4, entity.groupName)
      statement.bindText(5, entity.serialNo)
      statement.bindLong(index = 6, value = entity.totalCount.toLong())
      val _tmp: List<StockInList>? = entity.watchList
      val _tmp_1: String? = this@WatchListDao_Impl.watchListItemConvert.fromWatchListItemList(_tmp)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      // The eighth parameter fills the WHERE clause. If no row has this id, the statement changes
      // nothing and raises no error.
      statement.bindLong(index = 8, value = entity.id)
    }
  }

  /**
   * Removes every row, whatever its user; Flows from the read methods then run again and emit an
   * empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(db = db, isReadOnly = false,
      inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM WatchListTableEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes by groupCode, not by name. For groupCode "A" and userId "u1", rows for "A" owned by
   * "u1" or with NULL userId go. For a null userId, "userId = NULL" is never true in SQL, so only
   * the NULL-user rows for "A" are removed.
   */
  public override suspend fun deleteByGroupName(groupCode: String, userId: String?): Unit =
      performSuspending(db = db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        "DELETE FROM WatchListTableEntity WHERE groupCode = ? AND (userId = ? OR userId IS NULL)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupCode)
      _argIndex = 2
      if (userId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, userId)
      }
      _stmt.step()
    }
  }

  /**
   * createFlow watches the WatchListTableEntity table and re-runs this query on each change to it.
   * Every emission is the full list, or an empty list when the table has no rows.
   */
  public override fun getAllWatchList(): Flow<List<WatchListTableEntity>> {
    val _sql: String = "SELECT * FROM WatchListTableEntity"
    return createFlow(db, false, arrayOf("WatchListTableEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once per run, before the row loop; a missing column throws
        // here rather than returning partial data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "groupCode")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serialNo")
        val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "totalCount")
        val _columnIndexOfWatchList: Int = getColumnIndexOrThrow(_stmt, "watchList")
        val _result: MutableList<WatchListTableEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: WatchListTableEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpGroupCode: String
          _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpTotalCount: Int
          // The count is read as Long and truncated with toInt; a stored value outside Int range
          // would wrap.
          _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWatchList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWatchList)
          }
          // The converter gets the raw text, which may be null, and must return a non-null list
          // for the entity.
          val _tmpWatchList: List<StockInList> = this@WatchListDao_Impl.watchListItemConvert.toWatchListItemList(_tmp)
          _item =
              WatchListTableEntity(id = _tmpId, userId = _tmpUserId, groupCode = _tmpGroupCode,
                  groupName = _tmpGroupName, serialNo = _tmpSerialNo, totalCount = _tmpTotalCount,
                  watchList = _tmpWatchList)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so a failed read or a throwing converter does not
        // leave it open.
        _stmt.close()
      }
    }
  }

  /**
   * Matches userId exactly, so rows with NULL userId are never returned here. For "u1", a
   * NULL-user row for the same group is left out, although the group-code lookup and delete
   * include it.
   */
  public override fun getWatchListTableEntitiesByUserId(userId: String):
      Flow<List<WatchListTableEntity>> {
    val _sql: String = "SELECT * FROM WatchListTableEntity WHERE userId = ?"
    return createFlow(db, false, arrayOf("WatchListTableEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only one parameter exists; a null userId cannot reach here because the parameter type is
        // non-null.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "groupCode")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serialNo")
        val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "totalCount")
        val _columnIndexOfWatchList: Int = getColumnIndexOrThrow(_stmt, "watchList")
        val _result: MutableList<WatchListTableEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchListTableEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpGroupCode: String
          _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpTotalCount: Int
          _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWatchList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWatchList)
          }
          val _tmpWatchList: List<StockInList> = this@WatchListDao_Impl.watchListItemConvert.toWatchListItemList(_tmp)
          _item =
              WatchListTableEntity(id = _tmpId, userId = _tmpUserId, groupCode = _tmpGroupCode,
                  groupName = _tmpGroupName, serialNo = _tmpSerialNo, totalCount = _tmpTotalCount,
                  watchList = _tmpWatchList)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-off read in a read-only connection without a transaction, not a Flow, so later changes
   * are not observed.
   */
  public override suspend fun getWatchListTableEntityByGroupCode(groupCode: String,
      userId: String?): WatchListTableEntity? {
    // LIMIT 1 keeps one row even when both a user row and a NULL-user row share the groupCode;
    // with no ORDER BY, which one comes back is not fixed.
    val _sql: String =
        "SELECT * FROM WatchListTableEntity WHERE groupCode = ? AND (userId = ? OR userId IS NULL) LIMIT 1"
    return performSuspending(db = db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupCode)
        _argIndex = 2
        if (userId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, userId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "groupCode")
        val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "groupName")
        val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "serialNo")
        val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "totalCount")
        val _columnIndexOfWatchList: Int = getColumnIndexOrThrow(_stmt, "watchList")
        val _result: WatchListTableEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpGroupCode: String
          _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          val _tmpGroupName: String
          _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
          val _tmpSerialNo: String
          _tmpSerialNo = _stmt.getText(_columnIndexOfSerialNo)
          val _tmpTotalCount: Int
          _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfWatchList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfWatchList)
          }
          val _tmpWatchList: List<StockInList> = this@WatchListDao_Impl.watchListItemConvert.toWatchListItemList(_tmp)
          _result =
              WatchListTableEntity(id = _tmpId, userId = _tmpUserId, groupCode = _tmpGroupCode,
                  groupName = _tmpGroupName, serialNo = _tmpSerialNo, totalCount = _tmpTotalCount,
                  watchList = _tmpWatchList)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id assigned to the written row. Because of OR REPLACE, a clash replaces the old
   * row instead of failing.
   */
  public override suspend fun insert(watchListTableEntity: WatchListTableEntity): Long = performSuspending(db = db, isReadOnly = false,
      inTransaction = true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, watchListTableEntity)
    _result
  }

  /**
   * The adapter's affected-row count is discarded, so a caller cannot tell whether any row matched
   * the id.
   */
  public override suspend fun updateWatchListTableEntity(watchListTableEntity: WatchListTableEntity): Unit = performSuspending(db = db, isReadOnly = false,
      inTransaction = true) { _connection ->
    updateAdapter.handle(_connection, watchListTableEntity)
  }

  public companion object {
    /**
     * The list is empty because the DAO creates its WatchListItemConvert itself, so no converter
     * has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
