package com.evdevan.comm.moduleconfig;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;

/**
 * App-wide display and configuration state shared by all modules.
 */
public class BaseConfig {

    /** Night skin on. */
    public static boolean IS_NIGHT_SKIN = false;
    /** Red-up/green-down colours. */
    public static boolean IS_HZLD = true;
    /** The TG8 build: its buy/sell colours swap with the red-up/green-down setting (the full buy/sell bar). */
    public static boolean isTG8 = false;
    /** English display (kept in step with LanguageUtil by the language settings). */
    public static boolean isEn = false;

    /** Address of the new-stock calculator page, from the server's home icons (Location 12). */
    public static String New_Calculator_URL;

    /** Some new stock is open for subscription today (set from the new-stock home page). */
    public static boolean isHasTodayApply = false;

    public static int AppStatusBarHeight = 0;
    public static boolean isHasNavigationBar = false;

    /** Gray (mourning) display, all screens or single ones. */
    public static boolean isNeedSettingGrayAll = false;
    public static boolean isNeedSettingGrayHome = false;
    public static boolean isNeedSettingGrayNews = false;
    public static boolean isNeedSettingGrayIcon = false;
    public static boolean isNeedSettingGrayIntroduction = false;

    public static boolean isUserLogoutIng = false;
    public static boolean isHasShowLogoutDialog = false;
    public static boolean isATradeBroker = false;
    public static boolean isScreeShare = false;
    public static boolean isShowDUOKONG = false;
    public static boolean isShowAnPanAD = false;
    public static boolean isVipCanShowCrypto = false;
    /** Trade type of the simulated contest: "DS" (contest) or "MN" (simulation). */
    public static String curTradeType = "MN";
    /** Broker org of a trade login that came in from outside. */
    public static String RECIVE_TRADE_LOGIN_ORG = "";

    /** Links sent by the server configuration. */
    public static String RISK_MAGNIFIER = "";
    public static String GGZD = "ggzd";
    public static String GGZD_URL = "";
    public static String BigV_URL = "";
    public static boolean IsConvertURLexist = false;
    public static String Calculator_HOST = "";
    public static boolean isvoluationCalculator_HOST = false;
    public static String Calculator_URL = "/calculator/index.html";
    public static String BridgingLoanCalculator_URL = "/calculator/bridging-loan.html";
    public static String Calculator_RESULT_URL = "/calculator/result.html";

    /**
     * The new-stock subscription calculator (打新计算器) for a stock, where the server sent no
     * New_Calculator_URL: the calculator host (else the H5 server) with Calculator_URL and the code.
     */
    public static String getDXJSQ(String code) {
        String host = android.text.TextUtils.isEmpty(Calculator_HOST)
                ? com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getCouldH5Server() : Calculator_HOST;
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + Calculator_URL + "?code=" + code;
    }

    /** Service package codes. */
    public static String APPS_Level2_Code = "level2";
    public static String APPS_HK_Index_Code = "hk_index";
    public static String APPS_Global_Code = "global";
    public static String APPS_SMX_Level1_Code = "smx_level1";

    /** The simulated-contest match the user takes part in. */
    public static MatchInfo curMatchInfo = new MatchInfo();

    public static class MatchInfo {
        public String matchNo;
        public String name;
        public String simp;
        public String startDate;
        public String endDate;
        public String cooperator;
        public boolean showPool;
        public String stockPoolDesc;
        public String sharePicUrl;
        public boolean registStatus;

        public void setData(String matchNo, String name, String simp, String startDate, String endDate,
                            String cooperator, boolean showPool, String stockPoolDesc, String sharePicUrl,
                            boolean registStatus) {
            this.matchNo = matchNo;
            this.name = name;
            this.simp = simp;
            this.startDate = startDate;
            this.endDate = endDate;
            this.cooperator = cooperator;
            this.showPool = showPool;
            this.stockPoolDesc = stockPoolDesc;
            this.sharePicUrl = sharePicUrl;
            this.registStatus = registStatus;
        }
    }

    /** English is the display language. */
    public static boolean isEn() {
        return LanguageUtil.getInstance().getLanguageType() == LanguageUtil.LANGUAGE_EN;
    }

    /** This build is the IxneLia 8 brand (R.bool.comm_is_ixnelia8). */
    public static boolean isIxneLia8() {
        return BaseApplication.baseContext != null
                && BaseApplication.baseContext.getResources().getBoolean(R.bool.comm_is_ixnelia8);
    }

    /** Host of the calculator pages: the configured one, else the H5 server. */
    public static String getCalculator_HOST() {
        if (isvoluationCalculator_HOST) {
            return Calculator_HOST;
        }
        return ServerManager.getInstance().getFinalCouldH5Server();
    }

    /** The build lets the user change its configuration in the app (the settings' long press). */
    public static boolean isCanChangeConfigInApp() {
        return BaseApplication.baseContext.getResources().getBoolean(R.bool.isCanChangeConfigInApp);
    }
}
