/*
 * Routes a tap on a home-screen icon or similar resource link to the screen its resource type
 * calls for, with every method static and no state kept in the class. handleHomeIconClick logs the
 * request, may let the trade router take the click first, and then switches on the type; many
 * branches open a screen straight away, and several check login first and repeat the same action
 * from a LoginListener once login succeeds. dispatchHomeIcon sends one type elsewhere and passes
 * the rest to handleHomeIconClick. The remaining helpers build or adjust URLs for the risk page,
 * the margin pages and the external browser, or call optional agent classes by reflection,
 * returning false when those cannot be loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.R;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.module.stockselection.activity.SubjectActivity;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的小图标的点击事件处理
 */

public abstract class ResourceLinkRouter {

    /**
     * 风险放大镜的点击事件
     *
     * @param context
     * @param url
     */
    public static void openRiskMagnifier(Context context, String url) {
        // Passes straight to startRiskMagnifier with no login check of its own; the RiskMagnifier
        // case calls this from its login callback, after login has already succeeded.
        startRiskMagnifier(context, url);
    }

    /**
     * 新股抵押保留处理
     *
     * @param context
     * @param url
     * @param eId
     */
    public static void openMarginReservedPage(Context context, String url, String[] eId) {
        // Passes straight to openNewStockMargin; the MarginReserved login callback calls this with
        // the URL already cut before its query and with the split goodsSN parts.
        openNewStockMargin(context, url, eId);
    }

    /**
     * Fixes isOpenBrowser to "0", so H5 and default-case links open in an in-app web view and
     * never in the external browser.
     */
    public static void handleHomeIconDefault(Context context, String resourceType, String iconUrl, String title) {
        handleHomeIconClick(context, resourceType, iconUrl, title, "0");
    }

    /**
     * The context must be able to start activities, and for the coupon type it must be an Activity
     * because it is cast. Nothing runs after the switch, so in every case a break ends the method
     * just as a return does.
     */
    public static void handleHomeIconClick(final Context context, String resourceType, final String iconUrl, final String title, final String isOpenBrowser) {
        // Writes each field on its own line; a null url or title is logged as the text "null"
        // because StringBuilder.append writes it that way.
        final StringBuilder builder = new StringBuilder();
        builder.append("url=");
        builder.append(iconUrl);
        builder.append('\n');
        builder.append("resourceType=");
        builder.append(resourceType);
        builder.append('\n');
        builder.append("title=");
        builder.append(title);
        builder.append('\n');
        TradeLogger.getLogger("home_icon").logMessage(builder.toString());
        // A switch on a null String throws NullPointerException, so a null type becomes "" and
        // falls to the default case.
        if (TextUtils.isEmpty(resourceType)) resourceType = "";
        // A null or empty isOpenBrowser counts as "0" (no external browser) in the H5 and default
        // branches.
        final String tempIsOpenBrowser = TextUtils.isEmpty(isOpenBrowser) ? "0" : isOpenBrowser;
        // Stays null except in the MarginReserved case, which fills it by splitting the URL on
        // goodsSN=.
        String[] eId = null;

        // Outside trade-book mode, a broker that supports the trade module lets the trade router
        // see every type first; when homeIconOtherTypeClick returns true the click is used up and
        // the switch is skipped.
        if (!BaseApplication.isTradeBook()) {
            String brokerKey = context.getString(R.string.broker_key);
            if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (tradeRouter != null) {
                    if (tradeRouter.homeIconOtherTypeClick(context, brokerKey, resourceType, iconUrl, null))
                        return;
                }
            }
        }

