package com.evdevan.comm.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;

import java.util.ArrayList;

import unnamed.ServiceLocator;

/**
 * Entry to the broker trade module (IBTradeRouter). Without the module in the build every
 * question answers "no" and every start is skipped.
 */
public class BaseTradeAgent {

    private static final String TAG = "BaseTradeAgent";

    /** Trade account of the bound broker, without the part up to its first '.'. */
    public static String ORG_TradeAccount = "";

    /** Broker key of this build. */
    private static String brokerKey = "";
    /** Test (UAT) trade servers instead of production. */
    private static boolean brokerTest;

    private static IBTradeRouter router() {
        try {
            // A router the app registered (ServiceLocator.putService) first, else ARouter's.
            return ServiceLocator.getInstance().getService(IBTradeRouter.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "trade module not available: " + e.getMessage());
            return null;
        }
    }

    public static void setBrokerKey(String key) {
        brokerKey = key;
    }

    /** true: test servers of the broker. */
    public static void setBrokerProduct(boolean isTest) {
        brokerTest = isTest;
    }

    /** Remembers the language for the broker and applies it to the trade module. */
    public static void setCurrLanguage(String broker, Context context, int language) {
        CommSharedUtil.getInstance(context).putInt("trade_language_" + broker, language);
        IBTradeRouter router = router();
        if (router != null) {
            router.setCurrentBroker(broker);
            router.setLanguage(context);
        }
    }

    /** The trade account logged in at the broker, "" when none (or no trade module). */
    public static String getLoginId(Context context, String broker) {
        IBTradeRouter router = router();
        String id = router == null || TextUtils.isEmpty(broker) ? null : router.getTradeLoginId(broker);
        return id == null ? "" : id;
    }

    public static boolean isTradeAlive(String broker) {
        IBTradeRouter router = router();
        return router != null && !TextUtils.isEmpty(broker) && router.isTradeAlive(broker, "");
    }

    /** The trade module serves this broker. */
    public static boolean isSupportTradeModCode(String broker) {
        return !TextUtils.isEmpty(broker) && router() != null;
    }

    public static ArrayList<String> getSupportMarket(Context context, String broker) {
        IBTradeRouter router = router();
        ArrayList<String> markets = new ArrayList<>();
        if (router != null && router.getSupportMarket(broker) != null) {
            for (Object mark : router.getSupportMarket(broker)) {
                markets.add(String.valueOf(mark));
            }
        }
        return markets;
    }

    public static Fragment getTradeFragmentBroker() {
        IBTradeRouter router = router();
        return router == null ? null : router.getTradeFragment(brokerKey);
    }

    /** Opens the broker's trade login; from tells the page to return to. */
    public static void getLoginTradeActivity(String broker, Context context, boolean fromTrade, String from) {
        IBTradeRouter router = router();
        if (router != null) {
            Bundle data = new Bundle();
            data.putBoolean("fromTrade", fromTrade);
            data.putString("from", from);
            router.startTradeLoginActivity(broker, data);
        }
    }

    public static void goToTradeLoginActivity(Context context, String broker, String tradeType) throws ClassNotFoundException {
        IBTradeRouter router = router();
        if (router != null) {
            Bundle data = new Bundle();
            data.putString("tradeType", tradeType);
            router.startTradeLoginActivity(broker, data);
        }
    }

    /** Order screen for the stock; intentionType tells buy or sell. */
    public static void gotoBrokerTrade(Context context, String broker, int intentionType, String price, ItemBaseInfo item) {
        IBTradeRouter router = router();
        if (router != null) {
            Bundle data = new Bundle();
            data.putInt("intentionType", intentionType);
            data.putString("price", price);
            data.putSerializable("itemBaseInfo", (java.io.Serializable) item);
            router.startOrderActivity(broker, data);
        }
    }

    private static void gotoPage(String broker, String page) {
        IBTradeRouter router = router();
        if (router != null) {
            Bundle data = new Bundle();
            data.putString("page", page);
            router.startTradeLoginActivity(broker, data);
        }
    }

    public static void gotoBrokerDepositPage(Context context, String broker) {
        gotoPage(broker, "deposit");
    }

    public static void gotoBrokerWithdrawalPage(Context context, String broker) {
        gotoPage(broker, "withdrawal");
    }

    public static void gotoBrokerEDDAPage(Context context, String broker) {
        gotoPage(broker, "edda");
    }

    public static void gotoBrokerEIPOPage(Context context, String broker) {
        gotoPage(broker, "eipo");
    }

    /** The broker's EIPO (new-stock subscription) screen, opened on the stock. */
    public static void startEipoActivity(Context context, String broker, String stockCode) {
        IBTradeRouter router = router();
        if (router != null) {
            router.startEipoActivity(context, broker, stockCode);
        }
    }

    /** The EIPO page of the broker for the stock (other builds than the trade book). */
    public static void gotoBrokerEipo(Context context, String broker, String stockCode) {
        startEipoActivity(context, broker, stockCode);
    }

    public static void gotoBrokerFundationPage(Context context, String broker) {
        gotoPage(broker, "fund");
    }

    /** IPO margin booking page of the broker. */
    public static void startEipoMarginYuYueActivity(Context context, String broker, String url) {
        IBTradeRouter router = router();
        if (router != null) {
            Bundle data = new Bundle();
            data.putString("url", url);
            router.startH5BusinessActivity(broker, data);
        }
    }

    /** Back to the app's main tabs on the trade tab of the given broker. */
    public static void startJYBMainTabActivity(Context context, String bankNum) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.velverio.market.module.base.ui.MainTabActivity");
        intent.putExtra("bankNum", bankNum);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logOutBrokerTrade(String broker) {
        IBTradeRouter router = router();
        if (router != null && !TextUtils.isEmpty(broker)) {
            router.logoutBrokerTrade(broker, "logout");
        }
    }

    /** Leaves the broker's trade session when the app exits. */
    public static void exit(String broker) {
        logOutBrokerTrade(broker);
    }
    /** The broker's open-account page (its address) in the app's web page. */
    public static void gotoOpenAccountPage(Context context, String broker, String url) {
        com.evdevan.comm.moduleconfig.BaseRouteConfig.startWebViewNoParameterActivity(url, "");
    }

    /** The broker's company profile: its "<broker>_company_information_url" page. */
    public static void gotoCompanyProfile(Context context, String broker) {
        openBrokerUrl(context, broker + "_company_information_url");
    }

    /** The broker's disclaimer: its "<broker>_broker_disclaimer_url" page. */
    public static void gotoBrokerDisclaimerActivity(Context context, String broker) {
        openBrokerUrl(context, broker + "_broker_disclaimer_url");
    }

    private static void openBrokerUrl(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            LogUtil.e(TAG, "no broker page " + name);
            return;
        }
        com.evdevan.comm.moduleconfig.BaseRouteConfig.startWebViewNoParameterActivity(context.getString(id), "");
    }
}
