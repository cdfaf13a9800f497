package com.evdevan.comm.utils.shareprefe;

import android.content.Context;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.service.response.ResponseAnonymousLogin;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.AccountUtils;

/**
 * The logged-in user's data ("jyb_user"): uid, session, login state, market rights and the
 * user's own settings.
 */
public class JYB_User extends BaseSharedPreferences {

    public static final String FLAG_FIRST_HAS_ADD_MYSTOCK = "flag_first_has_add_mystock";
    public static final String FLAG_IS_SHOW_HK_IndexData = "flag_is_show_hk_indexdata";
    /** Whether the watchlist rows show their small time-sharing line. */
    public static final String FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL = "flag_is_show_my_stock_simple_ol";
    /** Whether the user has opened the stock page's label pop-up (its red dot then stays hidden). */
    public static final String FLAG_IS_SHOW_STOCK_ICON_TAG = "flag_is_show_stock_icon_tag";
    public static final String USER_APPLY_REALTIME_RIGHT_TIME = "user_apply_realtime_right_time";
    /** Key prefixes (+ stock code) of the latest news / notice / finance / report time the user saw. */
    public static final String Stock_SAVE_Last_News_ID = "stock_save_last_news_id_";
    public static final String Stock_SAVE_Last_Notices_ID = "stock_save_last_notices_id_";
    public static final String Stock_SAVE_Last_Finance_ID = "stock_save_last_finance_id_";
    public static final String Stock_SAVE_Last_Report_ID = "stock_save_last_report_id_";
    /** Key prefix (+ stock code) of the time of the latest pinned news item seen for a stock. */
    public static final String Stock_SAVE_Last_Top_News_ID = "stock_save_last_top_news_id";

    /** Name, Base64 password and third-party union id of the login in progress. */
    public static String user_Name = "";
    public static String pass_Word_Base64 = "";
    public static String wxAndQQUnionid = "";

    private static JYB_User instance;

    private JYB_User(Context context) {
        super(context, "jyb_user");
    }

    public static synchronized JYB_User getInstance(Context context) {
        if (instance == null) {
            instance = new JYB_User(context);
        }
        return instance;
    }

    public String getUid() {
        return getString("uid", "");
    }

    public String getSession() {
        return getString("session", "");
    }

    public void saveSession(String session) {
        setString("session", session);
    }

    /** Whether the user has opened the market's list page (a red dot marks markets not yet opened). */
    /** Marks that a log-in of this app has been completed once (kept across log-outs). */
    public static void setFlagJYBFirstLoginFinished(Context context) {
        getInstance(context).setBoolean("flag_jyb_first_login_finished", true);
    }

    public static boolean isClickedMarketFragment(Context context, String marketCode) {
        return getInstance(context).getBoolean("clickedMarket_" + marketCode, false);
    }

    public static void setIsClickedMarketFragment(Context context, String marketCode) {
        getInstance(context).setBoolean("clickedMarket_" + marketCode, true);
    }

    /** Whether the user has the HK full-tick market right. */
    public static boolean isFullTickPt(Context context) {
        return getInstance(context).getBoolean("openFullTickMarket" + AccountUtils.getUserId(context), false);
    }

    /**
     * Drops the login. clearAll empties the whole store (rights and settings too), otherwise only
     * uid, session and login state go; clearInput also forgets the name and password typed for
     * the last login.
     */
    public void clear(boolean clearAll, boolean clearInput) {
        if (clearAll) {
            clear();
        } else {
            sp.edit().remove("uid").remove("session").remove("loginstate").apply();
        }
        if (clearInput) {
            user_Name = "";
            pass_Word_Base64 = "";
            wxAndQQUnionid = "";
        }
    }

    /** Saves a real (non-anonymous) login, with the account details the account pages show. */
    public void saveLoginInfo(ResponseLogin response) {
        sp.edit()
                .putString("uid", response.m_userId)
                .putString("session", response.m_session)
                .putInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS)
                .putString("u_phone", response.m_mobileNumber)
                .putInt("u_phone_verified", response.m_mobileVerified)
                .putInt("u_has_pass", response.m_hasPass)
                .putString("u_email", response.m_mail)
                .putString("u_wx_bind_uid", response.m_wx_uid)
                .putString("u_wx_bind_unn", response.m_wx_nick)
                .putString("u_qq_bind_uid", response.m_qq_uid)
                .putString("u_qq_bind_unn", response.m_qq_nick)
                .putString("u_fb_bind_uid", response.m_fb_uid)
                .putString("u_fb_bind_unn", response.m_fb_nick)
                .putString("u_wb_bind_uid", response.m_wb_uid)
                .putString("u_wb_bind_unn", response.m_wb_nick)
                .apply();
    }

    /** Saves an anonymous login: a session without a user id. */
    public void saveLoginInfo(ResponseAnonymousLogin response) {
        sp.edit()
                .putString("uid", "")
                .putString("session", response.m_session)
                .putInt("loginstate", JYB_AccountBase.US_ANONYMOUS)
                .apply();
    }

    /** Saves the login of a broker account bound to the quote account; the quote login stays. */
    public void saveBrokerBindingLoginInfo(ResponseLogin response) {
        sp.edit()
                .putString("binding_uid", response.m_userId)
                .putString("binding_session", response.m_session)
                .apply();
    }

    public void saveUserIconUrl(String url) {
        setString("user_icon_url", url);
    }

    /**
     * The new-user gift label beside the user icon: shown to users who have not logged in, hidden
     * once they have.
     */
    public void dealLeftNewUserLogo(android.view.View logo) {
        if (logo != null) {
            logo.setVisibility(com.evdevan.comm.utils.AccountUtils.isLogin(logo.getContext()) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    /** The stock page's tab dots: shown until the user first opens that tab (analysis, brief, finance, diagnosis). */
    public static boolean isClickedMarketAnalyse(Context context) {
        return getInstance(context).getBoolean("clicked_market_analyse", false);
    }

    public static void setIsClickedMarketAnalyse(Context context) {
        getInstance(context).setBoolean("clicked_market_analyse", true);
    }

    public static boolean isClickedMarketBrief(Context context) {
        return getInstance(context).getBoolean("clicked_market_brief", false);
    }

    public static void setIsClickedMarketBrief(Context context) {
        getInstance(context).setBoolean("clicked_market_brief", true);
    }

    public static boolean isClickedMarketFinance(Context context) {
        return getInstance(context).getBoolean("clicked_market_finance", false);
    }

    public static void setIsClickedMarketFinance(Context context) {
        getInstance(context).setBoolean("clicked_market_finance", true);
    }

    public static boolean isClickedMarketZhenGu(Context context) {
        return getInstance(context).getBoolean("clicked_market_zhengu", false);
    }

    public static void setIsClickedMarketZhengu(Context context) {
        getInstance(context).setBoolean("clicked_market_zhengu", true);
    }
}
