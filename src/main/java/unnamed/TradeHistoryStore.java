/*
 * Saves and reads history filled orders for the buy/sell marking feature in the stocks_orders
 * table of a SQLCipher database, through one lazily created shared instance. Callers turn each
 * Mou_TradeInfo into ContentValues with toContentValues and pass the list to saveOrders.
 * saveOrders upserts each row keyed by orderId plus stockCode inside one transaction. queryOrders
 * reads rows back, filtered by broker, user and stock. brokerKey is upper-cased on both write and
 * read, so the case a caller uses does not matter. Both methods are synchronized on the instance
 * and close the database before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.trade.buyselldot.Mou_TradeInfo;
import com.fennoto.module.tradebase.db.EncryptSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder;

import org.json.JSONObject;

//买卖打点 存储历史成交订单
public class TradeHistoryStore {
    /**
     * Volatile so that a thread reading it in getInstance without the lock sees a fully
     * constructed object.
     */
    public static volatile TradeHistoryStore instance;
    public final EncryptSQLiteOpenHelper dbHelper;

    public TradeHistoryStore() {
        // Load SQLCipher native libraries
        System.loadLibrary("sqlcipher");
        // Created after the native library load above, since the helper opens SQLCipher databases.
        dbHelper = new EncryptSQLiteOpenHelper(BaseApplication.baseContext);
    }

    public static TradeHistoryStore getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (TradeHistoryStore.class) {
                if (instance == null) {
                    instance = new TradeHistoryStore();
                }
            }
        }
        return instance;
    }

    // 转换方法：Mou_TradeInfo -> ContentValues
    public ContentValues toContentValues(String brokerKey, Mou_TradeInfo info) {
        ContentValues values = new ContentValues();
        // A null brokerKey is stored as ""; others are upper-cased, so "hk" is stored as "HK",
        // which is the same form queryOrders searches with.
        values.put("brokerKey", brokerKey != null ? brokerKey.toUpperCase() : "");

        values.put("stockCode", info.stockCode);
        values.put("stockName", info.stockName);
        values.put("orderSide", info.orderSide);
        values.put("filledQty", info.filledQty);
        values.put("tradePrice", info.tradePrice);
        values.put("orderQty", info.orderQty);
        values.put("orderPrice", info.orderPrice);
        values.put("orderId", info.orderId);
        values.put("userId", info.userId);
        values.put("orderStatus", info.orderStatus);
        values.put("last_modified_date", info.last_modified_date);
        values.put("last_modified_time", info.last_modified_time);

        values.put("marketCode", info.marketCode);
        values.put("td", info.td);
        values.put("tt", info.tt);
        values.put("date", info.date);
        values.put("time", info.time);
        values.put("ccyCode", info.ccyCode);
        values.put("tradeType", info.tradeType);
        values.put("filled_time", info.filled_time);
        values.put("tradeDate", info.tradeDate);
        values.put("orderDate", info.orderDate);
        values.put("orderTime", info.orderTime);
        values.put("usa_est_orderDateTime", info.usa_est_orderDateTime);
        values.put("usa_est_tradDateTime", info.usa_est_tradDateTime);

        // The extMap column is written only when the map exists; when it is absent, an update
        // leaves the previously stored extMap untouched.
        if (info.extMap != null) {
            values.put("extMap", new JSONObject(info.extMap).toString());
        }
        return values;
    }

    // 批量写入订单，已存在则更新
    public synchronized void saveOrders(ArrayList<ContentValues>  tradeInfoList, String userId) {
        // A null or empty list returns without opening the database or updating the last history
        // trade date.
        if( tradeInfoList==null|| tradeInfoList.isEmpty() ){
            return ;
        }

        long l1 = System.currentTimeMillis();
        // All rows are written in one transaction, so the batch commits or rolls back as a whole.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("stocks_orders");
            for (ContentValues values : tradeInfoList) {
                // The casts assume both values were put as Strings; any other type throws
                // ClassCastException, which skips setTransactionSuccessful, so the whole batch
                // rolls back.
                String orderId = (String) values.get("orderId");
                String stockCode = (String) values.get("stockCode");
                // 尝试更新已存在的记录
                int updatedRows = db.update("stocks_orders", values,
                        "orderId=? AND stockCode=?",
                        new String[]{orderId,stockCode});
                // Zero updated rows means no stored row has this orderId and stockCode, so the row
                // is inserted. If the same order appears twice in one list, the first occurrence
                // inserts and the second updates.
                if (updatedRows == 0) {
                    // 没有找到匹配的记录，执行插入操作
                    db.insert("stocks_orders", null, values);
                }else{
                    AppLogger.debug("买卖打点 历史成交订单 数据库中已存在 orderId="+orderId+",stockCode="+stockCode);
                }
            }
            // Without this mark, endTransaction would roll back every write in the loop.
            db.setTransactionSuccessful();

            // Reached only after every row was written without an exception. If this call throws,
            // the rows stay committed, because the transaction is already marked successful.
            TradePrefs.setLastHistoryTradeDate(userId);
        } finally {
            // Commits or rolls back; the database is then closed after every batch, and the
            // elapsed time is logged even when the batch failed.
            db.endTransaction();
            db.close();
            long l2 = System.currentTimeMillis();
            AppLogger.info("买卖打点 历史成交订单 插入数据库 耗时 " + (l2 - l1) + "ms");
        }
    }

    public synchronized List<Mou_TradeInfo>  queryOrders(String brokerKey,String userId,String stockCode) {
        List<Mou_TradeInfo> result = new ArrayList<>();
        // If any criterion is null or empty, an empty list is returned without opening the
        // database.
        if( TextUtils.isEmpty(brokerKey)||TextUtils.isEmpty(userId)||TextUtils.isEmpty(stockCode)){
            AppLogger.debug("买卖打点 历史成交订单 查询条件 brokerKey=? AND userId=? AND stockCode=? "+brokerKey+", "+userId+" , "+stockCode+",不满足 查询条件");
           return result;
        }
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("stocks_orders");

            String whereClause = "brokerKey=? AND userId=? AND stockCode=?";
            // brokerKey is upper-cased to match the form toContentValues stores.
            String[] selectionArgs = new String[]{brokerKey.toUpperCase(), userId, stockCode};

            AppLogger.debug("买卖打点 历史成交订单 查询条件 " + whereClause + Arrays.toString(selectionArgs));

            // A null projection returns all columns, and with no order clause rows come back in
            // the database's own order.
            Cursor cursor = builder.query(
                    db,
                    null, // 选择的列
                    whereClause,
                    selectionArgs,
                    null, // group by
                    null, // having
                    null  // order by
            );

            // moveToFirst is false when no row matches, leaving the result empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Mou_TradeInfo trade = new Mou_TradeInfo();
                    int idx;

                    // getColumnIndex returns -1 for a missing column; the field then keeps the
                    // value Mou_TradeInfo gives it.
                    idx = cursor.getColumnIndex("orderId");
                    if (idx >= 0) trade.orderId = cursor.getString(idx);

                    idx = cursor.getColumnIndex("userId");
                    if (idx >= 0) trade.userId = cursor.getString(idx);

                    idx = cursor.getColumnIndex("stockCode");
                    if (idx >= 0) trade.stockCode = cursor.getString(idx);

                    idx = cursor.getColumnIndex("stockName");
                    if (idx >= 0) trade.stockName = cursor.getString(idx);

                    idx = cursor.getColumnIndex("orderSide");
                    if (idx >= 0) trade.orderSide = cursor.getString(idx);

                    idx = cursor.getColumnIndex("filledQty");
                    if (idx >= 0) trade.filledQty = cursor.getString(idx);

                    idx = cursor.getColumnIndex("tradePrice");
                    if (idx >= 0) trade.tradePrice = cursor.getString(idx);

                    idx = cursor.getColumnIndex("orderQty");
                    if (idx >= 0) trade.orderQty = cursor.getString(idx);

                    idx = cursor.getColumnIndex("orderPrice");
                    if (idx >= 0) trade.orderPrice = cursor.getString(idx);

                     idx = cursor.getColumnIndex("orderStatus");
                    if (idx >= 0) trade.orderStatus = cursor.getString(idx);

                     idx = cursor.getColumnIndex("last_modified_date");
                    if (idx >= 0) trade.last_modified_date = cursor.getString(idx);

                    idx = cursor.getColumnIndex("last_modified_time");
                    if (idx >= 0) trade.last_modified_time = cursor.getString(idx);

                    idx = cursor.getColumnIndex("marketCode");
                    if (idx >= 0) trade.marketCode = cursor.getString(idx);

                    idx = cursor.getColumnIndex("td");
                    if (idx >= 0) trade.td = cursor.getString(idx);

                    idx = cursor.getColumnIndex("tt");
                    if (idx >= 0) trade.tt = cursor.getString(idx);

                    idx = cursor.getColumnIndex("date");
                    if (idx >= 0) trade.date = cursor.getString(idx);

                    idx = cursor.getColumnIndex("time");
                    if (idx >= 0) trade.time = cursor.getString(idx);

                    idx = cursor.getColumnIndex("ccyCode");
                    if (idx >= 0) trade.ccyCode = cursor.getString(idx);

                    idx = cursor.getColumnIndex("tradeType");
                    if (idx >= 0) trade.tradeType = cursor.getString(idx);

                    idx = cursor.getColumnIndex("filled_time");
                    if (idx >= 0) {
                        String str = cursor.getString(idx);
                        // For this and the following time columns, null or empty becomes "", and
                        // the literal text "null" is removed before trimming, so "09:30:00 null"
                        // becomes "09:30:00" and "null" becomes "".
                        trade.filled_time = !TextUtils.isEmpty(str)?str.replace("null","").trim():"";
                    }

                    idx = cursor.getColumnIndex("tradeDate");
                    if (idx >= 0) trade.tradeDate = cursor.getString(idx);

                    idx = cursor.getColumnIndex("orderDate");
                    if (idx >= 0) trade.orderDate = cursor.getString(idx);

                    idx = cursor.getColumnIndex("orderTime");
                    if (idx >= 0) {
                        String str = cursor.getString(idx);
                        trade.orderTime = !TextUtils.isEmpty(str)?str.replace("null","").trim():"";
                    }

                    idx = cursor.getColumnIndex("usa_est_orderDateTime");
                    if (idx >= 0) {
                        String str = cursor.getString(idx);
                        trade.usa_est_orderDateTime = !TextUtils.isEmpty(str)?str.replace("null","").trim():"";
                    }

                    idx = cursor.getColumnIndex("usa_est_tradDateTime");
                    if (idx >= 0) {
                        String str = cursor.getString(idx);
                        trade.usa_est_tradDateTime = !TextUtils.isEmpty(str)?str.replace("null","").trim():"";
                    }

                    idx = cursor.getColumnIndex("extMap");
                    // Only the anPanType key is rebuilt from the stored JSON, and other keys are
                    // dropped. If anPanType is empty, extMap is left unset. Unparsable JSON
                    // throws, which ends the loop through the catch below.
                    if (idx >= 0 && !TextUtils.isEmpty(cursor.getString(idx))) {
                        String extMapJson = cursor.getString(idx);
                        // 解析JSON字符串
                        JSONObject jsonObject = new JSONObject(extMapJson);
                        String anPanType = jsonObject.optString("anPanType");
                        // 存储到Map中
                        if( !TextUtils.isEmpty(anPanType)) {
                            HashMap<String, String> extMap = new HashMap<>();
                            extMap.put("anPanType", anPanType);
                            trade.extMap = extMap;
                        }
                    }

                    result.add(trade);
                } while (cursor.moveToNext());
            }

            // Closed only on the normal path; an exception inside the loop jumps straight to the
            // catch.
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            AppLogger.info("买卖打点 历史成交订单 Exception "+e.getMessage());
        } finally {
            // 确保数据库连接被关闭

            db.close();
        }

        return result;
    }
}
