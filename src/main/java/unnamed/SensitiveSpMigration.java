/*
 * Moves one user's stored settings from an old SharedPreferences store to a new one, once per user
 * and flag prefix. A key belongs to the user when it starts with the user id plus an underscore,
 * ignoring case, and ends with a suffix in migrationKeys. Of those keys, only the ones with
 * sensitive suffixes that are absent from the new store are copied, and all matching keys are then
 * removed from the old store. A completion flag in the new store, written after removal succeeds,
 * makes later calls return early.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class SensitiveSpMigration {

    /**
     * Suffixes removed from the old store; _login_time, _is_Show_UnLock_Trade and
     * _is_Input_PassWord appear only here, so they are deleted without being copied.
     */
    public static final String[] migrationKeys = {
            "_is_need_second_confirm",
            "_is_need_cancel_confirm",
            "_is_need_quick_change_confirm",
            "_is_support_sale_point",
            "_is_support_clear_order",
            "_assets_visible",
            "_holdstock_visible",
            "_holdstock_headsort",
            "_holdsort",
            "_holdsort_type",
            "_cancel_allorder",
            "_spread_warn",
            "_Default_Price_Type",
            "_login_time",
            "_is_Show_UnLock_Trade",
            "_is_Input_PassWord",
            "_virtual_etf_riskpass",
            "_virtual_etf_risk_url",
            "_chinaA_sign_pass",
            "_chinaA_sign_url",
            "_Pro_Investor_sign_pass",
            "_Pro_Investor_sign_url",
            "_option_risk_pass_test",
            "_prefer_login_name",
            "_UnLock_Trade_Value",
            "_Input_PassWord_Time",
            "_login_fingerprint",
            "_trade_fingerprint",
            "_keep_online_time",
            "_last_request_history_trade_date",
            "_SERVER_INFO",
            "_Login_Trade_Session_time",
            "_LoginSession_TimePeriod",
            "_v137_def_session_time"
    };

    /**
     * Suffixes whose values are copied to the new store before removal.
     */
    public static final String[] sensitiveKeys = {
            "_is_need_second_confirm",
            "_is_need_cancel_confirm",
            "_is_need_quick_change_confirm",
            "_is_support_sale_point",
            "_is_support_clear_order",
            "_assets_visible",
            "_holdstock_visible",
            "_holdstock_headsort",
            "_holdsort",
            "_holdsort_type",
            "_cancel_allorder",
            "_spread_warn",
            "_Default_Price_Type",
            "_virtual_etf_riskpass",
            "_virtual_etf_risk_url",
            "_chinaA_sign_pass",
            "_chinaA_sign_url",
            "_Pro_Investor_sign_pass",
            "_Pro_Investor_sign_url",
            "_option_risk_pass_test",
            "_prefer_login_name",
            "_UnLock_Trade_Value",
            "_Input_PassWord_Time",
            "_login_fingerprint",
            "_trade_fingerprint",
            "_keep_online_time",
            "_last_request_history_trade_date",
            "_SERVER_INFO",
            "_Login_Trade_Session_time",
            "_LoginSession_TimePeriod",
            "_v137_def_session_time"
    };

    /**
     * The character after the prefix must be an underscore, so the prefix ab12 matches Ab12_x but
     * not ab123_x, where the id merely begins with the prefix.
     */
    public static boolean isPrefixedKey(String key, String prefix) {
        return !TextUtils.isEmpty(key)
                && !TextUtils.isEmpty(prefix)
                && key.length() > prefix.length()
                && key.regionMatches(true, 0, prefix, 0, prefix.length())
                && key.charAt(prefix.length()) == '_';
    }

    /**
     * The suffix match is case-sensitive, unlike the prefix check; a null or empty key never
     * matches.
     */
    public static boolean isMigrationKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        for (String suffix : migrationKeys) {
            if (key.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSensitiveKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        for (String suffix : sensitiveKeys) {
            if (key.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * userId must be non-null, since it is lowercased first.
     */
    public static void migratePrefs(SharedPreferences oldSp,
                                    SharedPreferences newSp,
                                    String userId,
                                    String migrationFlagPrefix) {
        // The id is lowercased so that ids differing only in case share one flag, in line with the
        // case-insensitive prefix test.
        String migrationKey = migrationFlagPrefix + userId.toLowerCase(Locale.ROOT);
        // Returns once the flag is set; a null new store never gets a flag, so every later call
        // repeats the cleanup.
        if (newSp != null && newSp.getBoolean(migrationKey, false)) {
            return;
        }

        Map<String, ?> all = oldSp.getAll();
        List<String> clearedKeys = new ArrayList<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            if (isPrefixedKey(key, userId) && isMigrationKey(key)) {
                clearedKeys.add(key);
            }
        }

        // Starts false when the new store is missing, but the old keys are still removed below.
        boolean migrateSuccess = newSp != null;
        try {
            if (newSp == null) {
                TradeLogger.error("TradeSPMigrationUtils", "加密 SP 初始化失败，按策略直接清理旧明文");
            } else {
                SharedPreferences.Editor newEditor = newSp.edit();
                boolean touched = false;
                for (String key : clearedKeys) {
                    // A value already in the new store is kept rather than overwritten by the old
                    // one.
                    if (isSensitiveKey(key) && !newSp.contains(key)) {
                        Object value = all.get(key);
                        // A null or unsupported value is logged and skipped, but its key is still
                        // removed from the old store.
                        boolean putSuccess = putTypedValue(newEditor, key, value);
                        if (!putSuccess) {
                            migrateSuccess = false;
                            TradeLogger.error("TradeSPMigrationUtils", "旧 SP 数据类型不支持，跳过该值并继续清理明文 key = " + key);
                        } else {
                            TradeLogger.info("TradeSPMigrationUtils", "旧 SP 数据写入加密 SP 成功 key = " + key);
                        }
                        // Set even when the put failed, so the commit still runs for the other
                        // values.
                        touched = true;
                    }
                }
                // All puts go out in one synchronous commit, and only when something was put.
                if (touched && !newEditor.commit()) {
                    migrateSuccess = false;
                }
            }
        } catch (Exception e) {
            // Any exception in the copy step is logged and counted as a failure; removal still
            // goes ahead.
            TradeLogger.logException("TradeSPMigrationUtils 迁移明文SP到加密SP error", e);
            migrateSuccess = false;
        }

        if (!migrateSuccess && !clearedKeys.isEmpty()) {
            TradeLogger.error("TradeSPMigrationUtils", "旧 SP 数据写入加密 SP 失败，按策略继续清理明文");
        }
        SharedPreferences.Editor oldEditor = oldSp.edit();
        for (String key : clearedKeys) {
            oldEditor.remove(key);
        }
        // If removal fails, the flag is not written, so the next call retries; an empty key list
        // skips the commit.
        if (!clearedKeys.isEmpty() && !oldEditor.commit()) {
            TradeLogger.error("TradeSPMigrationUtils", "旧 SP 数据删除失败，下次登录继续清理");
            return;
        }

        if (newSp != null) {
            // Written even after partial copy failures, since the old values are gone and cannot
            // be copied again.
            boolean flagSaved = newSp.edit().putBoolean(migrationKey, true).commit();
            if (!flagSaved) {
                TradeLogger.error("TradeSPMigrationUtils", "SP 迁移处理完成标记写入失败");
            }
        }
    }

    /**
     * Does nothing for a null old store or a blank user id, trims the id, and logs any exception
     * from the migration instead of rethrowing it.
     */
    public static void migratePrefsIfValid(SharedPreferences oldSp,
                                           SharedPreferences newSp,
                                           String userId,
                                           String migrationFlagPrefix) {
        if (oldSp == null || !StringUtil.isNotBlank(userId)) {
            return;
        }
        try {
            String accountKey = userId.trim();
            migratePrefs(oldSp, newSp, accountKey, migrationFlagPrefix);
        } catch (Exception e) {
            TradeLogger.logException("TradeSPMigrationUtils 迁移明文SP到加密SP error", e);
        }
    }

    /**
     * The two flag prefixes track the logout run and the regular run separately for each user.
     */
    private static final String LOGOUT_MIGRATION_FLAG = "__btrade_logout_sensitive_sp_migration_v2";
    private static final String MIGRATION_FLAG = "__btrade_sensitive_sp_migration_v2";

    public static void migrateLogoutPrefs(SharedPreferences oldSp,
                                          SharedPreferences newSp,
                                          String userId) {
        migratePrefsIfValid(oldSp, newSp, userId, LOGOUT_MIGRATION_FLAG);
    }

    public static void migrateSensitivePrefs(SharedPreferences oldSp,
                                             SharedPreferences newSp,
                                             String userId) {
        migratePrefsIfValid(oldSp, newSp, userId, MIGRATION_FLAG);
    }

    /**
     * Returns false, leaving the editor unchanged, for null or for any type SharedPreferences
     * cannot store.
     */
    @SuppressWarnings("unchecked")
    public static boolean putTypedValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set<?>) {
            // The set is copied into a new HashSet before it is put.
            Set<String> rawSet = (Set<String>) value;
            editor.putStringSet(key, new HashSet<>(rawSet));
        } else {
            return false;
        }
        return true;
    }
}
