/*
 * Stores chart preferences in JPreferences for the application's base context. The selected K-line
 * chart type is saved as a string under a fixed key. Boolean flags are saved as ints, where 1 is
 * true, 0 is false and an unset flag reads as true. The public static strings name chart types and
 * market codes for callers.
 */
package unnamed;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JPreferences;

public abstract class KlineChartPrefs {
    private static final String KLINE_CHART_TYPE_PREF = "found_flow_kline_chart_type";

    public static String CHART_TYPE_FENSHI = "fenshi";
    public static String CHART_TYPE_DAY_K = "dayK";
    public static String CHART_TYPE_WEEK_K = "weekK";
    public static String CHART_TYPE_MONTH_K = "monthK";

    public static String INDUSTRY_FENSHI = "hangYe_fenshi";
    public static String INDUSTRY_DAY_K = "hangYe_dayk";

    public static String GGT = "GGT";
    public static String GGT_H = "GGT_H";
    public static String GGT_S = "GGT_S";
    public static String HSI = "HSI";
    public static String ZHT = "ZHT";
    public static String HGT = "HGT";
    public static String SGT = "SGT";
    public static String SHI = "SHI";
    public static String SZI = "SZI";


    /**
     * An unset flag yields the default -1 and reads as true; any stored value other than 0 or 1,
     * e.g. 2, reads as false.
     */
    public static boolean getTriStatePref(String preference) {
        int state = JPreferences.getInstance(BaseApplication.baseContext).getInt(preference, -1);
        if (state == 0) {
            return false;
        } else if (state == 1) {
            return true;
        } else if (state == -1) {
            return true;
        }
        return false;
    }

    /**
     * A null type is ignored, leaving the stored type unchanged.
     */
    public static void setKlineChartType(String type) {
        if (type == null) {
            return;
        }
        JPreferences.getInstance(BaseApplication.baseContext).setString(KLINE_CHART_TYPE_PREF, type);
    }

    public static String getKlineChartType() {
        // Falls back to CHART_TYPE_FENSHI when no type has been stored.
        return JPreferences.getInstance(BaseApplication.baseContext).getString(KLINE_CHART_TYPE_PREF, CHART_TYPE_FENSHI);
    }

    /**
     * Writes 1 or 0, matching how getTriStatePref reads the value back.
     */
    public static void setBooleanPref(String preference, boolean pref) {
        JPreferences.getInstance(BaseApplication.baseContext).setInt(preference, pref ? 1 : 0);
    }
}
