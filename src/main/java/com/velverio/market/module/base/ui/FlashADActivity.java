/*
 * Runs the launch splash screen, then opens MainTabActivity. onCreate draws either a rotating
 * cached ad image or a broker loading icon, starts background preloading, and posts What_InitData
 * to the main-thread handler. initData runs the compliance, root, privacy or disclaimer dialogs,
 * and each of them ends in checkUserPermission and gotoMain. gotoMain chooses between the welcome
 * guide and login() from stored flags. login() finishes in startMainCountDown, which either ticks
 * the skip countdown or posts GotoMain. goToMainActivity is the single exit: it clears pending
 * navigation messages, passes ad extras when the ad was tapped, replays any deep link through
 * H5StartAPP and finishes.
 */
package com.velverio.market.module.base.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.event.ChangeSettingGrayEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.AdService;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseScreenShare;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.Root;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.view.AlertDialog;
import com.evdevan.versionb.view.VersionBDialogUtils;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.LoginTGMEvent;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.BarFlag;
import unnamed.DialogHelper;
import unnamed.SystemBarHelper;
import unnamed.FlashStartupHelper;
import unnamed.H5UrlBuilder;
import unnamed.LoginNavigator;
import unnamed.MarketSpreadCache;
import unnamed.MessageBadgeManager;
import unnamed.NewStockCache;
import unnamed.ServiceLocator;
import unnamed.TradeLogger;

/**
 * Also acts as the click listener for the ad image and the countdown "skip" text. Each click leads
 * to goToMainActivity.
 */
