package com.ixnelia.h5andpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.event.TradeLoginSuccessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.MySubscribeTopicalEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.bean.NewsTagBean;
import com.velverio.market.module.newstock.NewStockUtils;
import com.ixnelia.h5andpay.utils.JavaScriptInterfaceUtilsKt;
import com.ixnelia.module_h5andpay.R;
import com.ixnelia.module_h5andpay.databinding.NewstockSimulateAipoH5Binding;

import java.net.URLDecoder;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.H5UrlBuilder;
import unnamed.HomeIconRouter;
import unnamed.ResourceLinkRouter;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.LoginNavigator;
import unnamed.ShareContent;
import unnamed.SharePlatform;

public class NewStockSimulateAIPOH5Activity extends MarketBaseActivity {

    /**
     * Read from the "MarginReserved" intent extra in loadUrl, and false when absent. It is sent to
     * the page as a query parameter and forwarded when openOtherWeb opens another page.
     */
    public boolean marginReserved;
    public NewstockSimulateAipoH5Binding binding;
    /**
     * Holds the intent URL, which loadUrl extends with query parameters. It stays null if the
     * intent carries no extras, and loadUrl then replaces it with an empty string.
     */
    public String url;

    /**
     * Created when the activity object is constructed, so it posts to the main thread's looper. It
     * moves work from the progress timer thread and from bridge calls back onto the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Static, so one value is shared by every instance of this screen. onCreate resets it to an
     * empty string, AjaxEnd overwrites it with any non-empty result from the page, and
     * shareBloogerNews passes it on as share data.
     */
    public static String lastAjaxResult;
    /**
     * Thumbnail for link shares: either the image downloaded by shareTopic or shareBloogerNews, or
     * the bundled share icon that shareToPlatform loads while this is still null. Once set, it is
     * kept for later shares in this instance.
     */
    public Bitmap shareBitmap;
    public FrameLayout fullscreenContainer;
    /**
     * Shared match-parent parameters, used both for the video view inside the fullscreen container
     * and for the container inside the decor view.
     */
    public static final FrameLayout.LayoutParams fullscreenLayoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while a fullscreen video view is shown. showCustomView uses it to refuse a
     * second view, and exitFullscreen uses it to ignore calls when nothing is shown.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String tag = "NewStockSimulateAIPOH5Activity";

    /**
     * Starts this screen with a URL and the margin flag. The "isShowLoading" extra is not set, so
     * onCreate falls back to showing the loading dialog.
     */
    public static void launchWithMargin(Context context, String url, boolean marginReserved) {
        Intent intent = new Intent(context, NewStockSimulateAIPOH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("MarginReserved", marginReserved);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses go through handleBackPressed, so page history is walked before the screen
        // closes.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // binding must be assigned before initWebView and loadUrl, because both use binding.d.
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_simulate_aipo_h5);
        IBarUtil.setStatusBarOnlyDayTheme(this, binding.c);

        // Defaults to true, so only the intentMe overload that passes false suppresses the dialog.
        // The chrome client closes the dialog when progress reaches 100.
        if (getIntent().getBooleanExtra("isShowLoading", true)) {
            showLoadingDialog();
        }
        // Clears a result that an earlier instance left in the static field, so it is not shared
        // along with this page.
        lastAjaxResult = "";

        // The bridge and clients are installed before the first load, so the first page can
        // already call "jybapp" and have its links intercepted.
        initWebView();
        loadUrl();
    }

