package com.evdevan.comm.utils.shareprefe;

import android.content.Context;

/**
 * Watch-list data kept on the device ("my_stock_preference"), e.g. the list of a user not logged in.
 */
public class MyStockPreference extends BaseSharedPreferences {

    private static MyStockPreference instance;

    private MyStockPreference(Context context) {
        super(context, "my_stock_preference");
    }

    public static synchronized MyStockPreference getInstance(Context context) {
        if (instance == null) {
            instance = new MyStockPreference(context);
        }
        return instance;
    }
}
