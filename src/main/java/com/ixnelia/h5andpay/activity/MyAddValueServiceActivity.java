package com.ixnelia.h5andpay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.Close2VipEvent;
import com.velverio.market.module.base.event.VipPaySuccess;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.velverio.market.service.home.response.ResponseBrokerConfig;
import com.velverio.market.service.payService.PayService;
import com.velverio.market.service.payService.response.ResponsPaySucess;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppInitializer2;
import unnamed.H5UrlBuilder;
import unnamed.LoginRequestBean;
import unnamed.MarketTabConfig;
import unnamed.PaymentBean;
import unnamed.ResourceLoader;
import unnamed.UnimplementedTypeCheck;
import unnamed.SharePlatform;
import unnamed.StockDetailBean;
import unnamed.TradeLogger;

/**
 * Implements View.OnClickListener, so the title-bar buttons and the empty view set up in
 * initListener all share the one onClick below, which branches on the view id.
 */
public class MyAddValueServiceActivity extends MarketBaseActivity implements View.OnClickListener {
    public TextView titleView;
    public LoadingDialog loading_dialog;
    public JybWebView webView;
    public ProgressBar newsProgressBar;
    public ProgressBar progressBar;
    public TextView trade_query;
    /**
     * pageQuery is set only by loadRecordsPage. orderNo and orderType are read by onPaySuccess
     * when it asks PayService for the order state.
     */
    public String pageQuery, orderNo;
    public int orderType;
    public TextView tv_close;
    public IntentFilter receiverFilter;
    public PayResultReceiver payResultReceiver;
    public boolean couldWXPay;  //是否安装微信
    /**
     * Set once from intent extras in initData. The first true flag, checked in the order
     * fromVipH5, fromDaXinXiaoMiShuH5, loadUrlDirectly, decides which URL branch runs.
     * marginReserved is only passed on to PayCompleteActivity.
     */
    public boolean fromDaXinXiaoMiShuH5, fromVipH5, loadUrlDirectly, marginReserved;
    /**
     * Starts empty. setWebContent fills it with the signed service URL, loadUrlWithParams and
     * loadRecordsPage overwrite it, and the default branch of initData appends the version to it
     * before loading.
     */
    public String currentUrl = "";
    public String logTag = "MyAddValueServiceActivity";
    public TextView tvStatusBar;
    public RelativeLayout rlTitleBar;
    public ImageButton ib_back;
    public RelativeLayout emptyView;
    public ImageView iv_blank;
    public ImageView iv_fail;
    public TextView tv_content;
    public ImageView help_icon;
    /**
     * Number kept by CallPhone while the CALL_PHONE permission is being asked for.
     * onRequestPermissionsResult dials it, or dials the service hotline when it is empty.
     */
    private String pendingPhoneNum;

    /**
     * The static helpers take the activity as an argument, and the inner classes and callbacks
     * call them with MyAddValueServiceActivity.this to reach its private members.
     */
    public static void triggerBackPressed(MyAddValueServiceActivity myAddValueServiceActivity) {
        myAddValueServiceActivity.handleBackPressed();
    }

