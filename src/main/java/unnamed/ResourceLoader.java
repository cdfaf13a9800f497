/*
 * Reads string-array resources and can parse each item as two "|"-separated fields: "HK|Hong Kong"
 * becomes key HK with value Hong Kong, or a MarketTab built from both parts.
 */
package unnamed;

import android.content.Context;

import com.velverio.market.module.quotes.bean.MarketTab;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ResourceLoader {

    public static HashMap loadStringMap(Context context, int resId)  {
        String[] strings = context.getResources().getStringArray(resId);
        HashMap keyValues = new HashMap();
        for(int i = 0; i <  strings.length; i++){
            // Only the first two fields are used; an item without a second field throws
            // ArrayIndexOutOfBoundsException, and a later duplicate key overwrites an earlier one.
            String[] kv = strings[i].split("\\|");
            keyValues.put(kv[0], kv[1]);
        }
        return keyValues;
    }

    public static ArrayList loadMarketTabs(Context context, int resId) {
        String[] strings = context.getResources().getStringArray(resId);
        ArrayList tabs = new ArrayList();
        for(int i = 0; i < strings.length; i++){
            String[] kv = strings[i].split("\\|");
            tabs.add(new MarketTab(kv[0], kv[1]));
        }
        return tabs;
    }

    public static String[] loadStringArray(Context context, int resId)  {
        return context.getResources().getStringArray(resId);
    }

}
