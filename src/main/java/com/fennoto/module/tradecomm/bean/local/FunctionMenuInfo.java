package com.fennoto.module.tradecomm.bean.local;

import android.os.Bundle;

/**
 * A trade function menu entry: its type (one of the Menu_ names; the value is the name without
 * "Menu_", as the home icons' resourceType carries it) and the extras for the page it opens.
 */
public class FunctionMenuInfo {
    public static final String Menu_toEipo = "toEipo";
    public static final String Menu_toH5Eipo = "toH5Eipo";
    public static final String Menu_toCommH5 = "toCommH5";
    public static final String Menu_toXJBAD = "toXJBAD";
    public static final String Menu_toH5CashIn = "toH5CashIn";
    public static final String Menu_toCashIn2 = "toCashIn2";

    public String menuType;
    public Bundle initentData;
}
