/*
 * Maps MyStockEntity to MY_STOCK_ENTITY: a nullable Long id stored as the autoincrement _id key,
 * three nullable text columns, three REAL columns and one INTEGER column that are NOT NULL. Both
 * bindValues overloads write fields in Properties order at 1-based indices, and readEntity reads
 * them back at 0-based offsets. After an insert the new rowid is written back into the entity, so
 * later updates and deletes can find the row by key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evdevan.comm.db.bean.MyStockEntity;

/**
 * DAO for table "MY_STOCK_ENTITY": the logged-in user's watch list, one row per stock, as greenDAO
 * generates it for the entity MyStockEntity.
 */
public class MyStockEntityDao extends AbstractDao<MyStockEntity, Long> {

    public static final String TABLENAME = "MY_STOCK_ENTITY";

    /**
     * Properties of entity MyStockEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks the primary key; _id is the column name, not the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property M_code = new Property(1, String.class, "m_code", false, "M_CODE");
        public final static Property M_type = new Property(2, String.class, "m_type", false, "M_TYPE");
        public final static Property M_name = new Property(3, String.class, "m_name", false, "M_NAME");
        /**
         * A primitive double cannot be null, which is why its column is REAL NOT NULL and it is
         * bound without a null check.
         */
        public final static Property M_price = new Property(4, double.class, "m_price", false, "M_PRICE");
        public final static Property Zdf = new Property(5, double.class, "zdf", false, "ZDF");
        public final static Property Zde = new Property(6, double.class, "zde", false, "ZDE");
        public final static Property Position = new Property(7, int.class, "position", false, "POSITION");
    }

    public MyStockEntityDao(DaoConfig config) {
        super(config);
    }

    public MyStockEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_STOCK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_CODE\" TEXT," + // 1: m_code
                "\"M_TYPE\" TEXT," + // 2: m_type
                "\"M_NAME\" TEXT," + // 3: m_name
                "\"M_PRICE\" REAL NOT NULL ," + // 4: m_price
                "\"ZDF\" REAL NOT NULL ," + // 5: zdf
                "\"ZDE\" REAL NOT NULL ," + // 6: zde
                "\"POSITION\" INTEGER NOT NULL );"); // 7: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_STOCK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyStockEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound (NULL after clearBindings), so SQLite picks a new _id for the
        // inserted row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String m_code = entity.getM_code();
        if (m_code != null) {
            stmt.bindString(2, m_code);
        }

        String m_type = entity.getM_type();
        if (m_type != null) {
            stmt.bindString(3, m_type);
        }

        String m_name = entity.getM_name();
        if (m_name != null) {
            stmt.bindString(4, m_name);
        }
        // The four primitive fields are always bound, so a new entity stores 0 unless they were
        // set.
        stmt.bindDouble(5, entity.getM_price());
        stmt.bindDouble(6, entity.getZdf());
        stmt.bindDouble(7, entity.getZde());
        // The int position is widened to a long for binding.
        stmt.bindLong(8, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyStockEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String m_code = entity.getM_code();
        if (m_code != null) {
            stmt.bindString(2, m_code);
        }

        String m_type = entity.getM_type();
        if (m_type != null) {
            stmt.bindString(3, m_type);
        }

        String m_name = entity.getM_name();
        if (m_name != null) {
            stmt.bindString(4, m_name);
        }
        stmt.bindDouble(5, entity.getM_price());
        stmt.bindDouble(6, entity.getZdf());
        stmt.bindDouble(7, entity.getZde());
        stmt.bindLong(8, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyStockEntity readEntity(Cursor cursor, int offset) {
        MyStockEntity entity = new MyStockEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyStockEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setM_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setM_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setM_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No NULL check is needed here, because these four columns are NOT NULL.
        entity.setM_price(cursor.getDouble(offset + 4));
        entity.setZdf(cursor.getDouble(offset + 5));
        entity.setZde(cursor.getDouble(offset + 6));
        entity.setPosition(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyStockEntity entity, long rowId) {
        // Example: inserting an entity with id null, where SQLite assigns rowid 7, leaves getId()
        // returning 7 and makes 7 the key returned to AbstractDao.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyStockEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyStockEntity entity) {
        // True once an id is set, by the caller or by updateKeyAfterInsert; greenDAO's save uses
        // this to choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
