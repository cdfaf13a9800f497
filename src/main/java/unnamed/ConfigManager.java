package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app configuration flag and values that AppContextUtils reads, kept in the app's preferences
 * ("app_config").
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The key of the app configuration value. */
    public final String configKey = "app_config_value";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public boolean getFlag(Context context, boolean fallback) {
        return prefs(context).getBoolean("app_config_flag", fallback);
    }

    public String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
