package com.evdevan.comm.db.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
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

    /** The stored stocks whose code ends with the given code; HK stocks only are stored. */
    public static ResponseSearchStocks queryStockResult(String code, boolean isHk) {
        ResponseSearchStocks result = new ResponseSearchStocks();
        if (!isHk) {
            return result;
        }
        try (Cursor c = db().query(CommDBOpenHelper.T_HK_STOCK, new String[]{"json"}, "code LIKE ?", new String[]{"%" + code}, null, null, "code")) {
            while (c.moveToNext()) {
                result.m_items.add(gson.fromJson(c.getString(0), ItemSearchInfoHK.class));
            }
        }
        return result;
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

    /**
     * Whether a US stock (item code) is stored as an ETF: the same stock table by item code. The
     * stock-list download stores HK stocks only, so a US code is not found (false) until US stocks
     * are stored.
     */
    public static boolean isUSETF(String code) {
        return isHKETF(code);
    }

    /** The stored HK stocks with this item code (e.g. "E00700"); empty when none. */
    public static List<ItemSearchInfoHK> queryHKByStockCode(String code) {
        List<ItemSearchInfoHK> list = new ArrayList<>();
        try (Cursor c = db().query(CommDBOpenHelper.T_HK_STOCK, new String[]{"json"}, "code = ?", new String[]{code}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), ItemSearchInfoHK.class));
            }
        }
        return list;
    }

    /**
     * Whether an A-share code (with its market prefix) is an exchange-traded fund: Shanghai ETFs
     * are numbered 51xxxx, 56xxxx and 58xxxx, Shenzhen ETFs 159xxx.
     */
    public static boolean isAETF(String code) {
        if (code == null || code.length() < 7) {
            return false;
        }
        String digits = code.substring(code.length() - 6);
        return digits.startsWith("51") || digits.startsWith("56") || digits.startsWith("58") || digits.startsWith("159");
    }
}