public class FlashADActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The fully qualified class name, used as the log tag.
     */
    public static final String TAG = FlashADActivity.class.getName();

    /**
     * Root layer of the layout. It is null until setContentView runs in onCreate, and it stays
     * null on the brought-to-front path.
     */
    private RelativeLayout mRlLayout;
    /**
     * 广告欢迎界面
     **/
    private static final int What_InitPicture = 0;

    /**
     * Handler message that triggers initData. It is posted by initPicture on both its normal and
     * its exception path.
     */
    private static final int What_InitData = 1;

    /**
     * Handler message for one tick of the skip countdown. The value 3 is only a message code, not
     * the number of seconds.
     */
    private static final int COUNT_DOUNT = 3;//倒数时间
    /**
     * Handler message that navigates to the main screen right away.
     */
    private static final int GotoMain = 5;//跳转到Main

    private WebView mTradeRingWebview;

    /**
     * Container of the ad layout. It is made visible only when a cached ad list is present.
     */
    private RelativeLayout ll_bottom_bg; //底部logo
    /**
     * Full-screen image showing the chosen ad, or the default ad background when loading fails.
     */
    private ImageView iv_ad_background;//全屏覆盖
    /**
     * Loading image used outside the trade-book build instead of the ad.
     */
    private ImageView brokerLoadBg; //loading图
    /**
     * Remaining seconds of the countdown. It is loaded from "ad_stay_time" in startMainCountDown
     * and decremented once per COUNT_DOUNT message.
     */
    private int countTime;//等待时间

    private String adUrl;//广告链接
    /**
     * Set to true only when the ad image is tapped. goToMainActivity then passes the ad target to
     * MainTabActivity. It starts as false, so the unboxing check in goToMainActivity never sees
     * null.
     */
    private Boolean aDToAPP = false;
    /**
     * Target URL, resource type and title of the ad shown on this launch, filled in by
     * initPicture.
     */
    private String adToAPPUrl;
    private String adResourcetype;
    private String adToAPPTitle;


    /**
     * 广告倒数tv
     */
    private TextView tvCountDown;

    /**
     * Request code matched against the literal 200 in the permission listener's onSucceed.
     */
    public static final int REQUEST_CODE = 200;

    /**
     * Main-thread handler that serializes the startup steps. Posting to it, even with delay 0,
     * defers each step until the current callback returns.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GotoMain:
                    goToMainActivity();
                    break;
                case What_InitPicture:
                    initPicture();
                    break;
                case What_InitData:
                    initData();
                    break;
                // Countdown trace with ad_stay_time 3: "3s" is shown first. After 1s the count
                // drops to 2 and is re-posted, then 1 and re-posted. The next tick sets 0, shows
                // "0s" and navigates, so the wait is about three seconds.
                case COUNT_DOUNT:

                    countTime--;

                    // While time remains, the next tick is scheduled before the label updates. The
                    // break keeps navigation only on the zero tick.
                    if (countTime > 0) {
                        sendEmptyMessageDelayed(COUNT_DOUNT, 1000);
                        tvCountDown.setText(countTime + "s " + getString(R.string.tiao_guo));
                        break;
                    } else {
                        tvCountDown.setText(countTime + "s " + getString(R.string.tiao_guo));
                    }

                    // Reached only once countTime has dropped to zero or below.
                    goToMainActivity();
                    break;

                default:
                    break;
            }

        }
    };


    /**
     * Returns false so the base activity's transparent-status handling is not requested. onCreate
     * configures the bars itself through SystemBarHelper.
     */
    @Override
    public boolean isNeedStatusTransparent() {
        return false;
    }

    /**
     * Also opts out of the base immersion bar, for the same reason.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Applies or removes the gray filter on the root layer when the setting changes. The null
     * check covers events that arrive before the layout exists or when it is never built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSettingGrayEvent(ChangeSettingGrayEvent event) {

        if (null != mRlLayout) {
            CommViewUtils.setWindosGray(mRlLayout, BaseConfig.isNeedSettingGrayIntroduction);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies to the window created there.
        setTheme(R.style.IxneLiaAppTheme);
        // The restart flag is logged and then cleared, so the value seen on this launch is
        // recorded before it is reset.
        TradeLogger.logObject("MarketApplication.flag_is_app_restart" + MarketApplication.flag_is_app_restart);
        MarketApplication.flag_is_app_restart = 0;
        super.onCreate(savedInstanceState);
        // Back simply closes the splash without opening the main screen.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        Uri uri = getIntent().getData();
        // When the task is only being brought to the foreground, the splash is skipped. Any deep
        // link is handled directly and the activity finishes before any layout or preloading work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (uri != null) {
                H5StartAPP();
            }
            TradeLogger.logDebug(" H5 start ", "从后台启动直接flash掉");
            finish();
            return;
        }
        // Drops the window background drawable; the inflated layout covers the screen.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_jyb_ad);
        // The navigation bar is hidden only when it is currently visible. Both branches draw
        // content under the system bars.
        if (SystemBarHelper.isNavigationBarVisible(this)) {
            SystemBarHelper.statusBar(this).navigationFlag(BarFlag.FLAG_HIDE_NAVIGATION_BAR).fitsSystemWindows(false).init();
        } else {
            SystemBarHelper.statusBar(this).fitsSystemWindows(false).init();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        mRlLayout = (RelativeLayout) findViewById(R.id.rl_bg_layer);
        //得到广告背景
        iv_ad_background = (ImageView) findViewById(R.id.rl_ad_background);
        ll_bottom_bg = (RelativeLayout) findViewById(R.id.lr_ad_background);
        brokerLoadBg = (ImageView) findViewById(R.id.broker_Home_Loading);
        tvCountDown = (TextView) findViewById(R.id.tvCountDown);
        tvCountDown.setOnClickListener(this);
        brokerLoadBg.setOnClickListener(this);
        brokerLoadBg.setVisibility(View.GONE);

        // Base initialization must run before initPicture, which reads shared preferences and
        // configuration.
        AppInitializer.getInstance().initBase(getApplication());
        // Runs synchronously to choose the image. It ends by posting What_InitData, so the dialogs
        // start only after onCreate returns.
        initPicture();
        //初始化
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                initConfigData();
            }
        });

        /**获取新股提醒首页数据**/
        MarketNewStockService.getInstance().getNewStockHomePage(
                AccountUtils.getRequestSmart(context),
                "mkt_hk",
                0,
                new BaseCallBack<ResponseNewStockHomePage>() {
                    @Override
                    public void onFailure(int i, String s, String s1) {
                    }

                    @Override
                    public void onSuccess(ResponseNewStockHomePage responseNewStockHomePage) {
                        if (responseNewStockHomePage != null && responseNewStockHomePage.getData() != null) {
                            NewStockCache.setHomePage(responseNewStockHomePage);
                        }
                    }
                });

        // Fire-and-forget preloads of lists, keys and configuration used later by other screens.
        // None of their results are awaited here.
        BaseRouteService.ARKUtilsGetArkStockList();

        BaseRouteService.ARKUtilsGetArkFundList();

        MarketBaseService.getInstance().getRoadUrlKey();

        BaseRouteService.NorthSouthTrackAPIServiceGetNorthSouthStockList();


        MarketSpreadCache.loadAllConfigData(context);

        StockBrokerageSeatDBService.setIxneLiaLightTag(this);
        // 加载权限控制信息
        MarketDataAuthorityControl.initJYBConfig(context);
        // Warms up the trade module for the current broker key.
        preLoadTrade();
    }


    /**
     * Clears pending countdown and navigation messages so a tick after destruction cannot start
     * MainTabActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeHandler();
    }

    /**
     * Routes the launching deep link. Links containing "PayAddress=" go to the value-added service
     * page, possibly after login. Links with "/news" in the path open a news article. Links with
     * "businessID" open the account-opening flow. Links with "cashCenter" post a sticky login
     * event. Anything else is ignored.
     */
    private void H5StartAPP() {
        Uri uri = getIntent().getData();
        LogUtil.i("H5start", "H5StartAPP");
        if (uri != null) {
            //         完整的url信息
            String url = uri.getPath();
            String url1 = uri.toString();
            LogUtil.i("H5start", url);
            LogUtil.i("H5start", url1);

            // Each value here is taken as everything after the first occurrence of its marker. The
            // PayAddress target therefore keeps any parameters that follow it.
            if (url1.contains("PayAddress=")) {

                if (url1.contains("ReferrerID=")) {
                    // Example: "...&ReferrerID=abc" caches "abc". A trailing "&x=1" would be
                    // cached too.
                    String[] splitCode = url1.split("ReferrerID=");
                    if (splitCode != null && splitCode.length > 1) {
                        H5UrlBuilder.sharedUrlCache = splitCode[1];
                    }
                }
                // The coupon is cached only when "&goodsSN" follows it. Example:
                // "CouponSN=C1&goodsSN=G9" caches "C1".
                if (url1.contains("CouponSN=")) {
                    String[] url1CouponSN = url1.split("CouponSN=");
                    if (url1CouponSN != null && url1CouponSN.length > 1 && (!TextUtils.isEmpty(url1CouponSN[1]) && url1CouponSN[1].contains("&goodsSN"))) {
                        String[] adUrlCouponSN = url1CouponSN[1].split("&goodsSN");
                        if (adUrlCouponSN != null && adUrlCouponSN.length > 0) {
                            H5UrlBuilder.mainUrlCache = adUrlCouponSN[0];
                        }
                    }
                }


                // Example: "...?PayAddress=p1&ReferrerID=r" gives the target "p1&ReferrerID=r". An
                // empty target falls through without any navigation.
                String[] splitAdres = url1.split("PayAddress=");
                if (splitAdres != null && splitAdres.length > 1 && !TextUtils.isEmpty(splitAdres[1])) {
                    // With domain whitelisting switched on, targets outside the whitelist are
                    // dropped silently.
                    if (MarketSpreadCache.isWhitelistDomainEnabled() && !MarketSpreadCache.isAppJumpWhitelisted(splitAdres[1])) {
                        return;
                    }
                    if (AccountUtils.isLogin(this)) {
                        BaseRouteService.MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(this, splitAdres[1], "");
                    } else {
                        // Not logged in: login is opened first, and the jump happens only in the
                        // listener when login succeeds.
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean success) {
                                if (success) {
                                    BaseRouteService.MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(FlashADActivity.this, splitAdres[1], "");
                                }
                            }
                        });
                    }
                    return;
                }


            } else {
                // The path, not the full URI, must contain "/news". The article host comes from
                // the "url" query parameter, and a missing value stops here.
                if (!TextUtils.isEmpty(url) && url.contains("/news")) {
                    String adUrl = uri.getQueryParameter("url"); // 得到 adurl
                    String nid = uri.getQueryParameter("nid"); // 得到 nid
                    if (TextUtils.isEmpty(adUrl)
                            || (MarketSpreadCache.isWhitelistDomainEnabled() && !MarketSpreadCache.isAppJumpWhitelisted(adUrl))) {
                        return;
                    }
                    // The session fields are put into a request object and appended as URL
                    // parameters, together with the article id and the current skin theme.
                    RequestSmart jybRequestSmart = new RequestSmart();
                    JybApiUtils.putSession(this, jybRequestSmart);
                    BaseRouteService.NewsDetailActivityIntentMe(this, new UrlBuilder().setHost(adUrl)
                            .setPath("")
                            .append("id", nid)
                            .append("theme", BaseConfig.IS_NIGHT_SKIN ? "dark" : "day")
                            .append(jybRequestSmart)
                            .build());
                    return;
                } else if (url1.contains("businessID")) {
                    String businessID = "";
                    String code = "";
                    String state = "";

                    try {
                        String query = uri.getQuery();
                        // Each "&"-separated pair is split on "="; a key without "=" gets an empty
                        // value. Keys other than businessID, code and state are ignored, and
                        // missing keys stay "".
                        String[] params = query == null ? new String[0] : query.split("&");
                        for (String param : params) {
                            String[] vals = param.split("=");
                            String key = vals[0];
                            String val = vals.length > 1 ? vals[1] : "";
                            if (key.equals("businessID")) {
                                businessID = val;
                            } else if (key.equals("code")) {
                                code = val;
                            } else if (key.equals("state")) {
                                state = val;
                            }
                        }
                        System.out.println("businessID: " + businessID);
                        System.out.println("code: " + code);
                        System.out.println("state: " + state);
                        MarketActivityStartUtils.startOpen2ActivityNewIntent(businessID, code, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A parse failure is only printed, and the method still returns afterward.
                    return;
                } else if (url1.contains("cashCenter")) {
                    // The default target is the cash-center agreement page on the H5 server, with
                    // a slash inserted when the base URL lacks one. Text after the first "url=" in
                    // the link replaces it.
                    String url2 = uri.toString();
                    String url3 = ServerManager.getInstance().getCouldH5Server();
                    if (!url3.endsWith("/"))
                        url3 += "/";
                    url3 += "jryH5/CashCenterH5/#/openAgreement";
                    if (url2.contains("url=")) {
                        String[] hh = url1.split("url=");
                        if (null != hh && hh.length > 1) {
                            url3 = hh[1];
                        }
                    }
                    if (!MarketSpreadCache.isWhitelistDomainEnabled() || MarketSpreadCache.isAppJumpWhitelisted(url3)) {
                        // The event is posted sticky, so a subscriber that registers after this
                        // activity finishes still receives it.
                        EventBus.getDefault().postSticky(new LoginTGMEvent(url3));
                    }

                }
            }
        }

    }


    /**
     * The stored "SDCard" flag and the storage-permission state only pick a branch. Each branch
     * ends in gotoMain.
     */
    private void checkUserPermission() {
        if (!JPreferences.getInstance(context).getBoolean("SDCard", false)) {
            int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {// 未授予权限
                gotoMain();
            } else {
                gotoMain();
            }

        } else
            gotoMain();
    }

    /**
     * Result listener passed to AndPermission from onRequestPermissionsResult.
     */
    private PermissionListener listener = new PermissionListener() {
        // Continues startup only for request code 200, the value of REQUEST_CODE. It then stores
        // "SDCard" as true.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == 200) {
                gotoMain();
                JPreferences.getInstance(context).setBoolean("SDCard", true);
            }
        }

        // A denial still continues startup and records "SDCard" as true, whatever the request
        // code.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            gotoMain();
            JPreferences.getInstance(context).setBoolean("SDCard", true);
        }
    };

    /**
     * Delegates fetching the JWT to the non-core route service. It is called from initConfigData
     * on the IO thread.
     */
    private void getJWT() {
        NonCoreRouteService.getJWT();
    }


    /**
     * 去往主界面
     */
    private void gotoMain() {
        //加载服务地址配置
        FlashStartupHelper.configServers();
        // Server, certificate and ad-cache preparation runs before the welcome-or-login decision
        // below.
        FlashStartupHelper.prefetchSslCertificate();
        FlashStartupHelper.loadAdvertisementCache();
        //判断用户是否登录
        boolean islogin = JPreferences.getInstance(this).getBoolean("islogined", false);
        // "islogined" is set to true only by welcome() and by the consent dialog listeners. False
        // therefore means none of those has completed yet.
        if (islogin) {
            /**TG**/
            if (MarketApplication.isTradeBook()) {
                // The guide is forced once for each version listed in this string resource, using
                // the whole string as the preference key. After it has been shown, the same
                // version goes to login().
                String s = getResources().getString(R.string.forceShowGuideVersion);
                if (s.contains(AppHelper.getAppVersionName(context))) {
                    if (!JPreferences.getInstance(this).getBoolean(s, false)) {
                        welcome();
                        //只显示过一次,将key保存在sp中
                        String forceShowGuideVersion = getResources().getString(R.string.forceShowGuideVersion);
                        JPreferences.getInstance(this).setBoolean(forceShowGuideVersion, true);
                    } else {
                        login();
                    }
                } else {
                    try {
                        // Outside the listed versions, the guide appears until "flag_introduction"
                        // is set, which welcome() does.
                        if (!JPreferences.getInstance(this).getBoolean("flag_introduction", false)) {
                            welcome();

                        } else {
                            login();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If reading the flag fails, the welcome-or-login step is skipped and the
                        // countdown starts directly.
                        startMainCountDown();
                    }
                }

            } else {
                login();
            }

        } else {
            // First-launch path: badge state and refresh settings are reset before the trade-book
            // build shows the guide and other builds go to login().
            JPreferences.getInstance(context).setBoolean("SDCard", true);
            MessageBadgeManager.getInstance().initBadge(context);
            FlashStartupHelper.resetRefreshSettings();
            if (MarketApplication.isTradeBook()) {
                welcome();
            } else {
                login();
            }
        }

        //获取券商配置信息
        FlashStartupHelper.requestOpenAccountBrokerages("E");
    }


    /**
     * 解析广告图片
     */
    private void initPicture() {
        try {
            boolean isFirstPublish = getResources().getBoolean(R.bool.isFirstPublish);
            if (isFirstPublish) {
                AppHelper.getUmengChannel(context);
            }

            // 获取广告信息
            //决定是否显示正常广告是根据配置文件来的
            if (MarketApplication.isTradeBook()) {
                boolean isHasAD = CommSharedUtil.getInstance(context).getBoolean("is_has_ad", false);
                // With no cached ad, or on the IxneLia8 configuration, only the background image
                // shows.
                if (!isHasAD || BaseConfig.isIxneLia8()) {
                    LogUtil.i(TAG, "没有广告图");
                    //显示背景图
                    iv_ad_background.setVisibility(View.VISIBLE);
                    ll_bottom_bg.setVisibility(View.GONE);
                } else {
                    //显示广告布局
                    ll_bottom_bg.setVisibility(View.VISIBLE);
                    //初始化图片
                    String imgPath = CommSharedUtil.getInstance(context).getString("newFlashADPath");
                    //序列化选择广告图
                    Gson gson = new Gson();
                    // The ad list is cached as JSON under "newFlashADPath". A null or absent value
                    // skips the image setup below.
                    List<ResponseAdlist.DataBean> fromJson = gson.fromJson(imgPath, new TypeToken<List<ResponseAdlist.DataBean>>() {
                    }.getType());
                    //轮流显示广告图
                    if (fromJson != null) {
                        int i = CommSharedUtil.getInstance(context).getInt("flash_ad_position", 0);
                        //越界则直接返回0
                        if (i >= fromJson.size()) {
                            i = 0;
                        }
                        ResponseAdlist.DataBean home_add_infos = fromJson.get(i);
                        //图片地址
                        adUrl = home_add_infos.getResourceurl();
                        //停留时长
                        double staytime = home_add_infos.getStaytime();
                        adToAPPUrl = home_add_infos.getUrl();
                        adResourcetype = home_add_infos.getResourcetype();
                        adToAPPTitle = home_add_infos.getTitle();
                        LogUtil.i(TAG, "第几个图片:" + i + ",地址" + adUrl);
                        //得到下一次赋值的标识
                        int nextNext = (i + 1) % fromJson.size();
                        CommSharedUtil.getInstance(context).putInt("flash_ad_position", nextNext);
                        CommSharedUtil.getInstance(context).putInt("ad_stay_time", (int) staytime);
                        // The ad is clickable only when an ad was actually chosen.
                        iv_ad_background.setOnClickListener(this);
                        //显示背景图
                        iv_ad_background.setVisibility(View.VISIBLE);
                        RequestOptions options;
                        // Missing or failed loads show the default ad background. The image is
                        // cached on disk and kept out of the memory cache.
                        options = new RequestOptions()
                                .fallback(R.drawable.jyb_base_ad_bg)//在 Glide 加载的资源为 null 时使用的占位符图片
                                .error(R.drawable.jyb_base_ad_bg)//加载图片失败的时候
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA) //缓存位磁盘
                                .skipMemoryCache(true);

                        Glide.with(this).load(adUrl).apply(options).into(iv_ad_background);
                    }
                }
            } else {
                //不显示正常广告
                iv_ad_background.setVisibility(View.GONE);
                //不显示广告
                ll_bottom_bg.setVisibility(View.GONE);

                brokerLoadBg.setVisibility(View.VISIBLE);

                // 如果适配Loading Icon 图标则显示
                int iconId;
                // Brokers supported by the trade module supply their own loading icon. Others use
                // the drawable named after the broker key plus "_loading", and getIdentifier
                // returns 0 when no such drawable exists.
                if (BaseTradeAgent.isSupportTradeModCode(
                        context.getString(com.evdevan.versionb.R.string.broker_key)
                )) {
                    iconId = ServiceLocator.getInstance().getService(IBrokerAppConfigRouter.class).getAppLoadingIcon();
                } else {
                    iconId = context.getResources().getIdentifier(
                            context.getResources().getString(R.string.broker_key) + "_loading",
                            "drawable",
                            context.getPackageName());
                }
                brokerLoadBg.setScaleType(ImageView.ScaleType.FIT_XY);
                brokerLoadBg.setImageResource(iconId);
            }
            // Posted rather than called so initData runs after the current onCreate or message
            // finishes.
            handler.sendEmptyMessageDelayed(What_InitData, 0);
        } catch (Exception e) {
            LogUtil.i(TAG, "加载图片出现异常" + e.getMessage());
            CommSharedUtil.getInstance(context).putInt("flash_ad_position", 0);
            iv_ad_background.setVisibility(View.VISIBLE);
            iv_ad_background.setBackgroundResource(R.drawable.jyb_base_ad_bg);
            handler.sendEmptyMessageDelayed(What_InitData, 0);
        }
    }

    /**
     * Configures the trading-ring web view and loads the TradingRing page from the final H5
     * server. The app version name is appended to the user agent.
     */
    private void initWebView() {
        WebSettings settings = mTradeRingWebview.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUserAgentString(settings.getUserAgentString() + "jybVersion:" + AppHelper.getAppVersionName(context));
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        String h5Server = ServerManager.getInstance().getFinalCouldH5Server();
        if (!h5Server.endsWith("/"))
            h5Server += "/";
        mTradeRingWebview.loadUrl(h5Server + "TradingRing/?");
    }

    /**
     * Shows the countdown only when ads are enabled and the last chosen ad stored a positive stay
     * time. Otherwise GotoMain is posted with no delay.
     */
    private void startMainCountDown() {
        boolean isHasAD = CommSharedUtil.getInstance(context).getBoolean("is_has_ad", false);
        countTime = CommSharedUtil.getInstance(context).getInt("ad_stay_time", 0);
        LogUtils.d("countTime" + countTime + "isHasAD" + isHasAD);
        if (isHasAD && countTime > 0) {
            //初始化页面倒数开关
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText(countTime + "s " + getString(R.string.tiao_guo));
            handler.sendEmptyMessageDelayed(COUNT_DOUNT, 1000);
        } else {
            handler.sendEmptyMessage(GotoMain);
        }
    }

    /**
     * Loads user data for a signed-in account. Other accounts first get an anonymous session.
     */
    private void login() {
        int usLogin = JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
        // Only a non-anonymous login loads the watch list, crash-report user id, service packages
        // and merged broker list.
        if (usLogin == JYB_AccountBase.US_NON_ANONYMOUS) {
            FlashStartupHelper.loadWatchList(this);
            //已登录
            CrashReport.setUserId(AccountUtils.getUserId(context));
            FlashStartupHelper.loadUserServicePkgs();
            BaseService.getInstance().updateFavicon(context);
            if (MarketApplication.isTradeBook()) {
                FlashStartupHelper.queryMergeBrokerList();
            }
            if (AccountUtils.isAloneLogin(context)) {
                PortfolioLogic.getInstance(context).addAloneLoginStock();
            }
            startMainCountDown();
        } else {
            //读取自选，预加载
            WatchListRouterUtils.INSTANCE.getMyStockConfig();
            WatchListRouterUtils.INSTANCE.getUnLoginStockList();
            //未登录或匿名
            AccountManager.initWithContext(this).anonymousLogin(JybApiUtils.putSession(context, new Request()), new SuccessCallBack() {
                @Override
                public void success(Response response) {
                    FlashStartupHelper.loadUserServicePkgs();
                    startMainCountDown();
                }
            }, new FailedCallBack() {
                @Override
                public void failed(Response response) {
                    FlashStartupHelper.loadUserServicePkgs();
                    startMainCountDown();
                }
            }, false);
        }
        // Runs right away in both branches and does not wait for the anonymous login callback.
        FlashStartupHelper.loadBrokerageConfig();
    }

    /**
     * Shows the introduction guide once. When the launch carries deep-link data, the guide is
     * skipped and the main screen opens instead.
     */
    private void welcome() {
        if (getIntent().getData() != null) {
            goToMainActivity();
        } else {
            //只显示过一次,将key保存在sp中
            String forceShowGuideVersion = getResources().getString(R.string.forceShowGuideVersion);
            // Marks the version guide, the introduction and first-launch completion as done, so
            // gotoMain picks login() on the next launch.
            JPreferences.getInstance(this).setBoolean(forceShowGuideVersion, true);
            //保证每次显示欢迎页后不再显示
            JPreferences.getInstance(this).setBoolean("flag_introduction", true);
            //做个第一次是否进入欢迎页的标识
            JPreferences.getInstance(this).setBoolean("islogined", true);
            Intent intent = new Intent();
            intent.setClass(this, IntroductionActivity.class);
            intent.putExtra("isAboutJYB", false); //false为第一次
            startActivity(intent);
        }
        // Also reached after goToMainActivity, which has already finished the activity.
        finish();
    }

    /**
     * Forwards permission results to AndPermission, which reports them through the listener field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Explains the storage permission in a dialog that cannot be dismissed. Cancel continues
     * startup and aborts the request. Confirm resumes the request only while the permission is
     * still missing, and otherwise continues startup. Both buttons store "SDCard" as true.
     */
    public void permissionDiaLog(final Rationale rationale) {
        AlertDialog dialog = new AlertDialog(
                this,
                context.getResources().getString(R.string.ti_shi_yu_2),
                new AlertDialog.onClickAlertDialogListener() {
                    @Override
                    public void cancel() {
                        gotoMain();
                        JPreferences.getInstance(context).setBoolean("SDCard", true);
                        rationale.cancel();
                    }

                    @Override
                    public void comfirm() {
                        JPreferences.getInstance(context).setBoolean("SDCard", true);
                        int hasWRITE_EXTERNAL_STORAGEPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {// 未授予权限
                            rationale.resume();
                        } else {
                            gotoMain();
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Runs on an IO thread from onCreate. It fetches ads, second-phase init, token, JWT, notices
     * and UI switches, and in the trade-book build the screen-share settings.
     */
    public void initConfigData() {
        if (MarketApplication.isTradeBook()) {
            FlashStartupHelper.requestAdvertisements(BaseApplication.baseContext);
        }
        //初始化应用二期
        AppInitializer2.getInstance(this).init();
        //获取Token
        VipService.getInstance().getToken(context);

        getJWT();
        //获取公告
        AppNoticesHelper.getInstance().getNotificationList();
        FlashStartupHelper.requestUiSwitch();

        // Screen sharing is turned on when any enabled entry lists the current API version among
        // its ";"-separated versions.
        if (BaseApplication.isTradeBook()) {
        // 获取屏幕共享相关参数
        AdService.getInstance().getScreenShare(
                JybApiUtils.getRequestSmart().m_org,
                new BaseCacheCallBack<ResponseScreenShare>() {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFinish(ResponseScreenShare response, boolean isCache) {
                        try {
                            if (null != response && null != response.data && null != response.data.list) {
                                ResponseScreenShare responseScreenShare = response;
                                List<ResponseScreenShare.ListBean> infos = responseScreenShare.data.list;
                                inner:
                                for (int i = 0; i < infos.size(); i++) {
                                    ResponseScreenShare.ListBean bean = infos.get(i);
                                    // A Status of 0 or an empty Version skips the entry.
                                    if (0 != bean.Status && !TextUtils.isEmpty(bean.Version)) {
                                        String[] split = bean.Version.split(";");
                                        if (split == null || split.length <= 0) {
                                            continue;
                                        }
                                        for (int j = 0; j < split.length; j++) {
                                            // Example: Version "2.1;2.2" with API version "2.2"
                                            // sets the flag. break inner then stops both loops at
                                            // the first match.
                                            if (split[j].equals(AppHelper.getApiVersionName(context))) {
                                                BaseConfig.isScreeShare = true;
                                                break inner;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
    }

    /**
     * First step of the consent chain. When a disclaimer is configured, it is shown next.
     * Otherwise first launch is marked complete and startup continues.
     */
    private final VersionBDialogUtils.OnDialogListener privacyDialogListener = new VersionBDialogUtils.OnDialogListener() {

        @Override
        public void confirm() {
            if (VersionBConfig.isShowDisclaimer() && !isFinishing()) {
                VersionBDialogUtils.showFirstDisclaimer(context, disclaimerDialogListener);
            } else {
                JPreferences.getInstance(FlashADActivity.this).setBoolean("islogined", true);
                checkUserPermission();
            }
        }
    };

    /**
     * Last consent step: marks first launch complete and continues to the permission check.
     */
    private final VersionBDialogUtils.OnDialogListener disclaimerDialogListener = new VersionBDialogUtils.OnDialogListener() {

        @Override
        public void confirm() {
            JPreferences.getInstance(FlashADActivity.this).setBoolean("islogined", true);
            checkUserPermission();
        }
    };

    /**
     * After the root warning is confirmed, startup continues the same way as after the disclaimer.
     */
    private final VersionBDialogUtils.OnDialogListener rootTipDialogListener = new VersionBDialogUtils.OnDialogListener() {

        @Override
        public void confirm() {

            JPreferences.getInstance(FlashADActivity.this).setBoolean("islogined", true);
            checkUserPermission();
        }
    };

    /**
     * Runs once through What_InitData and chooses the first blocking dialog. Each dialog's confirm
     * leads to checkUserPermission. Startup stays on the dialog until it is confirmed.
     */
    public void initData() {
        if (MarketApplication.isTradeBook()) {
            // The trade-book compliance notice is shown while its flag is 0. Confirming continues
            // startup and records the agreement in "is_has_agree_app".
            if (JPreferences.getInstance(context).getInt(JPreferences.USER_LOGIN_SHOW_COMPLIANCE_TIPS_FLAGE, 0) == 0) {
                //TG版的登录界面添加合规性告知，启动后提示
                if (MarketApplication.isTradeBook() && !isFinishing()) {
                    DialogHelper.showMZSMComplianceTips(FlashADActivity.this, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            checkUserPermission();

                            JPreferences.getInstance(FlashADActivity.this).setBoolean("is_has_agree_app", true);
                        }
                    });
                } else {
                    checkUserPermission();
                }
            } else {
                checkUserPermission();
            }
        } else {
            // On rooted devices, when root checking is on, only the root dialog is shown. Its
            // second argument is true when the configured tip count is 2.
            if (VersionBConfig.isNeedCheckRoot()) {
                if (Root.isRooted(context)) {
                    int showRootTipCount = VersionBConfig.getShowRootTipCount();
                    if (!isFinishing()) {
                        VersionBDialogUtils.showRootTipDialog(context, showRootTipCount == 2 ? true : false, rootTipDialogListener);
                    }
                } else {
                    // Without privacy or disclaimer dialogs, startup goes straight to the
                    // permission check. Otherwise the privacy dialog comes first.
                    if (!VersionBConfig.isShowDisclaimer() && !VersionBConfig.isShowPrivacyPolicy()) {
                        checkUserPermission();
                    } else {
                        // If the activity is already finishing, no dialog is shown and startup
                        // stops here.
                        if (VersionBConfig.isShowPrivacyPolicy() && !isFinishing()) {
                            VersionBDialogUtils.showFirstPrivacyPolicy(context, privacyDialogListener);
                        } else if (VersionBConfig.isShowDisclaimer() && !isFinishing()) {
                            VersionBDialogUtils.showFirstDisclaimer(context, disclaimerDialogListener);
                        }
                    }
                }
            } else {
                if (!VersionBConfig.isShowDisclaimer() && !VersionBConfig.isShowPrivacyPolicy()) {
                    checkUserPermission();
                } else {
                    if (VersionBConfig.isShowPrivacyPolicy() && !isFinishing()) {
                        VersionBDialogUtils.showFirstPrivacyPolicy(context, privacyDialogListener);
                    } else if (VersionBConfig.isShowDisclaimer() && !isFinishing()) {
                        VersionBDialogUtils.showFirstDisclaimer(context, disclaimerDialogListener);
                    }
                }
            }

        }
    }

    /**
     * Only the countdown and GotoMain messages are cleared. A pending tick therefore cannot
     * navigate again once goToMainActivity or onDestroy has run.
     */
    private void removeHandler() {
        if (handler != null) {
            handler.removeMessages(COUNT_DOUNT);
            handler.removeMessages(GotoMain);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Tapping the ad opens the main screen with the ad target attached. Tapping the countdown
        // just skips ahead.
        if (viewId == R.id.rl_ad_background) {
            aDToAPP = true;
            goToMainActivity();
        } else if (viewId == R.id.tvCountDown) {
            goToMainActivity();
        }
    }

    /**
     * 跳转到主页
     */
    private void goToMainActivity() {

        // Cancelling first stops the countdown from calling this method a second time.
        removeHandler();

        Intent intent = new Intent();
        // The ad extras are added only after an ad tap, read from the fields filled in by
        // initPicture.
        if (aDToAPP) {
            intent.putExtra("ad_url", adToAPPUrl);
            intent.putExtra("ad_resoucetype", adResourcetype);
            intent.putExtra("ad_IsToAD", aDToAPP);

        }
        intent.setClass(FlashADActivity.this, MainTabActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // The deep link is replayed after MainTabActivity is started, so its target is launched
        // after the main screen.
        H5StartAPP();
        finish();
    }

    /**
     * Asks the trade router, when one is registered, to preload the trade module for the account's
     * broker key. It does nothing when no router is found.
     */
    public void preLoadTrade() {

        String brokerKeyForTrade = AccountUtils.getBrokerKeyForTrade();
        IBTradeRouter bTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (null != bTradeRouter) {
            bTradeRouter.preLoadTrade(brokerKeyForTrade);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the countdown when the splash leaves the screen. The null check covers a stop that
        // happens before the view lookup.
        if (null != tvCountDown) {
            tvCountDown.setVisibility(View.GONE);
        }
    }
}
