/*
 * Routes home-screen icon taps to screens, tabs, web pages or external apps. handleHomeIconClick
 * takes a resource type string and a scheme URL. It logs the tap, records analytics, and lets a
 * broker trade router claim it first. Then it switches on the type to start an activity, post an
 * EventBus tab change, open a web view, or put the action behind a login prompt that repeats it on
 * success. Helper methods build specific URLs, reflectively pass trade URLs to agent classes
 * loaded by name, and cache a keyed stream URL in floatUrl between taps. routeJsonUrl and
 * routeByType form a second entry point that reads url, type and needLogin from a JSON string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.quotes.bean.MarketListTabBean;
import com.velverio.market.module.stockselection.activity.StockSelectionActivity;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static; the abstract modifier keeps the class from being instantiated, so
 * callers use it only as a namespace of routing functions.
 */
public abstract class HomeIconRouter {
    /**
     * Holds the last stream URL with its "&key=" suffix. It is written from the worker thread
     * started in openFinanceRadio and read on the next FinanceRadio tap to skip the key request.
     */
    public static String floatUrl;
    /**
     * This file assigns it only in initForecastUrl, so it stays null until that method runs unless
     * other code sets it directly.
     */
    public static String forecastUrl;

    /**
     * Called from the TradeMore "toother" branch with packname and downloadurl query values. An
     * installed package is started through its launch intent; otherwise the download URL goes to
     * openUrlInBrowser, which ignores a missing browser.
     */
    public static void launchAppOrOpenUrl(Context context,String packname,String downloadUrl){
        if(isPackageInstalled(context,packname)){
            Intent myAppIntent = context.getPackageManager().getLaunchIntentForPackage(packname);
            context.startActivity(myAppIntent);
        }else{
            openUrlInBrowser(context,downloadUrl);
        }
    }

    /**
     * Passes an empty isTargetBlank, which handleHomeIconClick turns into "0", so web targets from
     * this overload always open inside the app rather than in an external browser.
     */
    public static void handleHomeIcon(Context context, String resourceType, String scheme, String title) {
        handleHomeIconClick(context, resourceType, scheme, title, "");
    }

    /**
     * Steps run in a fixed order: debug log, early return on an empty type, analytics event, click
     * tracking, normalizing targetBlank, optional interception by the broker trade router, and
     * finally the switch. Types not matched by any case fall to default, which opens the scheme as
     * a web page when it is non-empty.
     */
    public static void handleHomeIconClick(final Context context, final String resourceType, final String scheme, String title, final String isTargetBlank) {
        // 记录从哪个入口进入的
        TradeLogger.getLogger("home_icon").debug("url=" + scheme + "\nresourceType=" + resourceType + "\ntitle=" + title);
        // A null or empty type stops here, before any analytics or tracking is recorded. Without
        // this check, the string switch below would throw NullPointerException on a null type.
        if (TextUtils.isEmpty(resourceType)) return;

        // The analytics call is wrapped so that any exception it throws is only logged. The tap
        // still goes on to tracking and navigation.
        try {
            AnalyticSDKUtils.getInstance().traceEvent("ClickHome_icon", "clickWhich", title);
        } catch (Exception e) {
            TradeLogger.getLogger("home_icon").error("GrowingIO", e.getMessage());
        }

        // 埋点
        trackHomeIconClick(resourceType);

        // Only the value "1" means "open in an external browser", and only in the H5,
        // shareRepurchase and default cases. Any other value, including an empty one turned into
        // "0", keeps the page inside the app.
        String targetBlank;
        if (TextUtils.isEmpty(isTargetBlank)) {
            targetBlank = "0"; // 默认进入自己APP内置web页面
        } else {
            targetBlank = isTargetBlank;
        }

        //先判断tradego版本能否解析
        if (!BaseApplication.isTradeBook()) {
            // The broker_key string resource is the broker identifier passed to every
            // BaseTradeAgent call; the TradeMore, Transaction and H5 cases read it again.
            String brokerKey = context.getString(R.string.broker_key);
            if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                IBTradeRouter tradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
                if (tradeRouter != null && tradeRouter.homeIconOtherTypeClick(context, brokerKey, resourceType, scheme, null)) {
                    return;
                }
            }
        }