    /**
     * If binding.d can go back, one history step is taken. Otherwise, including while binding is
     * still null, the activity finishes.
     */
    private void handleBackPressed() {
        if (binding != null && binding.d.canGoBack()) {
            binding.d.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        WebSettings ws = binding.d.getSettings();
        ws.setDatabaseEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存
        // JavaScript must be on for the "jybapp" bridge and for the javascript: calls made after
        // sharing and on events.
        ws.setJavaScriptEnabled(true); // 设置支持JavaScript
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // user agent
        ws.setUserAgentString(ws.getUserAgentString() + "jybVersion:" + AppHelper.getAppVersionName(NewStockSimulateAIPOH5Activity.this.context));

        // https http js混合设置
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 是否允许访问文件
        ws.setAllowFileAccess(false);
        // 自适应页面
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自动填充
        ws.setSaveFormData(true);
        // 支持缩放
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(false);

        // 首次加载时，根据页面大小自适应
        ws.setLoadWithOverviewMode(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        ws.setDomStorageEnabled(true);

        // Exposes JsBridge to page script as the global object "jybapp". Only its methods marked
        // with JavascriptInterface can be called, and those calls arrive on a background thread,
        // not the main thread.
        binding.d.addJavascriptInterface(new JsBridge(this), "jybapp");
        binding.d.setWebChromeClient(new WebChromeClient() {
            // Gives the chrome client an empty match-parent frame to show while a video is
            // loading.
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(NewStockSimulateAIPOH5Activity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
            }

            @Override
            public void onProgressChanged(WebView view, final int i) {
                // binding.a receives every progress value from 0 to 100.
                binding.a.setProgress(i);
                super.onProgressChanged(view, i);
                // At 100 the loading dialog closes at once. binding.a is hidden only after a 200
                // ms pause on a separate thread, and the hide is posted back through handler
                // because views may only be touched on the main thread.
                if (i == 100) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.post(new Runnable() {
                                public void run() {
                                    binding.a.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                    closeLoadingDialog();
                } else {
                    // Only an INVISIBLE state is switched back to VISIBLE. A GONE state set when
                    // an earlier load finished is left as it is.
                    if (View.INVISIBLE == binding.a.getVisibility()) {
                        binding.a.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {

                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }
        });

        binding.d.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides binding.a when the page finishes, separately from the delayed hide in
                // onProgressChanged.
                binding.a.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (url.startsWith("meltero://ShowTag")) {  // 显示标签
                    return handleShowTag(url);
                } else if (url.startsWith("meltero://ReplyComment")) { // 回复评论
                    return handleReplyComment(url);
                } else if (url.startsWith("meltero://MsgSubscribe")) {
                    return handleLoginUrl(url);
                } else if (url.startsWith(("meltero://GoToVipCenter"))) {//Vip中心
                    return handleVipUrl(url);
                } else if (url.endsWith(".pdf") || url.endsWith(".PDF")) {// PDF 下载
                    NoticeInList list = new NoticeInList();
                    list.m_atta_url = url;
                    BaseRouteConfig.startPDFDownActivity(list);
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Wraps a status in a one-key JSON object, so "1" gives {"status":"1"}. Callers embed the
     * result in single quotes inside a javascript: call. Returns an empty string if building
     * fails.
     */
    public final String buildStatusJson(String status) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("status", status);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Works like buildStatusJson but uses the key "query": a trade id T1 gives {"query":"T1"},
     * which is passed to the page's loginSuccess function.
     */
    public final String buildQueryJson(String tradeId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("query", tradeId);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public final boolean handleLoginUrl(String url) {
        // Only %22 is turned back into a quote here; any other percent escape stays in the text
        // that is parsed.
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        int startindex = url.indexOf("{");
        if (startindex != -1) {
            boolean isContain = url.contains("}");
            if (isContain) {
                try {
                    url = url.substring(startindex);
                    JSONObject json = new JSONObject(url);
                    String action = json.optString("url");
                    if (AccountUtils.isLogin(context)) {
                        if (TextUtils.isEmpty(action)) {
                            NewStockUtils.gotoNewstockSubcribe(context);
                        } else {
                            MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, action, "");
                        }
                    } else {
                        // When logged out, the login screen is started with a listener. The same
                        // branch as above runs only if the listener reports success, so a
                        // cancelled login opens nothing.
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (TextUtils.isEmpty(action)) {
                                        NewStockUtils.gotoNewstockSubcribe(context);
                                    } else {
                                        MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, action, "");
                                    }
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public final boolean handleVipUrl(String url) {
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        int startindex = url.indexOf("{");
        if (startindex != -1) {
            boolean isContain = url.contains("}");
            if (isContain) {
                try {
                    url = url.substring(startindex);
                    JSONObject json = new JSONObject(url);
                    String action = json.optString("url");

                    if (AccountUtils.isLogin(context)) {
                        if (TextUtils.isEmpty(action)) {
                            H5PageStarter.call("VipH5Acitivty", "openMemberPage", context);
                        } else {
                            H5PageStarter.call("VipH5Acitivty", "openUrlInVip", context, action);
                        }
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    if (TextUtils.isEmpty(action)) {
                                        H5PageStarter.call("VipH5Acitivty", "openMemberPage", context);
                                    } else {
                                        H5PageStarter.call("VipH5Acitivty", "openUrlInVip", context, action);
                                    }
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public final boolean handleShowTag(String url) {
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        int startindex = url.indexOf("{");
        try {
            url = url.substring(startindex);
            String substring = URLDecoder.decode(url, "utf-8");
            Gson gson = new Gson();
            NewsTagBean newsTagBean = gson.fromJson(substring, NewsTagBean.class);
            BaseRouteService.NewsTagListActivityIntentMe(this, newsTagBean.id, newsTagBean.tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public final boolean handleReplyComment(String url) {
        LogUtil.e(tag, url + "url");
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        int startindex = url.indexOf("{");
        if (startindex != -1) {
            boolean isContain = url.contains("}");
            if (isContain) {
            }
        }
        return true;
    }

    /**
     * Calls the page's shareHtml function with {"status":"1"} after a share target is picked.
     * runOnUiThread is used because evaluateJavascript must run on the main thread; the value the
     * script returns is only logged.
     */
    public final void evaluateShareMsg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = "javascript:shareHtml('" + buildStatusJson("1") + "')";
                binding.d.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("getShareMsg", value);
                    }
                });
            }
        });

    }

    /**
     * 退出全屏
     */
    public final void exitFullscreen() {
        // This guard makes a repeated or stray hide callback harmless when no fullscreen view is
        // shown.
        if (customView == null) {
            return;
        }
        // Passing true clears the FLAG_FULLSCREEN bit that showCustomView set.
        setFullscreenFlag(true);
        restoreSmallScreenPortraitOrientation();
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Reports to binding.d's chrome client that the custom view has been hidden.
        customViewCallback.onCustomViewHidden();
        binding.d.setVisibility(View.VISIBLE);
    }

    /**
     * The mask passed to setFlags is always FLAG_FULLSCREEN, so only that bit changes. enable=true
     * gives value 0 and clears the bit, while enable=false gives FLAG_FULLSCREEN and sets it.
     */
    public final void setFullscreenFlag(boolean enable) {
        int flag = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 平台分享
     */
    public final void shareToPlatform(SharePlatform sharePlatform, String intro, String content, String url) {
        // Falls back to the bundled share icon when no image has been downloaded yet.
        if (shareBitmap == null) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        if (sharePlatform == SharePlatform.SINA) {
            url = url + "&type=wb";
        } else if (sharePlatform == SharePlatform.WEIXIN) {
            url = url + "&type=wx";
        }
        // String.valueOf turns a null result into the text "null" instead of throwing.
        String md5Str = String.valueOf(StringHelper.urlSessionMD5(url));

        if (sharePlatform == SharePlatform.SINA || sharePlatform == SharePlatform.FACEBOOK) {
            ShareParam param = new ShareParam();
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            param.setPlatformType(sharePlatform);
            param.setShareText(content + md5Str);
            BaseRouteService.dealQRcodeBitmapShare(this, param);
        } else {
            ShareContent shareContent = new ShareContent();
            shareContent.setUrl(StringHelper.urlSessionMD5(url));
            shareContent.setDescription(content);
            shareContent.setTitle(intro);
            shareContent.setThumbnail(shareBitmap);
            BaseRouteService.shareUrl(this, sharePlatform, shareContent, null);
        }
    }

    /**
     * Opens the share panel with the trade-ring option and the given type and share data. When a
     * platform is chosen, the share runs first and the page's shareHtml is then called through
     * evaluateShareMsg. The title, content and url are captured for that later click.
     */
    public final void showShareDialog(final String title, final String content, final String url, final String shareData, final int type) {
        ShareParam param = new ShareParam();
        param.setShowTradeRing(true);
        param.setType(type);
        param.setShareData(shareData);
        BaseRouteService.showShareDialog(this, param, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                shareToPlatform(platform, title, content, url);
                evaluateShareMsg();
            }
        });
    }

    /**
     * 进入全屏
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused at once by reporting it
        // hidden to its own callback, and the current view stays in place.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Forces landscape while the view is fullscreen; exitFullscreen calls
        // restoreSmallScreenPortraitOrientation when leaving.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The cast relies on the decor view being a FrameLayout. The container is added on top of
        // all existing content at match-parent size.
        ViewGroup decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, fullscreenLayoutParams);
        decorView.addView(fullscreenContainer, fullscreenLayoutParams);
        customView = view;
        setFullscreenFlag(false);
        // Kept so exitFullscreen can report the view hidden when the chrome client asks for that.
        customViewCallback = callback;
    }

    /**
     * EventBus delivers this on the main thread, which evaluateJavascript requires. The trade id
     * is passed to the page's loginSuccess function, for example
     * javascript:loginSuccess('{"query":"T1"}').
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTradeLoginSuccess(TradeLoginSuccessEvent event) {
        LogUtils.d("onReceiveSubscribeEvent" + event.tradeID);
        String script = "javascript:loginSuccess('" + buildQueryJson(event.tradeID) + "')";
        binding.d.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.i("onSubscribeEvent", value);
            }
        });
    }

    /**
     * Calls the page's refreshFans function with {"status":"1"} whenever a subscription event is
     * posted. It is delivered on the main thread like the trade login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(MySubscribeTopicalEvent event) {
        LogUtil.i("onSubscribeEvent", "onSubscribeEvent");
        String script = "javascript:refreshFans('" + buildStatusJson("1") + "')";
        binding.d.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.i("onSubscribeEvent", value);
            }
        });
    }

    /**
     * The object behind "jybapp" in page script. Most methods take a JSON string, skip empty
     * input, and read fields with opt getters, which give "", 0 or false for missing keys. Parse
     * errors are only logged. Calls arrive on a bridge thread, so the dialog in h5ShareImgBase64
     * is posted through handler.
     */
    public class JsBridge {
        public Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void ApplySuccess() {
        }

        /**
         * Opens the "url" field in the forecast screen, requiring login. After a successful login,
         * the same call is made with the captured action.
         */
        @JavascriptInterface
        public void goForecast(String url) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    String action = jsonObject.optString("url");
                    if (AccountUtils.isLogin(context)) {
                        H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, action, "", "");
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, action, "", "");
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void mySubscriptions() {
            if (AccountUtils.isLogin(context)) {
                BaseRouteConfig.startMySubscriptionsActivity();
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            BaseRouteConfig.startMySubscriptionsActivity();
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void tologin(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String organizationCode = jsonObject.optString("organizationCode");
                    BaseRouteService.startTradeALoginPage(organizationCode, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void jumpOtherWeb(final String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    int outWebType = jsonObject.optInt("type");
                    boolean needLogin = jsonObject.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        if (!needLogin || AccountUtils.isLogin(context)) {
                            HomeIconRouter.routeJsonUrl(json, context);
                        } else {
                            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean isLogin) {
                                    if (isLogin) {
                                        HomeIconRouter.routeJsonUrl(json, context);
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

        @JavascriptInterface
        public void goToMargin() {
            String baseUrl = ServerManager.getInstance().getFinalCouldH5Server();
            String marginUrl = !baseUrl.endsWith("/") ? baseUrl.concat("/newStockMargin") : baseUrl.concat("newStockMargin");
            NewStockSimulateAIPOH5Activity.intentMe(context, marginUrl);
            NewStockSimulateAIPOH5Activity.this.finish();
        }

        @JavascriptInterface
        public void openWeb(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url) && !url.equals("undefined")) {
                        WebViewActivity.intentMe(context, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void AjaxEnd(String result) {
            if (!TextUtils.isEmpty(result)) {
                lastAjaxResult = result;
            }
        }

        @JavascriptInterface
        public void openOtherWeb(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String action = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(action)) {
                        H5PageStarter.call("MyAddValueServiceActivity", "launchWithMarginReserved", NewStockSimulateAIPOH5Activity.this, action, "", marginReserved);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openPDF(String json) {
            if (!TextUtils.isEmpty(json) && !json.equals("undefined")) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    if (!url.startsWith("{")) {
                        if (!(TextUtils.isEmpty(url) || url.equals("undefined"))) {
                            BaseRouteConfig.startPDFDownActivity(title, title, url);
                            return;
                        }
                        JToast.toast(context, R.string.no_content);
                        return;
                    }
                    JToast.toast(context, R.string.no_content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JToast.toast(context, R.string.no_content);
            }
        }

        @JavascriptInterface
        public void openAdvertising(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    ResponseAdlist.DataBean dataBean = gson.fromJson(json, ResponseAdlist.DataBean.class);
                    ResourceLinkRouter.handleHomeIconDefault(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void shareTopic(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String title = jsonObject.optString("title");
                    String content = jsonObject.optString("desc");
                    String imgUrl = jsonObject.optString("imgurl");
                    String url = jsonObject.optString("openurl");
                    String name = jsonObject.optString("name");
                    JSONObject mshareJson = new JSONObject();
                    mshareJson.put("title", title);
                    mshareJson.put("desc", content);
                    mshareJson.put("imgurl", imgUrl);
                    mshareJson.put("openurl", url);
                    mshareJson.put("name", name);

                    if (!TextUtils.isEmpty(imgUrl)) {
                        try {
                            HttpCallHandle httpCallHandle = HttpClientManager.get().url(imgUrl);
                            httpCallHandle.build().execute(new BitmapCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(Bitmap response, int id) {
                                    shareBitmap = response;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showShareDialog(title, content, url, mshareJson.toString(), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void shareBloogerNews(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String title = jsonObject.optString("title");
                    String content = jsonObject.optString("desc");
                    String imgUrl = jsonObject.optString("imgurl");
                    String url = jsonObject.optString("openurl");
                    String name = jsonObject.optString("name");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        try {
                            HttpCallHandle httpCallHandle = HttpClientManager.get().url(imgUrl);
                            httpCallHandle.build().execute(new BitmapCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(Bitmap response, int id) {
                                    shareBitmap = response;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showShareDialog(title, content, url, lastAjaxResult, 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goToAnalyse(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String blooggerId = jsonObject.optString("bloogerId");
                    BaseRouteConfig.startAIPOBookNewStockSimulateAIPOAccountAnaylsisActivity(blooggerId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goToNewRecord() {
            if (AccountUtils.isLogin(context)) {
                BaseRouteConfig.startAIPOBookActivity();
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isLogin) {
                    }
                });
            }
        }

        @JavascriptInterface
        public void gotoNewStockMargin(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    String name = jsonObject.optString("name");
                    BaseRouteService.startNewStockDetailsActivity(context, code, name, false, true, false, false, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goNewStock(String json) {
            JavaScriptInterfaceUtilsKt.goNewStock(context, json);
        }

        @JavascriptInterface
        public void tgClose() {
            NewStockSimulateAIPOH5Activity.this.finish();
        }

        @JavascriptInterface
        public void h5ShareImgBase64(final String dataImg) {
            try {
                String[] split = dataImg.split(",");
                if (split != null && split.length > 1) {
                    Bitmap bitmap = JImageUtil.base64ToBitmap(split[1]);
                    final ShareParam shareParam = new ShareParam();
                    shareParam.setOrgBitmap(bitmap);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setIsneedQRCode(false);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseRouteService.showBottomQRcodeShareDialog(NewStockSimulateAIPOH5Activity.this, shareParam, null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openSecretaryPush() {
            // Opens the device's main system settings screen, where the user has to change the
            // setting by hand.
            Intent intent = new Intent("android.settings.SETTINGS"); //打开设置 手动开启
            startActivity(intent);
        }
    }

    /**
     * Black holder for the fullscreen video view. Returning true from onTouchEvent consumes
     * touches that reach it, so they do not pass to the page beneath.
     */
    public static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Starts this screen with only a URL, so the margin flag defaults to false and the loading
     * dialog is shown.
     */
    public static void intentMe(Context mContext, String url) {
        Intent intent = new Intent(mContext, NewStockSimulateAIPOH5Activity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * Works like the overload above but lets the caller suppress the loading dialog.
     */
    public static void intentMe(Context mContext, String url, boolean isShowLoading) {
        Intent intent = new Intent(mContext, NewStockSimulateAIPOH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowLoading", isShowLoading);
        mContext.startActivity(intent);
    }

    /**
     * Reads the intent extras and then appends the shared query string. For example, "page"
     * becomes "page?uid=..." and "page?a=1" becomes "page?a=1&uid=...".
     */
    private void loadUrl() {
        Bundle data = this.getIntent().getExtras();
        if (null != data) {
            url = data.getString("url");
            marginReserved = data.getBoolean("MarginReserved");
        }
        if (TextUtils.isEmpty(url)) {

        }

        // The user name is the only value passed through Uri.encode; the others are inserted as
        // they are. The org value is "org_" plus the lower-cased broker key plus "_mob", and
        // barheight is the status bar height.
        String parameter = "uid=" + AccountUtils.getUserId(context)
                + "&org=org_" + getString(R.string.org_broker_key).toLowerCase() + "_mob"
                + "&session=" + JybApiUtils.getSession(context)
                + "&version=" + getString(R.string.version_name)
                + "&lang=" + LanguageUtil.getLang()
                + "&ver=" + AppHelper.getApiVersionName(context)
                + "&u_un=" + Uri.encode(AccountUtils.getUserName(context))
                + "&type=app&barheight=" + getStatusBarHeight()
                + "&MarginReserved=" + marginReserved
                + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;

        JPreferences preferences = JPreferences.getInstance(this);

        // A stored value of 0, which is also the default when the key is absent, adds
        // stockColor=1; any other value adds stockColor=0.
        if (preferences.getInt("hzldfg", 0) == 0) {
            parameter += "&stockColor=1";
        } else {
            parameter += "&stockColor=0";
        }
        // Parameters are appended only to a non-empty URL, which is trimmed first so no
        // surrounding spaces end up before the query.
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            if (url.contains("?")) {
                url += "&" + parameter;
            } else {
                url += "?" + parameter;
            }
        }
        // With no URL in the intent the field is still null, so it is set to "" and an empty
        // string is loaded.
        if (url != null) {
            binding.d.loadUrl(url);
        } else {
            url = "";
            binding.d.loadUrl(url);
        }
    }

}
