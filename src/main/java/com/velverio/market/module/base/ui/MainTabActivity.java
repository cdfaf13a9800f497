/*
 * Hosts a bottom tab bar whose five tabs are backed by fragments tagged home, market, mystock,
 * news and trade, all kept in one container and switched by hiding and showing them. Taps, back
 * presses, new intents and EventBus events each pair playTabAnim (icon animation and text colour)
 * with switchTab (fragment swap), and currentSelectViewID is the shared state both sides read.
 * onCreate builds the binding, views and listeners, then initData picks the starting tab and
 * schedules delayed startup work through the activity's handler. Each onResume,
 * onResumeRequestData re-runs account checks, notices and update checks on a short delay. Events
 * from other modules change skin, greying, the home refresh icon, login-gated pages and push
 * dialogs.
 */
package com.velverio.market.module.base.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.event.BaseMarketAuthorityEvent;
import com.evdevan.comm.event.BaseMarketSocketNoIPAddressEvent;
import com.evdevan.comm.event.BrokeReconnectEvent;
import com.evdevan.comm.event.ChangeSettingGrayEvent;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.event.HomeNeedToTopAndRefreshEvent;
import com.evdevan.comm.event.IsBigVOrAipoVipEvent;
import com.evdevan.comm.event.JpushClickNoticeEvent;
import com.evdevan.comm.event.NoticeDataSuccessEvent;
import com.evdevan.comm.event.PushAlertEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.dialog.PushAlertDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.service.VersionBService;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.applaction.NetworkConnectChangedReceiver;
import com.velverio.market.databinding.ActivityMainTabBinding;
import com.velverio.market.module.base.event.LoginTGMEvent;
import com.velverio.market.module.base.event.PricePayConfigEvent;
import com.velverio.market.module.base.event.PushAwardEvent;
import com.velverio.market.module.base.event.PushGameReportEvent;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.module.personal.NewVersionDialog;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.NonCoreRouteService;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.response.ResponseNewStockAccountBean;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.updateService.UpdateUtils;
import com.velverio.market.util.DialogKt;
import com.velverio.market.util.EventManager;
import com.velverio.market.view.dialog.AIPOBookCreatAccountDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.AwardPopupWindow;
import unnamed.DarkMarketConfigManager;
import unnamed.DialogHelper;
import unnamed.SystemBarHelper;
import unnamed.EventRegistry;
import unnamed.ExclusiveSettingDialog;
import unnamed.FlashStartupHelper;
import unnamed.ResourceLinkRouter;
import unnamed.HomeMenuHelper;
import unnamed.LoginNavigator;
import unnamed.MarketSpreadCache;
import unnamed.MarketTabConfig;
import unnamed.MessageBadgeManager;
import unnamed.PromotionDialogHelper;
import unnamed.ServiceLocator;

/**
 * function： 标签类
 */
public class MainTabActivity extends MarketBaseActivity implements View.OnClickListener {

    /**
     * Intent extras read by dealWithIntent. When INTENT_ADToAPP is true, the other two are passed
     * to ResourceLinkRouter.handleHomeIconDefault.
     */
    public final static String INTENT_ADToAPP = "ad_IsToAD";
    /**
     * Read by dealWithIntent only when INTENT_ADToAPP is true; both may be null if the starter did
     * not put them.
     */
    public static final String INTENT_AD_AdResourcetype = "ad_resoucetype";
    public static final String INTENT_AD_URL = "ad_url";
    /**
     * Tags passed to findFragmentByTag and add; switchTab hides every fragment in mTagList, so
     * each tag it adds must also be in that list.
     */
    private static final String ID_HOME_FRAGMENT = "home";
    private static final String ID_MARKET_FRAGMENT = "market";
    private static final String ID_NEWS_FRAGMENT = "news";
    private static final String ID_TRADE_FRAGMENT = "trade";
    private static final String ID_MYSTOCK_FRAGMENT = "mystock";

    /**
     * Set from the is_need_jump_news resource in initData and forced to true by a ChangeTabEvent
     * with id 4.
     */
    public static boolean NEED_JUMP_NEWS_VIEWPAGER = false;
    public static String JUMP_NEWS_CID = "";
    public static int JUMP_NEWS_INDEX = 0;
    public static String NOW_INDEX_NEWS_ID = "";
    private static final String TAG = "MainTabActivity";
    /**
     * Messages 5 and 6 share one branch in handler; 6 is queued 2 s after an "upgrade" push, 5
     * once 1 s after initData.
     */
    private static final int UPDATE_APP_MESSAGE = 5;
    private static final int UPDATE_APP_MESSAGE_JPUSH = 6;
    private static final int SHOW_TRADE_GUIDEVIEW = 1;
    //展示网络异常
    private static final int ShowNetToast_MESSAGE = 8;
    /**
     * Handled by handler by switching to the news tab; no code shown here sends it.
     */
    private static final int JUMP_NEWS_MESSAGE = 9;
    /**
     * Set to the newest instance in onCreate; onDestroy clears it only if it still points at the
     * instance being destroyed, so a newer instance is not wiped out by an older one's teardown.
     */
    public static MainTabActivity baseActivity = null;
    /**
     * Values for the "what" int extra; onNewIntent here acts on 8, 14, 15, 18 and 19 and ignores
     * the rest.
     */
    public static final int WHAT_TO_NEW_LOGIN = 2;

    public static final int WHAT_TO_MYSTOCK = 14;

    public static final int WHAT_TO_MAIN_NEWS_TAB = 15;

    public static final int WHAT_TO_MAIN_MARKET = 18;

    public static final int WHAT_TO_MAIN_LIVE = 19;

    public static final int WHAT_TO_MAIN_TRADE_ACTIVITY = 3;
    /**
     * Passed as the request code to every LoginNavigator.startLoginWithListener call in this
     * class.
     */
    public static final int WHAT_TO_SIGN_ACTIVITY = 4;
    public static final int WHAT_TO_EXIT_TRADE = 5;

    public static final int WHAT_TO_MAIN_TRADE_ACTIVITY_H = 8;

    public static final int WHAT_TO_TRADE_ORDER_H = 9;
    public static final int WHAT_TO_BROKER_LIST = 12;

    /**
     * Assigned on an IO thread by initService, so it can still be null for a short while after
     * onCreate returns.
     */
    private MarketSocketService dataService;
    boolean isCurrentRefreshState = false;//是否需要回到首页刷新

    private PromotionDialogHelper promotionPopWindow;
    private AIPOBookCreatAccountDialog creatAccountDialog; // 开户吧开户对话框


    /**
     * Counts back presses on the starting tab. Two presses within about 2 s exit the app; see
     * handleBackPressed.
     */
    private int keyDownTimes = 0;

    /**
     * Both stay 0 until onNewIntent reads them from JYB_User with -1 as the default; the socket
     * reconnects only when either equals 1.
     */
    private int marketPowerType;
    private int usPowerType;

    private ActivityMainTabBinding mainTabBinding;
    /**
     * Id of the selected tab's clickable view; switchTab writes it and most other methods branch
     * on it.
     */
    private int currentSelectViewID;
    private FragmentManager mFm;
    private Fragment mHomeFragment;
    private Fragment mFgMarket;
    private Fragment mFgSelf;
    private Fragment mFgTrade;
    private Fragment newsFragment;
    /**
     * Fragment last shown by switchTab; can be null when the trade tab has no fragment to offer.
     */
    public Fragment curFragment;
    private AwardPopupWindow awardPopupwindow;
    private ArrayList<String> mTagList;
    private ArrayList<LottieAnimationView> animationViewsList;
    /**
     * Holds the id of the last animated tab icon as a double; it starts at 0.0, so the first icon
     * always gets through setCurrentAnimState.
     */
    private double curLottieViewID;

