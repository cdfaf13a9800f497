/*
 * Opens an SQLCipher-encrypted database file, encrypt_orders.db, and creates one stocks_orders
 * table for order records the first time the file is made. The key is passed to the helper's
 * constructor, and the static version decides whether onUpgrade is called when an existing file is
 * opened.
 */
package com.fennoto.module.tradebase.db;

import android.content.Context;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import unnamed.AppLogger;

public class EncryptSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Read once in each constructor call, so a change only affects helpers built afterwards; a
     * null value would throw NullPointerException when unboxed to int.
     */
    public static Integer version=1;//如果数据库表升级，需要在这里增加版本号

    public EncryptSQLiteOpenHelper(Context  context){
        //调用SQLiteOpenHelper的构造方法
        //参数一：上下文(Activity或者Application)
        //参数二：数据库名字
        //参数三：数据库密码
        //参数四:CursorFactory，指定在执行查询时获得一个游标实例的工厂类，默认为null
        //参数五:自定义版本号
        super(context,"encrypt_orders.db","<DB_PASSWORD>",null,version,1,  null,null,false);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        //自动调用onCreate方法,创建数据库和表
        AppLogger.log("创建数据库和表");
        //自动创建数据库和表
        database.execSQL("CREATE TABLE stocks_orders (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "userId TEXT," +
                "brokerKey TEXT," +
                "orderId TEXT," +
                "stockCode TEXT," +
                "filled_time TEXT," +
                "orderDate TEXT," +
                "orderSide TEXT," +
                "filledQty TEXT," +
                "tradePrice TEXT," +
                "orderQty TEXT," +
                "orderPrice TEXT," +
                "orderStatus TEXT," +
                "ccyCode TEXT ," +
                "tradeType TEXT," +
                "marketCode TEXT," +
                "usa_est_orderDateTime TEXT," +
                "usa_est_tradDateTime TEXT," +
                "orderTime TEXT," +
                "extMap TEXT," +
                "stockName TEXT," +
                "tradeDate TEXT," +
                "last_modified_date TEXT," +
                "last_modified_time TEXT," +
                "td TEXT," +
                "tt TEXT," +
                "date TEXT," +
                "time TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        //数据库版本有升级后，回调此方法
    }
}
