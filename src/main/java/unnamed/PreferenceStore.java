/*
 * Keeps the trade settings in two SharedPreferences opened under the name "btrade_jp": a plain one
 * behind the untyped put/get methods, and an androidx EncryptedSharedPreferences behind the
 * Encrypted variants. getInstance lazily creates one process-wide store from the application
 * context. If the encrypted store fails to open, the error is logged and securePrefs stays null,
 * so isAvailable() is false. Encrypted puts then only log a warning and encrypted gets return the
 * caller's default, while plain values keep working.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.evdevan.comm.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The trade settings store: a plain SharedPreferences and an encrypted one (androidx
 * EncryptedSharedPreferences) under the same file name "btrade_jp", as TradeAccountPrefs keeps
 * the account store. When the encrypted store can't be opened, isAvailable() is false, encrypted
 * writes are dropped with a warning and encrypted reads give the default.
 */
public class PreferenceStore {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed store.
     */
    private static volatile PreferenceStore instance;

    public SharedPreferences plainPrefs;
    public SharedPreferences securePrefs;

    /**
     * The plain store is opened first and does not depend on the encrypted one. Because the
     * constructor is public, a caller can also build a store apart from the shared instance.
     */
    public PreferenceStore(Context context) {
        plainPrefs = context.getSharedPreferences("btrade_jp", Context.MODE_PRIVATE);
        try {
            // getOrCreate makes or reuses an AES-256-GCM master key. Key names are encrypted with
            // AES-256-SIV, which is deterministic so the same key can be looked up again, and
            // values with AES-256-GCM.
            securePrefs = EncryptedSharedPreferences.create(
                    "btrade_jp",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // Any failure here is only logged; securePrefs stays null and the encrypted methods
            // fall back as described for this class.
            AppLogger.error("PreferenceStore 加密SP初始化失败", e);
        }
    }

    public static PreferenceStore getInstance() {
        return getInstance(BaseApplication.baseContext);
    }

    /**
     * Only the context of the first call is used, and it is reduced to the application context so
     * the singleton holds no activity. Later calls ignore their argument.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isAvailable() {
        return securePrefs != null;
    }

    /** Moves the account's sensitive plain keys into the encrypted store (once per account). */
    public void migratePlainPrefs(String account) {
        SensitiveSpMigration.migrateSensitivePrefs(plainPrefs, securePrefs, account);
    }

    /**
     * This is the one put that writes synchronously with commit() and reports whether the write
     * succeeded. The other plain puts use apply(), which returns at once and writes in the
     * background.
     */
    public boolean putString(String key, String value) {
        return plainPrefs.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return plainPrefs.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        plainPrefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return plainPrefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        plainPrefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return plainPrefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        plainPrefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return plainPrefs.getLong(key, defaultValue);
    }

    public void putStringSet(String key, HashSet<String> value) {
        plainPrefs.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return plainPrefs.getStringSet(key, defaultValue);
    }

    /**
     * Guard shared by the encrypted puts: it returns null and logs the key when there is no
     * encrypted store, so the put becomes a no-op.
     */
    private SharedPreferences.Editor secureEditor(String key) {
        if (securePrefs == null) {
            AppLogger.warn("PreferenceStore", "security_prefs == null 无法保存加密数据 key = " + key);
            return null;
        }
        return securePrefs.edit();
    }

    public void putEncryptedString(String key, String value) {
        SharedPreferences.Editor editor = secureEditor(key);
        if (editor != null) {
            editor.putString(key, value).apply();
        }
    }

    /**
     * With no encrypted store this returns defaultValue. It does not fall back to a plain value
     * stored under the same key.
     */
    public String getEncryptedString(String key, String defaultValue) {
        return securePrefs == null ? defaultValue : securePrefs.getString(key, defaultValue);
    }

    public void putEncryptedBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = secureEditor(key);
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public boolean getEncryptedBoolean(String key, boolean defaultValue) {
        return securePrefs == null ? defaultValue : securePrefs.getBoolean(key, defaultValue);
    }

    public void putEncryptedInt(String key, int value) {
        SharedPreferences.Editor editor = secureEditor(key);
        if (editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    public int getEncryptedInt(String key, int defaultValue) {
        return securePrefs == null ? defaultValue : securePrefs.getInt(key, defaultValue);
    }

    public void putEncryptedLong(String key, long value) {
        SharedPreferences.Editor editor = secureEditor(key);
        if (editor != null) {
            editor.putLong(key, value).apply();
        }
    }

    public long getEncryptedLong(String key, long defaultValue) {
        return securePrefs == null ? defaultValue : securePrefs.getLong(key, defaultValue);
    }
}
