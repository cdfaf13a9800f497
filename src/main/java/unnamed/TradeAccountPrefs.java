/*
 * Singleton holding two handles on the "btrade_account_jp" preferences file: a plain one and an
 * EncryptedSharedPreferences one keyed by an AES-256-GCM master key. Secure reads and writes go
 * through getSecurePrefs, which returns null when the encrypted store could not be opened; callers
 * then log and drop the write or return the default. initSecurePrefs opens the store, and on a
 * corruption error clears affected entries and retries once per instance. Migration methods pass
 * both handles to SensitiveSpMigration.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.evdevan.comm.base.BaseApplication;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class TradeAccountPrefs {
    public SharedPreferences plainPrefs;
    public volatile SharedPreferences securePrefs;
    public volatile boolean securePrefsInitializing;
    public boolean keysReset;
    public static volatile TradeAccountPrefs instance;

    /**
     * The constructor's open attempt does not set securePrefsInitializing, so getSecurePrefs may
     * still make one more attempt after it fails.
     */
    public TradeAccountPrefs(Context context) {
        plainPrefs = context.getSharedPreferences("btrade_account_jp", Context.MODE_PRIVATE);
        initSecurePrefs();
    }

    /**
     * Double-checked locking on the volatile instance; the first call needs
     * BaseApplication.baseContext to be set.
     */
    public static TradeAccountPrefs getInstance() {
        if (instance == null) {
            synchronized (TradeAccountPrefs.class) {
                if (instance == null) {
                    instance = new TradeAccountPrefs(BaseApplication.baseContext);
                }
            }
        }
        return instance;
    }

    public void putSecureString(String key, String value) {
        SharedPreferences prefs = getSecurePrefs();
        if (prefs != null) {
            // apply writes asynchronously; when the store is unavailable the value is dropped
            // after a warning.
            prefs.edit().putString(key, value).apply();
        } else {
            AppLogger.warn("TradeLogoutSPUtils", "security_prefs == null 无法保存加密数据");
        }
    }

    public void putPlainString(String key, String value) {
        // commit writes synchronously, unlike the secure write's apply.
        plainPrefs.edit().putString(key, value).commit();
    }

    public String getSecureString(String key, String defaultValue) {
        SharedPreferences prefs = getSecurePrefs();
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        } else {
            AppLogger.warn("TradeLogoutSPUtils", "security_prefs == null 无法获取加密数据，使用默认值");
            return defaultValue;
        }
    }

    public String getPlainString(String key, String defaultValue) {
        return plainPrefs.getString(key, defaultValue);
    }

    /** Moves the account's sensitive plain keys into the encrypted store (once per account). */
    public void migratePlainPrefs(String account) {
        SensitiveSpMigration.migrateSensitivePrefs(plainPrefs, getSecurePrefs(), account);
    }

    /**
     * Uses the same instance lock as getSecurePrefs; a null secure handle is passed on to the
     * migration as is.
     */
    public synchronized void syncPrefs(String traceTag) {
        SharedPreferences prefs = getSecurePrefs();
        SensitiveSpMigration.migrateLogoutPrefs(plainPrefs, prefs, traceTag);
    }

    /**
     * Once set, the handle is returned without locking. Nothing in this class clears
     * securePrefsInitializing, so at most one lazy retry happens, and after it fails every later
     * call returns null.
     */
    public final SharedPreferences getSecurePrefs() {
        if (securePrefs != null) {
            return securePrefs;
        }
        synchronized (this) {
            if (securePrefs != null) {
                return securePrefs;
            }
            if (securePrefsInitializing) {
                return null;
            }
            securePrefsInitializing = true;
            initSecurePrefs();
            return securePrefs;
        }
    }

    /**
     * Exceptions never escape: any failure ends in the outer catch and leaves securePrefs
     * unchanged.
     */
    public final void initSecurePrefs() {
        try {
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            try {
                securePrefs = createEncryptedPrefs(masterKeyAlias);
            } catch (Exception e) {
                // keysReset limits the clearing to once per instance; a later failure is only
                // logged and rethrown to the outer catch.
                if (keysReset) {
                    AppLogger.error("TradeLogoutSPUtils 已经重置过密钥集，无需重复操作", e);
                    throw e;
                }
                // Only errors that EncryptedPrefsCleaner classifies as corruption lead to
                // clearing; other errors leave stored data untouched.
                if (!EncryptedPrefsCleaner.isCorruptionException(e)) {
                    AppLogger.error("TradeLogoutSPUtils 密钥集不可用，无需重置", e);
                    throw e;
                }
                keysReset = true;
                AppLogger.error("TradeLogoutSPUtils 密钥集不可用，清理密钥集及关联密文后重建一次，保留普通配置", e);
                // Clearing goes through the plain handle, which works because both handles use the
                // same file name.
                EncryptedPrefsCleaner.clearCorruptedEntries(plainPrefs);
                securePrefs = createEncryptedPrefs(masterKeyAlias);
            }
        } catch (Exception e) {
            AppLogger.error("TradeLogoutSPUtils initSecurityPrefs error ", e);
        }
    }

    /**
     * Keys use deterministic AES256-SIV so lookups by key still match; values use AES256-GCM.
     */
    public final SharedPreferences createEncryptedPrefs(String masterKeyAlias) throws IOException, GeneralSecurityException {
        return EncryptedSharedPreferences.create(
                "btrade_account_jp",
                masterKeyAlias,
                BaseApplication.baseContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }
}