    /**
     * Replaced on each PushAlertEvent; the static getPushAlertDialog returns the latest one.
     */
    private PushAlertDialog pushAlertDialog;


    private WebView webView;
    /**
     * True when the last call to setCurrentAnimState was for view e; onClick uses it to tell a
     * repeat tap on home from a first tap.
     */
    private boolean isHasClickHomeTab;
    /**
     * Set by setHomeRefreshState when another tab is chosen while the home refresh state is on,
     * and cleared by playAnim.
     */
    private boolean isHasClickOtherTab = false;

    // 获取通知权限，判断是否提醒打开
    private void checkNotifications() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions have
        // nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        // 通知管理器
        boolean enabled = getSystemService(NotificationManager.class).areNotificationsEnabled();
        // Written only by the listener's onFailed, so a user who denied the request once is not
        // asked again.
        boolean hasShowed = JPreferences.getInstance(context).getBoolean("flag_permission_post_notifications", false);
        if (enabled || hasShowed) {
            // 已获取通知
        } else {
            // The result reaches onRequestPermissionsResult, which forwards it to AndPermission
            // with listener.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    /**
     * Only a denial has an effect: it stores the flag that checkNotifications reads.
     */
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            JPreferences.getInstance(context).setBoolean("flag_permission_post_notifications", true);
        }
    };

    /**
     * Opens the stock socket; the connect result is received but not used.
     */
    private void connect() {
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isConnect) {
            }
        });
    }

    /**
     * When the starting intent has INTENT_ADToAPP set, hands the ad resource type and URL to
     * ResourceLinkRouter; savedInstanceState is not read.
     */
    private void dealWithIntent(Bundle savedInstanceState) {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.getBooleanExtra(INTENT_ADToAPP, false)) {
                String resource_type = mIntent.getStringExtra(INTENT_AD_AdResourcetype);
                String url = mIntent.getStringExtra(INTENT_AD_URL);
                ResourceLinkRouter.handleHomeIconDefault(context, resource_type, url, "");
            }
        }
    }


    /**
     * Static wrapper so anonymous classes and threads can open the socket for a given activity.
     */
    public static void connectStockSocket(MainTabActivity activity) {
        activity.connect();
    }

    /**
     * Called from each onResume, so it unregisters any earlier receiver first; without that each
     * resume would stack one more registration.
     */
    private void registerHomeKeyReceiver(Context context) {
        // 先注销上一次注册的接收器，避免重复注册
        unregisterHomeKeyReceiver();
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Not exported, so only broadcasts from the system or this app reach the receiver.
        ContextCompat.registerReceiver(context, mHomeKeyReceiver, homeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Safe to call when nothing is registered; the field is nulled so a second call does nothing.
     */
    private void unregisterHomeKeyReceiver() {
        if (null != mHomeKeyReceiver) {
            this.unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }

    /**
     * home 监听
     */
    private final String LOG_TAG = "HomeReceiver";
    private HomeWatcherReceiver mHomeKeyReceiver = null;
    /**
     * Registered once in onCreate by registerNetBroadCast and unregistered in onDestroy.
     */
    private NetworkConnectChangedReceiver mNetReceiver = null;

    /**
     * Sets BaseApplication.isReceiverGoToHome on ACTION_CLOSE_SYSTEM_DIALOGS; nothing in this
     * class clears it again.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // 短按Home键
                BaseApplication.isReceiverGoToHome = true;
            }
        }
    }

    /**
     * Stops all five tab icons at frame 0 and gives the five tab labels the unselected colour for
     * the current skin; setCurrentAnimState then highlights one.
     */
    private void ResetAllAnimation() {
        for (LottieAnimationView lottieAnimationView : animationViewsList) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setFrame(0);
        }
        ChangeSkinUtils.getInstance().setBase666To858B96Color(mainTabBinding.r, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(mainTabBinding.s, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(mainTabBinding.u, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(mainTabBinding.t, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(mainTabBinding.v, MarketTabConfig.isNightSkin);
    }

    /**
     * Reacts to HomeNeedToTopAndRefreshEvent: true loads the refresh animation and to-top label,
     * false the normal home animation and label, and both play at once.
     */
    private void setHomeIconState(boolean needTop) {
        if (needTop) {
            mainTabBinding.e.setAnimation("home_click_refresh_anim.json");
            mainTabBinding.r.setText(R.string.tab_home_to_top);
            playAnim(mainTabBinding.e, mainTabBinding.r, false);
        } else {
            mainTabBinding.e.setAnimation("homeButtonAnim.json");
            mainTabBinding.r.setText(R.string.tab_home);
            playAnim(mainTabBinding.e, mainTabBinding.r, false);
        }
    }

    /**
     * Only acts while isCurrentRefreshState is on; it swaps the home icon between its to-top and
     * normal forms as the user leaves or returns to home.
     */
    private void setHomeRefreshState(boolean checkOtherTab) {
        LogUtils.d("currentRefreshState " + this.isCurrentRefreshState + "  checkOtherTab  " + checkOtherTab + "  ");
        if (!this.isCurrentRefreshState) {//首页没有调到顶部的转换关系
            return;
        }
        if (checkOtherTab) {//首页需要刷新
            isHasClickOtherTab = true;
            mainTabBinding.r.setText(R.string.tab_home_to_top);
            mainTabBinding.e.setAnimation("home_refresh_change_anim.json");
        } else {
            isHasClickOtherTab = false;//现在点击的是首页
            mainTabBinding.r.setText(R.string.tab_home);
            mainTabBinding.e.setAnimation("homeButtonAnim.json");
        }
    }

    /**
     * Posts a HomeNeedToTopAndRefreshEvent with true first and the given flag second;
     * onReceiveHomeToTopEvent in this class also subscribes to that event type.
     */
    private void sendRefreshEvent(boolean isRefresh) {//通知首页切换状态
        EventManager.INSTANCE.sendEventBus(new HomeNeedToTopAndRefreshEvent(true, isRefresh));
    }

    /**
     * Unlike playTabAnim, this plays the animation again even when the icon is already current,
     * because setCurrentAnimState returns early for a repeat tap.
     */
    private void playAnim(final LottieAnimationView animationView, TextView textView, boolean checkOtherTab) {
        this.isHasClickOtherTab = false;
        setCurrentAnimState(animationView, textView);
        animationView.playAnimation();
        // Only a home tap made while the refresh state is on and no other tab was picked passes
        // true here and posts the event with false.
        if (isCurrentRefreshState && checkOtherTab) {
            sendRefreshEvent(false);
        }
    }


    /**
     * The first line runs before the repeat check, so isHasClickHomeTab is correct even when the
     * same icon is tapped twice.
     */
    private void setCurrentAnimState(LottieAnimationView animationView, TextView textView) {
        this.isHasClickHomeTab = animationView.getId() == mainTabBinding.e.getId();
        //重复点击
        if (curLottieViewID == (double) animationView.getId()) {
            return;
        }
        LogUtils.d("playTabAnim \u653e\u884c  ");
        // Recorded before ResetAllAnimation so the next call with the same view is caught as a
        // repeat.
        this.curLottieViewID = (double) animationView.getId();
        this.ResetAllAnimation();
        animationView.playAnimation();
        textView.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
    }

    /**
     * The home refresh state is updated first, with true when the tapped icon is not view e, and
     * then the icon is animated.
     */
    public void playTabAnim(final LottieAnimationView animationView, TextView textView) {
        setHomeRefreshState(animationView.getId() != mainTabBinding.e.getId());
        setCurrentAnimState(animationView, textView);
    }


    /**
     * Static entry used by the OnBackPressedCallback registered in onCreate.
     */
    public static void triggerBackPressed(MainTabActivity activity) {
        activity.handleBackPressed();
    }

    /**
     * On the starting tab (home, or self-stock when home is hidden), the first press shows a toast
     * and the second exits. On any other tab, back switches to the starting tab instead.
     */
    private void handleBackPressed() {
        // The starting tab is home, or self-stock when view g is hidden because setViews hid it.
        boolean homeHidden = this.mainTabBinding.g.getVisibility() == View.GONE;
        int startTabId = homeHidden ? R.id.ll_selfStock : R.id.ll_home;
        if (currentSelectViewID == startTabId) {
            this.keyDownTimes += 1;
            // Example: first press makes the count 1 and shows the toast; a second press before
            // the reset makes it 2, so the activity finishes and the app exits.
            if (keyDownTimes >= 2) {
                finish();
                BaseApplication.baseApplication.exit();
            } else {
                JToast.toastCenter(MainTabActivity.this, context.getResources().getString(com.evdevan.comm.R.string.click_again_get_out_jyb));
            }
            // Each press queues a reset to 0 after 2000 ms, so the second press must come within 2
            // s of the first.
            resetKeyDown();
            return;
        }

        // Back on any other tab returns to the starting tab instead of leaving.
        if (homeHidden) {
            this.playTabAnim(this.mainTabBinding.p, this.mainTabBinding.u);//自选
            this.switchTab(R.id.ll_selfStock);
            return;
        }
        this.playTabAnim(this.mainTabBinding.e, this.mainTabBinding.r);//首页
        this.switchTab(this.mainTabBinding.g.getId());//首页
    }

    private void resetKeyDown() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyDownTimes = 0;
            }
        }, 2000);
    }


    /**
     * Returning false turns off the base class's immersion bar; onCreate sets the system bars
     * itself through SystemBarHelper.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setViews, setListener and initAnim, which all read its
        // views.
        this.mainTabBinding = (ActivityMainTabBinding) DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        setNavigationBarMarginInsetsListener(findViewById(R.id.main_tab_activity), mainTabBinding.a);
        SystemBarHelper.with(this).setDarkFont(false).setFitsWindow(false).apply();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Set before setViews so code reached from there can already find this instance.
        baseActivity = this;
        this.setViews();
        this.setListener();
        this.initAnim();
        // Home is highlighted only when the home tab is visible; otherwise setViews has already
        // highlighted self-stock.
        if (MarketApplication.isTradeBook()) {
            this.playTabAnim(this.mainTabBinding.e, this.mainTabBinding.r);//首页
        } else if (VersionBConfig.isOpenHomePage()) {
            this.playTabAnim(this.mainTabBinding.e, this.mainTabBinding.r);//首页
        }
        this.dealWithIntent(savedInstanceState);
        this.initService();
        this.registerNetBroadCast();
        this.initData();
        // Back presses go through handleBackPressed for the double-press exit and tab return.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                triggerBackPressed(MainTabActivity.this);
            }
        });
        // Registers this activity as a subscriber through EventRegistry; onDestroy unregisters it
        // from the default EventBus.
        EventRegistry.getInstance().register(this);
        CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Show.INSTANCE);
    }

    /**
     * Called from each onResume: UI checks run 600 ms later on the main thread, data refreshes at
     * once on an IO thread.
     */
    private void onResumeRequestData() {

        this.handler.postDelayed(new Runnable() {
            public void run() {
                showAipoBookCreate(MainTabActivity.this);//开开户吧
                refreshBottomRules(MainTabActivity.this);
                // With the "snp" broker key, notice dialogs appear only while home is selected;
                // with any other key they appear on every tab.
                if ("snp".equals(getResources().getString(R.string.broker_key))) {
                    if (getCurrentSelectViewId(MainTabActivity.this) == R.id.ll_home) {
                        AppNoticesHelper.getInstance().showDialogByPage(MainTabActivity.this, 0);
                    }
                } else {
                    AppNoticesHelper.getInstance().showDialogByPage(MainTabActivity.this, 0);
                }

                UpdateUtils.getInstance().onNetResumeCheckUpdate(context);

                showAipoBookCreate(MainTabActivity.this);//开开户吧
            }
        }, 600);
        // Runs off the main thread, so only caches and network calls belong here, not views.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                MarketSpreadCache.refresh("");

                // The stored value is the date of the last fetch, so the three lists are loaded at
                // most once per date string from JDate.getCurrentDateFormat.
                if (!JPreferences.getInstance(context).getString("arkandNorthstockListday", "").equals(JDate.getCurrentDateFormat())) {
                    BaseRouteService.ARKUtilsGetArkStockList();
                    BaseRouteService.ARKUtilsGetArkFundList();
                    BaseRouteService.NorthSouthTrackAPIServiceGetNorthSouthStockList();
                    JPreferences.getInstance(context).setString("arkandNorthstockListday", JDate.getCurrentDateFormat());
                }

            }
        });
    }


    /**
     * Five tab containers share onClick, which branches on view id.
     */
    private void setListener() {
        this.mainTabBinding.g.setOnClickListener(this);
        this.mainTabBinding.i.setOnClickListener(this);
        this.mainTabBinding.k.setOnClickListener(this);
        this.mainTabBinding.j.setOnClickListener(this);
        this.mainTabBinding.l.setOnClickListener(this);
    }

    /**
     * Home and news each have their own grey flag applied to their tab view and to view a; any
     * other tab clears grey from view a.
     */
    public void onTabChangeSettingGray() {
        if (currentSelectViewID == R.id.ll_home) {
            CommViewUtils.setWindosGray(mainTabBinding.g, BaseConfig.isNeedSettingGrayHome);
            CommViewUtils.setWindosGray(mainTabBinding.a, BaseConfig.isNeedSettingGrayHome);
        } else if (currentSelectViewID == R.id.ll_news) {
            CommViewUtils.setWindosGray(mainTabBinding.j, BaseConfig.isNeedSettingGrayNews);
            CommViewUtils.setWindosGray(mainTabBinding.a, BaseConfig.isNeedSettingGrayNews);
        } else {
            CommViewUtils.setWindosGray(mainTabBinding.a, false);
        }
    }

    /**
     * Order here must match the tag order; the index is not used to link tags to icons, but both
     * lists must hold all five.
     */
    private void setViews() {
        this.mTagList = new ArrayList<>();
        this.mTagList.add(ID_HOME_FRAGMENT);
        this.mTagList.add(ID_MARKET_FRAGMENT);
        this.mTagList.add(ID_MYSTOCK_FRAGMENT);
        this.mTagList.add(ID_NEWS_FRAGMENT);
        this.mTagList.add(ID_TRADE_FRAGMENT);

        this.animationViewsList = new ArrayList<>();
        this.animationViewsList.add(this.mainTabBinding.e);//首页
        this.animationViewsList.add(this.mainTabBinding.n);//行情
        this.animationViewsList.add(this.mainTabBinding.p);//自选股
        this.animationViewsList.add(this.mainTabBinding.o);//新闻
        this.animationViewsList.add(this.mainTabBinding.q);//交易

        // With isIxneLia8 the market tab label uses the trade_baojia string instead of tab_market.
        if (BaseConfig.isIxneLia8()) {
            this.mainTabBinding.s.setText(this.context.getString(R.string.trade_baojia));
        } else {
            this.mainTabBinding.s.setText(this.context.getString(R.string.tab_market));
        }

        // Without trade book and without the home page, view g is hidden and self-stock becomes
        // the starting tab; handleBackPressed relies on this GONE check.
        if (!MarketApplication.isTradeBook() && !VersionBConfig.isOpenHomePage()) {
            this.mainTabBinding.g.setVisibility(View.GONE);
            this.switchTab(this.mainTabBinding.k.getId());
            this.playTabAnim(this.mainTabBinding.p, this.mainTabBinding.u);//自选
        }
        // View l is visible only when VersionBConfig.isNeedTrade is true.
        this.mainTabBinding.l.setVisibility(VersionBConfig.isNeedTrade()?View.VISIBLE:View.GONE);
        changeSkin(MarketTabConfig.isNightSkin);
    }

    private void initAnim() {
        for (LottieAnimationView lottieAnimationView : this.animationViewsList) {

        }
    }

    /**
     * Runs once from onCreate after initService; it picks the first tab and schedules startup
     * work.
     */
    private void initData() {
        onTabChangeSettingGray();
        //统计SDK初始化
        AnalyticSDKUtils.getInstance().initAnalyticSDK(BaseApplication.baseApplication);
        // Resets the saved notification show time to 0 on each launch of this activity.
        CommSharedUtil.getInstance(this).putLong("Flag_Save_Notification_Show_Time", 0);
        this.mFm = this.getSupportFragmentManager();
        // Queues message 5, so the trade-book update check and badge refresh run 1 s after
        // startup.
        this.handler.sendEmptyMessageDelayed(UPDATE_APP_MESSAGE, 1000);

        // The news red dot shows only when the resource enables it and the news tab was never
        // opened; switchTab sets first_news_tab on the first visit.
        if (this.context.getResources().getBoolean(R.bool.is_need_news_red_dot)) {
            boolean isFirstShowNews = JYB_User.getInstance(this.context).getBoolean("first_news_tab", false);
            if (isFirstShowNews) {
                this.mainTabBinding.f.setVisibility(View.GONE);
            } else {
                this.mainTabBinding.f.setVisibility(View.VISIBLE);
            }
        } else {
            this.mainTabBinding.f.setVisibility(View.GONE);
        }


        NEED_JUMP_NEWS_VIEWPAGER = this.context.getResources().getBoolean(R.bool.is_need_jump_news);

        // Trade-book builds open home unless the user came from settings to trade; other builds
        // open home or self-stock, matching the visibility set in setViews.
        if (MarketApplication.isTradeBook()) {
            if (BaseApplication.FIRST_SETTING_TO_GO_TRADE) {
                //用户从设置跳转进入交易
                jumpTradeByFirstSetting();
            } else {
                this.switchTab(this.mainTabBinding.g.getId());
            }
        } else {
            boolean isOpenHome = VersionBConfig.isOpenHomePage();
            if (isOpenHome) {
                this.switchTab(this.mainTabBinding.g.getId());
            } else {
                this.switchTab(this.mainTabBinding.k.getId());
            }
        }
        // Config preload and fetches run on an IO thread; any exception is printed and the rest of
        // the block is skipped.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                try {
                    DarkMarketConfigManager.getInstance().preload();
                    //获取配置
                    HomeService.getInstance().getPricesPayConfig(context);
                    MarketTabConfig.fetchDownloadUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // After 800 ms: broker notifications and DialogHelper are shown, and the UI switch list is
        // checked unless user_vip_exclusive_setting is non-zero.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VersionBService.getInstance(context).getBrokerNotifications(MainTabActivity.this);

                DialogHelper.show(MainTabActivity.this);

                int isSuc = JPreferences.getInstance(context).getInt("user_vip_exclusive_setting", 0);
                if (isSuc == 0) {
                    MainTabActivity.this.updateSwitch(FlashStartupHelper.getUiSwitch());
                }
            }
        }, 800);


        //弹出专属设置弹窗
        if (JPreferences.getInstance(context).getInt("user_exclusive_setting", 0) == 0
                && !MarketApplication.isTradeBook() && VersionBConfig.isShowExclusivePopWindow()) {
            // The flag is stored before the dialog opens, so the exclusive settings dialog appears
            // at most once even if the app closes while it is showing.
            JPreferences.getInstance(context).setInt("user_exclusive_setting", 1);
            ExclusiveSettingDialog dialog = new ExclusiveSettingDialog(this);
            dialog.show();
        }

        //检查通知权限
        checkNotifications();
    }

    /**
     * Re-checks FIRST_SETTING_TO_GO_TRADE so calling it with the flag off does nothing.
     */
    private void jumpTradeByFirstSetting() {
        if (BaseApplication.FIRST_SETTING_TO_GO_TRADE) {
            this.playTabAnim(mainTabBinding.q, mainTabBinding.v);
            this.switchTab(R.id.ll_trade);
        }
    }

    /**
     * One AwardPopupWindow is created lazily and reused for later calls.
     */
    private void showingAwardWindow(int type) {
        if (this.awardPopupwindow == null)
            this.awardPopupwindow = new AwardPopupWindow(this);
        this.awardPopupwindow.show(type);
    }

    /**
     * One PromotionDialogHelper is created lazily; each call starts it again.
     */
    private void showPromotionPopwindow() {
        if (this.promotionPopWindow == null) {
            this.promotionPopWindow = new PromotionDialogHelper(this);
        }
        this.promotionPopWindow.start();
    }

    //第一次进入行情界面 根据活动判断是否弹窗
    private void showAWDialog() {
        // Trade-book builds only, and only when the market fragment is first created. A first-time
        // anonymous user sees award type 11 once, recorded by storing 11; with isIxneLia8 nothing
        // is shown or stored. Non-anonymous users get the promotion on every such creation.
        if (MarketApplication.isTradeBook()) {
            // Missing values default to 0 and US_ANONYMOUS, so a user with no stored state counts
            // as a first-time anonymous user.
            int isFirst = JYB_User.getInstance(this.context).getInt("first_went_to_market", 0);
            int isLogin = JYB_User.getInstance(this.context).getInt("loginstate", JYB_AccountBase.US_ANONYMOUS);
            if (isFirst == 0 && isLogin == JYB_AccountBase.US_ANONYMOUS) { //首次登录游客
                if (!BaseConfig.isIxneLia8()) {
                    this.showingAwardWindow(11);
                    JYB_User.getInstance(this.context).setInt("first_went_to_market", 11);
                }
            } else if (isLogin == JYB_AccountBase.US_NON_ANONYMOUS) {//非匿名登录
                showPromotionPopwindow();
            }
        }
    }

    /**
     * MarketSocketService.getInstance is called on an IO thread; dataService stays null until it
     * returns.
     */
    private void initService() {
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                MainTabActivity.this.dataService = MarketSocketService.getInstance();
            }
        });
    }


    /**
     * Goes back to FlashADActivity and finishes this one.
     */
    @Override
    public void restartApp() {
        startActivity(new Intent(MainTabActivity.this, FlashADActivity.class));
        finish();
    }

    /**
     * Static wrapper so callers holding the activity can switch tabs.
     */
    public static void switchToTab(MainTabActivity mainTabActivity, int viewId) {
        mainTabActivity.switchTab(viewId);
    }

    /**
     * 切换标签
     *
     * @param viewId
     */
    private void switchTab(int viewId) {
        // All steps go into one transaction committed at the end; any exception is printed and the
        // tab stays as far as it got.
        try {
            FragmentTransaction mFmTransaction = this.mFm.beginTransaction();
            // Every tagged fragment is hidden only when the target differs from the current tab;
            // choosing the same tab hides nothing and just shows it again.
            for (int i = 0; i < this.mTagList.size(); i++) {
                if (viewId != this.currentSelectViewID) {
                    Fragment fm = this.mFm.findFragmentByTag(this.mTagList.get(i));
                    if (fm != null) {
                        mFmTransaction.hide(fm);
                    }
                }
            }
            // Updated before the greying and prompt calls below, which read it.
            this.currentSelectViewID = viewId;

            onTabChangeSettingGray();
            showHkPrompt(viewId);
            // Leaving the trade tab clears RECIVE_TRADE_LOGIN_ORG and TRADE_A_CAN_VISIBLE; only
            // the trade tab sets that flag to true.
            if (viewId != R.id.ll_trade) {
                BaseConfig.RECIVE_TRADE_LOGIN_ORG = "";
                BaseApplication.TRADE_A_CAN_VISIBLE = false;
            } else {
                BaseApplication.TRADE_A_CAN_VISIBLE = true;
            }

            if (viewId == R.id.ll_home) {
                changeStatusBar(false);
                this.mHomeFragment = this.mFm.findFragmentByTag(ID_HOME_FRAGMENT);
                // Each fragment is made the first time its tab is chosen and found again by tag
                // later, so only one fragment exists per tag.
                if (this.mHomeFragment == null) {
                    this.mHomeFragment = BaseRouteConfig.getNewHomeFragment();
                    mFmTransaction.add(R.id.ll_main, this.mHomeFragment, ID_HOME_FRAGMENT);
                }
                this.curFragment = this.mHomeFragment;
            } else if (viewId == R.id.ll_news) {
                changeStatusBar(true);
                newsFragment = mFm.findFragmentByTag(ID_NEWS_FRAGMENT);
                if (newsFragment == null) {
                    newsFragment = BaseRouteConfig.getNewsMainFragment();
                    mFmTransaction.add(R.id.ll_main, newsFragment, ID_NEWS_FRAGMENT);
                }
                // The first news visit records first_news_tab and hides the red dot set up in
                // initData.
                if (this.context.getResources().getBoolean(R.bool.is_need_news_red_dot)) {
                    JYB_User.getInstance(this.context).setBoolean("first_news_tab", true);
                    this.mainTabBinding.f.setVisibility(View.GONE);
                }
                curFragment = newsFragment;
            } else if (viewId == R.id.ll_market) {
                changeStatusBar(true);
                this.mFgMarket = this.mFm.findFragmentByTag(ID_MARKET_FRAGMENT);
                if (this.mFgMarket == null) {
                    mFgMarket = BaseRouteConfig.getMarketTabFragment();
                    // Runs only when the market fragment is first created, so the award or
                    // promotion check happens once per fragment.
                    showAWDialog();//第一次进入行情界面 根据活动判断是否弹窗
                    mFmTransaction.add(R.id.ll_main, this.mFgMarket, ID_MARKET_FRAGMENT);
                }
                curFragment = mFgMarket;
            } else if (viewId == R.id.ll_trade) {
                changeStatusBar(true);
                this.mFgTrade = this.mFm.findFragmentByTag(ID_TRADE_FRAGMENT);
                // Trade-book builds use the routed trade fragment, other builds the broker one.
                if (this.mFgTrade == null) {
                    if (MarketApplication.isTradeBook()) {
                        mFgTrade = BaseRouteConfig.getTradeFragment();
                    } else {
                        mFgTrade = BaseTradeAgent.getTradeFragmentBroker();
                    }
                    // No fragment is added when none is available; curFragment is then null and
                    // nothing is shown, though the other tabs were already hidden.
                    if (this.mFgTrade != null) {
                        mFmTransaction.add(R.id.ll_main, this.mFgTrade, ID_TRADE_FRAGMENT);
                    }
                }
                curFragment = mFgTrade;
            } else if (viewId == R.id.ll_selfStock) {
                changeStatusBar(true);
                mFgSelf = this.mFm.findFragmentByTag(ID_MYSTOCK_FRAGMENT);
                if (this.mFgSelf == null) {
                    mFgSelf = BaseRouteConfig.getMyStockMainFragment();
                    mFmTransaction.add(R.id.ll_main, this.mFgSelf, ID_MYSTOCK_FRAGMENT);
                }
                curFragment = mFgSelf;
            } else {//default case
                // An unknown id shows the home fragment, while currentSelectViewID keeps the
                // unknown id.
                changeStatusBar(true);
                LogUtil.i(TAG, "switchTab:default subject");
                this.mHomeFragment = this.mFm.findFragmentByTag(ID_HOME_FRAGMENT);
                if (this.mHomeFragment == null) {
                    this.mHomeFragment = BaseRouteConfig.getNewHomeFragment();
                    mFmTransaction.add(R.id.ll_main, this.mHomeFragment, ID_HOME_FRAGMENT);
                }
                this.curFragment = this.mHomeFragment;
            }


            // commitNowAllowingStateLoss runs the transaction at once and does not throw after
            // onSaveInstanceState; with no current fragment nothing is committed.
            if (this.curFragment != null) {
                mFmTransaction.show(this.curFragment).commitNowAllowingStateLoss();
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all five tab labels for MarketTabConfig.isNightSkin, then gives the selected tab's
     * label the highlight colour; an unmatched id highlights label r.
     */
    private void changeSkin(boolean isDarkSkin) {
        this.mainTabBinding.setIsNight(MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(this.mainTabBinding.b, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(this.mainTabBinding.r, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(this.mainTabBinding.s, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(this.mainTabBinding.u, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(this.mainTabBinding.t, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase666To858B96Color(this.mainTabBinding.v, MarketTabConfig.isNightSkin);

        if (this.currentSelectViewID == R.id.ll_trade) {
            this.mainTabBinding.v.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
        } else if (this.currentSelectViewID == R.id.ll_news) {
            this.mainTabBinding.t.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
        } else if (this.currentSelectViewID == R.id.ll_selfStock) {
            this.mainTabBinding.u.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
        } else if (this.currentSelectViewID == R.id.ll_market) {
            this.mainTabBinding.s.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
        } else {
            this.mainTabBinding.r.setTextColor(this.context.getResources().getColor(R.color.jyb_base_color_308));
        }
    }

    /**
     * 改变状态栏图标颜色
     */
    private void changeStatusBar(boolean isTabCenterOrDark) {
        // Light skin passes true for any non-home tab or with isIxneLia8; dark skin always passes
        // false.
        if (!BaseConfig.IS_NIGHT_SKIN) {//明亮
            IBarUtil.changeMainActivityStatusBar(this, BaseConfig.isIxneLia8() || isTabCenterOrDark);
        } else {//暗黑
            IBarUtil.changeMainActivityStatusBar(this, false);
        }

    }

    /**
     * Static accessors give anonymous classes and other callers the activity's private state.
     */
    public static int getCurrentSelectViewId(MainTabActivity mainTabActivity) {
        return mainTabActivity.currentSelectViewID;
    }

    public Fragment getCurFragment() {
        return curFragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHomeToTopEvent(HomeNeedToTopAndRefreshEvent event) {
        LogUtils.d(event);
        // Stores the flag that home taps and setHomeRefreshState check, then swaps the home icon
        // to match it.
        isCurrentRefreshState = event.isNeedRefresh();
        setHomeIconState(event.isNeedRefresh());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // That result code leads to ChangeTabEvent 4, which opens news with
        // NEED_JUMP_NEWS_VIEWPAGER set.
        if (resultCode == NewsMarketUtils.NewsTagListActivityRETRUN_FINISH) {
            EventBus.getDefault().post(new ChangeTabEvent(4));
        }
    }

    public static int getMarketPowerType(MainTabActivity mainTabActivity) {
        return mainTabActivity.marketPowerType;
    }

    public static PushAlertDialog getPushAlertDialog(MainTabActivity mainTabActivity) {
        return mainTabActivity.pushAlertDialog;
    }

    public static int getUsPowerType(MainTabActivity mainTabActivity) {
        return mainTabActivity.usPowerType;
    }

    /**
     * Static setters let other code replace private state of a given activity.
     */
    public static void setDataService(MainTabActivity mainTabActivity, MarketSocketService marketSocketService) {
        mainTabActivity.dataService = marketSocketService;
    }

    public static ActivityMainTabBinding getMainTabBinding(MainTabActivity mainTabActivity) {
        return mainTabActivity.mainTabBinding;
    }

    public static void setKeyDownTimes(MainTabActivity mainTabActivity, int keyDownTimes) {
        mainTabActivity.keyDownTimes = keyDownTimes;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrokeReconnectRDSService(BrokeReconnectEvent event) {
        // The old connection is closed on the main thread before the reconnect check moves to an
        // IO thread.
        dataService.close();
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {

                // The socket reopens only for a logged-in user with market or US power type 1.
                if (isLogin()) {
                    if (getMarketPowerType(MainTabActivity.this) == 1
                            || getUsPowerType(MainTabActivity.this) == 1) {
                        connectStockSocket(MainTabActivity.this);
                    }
                }
            }
        });
    }


    /**
     * Sticky, so an event posted before this activity subscribed is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIsAipoVipEvent(IsBigVOrAipoVipEvent event) {
        // Users not yet marked as AIPO book users go through the account check; others just load
        // the notice list.
        if (!AccountUtils.isAipoBookUser(context)) {
            showCreatAIPOBook();
        } else {
            AppNoticesHelper.getInstance().getNotificationList();
        }
    }

    //如果需要开户吧开户,显示开户吧开户界面
    public static void showAipoBookCreate(MainTabActivity activity) {
        activity.showCreatAIPOBook();
    }

    /**
     * Skipped on the trade tab; otherwise only logged-in trade-book users not yet marked as AIPO
     * book users reach the request.
     */
    private void showCreatAIPOBook() {
        if (currentSelectViewID == R.id.ll_trade) {
            return;
        }
        //判断是否登录
        if (AccountUtils.isLogin(context)) {
            if (BaseApplication.isTradeBook() && !AccountUtils.isAipoBookUser(context)) {
                //验证是否开开户吧用户
                MarketBaseService.getInstance().getNewstockAccontList((JNumber.getInteger(AccountUtils.getUserId(context))), new BaseCacheCallBack<ResponseNewStockAccountBean>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed request marks the user as an AIPO book user, so the check and
                        // its dialog do not come back on later resumes.
                        AccountUtils.setAipoBookUser(context, true);
                        AppNoticesHelper.getInstance().getNotificationList();
                    }

                    @Override
                    public void onFinish(ResponseNewStockAccountBean responseNewStockAccountBean, boolean isCache) {
                        if (responseNewStockAccountBean != null) {
                            if (responseNewStockAccountBean.data != null) {
                                // Only a present but empty account list opens the dialog and keeps
                                // the user unmarked; null response, null data or any accounts mark
                                // the user.
                                if (responseNewStockAccountBean.data.size() == 0) {
                                    //弹出对话框让用户选择(如需开户则开户)
                                    showAipoBookAccountDialog(MainTabActivity.this);
                                    AccountUtils.setAipoBookUser(context, false);
                                } else {
                                    AccountUtils.setAipoBookUser(context, true);
                                }
                            } else {
                                AccountUtils.setAipoBookUser(context, true);
                            }
                        } else {
                            AccountUtils.setAipoBookUser(context, true);
                        }
                        AppNoticesHelper.getInstance().getNotificationList();
                    }
                });
            }
        }
    }


    /**
     * Static wrapper so the request callback can open the dialog for this activity.
     */
    public static void showAipoBookAccountDialog(MainTabActivity activity) {
        activity.showCreatAIPOBookAccountDialog();
    }

    /**
     * Synchronized, and creatAccountDialog is never cleared here, so one activity instance shows
     * the dialog at most once.
     */
    private synchronized void showCreatAIPOBookAccountDialog() {
        if (isPageResumed() && !isFinishing() && creatAccountDialog == null) {
            // The date as yyyy/MM/dd is stored after showing, so the dialog appears at most once
            // per calendar day; a second call on the same day finds the stored string and stops.
            String currentDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
            if (!currentDate.equals(JPreferences.getInstance(context).getString("user_aipo_book_dialog", ""))) {
                creatAccountDialog = new AIPOBookCreatAccountDialog();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(creatAccountDialog, "AIPOBookCreatAccountDialog");
                ft.commitAllowingStateLoss();
                JPreferences.getInstance(context).setString("user_aipo_book_dialog", currentDate);
            }
        }
    }

    public static void refreshBottomRules(MainTabActivity activity) {
        activity.upDataBottomRules();
    }

    /**
     * Requests the user's service packages with the session and uid, then shows prompts from the
     * reply; success and failure both refresh the prompt state.
     */
    private void upDataBottomRules() {
        //刷新底部规则
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        JybApiUtils.putSession(context, request);
        request.m_userId = JYB_User.getInstance(context).getUid();

        AccountManager.initWithContext(context).requestUserServicePkgs(request, new ReqCallBack<ResponseUserServicePkgs>() {
            @Override
            public void success(ResponseUserServicePkgs responseUserServicePkgs) {
                // isUserLogoutIng is read when the reply arrives, so the logout dialog appears if
                // a logout was started meanwhile.
                if (BaseConfig.isUserLogoutIng) {
                    HomeMenuHelper.showLogoutDialog(context);
                }

                showHkPromptForTab(MainTabActivity.this, currentSelectViewID);

                //提示弹框
                if (responseUserServicePkgs != null) {
                    final ResponseUserServicePkgs.PromptBean result = responseUserServicePkgs.Prompt;

                    if (result != null) {
                        // A prompt is shown only when IsPrompt is 1 and its CreateTimestamp
                        // differs from the stored one.
                        if (result.IsPrompt == 1) {//是否弹框
                            //防止重复弹窗
                            String oldTimeStamp = JPreferences.getInstance(context).getString("flag_user_first_tgm_dialog", "");
                            if (!oldTimeStamp.equals(result.CreateTimestamp)) {
                                DialogKt.INSTANCE.showAutoContentTipsDialog(context, result.Title, result.Content, false, new DialogUtils.OnConfirmDialogListener() {
                                    @Override
                                    public void confirm() {
                                        // The timestamp is stored only on confirm, so a prompt
                                        // closed any other way shows again after the next request.
                                        JPreferences.getInstance(context).setString("flag_user_first_tgm_dialog", result.CreateTimestamp);
                                    }
                                });
                            }
                        }
                    }

                }

            }

            // A failed request still updates the prompt view for the current tab.
            @Override
            public void fail(Response response) {
                showHkPromptForTab(MainTabActivity.this, currentSelectViewID);
            }
        });
    }

    public static void showHkPromptForTab(MainTabActivity mainTabActivity, int i) {
        mainTabActivity.showHkPrompt(i);
    }

    /**
     * Hides view c; the passed tab id does not change that.
     */
    private void showHkPrompt(final int viewId) {
        mainTabBinding.c.setVisibility(View.GONE);
    }

    /**
     * Price-pay config and market-authority changes refresh the same prompt view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPricePayConfigEvent(PricePayConfigEvent event) {
        showHkPrompt(currentSelectViewID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketAuthorityEvent event) {
        showHkPrompt(currentSelectViewID);
    }


    /**
     * Re-applies greying for the current tab when the grey settings change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSettingGrayEvent(ChangeSettingGrayEvent event) {
        onTabChangeSettingGray();
    }

    /**
     * Reapplies tab colours, then sets the status bar icons: dark icons only when the current
     * fragment is home, including when either fragment is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        changeSkin(event.isNight);
        boolean isTabCenterOrDark = true;
        if (curFragment != null && mHomeFragment != null) {
            if (curFragment == mHomeFragment) {
                isTabCenterOrDark = false;
            }
        }
        changeStatusBar(isTabCenterOrDark);
    }

    /**
     * Subscribed to ResponseSwitch events and also called directly from initData with the startup
     * switches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSwitch(ResponseSwitch switches) {
        // Null, errored or empty responses are ignored.
        if (switches == null || switches.data == null || switches.isError || switches.data.size() == 0) {
            return;
        }
        ResponseSwitch.Data data;
        for (int i = 0; i < switches.data.size(); i++) {
            data = switches.data.get(i);
            // A null entry ends the scan, so switches after it are not checked.
            if (data == null) return;
            String code = data.code;
            int flag = data.flag;
            // Switch code "007" with any non-zero flag opens the new version dialog;
            // showNewVersionDialog decides whether it really shows.
            if (code.equals("007") && flag != 0) {
                showNewVersionDialog();
            }
        }
    }

    /**
     * Synchronized, and it stores the version code shown, so each app version shows the dialog
     * once.
     */
    private synchronized void showNewVersionDialog() {
        int appCode = JPreferences.getInstance(context).getInt("app_version_code", 0);
        int curAppCode = AppHelper.getAppVersionCode(this.context);
        // Example: stored 120 and current 121 shows it and stores 121; the next call sees 121 >
        // 121 as false and shows nothing. Stored 0 means never shown.
        if (appCode == 0 || curAppCode > appCode) {
            NewVersionDialog dialog = new NewVersionDialog();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "NewVersionDialog");
            ft.commit();
            JPreferences.getInstance(context).setInt("app_version_code", curAppCode);
        }
    }

    /**
     * Same broker rule as onResumeRequestData: "snp" builds show notices only on home.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNoticeDataSuccessEvent(NoticeDataSuccessEvent event) {
        if ("snp".equals(getResources().getString(R.string.broker_key))) {
            if (currentSelectViewID == R.id.ll_home) {
                AppNoticesHelper.getInstance().showDialogByPage(MainTabActivity.this, 0);
            }
        } else {
            AppNoticesHelper.getInstance().showDialogByPage(MainTabActivity.this, 0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveJpushEvent(JpushClickNoticeEvent event) {
        LogUtils.d(event);
        BaseRouteService.dealWithPushMessage(this, true, event.extra, event.message);
        // Clears every sticky event on the default EventBus, not only this push event, so other
        // pending sticky events are dropped too.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * An event saying the market socket has no IP address makes FlashStartupHelper set up the
     * servers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMarketAuthorityEvent(BaseMarketSocketNoIPAddressEvent event) {
        FlashStartupHelper.configServers();
    }

    /**
     * A network state change re-runs the update check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        UpdateUtils.getInstance().onNetResumeCheckUpdate(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to AndPermission, which calls listener, so a denial sets the flag that
        // stops further requests.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The home receiver is registered again on each resume; onResumeRequestData then refreshes
        // data and dialogs.
        registerHomeKeyReceiver(MainTabActivity.this);
        onResumeRequestData();
    }

    /**
     * Receivers are released here, not in onPause, so they stay active while the activity is in
     * the background.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
        // Cleared only if no newer instance has replaced it.
        if (baseActivity == this) {
            baseActivity = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listens for the connectivity change action; unregistered in onDestroy.
     */
    private void registerNetBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetReceiver = new NetworkConnectChangedReceiver();
        ContextCompat.registerReceiver(this, mNetReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Each tab tap animates its icon and then falls through to switchTab(id); trade returns early
     * because it switches itself, after a login when needed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_home) {
            // Refresh state on and no other tab picked: the tap replays the to-top animation and
            // posts the refresh event with false.
            if (!isHasClickOtherTab && isCurrentRefreshState) {
                this.playAnim(this.mainTabBinding.e, this.mainTabBinding.r, true);//首页
            } else if (isHasClickOtherTab) {
                // Returning from another tab while refresh state is on just replays the home
                // animation, without an event.
                this.playAnim(this.mainTabBinding.e, this.mainTabBinding.r, false);//首页
            } else {//首页不需要回顶部
                // A second tap on an already selected home posts the refresh event with true
                // before the normal animation.
                if (isHasClickHomeTab) {
                    sendRefreshEvent(true);
                }
                this.playTabAnim(this.mainTabBinding.e, this.mainTabBinding.r);
            }
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Click.INSTANCE);
        } else if (id == R.id.ll_market) {
            this.playTabAnim(this.mainTabBinding.n, this.mainTabBinding.s);
        } else if (id == R.id.ll_selfStock) {
            this.playTabAnim(this.mainTabBinding.p, this.mainTabBinding.u);
        } else if (id == R.id.ll_news) {
            this.playTabAnim(this.mainTabBinding.o, this.mainTabBinding.t);
        } else if (id == R.id.ll_trade) {
            // Fast double taps on trade are dropped so the login screen or tab switch is not
            // started twice.
            if (CommViewUtils.isFastDoubleClick()) {//拦截点击
                LogUtils.e("拦截点击 底部交易按钮");
                return;
            }
            // With isIxneLia8 the trade tab needs a login, and it switches only after a successful
            // one.
            if (BaseConfig.isIxneLia8()) {
                if (!AccountUtils.isLogin(context)) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), WHAT_TO_SIGN_ACTIVITY, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean success) {
                            if (!success) {
                                return;
                            }
                            playTabAnim(mainTabBinding.q, mainTabBinding.v);
                            switchTab(R.id.ll_trade);
                        }
                    });

                } else {
                    playTabAnim(mainTabBinding.q, mainTabBinding.v);
                    switchTab(R.id.ll_trade);
                }
            } else {
                playTabAnim(mainTabBinding.q, mainTabBinding.v);
                switchTab(R.id.ll_trade);
            }
            return;
        }
        // Market, self-stock, news and home reach here after their animation.
        this.switchTab(id);//都切换到选择指定界面
    }

    /**
     * The toMarket extra 211 is checked before "what", so an intent with both opens market.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("main    onNewIntent");
        LogUtil.i(TAG, "onNewIntent");
        int whatMsg = intent.getIntExtra("what", 0);
        int marketType = intent.getIntExtra("toMarket", 0);
        if (marketType == 211) { //跳转行情
            this.playTabAnim(mainTabBinding.n, mainTabBinding.s);
            this.switchTab(R.id.ll_market);
            EventBus.getDefault().post(new ChangeTabEvent(55));
        } else if (whatMsg == WHAT_TO_MAIN_TRADE_ACTIVITY_H) {
            // Power types are reloaded from JYB_User, so the socket check below uses the latest
            // stored values.
            marketPowerType = JYB_User.getInstance(context).getInt("user_market_pt", -1);
            usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", -1);
            String brokerCode = intent.getStringExtra("arg1");
            // A non-empty arg1 broker code logs out that broker's trade session through
            // IBTradeRouter, if the router is available.
            if (!TextUtils.isEmpty(brokerCode)) {
                IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (router != null) {
                    router.logoutBrokerTrade2(brokerCode, "intentToTade_OnlyOne");
                }
            }
            // The login and power-type check runs on a new thread, and the tab switch below does
            // not wait for it.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (isLogin()) {
                        if (getMarketPowerType(MainTabActivity.this) == 1
                                || getUsPowerType(MainTabActivity.this) == 1) {
                            connectStockSocket(MainTabActivity.this);
                        }
                    }
                }
            }.start();
            // With isIxneLia8 a user who is not logged in must log in first, and the trade tab
            // opens only after success.
            if (BaseConfig.isIxneLia8()) {
                if (!AccountUtils.isLogin(this.context)) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), WHAT_TO_SIGN_ACTIVITY, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean success) {
                            if (success) {
                                playTabAnim(mainTabBinding.q, mainTabBinding.v);
                                switchTab(R.id.ll_trade);
                            }
                        }
                    });

                } else {
                    playTabAnim(mainTabBinding.q, mainTabBinding.v);
                    switchTab(R.id.ll_trade);
                }
            } else {

                playTabAnim(mainTabBinding.q, mainTabBinding.v);
                switchTab(R.id.ll_trade);
            }
        } else if (whatMsg == WHAT_TO_MYSTOCK) {
            playTabAnim(mainTabBinding.p, mainTabBinding.u);
            this.switchTab(R.id.ll_selfStock);
        } else if (whatMsg == WHAT_TO_MAIN_NEWS_TAB) {
            this.playTabAnim(this.mainTabBinding.o, this.mainTabBinding.t);
            this.switchTab(R.id.ll_news);
        } else if (whatMsg == WHAT_TO_MAIN_MARKET) {
            this.playTabAnim(this.mainTabBinding.n, this.mainTabBinding.s);
            this.switchTab(R.id.ll_market);
        } else if (whatMsg == WHAT_TO_MAIN_LIVE) {
            // The live target opens news and posts a sticky ChangeTabEvent 19, so a subscriber
            // that registers later still receives it.
            this.playTabAnim(this.mainTabBinding.o, this.mainTabBinding.t);
            this.switchTab(R.id.ll_news);
            EventBus.getDefault().postSticky(new ChangeTabEvent(19));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushGameReportEvent event) {
        String extras = event.getPushType();
        // Acts only while resumed; an "upgrade" push queues message 6 for 2 s later, which runs
        // the same update check as message 5.
        if (!TextUtils.isEmpty(extras) && isPageResumed()) {
            if (TextUtils.equals(extras, "upgrade")) {
                this.handler.sendEmptyMessageDelayed(UPDATE_APP_MESSAGE_JPUSH, 2000);

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushAlertEvent event) {
        try {
            String title = event.getTitle();
            String content = event.getContent();
            // A new dialog is built for each event and replaces the field; confirm dismisses the
            // one stored in the field at that moment.
            pushAlertDialog = new PushAlertDialog(context, content, title, new PushAlertDialog.onClickPushDialogListener() {
                @Override
                public void comfirm() {
                    pushAlertDialog.dismiss();
                }
            });
            pushAlertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushAwardEvent event) {
        LogUtils.d("gamereport+PushGameReportEvent");
        String content = event.getContent();
        String extras = event.getExtras();
        // The award dialog opens only with non-empty extras and while the page is resumed; other
        // events are dropped.
        if (!TextUtils.isEmpty(extras) && isPageResumed()) {
            NonCoreRouteService.showAwardDialog(this, content, extras);
        }

    }

    /**
     * 监听登录
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLoginTGM(LoginTGMEvent event) {
        // An event without a URL is ignored.
        if (event == null || TextUtils.isEmpty(event.url)) {
            return;
        }

        // The broker key comes from resources and is used both for the session login and for the
        // fallback login page.
        String TGM = context.getResources().getString(R.string.tgm_key);
        String url = event.url;

        // Logged in with a live trade session: log in to the broker session, then open the URL in
        // the H5 page. Otherwise open the broker login page with the URL.
        if (AccountUtils.isLogin(context)) {
            if (BaseTradeAgent.isTradeAlive(TGM)) {
                IBTradeRouter ibTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                if (ibTradeRouter != null) {
                    LoadingDialog loadingDialog = new LoadingDialog(context);
                    loadingDialog.show();
                    // The loading dialog is dismissed in both callbacks so it does not stay on
                    // screen.
                    ibTradeRouter.sessionLogin("eipologin", TGM, "", new CallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            loadingDialog.dismiss();
                            if (ibTradeRouter == null) return;
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("title", "");
                            ibTradeRouter.startH5BusinessActivity(TGM, bundle);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            loadingDialog.dismiss();
                            // On session login failure the broker code is saved in
                            // TRADE_A_BROKER_CODE before opening the broker login page with the
                            // URL.
                            BaseApplication.TRADE_A_BROKER_CODE = TGM;
                            BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(TGM, url, "");
                        }
                    });
                }
            } else {
                BaseApplication.TRADE_A_BROKER_CODE = TGM;
                BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(TGM, url, "");
            }
        } else {
            // Not logged in: app login comes first, and on success the same broker steps run; a
            // failed login does nothing.
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), WHAT_TO_SIGN_ACTIVITY, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean success) {
                    if (success) {
                        if (BaseTradeAgent.isTradeAlive(TGM)) {
                            IBTradeRouter ibTradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                            if (ibTradeRouter != null) {
                                LoadingDialog loadingDialog = new LoadingDialog(context);
                                loadingDialog.show();
                                ibTradeRouter.sessionLogin("eipologin", TGM, "", new CallBack<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        loadingDialog.dismiss();

                                        if (ibTradeRouter == null) return;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        bundle.putString("title", "");
                                        ibTradeRouter.startH5BusinessActivity(TGM, bundle);
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        loadingDialog.dismiss();
                                        BaseApplication.TRADE_A_BROKER_CODE = TGM;
                                        BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(TGM, url, "");
                                    }
                                });
                            }
                        } else {
                            BaseApplication.TRADE_A_BROKER_CODE = TGM;
                            BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(TGM, url, "");
                        }
                    }
                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabEvent event) {
        // Check ids: 1 home, 2 market, 3 self-stock, 4 news (also sets NEED_JUMP_NEWS_VIEWPAGER),
        // 5 trade (login first with isIxneLia8). Any other id is ignored.
        int checkid = event.getCheckid();
        LogUtils.d("onChangeTabEvent" + checkid);
        // Each id pairs an icon animation with the matching switchTab call.
        if (2 == checkid) {
            this.playTabAnim(this.mainTabBinding.n, this.mainTabBinding.s);
            this.switchTab(R.id.ll_market);
        } else if (4 == checkid) {
            NEED_JUMP_NEWS_VIEWPAGER = true;
            this.playTabAnim(this.mainTabBinding.o, this.mainTabBinding.t);
            this.switchTab(R.id.ll_news);
        } else if (5 == checkid) {
            if (BaseConfig.isIxneLia8()) {
                if (!AccountUtils.isLogin(this.context)) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), WHAT_TO_SIGN_ACTIVITY, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean success) {
                            if (!success) {
                                return;
                            }
                            playTabAnim(mainTabBinding.q, mainTabBinding.v);
                            switchTab(R.id.ll_trade);
                        }
                    });
                } else {
                    playTabAnim(mainTabBinding.q, mainTabBinding.v);
                    switchTab(R.id.ll_trade);
                }
            } else {
                playTabAnim(mainTabBinding.q, mainTabBinding.v);
                switchTab(R.id.ll_trade);
            }
        } else if (3 == checkid) {
            playTabAnim(mainTabBinding.p, mainTabBinding.u);
            this.switchTab(R.id.ll_selfStock);
        } else if (1 == checkid) {
            this.playTabAnim(this.mainTabBinding.e, this.mainTabBinding.r);
            this.switchTab(this.mainTabBinding.g.getId());//默认首页
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread creating the
     * activity, the main thread; resetKeyDown and the delayed startup work also post through it.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_APP_MESSAGE_JPUSH:
                case UPDATE_APP_MESSAGE:
                    // Only trade-book builds act: the update check runs unless AppHelper says it
                    // is not needed, and the badge refreshes for logged-in users.
                    if (MarketApplication.isTradeBook()) {
                        if (!AppHelper.isNoNeedApkUpdate(context)) {
                            UpdateUtils.getInstance().checkUpdate(context, context.getString(R.string.broker_key), 1);
                        }
                        if (AccountUtils.isLogin(context)) {
                            MessageBadgeManager.getInstance().refresh();
                        }
                    }
                    break;

                // Opens the news tab with its icon animation.
                case JUMP_NEWS_MESSAGE:
                    playTabAnim(mainTabBinding.o, mainTabBinding.t);
                    switchTab(R.id.ll_news);
                    break;

            }
        }
    };
}
