package com.evdevan.comm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;

/**
 * Questions about the logged-in user, answered from what JYB_User and JPreferences hold.
 */
public class AccountUtils {

    private static JYB_User user(Context context) {
        return JYB_User.getInstance(context);
    }

    private static int loginState(Context context) {
        return user(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
    }

    /** Logged in with a real (non-anonymous) account. */
    public static boolean isLogin(Context context) {
        return loginState(context) == JYB_AccountBase.US_NON_ANONYMOUS;
    }

    public static boolean isLogin() {
        return isLogin(BaseApplication.baseContext);
    }

    public static boolean isAnonymous(Context context) {
        return loginState(context) == JYB_AccountBase.US_ANONYMOUS;
    }

    /** Logged in through the broker's own ("alone") account login. */
    public static boolean isAloneLogin(Context context) {
        return user(context).getBoolean("loginAloneState", false);
    }

    public static String getUserId(Context context) {
        return user(context).getUid();
    }

    public static String getUserId() {
        return getUserId(BaseApplication.baseContext);
    }

    /** The logged-in user's name as the account pages show it. */
    public static String getUserName(Context context) {
        return user(context).getString("u_unn", "");
    }

    /** A RequestSmart carrying the user's uid and session. */
    public static RequestSmart getRequestSmart(Context context) {
        return JybApiUtils.putSession(context, new RequestSmart());
    }

    /** HK market right: type 1 is real-time, type 4 the real-time trial. */
    public static boolean isRealHKPT() {
        int type = user(BaseApplication.baseContext).getInt("user_hk_powerType", 0);
        return type == 1 || type == 4;
    }

    /** The user's HK market right type (1 real-time, 2 delayed, 4 the real-time trial, 0 none). */
    public static int getHkPT(Context context) {
        return user(context).getInt("user_hk_powerType", 0);
    }

    public static int getHKMarketLevelPT(Context context) {
        return user(context).getInt("user_hk_powerLevel", 0);
    }

    /** Market right of the user's service package: 1 is real-time, 4 the real-time trial. */
    public static boolean isRealMarket(Context context) {
        int pt = user(context).getInt("user_market_pt", 0);
        return pt == 1 || pt == 4;
    }

    /**
     * Whether the stock's tick list is cut to its 4 newest rows: a Hong Kong stock (not its grey
     * market, greyMode 0) for a user without real-time market rights.
     */
    public static boolean refresh4Data(Context context, String code, int greyMode) {
        return com.evdevan.comm.service.reportService.ReportBase.isHK(code) && greyMode == 0 && !isRealMarket(context);
    }

    /**
     * Whether the stock's order book is cut to level 1: the same users as refresh4Data (a Hong Kong
     * stock, not its grey market, without real-time market rights).
     */
    public static boolean refreshFiveDangData(Context context, String code, int greyMode) {
        return refresh4Data(context, code, greyMode);
    }

    /** Global (US) level-1 real-time right. */
    public static boolean isGlobalLeve1() {
        return user(BaseApplication.baseContext).getInt("user_us_powerType", 0) == 1;
    }

    public static boolean isVIP(Context context) {
        return user(context).getBoolean("is_vip", false);
    }

    public static boolean isVIPOneGoo(Context context) {
        return user(context).getBoolean("is_vip_one_goo", false);
    }

    public static boolean isAipoVip(Context context) {
        return user(context).getBoolean("is_aipo_vip", false);
    }

    public static boolean isAipoBookUser(Context context) {
        return user(context).getBoolean("aipo_book_user" + getUserId(context), false);
    }

    public static void setAipoBookUser(Context context, boolean isBookUser) {
        user(context).setBoolean("aipo_book_user" + getUserId(context), isBookUser);
    }

    /** The new-stock (AIPO book) account the user picked, per user; -1 when none was picked. */
    public static int getNewStockAccountId(Context context) {
        return user(context).getInt("aipo_book_account_id" + getUserId(context), -1);
    }

    public static void setNewStockAccountId(Context context, int accountId) {
        user(context).setInt("aipo_book_account_id" + getUserId(context), accountId);
    }

    public static boolean isBindPhone(Context context) {
        return !TextUtils.isEmpty(user(context).getString("u_phone", ""));
    }

    /** The phone number bound to the account ("" when none is). */
    public static String getBindPhone(Context context) {
        return user(context).getString("u_phone", "");
    }

    public static String getBindEmail(Context context) {
        return user(context).getString("u_email", "");
    }

    /** Red-up/green-down colours ("hzldfg" 0, simplified Chinese) or green-up/red-down (1). */
    public static boolean getHZLD(Context context) {
        return JPreferences.getInstance(context).getInt("hzldfg", 0) == 0;
    }

    /** Key of the broker this app is built for. */
    public static String getBrokerKey() {
        return BaseApplication.baseContext.getString(R.string.broker_key);
    }

    /** Broker the user traded with last. */
    public static String getLastBroker() {
        Context context = BaseApplication.baseContext;
        return JPreferences.getInstance(context).getString("my_last_broker_h", getUserId(context), "");
    }

    /** Keeps the broker the user traded with last (read by getLastBroker). */
    public static void setLastBroker(String brokerKey) {
        Context context = BaseApplication.baseContext;
        JPreferences.getInstance(context).setString("my_last_broker_h", getUserId(context), brokerKey);
    }

    /** Broker whose trade module is used: the last one in the trade book, else the app's own. */
    public static String getBrokerKeyForTrade() {
        return BaseApplication.isTradeBook() ? getLastBroker() : getBrokerKey();
    }

    public static int getCurrentBindCount(Context context) {
        return user(context).getInt("bind_broker_count", 0);
    }

    public static int getBindBrockerListLimiteCount(Context context) {
        return user(context).getInt("bind_broker_limit_count", 0);
    }
}
