/*
 * Creates and opens the library's SQLite file comm_lists.db, version 1, through one process-wide
 * helper. The four table-name constants are shared with query code, and onCreate builds those
 * tables the first time the file is created.
 */
package com.evdevan.comm.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database of the common library's lists (brokers, seats, update prompt, HK stocks).
 */
public class CommDBOpenHelper extends SQLiteOpenHelper {

    public static final String T_ANPAN_BROKER = "anpan_brokerage";
    public static final String T_MONEY_BROKER = "money_broker";
    public static final String T_UPDATE_MESSAGE = "update_message";
    public static final String T_HK_STOCK = "hk_stock";

    private static CommDBOpenHelper instance;

    private CommDBOpenHelper(Context context) {
        super(context, "comm_lists.db", null, 1);
    }

    /**
     * Synchronized, so threads racing on the first call still create just one helper; later calls
     * ignore the context passed.
     */
    public static synchronized CommDBOpenHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when available, so the long-lived singleton does not
            // hold a shorter-lived context.
            instance = new CommDBOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_ANPAN_BROKER + " (code TEXT PRIMARY KEY, simple_name TEXT, traditon_name TEXT, en_name TEXT)");
        db.execSQL("CREATE TABLE " + T_MONEY_BROKER + " (code TEXT PRIMARY KEY, simple_name TEXT, traditon_name TEXT, en_name TEXT, light_tag INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + T_UPDATE_MESSAGE + " (number INTEGER PRIMARY KEY, content TEXT)");
        // is_etf defaults to 0, so a row inserted without it reads as not an ETF.
        db.execSQL("CREATE TABLE " + T_HK_STOCK + " (code TEXT PRIMARY KEY, json TEXT, is_etf INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
