package com.evdevan.comm.db.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfoHK;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The HK stock list kept for search (table hk_stock: code, the stock as JSON, ETF flag).
 */
public class SearchStockDBHelper {

    private static final Gson gson = new Gson();

    private static SQLiteDatabase db() {
        return CommDBOpenHelper.getInstance(BaseApplication.baseContext).getReadableDatabase();
    }

    /** All stored HK stocks; null when none are stored. */
    public static List<ItemSearchInfoHK> getHKStock() {
        List<ItemSearchInfoHK> list = new ArrayList<>();
        try (Cursor c = db().query(CommDBOpenHelper.T_HK_STOCK, new String[]{"json"}, null, null, null, null, "code")) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), ItemSearchInfoHK.class));
            }
        }
        return list.isEmpty() ? null : list;
    }

    public static Long getHKStockSize() {
        return DatabaseUtils.queryNumEntries(db(), CommDBOpenHelper.T_HK_STOCK);
    }

    /**
     * Stored stocks whose code (e.g. "E00700") or stored data contains the key, or, when exact,
     * whose code ends with it; null when none match.
     */
    public static List<ItemSearchInfoHK> queryStockByName(String key, boolean exact) {
        List<ItemSearchInfoHK> list = new ArrayList<>();
        String where = exact ? "code LIKE ?" : "code LIKE ? OR json LIKE ?";
        String[] args = exact ? new String[]{"%" + key} : new String[]{"%" + key + "%", "%" + key + "%"};
        try (Cursor c = db().query(CommDBOpenHelper.T_HK_STOCK, new String[]{"json"}, where, args, null, null, "code")) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), ItemSearchInfoHK.class));
            }
        }
        return list.isEmpty() ? null : list;
    }

    /** Whether the stock (item code, e.g. "E02800") is stored as an ETF. */
    public static boolean isHKETF(String code) {
        try (Cursor c = db().query(CommDBOpenHelper.T_HK_STOCK, new String[]{"is_etf"}, "code = ?", new String[]{code}, null, null, null)) {
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }
}
