package unnamed;

import android.provider.Settings;

import com.evdevan.comm.base.BaseApplication;

/** Reads a value the system settings keep under a name (SystemConfigPaths' first source). */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static String read(String name) {
        return Settings.System.getString(BaseApplication.baseContext.getContentResolver(), name);
    }
}
