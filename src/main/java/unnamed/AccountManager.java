package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.ServiceBase;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.BindAVersionBrokerEvent;
import com.evdevan.comm.event.LoginOutEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.account.GiftsListResponse;
import com.evdevan.comm.service.account.RequestActive;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.account.RequestCheckUsernameExist;
import com.evdevan.comm.service.account.RequestDeleteMyPoint;
import com.evdevan.comm.service.account.RequestDeleteWriteBack;
import com.evdevan.comm.service.account.RequestGiftsList;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.RequestMyPoint;
import com.evdevan.comm.service.account.RequestRegistAccount;
import com.evdevan.comm.service.account.RequestRenewService;
import com.evdevan.comm.service.account.RequestReply;
import com.evdevan.comm.service.account.RequestSendMobileCode;
import com.evdevan.comm.service.account.RequestSetNewPassword;
import com.evdevan.comm.service.account.RequestSetStockAlarmInfo;
import com.evdevan.comm.service.account.RequestSetUserNickname;
import com.evdevan.comm.service.account.RequestSetUserPassword;
import com.evdevan.comm.service.account.RequestSetUserProfile;
import com.evdevan.comm.service.account.RequestStockAlarmInfo;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.account.ResponseFavoriteNews;
import com.evdevan.comm.service.account.ResponseMyPoint;
import com.evdevan.comm.service.account.ResponseReply;
import com.evdevan.comm.service.account.ResponseSetNickNeme;
import com.evdevan.comm.service.account.ResponseSetStockAlarmInfo;
import com.evdevan.comm.service.account.ResponseStockAlarmInfo;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.IJYB_Account_Impl;
import com.evdevan.comm.service.account.impl.IJYB_Account_Perser;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.RequestOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.ResponseOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.service.configService.impl.IConfigServer_Impl;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAnonymousLogin;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AESUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.market.request.PromotionRequest;
import com.velverio.market.service.market.request.RequestMobileVerificationLogin;
import com.velverio.market.service.remark.StockRemarkService;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Shared state lives in public mutable fields that both IO-thread work and UI-thread callbacks in
 * this class read and write; doLogout, for instance, writes userId on the IO thread and reads it
 * on the UI thread.
 */
public class AccountManager {

    /**
     * Preference-backed user store, null until initWithContext runs. Login, logout, phone binding,
     * nickname and permission parsing write keys here that other screens read back.
     */
    public JYB_User user;

    /**
     * Blocking account service; every call on it here is made from an IO thread or an AsyncTask
     * background method, never directly on the caller's thread.
     */
    public IJYB_Account_Impl accountService;
    /**
     * Read only by queryOpenAccountBrokerages in this class.
     */
    public IConfigServer_Impl configService;

    /**
     * Disk cache written by queryReplyList and queryFavoriteNews on success. It stays null if
     * ACache.get throws inside initWithContext, because that exception is only printed.
     */
    public ACache cache;

    /**
     * registTask, myPointTask, checkUsernameTask and bindMobileTask each hold the latest task of
     * their kind so the matching cancel method can stop it; a new call replaces the field, so only
     * the newest task of each kind can be cancelled.
     */
    public AsyncTask<Void, Void, Response> registTask;
    public AsyncTask loginTask;
    public AsyncTask anonymousLoginTask;
    public AsyncTask<Void, Void, ResponseMyPoint> myPointTask;
    public AsyncTask<Void, Void, Response> checkUsernameTask;
    public AsyncTask<Void, Void, Response> bindMobileTask;

    /**
     * Created eagerly when the class loads; getInstance returns it even before initWithContext,
     * with user, services, cache and context still null.
     */
    public static AccountManager instance = new AccountManager();

    /** The stock-picking page's ad: picture, link, title and text; empty picture means no ad. */
    public String adPicUrl;
    public String adLinkUrl;
    public String adTitle;
    public String adDescription;

    /**
     * Set by initWithContext and used for preferences, resources and sessions. sendLogoutAndFinish
     * and logoutSilently re-run initWithContext, which resets it to the application context.
     */
    public Context context ;

    /**
     * A股 开通经纪商
     */
    public ArrayList<BrokerageInfo> brokerageListA = new ArrayList<BrokerageInfo>();

    /**
     * 其他市场的 开通经纪商
     */
    public ArrayList<BrokerageInfo> brokerageListOther = new ArrayList<BrokerageInfo>();

    /**
     * 上一次请求权限的时间
     */
    public long lastRequestTime = 0;
    /**
     * Snapshot of the stored user_market_pt taken by requestUserServicePkgs just before the
     * request; updateMarketPermissions posts an event telling whether the new m_pt differs from
     * it.
     */
    public int beforePt;
    /**
     * Written on the IO thread by doLogout and read by its UI-thread handler to reset the push
     * alias of the user being logged out.
     */
    public String userId;

    public String cachedLabelOne = "";
    public String cachedLabelTwo = "";
    public String cachedLabelThree = "";
    public String cachedLabelFour = "";
    public String cachedLabelFive = "";
    public String cachedLabelSix = "";

    public double balance = 0;