        // A String switch compares with equals and is case-sensitive. For example, "Transaction"
        // and "transaction" reach different cases below, and "HsgtHkposition" differs from
        // "HsgtCnPosition" in more than its market prefix.
        switch (resourceType) {
            // HsgtHkPool and HsgtCnPool open the same activity; the only difference is the integer
            // argument, 0 here and 1 in the next case.
            case "HsgtHkPool":
                LoginNavigator.runIfLoggedIn(context, () -> BaseRouteService.MarketCallInCallOutActivityIntentMe(context, 0));
                break;
            case "HsgtCnPool":
                LoginNavigator.runIfLoggedIn(context, () -> BaseRouteService.MarketCallInCallOutActivityIntentMe(context, 1));
                break;
            // Both crypto ETF types open the same activity; the boolean is false for the HK type
            // and true for the US type.
            case "cryptocurrencyETFHK": // 加密货币
                LoginNavigator.runAfterLogin(context, () -> BaseRouteService.CryptoETFMainActivityIntentMe(context, false));
                break;
            case "cryptocurrencyETFUS":  // 加密货币
                LoginNavigator.runAfterLogin(context, () -> BaseRouteService.CryptoETFMainActivityIntentMe(context, true));
                break;
            case "NewStockSubscribeH5": // 新股认购
                NewStockUtils.gotoSubscribePage(context, null, null);
                break;
            // NewStockChannel and channel behave the same: the scheme is passed as the tag to list
            // and the title as the page title, with the same trailing flag 1.
            case "NewStockChannel":
                BaseRouteService.NewsTagListActivityIntentMe(context, scheme, title, 1);
                break;
            case "channel":
                BaseRouteService.NewsTagListActivityIntentMe(context, scheme, title, 1);
                break;
            // The five people-list types share one activity, and the integer selects the list:
            // sponsor 0, bookrunner 2, cornerstone 4, underwriter 5, stabilizing 7.
            case "sponsor": // 保荐人
                BaseRouteService.startNewStockPeopleListActivity(context, 0);
                break;
            case "underwriter": // 承销商
                BaseRouteService.startNewStockPeopleListActivity(context, 5);
                break;
            case "bookrunner":// 账簿管理人
                BaseRouteService.startNewStockPeopleListActivity(context, 2);
                break;
            case "cornerstone":// 基石投资
                BaseRouteService.startNewStockPeopleListActivity(context, 4);
                break;
            case "stabilizing": // 稳定价格操作人
                BaseRouteService.startNewStockPeopleListActivity(context, 7);
                break;
            // Logged-out users get the login screen with an empty listener, so a successful login
            // does not go on to the search page; the user must tap again. chatouziren below
            // follows the same pattern with 10 in place of 0.
            case "chazhongjie":
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.startNewStockSearchHistorySponsorActivity(context, 0, "mkt_hk");
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, res -> {
                    });
                }
                break;
            case "chatouziren":
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.startNewStockSearchHistorySponsorActivity(context, 10, "mkt_hk");
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, res -> {
                    });
                }
                break;
            // The three new-stock list cases differ only in the market code passed: mkt_hk, mkt_hs
            // or mkt_us.
            case "newsrecurivetable":
                BaseRouteConfig.gotoNewStockTableActivity();
                break;
            case "newstock":  // 港股新股列表
                BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false);
                break;
            case "ShNewstock":  // 沪股新股列表
                BaseRouteConfig.gotoNewStockCommonActivity("mkt_hs",false);
                break;
            case "UsNewStock":  // 美股新股列表
                BaseRouteConfig.gotoNewStockCommonActivity("mkt_us", false);
                break;
            case "ZHTETF":
                BaseRouteConfig.startChinaETFConnectListActivity(scheme, "etf-hsgt");
                break;
            case "HKGTETF":
                BaseRouteConfig.startETFConnectListActivity(scheme, "etf-ggths");
                break;
            case "HKETF":
                BaseRouteService.ETFBlockRankActivityStartActivity(context, "mkt_hk", "ETF", BaseApplication.context_language.getString(R.string.gang_gu_etf));
                break;
            // A login is forced only in the trade-book build; other builds open the prediction
            // page even when logged out. The login listener is empty, so the page is not opened
            // after login.
            case "BallotPrediction": // 中签率预测
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {//如果是旗舰版，跳登录页面
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, res -> {
                    });
                } else {
                    BaseRouteService.NewStockAIPOWebActicityIntentMe(context, scheme, "", "");
                }
                break;
            // Uses the same trade-book login gate as BallotPrediction, but returns instead of
            // opening the page. Nothing follows the switch, so return and break end the method the
            // same way.
            case "PlacementResult":
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {//如果是旗舰版，跳登录页面
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, res -> {
                    });
                    return;
                }
                // The cached new-stock home page is needed to choose a stock. When the cache is
                // empty the tap does nothing, and no request is made from here.
                ResponseNewStockHomePage newStockHomePage = NewStockCache.getHomePage();
                if (newStockHomePage == null) {
                    return;
                }
                List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = newStockHomePage.getData().getListingstocks();
                // The first dark-pool entry wins. For example, listing stocks [A not dark, B dark,
                // C dark] open B's placing result, and the loop returns before reaching C.
                for (int i = 0; i < listingstocks.size(); i++) {
                    ResponseNewStockHomePage.DataBean.ListingstocksBean difPriceBean = listingstocks.get(i);
                    if (difPriceBean.isIsdarkpools()) {//暗盘，进暗盘
                        NewStockUtils.gotoPlacingResult(context, difPriceBean.getCode(), difPriceBean.getName());
                        return;
                    }
                }
                // 非暗盘，进已上市
                if (newStockHomePage.getData().getListedstocks().isEmpty()) {
                    return;
                }
                ResponseNewStockHomePage.DataBean.ListedstocksBean listedstocksBean = newStockHomePage.getData().getListedstocks().get(0);
                NewStockUtils.gotoPlacingResult(context, listedstocksBean.getCode(), listedstocksBean.getName());
                break;
            // Logged-out users go to the verification-code login with a null listener, so the
            // broker page is not opened after login.
            case "BrokerHoldChange"://券商动向
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.BrokerChangeActivityIntentMe(context);
                } else {
                    MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, null);
                }
                break;
            case "iBroker":
            {
                BaseRouteConfig.startIbrokerActivity("", scheme);
            }
            break;
            // Both calculators build their URL as the calculator host plus a fixed BaseConfig
            // path, and open it in the mutual-market web activity with the trailing flag true.
            case "beatcalculation":
                BaseRouteService.MutualMarketWebActivityIntentMe(context, BaseConfig.getCalculator_HOST() + BaseConfig.BridgingLoanCalculator_URL, "", "", true);
                break;
            case "subcalculator"://打新计算器
                BaseRouteService.MutualMarketWebActivityIntentMe(context, BaseConfig.getCalculator_HOST() + BaseConfig.Calculator_URL, "", "", true);
                break;
            case "SPAC":
                BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", true, false);
                break;
            // The trade-book build always switches to tab 3 and returns. Other builds switch only
            // when VersionBConfig.isOpenHomePage() is true; otherwise the tap does nothing.
            case "option":
                if (MarketApplication.isTradeBook()) {
                    EventBus.getDefault().post(new ChangeTabEvent(3));
                    return;
                }
                if (VersionBConfig.isOpenHomePage()) {
                    EventBus.getDefault().post(new ChangeTabEvent(3));
                }
                break;
            // Only this ranking sets period to 1. The two US rankings below keep the field default
            // of RequestBlockSortInfo. All three pass the same view holder name and market code.
            case "UsPrePostMarket":// 美股盘前盘后
                RequestBlockSortInfo sortRequest2 = new RequestBlockSortInfo();
                sortRequest2.m_market = "mkt_us";
                sortRequest2.m_group = "rankBA";
                sortRequest2.period = 1;
                BaseRouteService.StockRankActivityIntentMe(context, context.getString(R.string.panqianpanhouyepan_ban), sortRequest2, "MarketUSRankViewHolder", 0, "mkt_us", true);
                break;
            case "InstitutionNumber":
                LoginNavigator.runAfterLogin(context, () -> BaseRouteService.HomeInstitutionNumberActivityIntentMe(context));
                break;
            case "Us52WeekLowest": // 美股52周最低
                RequestBlockSortInfo requestBlockSortInfo1 = new RequestBlockSortInfo();
                requestBlockSortInfo1.m_market = "mkt_us";
                requestBlockSortInfo1.m_group = "MarketRecentNewWeek52List";
                BaseRouteService.StockRankActivityIntentMe(context, context.getString(R.string.fifty_two_week_height_or_low), requestBlockSortInfo1, "MarketUSRankViewHolder", 0, "mkt_us", true);
                break;
            case "UsAdr": // 中概股ADR
                RequestBlockSortInfo requestBlockSortInfo2 = new RequestBlockSortInfo();
                requestBlockSortInfo2.m_market = "mkt_us";
                requestBlockSortInfo2.m_group = "UsAdr";
                BaseRouteService.StockRankActivityIntentMe(context, context.getString(R.string.us_adr), requestBlockSortInfo2, "MarketUSRankViewHolder", 0, "mkt_us", true);
                break;
            // Both boards use the same activity; the last argument picks the board, 2 for
            // zapanbang and 1 for saohuobang.
            case "zapanbang": // 砸盘榜
                BaseRouteService.MarketSHZPRankActivityIntentMe(context,false,null,null,2);
                break;
            case "saohuobang": // 扫货榜
                BaseRouteService.MarketSHZPRankActivityIntentMe(context,false,null,null,1);
                break;
            // The scheme must be non-null here because contains is called on it directly. A scheme
            // without the marker substring only switches the main screen to tab 5.
            case "TradeMore"://交易
                if (scheme.contains("ixnelia")) {
                    String brokerKey = context.getString(R.string.broker_key);
                    // A supported broker hands the whole scheme to the trade router. Otherwise the
                    // "function" query parameter picks a broker page below.
                    if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                        IBTradeRouter tradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
                        if (tradeRouter != null) {
                            tradeRouter.homeIconTradeMoreClick(context, brokerKey, scheme);
                        }
                    } else {
                        Uri uri = Uri.parse(scheme);
                        String typeValue = uri.getQueryParameter("function");
                        // Each of deposit, withdrawal, eipo and eDDA opens its page directly when
                        // the trade session is alive; otherwise it opens the trade login with a
                        // tag naming the target. For example, "?function=withdrawal" with no live
                        // session opens the login tagged "HOMEMENU_WITHDRAWAL". The matches are
                        // case-sensitive, so "EDDA" matches none of them.
                        if (typeValue != null && "deposit".equals(typeValue)) {//入金
                            if (BaseTradeAgent.isTradeAlive(brokerKey)) {
                                BaseTradeAgent.gotoBrokerDepositPage(context, brokerKey);
                            } else {
                                BaseTradeAgent.getLoginTradeActivity(brokerKey, context, false, "HOMEMENU_DEPOSIT");
                            }
                        } else if (typeValue != null && "withdrawal".equals(typeValue)) {
                            if (BaseTradeAgent.isTradeAlive(brokerKey)) {
                                BaseTradeAgent.gotoBrokerWithdrawalPage(context, brokerKey);
                            } else {
                                BaseTradeAgent.getLoginTradeActivity(brokerKey, context, false, "HOMEMENU_WITHDRAWAL");
                            }
                        } else if (typeValue != null && "eipo".equals(typeValue)) {
                            if (BaseTradeAgent.isTradeAlive(brokerKey)) {
                                BaseTradeAgent.gotoBrokerEIPOPage(context, brokerKey);
                            } else {
                                BaseTradeAgent.getLoginTradeActivity(brokerKey, context, false, "HOMEMENU_EIPO");
                            }
                        } else if (typeValue != null && "eDDA".equals(typeValue)) {
                            if (BaseTradeAgent.isTradeAlive(brokerKey)) {
                                BaseTradeAgent.gotoBrokerEDDAPage(context, brokerKey);
                            } else {
                                BaseTradeAgent.getLoginTradeActivity(brokerKey, context, false, "HOMEMENU_EDDA");
                            }
                        } else if (typeValue != null && "toother".equals(typeValue)) {//跳转到其他应用
                            // The app to launch and its fallback download link both come from the
                            // scheme's query string, under the names packname and downloadurl.
                            String packname = uri.getQueryParameter("packname");
                            String downloadUrl = uri.getQueryParameter("downloadurl");
                            launchAppOrOpenUrl(context,packname,downloadUrl);
                        }else if(dispatchSnpEvent(context,scheme)){
                            TradeLogger.getLogger("home_icon").debug("isSnpEvent ture");
                        }else if(dispatchZsgEvent(context,scheme)) {
                            TradeLogger.getLogger("home_icon").debug("isZsgEvent ture");
                        }else if(dispatchMouEvent(context,scheme)){
                            TradeLogger.getLogger("home_icon").debug("isMouEvent ture");
                        }else if(dispatchPruEvent(context,scheme)){
                            TradeLogger.getLogger("home_icon").debug("isPruEvent ture");
                        }
                    }
                } else {
                    EventBus.getDefault().post(new ChangeTabEvent(5));
                }
                break;
            // Only function=fundation acts here; any other function value, or none, does nothing.
            // A scheme without the marker switches to tab 5, as in TradeMore.
            case "Transaction"://交易
                if (scheme.contains("ixnelia")) {
                    Uri uri = Uri.parse(scheme);
                    String typeValue = uri.getQueryParameter("function");
                    if (typeValue != null && "fundation".equals(typeValue)) {//基金
                        BaseTradeAgent.gotoBrokerFundationPage(context, context.getString(R.string.broker_key));
                    }
                } else {
                    EventBus.getDefault().post(new ChangeTabEvent(5));
                }
                break;
            case "transaction":
                HomeMenuHelper.openTradeCenter(context, scheme);
                break;
            case "FundsFlow"://资金流
                BaseRouteConfig.startMoneyFlowActivity2();
                break;

            // The two holding-position types open the same activity. This case passes
            // MarketSpreadCache.defaultSpreadLevel, and the HK case passes
            // MarketSpreadCache.spreadVersion.
            case "HsgtCnPosition":
                BaseRouteService.MarketNorthSouthHoldPositionActivityIntentMe(context, MarketSpreadCache.defaultSpreadLevel);
                break;

            case "HsgtHkposition":
                BaseRouteService.MarketNorthSouthHoldPositionActivityIntentMe(context, MarketSpreadCache.spreadVersion);
                break;
            case "HsgtCnFundsFlow":
                BaseRouteService.IndustryFundFlowActivityIntentMe(context, true);
                break;
            case "HsgtHkFundsFlow":
                BaseRouteService.IndustryFundFlowActivityIntentMe(context, false);
                break;
            // The tab indices posted in this switch are: 2 for Market and Cryptocurrency, 3 for
            // option, 4 for News, and 5 for the TradeMore and Transaction fallbacks.
            case "News":
                EventBus.getDefault().post(new ChangeTabEvent(4));
                break;
            case "Market":
                EventBus.getDefault().post(new ChangeTabEvent(2));
                break;
            case "BrokerRanking": //券商排行
                BaseRouteConfig.startBrokerRankActivity();
                break;
            case "CanShareH5":
                // An empty title falls back to huodong_title for the page title and to subject for
                // the share title. The share icon is decoded from a drawable and converted to
                // bytes on every tap.
                BaseRouteService.WebViewActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title, scheme, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)), true);
                break;
            case "MechanismTrack":
                openInstitutionTrack(context, title, 1);
                break;
            case "HKInstitutionTracking":
                openInstitutionTrack(context, title, 2);
                break;
            // The login listener repeats the same call when isSuccess is true, so the user lands
            // on the page after logging in. A failed or cancelled login leaves them where they
            // are.
            case "tactics":
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.NewStockTradeRingActivityIntentMe(context, scheme, "", "", "");
                } else {
                    LoginNavigator.startLoginWithListener(context,
                            MainTabActivity.class,
                            new Intent(),
                            4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isSuccess) {
                                    if (isSuccess) {
                                        BaseRouteService.NewStockTradeRingActivityIntentMe(context, scheme, "", "", "");
                                    }
                                }
                            });
                }
                break;
            case "ArkTrace":
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.ARKTrackActivityIntentMe(context);
                } else {
                    MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                BaseRouteService.ARKTrackActivityIntentMe(context);
                            }
                        }
                    });
                }
                break;
            case "ArkPostion":
                BaseRouteService.ARKStockHoldFenJieActivityIntentMe(context);
                break;

            // A scheme with "?" is split on "goodsSN=". For example, "H/x?goodsSN=123" gives
            // ["H/x?", "123"], and realUrlMargin becomes "H/x" once the "?" is removed. The scheme
            // must be non-null here.
            case "MarginReserved":
                // 保证金
                String realUrlMargin = scheme;
                String[] splitMargin = null;
                if (scheme.contains("?")) {
                    splitMargin = scheme.split("goodsSN=");
                    if (splitMargin != null && splitMargin.length > 0) {
                        realUrlMargin = splitMargin[0].replace("?", "");
                    }
                }
                // Both locals are reassigned above, so the anonymous listener cannot capture them.
                // These final copies carry the same values into openMarginReservedAfterLogin.
                String splitM = realUrlMargin;
                String[] splitM1 = splitMargin;
                if (AccountUtils.isLogin(context)) {
                    openMarginReserved(context,realUrlMargin,splitMargin);
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                openMarginReservedAfterLogin(context, splitM, splitM1);
                            }
                        }
                    });
                }
                break;
            case "FinanceRadio":
                openFinanceRadio(scheme);
                break;

            case "BallotSearch":
                // The BallotSearch and HitNewRecord types act only when the isNeedAIPOBook boolean
                // resource is true; otherwise the tap is ignored.
                if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                    BaseRouteConfig.startNewStockWinQueryGuideActivity();
                }
                break;
            case "InternationalOffering":
                BaseRouteService.WebViewActivityIntentMe(context, scheme);
                break;
            case "HitNewRecord":
                if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                    if (AccountUtils.isLogin(context)) {
                        BaseRouteConfig.startAIPOBookActivity();
                    } else {
                        // This listener is empty, so after a login HitNewRecord does not open the
                        // book page.
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccess) {
                            }
                        });
                    }
                }
                break;
            case "profitForecastHK":
            case "profitForecastUS":
                BaseRouteService.WebViewActivityIntentMe(context, scheme);
                break;
            // An empty scheme opens the VIP center, and any other scheme opens that URL with the
            // given title. MemeberService below does the same after sending an extra analytics
            // event.
            case "MemberToBuy":
                if (TextUtils.isEmpty(scheme)) {
                    BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                } else {
                    BaseRouteService.VipH5AcitivtyIntentMe(context, "", scheme, title, null);
                }
                break;
            case "MemeberService":
                AnalyticSDKUtils.getInstance().traceEvent("ClickVip", "clickWhich", "首页图标");
                if (TextUtils.isEmpty(scheme)) {
                    BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                } else {
                    BaseRouteService.VipH5AcitivtyIntentMe(context, "", scheme, title, null);
                }
                break;
            case "MemberOnSale":
                // A logged-in user who is not yet a one-goo VIP gets the one-buy page, or the
                // scheme when one is given. A user who already is one gets a toast instead. After
                // a logged-out user logs in successfully, only the AppInitializer2 check runs; the
                // sale page is not reopened.
                if (AccountUtils.isLogin(context)) {
                    boolean vipOneGoo = AccountUtils.isVIPOneGoo(context);
                    if (vipOneGoo == false) {
                        if (TextUtils.isEmpty(scheme)) {
                            BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                        } else {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", scheme, title, null);
                        }
                    } else {
                        JToast.toast(context, context.getString(R.string.nin_yi_can_yu_hui_yuan_you_hui_huo_dong));
                    }
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                AppInitializer2.with(context).check(new AppInitializer2.Checker() {
                                });
                            }
                        }
                    });
                }
                break;
            case "EquityDisclosure":
                LoginNavigator.runAfterLogin(context, () -> BaseRouteService.WebViewActivityIntentMe(context, scheme));
                break;
            case "TurnLongTurnShort":
                LoginNavigator.runAfterLogin(context, () -> BaseRouteService.WebViewActivityIntentMe(context, scheme));
                break;
            case "jingneibeian":
                LoginNavigator.runAfterLogin(context, new LoginNavigator.LoggedInAction() {
                    @Override
                    public void run() {
                        BaseRouteService.gotoFlutterActivityIntentMe(context, "domesticFiling");
                    }
                });
                break;
            case "Cryptocurrency":
                // The tab switch is posted first, then a sticky MarketListTabBean naming the
                // crypto list. Sticky events stay in EventBus, so a subscriber that registers
                // after the market tab appears still receives the list to show.
                LoginNavigator.runAfterLogin(context, () -> {
                    EventBus.getDefault().post(new ChangeTabEvent(2));
                    EventBus.getDefault().postSticky(new MarketListTabBean(context.getResources().getString(R.string.jia_mi_huo_bi)));
                });
                break;
            case "H5"://各种域名的H5
            {
                // H5 with no scheme does nothing, before any URL is built or compared.
                if (TextUtils.isEmpty(scheme)) {
                    break;
                }
                // The popularity URL is picked by a BaseConfig flag and compared with the scheme
                // using exact string equality. A scheme that differs in any character, such as an
                // extra query parameter, skips this branch.
                String markeUrl = (new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server()).setPath("AIPO/ProsperityIndex/?hideNavBar=1")).build();
                if (scheme.equals(BaseConfig.isIxneLia8() ? (new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server()).setPath("inter-popularity/?hideNavBar=1")).build() : markeUrl)) {
                    BaseRouteService.MutualMarketWebActivityIntentMe(context, scheme, true);
                    break;
                }
                if (TextUtils.equals(targetBlank, "1")) {//外部浏览器
                    ResourceLinkRouter.openUrlInBrowser(context, scheme.contains("HTTP") ? scheme.replace("HTTP", "http") : scheme);
                    break;
                }
                // In the trade-book build, URLs containing "yellowPages/ranking" use the
                // four-argument web view; other URLs get the share-enabled web view with title
                // fallbacks.
                if (BaseApplication.isTradeBook()) {//旗舰版
                    if (scheme.contains("yellowPages/ranking")) {
                        BaseRouteService.WebViewActivityIntentMe(context, scheme, true, true);
                    } else {
                        BaseRouteService.WebViewActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title, scheme, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)));
                    }
                } else {
                    String broker = context.getString(R.string.broker_key);
                    // Outside the trade-book build, a supported broker's router handles the URL.
                    // Otherwise the no-parameter web view opens it with the same title and
                    // share-icon defaults.
                    if (BaseTradeAgent.isSupportTradeModCode(broker)) {
                        IBTradeRouter tradeRouter = ServiceLocator.getInstance().get(IBTradeRouter.class);
                        if (tradeRouter != null) {
                            tradeRouter.homeIconH5TypeClick(context, broker, scheme);
                        }
                    } else {
                        BaseRouteService.WebViewNoParameterActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title, scheme, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)));
                    }
                }
            }
            break;
            case "shareRepurchase"://股权回购
                // Like H5, "1" opens the scheme externally after the "HTTP" to "http" replacement.
                // The built-in page needs a login, and the listener reopens the same page when the
                // login succeeds.
                if (TextUtils.equals(targetBlank, "1")) {
                    //外部浏览器打开链接
                    Uri uri = Uri.parse(scheme.contains("HTTP") ? scheme.replace("HTTP", "http") : scheme);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {// 内置web页面
                    if (AccountUtils.isLogin(context)) {// 是否需要登陆操作
                        BaseRouteService.WebViewActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title, scheme, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)));
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccess) {
                                if (isSuccess) {
                                    BaseRouteService.WebViewActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title, scheme, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon)));
                                }
                            }
                        });
                    }
                }
                break;
            case "TradeRingRK":
                // The trading-ring types do nothing unless TradeSupport.isTradeRingNeeded returns
                // true. TradeRingRK passes the scheme itself as the page URL, with an empty second
                // argument.
                if (TradeSupport.isTradeRingNeeded(context)) {
                    AnalyticSDKUtils.getInstance().traceEvent("clickAipo_TradingCircle", "clickWhich", "首页");
                    if (AccountUtils.isLogin(context)) {
                        BaseRouteConfig.startTradeRingActivity(scheme, "");
                    } else {
                        LoginNavigator.startLoginWithListener(context,
                                MainTabActivity.class,
                                new Intent(),
                                4,
                                new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean isSuccess) {
                                        if (isSuccess) {
                                            BaseRouteConfig.startTradeRingActivity(scheme, "");
                                        }
                                    }
                                });
                    }
                }
                break;
            case "TradingRing":
                if (TradeSupport.isTradeRingNeeded(context)) {
                    AnalyticSDKUtils.getInstance().traceEvent("clickAipo_TradingCircle", "clickWhich", "首页");
                    if (AccountUtils.isLogin(context)) {
                        // The URL is the H5 server with a slash added when missing, plus
                        // "TradingRing/". Host "H" and host "H/" both give "H/TradingRing/", and
                        // the scheme is passed as the second argument. The listener repeats the
                        // same computation after login.
                        String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                        BaseRouteConfig.startTradeRingActivity((!finalCouldH5Server.endsWith("/") ? finalCouldH5Server.concat("/") : finalCouldH5Server).concat("TradingRing/"), scheme);
                    } else {
                        LoginNavigator.startLoginWithListener(context,
                                MainTabActivity.class,
                                new Intent(),
                                4,
                                new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean isSuccess) {
                                        if (isSuccess) {
                                            String finalCouldH5Server1 = ServerManager.getInstance().getFinalCouldH5Server();
                                            BaseRouteConfig.startTradeRingActivity((!finalCouldH5Server1.endsWith("/") ? finalCouldH5Server1.concat("/") : finalCouldH5Server1).concat("TradingRing/"), scheme);
                                        }
                                    }
                                });
                    }
                }
                break;
            case "register":
                // A non-empty scheme opens the account-opening SDK with that URL; an empty one
                // opens the default account-opening activity.
                if (!TextUtils.isEmpty(scheme)) {
                    MarketActivityStartUtils.startOpenSDKActivity(scheme);
                } else {
                    BaseRouteConfig.startOpenAccountActivity();
                }
                break;
            case "liveVideo":
                MarketActivityStartUtils.startMainActivityToLive(context);
                break;
            case "videoProgram":
                BaseRouteService.LiveXETWebViewActivityIntentMe(context, scheme, title);
                break;
            // Ten video and course types share one handler that opens the scheme with the title in
            // the live web view, the same call as videoProgram.
            case "VideoArkTrace":
            case "RoadShow":
            case "LivePlayBack":
            case "ProductInterpret":
            case "LivePreview":
            case "HuiyueFinance":
            case "HotCourse":
            case "InterpretationOfIpo":
            case "DarkMarketPredict":
            case "HkStockSchool":
                BaseRouteService.LiveXETWebViewActivityIntentMe(context, scheme, title);
                break;
            case "ArkFundList":
                BaseRouteService.ARKGatherListActivityIntentMe(context);
                break;
            case "ArkValueCashInOut":
                BaseRouteService.ARKTrackActivityIntentMe(context, 2);
                break;
            case "hangyeyanjiu":// 行业研究
            {
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {//如果是旗舰版，跳登录页面，进入报告列表页
                    MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {//登录成功进入报告列表页
                                BaseRouteConfig.startIndustryResearchActivity();
                            }
                        }
                    });
                } else {
                    BaseRouteConfig.startIndustryResearchActivity();
                }
            }
            break;

            case "KCB":
                BaseRouteService.StockRankActivityIntentToKCB(context);
                break;
            case "hbgzs":
                // The fourth argument chooses the detail icon from the current skin: the night
                // variant when MarketTabConfig.isNightSkin is true.
                BaseRouteService.WebViewActivityIntentMe(context, scheme, "", MarketTabConfig.isNightSkin ? R.drawable.icon_detail_shuoming_night : R.drawable.icon_gantan);
                break;
            case "BullAndBear": // 牛熊情绪值
                NonCoreRouteService.startTrendActivity("E", 1);
                break;
            case "MSC":
                BaseRouteService.MarketA50ActivityIntentMe(context);
                break;
            case "SubscribePopularity"://打新人气榜
            {
                // Unlike the H5 case, a trailing slash is added to the server before the path is
                // built. The same BaseConfig flag then picks which of the two popularity pages to
                // open.
                String h5Server = ServerManager.getInstance().getFinalCouldH5Server();
                if (!h5Server.endsWith("/")) {
                    h5Server = h5Server.concat("/");
                }
                String prosperityUrl = new UrlBuilder().setHost(h5Server).setPath("AIPO/ProsperityIndex/?hideNavBar=1").build();
                BaseRouteService.MutualMarketWebActivityIntentMe(context,
                        BaseConfig.isIxneLia8() ? new UrlBuilder().setHost(h5Server).setPath("inter-popularity/?hideNavBar=1").build() : prosperityUrl,
                        true, true);
            }
            break;
            case "BigV":
            case "Sowmis":
            {
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, scheme);
                } else { //跳转登录页面
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, scheme);
                            }
                        }
                    });
                }
            }
            break;
            // Logged-in users open the report straight away. After a successful login, the wrapper
            // rebuilds the URL so it carries the user id and session that the login produced.
            case "RiskMagnifier":
                if (AccountUtils.isLogin(context)) {
                    openRiskMagnifier(context, scheme);
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                openRiskMagnifierAfterLogin(context, scheme);
                            }
                        }
                    });
                }
                break;
            case "subject":
                // An explicit Intent starts StockSelectionActivity directly instead of going
                // through the route services.
                context.startActivity(new Intent(context, StockSelectionActivity.class));
                break;
            // Warrant and WarrantBullBear both open index 0 for "EHSI", and InlineWarrant opens
            // index 2 of the same activity.
            case "Warrant":
            case "WarrantBullBear":
                BaseRouteService.WarrantCBBCActivityIntentMeNewTask(context, "EHSI", 0);
                break;
            case "InlineWarrant":
                BaseRouteService.WarrantCBBCActivityIntentMeNewTask(context, "EHSI", 2);
                break;
            case "invite":
                BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(scheme, context);
                break;
            case "AddAssociation":
                DialogUtils.showAddAssociationDialog(context, scheme);
                break;
            case "BrokerHoldList":
                BaseRouteService.StockBrokerHoldListActivityIntentMe(context, null, null, null);
                break;
            // An empty scheme opens the default Level-2 page; any other scheme opens Level-2
            // through that URL.
            case "goods":
                if (TextUtils.isEmpty(scheme)) {
                    MarketActivityStartUtils.goToLevel2(context);
                } else {
                    MarketActivityStartUtils.goToLevel2ByUrl(context, scheme);
                }
                break;
            case "match":
                BaseRouteConfig.startSimulateContestActivity();
                break;
            case "MutualMarket":
                HomeMenuHelper.openMarketPage(context, scheme);
                break;
            case "UsageGuide":
                BaseRouteService.WebViewActivityIntentMe(context, scheme);
                break;
            // Both types call the same helper; the first boolean is false for gukongbangdan and
            // true for meigugukong, and the second is false for both.
            case "gukongbangdan":
                LoginNavigator.openSellingIfLoggedIn(context, false, false);
                break;
            case "meigugukong":
                LoginNavigator.openSellingIfLoggedIn(context, true, false);
                break;
            case "moreMenu":// 更多
                BaseRouteService.HomeNewAllMenuActivityStartMe(context);
                break;
            default:
                // Unknown types act only with a non-empty scheme. Unlike CanShareH5, both titles
                // fall back to huodong_title here.
                if (!TextUtils.isEmpty(scheme)) {
                    if (TextUtils.equals(targetBlank, "1")) {//外部浏览器
                        ResourceLinkRouter.openUrlInBrowser(context, scheme);
                    } else {
                        BaseRouteService.WebViewActivityIntentMe(
                                context,
                                TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title,
                                scheme,
                                TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title,
                                JImageUtil.Bitmap2Bytes(
                                        BitmapFactory.decodeResource(context.getResources(),
                                                R.drawable.ixnelia_share_icon)));
                    }
                }
                break;
        }
    }

    /**
     * Loads the agent class by name, creates it with its no-argument constructor, and calls a
     * declared (Context, String) method; the Boolean it returns decides the result. Any failure
     * returns false after printing the stack trace: the class missing from the build, no such
     * method, an exception inside the call, or a null result whose unboxing throws inside the try.
     */
    public static boolean dispatchSnpEvent(Context context,String url){
        try {
            Class snp_agent = Class.forName("com.ixnelia.snp.SNP_Agent");
            Object snp_agent_object = snp_agent.newInstance();
            Method parseSnpEvenByUrl = snp_agent.getDeclaredMethod("parseSnpEvenByUrl", Context.class,String.class);
            Boolean result = (Boolean) parseSnpEvenByUrl.invoke(snp_agent_object,context,url);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same reflective pattern as dispatchSnpEvent, with a different agent class and method name;
     * false means not handled or not available.
     */
    public static boolean dispatchZsgEvent(Context context,String url){
        try {
            Class snp_agent = Class.forName("com.ixnelia.zsg.ZSG_Agent");
            Object snp_agent_object = snp_agent.newInstance();
            Method parseZsgEventByUrl = snp_agent.getDeclaredMethod("parseZsgEventByUrl", Context.class,String.class);
            Boolean result = (Boolean) parseZsgEventByUrl.invoke(snp_agent_object,context,url);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same reflective pattern, for the third agent that TradeMore tries.
     */
    public static boolean dispatchMouEvent(Context context,String url){
        try {
            Class snp_agent = Class.forName("com.ixnelia.mou.MOU_Agent");
            Object snp_agent_object = snp_agent.newInstance();
            Method parseMouEventByUrl = snp_agent.getDeclaredMethod("parseMouEventByUrl", Context.class,String.class);
            Boolean result = (Boolean) parseMouEventByUrl.invoke(snp_agent_object,context,url);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same reflective pattern, for the last agent in the TradeMore chain.
     */
    public static boolean dispatchPruEvent(Context context,String url){
        try {
            Class snp_agent = Class.forName("com.ixnelia.pru.PRU_Agent");
            Object snp_agent_object = snp_agent.newInstance();
            Method parseMouEventByUrl = snp_agent.getDeclaredMethod("parsePruEventByUrl", Context.class,String.class);
            Boolean result = (Boolean) parseMouEventByUrl.invoke(snp_agent_object,context,url);
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException for an unknown package. Any
     * exception is caught and reported as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    public static String getFloatUrl() {
        return floatUrl;
    }

    public static void setFloatUrl(String floatUrl) {
        HomeIconRouter.floatUrl = floatUrl;
    }

    /**
     * Adds a slash to the H5 server when it is missing, then picks the forecast path from a
     * BaseConfig flag. For example, host "H" gives "H/" followed by either
     * "inter-forecast/?hideNavBar=1" or "Forecast/?hideNavBar=1".
     */
    public static void initForecastUrl() {
        String host = ServerManager.getInstance().getFinalCouldH5Server();
        if (!host.endsWith("/")) {
            host = host.concat("/");
        }
        if (BaseConfig.isIxneLia8()) {
            forecastUrl = (new UrlBuilder().setHost(host).setPath("inter-forecast/?hideNavBar=1")).build();
        } else {
            forecastUrl = (new UrlBuilder().setHost(host).setPath("Forecast/?hideNavBar=1")).build();
        }
    }

    // 跳转到风险雷达
    public static void openRiskMagnifier(Context context, String url) {
        // Appends the report path with the current user id and session, both turned into text with
        // String.valueOf, so a null session becomes "null". For example, url "R", id 42 and
        // session "s1" give "R/weekly-report?uid=42&session=s1". The analytics event is sent after
        // the activity is launched.
        BaseRouteService.RiskMagnifierActivityIntentMe(context, url + String.format("/weekly-report?uid=%s&session=%s", String.valueOf(AccountUtils.getUserId(context)), String.valueOf(JybApiUtils.getSession(context))));
        AnalyticSDKUtils.getInstance().traceEvent("clickRiskMagnifier", "clickWhich", "首页图标");
    }

    /**
     * Used from the login listener; the user id and session are read when it runs, which is after
     * the login has finished.
     */
    public static void openRiskMagnifierAfterLogin(Context context, String url) {
        openRiskMagnifier(context, url);
    }


    // 跳转到保证金预留
    public static void openMarginReserved(Context context, String scheme, String[] split) {
        // AIPO VIP users get the "newStockMargin" page, with a slash added when missing, and the
        // goodsSN value is dropped. For example, "H/x" becomes "H/x/newStockMargin".
        if (AccountUtils.isAipoVip(context)) {

            BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(context, !scheme.endsWith("/") ? scheme.concat("/newStockMargin") : scheme.concat("newStockMargin"), true);
        } else {
            // Other users get "marginAisle" with a slash added when missing.
            if (!scheme.endsWith("/")) {
                scheme = scheme.concat("/marginAisle");
            } else {
                scheme = scheme.concat("marginAisle");
            }
            // goodsSN is carried over only when the earlier split produced a second element. For
            // example, split ["H/x?", "123"] gives "H/x/marginAisle?goodsSN=123". Any text after
            // the value in split[1] is appended as it is.
            if (split != null && split.length > 1) {
                scheme = scheme + "?goodsSN=" + split[1];
            }
            BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(context, scheme, true);
        }
    }

    /**
     * Called from the login listener, so isAipoVip is checked against the account that has just
     * logged in.
     */
    public static void openMarginReservedAfterLogin(Context context, String scheme, String[] split) {
        openMarginReserved(context, scheme, split);
    }

    /**
     * ACTION_VIEW hands the URI to whatever app handles it. The catch keeps a device with no such
     * app, or a failed start, from crashing the tap.
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 没有可以打开链接的应用时忽略
        }
    }

    // 路演直播：带账号的链接先换取key再打开悬浮窗
    public static void openFinanceRadio(String url) {
        // Checks run in order. A URL containing "intelligentjoy" opens the living activity, a URL
        // carrying "username" goes through the key exchange below, and any other URL starts the
        // float service as it is.
        if (url.contains("intelligentjoy")) {
            BaseRouteConfig.startMZLivingActivity(url, true);
            return;
        }
        if (url.contains("username")) {
            // The credentials are pulled out of the query and removed from the URL. For example,
            // "P?id=1&username=u&password=p" gives username "u", password "p" and url "P?id=1".
            // Only parameters that follow a "&" are removed, since the removal searches for "&"
            // plus the parameter.
            String[] params = url.split("&");
            String username = "";
            String password = "";
            if (params != null && params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    if (params[i].contains("username")) {
                        String[] pair = params[i].split("=");
                        if (pair != null && pair.length > 1 && pair[1] != null) {
                            username = pair[1];
                        }
                        url = url.replace("&" + params[i], "");
                    }
                    if (params[i].contains("password")) {
                        String[] pair = params[i].split("=");
                        if (pair != null && pair.length > 1 && pair[1] != null) {
                            password = pair[1];
                        }
                        url = url.replace("&" + params[i], "");
                    }
                }
            }
            // The cached URL is reused when it was built from this same stripped URL. For example,
            // floatUrl "P?id=1&key=abc" and url "P?id=1" start the float service with no request.
            if (!TextUtils.isEmpty(floatUrl) && floatUrl.startsWith(url + "&key=")) {
                BaseRouteService.startMZFloatService(floatUrl);
                return;
            }
            // The request runs on a new Thread because Android does not allow network calls on the
            // main thread. The credentials go in a form body built before the thread starts.
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            FormBody formBody = new FormBody.Builder().add("username", username).add("password", password).build();
            final String roadShowUrl = url;
            new Thread() {
                @Override
                public void run() {
                    Request request = new Request.Builder()
                            .url("https://api.roadshowchina.cn/api/partner/v1.0/getUrlKey").post(formBody).build();
                    try {
                        // The response is expected to look like {"data": ...} with a "key" inside
                        // data. optString returns an embedded object as its JSON text, which is
                        // then parsed again. The key is URL-encoded as UTF-8, so "a+b" becomes
                        // "a%2Bb", then appended and cached in floatUrl.
                        String body = client.newCall(request).execute().body().string();
                        if (!TextUtils.isEmpty(body)) {
                            String data = new JSONObject(body).optString("data");
                            if (!TextUtils.isEmpty(data)) {
                                String key = new JSONObject(data).optString("key");
                                if (!TextUtils.isEmpty(key)) {
                                    String encodedKey = URLEncoder.encode(key, "utf-8");
                                    setFloatUrl(roadShowUrl + "&key=" + encodedKey);
                                    BaseRouteService.startMZFloatService(getFloatUrl());
                                    return;
                                }
                            }
                            // A missing key or an empty body opens the stripped URL without a key
                            // and leaves floatUrl as it was. Network or JSON exceptions take the
                            // same fallback in the catch.
                            BaseRouteService.startMZFloatService(roadShowUrl);
                            return;
                        }
                        BaseRouteService.startMZFloatService(roadShowUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseRouteService.startMZFloatService(roadShowUrl);
                    }
                }
            }.start();
            return;
        }
        BaseRouteService.startMZFloatService(url);
    }

    /**
     * The type is passed through unchanged: 1 from MechanismTrack and 2 from
     * HKInstitutionTracking. Logged-out users go to the verification-code login, and the listener
     * repeats the open when the login succeeds.
     */
    public static void openInstitutionTrack(Context context, String title, int type) {
        if (AccountUtils.isLogin(context)) {
            BaseRouteConfig.startInstitutionTrackActivity(title, type);
        } else {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4,
                    new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                BaseRouteConfig.startInstitutionTrackActivity(title, type);
                            }
                        }
                    });
        }
    }

    /**
     * Maps a resource type to a singleton tracking place; the first matching branch wins. Types
     * with no branch leave place null, and no tracking event is sent. The caller has already
     * rejected empty types, so equals is never called on null from handleHomeIconClick.
     */
    public static void trackHomeIconClick(String resourceType) {
        BuryingPointParam.BuryingPointPlace place;
        if (resourceType.equals("newstock")) {
            place = BuryingPointParam.BuryingPointPlace.Home_ICON_NewSharePass.INSTANCE;
        } else if (resourceType.equals("goods")) {
            place = BuryingPointParam.BuryingPointPlace.Home_ICON_MarketMall.INSTANCE;
        } else if (resourceType.equals("liveVideo")) {
            place = BuryingPointParam.BuryingPointPlace.Home_ICON_LiveVideo.INSTANCE;
        } else if (resourceType.equals("H5")) {
            place = BuryingPointParam.BuryingPointPlace.Home_ICON_BrokerageYellowPages.INSTANCE;
        } else if (resourceType.equals("ArkTrace")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_ARKTracing.INSTANCE;
        } else if (resourceType.equals("BrokerHoldChange")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_BrokerMovement.INSTANCE;
        } else if (resourceType.equals("sponsor")) {  // 保荐人
            place = BuryingPointParam.BuryingPointPlace.Home_More_Sponsor.INSTANCE;
        } else if (resourceType.equals("newsrecurivetable")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_LatestDelivery.INSTANCE;
        } else if (resourceType.equals("InlineWarrant")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_InternalCertificate.INSTANCE;
        } else if (resourceType.equals("hbgzs")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_LiveReportIndex.INSTANCE;
        } else if (resourceType.equals("MechanismTrack")) {  // 13F跟踪
            place = BuryingPointParam.BuryingPointPlace.Home_More_13FTracking.INSTANCE;
        } else if (resourceType.equals("BrokerHoldList")) {  // 券商持股
            place = BuryingPointParam.BuryingPointPlace.Home_More_BrokerageStake.INSTANCE;
        } else if (resourceType.equals("SPAC")) {  // SPAC
            place = BuryingPointParam.BuryingPointPlace.Home_More_Spac.INSTANCE;
        } else if (resourceType.equals("SubscribePopularity")) {  // 打新人气榜
            place = BuryingPointParam.BuryingPointPlace.Home_More_PopularityOfSubscription.INSTANCE;
        } else if (resourceType.equals("PlacementResult")) {  // 配售结果
            place = BuryingPointParam.BuryingPointPlace.Home_More_PlacementResult.INSTANCE;
        } else if (resourceType.equals("bookrunner")) {  // 账簿管理人
            place = BuryingPointParam.BuryingPointPlace.Home_More_Bookkeeper.INSTANCE;
        } else if (resourceType.equals("underwriter")) {  // 承销商
            place = BuryingPointParam.BuryingPointPlace.Home_More_Underwriter.INSTANCE;
        } else if (resourceType.equals("stabilizing")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_Stabilizing.INSTANCE;
        } else if (resourceType.equals("cornerstone")) {// 基石投资
            place = BuryingPointParam.BuryingPointPlace.Home_More_CornerstoneInvestor.INSTANCE;
        } else if (resourceType.equals("FundsFlow")) {  // 资金流
            place = BuryingPointParam.BuryingPointPlace.Home_More_CapitalFlow.INSTANCE;
        } else if (resourceType.equals("tactics")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_InvestmentAndResearchStrategy.INSTANCE;
        } else if (resourceType.equals("MutualMarket")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_CnHkT.INSTANCE;
        } else if (resourceType.equals("hangyeyanjiu")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_IndustryResearch.INSTANCE;
        } else if (resourceType.equals("channel")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_TopTenTransactions.INSTANCE;
        } else if (resourceType.equals("H5") || resourceType.equals("channel")) {
            place = findBuryingPointPlace(resourceType);
        } else if (resourceType.equals("FinanceRadio")) {  // 路演
            place = BuryingPointParam.BuryingPointPlace.Home_More_PerformanceRoadShow.INSTANCE;
        } else if (resourceType.equals("NewStockChannel")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_TabularMessage.INSTANCE;
        } else if (resourceType.equals("BallotPrediction")) {  // 中签预测
            place = BuryingPointParam.BuryingPointPlace.Home_More_ZQYC.INSTANCE;
        } else if (resourceType.equals("MSC")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_MSCIA50.INSTANCE;
        } else if (resourceType.equals("KCB")) { // 科创板
            place = BuryingPointParam.BuryingPointPlace.Home_More_KechuangEdition.INSTANCE;
        } else if (resourceType.equals("subcalculator")) { // 打新计算
            place = BuryingPointParam.BuryingPointPlace.Home_More_SubscriptionCalculator.INSTANCE;
        } else if (resourceType.equals("HitNewRecord")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_MakeANewEntry.INSTANCE;
        } else if (resourceType.equals("BallotSearch")) { // 中签查询
            place = BuryingPointParam.BuryingPointPlace.Home_More_ChineseVisaInquiry.INSTANCE;
        } else if (resourceType.equals("beatcalculation")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_HitAndDotCalculate.INSTANCE;
        } else if (resourceType.equals("MutualMarket")) {
            place = BuryingPointParam.BuryingPointPlace.Home_More_IndividualStockDiagnosis.INSTANCE;
        } else if (resourceType.equals("Warrant") || resourceType.equals("WarrantBullBear")) {
            place = BuryingPointParam.BuryingPointPlace.Quotes_HK_Demonstration.INSTANCE;
        } else if (resourceType.equals("saohuobang")) { // 扫货榜
            place = BuryingPointParam.BuryingPointPlace.Quotes_HK_QuotationScanList.INSTANCE;
        } else if (resourceType.equals("zapanbang")) { // 砸盘榜
            place = BuryingPointParam.BuryingPointPlace.Quotes_HK_MarketHitTheTable.INSTANCE;
        } else if (resourceType.equals("HKETF")) { // 港股ETF
            place = BuryingPointParam.BuryingPointPlace.Quotes_HK_HongKongStockETF.INSTANCE;
        } else if (resourceType.equals("HsgtHkPool")) {
            place = BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_CallInAndCallOut.INSTANCE;
        } else if (resourceType.equals("HKGTETF")) {
            place = BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_ETFPass.INSTANCE;
        } else if (resourceType.equals("HsgtHkFundsFlow")) {
            place = BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_CapitalFlow.INSTANCE;
        } else if (resourceType.equals("HsgtHkposition")) { // 持仓分解
            place = BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_PositionDecomposition.INSTANCE;
        } else if (resourceType.equals("TradeRingRK")) {
            place = BuryingPointParam.BuryingPointPlace.Quotes_HKStockConnect_TradingCircle.INSTANCE;
        } else {
            place = null;
        }
        if (null != place) {
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(place);
        }
    }

    /**
     * Matches display-name strings, not resource type codes, against tracking places, and returns
     * null for any other input.
     */
    public static BuryingPointParam.BuryingPointPlace findBuryingPointPlace(String resourceType) {
        if ("活报告".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_LiveReport.INSTANCE;
        }
        if ("企业号".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_Enterprise.INSTANCE;
        }
        if ("捷利数据".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_BorrowingData.INSTANCE;
        }
        if ("一图新股".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_ANewShare.INSTANCE;
        }
        if ("\u5934\u8c79\u6295\u62a5".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_TouBao.INSTANCE;
        }
        if ("交易夜读".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_TradingNightReading.INSTANCE;
        }
        if ("配售解析".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_PlacementAnalysis.INSTANCE;
        }
        if ("论证投教".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_ArgumentativeTeaching.INSTANCE;
        }
        if ("捷利ESOP".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_ESOP.INSTANCE;
        }
        if ("VR官网".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_VR.INSTANCE;
        }
        if ("企业号列表".equals(resourceType)) {
            return BuryingPointParam.BuryingPointPlace.Home_More_EnterpriseList.INSTANCE;
        }
        return null;
    }

    /**
     * Maps a numeric type to a destination. 1 and 7 open a web view, 3 and 11 the simulated AIPO
     * page, and 10 ignores the URL. 5 and 13 to 21 except 14 do nothing, while 22 and any unlisted
     * value, such as 0, open the URL with AppHelper.startWeb.
     */
    public static void routeByType(Context activity, int type, String url) {
        switch (type) {
            case 2:
                BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(url, activity);
                break;
            case 4:
                MarketActivityStartUtils.startOpen2Activity(url);
                break;
            case 1:
            case 7:
                BaseRouteService.WebViewActivityIntentMe(activity, url);
                break;
            case 5:
                break;
            case 6:
                BaseRouteService.MutualMarketWebActivityIntentMe(activity, url, true);
                break;
            case 8:
                BaseRouteService.NewStockAIPOWebActicityIntentMe(activity, url, "", "");
                break;
            case 12:
                BaseRouteService.NewsDetailActivityIntentMe(activity, url);
                break;
            case 10:
                BaseRouteConfig.startNewStockWinQueryGuideActivity();
                break;
            case 9:
                BaseRouteService.VipH5AcitivtyIntentMe(activity, "", url, "", null);
                break;
            case 3:
            case 11:
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(activity, url);
                break;
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                break;
            case 14:
                BaseRouteService.NewStockTradeRingActivityIntentMe(activity, url, "", "", "");
                break;
            case 22:
                AppHelper.startWeb(activity, url);
                break;
            default:
                AppHelper.startWeb(activity, url);
                break;
        }
    }

    // 解析 {"url", "type", "needLogin"} 格式的跳转
    public static void routeJsonUrl(String path, Context activity) {
        try {
            // A path that is not a JSON object throws JSONException, which is caught below, so
            // nothing opens. Missing fields use the org.json defaults: url "", type 0 (which
            // routes to startWeb), and needLogin false.
            JSONObject pathJson = new JSONObject(path);
            String url = pathJson.optString("url");
            int type = pathJson.optInt("type");
            boolean needLogin = pathJson.optBoolean("needLogin");
            // With needLogin true, a logged-out user sees the login first. For example,
            // {"url":"U","type":12,"needLogin":true} opens the news detail for "U" only after a
            // successful login.
            if (needLogin) {
                if (AccountUtils.isLogin(activity)) {
                    routeByType(activity, type, url);
                } else {
                    //未登录，登录成功之后再跳转
                    LoginNavigator.startLoginWithListener(activity, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                routeByType(activity, type, url);
                            }
                        }
                    });
                }
            } else {
                routeByType(activity, type, url);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }
}
