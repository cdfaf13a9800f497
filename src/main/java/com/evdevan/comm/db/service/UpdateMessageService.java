/*
 * Replaces the update prompt's stored lines in one transaction: all old rows are deleted, then
 * each bean's number and content is inserted, and on a key conflict a later row replaces an
 * earlier one.
 */
package com.evdevan.comm.db.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.bean.UpdateMessageBean;
import com.evdevan.comm.db.database.CommDBOpenHelper;

import java.util.List;

/**
 * The lines of the update prompt in the local database.
 */
public class UpdateMessageService {

    /** Replaces the stored prompt lines with the given ones. */
    public static void insertUpdateMessage(List<UpdateMessageBean> list) {
        SQLiteDatabase db = CommDBOpenHelper.getInstance(BaseApplication.baseContext).getWritableDatabase();
        // If anything throws before setTransactionSuccessful, endTransaction rolls back the delete
        // too, so the old lines stay.
        db.beginTransaction();
        try {
            db.delete(CommDBOpenHelper.T_UPDATE_MESSAGE, null, null);
            // A null list throws here, which also rolls back the delete.
            for (UpdateMessageBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("number", bean.getNumber());
                values.put("content", bean.getContent());
                db.insertWithOnConflict(CommDBOpenHelper.T_UPDATE_MESSAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