    /**
     * Both flags are snapshots taken by requestUserServicePkgs before new permissions are stored;
     * updateMarketPermissions compares the freshly parsed values with them to decide on an RDS
     * relogin and an ODS restart.
     */
    public boolean realTimeUsOption; // 美股期权实时权限
    public boolean realTimeUs; // 美股实时权限

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * Fills the singleton's services, user store and context and returns it; it may be called
     * again, and each call replaces context. The cache always uses MarketApplication.baseContext
     * whatever the argument, and a failure there is only printed, leaving cache unchanged.
     */
    public static AccountManager initWithContext(Context  context){
        instance.user = JYB_User.getInstance(context);
        instance.accountService = IJYB_Account_Impl.getInstance();
        instance.configService = IConfigServer_Impl.getInstance();
        try {
            instance.cache = ACache.get(MarketApplication.baseContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance.context = context;
        return instance ;
    }

    /**
     * Posts the all-permissions request to the price server: requestSmart is appended to the URL,
     * and the body is the JSON of a PromotionRequest holding appTypeStr and an ad width computed
     * from the passed context's screen. The reply goes straight to baseCallBack; nothing is stored
     * here.
     */
    public void requestAllPowerByDate(final Context context, RequestSmart requestSmart, String appTypeStr, BaseCallBack baseCallBack) {


        String body = null;

        UrlBuilder urlBuilder = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user/UserAllPowerByDate").append(requestSmart);

        PromotionRequest promotionRequest = new PromotionRequest(appTypeStr, DensityUtil.getADWidthByScreen(context));

        body = new Gson().toJson(promotionRequest);

        HttpClientSmart getClient = (HttpClientSmart) HttpClientManager
                .getInstance()
                .url(urlBuilder.build());

        getClient.setContent(body).build().execute(baseCallBack);

    }

    /**
     * @return true: 需要重连 false:不需要重连
     */
    public final boolean needReconnectRds(boolean openFullTick, int newPT, boolean isPTOne) {
        // Picks the server list matching the new permission: full tick first, then the real-time
        // list when newPT is 1 or a trial was applied, else the delay list. Reconnection is needed
        // only when the current socket address is not among that list's IPs. Example: current
        // address A with list [A, B] gives false; with list [B] or an empty list it gives true.
        String currentAddres = StockSocketManager.getCurrentRDSSocketConnectionAddres();
        TradeLogger.tag("Tag_RDS_quanxian").e("权限里==== 拿到当前连接的地址RDS===" + currentAddres);
        List<ResponseServersDomain.RdstcpServerBean> currentServerList;
        if (openFullTick) {// 全盘权限获取不同的servicelist
            currentServerList = ServerManager.getInstance(context).getDataList("rds_full_tick_serverlist");
        } else if (newPT == 1 || isPTOne) {// 实时权限获取不同的servicelist
            currentServerList = ServerManager.getInstance(context).getDataList("RDS_ServerList");
        } else {
            currentServerList = ServerManager.getInstance(context).getDataList("rds_delay_serverlist");
        }
        // Matching is exact string equality on the IP text, and the loop returns on the first
        // match.
        for (ResponseServersDomain.RdstcpServerBean rdstcpServerBean : currentServerList) {
            String ip = rdstcpServerBean.getIp();
            if (ip.equals(currentAddres)) {
                return false; //拿到的地址和现在使用的地址一样 则 return false 不需要重连RDS
            }
        }
        return true;
    }

    /**
     * 通过手机验证码登录
     */
    public void mobileVerificationLogin(RequestSmart requestSmart, String mobile, String code, String countryCode, BaseCallBack baseCallBack) {

        String body = null;

        // Posts mobile, code and country code as JSON to the price server's mobile login path,
        // with requestSmart appended to the URL. Unlike loginInternal, the user store is neither
        // cleared nor saved here; baseCallBack receives the raw reply.
        UrlBuilder urlBuilder = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/login/mobilelogin").append(requestSmart);

        RequestMobileVerificationLogin verificationLogin = new RequestMobileVerificationLogin(mobile, code, countryCode);

        body = new Gson().toJson(verificationLogin);

        HttpClientSmart getClient = (HttpClientSmart) HttpClientManager
                .getInstance()
                .url(urlBuilder.build());

        getClient.setContent(body).build().execute(baseCallBack);

    }

    /**
     * 解析用户服务包并保存行情权限
     */
    public final void parseServicePkgs(final String retVal, final ReqCallBack reqCallBack) {
        // Parses the raw service-package JSON and writes every market permission to the user
        // store. On result 1 it then updates RDS and ODS and calls success; otherwise it calls
        // fail. Any exception ends in the catch, which also calls fail.
        boolean openHKIndex = false;
        try {
            Response response = new Response();
            JSONObject jsonObject = new JSONObject(retVal);
            response.m_result = jsonObject.optInt("result");
            response.m_msg = jsonObject.optString("msg");
            String chinaUser = jsonObject.optString("ChinaUser");
            // Typed parse of the same raw JSON; every flag, list and code read below comes from
            // this object.
            ResponseUserServicePkgs responseUserServicePkgs = IJYB_Account_Perser.getInstance().parseUserServicePkgs(retVal);

            // Reset on each parse so that a cleared cancel flag on the server clears the local
            // one: IsCancelAccount 1 sets it, 2 logs the market out, any other value leaves it
            // false.
            BaseConfig.isUserLogoutIng = false; // 默认false
            //注销标识
            if (responseUserServicePkgs.IsCancelAccount == 1) {
                BaseConfig.isUserLogoutIng = true;
            } else if (responseUserServicePkgs.IsCancelAccount == 2) {
                BaseRouteService.logoutMarket();
            }
            //VIP标识
            BaseConfig.isVipCanShowCrypto = TextUtils.equals("1", responseUserServicePkgs.IsVipUser);

            // The cancel and VIP flags above are written before this check, so they update even
            // when the reply reports failure; everything below runs only on result 1.
            if (responseUserServicePkgs.m_result == 1) {

                ArrayList<ResponseUserServicePkgs.PkgBean> pkgBeans = responseUserServicePkgs.pkg;
                // Saved before the package loop, so the country id stays stored even if a later
                // step throws and the catch reports failure.
                String country = responseUserServicePkgs.country_id;
                //保存用户当前的国家id
                instance.user.setString("flag_market_country", country);

                // Each flag starts false and only a matching package id turns it on, so a package
                // missing from this reply revokes the permission locally.
                boolean openUSMarket = false;
                boolean openUSOTCMarket = false;
                boolean isOpenUSOptionMarket = false;
                boolean openFullTick = false; // 默认无全盘
                boolean isPTOne = false; // 是否已设置体验权限
                // A null package list throws here and lands in the catch, so the fail callback
                // runs.
                for (int i = 0; i < pkgBeans.size(); i++) {
                    ResponseUserServicePkgs.PkgBean pkgBean = pkgBeans.get(i);
                    // Null entries and entries without an id are skipped instead of failing the
                    // whole parse.
                    if (pkgBean == null) {
                        continue;
                    }
                    if (pkgBean.getId() == null) {
                        continue;
                    }
                    String code = pkgBean.getId();
                    // Ids are matched independently, so one reply can set several flags at once
                    // and the order of packages does not change the outcome of these four flags.
                    if ("30700".equals(code) || "30710".equals(code)) {
                        openUSMarket = true;
                    }
                    if ("30701".equals(code) || "30711".equals(code)) {
                        openUSOTCMarket = true;
                    }
                    if ("30730".equals(code)) {
                        isOpenUSOptionMarket = true;
                    }
                    if ("30400".equals(code)) { // 全盘用户
                        openFullTick = true;
                    }
                    // A package matching either VIP code while the server's m_pt is not 1 switches
                    // to trial values via applyTrialPower and sets isPTOne; several such packages
                    // just rewrite the same values.
                    boolean isVipCode = TextUtils.equals(code, BaseConfig.APPS_Global_Code)
                            || TextUtils.equals(code, BaseConfig.APPS_SMX_Level1_Code);
                    if (responseUserServicePkgs.m_pt != 1 && isVipCode) {
                        applyTrialPower();
                        isPTOne = true;
                    }
                    if (TextUtils.equals(code, BaseConfig.APPS_HK_Index_Code)) {
                        openHKIndex = true;
                    }
                    // This parse only writes true to the two A-share index flags; it never writes
                    // false, so a value stored earlier remains.
                    if ("33100".equals(code)) {
                        instance.user.setBoolean("A_SH_Index_PT", true);
                    }
                    if ("33200".equals(code)) {
                        instance.user.setBoolean("A_SZ_Index_PT", true);
                    }
                }
                // When a trial was applied, the server's pl and pt are not stored, so the 4
                // written by applyTrialPower stays. Example: m_pt 0 with a VIP package leaves
                // user_market_pt at 4; m_pt 0 without one stores 0.
                if (!isPTOne) {
                    instance.user.setInt("user_market_pl", responseUserServicePkgs.m_pl);
                    instance.user.setInt("user_market_pt", responseUserServicePkgs.m_pt);
                }
                // Written on every successful parse, so a reply without the HK index package turns
                // the flag off.
                instance.user.setBoolean(JYB_User.FLAG_IS_SHOW_HK_IndexData, openHKIndex);
                ArrayList<String> mks = responseUserServicePkgs.mk;
                // Reset first so it reflects only this reply's mk list; a null mk throws here and
                // ends in the catch, which calls fail.
                BaseApplication.openAMarket = false;
                // 初始化市场权限
                if (mks.contains("A")) {
                    BaseApplication.openAMarket = true;
                }

                "CN".equals(country);

                // Order matters: saveHkPower runs after the package loop, so an E row in
                // MarketPowerList overwrites the user_hk_powerType 4 that applyTrialPower may have
                // written.
                saveUsPower(openUSMarket, openUSOTCMarket, isOpenUSOptionMarket, openFullTick, responseUserServicePkgs);
                //保存港股的价格权限
                saveHkPower(responseUserServicePkgs, openFullTick);

                saveGreyMarketFlag(responseUserServicePkgs);//灰度市场权限保存

                // Runs last so it reads the values just stored; success is called only after this
                // update, including any RDS relogin and events it triggers.
                updateMarketPermissions(responseUserServicePkgs, openFullTick, isPTOne, isOpenUSOptionMarket, openUSMarket);// 行情权限更新
                reqCallBack.success(responseUserServicePkgs);
            } else {
                reqCallBack.fail(responseUserServicePkgs);
            }

        } catch (Exception e) {
            // The error response built here is handed to reqCallBack.fail.
            e.printStackTrace();

            // The failure response is built fresh, so any keys already written to the user store
            // before the exception stay as written.
            Response response = new ResponseUserServicePkgs();
            response.m_result = -999;
            response.m_msg = "获取数据解析失败";
            reqCallBack.fail(response);

            return;
        }
    }

    /**
     * 更新行情权限
     * @param isPTOne              是否已设置体验权限
     * @param isOpenUSOptionMarket 美股期权权限
     * @param openUSMarket         美股实时权限
     */
    public final void updateMarketPermissions(ResponseUserServicePkgs servicePkgs, boolean openFullTick, boolean isPTOne, boolean isOpenUSOptionMarket, boolean openUSMarket) {
        // Reads the stored full-tick flag before it may be overwritten; the key is per user, built
        // from the user id. Example: stored false and new true writes true for this user and logs
        // that a speed test is needed.
        boolean openStockTick = JYB_User.isFullTickPt(context);

        if (openFullTick != openStockTick) {// 更新本地全盘权限
            instance.user.setBoolean("openFullTickMarket" + AccountUtils.getUserId(context), openFullTick);
            TradeLogger.tag("Tag_RDS_CeSu").i("本地 全盘权限 和 请求返回权限不一样 需要重新测速");
        } else {
            if (openFullTick) {
                TradeLogger.tag("Tag_RDS_CeSu").i("本地 全盘权限 和 请求返回权限一样");
            } else {
                TradeLogger.tag("Tag_RDS_CeSu").i("非 全盘 权限");
            }
        }

        TradeLogger.tag("Tag_RDS_quanxian").e("权限里= openFullTick" + openFullTick + "==pt=" + servicePkgs.m_pt);
        // If the current socket is not on the list for the new permission, one relogin covers
        // everything. Otherwise a change in US real-time permission since the snapshot still
        // forces a relogin plus an authority event carrying true.
        if (needReconnectRds(openFullTick, servicePkgs.m_pt, isPTOne)) {
            TradeLogger.tag("Tag_RDS_quanxian").e("权限里==== 是否需要重连RDS===" + true);
            RDSRequestUtils.getInstance().reLoginToRDS();
        } else {
            TradeLogger.tag("Tag_RDS_quanxian").e("权限里==== 是否需要重连RDS===" + false);
            if (openUSMarket != realTimeUs) {
                RDSRequestUtils.getInstance().reLoginToRDS();
                EventBus.getDefault().post(new BaseMarketAuthorityEvent(true));
            }
        }
        // Posted on every update, carrying whether m_pt differs from beforePt; subscribers can
        // therefore receive two events in one update when the US flag changed.
        EventBus.getDefault().post(new BaseMarketAuthorityEvent(servicePkgs.m_pt != beforePt));

        //美股期权权限变化 重新初始化ODS服务
        if (isOpenUSOptionMarket != realTimeUsOption) {
            BaseRouteService.initODSServer();
        }
    }

    /**
     * 保存用户的美股权限信息
     */
    public static void saveUsPower(boolean openUSMarket, boolean openUSOTCMarket, boolean isOpenUSOptionMarket, boolean openFullTick, ResponseUserServicePkgs responseUserServicePkgs) {
        // Static but reads instance.user, so initWithContext must have run. USER_UsDelayQuotation
        // becomes "0" for real-time or full-tick users and the server's value otherwise; the power
        // level is always 1 and only the type follows openUSMarket, 1 or 0.
        instance.user.setBoolean("openUsMarket", openUSMarket);
        instance.user.setBoolean("openUsOTCMarket", openUSOTCMarket);
        instance.user.setBoolean("isOpenUsOptionMarket", isOpenUSOptionMarket);
        if (openUSMarket || openFullTick) {   //  如果 是美股实时权限 or  全盘用户
            instance.user.setString("USER_UsDelayQuotation", "0");
        } else {
            instance.user.setString("USER_UsDelayQuotation", responseUserServicePkgs.UsDelayQuotation);
        }
        if (openUSMarket) {
            instance.user.setInt("user_us_powerType", 1);
            instance.user.setInt("user_us_powerLevel", 1);
        } else {
            instance.user.setInt("user_us_powerType", 0);
            instance.user.setInt("user_us_powerLevel", 1);
        }
    }

    /**
     * 保存港股的价格档位权限 HK
     */
    public static void saveHkPower(ResponseUserServicePkgs responseUserServicePkgs, boolean openFullTick) {
        // Only rows whose market is E write values; rows with an empty market are skipped. A null
        // or empty list returns early and leaves the previously stored HK values untouched. With
        // full tick the type is forced to 1 whatever the row says, the level always comes from the
        // row, and a later E row overwrites an earlier one.
        ArrayList<ResponseUserServicePkgs.MarketPowerListBean> marketPowerList = responseUserServicePkgs.MarketPowerList;
        if (marketPowerList == null || marketPowerList.isEmpty()) {
            return;
        }

        for (int j = 0; j < marketPowerList.size(); j++) {
            ResponseUserServicePkgs.MarketPowerListBean powerListBean = marketPowerList.get(j);
            if (TextUtils.isEmpty(powerListBean.getMarket())) {
                continue;
            }
            if (powerListBean.getMarket().equals("E")) {  //港是E
                if (openFullTick) {
                    instance.user.setInt("user_hk_powerType", 1);
                } else {
                    instance.user.setInt("user_hk_powerType", powerListBean.getPowerType());
                }
                instance.user.setInt("user_hk_powerLevel", powerListBean.getPowerLevel());
                powerListBean.getPowerType();
            }
            if (powerListBean.getMarket().equals("N")) { // 美股是N
                powerListBean.getPowerType();
            }
        }
    }

    /**
     * 保存用户的灰度市场权限
     */
    public static void saveGreyMarketFlag(ResponseUserServicePkgs responseUserServicePkgs) {

        // In the trade-book build the stored grey-market flag is left unchanged. Otherwise it
        // becomes true only when some package has id 30220, the loop stopping at the first match,
        // and false for a null or empty package list.
        if (BaseApplication.isTradeBook()){
            return;
        }
        ArrayList<ResponseUserServicePkgs.PkgBean> pkgBeans = responseUserServicePkgs.pkg;
        if (pkgBeans != null && !pkgBeans.isEmpty()) {
            boolean isOpenGreyMarket = false;
            for (ResponseUserServicePkgs.PkgBean pkgBean : responseUserServicePkgs.pkg) {
                if (pkgBean == null) {
                    continue;
                }
                String id = pkgBean.id;
                if (id != null && id.equals("30220")) {
                    isOpenGreyMarket = true;
                    break;
                }
            }
            instance.user.setBoolean("openGreyMarket", isOpenGreyMarket);

        } else {
            instance.user.setBoolean("openGreyMarket", false);
        }
    }


    /**
     * Re-initialises the singleton with the application context, then signs in anonymously. The
     * call target is evaluated before its arguments, so putSession already receives the
     * application context. Success finishes the activity; failure shows the message and keeps it
     * open. FlashStartupHelper.onLogout runs in both cases, and true is passed as isLogoutVip.
     */
    public final void sendLogoutAndFinish(Activity activity) {
        initWithContext(BaseApplication.baseContext).anonymousLogin(JybApiUtils.putSession(context, new Request()), new SuccessCallBack() {
            @Override
            public void success(Response response) {
                FlashStartupHelper.onLogout();
                activity.finish();
            }

        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                FlashStartupHelper.onLogout();
                JToast.toast(activity, response.m_msg);
            }
        }, true);
    }

    /**
     * 退出登录
     *
     * @param activity
     * @param dialog
     */
    public void logout(final Activity activity, final LoadingDialog dialog) {
        // Read before the request because doLogout clears the user store before it calls the
        // success callback, and the key is looked up under the current user id.
        JPreferences jPreferences = JPreferences.getInstance(activity);
        final String myLastBrokerKey = jPreferences.getString("my_last_broker_h", AccountUtils.getUserId(context), "");

        // Only the trade-book build removes the WEIXIN and QQ authorisations, and it does so
        // before the server logout, whatever that logout returns.
        if (MarketApplication.isTradeBook()) {
            BaseRouteService.deleteOauth(activity, SharePlatform.WEIXIN, null);
            BaseRouteService.deleteOauth(activity, SharePlatform.QQ, null);
        }
        RequestLogout requestLogout = new RequestLogout();

        final RequestLogout finalRequestLogout = JybApiUtils.putSession(context, requestLogout);
        dialog.show();
        // Captured before the request for the same reason as the broker key; clearLocalUserData
        // needs it to delete this user's avatar.
        final String userId = AccountUtils.getUserId(context);

        // On success the order is: dismiss, toast, anonymous login (asynchronous), local cleanup,
        // then broker-trade logout through the router if one is registered. On failure only the
        // dialog closes and the message shows; no local data is cleared.
        doLogout(finalRequestLogout, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                dialog.dismiss();

                JToast.toast(activity, response.m_msg);

                sendLogoutAndFinish(activity);
                clearLocalUserData(userId);

                IBTradeRouter service = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (service != null) {
                    service.logoutBrokerTrade(myLastBrokerKey, "PersonalLogOut");
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                dialog.dismiss();
                JToast.toast(activity, response.m_msg);
            }
        });
    }

