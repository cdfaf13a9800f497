/*
 * Lazily created singleton over a private SharedPreferences file, offering int and string reads
 * and asynchronous writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class MarketPreferences {

    public SharedPreferences prefs;
    public static MarketPreferences instance;

    public static Context appContext;

    public MarketPreferences(Context context) {
        prefs = context.getSharedPreferences("market_prefernce", Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized: the first caller's context creates the instance and is kept in appContext,
     * and later contexts are ignored.
     */
    public static MarketPreferences getInstance(Context ctx) {
        if (instance == null) {
            instance = new MarketPreferences(ctx);
            appContext = ctx;
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }


    public void putInt2(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a crash right
        // afterwards can lose the value.
        prefs.edit().putInt(key, value).apply();
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
