/*
 * Sets up the process when the application object is created. onCreate stores the application as
 * static context and binds service interfaces and route paths to implementations in
 * ServiceLocator. It then decides whether the build counts as production and gives non-main
 * processes their own WebView data directory. Only the main process goes on to set up HTTPS, SDKs,
 * the trade-book flag, network listening and the lifecycle callbacks. Those callbacks count
 * started activities to detect moves between foreground and background, report foreground time
 * through appDurationTime, and refresh configuration when the app returns. Static fields such as
 * baseContext and isProduct are shared with the rest of the app and hold their real values only
 * once onCreate has run.
 */
package com.velverio.market.applaction;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.ICryptoModuleService;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.JYBActivityManager;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.utils.HttpsCerHelper;
import com.velverio.market.R;
import com.solvanix.crypto.service.CryptoModuleService;
import com.velverio.market.module.base.logic.ConfigLogic;

import unnamed.FlashStartupHelper;
import unnamed.MarketSpreadCache;
import unnamed.AppInitializer;
import unnamed.ServiceLocator;
import unnamed.TradeLogger;

/**
 * Extends BaseApplication, whose onCreate runs inside this one; several BaseApplication statics
 * (context_language, isBaseProduct, isTradeBook) are filled in from here.
 */
public class MarketApplication extends BaseApplication {

    public static String TAG = "MarketApplication";

    /**
     * Set first in onCreate; isTradeBook() and the lifecycle observer read resources through it,
     * so calling them before onCreate throws a NullPointerException.
     */
    public static MarketApplication baseContext;

    /**
     * Defaults to true and is recomputed in onCreate: trade-book builds stay true, and other
     * builds take the inverse of the privateMarket_is_UAT resource flag.
     */
    public static boolean isProduct = true;

    public static int screenWidthDp;

    public static int flag_is_app_restart = -1;

    //默认缓冲时间(毫秒)
    public static final long DEFUALT_CACHE_TIME = 36 * 1000 * 60;

    /**
     * Epoch milliseconds when the current foreground session began, or 0 when none is being timed;
     * it is set on the first resume after a reset and put back to 0 when the app goes to the
     * background.
     */
    private static long appDurationTime = 0;

    public static long getAppDurationTime() {
        return appDurationTime;
    }

    /**
     * Writing 0 here makes the next activity resume start a new timing, because onActivityResumed
     * only records a start while the value is 0.
     */
    public static void setAppDurationTime(long appDurationTime) {
        MarketApplication.appDurationTime = appDurationTime;
    }