        switch (resourceType) {
            // This type is accepted but does nothing.
            case "activity":
                break;
            case "notice"://newsDetail
            case "news":// newsDetail
            case "rscvideo"://newsDetail
            case "MarginChanges"://newsDetail
                // Road-show videos also send an analytics event, then open the same news detail
                // page as the other three types.
                if (resourceType.equals("rscvideo")) {
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_RoadShow_popup", null);
                }
                NewsInList newsInList = new NewsInList();
                // For these types iconUrl holds the news id, not a web address.
                newsInList.m_nid = iconUrl;
                BaseRouteService.NewsDetailActivityIntentMe(context, newsInList);
                return;
            case "subject":// 新闻专题
                SubjectInList list = new SubjectInList();
                // For subjects iconUrl holds the serial number given to the subject screen.
                list.m_serialno = iconUrl;
                SubjectActivity.intentMe(context, list);
                return;
            case "quotes": //行情
                HomeMenuHelper.openShareOrLevel2(context, iconUrl);
                return;
            case "H5AccountOpening"://开户走sdk网页
                // Opens the account page only outside trade-book mode, with a trade-module broker
                // and a router that is present; in any other case it breaks and nothing is shown.
                if (!BaseApplication.isTradeBook()) {
                    String brokerKey = context.getString(R.string.broker_key);
                    if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                        IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                        if (tradeRouter != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", iconUrl);
                            tradeRouter.startOpenAccountWebActivity(brokerKey, bundle);
                            return;
                        }
                    }
                }
                break;
            case "H5":
                // H5 links split on trade-book mode; the two sides handle the browser flag,
                // keyword matching and the trade router in different ways.
                if (BaseApplication.isTradeBook()) {
                    //交易书签 交易部分使用系统浏览器进行显示的处理
                    //H5的处理：isOpenBrowser如果是1（表示使用浏览器打开）
                    if (TextUtils.equals("1", tempIsOpenBrowser)) {
                        // In trade-book mode openUrlInBrowser always rebuilds the URL through
                        // buildUrlWithQuery, which adds the ver and QFLL parameters.
                        openUrlInBrowser(context, iconUrl);
                        return;
                    }

                    if (!TextUtils.isEmpty(iconUrl)) {
                        // Builds the preview address from the current cloud H5 server host and a
                        // fixed path and compares it with iconUrl, ignoring case; a match opens
                        // the mutual-market web screen instead of the general web view.
                        String priviewUrl = new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server())
                                .setPath("AIPO/ProsperityIndex?hideNavBar=1").build();
                        if (iconUrl.equalsIgnoreCase(priviewUrl)) {
                            BaseRouteService.MutualMarketWebActivityIntentMe(context, iconUrl, true);
                        } else {
                            // When BrokerRankActivity is on top, the overload with an extra false
                            // argument is used; in both branches a missing title falls back to
                            // R.string.subject for both the page and share titles, and the share
                            // icon is decoded from a drawable into bytes.
                            if (isBrokerRankActivityTop()) {
                                //顶部为经纪商排行界面
                                BaseRouteService.WebViewActivityIntentMe(context
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , iconUrl.trim()
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ixnelia_share_icon)), false);
                            } else {
                                BaseRouteService.WebViewActivityIntentMe(context
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , iconUrl.trim()
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ixnelia_share_icon)));
                            }
                        }
                    }

                } else {
                    // Outside trade-book mode the browser path opens the raw URL without
                    // buildUrlWithQuery, and it needs "http" in it (any case); it returns even
                    // when the URL is rejected, so there is no in-app fallback.
                    if (TextUtils.equals("1", tempIsOpenBrowser)) {
                        if (!TextUtils.isEmpty(iconUrl) && iconUrl.toLowerCase().contains("http")) {
                            Uri uri = Uri.parse(iconUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(iconUrl)) {
                        return;
                    }
                    String brokerKey = context.getString(R.string.broker_key);
                    // Any of these lowercase substrings forces the standard in-app web view and
                    // skips the trade router; for example a URL ending "/IPOCalculator" lowercases
                    // to contain "ipocalculator" and matches.
                    if (iconUrl.toLowerCase().contains("entryreport")
                            || iconUrl.toLowerCase().contains("financialreport")
                            || iconUrl.toLowerCase().contains("livereportapp")
                            || iconUrl.toLowerCase().contains("participation")
                            || iconUrl.toLowerCase().contains("yellowpages")
                            || iconUrl.toLowerCase().contains("strategicchoice")
                            || iconUrl.toLowerCase().contains("corporate")
                            || iconUrl.toLowerCase().contains("enterprise")
                            || iconUrl.toLowerCase().contains("ipocalculator")) {
                        BaseRouteService.WebViewActivityIntentMe(context
                                , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                , iconUrl.trim()
                                , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ixnelia_share_icon)));
                        return;
                    }

                    // A trade-module broker hands the link to the router; if that router is null,
                    // nothing opens. Other brokers get the web view variant without added
                    // parameters.
                    if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
                        IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                        if (tradeRouter != null) {
                            tradeRouter.homeIconH5TypeClick(context, brokerKey, iconUrl);
                            return;
                        }
                    } else {
                        BaseRouteService.WebViewNoParameterActivityIntentMe(context
                                , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                , iconUrl.trim()
                                , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ixnelia_share_icon)));
                    }
                }
                return;
            case "TradeMore":
                String brokerKey = context.getString(R.string.broker_key);
                // A trade-module broker leaves "more" to the trade router. Otherwise the four
                // reflective agents are tried in the order SNP, ZSG, MOU, PRU, the first that
                // returns true takes the click, and if none does nothing happens.
                if (BaseTradeAgent.isSupportTradeModCode(brokerKey)) {//带交易模块的
                    IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                    if (tradeRouter != null) {
                        tradeRouter.homeIconTradeMoreClick(context, brokerKey, iconUrl);
                        return;
                    }
                } else {
                    if (isSnpEvent(context, iconUrl)) {
                        TradeLogger.getLogger("home_icon").logMessage("isSnpEvent ture");
                        return;
                    }
                    if (isZsgEvent(context, iconUrl)) {
                        TradeLogger.getLogger("home_icon").logMessage("isZsgEvent ture");
                        return;
                    }
                    if (isMouEvent(context, iconUrl)) {
                        TradeLogger.getLogger("home_icon").logMessage("isMouEvent ture");
                        return;
                    }
                    if (isPruEvent(context, iconUrl)) {
                        TradeLogger.getLogger("home_icon").logMessage("isPruEvent ture");
                        return;
                    }
                }
                break;
            case "channel":// 打开新闻专栏的列表页面
                // For channels iconUrl is the column identifier passed to the tag list screen
                // together with the title.
                BaseRouteService.NewsTagListActivityIntentMe(context, iconUrl, title, 1);
                return;
            case "register":
                // A non-empty URL opens the account SDK screen at that URL; an empty one opens the
                // default account-opening screen.
                if (!TextUtils.isEmpty(iconUrl)) {
                    MarketActivityStartUtils.startOpenSDKActivity(iconUrl);
                } else {
                    BaseRouteConfig.startOpenAccountActivity();
                }
                return;
            case "TradingRing":
                // Shown only when the isNeedTradeRing boolean resource is true. The server base is
                // made to end in one "/" before "TradingRing/" is added, so "base" and "base/"
                // both give "base/TradingRing/".
                if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedTradeRing)) {
                    AnalyticSDKUtils.getInstance().traceEvent("clickAipo_TradingCircle",
                            "clickWhich", "首页");
                    if (AccountUtils.isLogin(context)) {
                        String url = ServerManager.getInstance().getFinalCouldH5Server();
                        url = url.endsWith("/") ? url : url + "/";
                        url += "TradingRing/";
                        BaseRouteConfig.startTradeRingActivity(url, iconUrl);
                    } else {
                        // Logged-out users go to login; on success the callback reads the server
                        // address again and opens the same page, and a failed login does nothing.
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent()
                                , 4
                                , new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean isLoginSuccess) {
                                        if (isLoginSuccess) {
                                            String url = ServerManager.getInstance().getFinalCouldH5Server();
                                            url = url.endsWith("/") ? url : url + "/";
                                            url += "TradingRing/";
                                            BaseRouteConfig.startTradeRingActivity(url, iconUrl);
                                        }
                                    }
                                });

                    }
                }
                break;
            case "MemeberService"://跳转会员中心界面
                // The event is traced before the login check, so taps by logged-out users are
                // counted too. An empty URL opens the VIP center and any other URL opens the VIP
                // H5 page with that URL and title.
                AnalyticSDKUtils.getInstance().traceEvent("ClickVip", "clickWhich", "首页图标");
                if (AccountUtils.isLogin(context)) {
                    if (TextUtils.isEmpty(iconUrl)) {
                        BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                    } else {
                        BaseRouteService.VipH5AcitivtyIntentMe(context, "", iconUrl, title, null);
                    }
                } else {
                    // After a successful login the callback repeats the logged-in branch; a failed
                    // login shows nothing.
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                            , new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLoginSuccess) {
                                    if (isLoginSuccess) {
                                        if (TextUtils.isEmpty(iconUrl)) {
                                            BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                                        } else {
                                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", iconUrl, title, null);
                                        }
                                    }
                                }
                            });
                }
                return;
            case "MemberToBuy":
                // Unlike MemeberService this type does not check login before opening the VIP
                // pages.
                if (TextUtils.isEmpty(iconUrl)) {
                    BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                } else {
                    BaseRouteService.VipH5AcitivtyIntentMe(context, "", iconUrl, title, null);
                }
                return;
            case "MemberOnSale"://跳转会员购买界面
                if (AccountUtils.isLogin(context)) {
                    // When AccountUtils.isVIPOneGoo returns true a toast is shown instead of the
                    // purchase page; an empty URL opens the default one-buy page.
                    if (!AccountUtils.isVIPOneGoo(context)) {
                        if (TextUtils.isEmpty(iconUrl)) {
                            BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                        } else {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", iconUrl, title, null);
                        }
                    } else {
                        JToast.toast(context, context.getString(R.string.nin_yi_can_yu_hui_yuan_you_hui_huo_dong));
                    }
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                            , new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLoginSuccess) {
                                    if (isLoginSuccess) {
                                        // After login the check waits for AppInitializer2 to call
                                        // done(); on this path a true isVIPOneGoo result shows no
                                        // toast, and the tap simply ends.
                                        AppInitializer2.getInstance(context).start(new AppInitializer2.Callback() {
                                            @Override
                                            public void done() {
                                                if (!AccountUtils.isVIPOneGoo(context)) {
                                                    if (TextUtils.isEmpty(iconUrl)) {
                                                        BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                                                    } else {
                                                        BaseRouteService.VipH5AcitivtyIntentMe(context, "", iconUrl, title, null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                }
                return;
            case "AddAssociation":
            case "weChatServiceNo":
                // Both types show the same dialog, with iconUrl as its content source.
                DialogUtils.showAddAssociationDialog(context, iconUrl);
                break;
            case "invite": {
                //邀请有礼专用处理
                BaseRouteService.ShareAndGiveLevel2ActivityIntentMe(iconUrl, context);
            }
            return;
            case "coupon": {
                // 小秘书抵扣券h5管理
                if (!TextUtils.isEmpty(iconUrl)) {
                    // Runs only for a non-empty URL; the cast makes an Activity context a hard
                    // requirement for this type.
                    BaseRouteService.MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5((Activity) context, iconUrl, "");
                }
                break;
            }
            case "cashTreasure": {
                // 小玖币助手活动h5
                IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                // Uses the tgm_key resource rather than broker_key and makes no trade-module
                // check; when no trade router is registered nothing opens.
                String tgmKey = context.getResources().getString(R.string.tgm_key);
                if (tradeRouter != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", iconUrl);
                    bundle.putString("title", "");
                    tradeRouter.startXJBH5BusinessActivity(tgmKey, bundle);
                }
                break;
            }

            case "StockOffer"://跳转股票详情
                // iconUrl is passed as the second argument, with empty strings on either side.
                MarketActivityStartUtils.startStockDetailActivity(context, "", iconUrl, "");
                return;
            case "goods":
            case "PurchaseList"://跳转level2
            case "PurchaseDetail":
                // An empty URL opens the default level-2 page; otherwise the page is chosen by the
                // given URL.
                if (TextUtils.isEmpty(iconUrl)) {
                    MarketActivityStartUtils.goToLevel2(context);
                } else {
                    MarketActivityStartUtils.goToLevel2ByUrl(context, iconUrl);
                }
                break;

            case "InlineWarrant"://直接到 窝轮界面
                // Always opens the same warrant screen with fixed arguments; iconUrl is not used.
                BaseRouteService.WarrantCBBCActivityIntentMeNewTask(context, "EHSI", 3);
                break;
            case "BallotPrediction"://中签预测H5界面
                // A logged-out user is sent to login with a listener that does nothing, so the
                // prediction page is not opened after login and needs another tap.
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.NewStockAIPOWebActicityIntentMe(context, iconUrl, "", "");
                } else {
                    LoginNavigator
                            .startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                                    , new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isLoginSuccess) {
                                        }
                                    });
                }
                break;
            case "newstock"://跳转到 新股定制订阅界面
                // Only calls that come straight into handleHomeIconClick reach this case, because
                // dispatchHomeIcon catches "newstock" first and opens the subscribe page instead.
                BaseRouteConfig.gotoNewStockCommonActivity(iconUrl, false);
                break;
            case "newguess"://跳转到 新股竞价界面
                NewStockHomeInfo.DataBean dataBean = new NewStockHomeInfo.DataBean();
                String stockCode = iconUrl;
                // iconUrl must not be null here. The code gets an "E" prefix unless it already
                // starts with E or e, so "01234" becomes "E01234" while "e01234" is kept as it is;
                // apType is then looked up from the prefixed code.
                if (!iconUrl.startsWith("E") && !iconUrl.startsWith("e")) {
                    stockCode = "E" + iconUrl;
                }
                dataBean.setCode(stockCode);
                dataBean.apType = NonCoreRouteService.getApTypeByStockId(stockCode);
                NewStockUtils.getGuessChangeGoTokenAndData(context, dataBean);
                break;
            case "Trade"://交易处理
            case "transaction":
                // Both trade types hand the URL to the shared trade-center helper.
                HomeMenuHelper.openTradeCenter(context, iconUrl);
                return;
            case "HKETF"://跳转到港股ETF界面
                // Always opens the Hong Kong ETF ranking with fixed market and title arguments.
                BaseRouteService.ETFBlockRankActivityStartActivity(context, "mkt_hk", "ETF", "ETF");
                return;
            case "MSC"://跳转到A50界面
                BaseRouteService.MarketA50ActivityIntentMe(context);
                return;
            case "KCB"://跳转到科创板界面
                BaseRouteService.StockRankActivityIntentToKCB(context);
                return;
            case "MutualMarket"://互市模块
                HomeMenuHelper.openMarketPage(context, iconUrl);
                return;
            case "RiskMagnifier"://风险放大镜
                // A logged-in user opens the page directly; after a successful login the callback
                // goes through openRiskMagnifier, which ends in the same startRiskMagnifier call.
                if (AccountUtils.isLogin(context)) {
                    startRiskMagnifier(context, iconUrl);
                } else {
                    LoginNavigator
                            .startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                                    , new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isLoginSuccess) {
                                            if (isLoginSuccess) {
                                                ResourceLinkRouter.openRiskMagnifier(context, iconUrl);
                                            }
                                        }
                                    });
                }
                return;
            case "BigV":
            case "Sowmis"://大咖秀界面
                // Both types open the same H5 screen, directly or once login succeeds.
                if (AccountUtils.isLogin(context)) {
                    BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, iconUrl);
                } else {
                    LoginNavigator
                            .startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                                    , new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isLoginSuccess) {
                                            if (isLoginSuccess) {
                                                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, iconUrl);
                                            }
                                        }
                                    });
                }
                return;
            case "BallotSearch":
                // Opens the ballot query guide with no arguments taken from the icon.
                BaseRouteConfig.startNewStockWinQueryGuideActivity();
                return;
            case "DarkMarketPredict":
            case "HkStockSchool":
            case "HuiyueFinance":
            case "InterpretationOfIpo":
            case "HotCourse":
            case "LivePlayBack":
            case "ProductInterpret":
            case "LivePreview"://直播
            case "RoadShow"://直播
            case "VideoArkTrace"://小玖课堂
                // Every type listed above opens the same live web view with iconUrl and title.
                BaseRouteService.LiveXETWebViewActivityIntentMe(context, iconUrl, title);
                return;
            case "liveVideo"://直播视频
                // This case and videoProgram make the same call with the same arguments.
                BaseRouteService.gotoXETWebView(context, iconUrl, 0, title, null);
                return;
            case "videoProgram"://小玖课堂
                BaseRouteService.gotoXETWebView(context, iconUrl, 0, title, null);
                return;
            case "hbgzs"://分级基金工作室
                // The icon resource is picked by the night-skin flag at the moment of the tap.
                BaseRouteService.WebViewActivityIntentMe(context, iconUrl, "",
                        MarketTabConfig.isNightSkin ? R.drawable.icon_detail_shuoming_night : R.drawable.icon_gantan);
                return;
            case "InternationalOffering":
                // 国际发行
                BaseRouteService.WebViewActivityIntentMe(context, iconUrl);
                return;
            case "HitNewRecord"://中签纪录
                // Like BallotPrediction, a logged-out user only gets the login screen; the empty
                // listener opens nothing afterwards.
                if (AccountUtils.isLogin(context)) {
                    BaseRouteConfig.startAIPOBookActivity();
                } else {
                    LoginNavigator
                            .startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                                    , new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isLoginSuccess) {
                                        }
                                    });
                }
                return;

            case "CanShareH5":
                // A missing title becomes R.string.huodong_title for the page but R.string.subject
                // for sharing; the URL is not trimmed here, and the trailing true picks a
                // different overload.
                BaseRouteService.WebViewActivityIntentMe(context
                        , TextUtils.isEmpty(title) ? context.getString(R.string.huodong_title) : title
                        , iconUrl
                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ixnelia_share_icon)), true);
                break;
            case "institutionNumber"://机构推荐
            case "enterpriseNumber":
                // The URL is trimmed, so a null iconUrl would throw here.
                BaseRouteService.WebViewActivityIntentMe(context, TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title, iconUrl.trim()
                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ixnelia_share_icon)));
                break;
            case "match"://比赛
                NonCoreRouteService.startContestDetailActivity();
                break;
            case "MarginNew":// 抵押类新股打新
                // MarginNew passes true as its last argument, while NewStockBrief below uses a
                // longer overload.
                BaseRouteService.startNewStockDetailsActivityByPush2(context, "", iconUrl, true);
                break;
            case "MarginReserved": {
                // 新股抵押保留，goodsSN之前的部分为基础地址
                String marginUrl = iconUrl;
                // A URL without "?" is used as it is and eId stays null. Otherwise, splitting
                // "base/path?goodsSN=123" gives ["base/path?", "123"], and taking out every "?"
                // from the first part leaves "base/path".
                if (iconUrl.contains("?")) {
                    eId = iconUrl.split("goodsSN=");
                    if (eId != null && eId.length > 0) {
                        marginUrl = eId[0].replace("?", "");
                    }
                }
                if (AccountUtils.isLogin(context)) {
                    openNewStockMargin(context, marginUrl, eId);
                } else {
                    // The anonymous listener can only capture effectively final locals, and
                    // marginUrl and eId are reassigned above, so final copies are taken.
                    final String finalMarginUrl = marginUrl;
                    final String[] finalEId = eId;
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                            , new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLoginSuccess) {
                                    if (isLoginSuccess) {
                                        ResourceLinkRouter.openMarginReservedPage(context, finalMarginUrl, finalEId);
                                    }
                                }
                            });
                }
                return;
            }
            case "BindedEmail"://邮箱设置
                // Opens email settings with a fixed origin string; iconUrl is not used.
                BaseRouteConfig.startSetEmailActivity("BuydaXinService");
                break;
            case "MarginSubscribe"://押金预约
                // An empty URL is passed; openEipoMarginReservation does its own login check and
                // sends logged-out users to the plain login screen with no follow-up.
                openEipoMarginReservation(context, "");
                break;
            case "NewStockBrief":
                // The same details launcher as MarginNew, through the overload with two flags,
                // false and true.
                BaseRouteService.startNewStockDetailsActivityByPush2(context, "", iconUrl, false, true);
                return;
            case "NewStockSubscribeH5":
                // Opens the subscribe page with null extras; iconUrl is not used.
                NewStockUtils.gotoSubscribePage(context, null, null);
                break;
            case "PlacementResult":
                if (AccountUtils.isLogin(context)) {
                    // Works from the cached home page: with no cache nothing opens. The first
                    // listing stock whose isIsdarkpools is true wins; if there is none, the first
                    // listed stock is used, and an empty listed list opens nothing. getData() and
                    // both lists are assumed non-null.
                    ResponseNewStockHomePage bean = NewStockCache.getHomePage();
                    if (bean == null) return;
                    List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = bean.getData().getListingstocks();
                    for (int i = 0; i < listingstocks.size(); i++) {
                        if (listingstocks.get(i).isIsdarkpools()) {
                            NewStockUtils.gotoPlacingResult(context, listingstocks.get(i).getCode(), listingstocks.get(i).getName());
                            return;
                        }
                    }
                    if (bean.getData().getListedstocks().isEmpty()) return;
                    NewStockUtils.gotoPlacingResult(context, bean.getData().getListedstocks().get(0).getCode(), bean.getData().getListedstocks().get(0).getName());
                } else {
                    // A logged-out user only gets the login screen; the empty listener does not
                    // come back here.
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4
                            , new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLoginSuccess) {
                                }
                            });
                }
                break;
            //营销化图标点击处理（默认以网页打开）
            default:
                if (!TextUtils.isEmpty(iconUrl)) {
                    String priviewUrl = new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server())
                            .setPath("AIPO/ProsperityIndex?hideNavBar=1").build();
                    if (iconUrl.equalsIgnoreCase(priviewUrl)) {
                        BaseRouteService.MutualMarketWebActivityIntentMe(context, iconUrl, true);
                    } else if (iconUrl.startsWith("http://") || iconUrl.startsWith("https://")) {
                        // Flag "1" sends the link to the external browser; otherwise a broker key
                        // from AccountUtils equal to the fixed literal picks the web view without
                        // added parameters, and any other key picks the standard web view.
                        if (TextUtils.equals(tempIsOpenBrowser, "1")) {
                            openUrlInBrowser(context, iconUrl);
                        } else {
                            if (TextUtils.equals(AccountUtils.getBrokerKey(), "csi")) {
                                BaseRouteService.WebViewNoParameterActivityIntentMe(context
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , iconUrl
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ixnelia_share_icon)));
                            } else {
                                BaseRouteService.WebViewActivityIntentMe(context
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , iconUrl
                                        , TextUtils.isEmpty(title) ? context.getString(R.string.subject) : title
                                        , JImageUtil.Bitmap2Bytes(BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ixnelia_share_icon)));
                            }

                        }
                    }
                }
        }
    }

    //重新根据类型分发一下
    public static void dispatchHomeIcon(Context context, String genre, String iconUrl, String title, String isOpenBrowser) {
        // Turns null into "" so the String switch cannot throw.
        genre = TextUtils.isEmpty(genre) ? "" : genre;
        switch (genre) {
            // "newstock" opens the subscribe page and ignores the URL and title; every other type
            // goes on to handleHomeIconClick with isOpenBrowser unchanged.
            case "newstock":
                NewStockUtils.gotoSubscribePage(context, null, null);
                return;
        }

        handleHomeIconClick(context, genre, iconUrl, title, isOpenBrowser);
    }

    //通过webView开启风险放大镜
    public static void startRiskMagnifier(Context context, String url) {
        // Drops one trailing slash so the added path does not double it: "base/" becomes
        // "base/weekly-report?uid=…&session=…". The user id and session go through String.valueOf,
        // so a null session appears as "null".
        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        String uid = String.valueOf(AccountUtils.getUserId(context));
        String se = String.valueOf(JybApiUtils.getSession(context));
        BaseRouteService.RiskMagnifierActivityIntentMe(context, url + String.format("/weekly-report?uid=%s&session=%s", uid, se));
        // The analytics event is sent after the screen is launched and is labelled as a home-icon
        // tap whoever calls this.
        AnalyticSDKUtils.getInstance().traceEvent("clickRiskMagnifier", "clickWhich", "首页图标");
    }

    /**
     * Returns "" for a null or empty URL. The base is everything before the last "?", or the whole
     * URL when it has none, so "base/#/page" stays as the base with any hash route kept.
     */
    public static String buildUrlWithQuery(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            int query_index = url.lastIndexOf("?");
            //判断是否已有参数
            String baseUrl = "";
            if (query_index > 0) {
                baseUrl = url.substring(0, url.lastIndexOf("?"));
            } else {
                baseUrl = url;
            }

            //删除井号，然后判断query，然后对query进行处理，添加统一参数
            String query = Uri.parse(url.replace("#", ""))
                    .buildUpon()
                    .appendQueryParameter("ver", AppHelper.getApiVersionName(BaseApplication.baseContext))
                    .appendQueryParameter("QFLL", "true").build().getEncodedQuery();

            if (query.endsWith("#/")) {
                query = query.substring(0, query.length() - 2);
            }

            if (!TextUtils.isEmpty(query)) {
                Map<String, String> params = new HashMap<>();
                // Pairs without exactly one "=" are dropped, so "flag" and "a=b=c" disappear; a
                // repeated key keeps its last value, and HashMap does not keep the original order
                // of the parameters.
                String[] rawParams = query.split("&");
                for (String rawParam : rawParams) {
                    if (!TextUtils.isEmpty(rawParam)) {
                        String[] keyValue = rawParam.split("=");
                        if (keyValue.length == 2) {
                            params.put(keyValue[0], keyValue[1]);
                        }
                    }
                }

                // For example, "base/p?x=1" gives the base "base/p" and the pairs x=1,
                // ver=<version>, QFLL=true, joined after "?" in map order.
                String urlResult = baseUrl + "?";

                for (int i = 0; i < params.size(); i++) {
                    // The entry list is rebuilt on each pass and indexed by i; "&" goes between
                    // entries but not after the last one.
                    List<Map.Entry<String, String>> entryList = new ArrayList(params.entrySet());
                    Map.Entry<String, String> entry = entryList.get(i);
                    String paramsMsg = entry.getKey() + "=" + entry.getValue();
                    urlResult += paramsMsg;
                    if (i < params.size() - 1) {
                        urlResult += "&";
                    }
                }
                return urlResult;
            } else {
                return baseUrl;
            }
        }

        return "";
    }

    /**
     * 跳转到打新预约保留页面
     *
     * @param context
     */
    public static void openEipoMarginReservation(Context context, String url) {
        // The broker is read from preferences under "my_last_broker_h" for the current user id,
        // defaulting to ""; it is read before the login check.
        String broker = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "");
        if (AccountUtils.isLogin(context)) {
            //非交易和交易均和跳转到EIPO的抵押预约界面，交易这边封装了
            BaseTradeAgent.startEipoMarginYuYueActivity(context, broker, url);
        } else {
            // A logged-out user only gets the login screen; the reservation is not opened again
            // after login.
            BaseRouteConfig.startLoginActivity();
        }
    }

    /**
     * 处理新股抵押保留事件
     *
     * @param data
     * @param eId
     */
    public static void openNewStockMargin(Context context, String data, String[] eId) {
        // data must not be null. AIPO VIP users get "newStockMargin" added after a single slash
        // and eId is ignored; for example, "base/path" becomes "base/path/newStockMargin".
        if (AccountUtils.isAipoVip(context)) {
            BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(context,
                    !data.endsWith("/") ? data + "/newStockMargin" : data + "newStockMargin", true);
        } else {
            // Other users get "marginAisle"; with eId ["base/path?", "123"], "base/path" becomes
            // "base/path/marginAisle?goodsSN=123", and with fewer than two parts no query is
            // added.
            if (!data.endsWith("/")) {
                data += "/";
            }
            data += "marginAisle";
            if (eId != null && eId.length > 1) {
                data += "?goodsSN=" + eId[1];
            }
            BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(context, data, true);
        }
    }

    /**
     * Loads the agent class by name and makes a new instance through its no-argument constructor
     * on every call, so nothing is kept between calls. Any exception, such as a missing class or
     * method, a failing call, or a null result that cannot be unboxed, prints a stack trace and
     * returns false.
     */
    public static boolean isMouEvent(Context context, String iconUrl) {
        try {
            Class<?> clazz = Class.forName("com.ixnelia.mou.MOU_Agent");
            Object obj = clazz.newInstance();
            Method method = clazz.getDeclaredMethod("parseMouEventByUrl", Context.class, String.class);
            return (boolean) method.invoke(obj, context, iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Works the same way as isMouEvent with its own class and method names; false means the agent
     * is absent or did not take the URL.
     */
    public static boolean isPruEvent(Context context, String iconUrl) {
        try {
            Class<?> clazz = Class.forName("com.ixnelia.pru.PRU_Agent");
            Object obj = clazz.newInstance();
            Method method = clazz.getDeclaredMethod("parsePruEventByUrl", Context.class, String.class);
            return (boolean) method.invoke(obj, context, iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The method is found only by its exact name and its (Context, String) signature, so the
     * literal here must match the agent's declared method character for character.
     */
    public static boolean isSnpEvent(Context context, String iconUrl) {
        try {
            Class<?> clazz = Class.forName("com.ixnelia.snp.SNP_Agent");
            Object obj = clazz.newInstance();
            Method method = clazz.getDeclaredMethod("parseSnpEvenByUrl", Context.class, String.class);
            return (boolean) method.invoke(obj, context, iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Works the same way as the other agent checks; TradeMore calls it second, after SNP.
     */
    public static boolean isZsgEvent(Context context, String iconUrl) {
        try {
            Class<?> clazz = Class.forName("com.ixnelia.zsg.ZSG_Agent");
            Object obj = clazz.newInstance();
            Method method = clazz.getDeclaredMethod("parseZsgEventByUrl", Context.class, String.class);
            return (boolean) method.invoke(obj, context, iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing unless the URL contains "http" in any case. Putting "%23" for "#" is only for
     * reading isNeedAddParams, so in "base/#/p?isNeedAddParams=true" the flag is still found in
     * the query.
     */
    public static void openUrlInBrowser(Context context, String url) {
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")) {
            String decodeUrl = url.replace("#", "%23");
            Uri uri0 = Uri.parse(decodeUrl);
            String isNeedAddParams = uri0.getQueryParameter("isNeedAddParams");
            // In trade-book mode, or when the flag parses as true (ignoring case; a missing flag
            // counts as false), the original URL is rebuilt by buildUrlWithQuery; otherwise it is
            // opened as given.
            Uri uri = Uri.parse(BaseApplication.isTradeBook() || Boolean.parseBoolean(isNeedAddParams)
                    ? buildUrlWithQuery(context, url) : url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Takes the last entry of the application's activity list as the top activity and compares
     * only its simple class name, so any class named BrokerRankActivity matches; an empty list or
     * a null entry gives false.
     */
    public static boolean isBrokerRankActivityTop() {
        int brokerRankActivityIndex = BaseApplication.getActivityList().size();
        if (brokerRankActivityIndex > 0) {
            Activity activity = BaseApplication.getActivityList().get(brokerRankActivityIndex - 1);
            if (activity != null && activity.getClass().getSimpleName().equals("BrokerRankActivity")) {
                return true;
            }
        }
        return false;
    }
}
