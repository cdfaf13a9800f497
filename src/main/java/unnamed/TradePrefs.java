/*
 * Reads and writes trade settings, credential strings and cached server responses in
 * PreferenceStore, TradeAccountPrefs and ResponseCache. The typed putXxxValue/getXxxValue helpers
 * resolve an empty account to the current one and build the key with scopedKey. They then pick the
 * encrypted or plain store API by asking TradeTypeUtils.usesEncryptedPrefs about that account. A
 * value is found again only when the reader uses the same account, scope, key helper, value type
 * and store as the writer. Most named accessors pass an empty account and scope, so they act on
 * the current account. migrateLegacyPrefs exists for brokers whose data must live in the encrypted
 * API.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JYB_User;

/**
 * Static accessors for trade settings. Most keys are scoped to an account through scopedKey or
 * userScopedKey. A null or empty account means the current account from BrokerAccountSession.
 */
public abstract class TradePrefs {

    /**
     * Global key shared by every account, stored with the plain boolean API whatever the broker.
     */
    public static void setTradeTipsEnabled(boolean value) {
        PreferenceStore.getInstance().putBoolean("_option_trade_tips", value);
    }

    public static boolean isTradeTipsEnabled(boolean defaultValue) {
        return PreferenceStore.getInstance().getBoolean("_option_trade_tips", defaultValue);
    }

    /**
     * An empty account and scope make the helper use the current account with an empty server
     * scope; the same pattern holds for every accessor below that declares account = "".
     */
    public static void setUnlockTradeValue(String value) {
        String account = "";
        putStringValue(account, "", "_UnLock_Trade_Value", value);
    }

    public static String getUnlockTradeValue(String defaultValue) {
        String account = "";
        return getStringValue(account, "", "_UnLock_Trade_Value", defaultValue);
    }

    public static void setBrokerCodeGuideVisible(boolean value) {
        PreferenceStore.getInstance().putBoolean("_brokercode_guide_visible", value);
    }

    /**
     * When never set, the guide counts as visible.
     */
    public static boolean isBrokerCodeGuideVisible() {
        return PreferenceStore.getInstance().getBoolean("_brokercode_guide_visible", true);
    }

    public static void setAssetsVisible(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_assets_visible", value);
    }

    /**
     * Defaults to true, so assets show until explicitly hidden.
     */
    public static boolean isAssetsVisible() {
        String account = "";
        boolean defaultValue = true;
        return getBooleanValue(account, "", "_assets_visible", defaultValue);
    }

    public static void setHoldSort(String value) {
        String account = "";
        putStringValue(account, "", "_holdsort", value);
    }

    public static String getHoldSort() {
        String account = "";
        String defaultValue = "";
        return getStringValue(account, "", "_holdsort", defaultValue);
    }

    public static void setHoldstockVisible(String value) {
        String account = "";
        putStringValue(account, "", "_holdstock_visible", value);
    }

    public static String getHoldstockVisible() {
        String account = "";
        String defaultValue = "";
        return getStringValue(account, "", "_holdstock_visible", defaultValue);
    }

    public static void setHoldstockHeadSort(String headSort) {
        String account = "";
        putStringValue(account, "", "_holdstock_headsort", headSort);
    }

    public static String getHoldstockHeadSort() {
        String account = "";
        String defaultValue = "";
        return getStringValue(account, "", "_holdstock_headsort", defaultValue);
    }

    /**
     * Stored as a long; 0 is handed to the store as the default.
     */
    public static void setInputPasswordTime(long value) {
        String account = "";
        putLongValue(account, "", "_Input_PassWord_Time", value);
    }

    public static long getInputPasswordTime() {
        String account = "";
        long defaultValue = 0L;
        return getLongValue(account, "", "_Input_PassWord_Time", defaultValue);
    }

    /**
     * Reads and writes must both use the int helpers under "_holdsort_type"; the key is separate
     * from the string "_holdsort".
     */
    public static int getHoldSortType() {
        String account = "";
        int defaultValue = 0;
        return getIntValue(account, "", "_holdsort_type", defaultValue);
    }

    public static void setHoldSortType(int value) {
        String account = "";
        putIntValue(account, "", "_holdsort_type", value);
    }

