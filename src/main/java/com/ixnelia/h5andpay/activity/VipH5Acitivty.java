/*
 * Shows a member web page in a WebView and connects the page's script to native login, navigation,
 * sharing and phone-binding screens. The static launchers put the target address into an Intent.
 * onCreate wires the views, configures the WebView and then calls loadUrl, which adds account,
 * session and locale query parameters when the address belongs to the app server. Script on the
 * page calls the two bridge objects, which parse JSON arguments and route to other screens. The
 * static showingPopup flag is raised by openMemberPage and read once in onCreate to trace an
 * analytics event. EventBus subscriber methods close the page on payment success or reopen the
 * member page.
 */
package com.ixnelia.h5andpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.event.Close2VipEvent;
import com.velverio.market.module.base.event.VipPaySuccess;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5UrlBuilder;
import unnamed.ShareCallback;
import unnamed.LoginNavigator;
import unnamed.HomeMenuHelper;
import unnamed.SharePlatform;
import unnamed.HomeIconRouter;
import unnamed.ShareContent;
import unnamed.ResourceLinkRouter;

public class VipH5Acitivty extends MarketBaseActivity implements View.OnClickListener {

    public ImageButton  backButton;
    public JybWebView   webView;
    public TextView     titleView;
    public ProgressBar  progressBar;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. The progress-bar hide is posted through it from a worker thread.
     */
    public Handler      handler            = new Handler();
    public TextView     statusBarView;
    /**
     * Holds the address actually loaded. It is set in loadUrl and becomes "" when the launching
     * intent carried no "url" extra.
     */
    public String       url;
    /**
     * Formatted into the toast that onResume shows when pendingRewardToast is set.
     */
    public int          rewardAmount       = 0;
    /**
     * Checked and reset in onResume, so the reward toast and the finish that follows happen at
     * most once per raise.
     */
    public boolean      pendingRewardToast = false;
    /**
     * Decoded lazily from a drawable and then reused as the share thumbnail, so the resource is
     * decoded once per activity instance.
     */
    public Bitmap       shareIcon;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * From a non-Activity context the intent needs FLAG_ACTIVITY_NEW_TASK, because there is no
     * task to join. From an Activity, FLAG_ACTIVITY_CLEAR_TOP removes everything above an existing
     * instance of this page in the task. The address travels in the "url" extra, which loadUrl
     * reads.
     */
    public static void launchWebPage(Context context, String content, String url, String title, byte[] b) {
        Intent intent = new Intent(context, VipH5Acitivty.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("bitmap", b);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }

    // 标记本页面由会员弹窗入口打开, 用于埋点统计
    public static boolean showingPopup = false;

    /**
     * Raises showingPopup so the next onCreate traces the popup event. It prefers the cached
     * H5UrlBuilder.forecastUrlCache address and otherwise builds one from the cloud H5 server host
     * with the path "Member". The title and content are empty and the bitmap is null.
     */
    public static void openMemberPage(Context context) {
        showingPopup = true;
        if (TextUtils.isEmpty(H5UrlBuilder.forecastUrlCache)) {
            launchWebPage(context, "", new UrlBuilder().setHost(ServerManager.getInstance().getCouldH5Server())
                    .setPath("Member").build(), "", null);
        } else {
            launchWebPage(context, "", H5UrlBuilder.forecastUrlCache, "", null);
        }
    }

    public static void openUrlInVip(Context context, String url) {
        launchWebPage(context, "", url, "", null);
    }

    /**
     * Unlike launchWebPage, it adds no CLEAR_TOP flag when started from an Activity, so a new
     * instance stacks on top of this one. It also puts no "bitmap" extra.
     */
    public static void openVipWeb(Context context, String url) {
        Intent intent = new Intent(context, VipH5Acitivty.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        intent.putExtra("content", "");
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    // 打开会员页面, 打开后清除弹窗标记
    public static void openVipPage(Context context) {
        // Delegates to openMemberPage, which raises showingPopup, and then lowers the flag again
        // once the launch call has returned.
        openMemberPage(context);
        showingPopup = false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so the system back action goes through
        // handleBackPressed and steps back through web history before closing the page.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.activity_vip_h5);
        webView = ((JybWebView) findViewById(R.id.webview));
        statusBarView = ((TextView) findViewById(R.id.tv_status_bar));
        // Sizes the placeholder view to the status-bar height, because the page is drawn
        // immersively (isImmersionBarEnabled returns true).
        HomeMenuHelper.applyStatusBarHeight(statusBarView);
        backButton = ((ImageButton) findViewById(R.id.ib_back));
        titleView = ((TextView) findViewById(R.id.tv_title));
        progressBar = ((ProgressBar) findViewById(R.id.myProgressBar));
        // The WebView is configured and its bridge objects are attached before loadUrl. Objects
        // added with addJavascriptInterface become visible to script only on the next page load,
        // so this order matters.
        initWebView();
        initListener();
        changeViewSkin();
        loadUrl();
        // Consumes the flag set by openMemberPage: the event is traced once, and the flag is then
        // cleared so later openings through the other launchers are not counted.
        if (showingPopup) {
            AnalyticSDKUtils.getInstance().traceEvent("jybAPP_vip_popup", null);
        }
        showingPopup = false;

    }


    /**
     * @Title: showSharedDialog
     * @Description: 显示分享dialog
     */
    private void showSharedDialog(String title, String describe, String url, String uid, String type, String bonusId, String imgUrl) {
        // Falls back to the bundled share icon when no thumbnail has been set yet.
        if (shareIcon == null) {
            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        BaseRouteService.showShareDialog(this, new OnShareDialogListener() {

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onShareClick(SharePlatform platform) {
                // The FACEBOOK and SINA platforms get a QR-code share built from the link and a
                // localized text, with the link appended, instead of a link card. The early return
                // keeps them out of shareByPlatform.
                if (SharePlatform.FACEBOOK == platform || SharePlatform.SINA == platform) {
                    String message = getShareContext(VipH5Acitivty.this)
                            .getResources().getString(R.string.jiao_yi_bap_hui_yuan_shang_xian) + url;
                    ShareParam shareParam = new ShareParam();
                    shareParam.setQRCodeUrl(url);
                    shareParam.setPlatformType(platform);
                    shareParam.setShareText(message);
                    BaseRouteService.dealQRcodeBitmapShare(VipH5Acitivty.this, shareParam);
                    return;
                }
                // Every other platform shares the link as a card through shareByPlatform.
                shareByPlatform(platform, title, describe, url, uid, type, bonusId, imgUrl);
            }

        });
    }

    /**
     * @Title: shareByPlatform
     * @Description: 根据不同平台分享
     */
    private void shareByPlatform(final SharePlatform platform, String title,
                                 String describe,
                                 String url,
                                 String uid,
                                 String type,
                                 String bonusId,
                                 String imgUrl) {
        // Decodes again only if the field is still null, so the bitmap stays shared between the
        // two share paths.
        if (shareIcon == null) {
            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        ShareContent shareContent = new ShareContent();
        shareContent.setImageUrl(imgUrl);
        shareContent.setThumbnail(shareIcon);
        shareContent.setUrl(url);
        shareContent.setDescription(describe);
        shareContent.setTitle(title);


        // The callback overrides only onCancel.
        BaseRouteService.shareUrl(this, platform, shareContent, new ShareCallback() {
            @Override
            public void onCancel(SharePlatform platform) {

            }
        });

    }

    /**
     * js Interface
     */
    public class JybAppJsInterface {

        public Activity activity;

        public JybAppJsInterface(Activity activity) {
            this.activity = activity;
        }


        /**
         * 需要登录回调
         */
        @JavascriptInterface
        public void NeedLogin(String json) {
            // Acts only when the argument is non-empty and the user is logged out; otherwise the
            // call does nothing. After a successful login this page finishes and reopens itself,
            // so loadUrl appends the new session to the address. A missing "url" key gives "" from
            // optString, which leads to the member page; any other value is opened as given.
            if (!TextUtils.isEmpty(json)) {
                if (!AccountUtils.isLogin(getNeedLoginContext(VipH5Acitivty.this))) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                        final String url = jsonObject.optString("url");
                        // The Intent, the target class and the value 4 are handed to
                        // LoginNavigator unchanged. The listener reports the outcome, and a failed
                        // login leaves this page as it is.
                        LoginNavigator.startLoginWithListener(getRouteLoginContext(VipH5Acitivty.this),
                                MainTabActivity.class,
                                new Intent(),
                                4,
                                new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean isLoginSuccess) {
                                        if (isLoginSuccess) {
                                            finish();
                                            if (TextUtils.isEmpty(url)) {
                                                // Inside the anonymous listener, getOuterActivity
                                                // supplies the enclosing activity as the launch
                                                // context.
                                                openMemberPage(getOuterActivity());
                                            } else {
                                                openUrlInVip(getOuterActivity(), url);
                                            }
                                        }
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Unlike NeedLogin, it starts the login flow without first checking whether the user is
         * already logged in. On success it finishes this page and reopens the member page.
         */
        @JavascriptInterface
        public void VIPNeedLogin(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    final String url = jsonObject.optString("url");
                    LoginNavigator.startLoginWithListener(getVipLoginContext(VipH5Acitivty.this),
                            MainTabActivity.class,
                            new Intent(),
                            4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLoginSuccess) {
                                    if (isLoginSuccess) {
                                        finish();
                                        openMemberPage(getVipLoginCallbackContext(VipH5Acitivty.this));
                                    }
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * A missing or empty "url" does nothing. Otherwise openVipWeb stacks a new instance of
         * this page for that address.
         */
        @JavascriptInterface
        public void openNewVipWeb(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    final String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        openVipWeb(VipH5Acitivty.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * A missing or empty "url" does nothing. Otherwise the address is handed to
         * MyAddValueServiceActivity.launchVipH5.
         */
        @JavascriptInterface
        public void openOtherWeb(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        MyAddValueServiceActivity.launchVipH5(VipH5Acitivty.this, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Routing is immediate when "needLogin" is false or absent, or when the user is already
         * logged in. Otherwise login runs first and routing happens only on success. In both paths
         * HomeIconRouter receives the whole original JSON, not just the parsed url. Example:
         * {"url":"…","needLogin":true} while logged out opens the login screen first.
         */
        @JavascriptInterface
        public void jumpOtherWeb(String jumpJson) {
            if (!TextUtils.isEmpty(jumpJson)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jumpJson);
                    String url = jsonObject.optString("url");
                    final int type = jsonObject.optInt("type");
                    final boolean isNeedLogin = jsonObject.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        boolean isLogin = !isNeedLogin || AccountUtils.isLogin(getLoginCheckContext(VipH5Acitivty.this));
                        if (isLogin) {
                            HomeIconRouter.routeJsonUrl(jumpJson, getJumpContext(VipH5Acitivty.this));
                        } else {
                            LoginNavigator.startLoginWithListener(getLoginCallbackContext(VipH5Acitivty.this),
                                    MainTabActivity.class,
                                    new Intent(),
                                    4,
                                    new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isLoginSuccess) {
                                            if (isLoginSuccess) {
                                                HomeIconRouter.routeJsonUrl(jumpJson, getRouteContext(VipH5Acitivty.this));
                                            }
                                        }
                                    });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 关闭当前Activity
         */
        @JavascriptInterface
        public void tgClose() {
            // Lets the page close itself. Bridge methods are called by WebView on its own
            // background thread, not on the UI thread.
            finish();
        }

        @JavascriptInterface
        public void goToCustomer() {
            BaseRouteConfig.startCustomerServiceActivity();
        }

        /**
         * Missing keys become "" through optString. The values are forwarded to
         * ResourceLinkRouter.dispatchHomeIcon together with the fixed last argument "0".
         */
        @JavascriptInterface
        public void goToAdLink(String json) {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(json);
                    String resourcetype = jsonObj.optString("resourcetype");
                    String url = jsonObj.optString("url");
                    String title = jsonObj.optString("title");
                    ResourceLinkRouter.dispatchHomeIcon(getAdLinkContext(VipH5Acitivty.this), resourcetype, url, title, "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 分享html
         */
        @JavascriptInterface
        public void shareHtml(String shareJson) {
            // Passes the raw JSON straight through; parsing and the empty check happen in
            // H5PostNativeShare.
            H5PostNativeShare(shareJson);
        }

        /**
         * Needed inside the anonymous login listeners, where a plain this refers to the listener
         * rather than the activity.
         */
        private VipH5Acitivty getOuterActivity() {
            return VipH5Acitivty.this;
        }

    }

    /**
     * Exposed to page script as "payApp". Its method runs on the WebView bridge thread, which is
     * why gotoBBinding moves its work to the UI thread.
     */
    public class PayAppJsInterface {
        @JavascriptInterface
        public void goToBindPhone(String bindPhoneJson) {
            // When BaseApplication.isTradeBook() is true, the set-phone screen opens with the
            // source "goods_list". Otherwise the stored broker phone, "" by default, decides the
            // screen in gotoBBinding. The argument itself is not read.
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startSetPhoneActivity("goods_list");
            } else {
                String brokerBindPhone = JYB_User.getInstance(getBindPhoneContext(VipH5Acitivty.this)).getString("key_broker_bindphone", "");
                gotoBBinding(brokerBindPhone);
            }
        }
    }


    // 处理webview中分享数据, 并初始化分享对话框
    private void H5PostNativeShare(String params) {
        // Reads the keys title, describe, url, uid, type, bonusId and imageUrl, and any missing
        // key becomes "". Empty input or malformed JSON shows no dialog; the exception is only
        // printed.
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(params);
                String title = jsonObj.optString("title");
                String describe = jsonObj.optString("describe");
                String url = jsonObj.optString("url");
                String uid = jsonObj.optString("uid");
                String type = jsonObj.optString("type");
                String bonusId = jsonObj.optString("bonusId");
                String imgUrl = jsonObj.optString("imageUrl");
                showSharedDialog(title, describe, url, uid, type, bonusId, imgUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to the UI thread because the caller runs on the WebView bridge thread. An empty
     * phone opens registration; otherwise the broker real-time phone screen gets the phone with
     * request code 9527.
     */
    private void gotoBBinding(String bindPhone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(bindPhone)) {
                    BaseRouteConfig.startPhoneRegistActivity();
                } else {
                    BaseRouteConfig.startBrokerOpenRealTimePhoneActivity(9527, bindPhone);
                }
            }
        });
    }


    /**
     * Performs no reload, so the page keeps showing the address from the intent it was created
     * with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    /**
     * Steps back through web history while there is any. Only at the first page does back close
     * the activity.
     */
    private void handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initListener() {
        // Only the title-bar back button is wired. Through onClick it finishes at once, without
        // stepping through web history as the system back action does.
        backButton.setOnClickListener(this);
    }

    private void changeViewSkin() {
        // Applies the night-theme background color to the status-bar placeholder.
        IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
    }


    /**
     * LOAD_NO_CACHE makes every load go to the network. The user agent becomes the default string
     * followed directly, with no separator, by "jybVersion:" and the app version name.
     * Compatibility mixed-content mode lets an https page load some http subresources, and file
     * access is turned off.
     */
    @SuppressLint("NewApi")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        String userAgentString = webSettings.getUserAgentString();
        webSettings.setUserAgentString(new StringBuilder(userAgentString).append("jybVersion:").append(AppHelper.getAppVersionName(context)).toString());
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // The transparent color and zero alpha let the activity background show through until the
        // page paints.
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.getBackground().setAlpha(0);
        // The two bridge objects are reachable from page script as window.jybapp and
        // window.payApp.
        webView.addJavascriptInterface(new JybAppJsInterface(this), "jybapp");
        webView.addJavascriptInterface(new PayAppJsInterface(), "payApp");
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView arg0, int progress) {
                // Each progress step updates the bar. At 100 a worker thread waits 200 ms and then
                // posts the hide to the main thread through handler, so the full bar stays visible
                // briefly. Below 100 only an INVISIBLE bar is shown again; a bar already set to
                // GONE stays hidden.
                progressBar.setProgress(progress);
                super.onProgressChanged(arg0, progress);
                if (progress == 100) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the title bar keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https address outside the app server is opened externally with
                // ACTION_VIEW, and returning true stops the WebView from loading it. App-server
                // addresses and every other scheme load in place (false). Example: a plain https
                // address on another host leaves the app.
                if ((url.startsWith("http://") || url.startsWith("https://")) && !ServerManager.getInstance().isAppServerUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar as soon as the page reports finished, without the delay used in
                // onProgressChanged.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }
        });

    }

    private void loadUrl() {
        // Without extras url stays at its previous value, which is null on first creation.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }


        // Builds the query parameters uid, org ("org_" + lowercased broker key + "_mob"), session,
        // version, lang, ver and u_un. Only the user name is URL-encoded; the other values are
        // appended raw.
        String params = new StringBuilder("uid=").append(AccountUtils.getUserId(context))
                .append("&org=").append("org_")
                .append(getString(R.string.org_broker_key).toLowerCase())
                .append("_")
                .append("mob")
                .append("&session=").append(JybApiUtils.getSession(context))
                .append("&version=").append(getString(R.string.version_name))
                .append("&lang=").append(LanguageUtil.getLang())
                .append("&ver=").append(AppHelper.getApiVersionName(context))
                .append("&u_un=").append(Uri.encode(AccountUtils.getUserName(context))).toString();
        // Appends outland=1 outside China and outland=0 otherwise.
        if (MarketDataAuthorityControl.isNotInChina()) {
            params = new StringBuilder(params).append("&outland=").append("1").toString();
        } else {
            params = new StringBuilder(params).append("&outland=").append("0").toString();
        }

        // Parameters are added only to app-server addresses, after trimming. Example: "…/Member"
        // becomes "…/Member?uid=…&outland=0", while "…/Member?a=1" becomes "…/Member?a=1&uid=…".
        // Other addresses load unchanged.
        if (!TextUtils.isEmpty(url) && ServerManager.getInstance().isAppServerUrl(url)) {
            url = url.trim();
            if (url.contains("?")) {
                url = new StringBuilder(url).append("&").append(params).toString();
            } else {
                url = new StringBuilder(url).append("?").append(params).toString();
            }
        }
        // A null address is normalized to "" both in the field and in the load call.
        if (null != url) {
            webView.loadUrl(url);
        } else {
            url = "";
            webView.loadUrl("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to BaseRouteService after the default handling.
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRewardToast) {
            // The flag is cleared before the toast, so returning to the page later does not repeat
            // it. The page then finishes.
            pendingRewardToast = false;
            JToast.toast(this, getString(R.string.nin_yi_cheng_gong_huo_de_time, rewardAmount));
            finish();
        }
    }

    /**
     * Delivered by EventBus on the main thread; a successful payment closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessed(VipPaySuccess paySuccess) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose2Vip(Close2VipEvent close2VipEvent) {
        // finish does not stop execution, so openMemberPage still runs. It raises showingPopup, so
        // the new instance traces the popup event.
        finish();
        openMemberPage(context);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        if (view.getId() == R.id.ib_back) {
            finish();
        }

    }

    /**
     * These static accessors each return the activity's context field, and each one is used at a
     * single call site in the bridge or share code. This one serves the logged-in check in
     * NeedLogin.
     */
    public static Context getNeedLoginContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Used inside jumpOtherWeb's login listener to route after a successful login.
     */
    public static Context getRouteContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Passed to LoginNavigator from NeedLogin.
     */
    public static Context getRouteLoginContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    public static Context getAdLinkContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Used by jumpOtherWeb when routing without a login step.
     */
    public static Context getJumpContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Used by jumpOtherWeb to check the current login state.
     */
    public static Context getLoginCheckContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    public static Context getLoginCallbackContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Opens the user preferences that hold "key_broker_bindphone".
     */
    public static Context getBindPhoneContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Used by VIPNeedLogin to start login, and getVipLoginCallbackContext below reopens the member
     * page after success.
     */
    public static Context getVipLoginContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    public static Context getVipLoginCallbackContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }

    /**
     * Supplies the resources for the localized QR-share text in showSharedDialog.
     */
    public static Context getShareContext(VipH5Acitivty vipH5Acitivty) {
        return vipH5Acitivty.context;
    }
}