    /**
     * Blanks the current broker code before the trade agent exits, so nothing reads the old code
     * during or after the exit.
     */
    public final void resetTradeAgent() {
        BaseApplication.VersionB_Current_BROKER_CODE = "";
        BaseRouteService.exitTradeAgent();
    }

    /**
     * Runs on the caller's thread; both callers here reach it from doLogout's UI-thread success
     * callback, and Glide requires clearMemory on the main thread. The Thread.sleep pauses that
     * thread for 700 ms before the broker flag, cookies and events are reset.
     */
    public void clearLocalUserData(String userId) {

        resetTradeAgent();

        // The default trade type after logout depends on the build: "MN" for IxneLia8 and "HG"
        // otherwise.
        if (BaseConfig.isIxneLia8()) {
            JPreferences.getInstance(BaseApplication.baseContext).setString("flag_user_choose_tradeType", "MN");
        } else {
            JPreferences.getInstance(BaseApplication.baseContext).setString("flag_user_choose_tradeType", "HG");
        }

        // 清除真实，模拟盘的广告
        ServerManager.clearManualRdsRealOrDelayAD(context, "");
        // 清除A股数据
        BaseRouteService.clearAStock();
        // 清空行情页排序
        JPreferences.getInstance(context).setString("marketsortednew8.0", "");

        // Drops images cached in memory and this user's stored avatar; userId comes from the
        // caller because the user store may already have been cleared.
        Glide.get(context).clearMemory();
        UserIconUtils.deleteUserBitmap(context, userId);

        // Trade-book builds log out the broker saved for this user; other builds use the broker
        // key from resources.
        if (MarketApplication.isTradeBook()) {
            BaseTradeAgent.logOutBrokerTrade(JPreferences.getInstance(context).getString("my_last_broker_h", userId, ""));
        } else {
            BaseTradeAgent.logOutBrokerTrade(context.getResources().getString(R.string.broker_key));
        }
        BaseApplication.userBitmap = null;
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        BaseConfig.isATradeBroker = false;
        // removeAllCookies with a null callback gives no completion notice; flush then persists
        // the emptied cookie store.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // Posted sticky, so subscribers registering after this moment still receive the logout
        // event until it is removed; the bind event reaches only current subscribers.
        EventBus.getDefault().postSticky(new LoginOutEvent());
        EventBus.getDefault().post(new BindAVersionBrokerEvent(false));
    }