    /**
     * Shared shape of all eight typed helpers. Resolve an empty account, build the mask-prefixed
     * key, and choose the store API from the resolved account. Example: account "" with current
     * account "abc", scope "" and key "_holdsort" gives AccountKeyMask.build("abc", "") +
     * "_holdsort". The value then goes to the encrypted API if usesEncryptedPrefs("abc") is true.
     */
    public static void putLongValue(String account, String scope, String key, long value) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        // The encrypted and plain APIs are treated as separate places, so a value written through
        // one is not read back through the other.
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            PreferenceStore.getInstance().putEncryptedLong(accountKey, value);
        } else {
            PreferenceStore.getInstance().putLong(accountKey, value);
        }
    }

    /**
     * Same resolution and store choice as putLongValue, for ints.
     */
    public static void putIntValue(String account, String scope, String key, int value) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            PreferenceStore.getInstance().putEncryptedInt(accountKey, value);
        } else {
            PreferenceStore.getInstance().putInt(accountKey, value);
        }
    }

    /**
     * Same resolution and store choice as putLongValue, for booleans.
     */
    public static void putBooleanValue(String account, String scope, String key, boolean value) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            PreferenceStore.getInstance().putEncryptedBoolean(accountKey, value);
        } else {
            PreferenceStore.getInstance().putBoolean(accountKey, value);
        }
    }

    /**
     * Same resolution and store choice as putLongValue, for strings.
     */
    public static void putStringValue(String account, String scope, String key, String value) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            PreferenceStore.getInstance().putEncryptedString(accountKey, value);
        } else {
            PreferenceStore.getInstance().putString(accountKey, value);
        }
    }

    /**
     * Mirror of putStringValue. defaultValue is passed through to whichever store API is chosen.
     */
    public static String getStringValue(String account, String scope, String key, String defaultValue) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
        } else {
            return PreferenceStore.getInstance().getString(accountKey, defaultValue);
        }
    }

    /**
     * Boolean mirror of putBooleanValue; the store choice must match the one made when writing.
     */
    public static boolean getBooleanValue(String account, String scope, String key, boolean defaultValue) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            return PreferenceStore.getInstance().getEncryptedBoolean(accountKey, defaultValue);
        } else {
            return PreferenceStore.getInstance().getBoolean(accountKey, defaultValue);
        }
    }

    /**
     * Int mirror of putIntValue.
     */
    public static int getIntValue(String account, String scope, String key, int defaultValue) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            return PreferenceStore.getInstance().getEncryptedInt(accountKey, defaultValue);
        } else {
            return PreferenceStore.getInstance().getInt(accountKey, defaultValue);
        }
    }

    /**
     * Long mirror of putLongValue.
     */
    public static long getLongValue(String account, String scope, String key, long defaultValue) {
        String accountKey;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        accountKey = scopedKey(account, scope, key);
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            return PreferenceStore.getInstance().getEncryptedLong(accountKey, defaultValue);
        } else {
            return PreferenceStore.getInstance().getLong(accountKey, defaultValue);
        }
    }

    /**
     * The caller supplies the default, so different call sites can see different values for an
     * unset time.
     */
    public static int getKeepOnlineTime(int defaultValue) {
        String account = "";
        return getIntValue(account, "", "_keep_online_time", defaultValue);
    }

    public static void setKeepOnlineTime(int value) {
        String account = "";
        putIntValue(account, "", "_keep_online_time", value);
    }

    public static boolean isRiskPassTest(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_option_risk_pass_test", defaultValue);
    }

    public static void setRiskPassTest(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_option_risk_pass_test", value);
    }

    /**
     * Uses userScopedKey, which drops the server mask and lowercases the account. Example: current
     * account "ABC" gives key "abc_RiskAssessmentLink". It always writes through the plain string
     * API, whatever the broker.
     */
    public static void setRiskAssessmentLink(String riskAssessmentLink) {
        String account = "";
        String key = userScopedKey(account, "_RiskAssessmentLink");
        PreferenceStore.getInstance().putString(key, riskAssessmentLink);
    }

    /**
     * Must use the same userScopedKey and plain API as the setter to find the link.
     */
    public static String getRiskAssessmentLink(String defaultValue) {
        String key = userScopedKey("", "_RiskAssessmentLink");
        return PreferenceStore.getInstance().getString(key, defaultValue);
    }

    public static boolean isSecondConfirmNeeded(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_is_need_second_confirm", defaultValue);
    }

    public static void setSecondConfirmNeeded(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_is_need_second_confirm", value);
    }

    /**
     * Returns false when the flag is absent.
     */
    public static boolean isSellPointSupported() {
        String account = "";
        boolean defaultValue = false;
        return getBooleanValue(account, "", "_is_support_sell_point", defaultValue);
    }

    /**
     * Unlike the sell-point flag, this defaults to true when absent.
     */
    public static boolean isBuyPointSupported() {
        String account = "";
        boolean defaultValue = true;
        return getBooleanValue(account, "", "_is_support_buy_point", defaultValue);
    }

    public static boolean isClearOrderSupported(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_is_support_clear_order", defaultValue);
    }

    public static void setClearOrderSupported(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_is_support_clear_order", value);
    }

    public static boolean isCancelAllOrderEnabled(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_cancel_allorder", defaultValue);
    }

    public static void setCancelAllOrderEnabled(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_cancel_allorder", value);
    }

    public static boolean isSalePointSupported(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_is_support_sale_point", defaultValue);
    }

    public static void setSalePointSupported(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_is_support_sale_point", value);
    }

    public static boolean isQuickChangeConfirmNeeded(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_is_need_quick_change_confirm", defaultValue);
    }

    public static void setQuickChangeConfirmNeeded(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_is_need_quick_change_confirm", value);
    }

    public static boolean isSpreadWarn(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_spread_warn", defaultValue);
    }

    public static void setSpreadWarn(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_spread_warn", value);
    }

    public static boolean isCancelConfirmNeeded(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_is_need_cancel_confirm", defaultValue);
    }

    public static void setCancelConfirmNeeded(boolean value) {
        String account = "";
        putBooleanValue(account, "", "_is_need_cancel_confirm", value);
    }

    public static String getDefaultPriceType(String defaultValue) {
        String account = "";
        return getStringValue(account, "", "_Default_Price_Type", defaultValue);
    }

    public static void setDefaultPriceType(String value) {
        String account = "";
        putStringValue(account, "", "_Default_Price_Type", value);
    }

    /**
     * Always encrypted, regardless of broker; scopedKey still resolves an empty account to the
     * current one.
     */
    public static void setLoginAccount(String account, String scope, String value) {
        String key = scopedKey(account, scope, "_Login_ac");
        PreferenceStore.getInstance().putEncryptedString(key, value);
    }

    /**
     * Writes the preferred login name under a lowercased-account key to as many as three places.
     * getPreferLoginName reads them back in a fallback order.
     */
    public static void savePreferLoginName(String ac, String loginName) {
        String accountKey;
        String account = ac;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        SessionChecker.checkAccount(account);
        // Lowercasing makes "ABC" and "abc" share one entry; getPreferLoginName lowercases the
        // same way.
        account = account.toLowerCase();

        // In trade-book builds the key gains the uid. Example: "abc_prefer_login_name_" + uid. A
        // changed uid therefore no longer finds an earlier name.
        accountKey = !BaseApplication.isTradeBook() ? account + "_prefer_login_name" : account + "_prefer_login_name_" + getUid();
        if (!TextUtils.isEmpty(loginName)) {
            // For the six listed broker checks, the name is stored uppercased; an empty name skips
            // this step.
            if (TradeTypeUtils.isFirstUpperCaseBroker(account) || TradeTypeUtils.isSecondUpperCaseBroker(account) || TradeTypeUtils.isThirdUpperCaseBroker(account)
                    || TradeTypeUtils.isFourthUpperCaseBroker(account) || TradeTypeUtils.isFifthUpperCaseBroker(account) || TradeTypeUtils.isSixthUpperCaseBroker(account)) {
                loginName = loginName.toUpperCase();
            }
        }
        // The encrypted PreferenceStore copy and the secure TradeAccountPrefs copy are always
        // written.
        PreferenceStore.getInstance().putEncryptedString(accountKey, loginName);
        TradeAccountPrefs.getInstance().putSecureString(accountKey, loginName);
        // A third, plain copy is kept only for brokers that do not use encrypted prefs.
        if (!TradeTypeUtils.usesEncryptedPrefs(account)) {
            TradeAccountPrefs.getInstance().putPlainString(accountKey, loginName);
        }
    }

    /**
     * Builds the same key as savePreferLoginName, so account case and trade-book mode must match
     * the write.
     */
    public static String getPreferLoginName(String account) {
        String key;
        String ret;
        if (TextUtils.isEmpty(account)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        account = account.toLowerCase();
        key = !BaseApplication.isTradeBook() ? account + "_prefer_login_name" : account + "_prefer_login_name_" + getUid();
        // Tries the encrypted PreferenceStore, then secure TradeAccountPrefs, then plain
        // TradeAccountPrefs; the first non-empty value wins, and "" comes back if all are empty.
        ret = PreferenceStore.getInstance().getEncryptedString(key, "");
        if (TextUtils.isEmpty(ret)) {
            ret = TradeAccountPrefs.getInstance().getSecureString(key, "");
        }
        if (TextUtils.isEmpty(ret)) {
            ret = TradeAccountPrefs.getInstance().getPlainString(key, "");
        }
        if (!TextUtils.isEmpty(ret)) {
            // Uppercases again on read for the same brokers, so a value found in any store comes
            // back uppercase.
            if (TradeTypeUtils.isFirstUpperCaseBroker(account) || TradeTypeUtils.isSecondUpperCaseBroker(account) || TradeTypeUtils.isThirdUpperCaseBroker(account)
                    || TradeTypeUtils.isFourthUpperCaseBroker(account) || TradeTypeUtils.isFifthUpperCaseBroker(account) || TradeTypeUtils.isSixthUpperCaseBroker(account)) {
                ret = ret.toUpperCase();
            }
        }
        return ret;
    }

    /**
     * Unlike userScopedKey, the account is not lowercased here; AccountKeyMask.build decides how
     * account and server shape the prefix.
     */
    public static String scopedKey(String ac, String servers, String key) {
        String account = ac;
        if (TextUtils.isEmpty(ac)) {
            account = BrokerAccountSession.getCurrentAccount();
        }
        String mask = AccountKeyMask.build(account, servers);
        return mask + key;
    }

    /**
     * Example: account "" with current account "Abc" gives "abc" + key. No server part is
     * included.
     */
    public static String userScopedKey(String account, String key) {
        String tmpAccount = account;
        if (TextUtils.isEmpty(tmpAccount)) {
            tmpAccount = BrokerAccountSession.getCurrentAccount();
        }
        tmpAccount = tmpAccount.toLowerCase();
        return tmpAccount + key;
    }

    /**
     * Scoped per account and server; read back with a default of false.
     */
    public static void setLoginFingerprint(String account, String server, boolean fingerprint) {
        putBooleanValue(account, server, "_login_fingerprint", fingerprint);
    }

    public static boolean isLoginFingerprintEnabled(String account, String server) {
        return getBooleanValue(account, server, "_login_fingerprint", false);
    }

    /**
     * Reads the encrypted API directly, matching setLoginAccount, instead of going through
     * usesEncryptedPrefs.
     */
    public static String getLoginAccount(String account, String server, String defaultValue) {
        String accountKey;
        accountKey = scopedKey(account, server, "_Login_ac");
        return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
    }

    /**
     * Stores the given string as-is through the encrypted string API under the account/server
     * "_Trade_pwd" key.
     */
    public static void setTradePassword(String account, String server, String encryptPwd) {
        String accountKey;
        accountKey = scopedKey(account, server, "_Trade_pwd");
        PreferenceStore.getInstance().putEncryptedString(accountKey, encryptPwd);
    }

    public static String getTradePassword(String account, String server, String defaultValue) {
        String accountKey;
        accountKey = scopedKey(account, server, "_Trade_pwd");
        return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
    }

    public static void setTradeFingerprintEnabled(String account, String server, boolean fingerprint) {
        putBooleanValue(account, server, "_trade_fingerprint", fingerprint);
    }

    public static boolean isTradeFingerprintEnabled(String account, String server) {
        return getBooleanValue(account, server, "_trade_fingerprint", false);
    }

    /**
     * Per account and server, using the TradeKeys constant. This is a separate setting from
     * setSecondConfirmNeeded, which uses an empty scope and its own literal key.
     */
    public static void setSecondConfirmNeeded2(String account, String server, boolean value) {
        putBooleanValue(account, server, TradeKeys.SECOND_CONFIRM, value);
    }

    public static boolean isSecondConfirmNeeded2(String account, String server) {
        return getBooleanValue(account, server, TradeKeys.SECOND_CONFIRM, false);
    }

    /**
     * Cached in ResponseCache under the current account's scoped key; the fallback is "".
     */
    public static String getLastCashResponse() {
        String ac = "";
        String sr = "";
        String key = "_last_request_cash_response";
        String accountKey = scopedKey(ac, sr, key);
        return ResponseCache.getInstance().getResponse(accountKey, "");
    }

    public static void setLastCashResponse(String response) {
        String ac = "";
        String sr = "";
        String key = "_last_request_cash_response";
        String accountKey = scopedKey(ac, sr, key);
        ResponseCache.getInstance().putResponse(accountKey, response);
    }

    /**
     * Resolves the current account itself and uses TradeAccountPrefs rather than PreferenceStore.
     * The setter must stay on the same secure/plain split for the date to be found.
     */
    public static String getLastHistoryTradeDate(String defaultValue) {
        String account = BrokerAccountSession.getCurrentAccount();
        String key = "_last_request_history_trade_date";
        String accountKey = scopedKey(account, "", key);

        String ret;
        if (TradeTypeUtils.usesEncryptedPrefs(account)) {
            ret = TradeAccountPrefs.getInstance().getSecureString(accountKey, defaultValue);
        } else {
            ret = TradeAccountPrefs.getInstance().getPlainString(accountKey, defaultValue);
        }

        return ret;
    }

    public static void setLastHistoryTradeDate(String date) {

        String account = BrokerAccountSession.getCurrentAccount();
        String key = "_last_request_history_trade_date";
        String accountKey = scopedKey(account, "", key);
        // Picks the same secure or plain side that getLastHistoryTradeDate reads from.
        boolean isBroker = TradeTypeUtils.usesEncryptedPrefs(account);

        if (isBroker) {
            TradeAccountPrefs.getInstance().putSecureString(accountKey, date);
        } else {
            TradeAccountPrefs.getInstance().putPlainString(accountKey, date);
        }
    }

    /**
     * The whole key is lowercased and not tied to an account. Example: ("SrvA", "123") gives
     * "srva_123_key". The value is read from the encrypted API, and "" is returned if absent.
     */
    public static String getPairKey(String ServerName, String ibsno) {
        String key = (ServerName + "_" + ibsno + "_key").toLowerCase();
        return PreferenceStore.getInstance().getEncryptedString(key, "");
    }

    public static void setPairKey(String ServerName, String ibsno, String key) {
        // Builds the same lowercased key as getPairKey so the pair can be read back.
        String pairKey = (ServerName + "_" + ibsno + "_key").toLowerCase();
        PreferenceStore.getInstance().putEncryptedString(pairKey, key);
    }

    public static String getLastHoldingStockResponse() {
        String ac = "";
        String sr = "";
        String key = "_last_request_holding_stock_response";
        String accountKey = scopedKey(ac, sr, key);
        return ResponseCache.getInstance().getResponse(accountKey, "");
    }

    public static void setLastHoldingStockResponse(String response) {
        String ac = "";
        String sr = "";
        String key = "_last_request_holding_stock_response";
        String accountKey = scopedKey(ac, sr, key);
        ResponseCache.getInstance().putResponse(accountKey, response);
    }

    public static String getLastCurrencyResponse() {
        String ac = "";
        String sr = "";
        String key = "_last_request_currency_response";
        String accountKey = scopedKey(ac, sr, key);
        return ResponseCache.getInstance().getResponse(accountKey, "");
    }

    public static void setLastCurrencyResponse(String response) {
        String ac = "";
        String sr = "";
        String key = "_last_request_currency_response";
        String accountKey = scopedKey(ac, sr, key);
        ResponseCache.getInstance().putResponse(accountKey, response);
    }

    /**
     * Prefers the uid in JYB_User and falls back to the encrypted store only when that is empty.
     * Because setUid writes only to the encrypted store, a non-empty JYB_User uid shadows it.
     */
    public static String getUid() {
        Context baseContext = BaseApplication.baseContext;
        String str = "";
        String uid = JYB_User.getInstance(baseContext).getString("uid", str);
        if (TextUtils.isEmpty(uid)) {
            uid = PreferenceStore.getInstance().getEncryptedString("uid", "");
        }
        return uid;
    }

    public static void setUid(String uid) {
        PreferenceStore.getInstance().putEncryptedString("uid", uid);
    }

    /**
     * Only builds and returns the key name, for example "abc_Fingerprint_Key"; nothing is read
     * from a store.
     */
    public static String getFingerprintKey(String account) {
        String key = "_Fingerprint_Key";
        return userScopedKey(account, key);
    }

    /**
     * User-scoped, with no server part, and always in the encrypted API.
     */
    public static String getIvKey(String account, String defaultValue) {
        String key = "_Iv_key";
        String accountKey = userScopedKey(account, key);
        return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
    }

    public static void setIvKey(String account, String iv) {
        String key = "_Iv_key";
        String accountKey = userScopedKey(account, key);
        PreferenceStore.getInstance().putEncryptedString(accountKey, iv);
    }

    /**
     * Returns the stored decimal string, or "" when none was saved; callers parse it themselves.
     */
    public static String getFingerprintSize(String account) {
        String key = "_FINGERPRINT_SIZE";
        String accountKey = userScopedKey(account, key);
        return PreferenceStore.getInstance().getEncryptedString(accountKey, "");
    }

    /**
     * The int is stored as its decimal string, for example 3 becomes "3".
     */
    public static void setFingerprintSize(String account, int fpSize) {
        String key = "_FINGERPRINT_SIZE";
        String accountKey = userScopedKey(account, key);
        PreferenceStore.getInstance().putEncryptedString(accountKey, String.valueOf(fpSize));
    }

    /**
     * Always encrypted, unlike the typed helpers, whose store depends on the broker.
     */
    public static void setScopedString(String account, String scope, String value) {
        String key = TradeKeys.SCOPED_VALUE;
        String accountKey = scopedKey(account, scope, key);
        PreferenceStore.getInstance().putEncryptedString(accountKey, value);
    }

    public static String getScopedString(String account, String scope, String defaultValue) {
        String key = TradeKeys.SCOPED_VALUE;
        String accountKey = scopedKey(account, scope, key);
        return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
    }

    /**
     * Always encrypted under the account/scope key built from TradeKeys.SCOPED_TOKEN.
     */
    public static void setScopedToken(String account, String scope, String value) {
        String key = TradeKeys.SCOPED_TOKEN;
        String accountKey = scopedKey(account, scope, key);
        PreferenceStore.getInstance().putEncryptedString(accountKey, value);
    }

    /**
     * Returns "" when no token is stored; there is no caller-supplied default here.
     */
    public static String getScopedToken(String account, String scope) {
        String key = TradeKeys.SCOPED_TOKEN;
        String accountKey = scopedKey(account, scope, key);

        return PreferenceStore.getInstance().getEncryptedString(accountKey, "");
    }

    /**
     * Always encrypted under the account/scope key built from TradeKeys.SCOPED_SECRET.
     */
    public static void setScopedSecret(String account, String scope, String value) {
        String key = TradeKeys.SCOPED_SECRET;
        String accountKey = scopedKey(account, scope, key);
        PreferenceStore.getInstance().putEncryptedString(accountKey, value);
    }

    public static String getScopedSecret(String account, String scope, String defaultValue) {
        String key = TradeKeys.SCOPED_SECRET;
        String accountKey = scopedKey(account, scope, key);
        return PreferenceStore.getInstance().getEncryptedString(accountKey, defaultValue);
    }

    /** The account's default online time was set on the trade server (once per broker and account). */
    public static void setSavedLoginEnabled(String account, String scope, boolean value) {
        putBooleanValue(account, scope, "_saved_login", value);
    }

    /**
     * Returns false when nothing was saved for this account and scope.
     */
    public static boolean isSavedLoginEnabled(String account, String scope) {
        return getBooleanValue(account, scope, "_saved_login", false);
    }

    /**
     * Goes through putIntValue, so encryption depends on the broker, unlike the scoped string,
     * token and secret.
     */
    public static void setScopedInt(String account, String scope, int value) {
        String key = TradeKeys.SCOPED_INT;
        putIntValue(account, scope, key, value);
    }

    public static int getScopedInt(String account, String scope, int defaultValue) {
        String key = TradeKeys.SCOPED_INT;
        return getIntValue(account, scope, key, defaultValue);
    }

    /**
     * Uses TradeKeys.ACCOUNT_SERVER_INFO, a separate key from "_SERVER_INFO"; each setter must be
     * paired with its own getter.
     */
    public static void setServerInfoForAccount(String account, String server, String info) {
        String key = TradeKeys.ACCOUNT_SERVER_INFO;
        putStringValue(account, server, key, info);
    }

    public static void setServerInfo(String account, String server, String info) {
        putStringValue(account, server, "_SERVER_INFO", info);
    }

    /**
     * Returns "" when no "_SERVER_INFO" value exists for this account and server.
     */
    public static String getServerInfo(String account, String server) {
        String key = "_SERVER_INFO";
        return getStringValue(account, server, key, "");
    }

    public static String getServerInfoForAccount(String account, String server, String defaultValue) {
        String key = TradeKeys.ACCOUNT_SERVER_INFO;
        return getStringValue(account, server, key, defaultValue);
    }

    /**
     * The URL is user-scoped and plain. The matching pass flag below goes through the masked key
     * and broker-dependent encryption.
     */
    public static void setChinaASignUrl(String chinaASignUrl) {
        String key = "_chinaA_sign_url";
        String accountKey = userScopedKey("", key);
        PreferenceStore.getInstance().putString(accountKey, chinaASignUrl);
    }

    public static String getChinaASignUrl(String defaultValue) {
        String key = "_chinaA_sign_url";
        String accountKey = userScopedKey("", key);
        return PreferenceStore.getInstance().getString(accountKey, defaultValue);
    }

    public static void setChinaASignPass(boolean pass) {
        String account = "";
        putBooleanValue(account, "", "_chinaA_sign_pass", pass);
    }

    public static boolean isChinaASignPassed(boolean defaultValue) {
        String account = "";
        return getBooleanValue(account, "", "_chinaA_sign_pass", defaultValue);
    }

    /**
     * Uses ResponseCache's user-response methods with a user-scoped key, apart from the masked-key
     * responses above.
     */
    public static void setLastRateResponse(String response) {
        String key = "_last_request_rate_response";
        String accountKey = userScopedKey("", key);
        ResponseCache.getInstance().putUserResponse(accountKey, response);
    }

    public static String getLastRateResponse() {
        String key = "_last_request_rate_response";
        String accountKey = userScopedKey("", key);
        return ResponseCache.getInstance().getUserResponse(accountKey, "");
    }

    // Moves the plain-text preferences of the given broker into the encrypted store.
    public static void migrateLegacyPrefs(String account) {
        // Brokers without encrypted prefs are left untouched, and their plain values stay where
        // they are.
        if (!TradeTypeUtils.usesEncryptedPrefs(account)) {
            return;
        }
        AppLogger.log("开始迁移当前券商的明文SP");
        // Both PreferenceStore and TradeAccountPrefs hold per-account data, so both are migrated
        // for the same account.
        PreferenceStore.getInstance().migratePlainPrefs(account);
        TradeAccountPrefs.getInstance().migratePlainPrefs(account);
    }

    public static void setVirtualEtfStockList(String val) {
        // Global plain key, not tied to any account.
        PreferenceStore.getInstance().putString("virtual_etf_stock_list", val);
    }
}
