/*
 * Static facade that lets any module open pages, show dialogs, start background loads and read
 * values from other feature modules without depending on them directly. Each method asks
 * ServiceLocator for the interface of the module it needs and forwards its arguments unchanged.
 * When no implementation is registered, the method does nothing or returns an empty value such as
 * "", false, null or a stub object. Most module references are cached in static fields on the
 * first lookup that returns non-null, so later calls skip the locator; a lookup that returns null
 * leaves the field null, and the next call tries again. A few methods look their module up on
 * every call instead, and the trade-A login routes go through path strings built with
 * ServiceLocator.build.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.NewEipoApplyStockItemBean;
import com.evdevan.comm.bean.NewEipoZhongQianItemBean;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.listener.OnActivityFinishListener;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.NewSharedBottomDialog;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.trade.callback.OnHuiLiAnPanIsOpenListener;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareImageParam;
import unnamed.OauthListener;
import unnamed.ShareCallback;
import unnamed.ServiceLocator;
import unnamed.SharePlatform;
import unnamed.ShareContent;
import io.reactivex.disposables.Disposable;

public class BaseRouteService {

    /**
     * Cached new-stock module, shared by every startNewStock… and gotoNewStockMargin… method; set
     * by whichever of them first gets a non-null lookup, and never cleared in this class.
     */
    private static INewStockModuleService iNewStockModuleService;

    /**
     * Cached market module, used by the open-account, market logout, ad click, trade-ring share,
     * bitmap share and login-and-next methods.
     */
    private static IMarketModuleService iMarketModuleService;

    /**
     * Cached push module shared by all push methods; while it is null, getRegistrationID returns
     * an empty string and the other push calls do nothing.
     */
    private static IPushService iPushService;

    /**
     * Cached router for H5, VIP, pay and WebView pages; it serves the largest group of forwarding
     * methods in this class.
     */
    private static IH5AndPayRouter ih5AndPayRouter;

    /**
     * Cached router for login, verification code login, price alerts, logout, push list and
     * server-test callback pages.
     */
    private static IPersonalAndMessageRouter iPersonalAndMessageRouter;

    /**
     * Cached router for news detail, news tag list and the live web view pages.
     */
    private static INewsAndLiveRouter iNewsAndLiveRouter;

    /**
     * Cached quotes router used by the ranking, ARK, broker, warrant and stock detail methods;
     * initODSServer does not fill it, because it declares a local variable with the same name.
     */
    private static IQuotesRouter iQuotesRouter;

    /**
     * Cached search router, filled only through initSearchRouter.
     */
    private static ISearchRouter iSearchRouter;

    /**
     * Cached share router, filled either inline or through initShareModuleService; while it is
     * null, the share methods do nothing and the view and bitmap getters return null.
     */
    private static IShareRouter iShareRouterService;

    /**
     * Cached Flutter router used by both gotoFlutterActivityIntentMe overloads and
     * gotoFlutterSellingActivity.
     */
    private static IFlutterRouter iFlutterRouterService;

    /**
     * Cached trade-A module; besides navigation, it supplies the account, alive state and name
     * returned by getTradeAAccount, getTradeAIsAlive and getTradeAName.
     */
    private static ITradeAModuleService iTradeVersionAModuleService;

    /**
     * Cached home router for the two home page methods.
     */
    private static IHomeRouter iHomeRouter;

    /**
     * Public and not cached: showMZSmallWindow overwrites it on every call, so a failed lookup
     * sets it back to null; other classes can also assign it directly.
     */
    public static IMZLivingService imzLivingService;

    /**
     * Public handle that is filled lazily by gotoMainTradePage, addEIPOApplyStockToAIPOBook and
     * gotoAIPOH5Activity; because it is public, outside code can replace it, and later calls will
     * use the replacement.
     */
    public static IEipoToMaketModuleService iEipoToMaketModuleService;

    /**
     * Public handle that every trade method reassigns from the locator before use
     * (goToTradeByType, getBrokerList, logout, exitTradeAgent, showTradeDisclaimer), so it only
     * ever holds the result of the most recent lookup, which may be null.
     */
    public static ITradeModuleService tradeModuleService;

    /**
     * Passes the new instance to ServiceLocator.register. All the handles are static, so every
     * instance shares one set of cached modules.
     */
    public BaseRouteService() {
        ServiceLocator.getInstance().register(this);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void initAStock() {
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void clearAStock() {
    }


    /********************************************************************************
     * 从其他组件跳转到EIPO主页
     ********************************************************************************/
    public static void gotoEIPOMainPage(Context context) {
        // Looks the EIPO module up on every call instead of caching it, and always passes
        // BaseApplication.TRADE_A_BROKER_CODE, so callers cannot choose the broker here.
        IEipoModuleService iEipoModuleService =
                ServiceLocator.getInstance().getService(IEipoModuleService.class);
        if (iEipoModuleService != null) {
            iEipoModuleService.startEIPOMainActivity(context, BaseApplication.TRADE_A_BROKER_CODE);
        }
    }

    /**
     * Shared lazy lookup for the two search methods; it does nothing once iSearchRouter is
     * non-null, and it leaves the field null when the locator has no search router.
     */
    private static void initSearchRouter() {
        if (iSearchRouter == null) {
            iSearchRouter = ServiceLocator.getInstance().getService(ISearchRouter.class);
        }
    }

    /**
     * The lookup only runs while the public field is null, so a value assigned from outside is
     * used as is.
     */
    public static void gotoMainTradePage(Context context) {
        if (iEipoToMaketModuleService == null) {
            iEipoToMaketModuleService =
                    ServiceLocator.getInstance().getService(IEipoToMaketModuleService.class);
        }
        if (iEipoToMaketModuleService != null) {
            iEipoToMaketModuleService.gotoMainTradePage(context);
        }
    }

    /**
     * All nine arguments, including shouXv as a double, are forwarded in the same order; with no
     * module registered, the book entry is silently not added.
     */
    public static void addEIPOApplyStockToAIPOBook(Context context, String code, String name, String market, String dateType,
                                                   String price, String count, String interest, double shouXv) {
        if (iEipoToMaketModuleService == null) {
            iEipoToMaketModuleService =
                    ServiceLocator.getInstance().getService(IEipoToMaketModuleService.class);
        }
        if (iEipoToMaketModuleService != null) {
            iEipoToMaketModuleService.addEIPOApplyStockToAIPOBook(context, code, name, market, dateType, price, count, interest
                    , shouXv);
        }
    }

    /**
     * Forwards url and title unchanged; nothing opens when the EIPO-to-market module is missing.
     */
    public static void gotoAIPOH5Activity(Context context, String url, String title) {
        if (iEipoToMaketModuleService == null) {
            iEipoToMaketModuleService =
                    ServiceLocator.getInstance().getService(IEipoToMaketModuleService.class);
        }
        if (iEipoToMaketModuleService != null) {
            iEipoToMaketModuleService.gotoAIPOH5Activity(context, url, title);
        }
    }


    /**
     * Both flags go straight to FlutterHKSellingActivityIntentMe; this class gives them no meaning
     * of its own.
     */
    public static void gotoFlutterSellingActivity(Context context, boolean isNeedFinish, boolean isPart) {
        if (iFlutterRouterService == null) {
            iFlutterRouterService = ServiceLocator.getInstance().getService(IFlutterRouter.class);
        }
        if (iFlutterRouterService != null) {
            iFlutterRouterService.FlutterHKSellingActivityIntentMe(context, isNeedFinish, isPart);
        }
    }

    /**
     * Opens the all-menu page through the home router; nothing happens while no home router is
     * registered.
     */
    public static void HomeNewAllMenuActivityStartMe(Context cx) {
        if (iHomeRouter == null) {
            iHomeRouter = ServiceLocator.getInstance().getService(IHomeRouter.class);
        }
        if (iHomeRouter != null) {
            iHomeRouter.HomeNewAllMenuActivityStartMe(cx);
        }
    }

    /**
     * Shares the cached iHomeRouter with HomeNewAllMenuActivityStartMe, so whichever runs first
     * does the lookup.
     */
    public static void HomeInstitutionNumberActivityIntentMe(Context cx) {
        if (iHomeRouter == null) {
            iHomeRouter = ServiceLocator.getInstance().getService(IHomeRouter.class);
        }
        if (iHomeRouter != null) {
            iHomeRouter.HomeInstitutionNumberActivityIntentMe(cx);
        }
    }

    /**
     * Overload that sends a title; it calls the three-argument interface method directly rather
     * than reusing the two-argument overload below.
     */
    public static void gotoFlutterActivityIntentMe(Context context, String fid, String title) {
        if (iFlutterRouterService == null) {
            iFlutterRouterService = ServiceLocator.getInstance().getService(IFlutterRouter.class);
        }
        if (iFlutterRouterService != null) {
            iFlutterRouterService.FlutterActivityIntentMe(context, fid, title);
        }
    }

    /**
     * Without a title, this calls the two-argument FlutterActivityIntentMe on the router.
     */
    public static void gotoFlutterActivityIntentMe(Context context, String fid) {
        if (iFlutterRouterService == null) {
            iFlutterRouterService = ServiceLocator.getInstance().getService(IFlutterRouter.class);
        }
        if (iFlutterRouterService != null) {
            iFlutterRouterService.FlutterActivityIntentMe(context, fid);
        }
    }

    /**
     * Returns null when no share module is registered, so callers must check the view before
     * adding it to a layout.
     */
    public static View getDianBaoShareBottomView(Context context, boolean isHKSpac, boolean isShowAIPO, int country) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.getDianBaoShareBottomView(context, isHKSpac, isShowAIPO, country);
        }
        return null;
    }

    /**
     * Boolean-only variant; the overload further down also passes an int type to the quotes
     * router.
     */
    public static void IndustryFundFlowActivityIntentMe(Context context, boolean isIndustry) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.IndustryFundFlowActivityIntentMe(context, isIndustry);
        }
    }

    /**
     * Only triggers the fund list load in the quotes module; nothing is returned here, so any
     * result must reach the caller through the module itself.
     */
    public static void ARKUtilsGetArkFundList() {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKUtilsGetArkFundList();
        }
    }

    /**
     * Same pattern as ARKUtilsGetArkFundList, but it triggers the stock list load.
     */
    public static void ARKUtilsGetArkStockList() {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKUtilsGetArkStockList();
        }
    }

    /**
     * name, fundType and type are forwarded in order; both ints are opaque to this class.
     */
    public static void ARKTradeMoreActivityIntentMe(Context cx, String name, int fundType, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKTradeMoreActivityIntentMe(cx, name, fundType, type);
        }
    }

    /**
     * Empty body; isAllLiveServer is ignored.
     */
    public static void checkFloatService(boolean isAllLiveServer) {
    }

    /**
     * newStockSubDateIsBigger is an int passed through unchanged to the H5 router.
     */
    public static void NewStockTradeRingActivityIntentMeForUSApplication(Context context, String title, String des, int newStockSubDateIsBigger) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockTradeRingActivityIntentMeForUSApplication(context, title, des, newStockSubDateIsBigger);
        }
    }

    /**
     * The request code is forwarded as is, so a caller that expects a result must use the same
     * code when it reads the result.
     */
    public static void LoginActivityIntentMe(Context context, int code) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.LoginActivityIntentMe(context, code);
        }
    }

    /**
     * If no personal module is registered, the listener is never called, so a caller waiting on it
     * gets no signal at all.
     */
    public static void VerificationCodeLoginActivityIntentMe(Context context, Class<?> tArgetClz, Intent intent, int code, IPersonalAndMessageRouter.LoginListener listener) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.VerificationCodeLoginActivityIntentMe(context, tArgetClz, intent, code, listener);
        }
    }

    /**
     * Listener-free variant of the verification-code login; the target class and intent are
     * forwarded untouched.
     */
    public static void VerificationCodeLoginActivityIntentMe(Context context, Class<?> tArgetClz, Intent intent, int code) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.VerificationCodeLoginActivityIntentMe(context, tArgetClz, intent, code);
        }
    }

    /**
     * Closes the login page through the personal router; does nothing without the module.
     */
    public static void finishLoginActivity() {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.finishLoginActivity();
        }
    }

    /**
     * Counterpart of finishLoginActivity for the verification-code login page.
     */
    public static void finishVerificationCodeLoginActivity() {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.finishVerificationCodeLoginActivity();
        }
    }

    /**
     * Opens the VIP H5 page with the given url through the H5 router.
     */
    public static void VipH5AcitivtyIntent2Vip(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.VipH5AcitivtyIntent2Vip(context, url);
        }
    }

    /**
     * type comes before the context here and is forwarded in that order.
     */
    public static void ShareAndGiveLevel2ActivityIntentMe(String type, Context cx) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.ShareAndGiveLevel2ActivityIntentMe(type, cx);
        }
    }

    /**
     * Same arguments as ShareAndGiveLevel2ActivityIntentMe, but it calls the quotes-entry variant
     * on the router.
     */
    public static void ShareAndGiveLevel2ActivityIntentMeFromQuotes(String type, Context cx) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.ShareAndGiveLevel2ActivityIntentMeFromQuotes(type, cx);
        }
    }

    /**
     * Returns "" rather than null without a push module, so an absent module and an empty ID look
     * the same to callers.
     */
    public static String getRegistrationID(Context context) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            return iPushService.getRegistrationID(context);
        }
        return "";
    }

    /**
     * Takes the Application rather than an Activity, so it can run during app start-up; without a
     * push module, push is simply not initialised.
     */
    public static void initPush(Application context) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.initPush(context);
        }
    }

    /**
     * Opens the notification settings page through the push module.
     */
    public static void jumpAppNotifySetActivity(Context context) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.jumpAppNotifySetActivity(context);
        }
    }

    /**
     * Tells the push module that the push language changed; there is no argument, so the module
     * has to read the current language itself.
     */
    public static void changePushLanguageType() {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.changePushLanguageType();
        }
    }

    /**
     * Needs an Activity; pushContent is passed on unparsed.
     */
    public static void openPushMessage(Activity context, String pushContent) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.openPushMessage(context, pushContent);
        }
    }

    /**
     * Pairs with deleteSJBTag; both go through the same cached push handle.
     */
    public static void addSJBTag() {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.addSJBTag();
        }
    }

    /**
     * Removes the tag added by addSJBTag; it is a no-op while the push module is absent.
     */
    public static void deleteSJBTag() {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.deleteSJBTag();
        }
    }

    /**
     * Forwards to the module's addTag; countryAndBroker is used as the tag text without changes.
     */
    public static void addPushTag(String countryAndBroker) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.addTag(countryAndBroker);
        }
    }

    /**
     * Forwards to deleteTag with the same string form that addPushTag uses.
     */
    public static void deletePushTag(String countryAndBroker) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.deleteTag(countryAndBroker);
        }
    }

    /**
     * Overload that carries a link url; it maps one-to-one to the five-argument module method.
     */
    public static void dealWithPushMessage(Context context, boolean isInForeground, String title, String msg, String linkUrl) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.dealWithPushMessage(context, isInForeground, title, msg, linkUrl);
        }
    }

    /**
     * Overload without linkUrl; it calls the four-argument module method rather than passing a
     * null link.
     */
    public static void dealWithPushMessage(Context context, boolean isInForeground, String title, String msg) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.dealWithPushMessage(context, isInForeground, title, msg);
        }
    }

    /**
     * Binds the alias and sets tags in one module call; it takes no arguments, so the module
     * supplies the values.
     */
    public static void bindAliasAndSetTag() {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.bindAliasAndSetTag();
        }
    }

    /**
     * The alias is passed explicitly here, unlike bindAliasAndSetTag.
     */
    public static void deleteAliasAndResetTag(String alias) {
        if (iPushService == null) {
            iPushService =
                    ServiceLocator.getInstance().getService(IPushService.class);
        }
        if (iPushService != null) {
            iPushService.deleteAliasAndResetTag(alias);
        }
    }

    /**
     * Goes through the share router, not the personal router, to open a user's main page.
     */
    public static void startUserMainPage(Activity context, String userId) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.startUserMainPage(context, userId);
        }
    }

    /**
     * Looks the living module up on every call and stores the result in the public field,
     * overwriting any earlier value, including with null.
     */
    public static void showMZSmallWindow(ViewGroup mainContainer, Context context) {
        imzLivingService = ServiceLocator.getInstance()
                .getService(IMZLivingService.class);
        if (imzLivingService != null) {
            imzLivingService.showSmallWindow(mainContainer, context);
        }
    }

    /**
     * Empty body; dialogTitle is ignored.
     */
    public static void startMZFloatService(String dialogTitle) {
    }

    /**
     * Returns false when no share module is registered, so a missing module reads the same as
     * "platform not installed".
     */
    public static boolean isInstallMedia(Context context, SharePlatform platfrom) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.isInstallMedia(context, platfrom);
        }
        return false;
    }

    /**
     * pageType is a byte array forwarded by reference; this class does not read or copy it.
     */
    public static void VipH5AcitivtyIntentMe(Context context, String mainUrl, String zhiShu, String acBid,
                                             byte[] pageType) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.VipH5AcitivtyIntentMe(context, mainUrl, zhiShu, acBid, pageType);
        }
    }


    /**
     * Opens the VIP centre with no arguments beyond the context.
     */
    public static void VipH5AcitivtyIntentVipCenter(Context context) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.VipH5AcitivtyIntentVipCenter(context);
        }
    }

    /**
     * Sibling of VipH5AcitivtyIntentVipCenter that calls the module's one-buy page method.
     */
    public static void VipH5AcitivtyIntentOneBuy(Context context) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.VipH5AcitivtyIntentOneBuy(context);
        }
    }

    /**
     * Routes stock discussion through the quotes router with the ItemBaseInfo passed unchanged.
     */
    public static void StockDiscussActivityIntentMe(Context context, ItemBaseInfo itemBaseInfo) {
        if (iQuotesRouter == null) {
            iQuotesRouter = ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDiscussActivityIntentMe(context, itemBaseInfo);
        }


    }

    /**
     * The userToken byte array and the clear flag go to the router untouched; this class does not
     * read either of them.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, String p, byte[] userToken
            , boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, p, userToken, clear);
        }
    }

    /**
     * Same parameters as the six-argument WebViewActivityIntentMe, but it calls the no-parameter
     * web view variant.
     */
    public static void WebViewNoParameterActivityIntentMe(Context context, String url, String title, String p,
                                                          byte[] userToken, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewNoParameterActivityIntentMe(context, url, title, p, userToken, clear);
        }
    }

    /**
     * The local variable shadows the static iQuotesRouter, so this lookup is never cached and runs
     * again on every call.
     */
    public static void initODSServer() {
        IQuotesRouter iQuotesRouter = ServiceLocator.getInstance().getService(IQuotesRouter.class);
        if (iQuotesRouter != null) {
            iQuotesRouter.initODSServer();
        }
    }

    /**
     * code, type and dind are forwarded in order to the new-stock module.
     */
    public static void startNewStockIssueAllActivity(Context context, String code, String type, String dind) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockIssueAllActivity(context, code, type, dind);
        }
    }

    /**
     * Push-entry variant that only needs code and name.
     */
    public static void startNewStockDetailsActivityByPush(Context context, String code, String name) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityByPush(context, code, name);
        }
    }

    /**
     * The three flags isList, isCalendar and isCCASS are forwarded positionally; swapping
     * arguments at a call site would not be caught, because all are booleans.
     */
    public static void startNewStockDetailsActivityByWithData(Context context, String code, String name, String aipo, boolean isList,
                                                              boolean isCalendar, boolean isCCASS) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityByWithData(context, code, name, aipo, isList, isCalendar, isCCASS);
        }
    }


    /**
     * Base form of the Push2 overloads, with code and name only.
     */
    public static void startNewStockDetailsActivityByPush2(Context context, String code, String name) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityByPush2(context, code, name);
        }
    }

    /**
     * Adds isLotteryFianl, passed to the matching module overload.
     */
    public static void startNewStockDetailsActivityByPush2(Context context, String code, String name, boolean isLotteryFianl) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityByPush2(context, code, name, isLotteryFianl);
        }
    }

    /**
     * Widest Push2 overload, adding isIsSuanLoan after isLotteryFianl.
     */
    public static void startNewStockDetailsActivityByPush2(Context context, String code, String name, boolean isLotteryFianl, boolean isIsSuanLoan) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityByPush2(context, code, name, isLotteryFianl, isIsSuanLoan);
        }
    }

    /**
     * type and typeName are forwarded together; this class keeps no mapping between them.
     */
    public static void startNewStockSearchHistorySponsorActivity(Context context, int type, String typeName) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockSearchHistorySponsorActivity(context, type, typeName);
        }
    }

    /**
     * indexNum is forwarded as the initial index for the people list.
     */
    public static void startNewStockPeopleListActivity(Context context, int indexNum) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockPeopleListActivity(context, indexNum);
        }
    }

    /**
     * Can throw ClassNotFoundException from the module and returns null when the module is absent,
     * so callers need both a catch and a null check.
     */
    public static Class<?> getStockDetailsViewPagerActivityClass() throws ClassNotFoundException {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            return iQuotesRouter.getStockDetailsViewPagerActivityClass();
        }
        return null;
    }

    /**
     * This overload and the next differ only in their last parameter, boolean isIpos versus int
     * aIpoStatus, so the Java argument type alone picks the module overload.
     */
    public static void startNewStockDetailsActivity(Context context, String aipo, String name, boolean isLotteryFinal, boolean isLottery,
                                                    boolean isExit, boolean isDialog, boolean isIpos) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivity(context, aipo, name, isLotteryFinal, isLottery, isExit, isDialog, isIpos);

        }

    }

    /**
     * Int-status variant of startNewStockDetailsActivity; the other seven arguments are handled
     * the same way.
     */
    public static void startNewStockDetailsActivity(Context context, String aipo, String name, boolean isLotteryFinal, boolean isLottery,
                                                    boolean isExit, boolean isDialog, int aIpoStatus) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivity(context, aipo, name, isLotteryFinal, isLottery, isExit, isDialog, aIpoStatus);

        }

    }


    /**
     * Without a share router, it returns a new NewSharedBottomDialog built with an empty
     * onShareClick, so the caller's onDialogClickListener is never used and share clicks do
     * nothing; this method does not call show on that dialog.
     */
    public static NewSharedBottomDialog showShareDialog(Activity context, OnShareDialogListener onDialogClickListener) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.showShareDialog(context, onDialogClickListener);
        } else {
            return new NewSharedBottomDialog(context, new OnShareDialogListener() {
                @Override
                public void onShareClick(SharePlatform sharePlatform) {

                }
            });
        }
    }

    /**
     * Same fallback as the two-argument overload, and shareParam is unused on that path as well;
     * initShareModuleService does the same lazy lookup the other share methods write inline.
     */
    public static NewSharedBottomDialog showShareDialog(Activity context, ShareParam shareParam, OnShareDialogListener onDialogClickListener) {
        initShareModuleService();
        if (iShareRouterService != null) {
            return iShareRouterService.showShareDialog(context, shareParam, onDialogClickListener);
        } else {
            return new NewSharedBottomDialog(context, new OnShareDialogListener() {
                @Override
                public void onShareClick(SharePlatform sharePlatform) {

                }
            });
        }
    }

    /**
     * market comes before code here, the reverse of several other new-stock methods, and both are
     * passed on in that order.
     */
    public static void startNewStockPromoterListActivity(Context context, String market, String code) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockPromoterListActivity(context, market, code);
        }
    }
 /***********************新股***************************************/

    public static void startNewStockDetailsActivityForSpac(Context context, String market, String code, int spacStatus) {
        // Starts the SPAC detail page; spacStatus is an int forwarded without checks.
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockDetailsActivityForSpac(context, market, code, spacStatus);
        }
    }

    /**
     * Same signature as the SPAC detail method, but it opens the sponsor project history.
     */
    public static void startNewStockHistorySponsorProjectActivity(Context context, String market, String code, int spacStatus) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockHistorySponsorProjectActivity(context, market, code, spacStatus);
        }
    }

    /**
     * Only aipo is passed to choose the listed-market page.
     */
    public static void startNewStockListedMarketActivity(Context context, String aipo) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockListedMarketActivity(context, aipo);
        }
    }

    /**
     * Calls the module's startNewStockMarginCcassDeilveryActivity, so the routing name and the
     * module method name differ; name and aipo keep their order.
     */
    public static void gotoNewStockMarginCCASSActivity(Context context, String name, String aipo) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockMarginCcassDeilveryActivity(context, name, aipo);
        }
    }

    /**
     * Opens the margin ranking with no parameters.
     */
    public static void gotoNewStockMarginRankActivity(Context context) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockMarginRankActivity(context);
        }
    }

    /**
     * Looks INewEIPOModuleService up on every call, as every new-EIPO method does; the list is
     * handed over by reference.
     */
    public static void showNewEIPOApplyStockDialog(Context context, ArrayList<NewEipoApplyStockItemBean> applyStockInfos,
                                                   DialogUtils.OnConfirmDialogListener onConfirmDialogListener) {
        INewEIPOModuleService iNewEIPOModuleService = ServiceLocator.getInstance().getService(INewEIPOModuleService.class);
        if (iNewEIPOModuleService != null) {
            iNewEIPOModuleService.showEIPOApplyStockDialog(context, applyStockInfos, onConfirmDialogListener);
        }
    }

    /**
     * Shows the allotment push dialog for a single item; without the module, no dialog appears and
     * onConfirmDialogListener is never called.
     */
    public static void showNewEIPOZhongQianPushDialog(Context context, NewEipoZhongQianItemBean zhongQianItemBean,
                                                      DialogUtils.OnConfirmDialogListener onConfirmDialogListener) {
        INewEIPOModuleService iNewEIPOModuleService = ServiceLocator.getInstance().getService(INewEIPOModuleService.class);
        if (iNewEIPOModuleService != null) {
            iNewEIPOModuleService.showEIPOZhongQianPushDialog(context, zhongQianItemBean, onConfirmDialogListener);
        }
    }

    /**
     * The listener is only reached through the module, so with no module registered the caller
     * never hears that the page finished.
     */
    public static void startNewEIPODisclaimerActivityWithCallBack(Context context, String market, String type, String operation,
                                                                  OnActivityFinishListener listener) {
        INewEIPOModuleService iNewEIPOModuleService = ServiceLocator.getInstance().getService(INewEIPOModuleService.class);
        if (iNewEIPOModuleService != null) {
            iNewEIPOModuleService.startNewEIPODisclaimerActivityWithCallBack(context, market, type, operation, listener);
        }
    }

    /**
     * Variant without a callback that passes applyType and financingInterest straight on.
     */
    public static void startNewEIPODisclaimerActivity(Context context, String market, String applyType, String financingInterest) {
        INewEIPOModuleService iNewEIPOModuleService = ServiceLocator.getInstance().getService(INewEIPOModuleService.class);
        if (iNewEIPOModuleService != null) {
            iNewEIPOModuleService.startNewEIPODisclaimerActivity(context, market, applyType, financingInterest);
        }
    }

    /**
     * The module does both the lookup of results and the dialog; this method only forwards infos,
     * brokerId, the name list and countrySymbol.
     */
    public static void getZhongQianResultAndShowDialog(Context context, String infos, String brokerId,
                                                       List<String> nameStr, String countrySymbol, DialogUtils.OnConfirmDialogListener onConfirmDialogListener) {

        INewEIPOModuleService iNewEIPOModuleService = ServiceLocator.getInstance().getService(INewEIPOModuleService.class);
        if (iNewEIPOModuleService != null) {
            iNewEIPOModuleService.getZhongQianResultAndShowDialog(context, infos, brokerId, nameStr, countrySymbol,
                    onConfirmDialogListener);
        }
    }

    /**
     * Calls getNewEIPOKYZJ on a freshly looked-up EIPO API module and returns "" when none is
     * registered.
     */
    public static String getTradeAKYZJ() {
        IEipoApiModuleService iEipoApiModuleService = ServiceLocator.getInstance().getService(IEipoApiModuleService.class);
        if (iEipoApiModuleService != null) {
            return iEipoApiModuleService.getNewEIPOKYZJ();
        }
        return "";
    }

    /**
     * Uses the fixed TRADE_A_BROKER_CODE; the three-argument overload lets the caller supply
     * brokerId and bankNum instead.
     */
    public static void startOldEIPODisclaimerActivity(Context context) {
        IEipoModuleService iEipoModuleService = ServiceLocator.getInstance().getService(IEipoModuleService.class);
        if (iEipoModuleService != null) {
            iEipoModuleService.startDisclaimerActivity(context, BaseApplication.TRADE_A_BROKER_CODE);
        }
    }

    /**
     * Looks the EIPO module up on every call, like the one-argument overload, with no caching.
     */
    public static void startOldEIPODisclaimerActivity(Context context, String brokerId, String bankNum) {
        IEipoModuleService iEipoModuleService = ServiceLocator.getInstance().getService(IEipoModuleService.class);
        if (iEipoModuleService != null) {
            iEipoModuleService.startDisclaimerActivity(context, brokerId, bankNum);
        }
    }

    /**
     * Only the url is passed; the market module chooses how to open it.
     */
    public static void startOpenAccountURL(String url) {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.startOpenAccountUrl(url);
        }
    }

    /**
     * Logs out of the market module only; trade logout is done separately by logout.
     */
    public static void logoutMarket() {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.logoutMarket();
        }
    }


    /**
     * exchCode and isTrading are forwarded with the other identifiers to the trade-A order page.
     */
    public static void goToTradeAOrderActivity(Context context, String code, String name, String market, String exchCode, boolean isTrading) {
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            iTradeVersionAModuleService.goToTradeAOrderActivity(context, code, name, market, exchCode, isTrading);
        }
    }

    /**
     * With no trade-A module, the listener is never called, so callers waiting on the open state
     * get no answer.
     */
    public static void queryHuiLiAnPanIsOpen(Context context, boolean isNeedBarProgregss, OnHuiLiAnPanIsOpenListener listener) {
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            iTradeVersionAModuleService.queryHuiLiAnPanIsOpen(context, isNeedBarProgregss, listener);
        }
    }


    /**
     * When the broker is alive, brokerOrg goes to gotoTradeCenterList as its bankNum and isAgencyA
     * is what gets stored as the chosen trade type; tradeType is only used on the login branch,
     * where a ClassNotFoundException is printed and swallowed, leaving the user on the current
     * page.
     */
    public static void goToTradeLoginActivityByOrgIsLogin(Context context, String brokerOrg, String tradeType, String isAgencyA) {
        if (BaseTradeAgent.isTradeAlive(brokerOrg)) {
            gotoTradeCenterList(context, brokerOrg, isAgencyA);
        } else {
            try {
                BaseTradeAgent.goToTradeLoginActivity(context, brokerOrg, tradeType);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces tradeModuleService with a fresh lookup on every call, so the public field always
     * reflects the latest locator answer.
     */
    public static void goToTradeByType(Context context, int tradeType, String bankNum, String tradeLoginType, ItemBaseInfo itemBaseInfo, boolean isBuy, boolean shouZhangPage) {
        tradeModuleService = ServiceLocator.getInstance().getService(ITradeModuleService.class);
        if (tradeModuleService != null) {
            tradeModuleService.goToTradeByType(context, tradeType, bankNum, tradeLoginType, itemBaseInfo, isBuy, shouZhangPage);
        }
    }

    /**
     * Supplies "" for tradeLoginType and keeps the caller's isBuy and shouZhangPage.
     */
    public static void goToTradeByType(Context context, int tradeType, String bankNum, ItemBaseInfo itemBaseInfo, boolean isBuy, boolean shouZhangPage) {
        goToTradeByType(context, tradeType, bankNum, "", itemBaseInfo, isBuy, shouZhangPage);
    }

    /**
     * Shortest form: goToTradeByType(ctx, 1, "b", info) becomes goToTradeByType(ctx, 1, "b", "",
     * info, false, false).
     */
    public static void goToTradeByType(Context context, int tradeType, String bankNum, ItemBaseInfo itemBaseInfo) {
        goToTradeByType(context, tradeType, bankNum, "", itemBaseInfo, false, false);
    }


    /**
     * Stores tradeType under "flag_user_choose_tradeType" before starting the main tab page
     * through BaseTradeAgent, so the value is already saved when that page is launched; no
     * ServiceLocator lookup is involved.
     */
    public static void gotoTradeCenterList(Context context, String bankNum, String tradeType) {
        JPreferences.getInstance(context).setString("flag_user_choose_tradeType", tradeType);
        BaseTradeAgent.startJYBMainTabActivity(context, bankNum);
    }

    /**
     * Triggers the broker list load through a fresh trade module lookup; nothing is returned here.
     */
    public static void getBrokerList() {
        tradeModuleService = ServiceLocator.getInstance().getService(ITradeModuleService.class);
        if (tradeModuleService != null) {
            tradeModuleService.getBrokerList();
        }
    }

    /**
     * Takes a FragmentManager rather than a Context, so the module can host the dialog as a
     * fragment.
     */
    public static void showFullShareDialog(FragmentManager childFragmentManager, ShareParam shareParam, OnShareDialogListener shareDialogListener) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showFullShareDialog(childFragmentManager, shareParam, shareDialogListener);
        }
    }

    /**
     * Image sharing; shareCallback is only reached through the module and gets nothing when the
     * module is missing.
     */
    public static void shareImage(Activity mActivity, SharePlatform platFormType, ShareImageParam shareImageParam, ShareCallback shareCallback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.shareImage(mActivity, platFormType, shareImageParam, shareCallback);
        }
    }

    /**
     * URL sharing counterpart of shareImage with the same fallback behaviour.
     */
    public static void shareUrl(Activity mActivity, SharePlatform platFormType, ShareContent shareUrlContent, ShareCallback shareCallback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.shareUrl(mActivity, platFormType, shareUrlContent, shareCallback);
        }
    }


    /**
     * Returns a fixed string literal instead of a module-supplied ID when no share module is
     * registered.
     */
    public static String getWeiXinId(Context context) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.getWeiXinId(context);
        }
        return "WECHAT_APP_ID_PLACEHOLDER";
    }


    /**
     * Trade logout through a fresh ITradeModuleService lookup, separate from logoutMarket.
     */
    public static void logout() {
        tradeModuleService = ServiceLocator.getInstance().getService(ITradeModuleService.class);
        if (tradeModuleService != null) {
            tradeModuleService.logout();
        }
    }

    /**
     * Exits the trade agent; like the other trade calls, it overwrites tradeModuleService first.
     */
    public static void exitTradeAgent() {
        tradeModuleService = ServiceLocator.getInstance().getService(ITradeModuleService.class);
        if (tradeModuleService != null) {
            tradeModuleService.exitTradeAgent();
        }
    }

    /**
     * The confirm listener is only reached through the trade module; no disclaimer is shown and no
     * callback fires when it is absent.
     */
    public static void showTradeDisclaimer(Context context, DialogUtils.OnConfirmDialogListener
            mOnConfirmDialogListener) {
        tradeModuleService = ServiceLocator.getInstance().getService(ITradeModuleService.class);
        if (tradeModuleService != null) {
            tradeModuleService.showTradeDisclaimer(context, mOnConfirmDialogListener);
        }
    }

    /*****************************报价*****************************************/
    public static void StockRankActivityIntentToKCB(Context context) {
        // Opens the STAR-board ranking through the quotes router, with only the context supplied.
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentToKCB(context);
        }
    }

    /**
     * itemReportInfo and currZhang are forwarded with type and TradeJieShou; the overload below
     * adds isDialog.
     */
    public static void TradeDetailActivityNewStartActivity(Context context, ItemBaseInfo itemBaseInfo, ItemReport itemReportInfo, float currZhang
            , int type, int TradeJieShou) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.TradeDetailActivityNewStartActivity(context, itemBaseInfo, itemReportInfo, currZhang, type, TradeJieShou);
        }

    }

    /**
     * Same as the six-argument form plus isDialog, which selects the module's seven-argument
     * method.
     */
    public static void TradeDetailActivityNewStartActivity(Context context, ItemBaseInfo itemBaseInfo, ItemReport itemReportInfo, float currZhang
            , int type, int TradeJieShou, boolean isDialog) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.TradeDetailActivityNewStartActivity(context, itemBaseInfo, itemReportInfo, currZhang, type, TradeJieShou, isDialog);
        }

    }

    /**
     * Variant without an ItemReport that calls the module's TradeDetailActivity2StartActivity.
     */
    public static void TradeDetailActivity2StartActivity(Context context, ItemBaseInfo itemBaseInfo, float currZhang,
                                                         int type, int TradeJieShou) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.TradeDetailActivity2StartActivity(context, itemBaseInfo, currZhang, type, TradeJieShou);
        }
    }


    /**
     * The RequestBlockSortInfo object is passed by reference, so the module receives the caller's
     * instance.
     */
    public static void StockRankSGTActivityIntentMe(Context context, String market, RequestBlockSortInfo request,
                                                    String name, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankSGTActivityIntentMe(context, market, request, name, code);
        }
    }

    /**
     * field and blockName are forwarded together with isLuLu; the overload below adds isShowTag.
     */
    public static void StockRankActivityIntentMe(Context context, String market, RequestBlockSortInfo request, String name, int field,
                                                 String blockName,
                                                 boolean isLuLu) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentMe(context, market, request, name, field, blockName, isLuLu);
        }
    }

    /**
     * Eight-argument ranking overload; isShowTag is the only extra parameter.
     */
    public static void StockRankActivityIntentMe(Context context, String market, RequestBlockSortInfo request, String name, int field,
                                                 String blockName,
                                                 boolean isLuLu, boolean isShowTag) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentMe(context, market, request, name, field, blockName, isLuLu, isShowTag);
        }
    }

    /**
     * Tag-based ranking overload; the tag string selects the page in the module.
     */
    public static void StockRankActivityIntentMe(Context context, String market, RequestBlockSortInfo request, String tag) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentMe(context, market, request, tag);
        }
    }

    /**
     * Adds isKCB to the tag-based overload.
     */
    public static void StockRankActivityIntentMe(Context context, String market, RequestBlockSortInfo request, String tag,
                                                 boolean isKCB) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentMe(context, market, request, tag, isKCB);
        }
    }

    /**
     * sId, movePosition and isHuShen pass through unchanged to startNewRankActivity.
     */
    public static void startNewRankActivity(Context context, String market, RequestBlockSortInfo sort, String title, int sId, String
            blockName, boolean movePosition, boolean isHuShen) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.startNewRankActivity(context, market, sort, title, sId, blockName, movePosition, isHuShen);
        }
    }

    /**
     * Takes IntentTag, istoday and isShowTag; Java tells it apart from the five-argument overload
     * by arity.
     */
    public static void StockRankActivityIntentMe(Context context, String market, RequestBlockSortInfo request,
                                                 String IntentTag, boolean istoday, boolean isShowTag) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockRankActivityIntentMe(context, market, request, IntentTag, istoday, isShowTag);
        }
    }

    /**
     * Returns the module's Disposable, or, without a quotes module, a stub whose dispose does
     * nothing and whose isDisposed stays false; the callback is never invoked on that path, so
     * callers may dispose without a null check but will never get a response.
     */
    public static Disposable MarketLogicGetBlockSortInfo(Context context, RequestBlockSortInfo infoHGS, ReqCallBack<ResponseBlockSortInfo> callBack) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            return iQuotesRouter.MarketLogicGetBlockSortInfo(context, infoHGS, callBack);
        }
        return new Disposable() {
            @Override
            public void dispose() {

            }

            @Override
            public boolean isDisposed() {
                // Reports false even after dispose has been called, because the stub keeps no
                // state.
                return false;
            }
        };
    }

    /**
     * killJPG and marketCode are forwarded after code and name.
     */
    public static void MarketBlockGaiNianListActivityIntentMe(Context context, String code, String name, String killJPG, String marketCode) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketBlockGaiNianListActivityIntentMe(context, code, name, killJPG, marketCode);
        }
    }

    /**
     * No-argument form; further overloads add type, isFund and subType.
     */
    public static void ARKTrackActivityIntentMe(Context context) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKTrackActivityIntentMe(context);
        }
    }

    /**
     * Opens the holdings breakdown through the quotes router.
     */
    public static void ARKStockHoldFenJieActivityIntentMe(Context context) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKStockHoldFenJieActivityIntentMe(context);
        }
    }

    /**
     * Opens the ARK gather list through the same cached quotes router.
     */
    public static void ARKGatherListActivityIntentMe(Context context) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKGatherListActivityIntentMe(context);
        }
    }

    /**
     * Five arguments forwarded positionally, including the sort request.
     */
    public static void StockInternationaleActivityIntentMe(Context cx,
                                                           String GeleiName,
                                                           RequestBlockSortInfo request,
                                                           String StockName,
                                                           String KillTag) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockInternationaleActivityIntentMe(cx, GeleiName, request, StockName, KillTag);
        }
    }

    /**
     * n2 is forwarded as given; this class does not read it.
     */
    public static void US13FBrokerHoldDetailActivityIntentMe(Context cx, ItemBaseInfo itemBaseInfo, String n2, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.US13FBrokerHoldDetailActivityIntentMe(cx, itemBaseInfo, n2, code);
        }
    }

    /**
     * kjpgTag, sName and code are passed in that order.
     */
    public static void ETFBlockRankActivityStartActivity(Context cx, String kjpgTag, String sName, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ETFBlockRankActivityStartActivity(cx, kjpgTag, sName, code);
        }
    }

    /**
     * Calls the module's three-argument F13MainActivityIntentMe; the overload below adds type.
     */
    public static void F13MainActivityIntentMe(Context cx, String sName, String aIPO) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.F13MainActivityIntentMe(cx, sName, aIPO);
        }
    }

    /**
     * Adds an int type to the F13 call.
     */
    public static void F13MainActivityIntentMe(Context cx, String sName, String aIPO, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.F13MainActivityIntentMe(cx, sName, aIPO, type);
        }
    }

    /**
     * Passes the ItemBaseInfo and the name and code strings together.
     */
    public static void StockBrokerHoldListActivityIntentMe(Context context, ItemBaseInfo itemBaseInfo, String sName, String sCode) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockBrokerHoldListActivityIntentMe(context, itemBaseInfo, sName, sCode);
        }

    }

    /**
     * position indexes into jyb_USStockList on the module side; this class does not check the
     * bounds.
     */
    public static void StockDetailsViewPagerActivityIntentMe(Context cx, int position, ArrayList<ItemBaseInfo> jyb_USStockList, boolean isShowStar, int pageType) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDetailsViewPagerActivityIntentMe(cx, position, jyb_USStockList, isShowStar, pageType);
        }

    }

    /**
     * Variant with fewer arguments that calls the module's ForBWActivity method with the caller's
     * list.
     */
    public static void StockDetailsViewPagerActivityIntentMeForBWActivity(Context cx, int position, ArrayList<ItemBaseInfo> listDziXuan) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDetailsViewPagerActivityIntentMeForBWActivity(cx, position, listDziXuan);
        }

    }

    /**
     * Single-type form; the next overload adds subType.
     */
    public static void MarketCallInCallOutActivityIntentMe(Context cx, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketCallInCallOutActivityIntentMe(cx, type);
        }
    }

    /**
     * Adds subType to the call-in/call-out page.
     */
    public static void MarketCallInCallOutActivityIntentMe(Context cx, int type, int subType) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketCallInCallOutActivityIntentMe(cx, type, subType);
        }
    }

    /**
     * Starts the north/south stock list load; there is no callback or return here.
     */
    public static void NorthSouthTrackAPIServiceGetNorthSouthStockList() {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.NorthSouthTrackAPIServiceGetNorthSouthStockList();
        }
    }

    /**
     * Broker change page with no code.
     */
    public static void BrokerChangeActivityIntentMe(Context cx) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.BrokerChangeActivityIntentMe(cx);
        }
    }

    /**
     * Adds a stock code.
     */
    public static void BrokerChangeActivityIntentMe(Context cx, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.BrokerChangeActivityIntentMe(cx, code);
        }
    }

    /**
     * Adds a stock code and an int type.
     */
    public static void BrokerChangeActivityIntentMe(Context cx, String code, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.BrokerChangeActivityIntentMe(cx, code, type);
        }
    }

    /**
     * isCrypto is forwarded; the module decides between the crypto and ETF views.
     */
    public static void CryptoETFMainActivityIntentMe(Context cx, boolean isCrypto) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.CryptoETFMainActivityIntentMe(cx, isCrypto);
        }
    }

    /**
     * Forwards market and code to the quotes module's SHZP-type stock page starter.
     */
    public static void MarketViewKTUtilsStartStockMainActivityForSHZPType(Context context, String market, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketViewKTUtilsStartStockMainActivityForSHZPType(context, market, code);
        }

    }

    /**
     * Sets the module-side current type from sgTag; this class keeps no copy.
     */
    public static void MarketViewKTUtilsSetSHZP_Current_Type(int sgTag) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketViewKTUtilsSetSHZP_Current_Type(sgTag);
        }
    }

    /**
     * isSZ is an int and is forwarded as is.
     */
    public static void MarketNorthSouthHoldPositionActivityIntentMe(Context context, int isSZ) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketNorthSouthHoldPositionActivityIntentMe(context, isSZ);
        }
    }

    /**
     * The context parameter is named financeandindicatormain but accepts any Context.
     */
    public static void SHChangeActivityStartActivity(Context financeandindicatormain, String name) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.SHChangeActivityStartActivity(financeandindicatormain, name);
        }
    }

    /**
     * killjpg and aipoName go after market and code.
     */
    public static void FinanceDetailActivityStartActivity(Context financeandindicatormain, String market, String code,
                                                          String killjpg, String aipoName) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.FinanceDetailActivityStartActivity(financeandindicatormain, market, code, killjpg, aipoName);
        }
    }

    /**
     * Opens news detail from a NewsInList bean; the String overload below takes only an ID.
     */
    public static void NewsDetailActivityIntentMe(Context financeandindicatormain, NewsInList dataBean) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.NewsDetailActivityIntentMe(financeandindicatormain, dataBean);
        }
    }

    /**
     * ID-only form of NewsDetailActivityIntentMe.
     */
    public static void NewsDetailActivityIntentMe(Context context, String newsId) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.NewsDetailActivityIntentMe(context, newsId);
        }
    }

    /**
     * Adds an int type after tag and sortType.
     */
    public static void NewsTagListActivityIntentMe(Context newDetailActivity, String tag, String sortType, int type) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.NewsTagListActivityIntentMe(newDetailActivity, tag, sortType, type);
        }
    }

    /**
     * Three-argument tag list without a type.
     */
    public static void NewsTagListActivityIntentMe(Context newDetailActivity, String tag, String sortType) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.NewsTagListActivityIntentMe(newDetailActivity, tag, sortType);
        }
    }

    /**
     * new_id, type, url and the share bean go through to the news module.
     */
    public static void gotoXETWebView(Context context, String new_id, int type, String url, OtherShareContentBean otherShareContentBean) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.gotoXETWebView(context, new_id, type, url, otherShareContentBean);
        }
    }

    /**
     * Widest live web view overload; the four booleans are forwarded positionally, so their order
     * must match the module interface.
     */
    public static void LiveXETWebViewActivityIntentMe(Context context, String id, String url, String title,
                                                      boolean isNeedConfirm, boolean isNeedContent, boolean isShowShareIcon,
                                                      boolean isQuotation, OtherShareContentBean otherShareContentBean) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.LiveXETWebViewActivityIntentMe(context, id, url, title, isNeedConfirm, isNeedContent,
                    isShowShareIcon, isQuotation, otherShareContentBean);
        }
    }

    /**
     * id and url only.
     */
    public static void LiveXETWebViewActivityIntentMe(Context context, String id, String url) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.LiveXETWebViewActivityIntentMe(context, id, url);
        }
    }

    /**
     * url only.
     */
    public static void LiveXETWebViewActivityIntentMe(Context context, String url) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.LiveXETWebViewActivityIntentMe(context, url);
        }
    }

    /**
     * id, url and three booleans, without title, quotation flag or share bean.
     */
    public static void LiveXETWebViewActivityIntentMe(Context context, String id, String url, boolean isNeedConfirm,
                                                      boolean isNeedContent, boolean isShowShareIcon) {
        if (iNewsAndLiveRouter == null) {
            iNewsAndLiveRouter =
                    ServiceLocator.getInstance().getService(INewsAndLiveRouter.class);
        }
        if (iNewsAndLiveRouter != null) {
            iNewsAndLiveRouter.LiveXETWebViewActivityIntentMe(context, id, url, isNeedConfirm, isNeedContent, isShowShareIcon);
        }
    }


    /**
     * The stock code is the only data forwarded.
     */
    public static void RiskMagnifierActivityIntentMe(Context context, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.RiskMagnifierActivityIntentMe(context, code);
        }
    }

    /**
     * code only; the overloads below add type or newTask.
     */
    public static void WarrantCBBCActivityIntentMe(Context context, String code) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.WarrantCBBCActivityIntentMe(context, code);
        }
    }

    /**
     * Adds an int type for the warrant/CBBC page.
     */
    public static void WarrantCBBCActivityIntentMe(Context context, String code, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.WarrantCBBCActivityIntentMe(context, code, type);
        }
    }

    /**
     * newTask is an int passed on as is.
     */
    public static void WarrantCBBCActivityIntentMeNewTask(Context context, String code, int newTask) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.WarrantCBBCActivityIntentMeNewTask(context, code, newTask);
        }
    }

    /**
     * Goes through the personal router even though it opens a stock page; all six strings are
     * forwarded in order.
     */
    public static void StockPriceAlertActivityIntentMe(Context cx, String code, String name, String type, String stockDetailsMarketCode,
                                                       String AIpo) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.StockPriceAlertActivityIntentMe(cx, code, name, type, stockDetailsMarketCode, AIpo);
        }
    }

    /**
     * inquiryActive sits between market and indexNum; the overload at the end of this group leaves
     * it out.
     */
    public static void startNewStockInvestorListActivity(Context runGuActivity, String code, String market, String inquiryActive, int indexNum) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockInvestorListActivity(runGuActivity, code, market, inquiryActive, indexNum);
        }
    }

    /**
     * Routed through the market module, not the share router.
     */
    public static void shareLoginToTradeRing(Context context) {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.shareLoginToTradeRing(context);
        }
    }

    /**
     * 广告跳转
     */
    public static void adClickToPage(Context StockDetailsActivity, String type_wap_inside,
                                     String Id, String Type, String nameMarket) {
        // Five-argument ad jump; Id, Type and nameMarket are forwarded after type_wap_inside.
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.adClickToPage(StockDetailsActivity, type_wap_inside, Id, Type, nameMarket);
        }
    }

    /**
     * Three-argument ad jump without Type or nameMarket.
     */
    public static void adClickToPage(Context context, String type_wap_inside, String Id) {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.adClickToPage(context, type_wap_inside, Id);
        }
    }

    /**
     * Overload without inquiryActive, calling the module's four-argument method.
     */
    public static void startNewStockInvestorListActivity(Context runGuActivity, String CODE, String market, int IndexNum) {
        if (iNewStockModuleService == null) {
            iNewStockModuleService =
                    ServiceLocator.getInstance().getService(INewStockModuleService.class);
        }
        if (iNewStockModuleService != null) {
            iNewStockModuleService.startNewStockInvestorListActivity(runGuActivity, CODE, market, IndexNum);
        }
    }


    /**
     * Only the isSpac flag is forwarded; the module decides which share url to use.
     */
    public static void setShareUrl(boolean isSpac) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.setShareUrl(isSpac);
        }
    }

    public static String addsharedChannel(SharePlatform weixin, String link) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.addsharedChannel(weixin, link);
        }
        return link + "?sc=0";
    }

    /**
     * Returns null when no share module is registered.
     */
    public static Bitmap getShareBitmap() {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.getShareBitmap();
        }
        return null;
    }

    /**
     * Twelve arguments forwarded in order; it returns null without a share module, so callers must
     * guard before adding the view.
     */
    public static View getSharedTopView(Activity context, boolean isStockDetails, boolean islandSpace,
                                        boolean isIpo, String shareBaseUrl, boolean isPublic, boolean isHistoryDateType,
                                        ItemReport itemReport, ItemBaseInfo itemBaseInfo, MarketStates isOpenMark, ShareParam shareParam, ShareCallback
                                                shareCallback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.getSharedTopView(context, isStockDetails, islandSpace, isIpo, shareBaseUrl, isPublic, isHistoryDateType, itemReport, itemBaseInfo, isOpenMark, shareParam, shareCallback);
        }
        return null;
    }

    /**
     * Returns null without a share module.
     */
    public static View getShareBottomView(Context mContext, boolean isAHU, boolean isFromSpace) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            return iShareRouterService.getShareBottomView(mContext, isAHU, isFromSpace);
        }
        return null;
    }


    /**
     * The bitmap is handed over by reference along with the link, title and content.
     */
    public static void shareUploadImgeUrlDialog(Activity activity, String shareLink, Bitmap shareUrlBitmap,
                                                String title, String content) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.shareUploadImgeUrlDialog(activity, shareLink, shareUrlBitmap, title, content);
        }
    }


    /**
     * Bean-first overload; showTOPQRcodeShareDialog without the bean is further down.
     */
    public static void showTOPQRcodeShareDialog(OtherShareContentBean otherShareContentBean, Activity context,
                                                ShareParam shareParam, ShareCallback
                                                        mCallBack) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showTOPQRcodeShareDialog(otherShareContentBean, context, shareParam, mCallBack);
        }
    }


    /**
     * Bean-first bottom QR dialog; mCallBack gets no call when the share module is absent.
     */
    public static void showBottomQRcodeShareDialog(OtherShareContentBean otherBean, Activity context, ShareParam shareParam, ShareCallback mCallBack) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showBottomQRcodeShareDialog(otherBean, context, shareParam, mCallBack);
        }
    }

    /**
     * Callback form; the two-argument overload below has no callback.
     */
    public static void dealQRcodeBitmapShare(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.dealQRcodeBitmapShare(mActivity, shareParam, shareCallback);
        }
    }

    /**
     * Uses initShareModuleService for the lookup instead of inline code, with the same effect.
     */
    public static void dealQRcodeBitmapShare(Activity mActivity, ShareParam shareParam) {
        initShareModuleService();
        if (iShareRouterService != null) {
            iShareRouterService.dealQRcodeBitmapShare(mActivity, shareParam);
        }
    }

    /**
     * isChinaBroke and the ImageView are forwarded so the module can fill that view.
     */
    public static void dealQRcodeBitmapShareTop(Activity mActivity, ShareParam shareParam, boolean isChinaBroke,
                                                ImageView QRCodeUrlImage) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.dealQRcodeBitmapShareTop(mActivity, shareParam, isChinaBroke, QRCodeUrlImage);
        }
    }

    /**
     * Callback form of dealQRcodeBitmapShareTop.
     */
    public static void dealQRcodeBitmapShareTop(Activity mActivity, ShareParam shareParam, ShareCallback shareCallback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.dealQRcodeBitmapShareTop(mActivity, shareParam, shareCallback);
        }
    }

    /**
     * Forwards activity results to the share module; without one, the result is dropped here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Context-first overload without a bean.
     */
    public static void showTOPQRcodeShareDialog(Activity context, ShareParam shareParam, ShareCallback
            callback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showTOPQRcodeShareDialog(context, shareParam, callback);
        }
    }

    /**
     * Broker variant of the bottom QR dialog.
     */
    public static void showBrokerBottomQRcodeShareDialog(Activity context, ShareParam shareParam, ShareCallback callback) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showBrokerBottomQRcodeShareDialog(context, shareParam, callback);
        }
    }

    // Without a share module the callback is told that sharing was cancelled
    private static void initShareModuleService(ShareCallback callback) {
        // The lookup runs first so the null test sees the current state; a null callback is
        // skipped, and onCancel is always given SharePlatform.WEIXIN, whatever platform the caller
        // had in mind.
        initShareModuleService();
        if (iShareRouterService == null && callback != null) {
            callback.onCancel(SharePlatform.WEIXIN);
        }
    }

    /**
     * Plain lazy lookup; it does nothing once the field is set.
     */
    private static void initShareModuleService() {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
    }

    /**
     * Takes the Application, so the share data can be set up before any Activity exists.
     */
    public static void initShareData(Application context) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.initShareData(context);
        }
    }

    /**
     * Uses the callback-aware initShareModuleService, so when no share module exists the callback
     * still gets onCancel.
     */
    public static void showTOPQRcodeShareDialogCancel(Activity context, ShareParam shareParam, ShareCallback callback) {
        initShareModuleService(callback);
        if (iShareRouterService != null) {
            iShareRouterService.showTOPQRcodeShareDialogCancel(context, shareParam, callback);
        }
    }

    /**
     * Sends the bitmap, url and e to the market module's share, not to the share router.
     */
    public static void share(Activity mActivity, Bitmap shareLevel2Url, String url, String e) {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.share(mActivity, shareLevel2Url, url, e);
        }
    }

    /**
     * Context-first bottom QR dialog.
     */
    public static void showBottomQRcodeShareDialog(Activity context, ShareParam shareParam, ShareCallback mCallBack) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.showBottomQRcodeShareDialog(context, shareParam, mCallBack);
        }
    }


    /**
     * ImageView form of dealQRcodeBitmapShare; isChinaBroke is forwarded unchanged.
     */
    public static void dealQRcodeBitmapShare(Activity mActivity, ShareParam shareParam, boolean isChinaBroke,
                                             ImageView QRCodeUrlImage) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.dealQRcodeBitmapShare(mActivity, shareParam, isChinaBroke, QRCodeUrlImage);
        }
    }

    /**
     * The oauthListener is only reached through the module, so without one it never fires.
     */
    public static void doOauthVerify(Activity context, SharePlatform weixin, OauthListener oauthListener) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.doOauthVerify(context, weixin, oauthListener);
        }
    }

    /**
     * Empty body; shareCode and isResumge are ignored.
     */
    public static void startMZFloatService(String shareCode, boolean isResumge) {
    }

    /**
     * Counterpart of doOauthVerify with the same fallback.
     */
    public static void deleteOauth(Activity context, SharePlatform weixin, OauthListener oauthListener) {
        if (iShareRouterService == null) {
            iShareRouterService = ServiceLocator.getInstance().getService(IShareRouter.class);
        }
        if (iShareRouterService != null) {
            iShareRouterService.deleteOauth(context, weixin, oauthListener);
        }
    }

    /**
     * Looks ICryptoModuleService up on every call; nothing is cached.
     */
    public static void initCDSServer() {
        ICryptoModuleService iCryptoModuleService = ServiceLocator.getInstance().getService(ICryptoModuleService.class);
        if (iCryptoModuleService != null) {
            iCryptoModuleService.initCDSServer();
        }
    }

    /**
     * Returns "" when no trade-A module is registered.
     */
    public static String getTradeAAccount() {
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            return iTradeVersionAModuleService.getTradeAAccount();
        } else {
            return "";
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so those brokers return false before any
     * module lookup; otherwise the module's isTradeAlive decides, and false is returned without a
     * module.
     */
    public static boolean getTradeAIsAlive(String broker) {
        if (TextUtils.isEmpty(broker)) {
            return false;
        }
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            return iTradeVersionAModuleService.isTradeAlive(broker);
        } else {
            return false;
        }
    }


    /**
     * Boolean showStar form; the overloads below take a String type instead.
     */
    public static void StockDetailsViewPagerActivityIntentMe(Context context, int position, ArrayList<ItemBaseInfo> list
            , boolean showStar) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDetailsViewPagerActivityIntentMe(context, position, list, showStar);
        }
    }

    /**
     * The type string sits before the list here.
     */
    public static void StockDetailsViewPagerActivityIntentMe(Context context, int position, String type, ArrayList<ItemBaseInfo> list) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDetailsViewPagerActivityIntentMe(context, position, type, list);
        }
    }

    /**
     * Adds pageType to the String-type overload.
     */
    public static void StockDetailsViewPagerActivityIntentMe(Context context, int position, String type, ArrayList<ItemBaseInfo> list, int pageType) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.StockDetailsViewPagerActivityIntentMe(context, position, type, list, pageType);
        }
    }

    /**
     * Navigates by the path "/tradeA/loginActivity" with brokerOrg and account_id extras; there is
     * no module null check, so the result depends entirely on ServiceLocator.build and navigation.
     */
    public static void startTradeALoginPage(String broker, String stockAccount) {

        ServiceLocator.getInstance().build("/tradeA/loginActivity")
                .withString("brokerOrg", broker)
                .withString("account_id", stockAccount)
                .navigation();
    }

    /**
     * Casts whatever navigation returns to Fragment; a null result stays null, and a non-Fragment
     * result throws ClassCastException.
     */
    public static Fragment getTradeALoginFragment() {
        return (Fragment) ServiceLocator.getInstance().build("/tradeA/loginfragment")
                .withBoolean("isNeedFinishActivity", true)
                .navigation();
    }


    /**
     * Forwards b and broker unchanged to KickOutTradeAAccount.
     */
    public static void kickOutTradeAAccount(Context context, boolean b, String broker) {
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            iTradeVersionAModuleService.KickOutTradeAAccount(context, b, broker);
        }
    }

    /**
     * Returns "" without a trade-A module.
     */
    public static String getTradeAName(Context context, String broker) {
        if (iTradeVersionAModuleService == null) {
            iTradeVersionAModuleService =
                    ServiceLocator.getInstance().getService(ITradeAModuleService.class);
        }
        if (iTradeVersionAModuleService != null) {
            return iTradeVersionAModuleService.getTradeAName(context, broker);
        } else {
            return "";
        }
    }

    /**
     * Always returns 0.
     */
    public static int getVideoId() {
        return 0;
    }

    /**
     * The request code is passed on so the caller can match the result.
     */
    public static void LoginedAndNoPhoneOpenActivityStartActivity(Context context, int code) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.LoginedAndNoPhoneOpenActivityStartActivity(context, code);
        }
    }

    /**
     * US variant of LoginedAndNoPhoneOpenActivityStartActivity.
     */
    public static void LoginedAndNoPhoneOpenUSActivityStartActivity(Context context, int code) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.LoginedAndNoPhoneOpenUSActivityStartActivity(context, code);
        }
    }

    /**
     * isLogout is forwarded to the personal module.
     */
    public static void PersonalLogoutActivityIntentMe(Context context, boolean isLogout) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.PersonalLogoutActivityIntentMe(context, isLogout);
        }
    }

    /**
     * type and title choose the push list page on the module side.
     */
    public static void PersonalPushListActivityStartActivity(Context context, int type, String title) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.PersonalPushListActivityStartActivity(context, type, title);
        }
    }

    /**
     * serverList is a raw ArrayList and is passed through by reference.
     */
    public static void RDSServiceTestQueryCallBack(Activity activity, boolean isSuccess, ArrayList serverList,
                                                   String result) {
        if (iPersonalAndMessageRouter == null) {
            iPersonalAndMessageRouter = ServiceLocator.getInstance().getService(IPersonalAndMessageRouter.class);
        }
        if (iPersonalAndMessageRouter != null) {
            iPersonalAndMessageRouter.RDSServiceTestQueryCallBack(activity, isSuccess, serverList, result);
        }
    }

    /**
     * Uses initSearchRouter for the lookup.
     */
    public static void MainSearchActivityStartActivity(Context context, int type, int subType) {
        initSearchRouter();
        if (iSearchRouter != null) {
            iSearchRouter.MainSearchActivityStartActivity(context, type, subType);
        }
    }

    /**
     * Same arguments as MainSearchActivityStartActivity, but it calls the module's "1" variant.
     */
    public static void MainSearchActivityStartActivity1(Context context, int type, int subType) {
        initSearchRouter();
        if (iSearchRouter != null) {
            iSearchRouter.MainSearchActivityStartActivity1(context, type, subType);
        }
    }

    /**
     * A50 page through the quotes router.
     */
    public static void MarketA50ActivityIntentMe(Context context) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketA50ActivityIntentMe(context);
        }
    }

    /**
     * isSH is a boxed Boolean and is forwarded as is.
     */
    public static void MarketSHZPRankActivityIntentMe(Context context, Boolean isSH, String market, String code, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.MarketSHZPRankActivityIntentMe(context, isSH, market, code, type);
        }
    }

    /**
     * Adds an int type to the ARK track page.
     */
    public static void ARKTrackActivityIntentMe(Context context, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKTrackActivityIntentMe(context, type);
        }
    }

    /**
     * Adds isFund before type.
     */
    public static void ARKTrackActivityIntentMe(Context context, boolean isFund, int type) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKTrackActivityIntentMe(context, isFund, type);
        }
    }

    /**
     * Widest ARK track overload, with subType.
     */
    public static void ARKTrackActivityIntentMe(Context context, boolean isFund, int type, int subType) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.ARKTrackActivityIntentMe(context, isFund, type, subType);
        }
    }

    /**
     * int type sits before isIndustry here.
     */
    public static void IndustryFundFlowActivityIntentMe(Context context, int type, boolean isIndustry) {
        if (iQuotesRouter == null) {
            iQuotesRouter =
                    ServiceLocator.getInstance().getService(IQuotesRouter.class);
        }
        if (iQuotesRouter != null) {
            iQuotesRouter.IndustryFundFlowActivityIntentMe(context, type, isIndustry);
        }
    }

    /**
     * Calls the market module's goToLoginAndNext with the target class and intent.
     */
    public static void centralNumberToLoginAndNext(Context context, Class<?> targetClz, Intent intent) {
        if (iMarketModuleService == null) {
            iMarketModuleService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        if (iMarketModuleService != null) {
            iMarketModuleService.goToLoginAndNext(context, targetClz, intent);
        }
    }

    /**
     * Widest mutual market form with title, content and isShare.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url, String title, String content, boolean isShare) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url, title, content, isShare);
        }
    }

    /**
     * url and isShare only.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url, boolean isShare) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url, isShare);
        }
    }

    /**
     * Adds clear after isShare.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url, boolean isShare, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url, isShare, clear);
        }
    }

    /**
     * url and title only, with no share flag.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url, String title) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url, title);
        }
    }

    /**
     * Adds content after title.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url, String title, String content) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url, title, content);
        }
    }

    /**
     * url only.
     */
    public static void MutualMarketWebActivityIntentMe(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MutualMarketWebActivityIntentMe(context, url);
        }
    }

    /**
     * Takes both an Activity and a Context, both forwarded.
     */
    public static void MyAddValueServiceActivityIntentByFullTick(Activity activity, Context context) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MyAddValueServiceActivityIntentByFullTick(activity, context);
        }
    }

    /**
     * type and url are forwarded with the Activity.
     */
    public static void MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(Activity activity, String type, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(activity, type, url);
        }
    }

    /**
     * Context-only full-tick opener.
     */
    public static void MyAddValueServiceActivityStartOpenFullTickActivity(Context context) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.MyAddValueServiceActivityStartOpenFullTickActivity(context);
        }
    }

    /**
     * url-only AIPO web page.
     */
    public static void NewStockAIPOWebActicityIntentMe(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockAIPOWebActicityIntentMe(context, url);
        }
    }

    /**
     * Adds a title.
     */
    public static void NewStockAIPOWebActicityIntentMe(Context context, String url, String title) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockAIPOWebActicityIntentMe(context, url, title);
        }
    }

    /**
     * Adds a stock code.
     */
    public static void NewStockAIPOWebActicityIntentMe(Context context, String url, String title, String code) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockAIPOWebActicityIntentMe(context, url, title, code);
        }
    }

    /**
     * url-only simulation page.
     */
    public static void NewStockSimulateAIPOH5ActivityIntentMe(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockSimulateAIPOH5ActivityIntentMe(context, url);
        }
    }

    /**
     * Adds flag.
     */
    public static void NewStockSimulateAIPOH5ActivityIntentMe(Context context, String url, boolean flag) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockSimulateAIPOH5ActivityIntentMe(context, url, flag);
        }
    }

    /**
     * Margin-reserved variant that takes the same three arguments.
     */
    public static void NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(Context context, String url, boolean flag) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(context, url, flag);
        }
    }

    /**
     * Context-only customer service page.
     */
    public static void NewStockTradeRingActivityIntentCustomService(Context context) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockTradeRingActivityIntentCustomService(context);
        }
    }

    /**
     * Six-argument form with market.
     */
    public static void NewStockTradeRingActivityIntentMe(Context context, String title, String des, String code,
                                                         String name, String market) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockTradeRingActivityIntentMe(context, title, des, code, name, market);
        }
    }

    /**
     * Five-argument form without market.
     */
    public static void NewStockTradeRingActivityIntentMe(Context context, String title, String des, String code,
                                                         String name) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.NewStockTradeRingActivityIntentMe(context, title, des, code, name);
        }
    }

    /**
     * Finance share web view with url and title.
     */
    public static void WebViewActivityIntentMeFinanceShare(Context context, String url, String title) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMeFinanceShare(context, url, title);
        }
    }

    /**
     * Full-tick web view chosen by an int type.
     */
    public static void WebViewActivityIntentMeFullTick(Context context, int type) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMeFullTick(context, type);
        }
    }

    /**
     * Landscape web view with only a url.
     */
    public static void WebViewActivityIntentMeLandspace(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMeLandspace(context, url);
        }
    }

    /**
     * Screenshot-share web view with only a url.
     */
    public static void WebViewActivityIntentMeShareH5Screenshot(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMeShareH5Screenshot(context, url);
        }
    }

    /**
     * The caller-built Intent is handed over as is.
     */
    public static void WebViewActivityStartWebViewActivity(Context context, Intent intent) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityStartWebViewActivity(context, intent);
        }
    }

    /**
     * int type form.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, int type) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, type);
        }
    }

    /**
     * boolean clear form without p.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, clear);
        }
    }

    /**
     * p and clear without a token.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, String p, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, p, clear);
        }
    }

    /**
     * url and clear only.
     */
    public static void WebViewActivityIntentMe(Context context, String url, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, clear);
        }
    }

    /**
     * Adds showTitle.
     */
    public static void WebViewActivityIntentMe(Context context, String url, boolean clear, boolean showTitle) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, clear, showTitle);
        }
    }

    /**
     * Token form without clear.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, String p, byte[] userToken) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, p, userToken);
        }
    }

    /**
     * url-only web view.
     */
    public static void WebViewActivityIntentMe(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url);
        }
    }

    /**
     * Token and clear without p.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, byte[] userToken, boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, userToken, clear);
        }
    }

    /**
     * Adds showTitle to the token form.
     */
    public static void WebViewActivityIntentMe(Context context, String url, String title, byte[] userToken, boolean clear,
                                               boolean showTitle) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewActivityIntentMe(context, url, title, userToken, clear, showTitle);
        }
    }

    /**
     * No-parameter web view with token and no clear flag.
     */
    public static void WebViewNoParameterActivityIntentMe(Context context, String url, String title, String p,
                                                          byte[] userToken) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewNoParameterActivityIntentMe(context, url, title, p, userToken);
        }
    }

    /**
     * clear without a token.
     */
    public static void WebViewNoParameterActivityIntentMe(Context context, String url, String title, String p,
                                                          boolean clear) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewNoParameterActivityIntentMe(context, url, title, p, clear);
        }
    }

    /**
     * url only.
     */
    public static void WebViewNoParameterActivityIntentMe(Context context, String url) {
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewNoParameterActivityIntentMe(context, url);
        }
    }

    public static void WebViewNoParameterActivityIntentMe(Context context, String url, String title, byte[] userToken,
                                                          boolean clear) {
        // Token and clear without p; like every web view method, it does nothing when the H5
        // router is absent.
        if (ih5AndPayRouter == null) {
            ih5AndPayRouter =
                    ServiceLocator.getInstance().getService(IH5AndPayRouter.class);
        }
        if (ih5AndPayRouter != null) {
            ih5AndPayRouter.WebViewNoParameterActivityIntentMe(context, url, title, userToken, clear);
        }
    }
}
