package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdevan.comm.base.BaseApplication;

/** Values kept across runs in the app's preferences ("pref_utils"), as IdUtils reads them. */
public final class PrefUtils {
    private PrefUtils() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.baseContext.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long fallback) {
        return prefs().getLong(key, fallback);
    }
}
