/*
 * Decides where the app goes once broker login completes. init reads "from", "tag" and
 * "isFromEipo" from the bundle, starts the broker login through loginBroker and opens the page
 * that matches the source. PURCHASE_MARKET and TRADE_RING show a loading dialog and navigate only
 * inside the login callback. Every other source navigates straight after starting the login, then
 * calls requestAeAccountList and may finish the calling activity. Most open helpers hand a
 * FunctionMenuInfo to the menu click provider, and the overridden lifecycle hooks navigate rather
 * than store state; login, sync and the sub-account request all use the current TradeUserSession.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketModuleService;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.fennoto.module.dataservice.socket.request.QueryAeSubAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrokerLoginNavigator extends LifecycleHandler {
    @Override
    public void init(Context context, Bundle initData) {
        String from = "";
        String tag = "";
        boolean isFromEipo = false;

        if (initData != null) {
            // Bundle.getString returns null for an absent key, so from and tag can be null even
            // when a bundle is given; the branches below test from against null before calling
            // equals on it.
            from = initData.getString("from");
            tag = initData.getString("tag");
            isFromEipo = initData.getBoolean("isFromEipo", false);
        } else {
            // A new empty bundle replaces null so loginBroker, requestAeAccountList and the open
            // helpers can read keys directly; each lookup then yields null, and isFromEipo stays
            // false.
            initData = new Bundle();
        }

        AppLogger.info("交易登录  LoginComplete -> fromTag: " + from);
        // Effectively final copies, so the anonymous SuccessCallBack can capture the bundle and
        // the source.
        Bundle finalInitData = initData;
        String finalFrom = from;

        // Only these two sources wait for the login result: the dialog stays up until success
        // runs, and navigation happens there instead of here.
        if (from != null && (from.equals("PURCHASE_MARKET")
                || from.equals("TRADE_RING"))) {
            MessageLoadingDialog loadingDialog = new MessageLoadingDialog(context);
            loadingDialog.show();
            loginBroker(initData, new SuccessCallBack() {
                @Override
                public void success(Response response) {
                    // Each callback writes the response text to the trade log through
                    // logLoginError under "market login", with errorResult set to -1.
                    logLoginError("market login", response.toString());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    if (finalFrom.equals("PURCHASE_MARKET")) {
                        openLevel2(context);
                    } else if (finalFrom.equals("TRADE_RING")) {
                        // TRADE_RING opens the stock named by the bundle's stockCode when the
                        // account is logged in, otherwise the main tab.
                        if (AccountUtils.isLogin(context)) {
                            openStock(context, finalInitData);
                        } else {
                            openMainTab();
                        }
                    }

                    // 关闭当前页面：登录页面
                    if (!TextUtils.isEmpty(finalFrom)
                            && finalFrom.contains("LoginActivity")) {
                        if (context != null) {
                            ((Activity) context).finish();
                        }
                    }
                }
            });
        } else {
            // No callback is passed, so nothing in this branch waits on the login outcome;
            // navigation below follows as soon as loginBroker returns.
            loginBroker(initData, null);

            // isFromEipo takes precedence over every from value, and the source match ignores
            // case, so "EIPO" also opens the IPO page.
            if (isFromEipo || "eipo".equalsIgnoreCase(from)) {
                openEipo(context, initData);
            } else if (from != null) {
                if (from.equals("PURCHASE_MARKET")) {
                    openLevel2(context);
                } else if (from.equals("TRADE_RING")) {
                    if (AccountUtils.isLogin(context)) {
                        openStock(context, initData);
                    } else {
                        openMainTab();
                    }
                } else if ("1".equals(from) || "2".equals(from)
                        || "12".equals(from) || "orderPage".equals(from)) {
                    openStockInfo(context, initData);
                } else if ("deposit".equalsIgnoreCase(from)) {
                    openCashIn(context);
                } else if ("withdrawal".equalsIgnoreCase(from)) {
                    openCashOut(context);
                } else if ("eDDA".equalsIgnoreCase(from)) {
                    openEdda(context);
                } else if ("FundTradeH5".equalsIgnoreCase(from)) {
                    // The H5 routes read their target page from the bundle's loadUrl key and pass
                    // it on unchanged.
                    openFundTradeH5(context, initData.getString("loadUrl"));
                } else if ("2faPage".equalsIgnoreCase(from)) {
                    // 2faPage hands the whole bundle to onRestoreState, which forwards it to the
                    // two-factor route.
                    onRestoreState(initData);
                } else if ("PIH5".equalsIgnoreCase(from)) {
                    openPiH5(context, initData.getString("loadUrl"));
                } else if ("HKIDH5".equalsIgnoreCase(from)) {
                    openHkidH5(context, initData.getString("loadUrl"));
                } else if ("EditUserInfoH5".equalsIgnoreCase(from)) {
                    openEditUserInfo(context, initData.getString("loadUrl"));
                } else if ("EditProfileInfo".equalsIgnoreCase(from)) {
                    openEditProfile(context, initData.getString("loadUrl"));
                } else if ("RiskAppraisalH5".equalsIgnoreCase(from)) {
                    openRiskAppraisal(context, initData.getString("loadUrl"));
                } else if ("CashIOH5".equalsIgnoreCase(from)) {
                    openCashIoH5(context, initData.getString("loadUrl"));
                } else if ("StockSwitchH5".equalsIgnoreCase(from)) {
                    openStockSwitch(context, initData.getString("loadUrl"));
                } else if ("xianjinbao".equalsIgnoreCase(from)) {
                    // This route reads the url key, not loadUrl.
                    openCashBaoH5(context, initData.getString("url"));
                } else if ("message".equalsIgnoreCase(from)
                        || "push".equalsIgnoreCase(from)) {
                    openOrderDetail(context, initData);
                } else if ("toCommH5".equalsIgnoreCase(from)) {
                    openCommH5(context, initData.getString("loadUrl"));
                } else if ("toCustomH5".equalsIgnoreCase(from)) {
                    openCustomH5(context, initData.getString("loadUrl"));
                } else {
                    // Any other source with tag TradeMore (case ignored) becomes the menu type
                    // itself: from "X" with tag "tradeMore" sends menuType "X" and the bundle's
                    // loadUrl to the menu click provider.
                    if (!TextUtils.isEmpty(tag)
                            && "TradeMore".equalsIgnoreCase(tag)) {
                        String url = initData.getString("loadUrl");
                        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
                        functionMenuInfo.menuType = from;
                        functionMenuInfo.url = url;

                        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
                    } else {
                        openMainTab();
                    }
                }
            } else {
                openMainTab();
            }

            // Runs for every source that does not wait, after navigation has started; it returns
            // at once unless the session's account type is AE or aeMode is on.
            requestAeAccountList(initData);

            // 关闭当前页面：登录页面
            if (!TextUtils.isEmpty(finalFrom)
                    && (finalFrom.contains("LoginActivity") || finalFrom.contains("ipo"))) {
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    /**
     * Builds a TradeLogInfo with the given API name and message, a fixed errorResult of -1 and the
     * current session's user name as tradeID, then hands it to AppLogger.
     */
    public void logLoginError(String apiName, String errorMsg) {
        TradeLogInfo tradeLogInfo = new TradeLogInfo();
        tradeLogInfo.apiName = apiName;
        tradeLogInfo.errorResult = "-1";
        tradeLogInfo.errorMsg = errorMsg;
        tradeLogInfo.tradeID = TradeUserSession.getCurrent().getUserName();
        AppLogger.logTradeInfo(tradeLogInfo);
    }

    /**
     * Requires a non-null bundle. Resolves the org and broker number from it, starts the broker
     * login with the optional callback, and in trade-book builds also syncs the broker binding.
     */
    public void loginBroker(Bundle initData, SuccessCallBack successCallBack) {
        String org = initData.getString("org");
        String userName = initData.getString("account");

        if (TextUtils.isEmpty(org)) {
            // An empty or missing org falls back to the org_broker_key string resource.
            org = ResourceUtils.getString2(R.string.org_broker_key);
        }

        // For an org that BrokerChecker accepts, the broker number is the session's user name;
        // otherwise it is the current user name. getOrCreate is keyed by the org and the bundle's
        // account.
        String brokerNo = BrokerChecker.isBroker(org) ?
                TradeUserSession.getOrCreate(org, userName).getUserName()
                : TradeUserSession.getOrCreate(org, userName).getCurrentUserName();

        BrokerLoginLogic_Impl.getInstance(BaseApplication.baseContext).brokerLogin(org, brokerNo, "admin",
                "", successCallBack);

        if (BaseApplication.isTradeBook()) {
            syncBrokerAccount(initData);
        }
    }

    public void syncBrokerAccount(Bundle initData) {
        String org = initData.getString("org");
        String userName = initData.getString("account");

        // Only the bundle's own org counts here: the resource fallback used by loginBroker does
        // not apply, so a bundle without an org skips the sync entirely.
        if (TextUtils.isEmpty(org)) {
            return;
        }

        // The last broker is recorded in upper case before the market service lookup, so it is
        // stored even when that lookup returns null.
        AccountUtils.setLastBroker(org.toUpperCase());
        MarketModuleService marketModuleService = (MarketModuleService) RouterUtils.getProvider("/market/service");
        if (marketModuleService == null) {
            return;
        }

        String brokerNo = BrokerChecker.isBroker(org) ?
                TradeUserSession.getOrCreate(org, userName).getUserName()
                : TradeUserSession.getOrCreate(org, userName).getCurrentUserName();

        // The key is the lower-case org, a dot and the broker number: org "ABC" with broker number
        // "12345" gives "abc.12345". Its MD5 hex digest (bytes in the platform default charset)
        // and the raw key both go to queryAndBindBroker.
        String key = org.toLowerCase() + "." + brokerNo;
        String hashedKey = Md5Utils.md5Hex(key.getBytes());

        marketModuleService.queryAndBindBroker(BaseApplication.baseContext, org, "E", hashedKey, key, "");
    }

    public void requestAeAccountList(final Bundle data) {
        String accountType = TradeUserSession.getCurrent().getUserInfo().accountType;
        // Skips the request unless the session's account type equals the AE type or aeMode is set
        // in TradeConfig.
        if (!TextUtils.equals(BrokerTradeConfig.accountTypeAe, accountType)
                && !TradeConfig.getInstance().aeMode) {
            AppLogger.debug("accountType=" + accountType + ", 不请求AE子账号");
            return;
        }

        // org is read here, before the task runs, and is null for a bundle without it.
        final String org = data.getString("org");
        AsyncCallback<Void, TradeAccountInfo> callback = new AsyncCallback<Void, TradeAccountInfo>(null) {
            @Override
            public TradeAccountInfo process(Void aVoid) {
                // Builds the sub-account query from the current session: the same current user
                // name goes into both ae and userid, along with the session password, and the
                // returned account info is what onResult receives.
                QueryAeSubAccountRequestParams requestParams = new QueryAeSubAccountRequestParams();
                requestParams.ae = TradeUserSession.getCurrent().getCurrentUserName();
                requestParams.userid = TradeUserSession.getCurrent().getCurrentUserName();   // 登录人账号
                requestParams.pwd = TradeUserSession.getCurrent().getPassword();

                AppLogger.info("execReqAccountList,登录交易成功,开始请求ae账号接口");

                return TradeServiceRouter.getInstance()
                        .getAccountList(org, requestParams);
            }

            @Override
            public void onResult(TradeAccountInfo tradeAccountInfo) {
                handleAccountList(tradeAccountInfo);
            }

            public void handleAccountList(TradeAccountInfo tradeAccountInfo) {
                // A null response is only logged; the session keeps its earlier account data.
                if (tradeAccountInfo == null) {
                    AppLogger.debug("execReqAccountList,响应 == null");
                    return;
                }

                // When the response holds rows, the session gets the whole list, and the first row
                // becomes the selected account and supplies the user info's account type; get(0)
                // expects at least one row once isNotNull passes.
                if (TradeAccountInfo.isNotNull(tradeAccountInfo)) {
                    List<TradeAccountInfo.Records.RowItem> tempDatas = tradeAccountInfo.records.row;
                    TradeUserSession.getCurrent().setStockList(tempDatas);
                    // 默认选择第一个子账号
                    TradeUserSession.getCurrent().setAccountNo(tempDatas.get(0).account);
                    // 默认选择 account 的账号类型
                    TradeUserSession.getCurrent().getUserInfo().accountType = tempDatas.get(0).account_type;

                    // A sticky post lets subscribers that register after this point still receive
                    // the event.
                    EventBus.getDefault().postSticky(new StringHolder("PageBusPresenter"));
                }
            }
        };

        RxTaskUtils.subscribeLatest(callback);
    }

    @Override
    public void onResume() {
        // On resume, opens the change-account page with from set to LoginPage.
        Bundle bundle = new Bundle();
        bundle.putString("from", "LoginPage");
        RouterUtils.navigateWithBundle("/BrokerLogin/changeAccountActivity", "data", bundle);
    }

    @Override
    public void onRestoreState(Bundle data) {
        // Forwards the given bundle unchanged to the configured two-factor route; init also uses
        // this method for the 2faPage source.
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().twoFactorPath, "data", data);
    }

    @Override
    public void onSaveState(Bundle data, String entity) {
        // Writes type "1" and fromPage into the caller's bundle, so the caller sees these keys
        // afterwards, then navigates to the configured fromPagePath with it.
        data.putString("type", "1");
        data.putString("fromPage", entity);
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().fromPagePath, "data", data);
    }

    @Override
    public void onStop() {
        // On stop, navigates to the configured plain path with no extras.
        RouterUtils.navigate(AppConfigManager.getInstance().plainPath);
    }

    /**
     * Like the other H5 openers, builds a FunctionMenuInfo with a fixed menu type and the URL and
     * lets the menu click provider open it; the menu type selects the page.
     */
    public void openStockSwitch(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5StockSwitch;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openPiH5(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5PI;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openHkidH5(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5HKID;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openEditUserInfo(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5EditUserInfo;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openEditProfile(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5EditProfileInfo;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openRiskAppraisal(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5RiskAppraisal;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    /*
     * IPO
     * */
    public void openEipo(Context context, Bundle bundle) {
        // Opens the IPO page for BrokerAccountSession's current account when an IBTradeRouter
        // service is registered; without one, nothing happens.
        IBTradeRouter bTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (bTradeRouter != null) {
            bTradeRouter.startEipoActivity(context, BrokerAccountSession.getCurrentAccount(), "");
        }
    }

    public void openCommH5(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toCommH5;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    /*
     * 跳转现金宝
     * */
    public void openCashBaoH5(Context context, String url) {
        // Uses the same menu type as openCommH5, but also logs the URL and finishes the calling
        // activity after the click is dispatched.
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toCommH5;
        functionMenuInfo.url = url;
        AppLogger.debug("交易登录  LoginComplete -> 跳转现金宝:" + url);
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
        if (context != null)
            ((Activity) context).finish();
    }

    public void openCustomH5(Context context, String url) {
        IFunctionMenuClickProvider iFunctionMenuClickProvider = TradeBasePresenterFactory.getMenuClickProvider();
        // Here the provider builds the FunctionMenuInfo from the URL itself instead of from a
        // fixed menu type.
        FunctionMenuInfo fmInfo = iFunctionMenuClickProvider.getFunctionMenu(context, url);
        iFunctionMenuClickProvider.onMenuClick(fmInfo, context);   //点击响应
    }

    public void openCashIoH5(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5CashIO;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    /*
     * openFundTradeH5
     * */
    public void openFundTradeH5(Context context, String url) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toH5FundTrade;
        functionMenuInfo.url = url;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openStock(Context context, Bundle initData) {
        // Reads the stockCode key, whereas openStockInfo reads stock_code or stockCode_jyb.
        HomeMenuHelper.openStock(context, initData.getString("stockCode"));
    }

    public void openLevel2(Context context) {
        MarketActivityStartUtils.goToLevel2(context);
    }

    public void openMainTab() {
        RouterUtils.navigateWithInt("/market/MainTabActivity", "what", 8);
    }

    public void openCashOut(Context context) {
        // Cash-out, cash-in and eDDA need no URL; only the menu type is set.
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toCashOut;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openCashIn(Context context) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toCashIn;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openEdda(Context context) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toEdda;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
    }

    public void openOrderDetail(Context context, Bundle initData) {
        FunctionMenuInfo functionMenuInfo = new FunctionMenuInfo();
        functionMenuInfo.menuType = FunctionMenuInfo.Menu_toOrderDetail;
        // The whole init bundle travels as the menu's intent data, and the calling activity is
        // finished afterwards.
        functionMenuInfo.initentData = initData;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(functionMenuInfo, context);
        // 默认销毁当前activity
        if (context != null)
            ((Activity) context).finish();
    }

    public void openStockInfo(Context context, Bundle initData) {
        Bundle bundle = new Bundle();

        String stock_code = initData.getString("stock_code");
        // Prefers stock_code and falls back to stockCode_jyb; the name likewise prefers codeName
        // over stockName. A bundle with an empty stock_code and stockCode_jyb "00700" yields
        // "00700".
        String stockCode = TextUtils.isEmpty(stock_code) ? initData.getString("stockCode_jyb") : stock_code;

        String codeName = initData.getString("codeName");
        String stockName = TextUtils.isEmpty(codeName) ? initData.getString("stockName") : codeName;

        String marketCode = initData.getString("marketCode");

        // putAll runs first so the three resolved keys overwrite any copied values of the same
        // name.
        bundle.putAll(initData);
        bundle.putString("stockCode_jyb", stockCode);
        bundle.putString("marketCode", marketCode);
        bundle.putString("stockName", stockName);

        // The order page receives the bundle under the stock_info extra, and the calling activity
        // is then finished.
        RouterUtils.navigateWithBundle(TradeOrderConfig.getDefaultInstance().orderActivityPath,
                "stock_info", bundle);

        if (context != null) {
            ((Activity) context).finish();
        }
    }
}
