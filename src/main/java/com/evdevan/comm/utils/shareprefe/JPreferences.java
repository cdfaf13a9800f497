/*
 * Keeps one lazily made store over the private "jyb_preferences" file, with typed readers and
 * writers for maps kept as Gson JSON under fixed keys and a read of the indicator-note flag.
 */
package com.evdevan.comm.utils.shareprefe;

import android.content.Context;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;

import java.util.HashMap;

/**
 * App-wide settings store ("jyb_preferences").
 */
public class JPreferences extends BaseSharedPreferences {

    /** Whether the login compliance tips have been shown. */
    public static final String USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE = "user_login_show_compliance_tips_flage";

    /**
     * Each key holds one JSON object; the readers give an empty map when the key is missing or
     * empty.
     */
    private static final String KEY_BBI_MAP = "BBIHashMapSP";
    private static final String KEY_AIH_MAP = "AIHHashMapSP";
    private static final String KEY_NEWEST_AIH_MAP = "NewestAIHHashMapSP";

    private static JPreferences instance;

    private JPreferences(Context context) {
        super(context, "jyb_preferences");
    }

    public static synchronized JPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new JPreferences(context);
        }
        return instance;
    }

    /**
     * The context argument is not used; Gson builds ItemBaseInfo values from the stored JSON.
     */
    public HashMap<String, ItemBaseInfo> getBBIHashMapSP(Context context) {
        return getHashMapData(KEY_BBI_MAP, ItemBaseInfo.class);
    }

    /**
     * The raw map type means nothing checks that its values are ItemBaseInfo; a null map stores
     * null under the key, which removes it.
     */
    public void saveBBIHashMapSP(Context context, HashMap map) {
        setHashMap(KEY_BBI_MAP, map);
    }

    public HashMap<String, Boolean> getAIHHashMapSP(Context context) {
        return getHashMapData(KEY_AIH_MAP, Boolean.class);
    }

    public void saveAIHHashMapSP(Context context, HashMap map) {
        setHashMap(KEY_AIH_MAP, map);
    }

    public HashMap<String, Boolean> getNewestAIHHashMapSP(Context context) {
        return getHashMapData(KEY_NEWEST_AIH_MAP, Boolean.class);
    }

    /** 0 while the time-sharing chart's indicator note may still show (the quote tab's chart block reads it). */
    public int getTagOlKpiMention() {
        return getInt("tag_ol_kpi_mention", 0);
    }
}
