package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdevan.comm.base.BaseApplication;

/**
 * The trade module's cache of server answers (function icons per org and page location), kept
 * across runs.
 */
public class CacheManager {

    private static CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("trade_cache", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(BaseApplication.baseContext);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