    /**
     * 调用登出请求
     *
     * @param request            登出请求
     * @param successCallBack    成功回调
     * @param socketFailCallBack 失败回调
     */
    public void doLogout(final RequestLogout request, final SuccessCallBack successCallBack, final FailedCallBack socketFailCallBack) {
        // The blocking logout runs on the IO thread, which also refreshes the userId field before
        // the store is cleared, so the UI handler can reset the alias of the right user.
        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                userId = AccountUtils.getUserId(context);
                return accountService.logout(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response responseUserServicePkgs) {
                Response response = responseUserServicePkgs;
                // On result 1 the user store is cleared and the alias reset before successCallBack
                // runs, so callers see an empty store; the portfolio merge list is cleared only
                // after the callback returns.
                if (response.m_result == 1) {
                    // 单独登录与多地登录均清空用户数据
                    if (AccountUtils.isAloneLogin(context)) {
                        user.clear(true, true);
                    } else {
                        user.clear(true, true);
                    }
                    BaseRouteService.deleteAliasAndResetTag(userId);

                    successCallBack.success(response);

                    PortfolioLogic.getInstance(context).beansMergeList.clear();
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * 没有loading框的登出
     */
    public void logoutWithoutDialog() {

        // Same server logout with no dialog or toast: on success local data is wiped and an
        // anonymous login follows; on failure nothing happens and the local login data remains.
        RequestLogout requestLogout = new RequestLogout();
        final RequestLogout finalRequestLogout = JybApiUtils.putSession(context, requestLogout);
        final String userId = AccountUtils.getUserId(context);
        doLogout(finalRequestLogout, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                clearLocalUserData(userId);
                logoutSilently();

            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {

            }
        });
    }

    /**
     * 请求用户服务包（行情权限），1秒内重复请求会被拦截
     */
    public void requestUserServicePkgs(final RequestUserServicePkgs request, final ReqCallBack reqCallBack) {
        // Calls within 1000 ms of the last accepted one are dropped without calling reqCallBack.
        // Example: accepted at 5000 ms, a call at 5600 ms returns at once, one at 6000 ms goes
        // through. lastRequestTime changes only on accepted calls.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime < 1000) {
            TradeLogger.tag("rds_devlog").e("请求权限前===拦截 ======");
            return;
        }
        lastRequestTime = currentTime;
        // Snapshots pt and both US real-time flags before the request; updateMarketPermissions
        // compares the parsed result against these three values.
        beforePt = JYB_User.getInstance(BaseApplication.baseContext).getInt("user_market_pt", 0);
        TradeLogger.tag("rds_devlog").e("请求权限=== beforePt=" + beforePt + " === uid==" + request.m_userId);
        realTimeUsOption = MarketDataAuthorityControl.isRealTimeUSOption();
        realTimeUs = MarketDataAuthorityControl.isRealTimeUS(BaseApplication.baseContext);

        // OkGo GET to the price server with the request appended to the URL; a cached reply and a
        // network reply both go through parseServicePkgs, so reqCallBack can be called twice for
        // one request.
        OkGo.get(new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/service/price").append(request).build()).execute(new StringCallback() {
            @Override
            public void onCacheSuccess(String retVal, Call call) {
                super.onCacheSuccess(retVal, call);
                parseServicePkgs(retVal, reqCallBack);
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // A network error yields the same -999 failure as a parse error, so callers cannot
                // tell the two apart by m_result.
                Response errorResponse = new ResponseUserServicePkgs();
                errorResponse.m_result = -999;
                errorResponse.m_msg = "获取数据解析失败";
                reqCallBack.fail(errorResponse);
            }

            @Override
            public void onSuccess(String retVal, Call call, okhttp3.Response response) {
                parseServicePkgs(retVal, reqCallBack);
            }
        });
    }

