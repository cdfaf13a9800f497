package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.BaseSharedPreferences;

/**
 * Written (stood nowhere): the app's plain settings store that the order page's settings popup
 * reads ("LockTrade"). A null context means the application's.
 */
public class SpUtils extends BaseSharedPreferences {

    private static SpUtils instance;

    private SpUtils(Context context) {
        super(context, "sp_utils");
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils(context != null ? context : BaseApplication.baseContext);
        }
        return instance;
    }

    /** The stored flag, false when none. */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}