    /**
     * Order matters: baseContext and context_language are assigned and crash reporting is started
     * before super.onCreate(), so BaseApplication's own start-up already runs with them in place.
     */
    @Override
    public void onCreate() {
        baseContext = this;
        BaseApplication.context_language = this;
        AppInitializer.getInstance().initCrashReport(this);
        super.onCreate();
        // Every process runs these ServiceLocator registrations, since they come before the
        // main-process check; putService binds an interface type to an implementation instance,
        // and putRoute binds a path string to a fully qualified class name.
        ServiceLocator.getInstance().putService(IMarketModuleService.class, new MarketModuleService());
        ServiceLocator.getInstance().putService(ICryptoModuleService.class, new CryptoModuleService());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IBTradeCryptoRouter.class, new com.solvanix.crypto.route.IBTradeCryptoRouterImp());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IQuotesRouter.class, new com.ixnelia.quotes.router.QuotesRouterImp());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IBTradeQuotesRouter.class, new com.ixnelia.quotes.router.IBTradeQuotesRouterImp());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.ISearchRouter.class, new com.ixnelia.search.SearchRouter());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter.class, new com.ixnelia.personalandmessage.utils.PersonalAndMessageRouterUtil());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IH5AndPayRouter.class, new com.ixnelia.h5andpay.utils.H5AndPayRouterUtils());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.INewsAndLiveRouter.class, new com.ixnelia.newsandlive.NewsAndLiveRouter());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IEipoToMaketModuleService.class, new com.velverio.market.service.EipoToMarketModuleService());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IHomeRouter.class, new com.ixnelia.home.router.HomeRouterImp());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.INewStockModuleService.class, new com.ixnelia.module_newstock.service.NewStockModuleService());
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IShareRouter.class, new standin.ShareRouterStandIn());
        // This path and "/MARKETTrade/MARKETallmoduleprovider" further down name the same provider
        // class, so either key leads to it.
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSSallmoduleprovider", "com.fennoto.css.app.CSS_AllModuleConfigProvider");
        // The broker trade module: this build's broker ("market") trades through the CSS module,
        // the only broker module of the app.
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IBTradeRouter.class, new com.fennoto.module.tradebase.route.BTradeAgentProvier());
        // The trade function menus: the CSS module's provider (its deposit, withdrawal, records, statements,
        // exchanges and bank cards pages; the other menu types go to the common provider it extends).
        ServiceLocator.getInstance().putService(com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider.class, new com.fennoto.css.app.function.CSS_FunctionMenuClickProvider());
        // The trade pages' presenters (TradeBasePresenterFactory): the CSS module's trade-base provider.
        ServiceLocator.getInstance().putService(com.fennoto.module.tradebase.route.iprovider.ITradeBasePresentProvider.class, new com.fennoto.css.app.tradebase.CSS_TradeBasePresentProvider());
        // The broker's app settings (splash icon, its personal centre: the title bars' person icon opens
        // it through QuoteCommonUtils.openPersonal).
        ServiceLocator.getInstance().putService(com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter.class, new com.fennoto.css.app.CSS_AppConfigProvider());
        // The "/tradeBrokerPersonal/" paths map to the personalcenter module's Comm classes; the
        // similar "/user/personal/broker/..." paths near the end map to a separate set of
        // activities in the personal-and-message module.
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerPersonalActivity", "com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity");
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerContactUsActivity", "com.fennoto.module.personalcenter.activity.CommBrokerContactUsActivity");
        // The centre's "Privacy" row and the privacy page's "System permissions" row.
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerPrivacyGateActivity", "com.fennoto.module.personalcenter.activity.CommBrokerPrivacyGateActivity");
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerSystemManageActivity", "com.fennoto.module.personalcenter.activity.CommBrokerSystemManageActivity");
        // The settings page's "About" row for this broker (CSS_AppConfigProvider.startBrokerAboutActivity).
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerAboutActivity", "com.fennoto.module.personalcenter.activity.CommBrokerAboutActivity");
        // The broker's push messages (CSS_AppConfigProvider.startBrokerPushMessageActivity).
        ServiceLocator.getInstance().putRoute("/tradeBrokerPersonal/BrokerPushMessageActivity", "com.fennoto.module.personalcenter.activity.CommBrokerPushMessageActivity");
        // Second key for the class already registered under "/CSSTrade/CSSallmoduleprovider".
        ServiceLocator.getInstance().putRoute("/MARKETTrade/MARKETallmoduleprovider", "com.fennoto.css.app.CSS_AllModuleConfigProvider");
        // The trade tab's page and its log-in page; the trade-function module's presenter providers.
        ServiceLocator.getInstance().putRoute("/BrokerLogin/baseTradeFragment", "com.fennoto.loginmodule.BrokerTradeFragment");
        ServiceLocator.getInstance().putRoute("/loginmodule/AlphaTradeLoginFragment", "com.fennoto.loginmodule.AlphaTradeLoginFragment");
        ServiceLocator.getInstance().putRoute("/loginmodule/AlphaTradeFingerprintLoginFragment", "com.fennoto.loginmodule.AlphaTradeFingerprintLoginFragment");
        ServiceLocator.getInstance().putRoute("/loginmodule/AlphaVerificationCodeLoginActivity", "com.fennoto.loginmodule.AlphaVerificationCodeLoginActivity");
        // The log-in as a page (AppConfigManager.loginActivityPath: a trade job's log-in, e.g. the stock page's Trade).
        ServiceLocator.getInstance().putRoute("/loginmodule/AlphaTradeLoginActivity", "com.fennoto.loginmodule.AlphaTradeLoginActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/FunctionModPresenterProvider", "com.fennoto.module.tradefunction.config.CommFunctionModPresenterProvider");
        // The log-in page's presenter and after-log-in navigator: the CSS module's log-in provider.
        ServiceLocator.getInstance().putService(com.fennoto.loginmodule.config.CommLoginModAllPresenter.class, new com.fennoto.css.app.login.CSS_LoginAllPresenterProvider());
        // The CSS log-in's step after the HKIDR sign check (AccountSignChecker, CSS_SignHkidrActivity).
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_LoginAfterAdvice", "com.fennoto.css.app.login.CSS_LoginAfterAdvice");
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_FunctionModPresenterProvider", "com.fennoto.css.app.function.CSS_FunctionModPresenterProvider");
        // The cash in/out pages that the trade function icons open (CommFunctionMenuClickProvider).
        // The cash in/out pages' presenters (CashIoConfig.providerPath): the CSS broker's provider, the common one.
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_CashIOModProvider", "com.fennoto.css.app.cashio.CSS_CashIOAllPresentProvider");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/CashIOModProvider", "com.fennoto.module.tradecashio.config.CommCashIOAllPresentProvider");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/CashInActivity", "com.fennoto.module.tradecashio.activity.CommCashInActivity");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/CashOutActivity", "com.fennoto.module.tradecashio.activity.CommCashOutActivity");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/TransferIOActivity", "com.fennoto.module.tradecashio.activity.CommBSTIOActivity");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/TransferQueryActivity", "com.fennoto.module.tradecashio.activity.CommBSTRecordActivity");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/TransferDetailActivity", "com.fennoto.module.tradecashio.activity.CommBSTDetailActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommOpenAccountWebViewActivity", "com.fennoto.module.tradefunction.activity.CommOpenAccountWebViewActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/H5BusinessActivity", "com.fennoto.module.tradefunction.activity.CommH5BusinessActivity");
        // The trade function pages: rights issues (list, subscription, records), cash by currency, scrip dividends, currency exchange.
        ServiceLocator.getInstance().putRoute("/tradeFunction/SignHkidrActivity", "com.fennoto.module.tradefunction.activity.CommSignHkidrActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommRightsIssueListActivity", "com.fennoto.module.tradefunction.activity.CommRightsIssueListActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommRightsIssueSubscribeActivity", "com.fennoto.module.tradefunction.activity.CommRightsIssueSubscribeActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommRightsIssueRecordeActivity", "com.fennoto.module.tradefunction.activity.CommRightsIssueRecordeActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/MultiCashActivity", "com.fennoto.module.tradefunction.activity.CommMultiCashActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommScripDividendListActivity", "com.fennoto.module.tradefunction.activity.CommScripDividendListActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommScripDividendDetailActivity", "com.fennoto.module.tradefunction.activity.CommScripDividendDetailActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CcyExchangeActivity", "com.fennoto.module.tradefunction.activity.CommCcyExchangeActivity");
        // The network diagnosis (the broker personal centre's row, the log-in page's diagnosis button).
        ServiceLocator.getInstance().putRoute("/tradeFunction/NetworkDiagnosticActivity", "com.fennoto.module.tradefunction.diagnostics.NetworkDiagnosticActivity");
        // The trade function pages of s7-trade: stock movements, all functions, cash records.
        ServiceLocator.getInstance().putRoute("/tradeFunction/StockMoveActivity", "com.fennoto.module.tradefunction.activity.CommQueryStocksMoveActivity");
        // The settings pages' presenters (TradeSettingsConfig.settingsProviderPath).
        ServiceLocator.getInstance().putRoute("/tradeSettings/SettingsModPresenterProvider", "com.fennoto.module.tradesettings.config.CommSettingsAllPresenterProvider");
        ServiceLocator.getInstance().putRoute("/tradeSettings/CommOrderSettingActivity", "com.fennoto.module.tradesettings.CommOrderSettingActivity");
        ServiceLocator.getInstance().putRoute("/tradeSettings/CommOrderPresetsActivity", "com.fennoto.module.tradesettings.CommOrderPresetsActivity");
        ServiceLocator.getInstance().putRoute("/tradeSettings/AccountSecurityActivity", "com.fennoto.module.tradesettings.CommAccountSecurityActivity");
        ServiceLocator.getInstance().putRoute("/tradeSettings/CommTradePasswordActivity", "com.fennoto.module.tradesettings.CommTradePasswordActivity");
        ServiceLocator.getInstance().putRoute("/tradebase/CommWebViewActivity", "com.fennoto.module.tradebase.activity.CommWebViewActivity");
        ServiceLocator.getInstance().putRoute("/tradeFunction/DeliveryListActivity", "com.fennoto.module.tradefunction.activity.CommDeliveryListActivity");
        ServiceLocator.getInstance().putRoute("/tradeSettings/CancelBindListActivity", "com.fennoto.module.tradesettings.CommCancelBindListActivity");
        ServiceLocator.getInstance().putRoute("/tradeSettings/CommDeviceInfoActivity", "com.fennoto.module.tradesettings.CommDeviceInfoActivity");
        ServiceLocator.getInstance().putRoute("/tradebase/CommSettingsAllConfigPath", "com.fennoto.module.tradebase.mvp.CommTradeSetConfigProvider");
        ServiceLocator.getInstance().putRoute("/tradeFunction/CommAllFunctionActivity", "com.fennoto.module.tradefunction.activity.CommAllFunctionActivity");
        ServiceLocator.getInstance().putRoute("/tradeCashIO/CashIORecordsActivity", "com.fennoto.module.tradecashio.activity.CommCashIORecordsActivity");
        // The trade account pages that the log-in page and the log-in flow open.
        ServiceLocator.getInstance().putRoute("/BrokerLogin/changeAccountActivity", "com.fennoto.loginmodule.CommChangeAccountActivity");
        ServiceLocator.getInstance().putRoute("/BrokerLogin/ChangePwdActivity", "com.fennoto.loginmodule.AlphaChangePwdActivity");
        ServiceLocator.getInstance().putRoute("/loginmodule/AlphaTradeResetPwdPwdActivity", "com.fennoto.loginmodule.AlphaTradeResetPwdPwdActivity");
        // The assets page (TradeConfig.assetsRoute), its holdings page, and the CSS broker's assets presenters.
        ServiceLocator.getInstance().putRoute("/tradeAssets/AccountAssetsFragment", "com.fennoto.module.tradeassets.CommTradeAccountFragment");
        ServiceLocator.getInstance().putRoute("/tradeAssets/stockholdFragment", "com.fennoto.module.tradeassets.CommStockHoldingFragment");
        ServiceLocator.getInstance().putRoute("/tradeAssets/MultiMarketAccountFragment", "com.fennoto.module.tradeassets.CommMultiMarketVPFragment");
        ServiceLocator.getInstance().putRoute("/tradeAssets/AssetsOverviewFragment", "com.fennoto.module.tradeassets.CommMktAssetsOverviewFragment");
        ServiceLocator.getInstance().putRoute("/tradeAssets/TradeXJBShareActivity", "com.fennoto.module.tradeassets.CommXJBShareActivity");
        ServiceLocator.getInstance().putRoute("/tradeAssets/StockHoldingSettingActivity", "com.fennoto.module.tradeassets.holdsetting.CommStockHoldSettingActivity");
        ServiceLocator.getInstance().putRoute("/tradeAssets/MultiMarketBaseFragment", "com.fennoto.module.tradeassets.CommMultiMarketBaseFragment");
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_AssetsModProvider", "com.fennoto.css.app.assets.CSS_AssetsAllPresentProvider");
        // The account-info page of a market (AssetsInfoPage.openAccountInfo).
        ServiceLocator.getInstance().putRoute("/tradeAssets/CommMktAccountInfoActivity_KT", "com.fennoto.module.tradeassets.CommAccountInfoActivity");
        // The assets page's today-order tab.
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/TodayOrderFragment", "com.fennoto.module.tradeorder.CommTodayOrderFragment");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/TodayOrderActivity", "com.fennoto.module.tradeorder.CommTodayOrderActivity");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/ConditionOrderFragment", "com.fennoto.module.tradeorder.CommTodayConditionOrderFragment");
        // The trade log-in pages return to the main tabs (what 8: the trade tab) by this path.
        ServiceLocator.getInstance().putRoute("/market/MainTabActivity", "com.velverio.market.module.base.ui.MainTabActivity");
        // Route keys must be used exactly as written, including mixed spellings such as the key
        // CommHistoryOrderRecordActivity mapping to the class CommHistroyOrderRecordActivity, and
        // the key CommHistroyOrderFragment.
        ServiceLocator.getInstance().putRoute("/tradeorder/orderActivity", "com.fennoto.module.tradeorder.CommOrderActivity");
        ServiceLocator.getInstance().putRoute("/tradeorder/orderEditActivity", "com.fennoto.module.tradeorder.CommEditOrderActivity");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/CommOrderDetailActivity", "com.fennoto.module.tradeorder.CommOrderDetailActivity");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/CommConditionOrderDetailActivity", "com.fennoto.module.tradeorder.CommConditionOrderDetailActivity");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/CommHistoryOrderRecordActivity", "com.fennoto.module.tradeorder.CommHistroyOrderRecordActivity");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/CommHistroyOrderFragment", "com.fennoto.module.tradeorder.CommHistroyOrderFragment");
        ServiceLocator.getInstance().putRoute("/tradeOrderManage/ConditionHistroyOrderFragment", "com.fennoto.module.tradeorder.CommHistroyConditionOrderFragment");
        // The common order provider and the CSS broker's order provider are registered under
        // separate keys, so both remain reachable.
        ServiceLocator.getInstance().putRoute("/tradeorder/OrderModProvider", "com.fennoto.module.tradeorder.config.CommOrderAllPresentProvider");
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_OrderModProvider", "com.fennoto.css.app.order.CSS_OrderAllPresentProvider");
        // The order query pages' presenters (OrderQueryPresenterFactory): the CSS broker's query provider.
        ServiceLocator.getInstance().putService(com.fennoto.module.tradeorder.config.IOrderMangeAllPresentProvider.class, new com.fennoto.css.app.query.CSS_QueryAllPresentProvider());
        // e-IPO: the presenters' providers (the CSS broker's, EipoModProvider.eipoModPath; the common one),
        // the open-offer list (the trade menu's toEipo), an application's detail page, the apply page, a new stock's details.
        ServiceLocator.getInstance().putRoute("/CSSTrade/CSS_EIPOModProvider", "com.fennoto.css.app.eipo.CSS_EipoAllPresenterProvider");
        ServiceLocator.getInstance().putRoute("/tradeEIPO/EIPOModProvider", "com.fennoto.module.tradeeipo.config.CommEIPOAllPresentProvider");
        ServiceLocator.getInstance().putRoute("/tradeEIPO/OpenListActivity", "com.fennoto.module.tradeeipo.activity.CommEIPOOpenListActivity");
        ServiceLocator.getInstance().putRoute("/tradeEIPO/SubscribeRecordActivity", "com.fennoto.module.tradeeipo.activity.CommEipoSubscribeRecordActivity");
        ServiceLocator.getInstance().putRoute("/tradeEIPO/MyApplyDetailActivity", "com.fennoto.module.tradeeipo.activity.CommEipoMySubscribeDetailActivity");
        ServiceLocator.getInstance().putRoute("/tradeEIPO/ApplyDetailActivity", "com.fennoto.module.tradeeipo.activity.CommEipoApplyDetailActivity");
        // New-stock details come from the new-stock module rather than the trade e-IPO module
        // above.
        ServiceLocator.getInstance().putRoute("/newstock/NewStockDetailsActivity", "com.ixnelia.module_newstock.activity.NewStockDetailsActivity");
        // These paths point at the personal-and-message module's own broker privacy and permission
        // pages, which are distinct from the "/tradeBrokerPersonal/" classes registered above.
        ServiceLocator.getInstance().putRoute("/user/personal/broker/privacyGate", "com.ixnelia.personalandmessage.broker.BrokerPrivacyGateActivity");
        ServiceLocator.getInstance().putRoute("/user/personal/broker/SystemPermissionManage", "com.ixnelia.personalandmessage.broker.BrokerSystemPermissionManageActivity");
        ServiceLocator.getInstance().putRoute("/user/MessageNoticeCenterActivity", "com.ixnelia.personalandmessage.activity.MessageCenterActivity");
        ServiceLocator.getInstance().putRoute("/user/SettingActivity", "com.ixnelia.personalandmessage.activity.SettingActivity");

        // Calls BaseApplication's static isTradeBook(); this class declares its own static
        // isTradeBook(), which reads the is_tradebook resource and hides the base one only for
        // calls made through MarketApplication.
        if (!BaseApplication.isTradeBook()) {
            // Reads through BaseApplication.baseContext, which is a separate static field from the
            // baseContext field declared in this class.
            isProduct = !BaseApplication.baseContext.getResources().getBoolean(R.bool.privateMarket_is_UAT);
        } else
            isProduct = true;
        // Copied to the base class so that code which only knows BaseApplication sees the same
        // production flag.
        BaseApplication.isBaseProduct = isProduct;
        // The main process is named after the package, so processes declared with their own name
        // get a different string and isMainProcess is false in them.
        boolean isMainProcess = TextUtils.equals(getPackageName(), BaseApplication.getCurrentProcess());
        BaseApplication.getCurrentProcess();
        // From API 28 a WebView data directory cannot be shared between processes, and the suffix
        // has to be set before the process first uses WebView. That is why this call comes early
        // and uses the process name as the suffix; the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!isMainProcess) {
                //在进程开始的时候就调用这句代码,给每个进程的webview的data目录设置后缀
                WebView.setDataDirectorySuffix(BaseApplication.getCurrentProcess());
            }
        }
        AppHelper.syncIsDebug(this);

        // Secondary processes stop here: they get the ServiceLocator entries and the WebView
        // suffix, but none of the HTTP, SDK, lifecycle, trade-book or network setup below.
        if (isMainProcess) {
            HttpsCerHelper.getInstance().initOkhttp(this);
            AppInitializer.getInstance().initSdks(this);
            // Registered only in the main process, so foreground/background tracking and duration
            // reporting happen there alone.
            registerAppCallbacks();
            // After this, BaseApplication.isTradeBook holds the resource value in the main
            // process; this class leaves it untouched in other processes.
            initTradeBookFlag();
            NetStateUtils.INSTANCE.initNetStateListener(this);
        }
    }
    /**
     * Reads the is_tradebook boolean resource on every call and needs baseContext, so it works
     * only once onCreate has started.
     */
    public static boolean isTradeBook() {
        return baseContext.getResources().getBoolean(R.bool.is_tradebook);
    }
    /**
     * Sets up three observers: component callbacks for low memory, per-activity lifecycle
     * callbacks that do the foreground/background bookkeeping, and a ProcessLifecycleOwner
     * observer that reloads broker configuration each time the app returns to the foreground.
     */
    private void registerAppCallbacks() {

        registerComponentCallbacks(new ComponentCallbacks() {

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            // Only logs; the application's own onLowMemory override further down separately
            // reports the event to analytics.
            @Override
            public void onLowMemory() {
                TradeLogger.getLogger("Activity").i("onLowMemory");
            }
        });

        // The counter and flag below live in this single anonymous instance and are changed only
        // from lifecycle callbacks, which Android delivers on the main thread.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Counts activities that are started but not yet stopped; 0 or less means the app is
            // in the background, unless the last stop was for a configuration change.
            private int activityCount = 0;

            // Records whether the last stopped activity was stopping for a configuration change;
            // onActivityStarted reads it and then resets it to false. For a rotation with one
            // activity, the stop makes activityCount 0 with the flag true, so no background work
            // runs. The recreated activity's start makes the count 1, but the flag still blocks
            // the foreground work, and then the flag is cleared.
            private boolean isChangingConfig = false;

            @Override
            public void onActivityStopped(Activity activity) {

                TradeLogger.getLogger("Activity").i("onActivityStopped  " + activity.getClass().getSimpleName());
                activityCount--;
                // Updated on every stop, so only the most recent stop decides whether a count of 0
                // means the app is in the background.
                isChangingConfig = activity.isChangingConfigurations();


                // The two VersionBConfig switches choose one toast rule through else-if. The first
                // also requires isReceiverGoToHome to be false, and the second toasts on any real
                // move to the background. With both switches off, no toast is shown.
                if (VersionBConfig.isShowTipsAppBackground()) {
                    if ((activityCount <= 0) && (!isReceiverGoToHome) && !isChangingConfig) {
                        showBackgroundToast(activity);
                    }
                } else if (VersionBConfig.isShowTipsAppBackgroundClickHome()) {
                    if (activityCount <= 0 && !isChangingConfig) {
                        showBackgroundToast(activity);
                    }
                }

                // A real move to the background: mark it, report the foreground time, and reset
                // the start mark so that the next resume begins a new session.
                if (activityCount <= 0 && !isChangingConfig) {
                    JYBActivityManager.getInstance().setAppBackGround(true);
                    TradeLogger.getLogger("Activity").i("APP进入后台 Stopped" + activityCount);
                    // Elapsed milliseconds are converted to seconds and truncated. A start at
                    // 1,000,000 and a stop at 1,090,500 give 90,500 ms, then 90.5 s, reported as
                    // the string "90".
                    double a = System.currentTimeMillis() - getAppDurationTime();
                    double aa = (a) * 0.001;
                    CommBuryingPointUtilsKTKt.buildBuryingPoint3(new BuryingPointParam.BuryingPointPlace.APP_online_duration(((int) aa) + ""));
                    // Zero lets onActivityResumed record a fresh start time.
                    setAppDurationTime(0);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

                // A count of 1 after the increment means no activity was started before this one.
                activityCount++;

                // Cleared on every start, so the home-receiver condition in onActivityStopped
                // holds only until the next activity starts.
                isReceiverGoToHome = false;

                // The first activity after a real background period clears the background mark and
                // reloads the gray settings, the spread cache and the market-data authority config
                // for that activity.
                if (activityCount == 1 && !isChangingConfig) {
                    JYBActivityManager.getInstance().setAppBackGround(false);
                    FlashStartupHelper.syncGraySettings(activity);

                    LogUtils.i("APP回到前台 Started");


                    MarketSpreadCache.loadAllConfigData(activity);
                    MarketDataAuthorityControl.initJYBConfig(activity);

                }
                // Reset after every start, so a later ordinary start is not taken for a
                // configuration-change restart.
                isChangingConfig = false;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                TradeLogger.getLogger("Activity").i("onActivityResumed: " + activity.getClass().getSimpleName());
                AppHelper.isKeepScreenOn(activity);

                // Every resume makes this the tracked top activity and marks the app as
                // foreground, including after a configuration change, when onActivityStarted
                // skipped that work.
                JYBActivityManager.getInstance().setTopActivity(activity);
                JYBActivityManager.getInstance().setAppBackGround(false);
                LogUtils.i("APP回到前台 Resumed");
                // Only the first resume of a session sets the start time. Later resumes, such as
                // moving between activities, keep the earlier value, so the reported duration
                // covers the whole visit.
                if (getAppDurationTime() == 0) {
                    setAppDurationTime(System.currentTimeMillis());
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                TradeLogger.getLogger("Activity").i("onActivityDestroyed: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                TradeLogger.getLogger("Activity").i("onActivityCreated: " + activity.getClass().getSimpleName());
                // Set on creation as well as on resume, so the top activity is known before the
                // new activity reaches resume.
                JYBActivityManager.getInstance().setTopActivity(activity);
                // Each created activity is also handed to BaseApplication's activity list.
                BaseApplication.addActivity(activity);

                // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
                // displays; setting it in onActivityCreated applies it before the activity shows
                // anything.
                if (VersionBConfig.isNeedSecureScreen()) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        });


        // ProcessLifecycleOwner sends ON_START when the first activity starts and sends ON_STOP
        // only after a short delay once the last one stops, so rotations do not produce a
        // stop/start pair here.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    TradeLogger.getLogger("Activity").i("AppState  进入前台");
                    // Trade-book builds use the key "jyb"; other builds take org_broker_key from
                    // resources. brokerConfig is then asked for that broker each time the process
                    // returns to the foreground.
                    String brokerKey = isTradeBook() ? "jyb" : MarketApplication.baseContext.getResources().getString(R.string.org_broker_key);
                    ConfigLogic.getInstance(MarketApplication.baseContext).brokerConfig(brokerKey);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    // ON_STOP only logs; the background work is done in onActivityStopped above.
                    TradeLogger.getLogger("Activity").i("AppState 进入后台");

                }

            }
        });
    }

    /**
     * Copies the resource flag into BaseApplication.isTradeBook so common-module code can read it;
     * called only from the main-process branch of onCreate.
     */
    private void initTradeBookFlag(){
        BaseApplication.isTradeBook = isTradeBook();

    }

    /**
     * The toast text is the app name followed directly by the background-running message, with no
     * separator between them.
     */
    private void showBackgroundToast(Activity mActivity) {
        Toast.makeText(mActivity, mActivity.getString(R.string.app_name)
                + mActivity.getString(R.string.jinru_houtai_yunxing), Toast.LENGTH_SHORT).show();
        TradeLogger.getLogger("Activity").i("HomeReceiver", " action: 交易宝进入后台运行");
    }

    /**
     * super runs first, and then LanguageUtil applies its configuration to this application, so
     * its setting comes after the system's change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //获取设置的语言
        LanguageUtil.getInstance().setConfiguration(this);
    }

    /**
     * Besides the log written by the registered ComponentCallbacks, the low-memory event is also
     * reported through AnalyticSDKUtils.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AnalyticSDKUtils.getInstance().reportUmengError(this, "onLowMemory 内存不够，统计");
    }

}