    /**
     * Plain account login: the empty appType makes loginInternal use the standard login endpoint.
     */
    public void login(final RequestLogin request,
                      final SuccessCallBack successCallBack, final FailedCallBack socketFailCallBack) {
        loginInternal(request, "", successCallBack, socketFailCallBack);
    }

    /**
     * 默认在主线程回调
     */
    public void loginInternal(final RequestLogin request, final String appType,
                              final SuccessCallBack successCallBack, final FailedCallBack socketFailCallBack) {

        // Validation runs on the IO thread: an empty username or password returns a -9527 response
        // with a resource message and makes no network call; the UI handler then sends it to the
        // failure callback.
        IOTaskCallBack<ResponseLogin> ioTaskCallBack = new IOTaskCallBack<ResponseLogin>() {

            @Override
            public ResponseLogin doOnIOThread() {
                // 检查用户名是否为空
                ResponseLogin response = new ResponseLogin();
                if (request.m_userName.equals("")) {
                    response.m_result = -9527;
                    response.m_msg = context.getResources().getString(
                            R.string.qing_shu_ru_zhang_hao);
                    return response;
                }

                // 检查密码是否为空
                if (request.m_passowrd.equals("")) {
                    response.m_result = -9527;
                    response.m_msg = context.getResources().getString(
                            R.string.qing_shu_ru_mi_ma);
                    return response;
                }

                // Two shared static fields are set before the call: wxAndQQUnionid is blanked and
                // the password is kept Base64-encoded, using the platform default charset for
                // getBytes and the flag from ServiceBase. appType then only picks the endpoint:
                // empty uses login, anything else loginMoblie.
                JYB_User.wxAndQQUnionid = "";
                JYB_User.pass_Word_Base64 = Base64.encodeToString(request.m_passowrd.getBytes(), ServiceBase.SAVA_OR_EXTRACT_PWD);

                // 执行登录操作
                if (TextUtils.isEmpty(appType)) {
                    return accountService.login(request);
                } else {
                    return accountService.loginMoblie(request);
                }
            }

        };

        UITaskCallBack<ResponseLogin> uiTaskCallBack = new UITaskCallBack<ResponseLogin>() {

            @Override
            public void doOnUIThread(ResponseLogin res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseLogin responseLogin) {
                ResponseLogin response = responseLogin;
                // On success the store is cleared first so no value from the previous account
                // survives, then the new login info is saved, remarks are fetched and the callback
                // runs; the subscription is kept in loginDisposable.
                if (response.m_result == 1) {

                    user.clear(true, true);
                    //保存用户登录信息
                    user.saveLoginInfo(response);

                    //获取全部备注
                    StockRemarkService.INSTANCE.getAllRemark();
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        loginDisposable = RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * 注册新账号
     */
    public void registAccount(final RequestRegistAccount request,
                              final SuccessCallBack successCallBack,
                              final FailedCallBack socketFailCallBack) {
        // Standard registration; the empty appType makes registAccountInternal call registAccount
        // instead of registAccount2.
        registAccountInternal(request, "", successCallBack, socketFailCallBack);
    }

    public void registAccountInternal(final RequestRegistAccount request, final String appType,
                                      final SuccessCallBack successCallBack,
                                      final FailedCallBack socketFailCallBack) {
        // Runs on the thread pool executor instead of AsyncTask's serial default, so it does not
        // queue behind other AsyncTasks. If cancelled, onPostExecute is not called, so neither
        // callback fires.
        registTask = new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                if (TextUtils.isEmpty(appType)) {
                    return accountService.registAccount(request);
                }
                return accountService.registAccount2(request);
            }

            @Override
            protected void onPostExecute(Response response) {
                // 判断是否返回任务执行结果成功
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };
        // 执行任务
        registTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * cancel(true) may interrupt the running background call; a cancelled task calls neither
     * callback.
     */
    public void cancelRegistTask() {
        if (registTask != null) {
            registTask.cancel(true);
        }
    }

    /** The running login request, kept so that a leaving screen can cancel it. */
    private io.reactivex.disposables.Disposable loginDisposable;

    /**
     * Cancels the loginTask field if set and disposes the current login subscription, after which
     * its UI handler does not run; each login replaces the handle, so only the latest is disposed.
     */
    public void cancelLoginTask() {
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
    }

    public void cancelCheckUsernameTask() {
        if (checkUsernameTask != null) {
            checkUsernameTask.cancel(true);
        }
    }

    /** Cancels every task of this manager that may still be running (a screen leaving). */
    public void cancelRequests() {
        cancelRegistTask();
        cancelLoginTask();
        cancelAnonymousLoginTask();
        cancelMyPointTask();
        cancelCheckUsernameTask();
        cancelBindMobileTask();
        cancelVerifyMobileNumber();
    }

    public void cancelBindMobileTask() {
        if (bindMobileTask != null) {
            bindMobileTask.cancel(true);
        }
    }

    /**
     * 绑定手机号
     */
    public void bindMobile(final int bindType, final boolean updateLocal, final RequestBindMobile request,
                           final SuccessCallBack successCallBack,
                           final FailedCallBack socketFailCallBack) {
        // bindType is passed to the service unchanged. Only with updateLocal and a result of 1 are
        // u_phone set to the new number and u_phone_verified to 1, before the success callback.
        bindMobileTask = new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                return accountService.bindMobile(request, bindType);
            }

            @Override
            protected void onPostExecute(Response response) {
                // 判断是否返回任务执行结果成功
                if (response.m_result == 1) {
                    if (updateLocal) {
                        // 更新本地手机号
                        user.setString("u_phone", request.m_newMobile);
                        user.setInt("u_phone_verified", 1);
                    }
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };
        // 执行任务
        bindMobileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setUserNickname(final RequestSetUserNickname request,
                                final SuccessCallBack successCallBack,
                                final FailedCallBack socketFailCallBack) {

        // An empty new name fails with -9527 before any network call; on success u_unn is updated
        // in the user store before the callback runs.
        IOTaskCallBack<ResponseSetNickNeme> ioTaskCallBack = new IOTaskCallBack<ResponseSetNickNeme>() {

            @Override
            public ResponseSetNickNeme doOnIOThread() {

                // 检查昵称是否为空
                ResponseSetNickNeme response = new ResponseSetNickNeme();
                if (request.m_newName.equals("")) {
                    response.m_result = -9527;
                    response.m_msg = context.getResources().getString(
                            R.string.ni_cheng_bu_neng_wei_kong);
                    return response;
                }

                // 执行设置昵称操作
                return accountService.setUserNickname(request);
            }
        };

        UITaskCallBack<ResponseSetNickNeme> uiTaskCallBack = new UITaskCallBack<ResponseSetNickNeme>() {

            @Override
            public void doOnUIThread(ResponseSetNickNeme res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseSetNickNeme responseSetNickNeme) {
                ResponseSetNickNeme response = responseSetNickNeme;

                if (response.m_result == 1) {
                    // 更新本地数据
                    user.setString("u_unn", request.m_newName);
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * 检查用户名是否存在，m_result 为 0 表示可用
     */
    public void checkUserNameExists(final RequestCheckUsernameExist request, final String appType,
                                    final SuccessCallBack successCallBack,
                                    final FailedCallBack socketFailCallBack) {

        // appType picks the service variant, empty for checkUserNameExists and anything else for
        // checkUserNameExists2; the task is kept so cancelCheckUsernameTask and cancelRequests can
        // stop it.
        checkUsernameTask = new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                if (TextUtils.isEmpty(appType)) {
                    return accountService.checkUserNameExists(request);
                }
                return accountService.checkUserNameExists2(request);
            }

            @Override
            protected void onPostExecute(Response response) {
                // 判断是否返回任务执行结果成功
                if (response.m_result == 0) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };
        // 执行任务
        checkUsernameTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void sendMobileCode(final RequestSendMobileCode request,
                               final SuccessCallBack successCallBack,
                               final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.sendMobileCode(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                // Result 10 counts as success as well as 1; every other code goes to the failure
                // callback.
                if (response.m_result == 1
                        || response.m_result == 10) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * Calls VerifyMobileNumber2. Its subscription is not kept, so cancelVerifyMobileNumber and
     * cancelRequests do not stop it, unlike verifyMobileNumber below.
     */
    public void VerifyMobileNumberSecondary(final RequestVerifyMobileNumber request,
                                            final SuccessCallBack successCallBack,
                                            final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.VerifyMobileNumber2(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /** The running verifyMobileNumber request, kept so that a leaving screen can cancel it. */
    private io.reactivex.disposables.Disposable verifyMobileDisposable;

    /**
     * Disposes only the subscription kept by verifyMobileNumber; the handle is not cleared, so
     * later calls dispose the same one again, which has no further effect.
     */
    public void cancelVerifyMobileNumber() {
        if (verifyMobileDisposable != null) {
            verifyMobileDisposable.dispose();
        }
    }

    public void verifyMobileNumber(final RequestVerifyMobileNumber request,
                                   final SuccessCallBack successCallBack,
                                   final FailedCallBack socketFailCallBack) {

        // Same flow as VerifyMobileNumberSecondary but calls VerifyMobileNumber and keeps the
        // subscription in verifyMobileDisposable for cancelling.
        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.VerifyMobileNumber(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        verifyMobileDisposable = RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * On result 1 the stored user_market_pt is set to 1 before the callback, so reads of that key
     * see the renewed state before any permission refresh.
     */
    public void requestRenewService(final RequestRenewService request,
                                    final SuccessCallBack successCallBack,
                                    final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.requestRenewService(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    instance.user.setInt("user_market_pt", 1);
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * 续费 Level2 服务，请求参数经 AES 加密
     */
    public void renewLevel2Service(final Context context,
                                   final SuccessCallBack successCallBack,
                                   final FailedCallBack socketFailCallBack) {
        // Builds the request itself: the Level2 service code and two "1" flags are AES-encrypted
        // with SecurityIVorKEY.toKey() passed as both second and third arguments, while the user
        // id and "Y" stay plain. Any exception while building, encrypting, adding the session or
        // calling the service returns null.
        final String serviceCode = BaseConfig.APPS_Level2_Code;

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                try {
                    String encryptedCode = AESUtils.Encrypt(serviceCode, SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
                    String currentUserId = AccountUtils.getUserId(context);
                    String encryptedFirstFlag = AESUtils.Encrypt("1", SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
                    String encryptedSecondFlag = AESUtils.Encrypt("1", SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
                    RequestRenewService renewRequest = new RequestRenewService(encryptedCode, encryptedFirstFlag, currentUserId, "Y", encryptedSecondFlag);
                    LogUtils.d(renewRequest.toString());
                    RequestRenewService sessionRequest = JybApiUtils.putSession(context, renewRequest);
                    return accountService.requestRenewService(sessionRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据，加密失败时不回调
            private void handleResult(Response response) {
                // Null covers every exception in the IO step, not only encryption; result 1 also
                // sets user_market_pt to 1, as in requestRenewService.
                if (response != null) {
                    if (response.m_result == 1) {
                        instance.user.setInt("user_market_pt", 1);
                        successCallBack.success(response);
                    } else {
                        socketFailCallBack.failed(response);
                    }
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * Result 1 goes to success and any other code to failure; no local state changes.
     */
    public void setUserPassword(final RequestSetUserPassword request,
                                final SuccessCallBack successCallBack,
                                final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.setUserPassword(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {

                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * appType picks setNewPassword when empty and setNewPassword2 otherwise; no local state
     * changes.
     */
    public void setNewPassword(final RequestSetNewPassword request, final String appType,
                               final SuccessCallBack successCallBack,
                               final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                if (TextUtils.isEmpty(appType)) {
                    return accountService.setNewPassword(request);
                } else {
                    return accountService.setNewPassword2(request);
                }

            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {

                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * On success the store is cleared with both flags false, where login and logout pass true,
     * true; then the anonymous session is saved, the push alias is reset with an empty id and the
     * portfolio list is saved locally before the callback.
     */
    public void anonymousLogin(final Request request,
                               final SuccessCallBack successCallBack, final FailedCallBack socketFailCallBack, final boolean isLogoutVip) {

        IOTaskCallBack<ResponseAnonymousLogin> ioTaskCallBack = new IOTaskCallBack<ResponseAnonymousLogin>() {

            @Override
            public ResponseAnonymousLogin doOnIOThread() {
                // 执行匿名登录操作
                return accountService.anonymousLogin(request);
            }
        };

        UITaskCallBack<ResponseAnonymousLogin> uiTaskCallBack = new UITaskCallBack<ResponseAnonymousLogin>() {

            @Override
            public void doOnUIThread(ResponseAnonymousLogin res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseAnonymousLogin responseAnonymousLogin) {
                ResponseAnonymousLogin response = responseAnonymousLogin;
                if (response.m_result == 1) {
                    // 清空用户数据
                    user.clear(false, false);
                    //保存用户登录信息
                    user.saveLoginInfo(response);

                    int hkPT = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
                    int usPT = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
                    BaseRouteService.deleteAliasAndResetTag("");
                    PortfolioLogic.getInstance(context).saveMyStockListLocal();
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * Same anonymous login as sendLogoutAndFinish but without an activity:
     * FlashStartupHelper.onLogout runs on success and on failure, and no message is shown.
     */
    public final void logoutSilently() {
        initWithContext(BaseApplication.baseContext).anonymousLogin(JybApiUtils.putSession(context, new Request()), new SuccessCallBack() {
            @Override
            public void success(Response response) {
                FlashStartupHelper.onLogout();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                FlashStartupHelper.onLogout();
            }
        }, true);
    }

    public void cancelAnonymousLoginTask() {
        if (anonymousLoginTask != null) {
            anonymousLoginTask.cancel(true);
        }
    }

    /**
     * Writes 4 to both the market pt and the HK power type; parseServicePkgs calls it once per
     * matching VIP package while m_pt is not 1, and repeating it writes the same values.
     */
    public final void applyTrialPower() {
        instance.user.setInt("user_market_pt", 4);
        instance.user.setInt("user_hk_powerType", 4);
    }

    /**
     * Result 1 goes to success and any other code to failure; nothing is stored.
     */
    public void queryActive(final RequestActive request,
                            final SuccessCallBack successCallBack,
                            final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.queryActive(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * 请求查询开通经纪商列表
     *
     * @param request
     * @param successCallBack
     * @param socketFailCallBack
     */
    public void queryOpenAccountBrokerages(
            final RequestOpenAccountBrokeragesList request,
            final SuccessCallBack successCallBack,
            final FailedCallBack socketFailCallBack) {

        // Uses the config service instead of the account service; the response fills one of the
        // two brokerage lists.
        IOTaskCallBack<ResponseOpenAccountBrokeragesList> ioTaskCallBack = new IOTaskCallBack<ResponseOpenAccountBrokeragesList>() {

            @Override
            public ResponseOpenAccountBrokeragesList doOnIOThread() {
                return configService.queryOpenAccountBrokeragesList(request);
            }
        };


        UITaskCallBack<ResponseOpenAccountBrokeragesList> uiTaskCallBack = new UITaskCallBack<ResponseOpenAccountBrokeragesList>() {

            @Override
            public void doOnUIThread(ResponseOpenAccountBrokeragesList res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseOpenAccountBrokeragesList response) {
                if (response.m_result == 1) {
                    // m_martket "A" fills brokerageListA and any other market fills
                    // brokerageListOther. The chosen list is cleared and refilled only on success,
                    // so after a failure it keeps its previous content.
                    boolean aMarket = request.m_martket.equals("A");
                    if (aMarket) {
                        if (brokerageListA == null) {
                            brokerageListA = new ArrayList<BrokerageInfo>();
                        }
                        brokerageListA.clear();
                        for (int i = 0; i < response.m_brokerages.size(); i++) {

                            BrokerageInfo booksInfo = response.m_brokerages.get(i);
                            brokerageListA.add(booksInfo);
                            // Each brokerage's uppercased m_bo maps to its m_ul in the shared
                            // static tradeAJumpURL for both markets; a later entry with the same
                            // key replaces the earlier URL, and this method never removes entries.
                            PortfolioLogic.tradeAJumpURL.put(booksInfo.m_bo.toUpperCase(), booksInfo.m_ul);
                        }

                    } else {
                        if (brokerageListOther == null) {
                            brokerageListOther = new ArrayList<BrokerageInfo>();
                        }
                        brokerageListOther.clear();
                        for (int i = 0; i < response.m_brokerages.size(); i++) {

                            BrokerageInfo booksInfo = response.m_brokerages.get(i);
                            brokerageListOther.add(booksInfo);
                            PortfolioLogic.tradeAJumpURL.put(booksInfo.m_bo.toUpperCase(), booksInfo.m_ul);
                        }
                    }
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * Calls setAlarmStockInfo on the IO thread; result 1 goes to success, anything else to
     * failure, and nothing is stored locally.
     */
    public void setStockAlarmInfo(final RequestSetStockAlarmInfo request,
                                  final SuccessCallBack successCallBack,
                                  final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<ResponseSetStockAlarmInfo> ioTaskCallBack = new IOTaskCallBack<ResponseSetStockAlarmInfo>() {

            @Override
            public ResponseSetStockAlarmInfo doOnIOThread() {
                return accountService.setAlarmStockInfo(request);
            }
        };


        UITaskCallBack<ResponseSetStockAlarmInfo> uiTaskCallBack = new UITaskCallBack<ResponseSetStockAlarmInfo>() {

            @Override
            public void doOnUIThread(ResponseSetStockAlarmInfo res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseSetStockAlarmInfo responseSetStockAlarmInfo) {
                ResponseSetStockAlarmInfo response = responseSetStockAlarmInfo;
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }

    /**
     * Same pattern for reading alarm settings: result 1 to success, anything else to failure, with
     * no local caching.
     */
    public void queryStockAlarmInfo(final RequestStockAlarmInfo request,
                                    final SuccessCallBack successCallBack,
                                    final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<ResponseStockAlarmInfo> ioTaskCallBack = new IOTaskCallBack<ResponseStockAlarmInfo>() {

            @Override
            public ResponseStockAlarmInfo doOnIOThread() {
                return accountService.queryStockAlarmInfo(request);
            }
        };


        UITaskCallBack<ResponseStockAlarmInfo> uiTaskCallBack = new UITaskCallBack<ResponseStockAlarmInfo>() {

            @Override
            public void doOnUIThread(ResponseStockAlarmInfo res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseStockAlarmInfo responseStockAlarmInfo) {
                ResponseStockAlarmInfo response = responseStockAlarmInfo;
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * AsyncTask on the thread pool executor, kept in myPointTask so cancelMyPointTask can stop it;
     * a cancelled task calls neither callback.
     */
    public void queryMyPoint(final RequestMyPoint request,
                             final SuccessCallBack successCallBack,
                             final FailedCallBack socketFailCallBack) {
        myPointTask = new AsyncTask<Void, Void, ResponseMyPoint>() {
            @Override
            protected ResponseMyPoint doInBackground(Void... params) {
                return accountService.queryMyPoint(request);
            }

            @Override
            protected void onPostExecute(ResponseMyPoint response) {
                // 判断是否返回任务执行结果成功
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };
        myPointTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cancelMyPointTask() {
        if (myPointTask != null) {
            myPointTask.cancel(true);
        }
    }

    /**
     * Goes to the main server, unlike the price server used by the other direct requests, and
     * sends the toParams string of a profile request built from content and requestSmart's user
     * id.
     */
    public void updatePersonalProfile(RequestSmart requestSmart, String content, BaseCallBack baseCallBack) {

        String body = null;

        UrlBuilder urlBuilder = new UrlBuilder()
                .setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/user/AddOrUpdatePersonalProfile").append(requestSmart);

        RequestSetUserProfile requestSetUserProfile = new RequestSetUserProfile(content, requestSmart.m_userId);

        body = requestSetUserProfile.toParams();

        HttpClientSmart getClient = (HttpClientSmart) HttpClientManager
                .getInstance()
                .url(urlBuilder.build());

        getClient.setContent(body).build().execute(baseCallBack);

    }

    /**
     * Sends requestSmart both appended to the URL and as the toParams body to the main server; the
     * reply goes only to baseCallBack.
     */
    public void getPersonalProfile(RequestSmart requestSmart, BaseCallBack baseCallBack) {

        String body = null;

        UrlBuilder urlBuilder = new UrlBuilder()
                .setHost(ServerManager.getInstance().getMainServer())
                .setPath("/jybapp/user/GetPersonalProfile").append(requestSmart);

        body = requestSmart.toParams();

        HttpClientSmart getClient = (HttpClientSmart) HttpClientManager
                .getInstance()
                .url(urlBuilder.build());

        getClient.setContent(body).build().execute(baseCallBack);

    }

    /**
     * On success the reply list is stored in the cache under beanReplyArrayList with a lifetime
     * argument of 30000000 before the callback; a failure leaves the cached copy as it was.
     */
    public void queryReplyList(final RequestReply request,
                               final SuccessCallBack successCallBack,
                               final FailedCallBack socketFailCallBack) {


        IOTaskCallBack<ResponseReply> ioTaskCallBack = new IOTaskCallBack<ResponseReply>() {

            @Override
            public ResponseReply doOnIOThread() {
                return accountService.queryReplyList(request);
            }
        };


        UITaskCallBack<ResponseReply> uiTaskCallBack = new UITaskCallBack<ResponseReply>() {

            @Override
            public void doOnUIThread(ResponseReply res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseReply responseReply) {
                ResponseReply response = responseReply;
                if (response.m_result == 1) {
                    cache.put("beanReplyArrayList", responseReply.m_mypoints,
                            30000000);
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);
    }


    public void deleteMyPoint(final RequestDeleteMyPoint request,
                              final SuccessCallBack successCallBack,
                              final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.deleteMyPoint(request);
            }
        };


        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * Same pattern as queryReplyList: on success the news list is cached under
     * beanNewsAlertArrayList with the same lifetime argument.
     */
    public void queryFavoriteNews(final RequestSmart request,
                                  final SuccessCallBack successCallBack,
                                  final FailedCallBack socketFailCallBack) {

        IOTaskCallBack<ResponseFavoriteNews> ioTaskCallBack = new IOTaskCallBack<ResponseFavoriteNews>() {

            @Override
            public ResponseFavoriteNews doOnIOThread() {
                return accountService.queryFavoriteNews(request);
            }
        };


        UITaskCallBack<ResponseFavoriteNews> uiTaskCallBack = new UITaskCallBack<ResponseFavoriteNews>() {

            @Override
            public void doOnUIThread(ResponseFavoriteNews res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(ResponseFavoriteNews responseReply) {
                ResponseFavoriteNews response = responseReply;
                if (response.m_result == 1) {
                    cache.put("beanNewsAlertArrayList", responseReply.m_news,
                            30000000);
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * 删除回访
     *
     * @param request
     * @param successCallBack
     * @param socketFailCallBack
     */
    public void deleteWriteBack(final RequestDeleteWriteBack request,
                                final SuccessCallBack successCallBack,
                                final FailedCallBack socketFailCallBack) {
        // Result 1 goes to success and any other code to failure; no local state changes.
        IOTaskCallBack<Response> ioTaskCallBack = new IOTaskCallBack<Response>() {

            @Override
            public Response doOnIOThread() {
                return accountService.deleteWriteBack(request);
            }
        };

        UITaskCallBack<Response> uiTaskCallBack = new UITaskCallBack<Response>() {

            @Override
            public void doOnUIThread(Response res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(Response response) {
                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    /**
     * 获取礼品列表
     *
     * @param request
     * @param successCallBack
     * @param socketFailCallBack
     */
    public void queryGiftsList(final RequestGiftsList request,
                               final SuccessCallBack successCallBack,
                               final FailedCallBack socketFailCallBack) {
        // Result 1 goes to success with the gifts response and any other code to failure; nothing
        // is cached.
        IOTaskCallBack<GiftsListResponse> ioTaskCallBack = new IOTaskCallBack<GiftsListResponse>() {

            @Override
            public GiftsListResponse doOnIOThread() {
                return accountService.queryGiftsList(request);
            }
        };


        UITaskCallBack<GiftsListResponse> uiTaskCallBack = new UITaskCallBack<GiftsListResponse>() {

            @Override
            public void doOnUIThread(GiftsListResponse res) {
                handleResult(res);
            }

            // 处理返回结果数据
            private void handleResult(GiftsListResponse giftsListResponse) {
                GiftsListResponse response = giftsListResponse;

                if (response.m_result == 1) {
                    successCallBack.success(response);
                } else {
                    socketFailCallBack.failed(response);
                }
            }
        };

        // 开始执行
        RxJavaUtils.doIOTaskUICallBack(ioTaskCallBack, uiTaskCallBack);

    }

    public void clearCallbacks() {
    }

}
