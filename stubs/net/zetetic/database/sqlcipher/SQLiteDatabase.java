package net.zetetic.database.sqlcipher;

import android.content.ContentValues;

/**
 * Stand-in for SQLCipher for Android's database (net.zetetic:sqlcipher-android): its native library
 * can't load on the host JVM, so this hands each call to the platform's SQLite database (the data
 * is kept unencrypted). Only the members the app calls.
 */
public class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public void close() {
        db.close();
    }
}
