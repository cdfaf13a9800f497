package com.evdevan.comm.db.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.bean.AnpanBrokerageEntity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.database.CommDBOpenHelper;
import com.evdevan.comm.utils.ChinesePaser;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broker seats and dark-pool brokers in the local database, ordered by broker code.
 */
public class StockBrokerageSeatDBService {

    /** Highlight tags the user gave broker seats, code -> tag (JPreferences). */
    private static final String KEY_LIGHT_TAGS = "broker_seat_light_tags";

    private static SQLiteDatabase db() {
        return CommDBOpenHelper.getInstance(BaseApplication.baseContext).getWritableDatabase();
    }

    public static List<MoneyBrokerList> getAllData_bySort_code() {
        return queryBrokers("CAST(code AS INTEGER)");
    }

    /** The broker seats in the table's own order. */
    public static List<MoneyBrokerList> getAllData_noSort() {
        return queryBrokers(null);
    }

    /** The broker seats listed under the given simple name, by broker code. */
    public static List<MoneyBrokerList> getBrokerList_byName2(String simpleName) {
        return queryBrokers("simple_name = ?", new String[]{simpleName}, "CAST(code AS INTEGER)");
    }

    /** The broker seats with this name in any of the three languages, by broker code. */
    public static List<MoneyBrokerList> getBrokerList_byName(String name) {
        return queryBrokers("simple_name = ? OR traditon_name = ? OR en_name = ?", new String[]{name, name, name}, "CAST(code AS INTEGER)");
    }

    /**
     * All broker seats, each with its start word (the first letters of its simplified name's
     * spelling, upper case), ordered by start word and, within one, by broker code.
     */
    public static List<MoneyBrokerList> getAllData_bySort_startword() {
        List<MoneyBrokerList> list = getAllData_bySort_code();
        for (MoneyBrokerList broker : list) {
            broker.setStartWord(ChinesePaser.converterToFirstSpell(broker.getSimpleName()).toUpperCase());
        }
        java.util.Collections.sort(list, (a, b) -> a.getStartWord().compareTo(b.getStartWord()));
        return list;
    }

    /** The highlighted broker seats (highlight tag 1), by broker code. */
    public static List<MoneyBrokerList> getBrokerList_by_Alllighted() {
        return queryBrokers("light_tag = ?", new String[]{"1"}, "CAST(code AS INTEGER)");
    }

    /** The seats the broker queue lights (highlight tag 1), by broker code. */
    public static List<MoneyBrokerList> getBrokerList_by_lighted() {
        return getBrokerList_by_Alllighted();
    }

    /** The national-team seats the broker queue lights (highlight tag 2, a guess), by broker code. */
    public static List<MoneyBrokerList> getBrokerList_by_nationalSeat() {
        return queryBrokers("light_tag = ?", new String[]{"2"}, "CAST(code AS INTEGER)");
    }

    /** Sets the seat's highlight tag, and keeps it for the seat list's next reload. */
    public static void updata_lightTag(String code, int lightTag) {
        ContentValues values = new ContentValues();
        values.put("light_tag", lightTag);
        db().update(CommDBOpenHelper.T_MONEY_BROKER, values, "code = ?", new String[]{code});
        JPreferences preferences = JPreferences.getInstance(BaseApplication.baseContext);
        HashMap<String, Integer> tags = preferences.getHashMapData(KEY_LIGHT_TAGS, Integer.class);
        tags.put(code, lightTag);
        preferences.putHashMapData(KEY_LIGHT_TAGS, tags);
    }

    private static List<MoneyBrokerList> queryBrokers(String orderBy) {
        return queryBrokers(null, null, orderBy);
    }

    private static List<MoneyBrokerList> queryBrokers(String selection, String[] args, String orderBy) {
        List<MoneyBrokerList> list = new ArrayList<>();
        try (Cursor c = db().query(CommDBOpenHelper.T_MONEY_BROKER,
                new String[]{"code", "simple_name", "traditon_name", "en_name", "light_tag"},
                selection, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                MoneyBrokerList broker = new MoneyBrokerList();
                broker.setCode(c.getString(0));
                broker.setSimpleName(c.getString(1));
                broker.setTraditonName(c.getString(2));
                broker.setEnName(c.getString(3));
                broker.setLightTag(c.getInt(4));
                list.add(broker);
            }
        }
        return list;
    }

    public static List<AnpanBrokerageEntity> getAnpanBrokerageListBySortCode() {
        List<AnpanBrokerageEntity> list = new ArrayList<>();
        try (Cursor c = db().query(CommDBOpenHelper.T_ANPAN_BROKER,
                new String[]{"code", "simple_name", "traditon_name", "en_name"},
                null, null, null, null, "CAST(code AS INTEGER)")) {
            while (c.moveToNext()) {
                AnpanBrokerageEntity entity = new AnpanBrokerageEntity();
                entity.setCode(c.getString(0));
                entity.setSimpleName(c.getString(1));
                entity.setTraditonName(c.getString(2));
                entity.setEnName(c.getString(3));
                list.add(entity);
            }
        }
        return list;
    }

    /** Replaces the dark-pool broker list with the given one. */
    public static void insertAnpanBrokerList(List<AnpanBrokerageEntity> list) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(CommDBOpenHelper.T_ANPAN_BROKER, null, null);
            if (list != null) {
                for (AnpanBrokerageEntity entity : list) {
                    ContentValues values = new ContentValues();
                    values.put("code", entity.getCode());
                    values.put("simple_name", entity.getSimpleName());
                    values.put("traditon_name", entity.getTraditonName());
                    values.put("en_name", entity.getEnName());
                    db.insertWithOnConflict(CommDBOpenHelper.T_ANPAN_BROKER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Replaces the broker seats with the given ones; the saved highlight tags are put back. */
    public static void insertMoneyBrokerList(List<MoneyBrokerList> list) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            db.delete(CommDBOpenHelper.T_MONEY_BROKER, null, null);
            for (MoneyBrokerList seat : list) {
                ContentValues values = new ContentValues();
                values.put("code", seat.getCode());
                values.put("simple_name", seat.getSimpleName());
                values.put("traditon_name", seat.getTraditonName());
                values.put("en_name", seat.getEnName());
                values.put("light_tag", seat.getLightTag());
                db.insertWithOnConflict(CommDBOpenHelper.T_MONEY_BROKER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        setIxneLiaLightTag(BaseApplication.baseContext);
    }

    /** Puts the saved highlight tags back on the broker seats (after the seat list was reloaded). */
    public static void setIxneLiaLightTag(Context context) {
        HashMap<String, Integer> tags = JPreferences.getInstance(context).getHashMapData(KEY_LIGHT_TAGS, Integer.class);
        if (tags.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db();
        for (Map.Entry<String, Integer> tag : tags.entrySet()) {
            ContentValues values = new ContentValues();
            values.put("light_tag", tag.getValue());
            db.update(CommDBOpenHelper.T_MONEY_BROKER, values, "code = ?", new String[]{tag.getKey()});
        }
    }
}
