package net.zetetic.database.sqlcipher;

import android.database.Cursor;

/** Stand-in for SQLCipher's query builder (see SQLiteDatabase): the platform's builder over the platform database. */
public class SQLiteQueryBuilder {
    private final android.database.sqlite.SQLiteQueryBuilder builder = new android.database.sqlite.SQLiteQueryBuilder();

    public void setTables(String tables) {
        builder.setTables(tables);
    }

    public Cursor query(SQLiteDatabase db, String[] projection, String selection, String[] selectionArgs,
                        String groupBy, String having, String sortOrder) {
        return builder.query(db.db, projection, selection, selectionArgs, groupBy, having, sortOrder);
    }
}
