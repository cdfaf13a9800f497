package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JYBActivityManager;
import com.evdevan.comm.utils.LogUtil;

import java.util.ArrayList;

/**
 * Starts the screens of the other modules by class name, so this library needs no compile
 * dependency on them. A screen whose module is not in the build is logged and skipped
 * (fragments: null).
 */
public class BaseRouteConfig {

    private static final String TAG = "BaseRouteConfig";

    private static final String PERSONAL = "com.ixnelia.personalandmessage.activity.";
    private static final String PERSONAL_BROKER = "com.ixnelia.personalandmessage.broker.";
    private static final String H5 = "com.ixnelia.h5andpay.activity.";
    private static final String QUOTES = "com.ixnelia.quotes.quotes.activity.";
    private static final String NEW_STOCK = "com.ixnelia.module_newstock.activity.";

    /** Screen to start from: the activity on top, else the application (new task). */
    private static Context context() {
        Activity top = JYBActivityManager.getInstance().getTopActivity();
        return top != null && !top.isFinishing() ? top : BaseApplication.baseContext;
    }

    private static void start(Context context, String className, Bundle extras) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e(TAG, "screen not in the build: " + className);
            return;
        }
        context.startActivity(intent);
    }

    private static void start(String className, Bundle extras) {
        start(context(), className, extras);
    }

    private static Fragment fragment(String className) {
        try {
            return (Fragment) Class.forName(className).newInstance();
        } catch (Exception e) {
            LogUtil.e(TAG, "fragment not in the build: " + className);
            return null;
        }
    }

    // ---- main tabs ----

    public static Fragment getNewHomeFragment() {
        return fragment("com.ixnelia.home.newhome.fragment.HomeFragment");
    }

    public static Fragment getNewsMainFragment() {
        return fragment("com.ixnelia.newsandlive.fragment.NewsMainFragment");
    }

    public static Fragment getMarketTabFragment() {
        return fragment("com.ixnelia.quotes.quotes.fragment.MarketTabFragment");
    }

    /** The stock markets page (Hong Kong, US, A-share… lists) inside the market tab. */
    public static Fragment getMarketFragment3() {
        return fragment("com.ixnelia.quotes.quotes.fragment.MarketFragment3");
    }

    /** The crypto list page beside the stock markets page in the market tab. */
    public static Fragment getCryptoStockListTabFragment() {
        return fragment("com.solvanix.crypto.fragment.market.CryptoStockListTabFragment");
    }

    /** The crypto market detail page of one pair (its report under "stockInfo"). */
    public static void startCryptoMarketDetailActivity(android.os.Parcelable stockInfo) {
        Bundle extras = new Bundle();
        extras.putParcelable("stockInfo", stockInfo);
        start("com.solvanix.crypto.activity.CryptoMarketDetailActivity", extras);
    }

    public static Fragment getMyStockMainFragment() {
        return fragment("com.ixnelia.watchlist.comm.WatchListHomeFragment");
    }

    public static Fragment getTradeFragment() {
        return fragment("com.fennoto.loginmodule.BrokerTradeFragment");
    }

    // ---- login and account ----

    public static void startLoginActivity() {
        startLoginActivity(0);
    }

    public static void startLoginActivity(int what) {
        Bundle b = new Bundle();
        b.putInt("what", what);
        start(PERSONAL + "LoginActivity", b);
    }

    /** The log-in page, answering the activity under requestCode (RESULT_OK once logged in). */
    public static void startLoginActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), PERSONAL + "LoginActivity");
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e(TAG, "screen not in the build: LoginActivity");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The quote-line (RDS server) settings screen. */
    public static void startRDSServiceSettingActivity() {
        start(PERSONAL + "RDSServiceSettingActivity", null);
    }

    public static void startRouteVerificationCodeLoginActivity() {
        start(PERSONAL + "VerificationCodeLoginActivity", null);
    }

    /** The SMS-code log-in page, answering the activity under requestCode. */
    public static void startRouteVerificationCodeLoginActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), PERSONAL + "VerificationCodeLoginActivity");
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e(TAG, "screen not in the build: VerificationCodeLoginActivity");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startRouteVerificationCodeLoginActivity(int from, boolean couldWXPay) {
        startRouteVerificationCodeLoginActivity(from, couldWXPay, "");
    }

    public static void startRouteVerificationCodeLoginActivity(int from, boolean couldWXPay, String level2URL) {
        Bundle b = new Bundle();
        b.putInt("FROM_LEVE2ACTIVIT", from);
        b.putBoolean("couldWXPay", couldWXPay);
        b.putString("level2URL", level2URL);
        start(PERSONAL + "VerificationCodeLoginActivity", b);
    }

    public static void startAnomyLoginOpenActivity(String market) {
        Bundle b = new Bundle();
        b.putString("market", market);
        start(PERSONAL + "AnomyLoginOpenActivity", b);
    }

    public static void startLoginedAndHadPhoneOpenActivity(int fromType) {
        Bundle b = new Bundle();
        b.putInt("fromType", fromType);
        start(PERSONAL + "LoginedAndHadPhoneOpenActivity", b);
    }

    public static void startLoginedAndHadPhoneOpenUSActivity() {
        start(PERSONAL + "LoginedAndHadPhoneOpenUSActivity", null);
    }

    public static void startOpenAccountActivity() {
        start(PERSONAL + "OpenAccountActivity", null);
    }

    public static void startSetEmailActivity(String fromPage) {
        Bundle b = new Bundle();
        b.putString("from_page", fromPage);
        start(PERSONAL + "SetEmailActivity", b);
    }

    public static void startSetPhoneActivity(String fromPage) {
        Bundle b = new Bundle();
        b.putString("from_page", fromPage);
        start(PERSONAL + "SetPhoneActivity", b);
    }

    /** The phone-binding page for a purchase (goodsType), its result (bindPhoneSuccessfull) to the activity. */
    public static void startSetPhoneActivity(Activity activity, String fromPage, String goodsType, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), PERSONAL + "SetPhoneActivity");
        intent.putExtra("from_page", fromPage);
        intent.putExtra("goodstype", goodsType);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e(TAG, "screen not in the build: SetPhoneActivity");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The stock search page (SearchStockActivity), as the warrants page's tabs open it to pick
     * another underlying: from (the caller's kind, 4 for the warrant pages) and the page to show.
     */
    public static void startSearchStockActivity(int from, int currentPage) {
        Bundle extras = new Bundle();
        extras.putInt("from", from);
        extras.putInt("currentPage", currentPage);
        start("com.ixnelia.search.activity.SearchStockActivity", extras);
    }

    public static void startCustomerServiceActivity() {
        start(PERSONAL + "CustomerServiceActivity", null);
    }

    /** Opens the page routed at path (ARouter); a path with no route is logged and skipped. */
    public static void startARouterPath(String path) {
        com.alibaba.android.arouter.facade.Postcard postcard = unnamed.ServiceLocator.getInstance().build(path);
        if (postcard == null) {
            LogUtil.e(TAG, "no route " + path);
            return;
        }
        postcard.navigation();
    }

    public static void startPersonalActivity() {
        start(PERSONAL + "PersonalActivity", null);
    }

    public static void startMessageNoticeCenterActivity() {
        start(PERSONAL + "MessageCenterActivity", null);
    }

    public static void startPersonalBrokerActivity() {
        start(PERSONAL_BROKER + "PersonalBrokerActivity", null);
    }

    public static void startBrokerOpenRealTimePhoneActivity() {
        start(PERSONAL_BROKER + "BrokerOpenRealTimePhoneActivity", null);
    }

    /** The broker's phone check for the bound phone (mobile), opened as the isType page (9527: from a web page). */
    public static void startBrokerOpenRealTimePhoneActivity(int isType, String mobile) {
        Bundle b = new Bundle();
        b.putInt("isType", isType);
        b.putString("mobile", mobile);
        start(PERSONAL_BROKER + "BrokerOpenRealTimePhoneActivity", b);
    }

    /** Phone registration (binding a phone to the account). */
    public static void startPhoneRegistActivity() {
        start(PERSONAL + "NewPhoneRegistActivity", null);
    }

    /**
     * Broker trade login from a notice; the EIPO page of the stock is the one to go on to
     * (toEipo, under the key BrokerLoginNavigator reads), fromTrade when it opens from the trade tab.
     */
    public static void startBrokerChangeLoginActivity(String brokerKey, boolean toEipo, boolean fromTrade, String stockCode) {
        Bundle data = new Bundle();
        data.putString("org", brokerKey);
        data.putBoolean("isFromEipo", toEipo);
        data.putBoolean("fromTrade", fromTrade);
        data.putString("stockCode", stockCode);
        Bundle b = new Bundle();
        b.putBundle("data", data);
        start("com.fennoto.loginmodule.AlphaTradeLoginActivity", b);
    }

    /**
     * Broker trade login (cash-treasure entry); after login the url is opened. The trade login
     * page reads its arguments from the "data" bundle, the broker under "org".
     */
    public static void startBrokerChangeLoginActivityFromXianjinbao(String brokerKey, String url, String title) {
        Bundle data = new Bundle();
        data.putString("org", brokerKey);
        data.putString("url", url);
        data.putString("title", title);
        Bundle b = new Bundle();
        b.putBundle("data", data);
        start("com.fennoto.loginmodule.AlphaTradeLoginActivity", b);
    }

    // ---- web pages ----

    /** The purchase page at its home (the quote-application pages' "buy" and -4 prompts); WeChat pay if it is installed. */
    public static void startLevel2Activity() {
        startLevel2Activity("", "", "", false, unnamed.QuoteCommonUtils.isWxInstalled(context()));
    }

    public static void startLevel2Activity(String activityUrl, String url, String title, boolean isFromNewStock, boolean couldWXPay) {
        start(context(), H5 + "Level2Activity", level2Extras(activityUrl, url, title, isFromNewStock, couldWXPay));
    }

    public static void startLevel2ActivityNEWTASK(Context context, String activityUrl, String url, String title, boolean isFromNewStock, boolean couldWXPay) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        start(app, H5 + "Level2Activity", level2Extras(activityUrl, url, title, isFromNewStock, couldWXPay));
    }

    private static Bundle level2Extras(String activityUrl, String url, String title, boolean isFromNewStock, boolean couldWXPay) {
        Bundle b = new Bundle();
        b.putString("activityUrl", activityUrl);
        b.putString("url", url);
        b.putString("title", title);
        b.putBoolean("isFromNewStock", isFromNewStock);
        b.putBoolean("couldWXPay", couldWXPay);
        return b;
    }

    /** The web page as given, without the session parameters that WebViewActivity adds. */
    public static void startWebViewNoParameterActivity(String url, String title) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        start(H5 + "WebViewNoParameterActivity", b);
    }

    /** The market-data services page, as it opens by default. */
    public static void startMyAddValueServiceActivity() {
        start(H5 + "MyAddValueServiceActivity", new Bundle());
    }

    /** The market-data services page, without saying whether WeChat pay can be offered (the page's default). */
    public static void startMyAddValueServiceActivity(boolean isShowTradeRecord) {
        Bundle b = new Bundle();
        b.putBoolean("isShowTradeRecord", isShowTradeRecord);
        start(H5 + "MyAddValueServiceActivity", b);
    }

    /** The market-data services page; isShowTradeRecord opens it on the purchase records. */
    public static void startMyAddValueServiceActivity(boolean isShowTradeRecord, boolean couldWXPay) {
        Bundle b = new Bundle();
        b.putBoolean("isShowTradeRecord", isShowTradeRecord);
        b.putBoolean("couldWXPay", couldWXPay);
        start(H5 + "MyAddValueServiceActivity", b);
    }

    /**
     * The simulated-trading home. No class of the first commit is that screen, so the start is
     * logged and skipped (as for any screen not in the build).
     */
    public static void startMoniHomeActivity() {
        start(H5 + "MoniHomeActivity", null);
    }

    /**
     * The interest-disclosure (primary/secondary holders' analysis) H5 page of a stock on the cloud
     * H5 server; type picks the page's tab (1: the stock's disclosures).
     */
    public static String getPrimarySecondaryAnalysisUrl(String stockCode, int type) {
        String host = com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server();
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host + "yellowPages/primarySecondaryAnalysis?code=" + stockCode + "&type=" + type + "&hideNavBar=1";
    }

    /**
     * The share-repurchase analysis H5 page of a stock on the cloud H5 server (the analysis tab's
     * buy-back section); type picks the page's tab. Callers append their own "&key=value" pairs.
     */
    public static String getShareRepurchaseAnalysisUrl(String stockCode, String stockName, int type) {
        String host = com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server();
        if (!host.endsWith("/")) {
            host += "/";
        }
        return host + "yellowPages/shareRepurchase?code=" + stockCode + "&name=" + android.net.Uri.encode(stockName) + "&type=" + type;
    }

    /**
     * Written (stood nowhere): the share-repurchase web page of a stock (the F10 buy-back section's
     * "more" and "view all"), getShareRepurchaseAnalysisUrl's page (the analysis tab's type 1) under
     * the title.
     */
    public static void gotoWebShareRepurchase(String stockCode, String stockName, String title) {
        startWebViewActivity(getShareRepurchaseAnalysisUrl(stockCode, stockName, 1), title);
    }

    /** The page telling what is new in this version: the web page at url under the title. */
    public static void startAppUpdateDescViewActivity(String url, String title) {
        startWebViewActivity(url, title);
    }

    public static void startWebViewActivity(String url, String title) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        start(H5 + "WebViewActivity", b);
    }

    /** The feedback screen (quotes module). */
    public static void startFeedBackActivity() {
        start(QUOTES + "StockFeedbackActivity", new Bundle());
    }

    /** The AIPO (new-stock subscription) web page at the given address for the stock. */
    public static void gotoNewStockAIPOWebActicity(String url, String stockId, String title) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("stockid", stockId);
        b.putString("title", title);
        start(H5 + "NewStockAIPOWebActicity", b);
    }

    public static void startTradeRingActivity(String url, String scheme) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("scheme", scheme);
        start(H5 + "NewStockTradeRingActivity", b);
    }

    /** The trading ring at the given address, opened on one group. */
    public static void startTradeRingActivityGroupId(String url, String groupId) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("groupId", groupId);
        start(H5 + "NewStockTradeRingActivity", b);
    }

    public static void shareToTradeRingActivity(int shareType) {
        shareToTradeRingActivity(shareType, "", "");
    }

    public static void shareToTradeRingActivity(int shareType, String shareTopicData) {
        shareToTradeRingActivity(shareType, shareTopicData, "");
    }

    public static void shareToTradeRingActivity(int shareType, String shareTopicData, String groupId) {
        Bundle b = new Bundle();
        b.putBoolean("entertradering", true);
        b.putInt("sharetype", shareType);
        b.putString("shareTopicData", shareTopicData);
        b.putString("groupId", groupId);
        start(H5 + "NewStockTradeRingActivity", b);
    }

    public static void startAIPOBookActivity() {
        startAIPOBookActivity(false);
    }

    public static void startAIPOBookActivity(boolean fromNewStock) {
        Bundle b = new Bundle();
        b.putBoolean("isFromNewStock", fromNewStock);
        start(H5 + "NewStockSimulateAIPOH5Activity", b);
    }

    /** The user's seat-tracking reminders (the push list's "my reminders" for the seat statistics). */
    /** The seat subscription settings of the stock (from the seat reminders list). */
    public static void startBrokerSeatSubscribeSettingActivity(Context context, ItemBaseInfo itemBaseInfo) {
        Bundle extras = new Bundle();
        extras.putParcelable("itemBaseInfo", itemBaseInfo);
        extras.putBoolean("isFromTracking", false);
        start(context, "com.ixnelia.quotes.stock.brokerseat.subscribe.BrokerSeatSubscribeSettingActivity", extras);
    }

    /** The stock's short-selling page (its reminder in the quote tab's reminder bar opens it). */
    public static void startStockShortSellingActivity(Context context, boolean isShortPosition, boolean isFromFlutter, ItemBaseInfo itemBaseInfo) {
        Bundle extras = new Bundle();
        extras.putParcelable("itemBaseInfo", itemBaseInfo);
        extras.putBoolean("isShortPosition", isShortPosition);
        extras.putBoolean("isFromFlutter", isFromFlutter);
        start(context, "com.ixnelia.quotes.stock.activity.StockShortSellingActivity", extras);
    }

    public static void startMessageMyReminderActivity() {
        start(PERSONAL + "MySeatReminderActivity", null);
    }

    /** The user's subscriptions (the followed bloggers and topics). */
    public static void startMySubscriptionsActivity() {
        start(PERSONAL + "MySubscriptionsActivity", null);
    }

    /**
     * The account analysis of a simulated-AIPO blogger. No class of the first commit is that
     * screen, so the start is logged and skipped (as for any screen not in the build).
     */
    public static void startAIPOBookNewStockSimulateAIPOAccountAnaylsisActivity(String bloggerId) {
        Bundle b = new Bundle();
        b.putString("bloggerId", bloggerId);
        start(H5 + "NewStockSimulateAIPOAccountAnaylsisActivity", b);
    }

    /** The AIPO book of the simulated-subscription account just opened (accountId). */
    public static void startAIPOBookApply(int accountId, boolean fromNewStock) {
        Bundle b = new Bundle();
        b.putInt("accountId", accountId);
        b.putBoolean("isFromNewStock", fromNewStock);
        start(H5 + "NewStockSimulateAIPOH5Activity", b);
    }

    public static void startSimulateContestActivity() {
        start(H5 + "SimulateContestActivity", null);
    }

    public static void startMZLivingActivity(String url, boolean isLive) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putBoolean("isLive", isLive);
        start(H5 + "MZLivingActivity", b);
    }

    public static void startIbrokerActivity(String title, String scheme) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("scheme", scheme);
        start(H5 + "IbrokerActivity", b);
    }

    /** Downloads the notice's attachment and shows it (PDFDownActivity reads it from "stock"). */
    public static void startPDFDownActivity(NoticeInList noticeInList) {
        Bundle b = new Bundle();
        b.putSerializable("stock", noticeInList);
        start("com.evdevan.pdf.ui.PDFDownActivity", b);
    }

    /** As startPDFDownActivity(noticeInList), telling the screen whether to offer sharing. */
    public static void startPDFDownActivity(NoticeInList noticeInList, boolean isShowShare) {
        Bundle b = new Bundle();
        b.putSerializable("stock", noticeInList);
        b.putBoolean("isShowShare", isShowShare);
        start("com.evdevan.pdf.ui.PDFDownActivity", b);
    }

    /** As startPDFDownActivity(noticeInList), the download sending the page's cookies. */
    public static void startPDFDownActivity(NoticeInList noticeInList, String cookie) {
        Bundle b = new Bundle();
        b.putSerializable("stock", noticeInList);
        b.putString("cookie", cookie);
        start("com.evdevan.pdf.ui.PDFDownActivity", b);
    }

    /** Downloads and shows the PDF at url, titled title under the header headerTitle. */
    public static void startPDFDownActivity(String headerTitle, String title, String url) {
        NoticeInList notice = new NoticeInList(url, title);
        notice.headerTitle = headerTitle;
        startPDFDownActivity(notice);
    }

    /** Shows the PDF at url in the reader, with or without its share button. */
    public static void startPDFDownActivity(String headerTitle, String title, String url, boolean isShowShare) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        b.putBoolean("isShowShare", isShowShare);
        start("com.evdevan.pdf.ui.PDFNewReadActivity", b);
    }

    public static void startPDFReadActivity(String pdfFilePath, String pdfFileName) {
        Bundle b = new Bundle();
        b.putString("pdfFileName", pdfFileName);
        b.putString("pdfFilePath", pdfFilePath);
        start("com.evdevan.pdf.ui.PDFReadActivity", b);
    }

    public static void startNewsExpressionShareActivity(boolean isNeedTitle, OtherShareContentBean contentBean) {
        Bundle b = new Bundle();
        b.putBoolean("isNeedTitle", isNeedTitle);
        b.putSerializable("contentBean", contentBean);
        start("com.ixnelia.newsandlive.activity.NewsExpressionShareActivity", b);
    }

    // ---- new stocks ----

    private static final String NEW_STOCK_FRAGMENT = "com.ixnelia.module_newstock.fragment.";

    public static void gotoNewStockCommonActivity(String market, boolean isSpac) {
        gotoNewStockCommonActivity(market, isSpac, false);
    }

    public static void gotoNewStockCommonActivity(String market, boolean isSpac, boolean isFromPush) {
        Bundle b = new Bundle();
        b.putString("market", market);
        b.putBoolean("isSpac", isSpac);
        b.putBoolean("isFromPush", isFromPush);
        start(NEW_STOCK + "NewStockCommonActivity", b);
    }

    public static void gotoNewStockTableActivity() {
        start(NEW_STOCK + "NewStockTableActivity", null);
    }

    public static void startNewStockWinQueryGuideActivity() {
        start(NEW_STOCK + "NewStockWinQueryGuideActivity", null);
    }

    /**
     * A new stock's brief page (the new-stock module's NewstockBriefFragment) for the stock page's
     * brief tab: its code, name and market in the arguments the page reads; fromQuotes marks the
     * stock page as its host. Null when the page is not in the build.
     */
    public static Fragment getNewStockBriefFragment(String stockCode, String stockName, String marketNo, boolean fromQuotes) {
        Fragment page = fragment(NEW_STOCK_FRAGMENT + "NewstockBriefFragment");
        if (page != null) {
            Bundle b = new Bundle();
            b.putString("stockCode", stockCode);
            b.putString("stockName", stockName);
            b.putString("marketNo", marketNo);
            b.putBoolean("fromQuotes", fromQuotes);
            page.setArguments(b);
        }
        return page;
    }

    /**
     * A new stock's margin page (the new-stock module's NewStockMarginFragment) for the stock page's
     * margin tab, with the arguments the page reads. Null when the page is not in the build.
     */
    public static Fragment getNewStockMarginFragment(String stockCode, String stockName, String marketNo, boolean fromQuotes) {
        Fragment page = fragment(NEW_STOCK_FRAGMENT + "NewStockMarginFragment");
        if (page != null) {
            Bundle b = new Bundle();
            b.putString("StockCode", stockCode);
            b.putString("StockName", stockName);
            b.putBoolean("fromQuotes", fromQuotes);
            page.setArguments(b);
        }
        return page;
    }

    // ---- quotes ----

    public static void startStockDetailsViewPagerActivity(int index, ArrayList<ItemBaseInfo> stocks) {
        Bundle info = new Bundle();
        info.putInt("curPosition", index);
        info.putSerializable("stockList", stocks);
        Bundle b = new Bundle();
        b.putBundle("stock_info", info);
        start("com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity", b);
    }

    public static void startBrokerWatchStrengthenActivity(String name, String code) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("code", code);
        start("com.ixnelia.quotes.quotes.teletext.ui.BrokerWatchStrengthenActivity", b);
    }

    /** The market share-rank page: the ranking (its falling and rising sides) to share as a picture, of the given type. */
    public static void startMarketShareRankActivity(Context context, MarketNewShareBean downBean, MarketNewShareBean upBean, int type) {
        Bundle b = new Bundle();
        b.putSerializable("downBean", downBean);
        b.putSerializable("upBean", upBean);
        b.putInt("type", type);
        start(context, QUOTES + "MarketShareRankActivity", b);
    }

    public static void startBrokerRankActivity() {
        start(QUOTES + "BrokerRankActivity", null);
    }

    /** The broker ranking at the web address a page gave (extra "url"). */
    public static void startBrokerRankActivity(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        start(QUOTES + "BrokerRankActivity", b);
    }

    public static void startETFConnectListActivity(String scheme, String security) {
        Bundle b = new Bundle();
        b.putString("scheme", scheme);
        b.putString("security", security);
        start(QUOTES + "ETFConnectListActivity", b);
    }

    public static void startChinaETFConnectListActivity(String scheme, String security) {
        Bundle b = new Bundle();
        b.putString("scheme", scheme);
        b.putString("security", security);
        start(QUOTES + "ChinaETFConnectListActivity", b);
    }

    public static void startIndustryResearchActivity() {
        start(QUOTES + "IndustryResearchActivity", null);
    }

    public static void startMoneyFlowActivity2() {
        start(QUOTES + "MoneyFlowActivity2", null);
    }

    public static void startInstitutionTrackActivity(String title, int type) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("page_type", type);
        start("com.ixnelia.quotes.institution.activity.InstitutionTrackingMainActivity", b);
    }

    /** The H5 home page of an enterprise (institution) by its code. */
    public static void gotoWebEnterprisePage(String enterpriseCode, String name) {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("enterprise/")
                .append("code", enterpriseCode)
                .build();
        startWebViewActivity(url, name);
    }

    /**
     * The H5 report page of an entry (a research topic that names the stock: the quote tab's notice bar) by its id,
     * under the entry's name.
     */
    public static void gotoWebentryReport(String entriesId, String name) {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("entryReport/")
                .append("entriesId", entriesId)
                .build();
        startWebViewActivity(url, name);
    }

    /** The address with hideNavBar=1 added (as the cloud H5 pages take it: the page then draws no title bar of its own). */
    public static String addHideNavBarParam(String url) {
        if (url == null || url.contains("hideNavBar=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "hideNavBar=1";
    }

    /** The H5 page of the HK grey-market (cylinder-edge) calendar. */
    public static void gotoWebGangBian() {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("cylinderEdge/")
                .build();
        startWebViewActivity(url, context().getString(com.evdevan.comm.R.string.gangbianrili));
    }

    /** The H5 page that explains the Stock Connect holdings (the analysis tab's Connect panels' note icon). */
    public static void gotoWebNorthSouthNote() {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("northSouthNote/")
                .build();
        startWebViewActivity(url, context().getString(com.evdevan.comm.R.string.north_south_note_title));
    }

    /** The H5 page that explains how the personalised recommendations are made (privacy settings). */
    public static void gotoAlgorithmDescription() {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("algorithmDescription/")
                .build();
        startWebViewActivity(url, context().getString(com.evdevan.comm.R.string.algorithm_description));
    }

    /** The TradeGPT (AI seek) page at the given address (TradeSeekH5Acitivty, its intentMe's extras). */
    public static void startTradeSeekActivity(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", "");
        b.putString("content", "");
        start(H5 + "TradeSeekH5Acitivty", b);
    }

    /** The TradeGPT page (the home page's floating button). */
    public static void gotoWebTradeGHT() {
        String url = new com.evdevan.comm.http.UrlBuilder()
                .setHost(com.evdevan.comm.utils.shareprefe.ServerManager.getInstance().getFinalCouldH5Server())
                .setPath("tradeGPT/")
                .build();
        startTradeSeekActivity(url);
    }

    /** The news-flash (telegraph) list; isFromHome when it is a page of the home tab. */
    public static Fragment getNewsTelegraphFragment(boolean isFromHome) {
        Fragment f = fragment("com.ixnelia.newsandlive.fragment.NewsListTelegraphFragment");
        if (f != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromHome", isFromHome);
            f.setArguments(bundle);
        }
        return f;
    }

    /** The news of a tag (type 2: tag news) as a page, e.g. "ARK"; null while the list is not in the build. */
    public static Fragment getNewsListFragment(String tag) {
        Fragment f = fragment("com.ixnelia.newsandlive.fragment.NewsListFragment");
        if (f != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cid", tag);
            bundle.putInt("type", 2);
            f.setArguments(bundle);
        }
        return f;
    }

    /** The live list; isFromHome when it is a page of the home tab. */
    public static Fragment getNewsLiveFragment(boolean isFromHome) {
        Fragment f = fragment("com.ixnelia.newsandlive.fragment.NewsLiveFragment");
        if (f != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromHome", isFromHome);
            f.setArguments(bundle);
        }
        return f;
    }
}
