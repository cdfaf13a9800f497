package com.evdevan.comm.service.base;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.GetJybConfigResponse;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;

/**
 * Which market data the user may see, from the permissions AccountManager stores in JYB_User
 * (service packages) and the app configuration loaded by {@link #initJYBConfig(Context)}.
 */
public class MarketDataAuthorityControl {

    /** Whether the stock shown in the stock detail is a US option (the market pages reset it). */
    public static boolean currentStockIsUSOOption;

    /** "1" when the server supports US options for this app; from GetJybConfig. */
    private static volatile String supportUSOption = "0";

    /** Loads the app's market-data configuration (US option support) from the server. */
    public static void initJYBConfig(Context context) {
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer())
                .setPath("/jybapp/ConfigService/GetJybConfig")
                .append(JybApiUtils.getRequestSmart())
                .build();
        OkGo.<GetJybConfigResponse>get(url).execute(new BaseCacheCallBack<GetJybConfigResponse>() {
            @Override
            public void onFinish(GetJybConfigResponse response, boolean fromCache) {
                if (response != null && response.getData() != null) {
                    supportUSOption = response.getData().getSupportUSOption();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.evdevan.comm.event.GetJYBConfigSuccessEvent());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    private static JYB_User user() {
        return JYB_User.getInstance(BaseApplication.baseContext);
    }

    /** The user's market country, stored from the service packages, is not mainland China. */
    public static boolean isNotInChina() {
        String country = user().getString("flag_market_country", "");
        return !"CN".equalsIgnoreCase(country);
    }

    public static boolean isRealTimeUS(Context context) {
        JYB_User u = JYB_User.getInstance(context);
        return u.getBoolean("openUsMarket", false) || u.getBoolean("openFullTickMarket", false);
    }

    /** Whether the market's live quotes may be polled: US needs the user's real-time US right. */
    public static boolean canUseSocketConnect(String market, Context context) {
        return !"mkt_us".equals(market) || isRealTimeUS(context);
    }

    public static boolean isRealTimeUSOTC(Context context) {
        JYB_User u = JYB_User.getInstance(context);
        return u.getBoolean("openUsOTCMarket", false) || u.getBoolean("openFullTickMarket", false);
    }

    public static boolean isRealTimeUSOption() {
        return user().getBoolean("isOpenUsOptionMarket", false);
    }

    /** US quotes come delayed: no real-time US package, and the server allows delayed quotes. */
    public static boolean isUSDelayMarket() {
        return !isRealTimeUS(BaseApplication.baseContext)
                && "1".equals(user().getString("USER_UsDelayQuotation", "0"));
    }

    public static boolean isCanShowUSMarketData() {
        return isRealTimeUS(BaseApplication.baseContext) || isUSDelayMarket();
    }

    /** Whether an HK index's data is shown (not outside mainland China without the HK package). */
    public static boolean isShowHKIndexDataInRealMarket(String code) {
        return !isNotInChinaAndHKIndexNoRequestData(code);
    }

    /** Whether the quotes of a listed US stock or fund (code such as "NARKK") can be shown. */
    public static boolean isUSPT_REAL(String code) {
        return isCanShowUSMarketData();
    }

    public static boolean isCanShowUSOptionMarket() {
        return "1".equals(supportUSOption) && isCanShowUSMarketData();
    }

    /** Tick-by-tick US trades need the real-time package. */
    public static boolean isCanShowUSTradeDetailData() {
        return isRealTimeUS(BaseApplication.baseContext);
    }

    public static boolean isCanShowCryptoMarket() {
        return BaseConfig.isVipCanShowCrypto;
    }

    /** The market pages' A-share data is not shown to users outside mainland China. */
    public static boolean isNoNeedAStockMarket() {
        return isNotInChina();
    }

    /** Mainland codes are not shown to users outside mainland China. */
    public static boolean isNoNeedAStockMarket(String code) {
        return ReportBase.isChinaMarket(code) && isNotInChina();
    }

    /** Outside mainland China the Hang Seng index family is not requested from the quote server. */
    public static boolean isNotInChinaAndHKIndexNoRequestData(String code) {
        return isNotInChina() && ReportBase.isMelteroHKCode(code) == 1
                && user().getInt("user_hk_powerType", 0) != 1;
    }

    public static boolean isCanShowData(ItemBaseInfo info) {
        if (info == null || TextUtils.isEmpty(info.m_itemcode)) {
            return false;
        }
        String code = info.m_itemcode;
        if (ReportBase.isUSOption(info)) {
            return isCanShowUSOptionMarket();
        }
        if (ReportBase.isUS(code)) {
            return isCanShowUSMarketData();
        }
        return !isNoNeedAStockMarket(code);
    }

    /** Whether the user has the real-time HK right (or its trial), as AccountUtils.isRealHKPT. */
    public static boolean isRealHKPT() {
        return com.evdevan.comm.utils.AccountUtils.isRealHKPT();
    }

    /**
     * A user outside mainland China with the free (level-1) HK quotes only: the quote tab's HK futures row is not
     * requested for them (and shows no prices).
     */
    public static boolean isGlobalLevel1NotInChinaNeedNoRequestData() {
        return isNotInChina() && user().getInt("user_hk_powerType", 0) != 1;
    }

    /** The item is a US one whose real-time quotes may be shown (as {@link #isUSPT_REAL} by its code). */
    public static boolean isUSCode_PT_REAL(ItemBaseInfo info) {
        return info != null && ReportBase.isUS(info.m_itemcode) && isUSPT_REAL(info.m_itemcode);
    }

    /** A mainland code whose broker queue the user can't see (outside mainland China). */
    public static boolean isNoOpenAMarket_Brokers(String code) {
        return isNoNeedAStockMarket(code);
    }

    /** Outside mainland China, without the real-time HK right, an HK futures book shows one level only. */
    public static boolean isNotInChinaHKFShowOneDang() {
        return isNotInChina() && user().getInt("user_hk_powerType", 0) != 1;
    }

    /** Whether quotes of this code come over the RDS socket. */
    public static boolean isConnectRDS(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (ReportBase.isUS(code)) {
            return isCanShowUSMarketData();
        }
        return !isNoNeedAStockMarket(code) && !isNotInChinaAndHKIndexNoRequestData(code);
    }

    /** A US code whose quotes the user may not see. */
    public static boolean isNoCanShowUSMarketData(String code) {
        return ReportBase.isUS(code) && !isCanShowUSMarketData();
    }

    /** Whether the market page may show this A-share index's figures to the user. */
    public static boolean isShowAStockIndexData(String code) {
        return !isNoNeedAStockMarket(code);
    }

    /**
     * Whether the stock page subscribes this stock's real-time pushes over the RDS socket: its
     * quotes may be shown and come over RDS; US quotes are pushed only with the real-time package
     * (delayed US quotes are asked for, not pushed).
     */
    public static boolean isSubscribeRDS(ItemBaseInfo info) {
        if (!isCanShowData(info) || !isConnectRDS(info.m_itemcode)) {
            return false;
        }
        return !ReportBase.isUS(info.m_itemcode) || isRealTimeUS(BaseApplication.baseContext);
    }

    /** US quotes of this code may be shown (the US packages decide for every US code alike). */
    public static boolean isCanShowUSMarketData(String code) {
        return isCanShowUSMarketData();
    }

    /** The item is a US one and its US quotes may be shown. */
    public static boolean isCanShowUSMarketData(com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo info) {
        return info != null && ReportBase.isUS(info.m_itemcode) && isCanShowUSMarketData(info.m_itemcode);
    }

    /** The stock page tells the user that the account has no rights to this A-share's quotes. */
    public static boolean isNeedToastAStockPower(ItemBaseInfo info) {
        return info != null && isNoNeedAStockMarket(info.m_itemcode);
    }

    /** The note shown over a chart whose quotes the user may not see (no quote socket for the stock); else "". */
    public static String getAuthorityControlToString(Context context, ItemBaseInfo info) {
        return isCanShowData(info) && isConnectRDS(info.m_itemcode) ? ""
                : context.getString(com.evdevan.comm.R.string.market_no_quote_right);
    }
}