    /**
     * The back button and the system back callback both come here. The page's own history is used
     * first, and the activity closes only when the WebView has no earlier page.
     */
    private void handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            hideSoftKeyboard();
            finish();
        }
    }

    /**
     * Registered in onCreate for the action "android.net.conn.LEVEL2_ACTIVITY" and unregistered in
     * onDestroy, so it only acts while this activity exists.
     */
    public class PayResultReceiver extends BroadcastReceiver  {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three branches read the same extra, "PAY_RESULT_SUCCESS", and compare its value.
            // A missing extra or any other value does nothing. Only the success value goes on to
            // onPaySuccess, and the failure value also shows a toast.
            if ("PAY_RESULT_SUCCESS".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                triggerPaySuccess(MyAddValueServiceActivity.this);
            } else if ("PAY_RESULT_Fail".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_PAY_FAIL, Toast.LENGTH_SHORT).show();
            } else if ("PAY_RESULT_CANCEL".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Exposed to page scripts as "payApp". Bridge methods are called on a WebView background
     * thread, not on the UI thread.
     */
    public class PayJsBridge {

        /**
         * In a trade-book build, the set-phone screen opens with the source tag "goods_list".
         * Otherwise the broker's bound phone is read and passed on. The name argument is not read.
         */
        @JavascriptInterface
        public void goToBindPhone(String name) {
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startSetPhoneActivity("goods_list");
                return;
            }
            // Reads the stored bound phone, and an empty string comes back when none was saved.
            // openRealTimePhone treats that empty value as the signal to register a phone instead.
            String phoneNum = JYB_User.getInstance(getBindPhoneContext(MyAddValueServiceActivity.this)).getString("key_broker_bindphone", "");
            openRealTimePhoneFor(MyAddValueServiceActivity.this, phoneNum);
        }
    }

    public final void openRealTimePhone(String phoneNum) {
        // Posted to the UI thread because goToBindPhone reaches this method from the JavaScript
        // bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(phoneNum)) {
                    BaseRouteConfig.startPhoneRegistActivity();
                } else {
                    // A non-empty number opens the real-time phone screen with request code 9527
                    // and that number. An empty one went to the register screen above.
                    BaseRouteConfig.startBrokerOpenRealTimePhoneActivity(9527, phoneNum);
                }
            }
        });
    }

    /**
     * Exposed to page scripts as "jybapp". Each method runs on the bridge thread when the page
     * calls it.
     */
    public class AppJsBridge {

        @JavascriptInterface
        public void goHKMarket() {
            // The VipPaySuccess event is posted before this activity finishes, and the main
            // activity is then started with the value 18.
            EventBus.getDefault().post(new VipPaySuccess());

            finish();
            MarketActivityStartUtils.startMainActivityByWhat(getHKMarketContext(MyAddValueServiceActivity.this), 18);
        }

        /**
         * 关闭vip，跳到其他界面
         */
        @JavascriptInterface
        public void tgClose2Vip() {
            EventBus.getDefault().post(new Close2VipEvent());
            finish();
        }

        /**
         * Expects JSON such as {"phoneNum":"123"}. optString yields an empty string when the key
         * is absent, so the confirm dialog may show no number. Input that is not valid JSON is
         * only printed and no dialog appears.
         */
        @JavascriptInterface
        public void phoneCall(String param) {
            if (!TextUtils.isEmpty(param)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(param);
                    String phoneNum = jsonObject.optString("phoneNum");
                    phoneCallFromPage(MyAddValueServiceActivity.this, phoneNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The param is only logged, and the subscribe screen opens the same way whatever the page
         * sends.
         */
        @JavascriptInterface
        public void gotoSubscribe(String param) {
            LogUtils.d("json" + param);
            NewStockUtils.gotoNewstockSubcribe(getSubscribeContext(MyAddValueServiceActivity.this));
        }

        /**
         * Expects JSON with a "url" key. Nothing happens when the param is empty, is not valid
         * JSON, or has an empty url.
         */
        @JavascriptInterface
        public void openOtherWeb(String param) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        // Hands the url, together with this activity and the two fixed names, to
                        // H5PageStarter.call.
                        H5PageStarter.call("VipH5Acitivty", "openUrlInVip", MyAddValueServiceActivity.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goToNewSecretary() {
            // Opens NewStockSimulateAIPOH5Activity with the cached value
            // H5UrlBuilder.convertUrlCache and leaves this activity open.
            NewStockSimulateAIPOH5Activity.intentMe(getSecretaryContext(MyAddValueServiceActivity.this), H5UrlBuilder.convertUrlCache);
        }

        /**
         * closeWeb and tgClose below both only finish the activity. Unlike tgClose2Vip, neither
         * posts an event.
         */
        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @JavascriptInterface
        public void tgClose() {
            finish();
        }

        /**
         * Needs a non-empty "url" in the JSON, while "title" may be missing and then becomes an
         * empty string. The activity finishes only after the PDF screen has been started.
         */
        @JavascriptInterface
        public void openPDF(String param) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    if (!TextUtils.isEmpty(url)) {
                        // finish is reached only when the url was present, so an empty url leaves
                        // this page open.
                        BaseRouteConfig.startPDFDownActivity(new NoticeInList(url, title));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * These four Context getters all return the same inherited context field. They exist so the
     * bridge classes can reach it through a static call.
     */
    public static Context getHKMarketContext(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.context;
    }

    public static Context getSubscribeContext(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.context;
    }

    public static Context getSecretaryContext(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.context;
    }

    public static Context getBindPhoneContext(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.context;
    }

    /**
     * Must run before initView and initListener, because the WebView callbacks and the click
     * listener both use emptyView. Everything starts hidden until showFailBlankView reveals the
     * failure parts.
     */
    private void initBlankView() {
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        emptyView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
        iv_blank = (ImageView) emptyView.findViewById(R.id.iv_blank);
        iv_fail = (ImageView) emptyView.findViewById(R.id.iv_fail);
        tv_content = (TextView) emptyView.findViewById(R.id.tv_content);

        emptyView.setVisibility(View.GONE);
        iv_blank.setVisibility(View.GONE);
        iv_fail.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
    }

    /**
     * Finds every title-bar view and the WebView, and then calls setWebContent. initData and
     * initListener both depend on the fields set here.
     */
    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        help_icon = (ImageView) findViewById(R.id.help_icon);
        tvStatusBar = (TextView) findViewById(R.id.tv_status_bar); //状态栏
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar); //标题栏
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        trade_query = (TextView) findViewById(R.id.trade_query);
        tv_close = (TextView) findViewById(R.id.tv_close);
        webView = (JybWebView) findViewById(R.id.web_add_value_service);
        newsProgressBar = (ProgressBar) findViewById(R.id.pb_news_main_progress);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        // The help icon starts visible only in trade-book builds. onPageStarted later resets it on
        // each page load.
        if (MarketApplication.isTradeBook()) {
            help_icon.setVisibility(View.VISIBLE);
        } else {
            help_icon.setVisibility(View.GONE);
        }
        // An exception in setWebContent is only printed. If it is thrown before the URL is built,
        // currentUrl stays empty and the WebView settings and bridges below that point are never
        // applied.
        try {
            setWebContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Pushes the WebView up by the height of the navigation bar whenever window insets are
            // applied to the root layout.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.web_root), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                    // 底部留出导航栏的高度
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getWebView(MyAddValueServiceActivity.this).getLayoutParams();
                    // Only the bottom margin is set. For example, a 48 px navigation bar inset
                    // gives the WebView a 48 px bottom margin, and the other sides are set to 0.
                    layoutParams.setMargins(0, 0, 0, insets.bottom);
                    getWebView(MyAddValueServiceActivity.this).setLayoutParams(layoutParams);
                    // The insets are returned without being consumed, so child views still receive
                    // them.
                    return windowInsets;
                }
            });
        } catch (Exception e) {
        }


    }

    public static ImageView getHelpIcon(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.help_icon;
    }

    public static TextView getTradeQueryView(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.trade_query;
    }

    public static RelativeLayout getEmptyView(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.emptyView;
    }

    public static String getLogTag(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.logTag;
    }

    /**
     * Every listed view must already exist, so this runs after initBlankView and initView.
     */
    private void initListener() {
        trade_query.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        help_icon.setOnClickListener(this);
    }

    /**
     * Only one branch loads a page and then returns. The checks run in the order VIP,
     * DaXinXiaoMiShu, direct load, trade records and default. A caller that sets two flags gets
     * the earlier branch.
     */
    private void initData() {
        Intent intent = getIntent();
        boolean isShowTradeRecord = intent.getBooleanExtra("isShowTradeRecord", false);
        fromVipH5 = intent.getBooleanExtra("jumpFormVipH5", false);
        fromDaXinXiaoMiShuH5 = intent.getBooleanExtra("jumpFormDaXinXiaoMiShuH5", false);
        loadUrlDirectly = intent.getBooleanExtra("loadurl", false);
        marginReserved = intent.getBooleanExtra("MarginReserved", false);

        // The "url" extra must be present in this branch and in the next two, because contains is
        // called on it directly.
        if (fromVipH5) {
            String url = intent.getStringExtra("url");
            // The version is added only when the URL has no "&ver=" yet, with '?' or '&' chosen by
            // whether a query already exists. After that the URL contains '?', so the '&' form of
            // the pay flags is appended next.
            if (!url.contains("&ver=")) {
                if (url.contains("?")) {
                    url += ("&ver=" + AppHelper.getApiVersionName(context));
                } else {
                    url += ("?ver=" + AppHelper.getApiVersionName(context));
                }
            }

            // For example, "host/vip?a=1&ver=5" becomes
            // "host/vip?a=1&ver=5&wechatPay=true&isNeedUnionPay=true" when weixin pay is allowed
            // and isGooglePlay is false.
            if (url.contains("?")) {
                url += buildPayParams();
            } else {
                url += buildPayQueryParams();
            }

            webView.loadUrl(url);
            return;
        }

        // Unlike the VIP branch, this one adds no ver here. loadUrlWithParams adds ver later, but
        // only for app-server URLs.
        if (fromDaXinXiaoMiShuH5) {
            String url = intent.getStringExtra("url");
            if (url.contains("?")) {
                url += buildPayParams();
            } else {
                url += buildPayQueryParams();
            }

            // The pay flags above always leave a '?' in the URL, so ReferrerID can be joined with
            // '&'. An empty ReferrerID extra falls back to H5UrlBuilder.convertID.
            if (!url.contains("ReferrerID")) {
                String referrerId = intent.getStringExtra("ReferrerID");
                url += ("&ReferrerID=" + (TextUtils.isEmpty(referrerId) ? H5UrlBuilder.convertID : referrerId));
            }

            // CouponSN is added only when the URL lacks it and H5UrlBuilder.mainUrl is non-empty.
            if (!url.contains("CouponSN") &&
                    !TextUtils.isEmpty(H5UrlBuilder.mainUrl)) {
                url += "&CouponSN=" + H5UrlBuilder.mainUrl;
            }

            loadUrlWithParams(url);
            return;
        }

        // Used by openTradePage. The URL gets the pay flags and then goes through
        // loadUrlWithParams for the session parameters.
        if (loadUrlDirectly) {
            String url = intent.getStringExtra("url");
            if (url.contains("?")) {
                url += buildPayParams();
            } else {
                url += buildPayQueryParams();
            }

            loadUrlWithParams(url);
            return;
        }

        // Reached through the trade_query button, which starts a new instance of this activity
        // with isShowTradeRecord set. Errors while the records URL is built are only printed, and
        // nothing is loaded then.
        if (isShowTradeRecord) {
            try {
                loadRecordsPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The default path loads the signed service URL that setWebContent built, which already
        // has a query, so "&ver=" is normally used. If setWebContent failed early, the empty URL
        // becomes just "?ver=…".
        if (currentUrl.contains("?")) {
            currentUrl += ("&ver=" + AppHelper.getApiVersionName(context));
        } else {
            currentUrl += ("?ver=" + AppHelper.getApiVersionName(context));
        }
        webView.loadUrl(currentUrl);
    }

    /**
     * This form and buildPayParams give the same two flags, started with '?' or '&'. With
     * couldWXPay false and isGooglePlay true, the result is
     * "?wechatPay=false&isNeedUnionPay=false".
     */
    public final String buildPayQueryParams() {
        return "?wechatPay=" + couldWXPay + "&isNeedUnionPay=" + !AppHelper.isGooglePlay(context);
    }

    public final String buildPayParams() {
        return "&wechatPay=" + couldWXPay
                + "&isNeedUnionPay=" + !AppHelper.isGooglePlay(context);
    }

    /**
     * The device, uid, org, mobile, session, version, lang and ver values are added only to URLs
     * that ServerManager reports as app-server URLs. Any other host gets the URL unchanged.
     */
    private void loadUrlWithParams(String url) {
        Bundle extras = getIntent().getExtras();

        // The org value takes the form "org_" plus the lower-cased org_broker_key resource plus
        // "_mob".
        String param = "device=" +
                "andriod" +
                "&uid=" + AccountUtils.getUserId(context) +
                "&org=org_" + getString(R.string.org_broker_key).toLowerCase() + "_mob" +
                "&mobile=" + AccountUtils.getBindPhone(context) +
                "&session=" + JybApiUtils.getSession(context) +
                "&version=" + getString(R.string.version_name) +
                "&lang=" + LanguageUtil.getLang() +
                "&ver=" + AppHelper.getApiVersionName(context);

        // deviceid is added only when VersionBConfig.isNeedAddDeviceID is true, and is read
        // through the application context.
        if (VersionBConfig.isNeedAddDeviceID()) { //H5接口需要deviceid参数
            param += ("&" + "deviceid=" + AppHelper.getDeviceId(BaseApplication.baseContext));
        }

        // For example, "host/p?a=1" becomes "host/p?a=1&device=…", while "host/p" becomes
        // "host/p?device=…".
        if (!TextUtils.isEmpty(url) && ServerManager.getInstance().isAppServerUrl(url)) {
            if (url.contains("?")) {
                url += ("&" + param);
            } else {
                url += ("?" + param);
            }
        }

        // The final URL is kept in currentUrl, and a null URL from the intent is loaded as an
        // empty string instead.
        currentUrl = url;
        webView.loadUrl(currentUrl != null ? currentUrl : "");
    }

    public static void openRealTimePhoneFor(MyAddValueServiceActivity myAddValueServiceActivity, String phoneNum) {
        myAddValueServiceActivity.openRealTimePhone(phoneNum);
    }

    public static void callPhoneWithPermission(MyAddValueServiceActivity myAddValueServiceActivity, String param) {
        myAddValueServiceActivity.CallPhone(param);
    }

    public static void triggerPaySuccess(MyAddValueServiceActivity myAddValueServiceActivity) {
        myAddValueServiceActivity.onPaySuccess();
    }

    public static TextView getTitleView(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.titleView;
    }

    public static ProgressBar getProgressBar(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.progressBar;
    }

    public static ProgressBar getNewsProgressBar(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.newsProgressBar;
    }

    public static void showNetworkError(MyAddValueServiceActivity myAddValueServiceActivity) {
        myAddValueServiceActivity.showFailBlankView();
    }

    public static boolean handlePaymentLink(MyAddValueServiceActivity myAddValueServiceActivity, String url) {
        return myAddValueServiceActivity.handlePaymentUrl(url);
    }

    public static boolean isMarginReserved(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.marginReserved;
    }

    public static JybWebView getWebView(MyAddValueServiceActivity myAddValueServiceActivity) {
        return myAddValueServiceActivity.webView;
    }

    public static void phoneCallFromPage(MyAddValueServiceActivity myAddValueServiceActivity, String param) {
        myAddValueServiceActivity.showCallServiceDialog(param);
    }

    public static boolean handleStockDetailFor(MyAddValueServiceActivity myAddValueServiceActivity, String url) {
        return myAddValueServiceActivity.handleStockDetailUrl(url);
    }

    /**
     * Starts this activity for the DaXinXiaoMiShu branch of initData. couldWXPay is worked out
     * here from whether the WEIXIN platform is installed, and onCreate reads it back.
     */
    public static void launchFromDaXinXiaoMiShu(Activity context, String url, String referrerId) {
        Intent intent = new Intent();
        intent.putExtra("couldWXPay", BaseRouteService.isInstallMedia(context, SharePlatform.WEIXIN));
        intent.putExtra("jumpFormDaXinXiaoMiShuH5", true);//是否来自大信小秘书
        intent.putExtra("url", url);
        intent.putExtra("ReferrerID", referrerId);
        intent.setClass(context, MyAddValueServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as launchFromDaXinXiaoMiShu, but also passes the MarginReserved flag, which
     * onPaySuccess later hands to PayCompleteActivity.
     */
    public static void launchWithMarginReserved(Activity context, String url, String referrerId, boolean marginReserved) {
        Intent intent = new Intent();
        intent.putExtra("couldWXPay", BaseRouteService.isInstallMedia(context, SharePlatform.WEIXIN));
        intent.putExtra("jumpFormDaXinXiaoMiShuH5", true);//是否来自大信小秘书
        intent.putExtra("url", url);
        intent.putExtra("ReferrerID", referrerId);
        intent.putExtra("MarginReserved", marginReserved);
        intent.setClass(context, MyAddValueServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the VIP branch of initData. The url passed in must be non-null, since initData calls
     * contains on it.
     */
    public static void launchVipH5(Activity activity, String url) {
        //来自vip跳转
        Intent intent = new Intent();
        intent.putExtra("couldWXPay", BaseRouteService.isInstallMedia(activity, SharePlatform.WEIXIN));
        intent.putExtra("jumpFormVipH5", true);
        intent.putExtra("url", url);
        intent.setClass(activity, MyAddValueServiceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds the "/Order/Records" URL with the same session, uid, encrypted tradeid and token
     * scheme as setWebContent, and always loads the first page of ten records.
     */
    public final void loadRecordsPage() throws Exception {
        String lang = LanguageUtil.getLang();
        String tradeid = "";
        String brokerKey = context.getResources().getString(R.string.broker_key);
        if (!MarketApplication.isTradeBook()) {
            tradeid = BaseTradeAgent.getLoginId(context, brokerKey);
        }
        String token = "";
        try {
            // The token is the AES encryption of "uid,brokerKey,session,2,tradeid,time", where
            // time comes from JDate. If encryption fails the token stays an empty string and the
            // page still loads. tradeid is empty in trade-book builds.
            token = AESOperator.getInstance().encrypt(mUid + "," + brokerKey + "," + mUserContext.getSession() + "," + "2" + "," + tradeid + "," + JDate.stringToDatefull());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The encryption of tradeid here is not wrapped in a try, so a failure propagates to the
        // caller in initData, which prints it and loads nothing.
        currentUrl = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPayServer())
                .setPath("/Order/Records")
                .append("session", mUserContext.getSession())
                .append("org", JybApiUtils.getRequestOrgBrokerKey())
                .append("uid", mUid)
                .append("lang", lang)
                .append("from", "2")
                .append("tradeid", AESOperator.getInstance().encrypt(tradeid))
                .append("token", token)
                .build();

        currentUrl += ("&ver=" + AppHelper.getApiVersionName(context));//版本号
        // Paging is fixed at page 1 with 10 rows and is also kept in pageQuery.
        pageQuery = "PageIndex=1&PageSize=10";
        currentUrl += "&" + pageQuery;

        // Both buttons are hidden for the records page. onPageStarted keeps them hidden, because
        // the records path does not contain "Order/Service".
        help_icon.setVisibility(View.GONE);
        trade_query.setVisibility(View.GONE);
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            String paySuccess = LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_PAY_SUCCESS;
            onPaySuccess();
            Toast.makeText(this, paySuccess, Toast.LENGTH_SHORT).show();
        } else if (resultCode == 0) {
            newsProgressBar.setVisibility(View.GONE);
        } else if (resultCode == -1) {
            newsProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        // Opens a second instance of this activity showing trade records, and the current page
        // stays underneath it.
        if (i1 == R.id.trade_query) {
            Intent intent = new Intent();
            intent.putExtra("couldWXPay", BaseRouteService.isInstallMedia(context, SharePlatform.WEIXIN));
            intent.putExtra("isShowTradeRecord", true);
            intent.setClass(context, MyAddValueServiceActivity.class);
            startActivity(intent);
        } else if (i1 == R.id.ib_back) {
            triggerBackPressed(MyAddValueServiceActivity.this);
        } else if (i1 == R.id.empty_view) {
            // The empty view appears only after a load error, so tapping it retries the current
            // page.
            webView.reload();
        } else if (i1 == R.id.help_icon) {
            startActivity(new Intent(this, PayHelpActivity.class));
        } else if (i1 == R.id.tv_close) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the layout is set. It always handles back itself, so the page's
        // history is used before the activity closes.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });

        setContentView(R.layout.personal_activity_my_add_values_service);
        loading_dialog = new LoadingDialog(this);

        //注册广播接收者
        String req = "android.net.conn.LEVEL2_ACTIVITY";
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(req);

        payResultReceiver = new PayResultReceiver();

        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this,payResultReceiver,receiverFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

        // couldWXPay defaults to true when the caller set no extra. When isGooglePlay is true it
        // is forced to false, whatever the caller passed.
        couldWXPay = getIntent().getBooleanExtra("couldWXPay", true);
        if (AppHelper.isGooglePlay(context)) {
            couldWXPay = false;
        }
        
        // initBlankView comes first because initListener and the WebView callbacks use emptyView.
        initBlankView();
        initView();
        changeViewSkin();
        initData();
        initListener();
    }

    /**
     * 夜间模式换肤
     */
    private void changeViewSkin() {
        // The close and query texts change colour according to BaseConfig.IS_NIGHT_SKIN, and the
        // status bar is then styled for the night or the light theme.
        ChangeSkinUtils.getInstance().set333ToCCCColor(tv_close, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(trade_query, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).changeTitleBar(tvStatusBar, titleView, rlTitleBar, ib_back);

        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.color_night_bg, tvStatusBar);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, tvStatusBar);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is removed before super.onDestroy.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one CallPhone uses when it asks for CALL_PHONE, and other codes go
        // to the superclass.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The number saved by CallPhone is dialled. If none was saved, the hotline
                    // from the customer_service_telephone_number resource is dialled instead.
                    if (!TextUtils.isEmpty(pendingPhoneNum)) {
                        callPhone(pendingPhoneNum);
                    } else {
                        callServiceHotline();
                    }
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callServiceHotline() {
        // ACTION_CALL dials at once without a confirm step, so it is reached only after the
        // CALL_PHONE permission has been granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getResources().getString(R.string.customer_service_telephone_number)));
        startActivity(intent);
    }

    // Drops the query so session and token do not end up in the log
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // For example, "host/a?session=s" becomes "host/a", a URL with no '?' is returned as it
        // is, and null stays null.
        int index = url.indexOf('?');
        return index == -1 ? url : url.substring(0, index);
    }

    /**
     * Builds the signed "/Order/Service" URL into currentUrl, configures the WebView and installs
     * the bridges and clients. It throws if the encryption of tradeid fails, in which case the
     * WebView settings below that point are skipped.
     */
    public final void setWebContent() throws Exception {
        boolean isAloneBind = getIntent().getBooleanExtra("isAloneBind", false);
        LogUtils.d("mytag isAlone:" + isAloneBind);
        String lang = LanguageUtil.getLang();

        String tradeid = "";
        String brokerKey = context.getResources().getString(R.string.broker_key);
        if (!MarketApplication.isTradeBook()) {
            tradeid = BaseTradeAgent.getLoginId(context, brokerKey);
        }
        String token = "";
        try {
            token = AESOperator.getInstance().encrypt(mUid + "," + brokerKey + "," + mUserContext.getSession() + "," + "2" + "," + tradeid + "," + JDate.stringToDatefull());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The alone_uid and alone_session values replace the trade account's values only when
        // isAloneBind is true and both values are non-empty. Otherwise both fall back to mUid and
        // the current session.
        String uid = mUserContext.getString("alone_uid", "");
        String session = mUserContext.getString("alone_session", "");
        if (!isAloneBind || TextUtils.isEmpty(uid) || TextUtils.isEmpty(session)) {
            LogUtils.d("reset uid and session to trade");
            uid = mUid;
            session = mUserContext.getSession();
        }

        UrlBuilder builder = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPayServer())
                .setPath("/Order/Service")
                .append("session", session)
                .append("org", JybApiUtils.getRequestOrgBrokerKey())
                .append("uid", uid)
                .append("wechatPay", couldWXPay)
                .append("isNeedUnionPay", !AppHelper.isGooglePlay(context))
                .append("lang", lang)
                .append("from", "2")
                .append("tradeid", AESOperator.getInstance().encrypt(tradeid))
                .append("token", token);

        // needbind=true is added only in trade-book builds.
        if (BaseApplication.isTradeBook()) {
            builder.append("needbind", true);
        }
        currentUrl = builder.build();
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled, because the pages reach native code through the two
        // bridges added below.
        webSettings.setJavaScriptEnabled(true); // 支持JS
        webSettings.setBuiltInZoomControls(false); // 隐藏缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setFitsSystemWindows(true);
        //注入函数并设置函数名字
        webView.addJavascriptInterface(new PayJsBridge(), "payApp");
        // Pages call these bridges as window.jybapp.… and, for the one above, window.payApp.…, and
        // each name must match what the page scripts use.
        webView.addJavascriptInterface(new AppJsBridge(), "jybapp");
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress above 89 is shown as 100, and both bars are then hidden. For example,
                // 90 sets the bar to 100 and hides it, while 50 just sets 50.
                getProgressBar(MyAddValueServiceActivity.this).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                LogUtils.d(newProgress);
                if (newProgress > 89) {
                    if (getProgressBar(MyAddValueServiceActivity.this) != null) {
                        //网页加载完毕,progressBar 直接设置为百分百
                        getProgressBar(MyAddValueServiceActivity.this).setProgress(100);
                        getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                        getProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                    }
                } else {
                    if (getProgressBar(MyAddValueServiceActivity.this) != null) {
                        getProgressBar(MyAddValueServiceActivity.this).setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty title is ignored, so the previous title stays in the bar.
                if (TextUtils.isEmpty(title))
                    return;
                getTitleView(MyAddValueServiceActivity.this).setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The news spinner is hidden and the progress bar is set back to 8. The page title
                // replaces the bar title unless it is empty or contains "blank".
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                getProgressBar(MyAddValueServiceActivity.this).setProgress(8);
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title) && !title.contains("blank")) {
                    getTitleView(MyAddValueServiceActivity.this).setText(title);
                }
                LogUtil.e(getLogTag(MyAddValueServiceActivity.this), "url: " + stripQuery(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The query and help buttons are shown only while the URL contains
                // "Order/Service". Every new load also hides the spinner and the error view, so a
                // reload clears an earlier failure screen.
                int i = url.indexOf("Order/Service");
                if (i != -1) {
                    getTradeQueryView(MyAddValueServiceActivity.this).setVisibility(View.VISIBLE);
                    getHelpIcon(MyAddValueServiceActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getTradeQueryView(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                    getHelpIcon(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                }
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                getEmptyView(MyAddValueServiceActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.e(getLogTag(MyAddValueServiceActivity.this), "errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + stripQuery(failingUrl));
                // A load error switches to the failure view, which the user can tap to reload.
                showNetworkError(MyAddValueServiceActivity.this);
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(getLogTag(MyAddValueServiceActivity.this), "shouldOverrideUrlLoading: " + stripQuery(url));
                // Returning true stops the WebView from loading the link itself, and returning
                // false lets it navigate as usual.
                if (url.startsWith("meltero://ShowStockDetail")) {
                    return handleStockDetailFor(MyAddValueServiceActivity.this, url);
                } else if (url.startsWith("meltero://NeedLogin")) {
                    if (url.contains("%22")) {
                        url = url.replaceAll("%22", "\"");
                    }

                    // If there is no '?', indexOf returns -1 and substring(0) passes the whole URL
                    // to the JSON parser.
                    int i = url.indexOf("?");
                    String result = url.substring(i+1);
                    LoginRequestBean requestLoginBean =  StringHelper.jsonToBean(result, LoginRequestBean.class);
                    UnimplementedTypeCheck.release(requestLoginBean);
                    return true;
                } else if (url.startsWith("meltero://Payment?")) {
                    // Quotes are decoded here as well, before the link goes to handlePaymentUrl,
                    // which takes the JSON after '?'.
                    if (url.contains("%22")) {
                        url = url.replaceAll("%22", "\"");
                    }
                    return handlePaymentLink(MyAddValueServiceActivity.this, url);
                } else if (url.startsWith("weixin://") && !MarketApplication.isTradeBook()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    private void callPhone(String param) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + param));
        startActivity(intent);
    }

    private void CallPhone(String param) {
        // If the CALL_PHONE permission is missing, the number is saved and the permission is
        // requested with code 1, and dialling resumes in onRequestPermissionsResult. If it was
        // already granted, the number is dialled at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            pendingPhoneNum = param;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            callPhone(param);
        }
    }

    private void onPaySuccess() {
        // Re-runs AppInitializer2 and refreshes the user's service packages before the order
        // check. The VIP event is posted only for the VIP entry point.
        AppInitializer2.getInstance(this).init();
        requestServicePackages();

        if (fromVipH5) {
            EventBus.getDefault().post(new VipPaySuccess());
        }
        getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.VISIBLE);

        // Queries the order with the fields orderNo and orderType and the value 2, while the
        // spinner shows.
        PayService.getInstance(context).getPaySucess(AccountUtils.getRequestSmart(context), orderNo, orderType, 2, new BaseCallBack<ResponsPaySucess>() {
            @Override
            public void onSuccess(ResponsPaySucess result) {
                int orderState = result.data.OrderState;
                // Only the order states 10, 20 and 200 open PayCompleteActivity and close this
                // page. Any other state just hides the spinner and leaves the page open.
                if (orderState == 10 || orderState == 200 || orderState == 20) {
                    Intent intent = new Intent(MyAddValueServiceActivity.this, PayCompleteActivity.class);
                    intent.putExtra("outsn", result.data.OrderSN);
                    intent.putExtra("MarginReserved", isMarginReserved(MyAddValueServiceActivity.this));
                    startActivity(intent);
                    finish();
                }

                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String errorData) {
                // If the query fails, the activity closes without any message.
                getNewsProgressBar(MyAddValueServiceActivity.this).setVisibility(View.GONE);
                finish();
            }
        });
    }

    private boolean handlePaymentUrl(String url) {
        // Swaps the page spinner for the loading dialog and records the ClickVip_ConfirmPay event
        // before the payment JSON is parsed.
        newsProgressBar.setVisibility(View.GONE);
        loading_dialog.show();

        AnalyticSDKUtils.getInstance().traceEvent("ClickVip_ConfirmPay");
        try {
            // The text after '?' is parsed as a PaymentBean. When there is no '?', the whole URL
            // is parsed, as in the NeedLogin case.
            int i = url.indexOf("?");
            String result = url.substring(i + 1);
            LogUtils.d(result);
            PaymentBean paymentBean = StringHelper.jsonToBean(result, PaymentBean.class);
            UnimplementedTypeCheck.release(paymentBean);
            // Every path ends in the catch, which returns true, so the WebView never loads the
            // Payment link itself.
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void requestServicePackages() {
        // The request carries the session through putSession and the stored uid. A failed request
        // is ignored.
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        putSession(request);
        request.m_userId = JYB_User.getInstance(context).getUid();
        AccountManager.initWithContext(context).requestUserServicePkgs(request, new ReqCallBack() {
            @Override
            public void success(Response response) {
                handleServicePkgs((ResponseUserServicePkgs) response);
            }

            @Override
            public void fail(Response response) {
                //failed to load service package
            }
        });
    }

    private void handleServicePkgs(ResponseUserServicePkgs response) {
    }

    private boolean handleStockDetailUrl(String url) {
        // Works like the NeedLogin case: quotes are decoded, the text after '?' becomes a
        // StockDetailBean, and true is returned, so the WebView never opens the link.
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }

        int i = url.indexOf("?");
        String result = url.substring(i + 1);
        LogUtils.d(result);
        StockDetailBean stockDetailBean = StringHelper.jsonToBean(result, StockDetailBean.class);
        UnimplementedTypeCheck.release(stockDetailBean);
        TradeLogger.getLogger("Level2").info("showStockDetailBean is null");
        return true;
    }

    private void showCallServiceDialog(String phoneNum) {
        // A space separates the call_service_phone resource text from the number. Only confirm has
        // a handler, and it goes through the permission check in CallPhone.
        String phoneSpace = " ";
        String phoneNumText = phoneSpace + phoneNum;

        DialogUtils.showTwoSelectDialog(context, context.getResources().getString(R.string.call_service_phone) + phoneNumText, new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                callPhoneWithPermission(MyAddValueServiceActivity.this, phoneNum);
            }
        });
    }

    private void showFailBlankView() {
        // Shows the failure image and the network-error text and hides the blank image. A tap on
        // the view reloads the page through onClick.
        emptyView.setVisibility(View.VISIBLE);
        iv_blank.setVisibility(View.GONE);
        iv_fail.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
    }

    public static void openTradePage(Context context) {
        // When the broker key is "snp", the class is loaded by name and
        // goToRealTimeQuoteBySNP(Context) is called on a new instance through reflection. Any
        // failure is only printed.
        if (context.getResources().getString(R.string.broker_key).equals("snp")) {
            try {
                Class<?> aClass = Class.forName("com.ixnelia.snp.SNP_Agent");
                Object o = aClass.newInstance();
                Method goToRealTimeQuoteBySNP = aClass.getDeclaredMethod("goToRealTimeQuoteBySNP", Context.class);
                goToRealTimeQuoteBySNP.invoke(o, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A trailing slash is added only when missing, so "host" and "host/" both lead to
            // "host/Goods/FullTicketGoodsDetail?".
            String host = ServerManager.getInstance().getPayServer();
            if (!host.endsWith("/")) {
                host += "/";
            }
            String url = host + "Goods/FullTicketGoodsDetail?";

            Intent intent = new Intent();
            intent.putExtra("couldWXPay", BaseRouteService.isInstallMedia(context, SharePlatform.WEIXIN));
            // Goes through the direct-load branch of initData. Since the URL already ends in '?',
            // the flags are added as "…Detail?&wechatPay=…", and session parameters follow if the
            // URL is an app-server URL.
            intent.putExtra("loadurl", true);
            intent.putExtra("url", url);
            intent.setClass(context, MyAddValueServiceActivity.class);
            context.startActivity(intent);
        }
    }


    public static void showOpenAccountDialog(final Activity activity, final Context context) {
        // By default the dialog offers the full-tick opening path with the liji_kaitong label. The
        // block below switches it to calling service.
        String positiveText = context.getString(R.string.liji_kaitong);
        boolean isFulltick = true;

        String code = "";
        String phoneNumber = "";
        int resId;
        // All four conditions must hold, and short-circuit evaluation means resId is assigned only
        // once the first three pass. getIdentifier returns 0 when the brokerPhoneNumberArray
        // resource does not exist.
        if (!VersionBConfig.isNeedStockOnlineBuy() &&
                !MarketApplication.isTradeBook() &&
                !MarketTabConfig.hideBrokerPhone &&
                (resId = context.getResources().getIdentifier("brokerPhoneNumberArray", "array", context.getPackageName())) != 0) {
            ArrayList<MarketTab> marketTabsList = ResourceLoader.loadMarketTabs(context, resId);
            // The first market tab's code is used, or an empty string when the list is empty.
            code = marketTabsList.size() > 0 ? marketTabsList.get(0).marketCode : "";
            positiveText = context.getResources().getString(R.string.lianxikefu);
            ResponseBrokerConfig.DataBean.PhonelistBean phoneBean = MarketTabConfig.phonelistBean;
            if (phoneBean != null) {
                // A configured phone number from MarketTabConfig.phonelistBean overrides the
                // market code at dial time.
                phoneNumber = phoneBean.getE();
            }
            isFulltick = false;
        }

        final boolean seven24Fulltick = isFulltick;
        final String finalCode = code;
        String finalPhoneNumber = phoneNumber;

        DialogUtils.showTwoSelectDialog(context, context.getString(R.string.yidongleidakaitongfullmarket_tip), null, positiveText, new DialogUtils.OnDialogListener() {
            @Override
            public void confirm() {
                // In trade-book builds, and when the broker's trade session is alive, the trade
                // page opens directly. Otherwise the broker's login screen opens with the tag
                // "OpenFullTick".
                if (seven24Fulltick) {
                    if (BaseApplication.isTradeBook()) {
                        openTradePage(context);
                        //如果已登陆 直接打开交易界面
                    } else {
                        String currBroker = context.getResources().getString(com.evdevan.comm.R.string.broker_key);
                        boolean isTradeAlive = BaseTradeAgent.isTradeAlive(currBroker);
                        if (isTradeAlive) {
                            openTradePage(context);
                        } else {
                            BaseTradeAgent.getLoginTradeActivity(currBroker, context, false, "OpenFullTick");
                        }
                    }
                } else {
                    // An empty market code shows the kefu_yichang toast, even when a phone number
                    // was configured. Otherwise the phone number is dialled, or the code when the
                    // number is empty.
                    if (!TextUtils.isEmpty(finalCode)) {
                        AppHelper.getInstance().CallPhone(activity, TextUtils.isEmpty(finalPhoneNumber) ? finalCode : finalPhoneNumber);
                    } else {
                        JToast.toastCenter(context.getString(R.string.kefu_yichang));
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }
}
