package com.evdevan.comm.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdevan.comm.base.BaseApplication;

/**
 * Local record of when the user last left each trade-ring chat room (room id, stock code, time),
 * so the new-stock pages can tell how long ago a room was visited.
 */
public class NativeDatabaseManger extends SQLiteOpenHelper {

    private static NativeDatabaseManger instance;

    private NativeDatabaseManger(Context context) {
        super(context, "native_chat_room.db", null, 1);
    }

    public static synchronized NativeDatabaseManger getInstance(Context context) {
        if (instance == null) {
            instance = new NativeDatabaseManger(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat_room_exit (room_id TEXT PRIMARY KEY, stock_code TEXT, exit_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records the time the user left the room. */
    public void insertOrUpdateTime(String roomId, String stockCode, long time) {
        ContentValues values = new ContentValues();
        values.put("room_id", roomId);
        values.put("stock_code", stockCode);
        values.put("exit_time", time);
        getWritableDatabase().insertWithOnConflict("chat_room_exit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The time the user last left the room (by room id, else by stock code), 0 if never. */
    public static long getChatRoomExitTime(String roomId, String stockCode) {
        String where = roomId != null ? "room_id = ?" : "stock_code = ?";
        String arg = roomId != null ? roomId : stockCode;
        if (arg == null) {
            return 0;
        }
        Cursor cursor = getInstance(BaseApplication.baseContext).getReadableDatabase()
                .query("chat_room_exit", new String[]{"exit_time"}, where, new String[]{arg}, null, null, "exit_time DESC", "1");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
