/*
 * Opens the named database unencrypted through the platform helper, which gets neither the
 * write-ahead-logging flag nor the minimum supported version, so neither takes effect as in
 * SQLCipher.
 */
package net.zetetic.database.sqlcipher;

import android.content.Context;

/**
 * Stand-in for SQLCipher's open helper (see SQLiteDatabase): opens the named database through the
 * platform's SQLiteOpenHelper; the password and the cipher options are taken and not applied.
 */
public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name, String password, Object cursorFactory, int version,
                            int minimumSupportedVersion, Object errorHandler, Object databaseHook,
                            boolean enableWriteAheadLogging) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    public SQLiteDatabase getWritableDatabase() {
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return new SQLiteDatabase(helper.getReadableDatabase());
    }
}
