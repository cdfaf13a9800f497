/*
 * Hosts a web page in a WebView and lets that page call back into the app through a JavaScript
 * bridge registered as "jybapp". intentMe puts the page address in the "url" extra, and loadUrl
 * reads it back. onCreate sets up the back-press callback, the layout and the views, then calls
 * initWebView before loadUrl, so the settings, clients and bridge are all in place before the
 * first request. Links to hosts outside the app servers and outside the opened page's host go to
 * an external browser. Bridge methods close the screen, log analytics options, open PDFs, stock
 * detail or the VIP centre route, and hand screenshot sharing to the main thread through handler.
 */
package com.ixnelia.quotes.quotes.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.quotes.R;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 风险放大镜
 *
 * **/
@SuppressLint("SetJavaScriptEnabled")
public class RiskMagnifierActivity extends MarketBaseActivity{

    private JybWebView webView;
    private ProgressBar progressBar;
    /**
     * Built in a field initializer, so it takes the looper of the thread that constructs the
     * activity, which is the main thread; runnables posted to it can touch views.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Set by loadUrl from the launch extras. shouldOverrideUrlLoading compares link hosts with it,
     * and stockDetail checks it for "/weekly-report".
     */
    private String url;
    private View topBar;
    /**
     * Keeps the activity only through a SoftReference, not a strong reference. In this file it is
     * used only through post().
     */
    private static class ActivityHandler extends Handler {
        SoftReference<RiskMagnifierActivity> activityRef;
        ActivityHandler(RiskMagnifierActivity activity) {
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RiskMagnifierActivity activity = this.activityRef.get();
            super.handleMessage(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go to handleBackPressed, which steps back through WebView history before
        // closing the activity.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                RiskMagnifierActivity.this.handleBackPressed();
            }
        });
        setContentView(R.layout.activity_risk_magnifier);
        WebView.enableSlowWholeDocumentDraw();
        webView = (JybWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        topBar=findViewById(R.id.topBar);

        // Applies the night theme background to the top bar.
        IBarUtil.dealNightTheme(this, R.color.night_base_bg,topBar);
        initWebView();
        loadUrl();
        //发送埋点事件
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_RiskMagnifier_popup", null);
    }

    private void initWebView() {
        WebSettings webSet = webView.getSettings();
        webSet.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSet.setJavaScriptEnabled(true);
        webSet.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Appends "jybVersion:" and the app version name straight onto the default user agent with
        // no separator, so pages can read the app version from the user agent string.
        webSet.setUserAgentString(webSet.getUserAgentString() + "jybVersion:" + AppHelper.getAppVersionName(context));

        // 设置资源混合加载模式，此处设置为兼容模式：HTTPS 网页仍可加载 HTTP 图片等资源，但不加载 HTTP 脚本
        webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 锁定文件访问，吧这里设置为false后，webview依然可以通过file:///android_asset/...访问离线的assets html.文件文件(即app安装包里面的html文件)
        webSet.setAllowFileAccess(false);
        // 设置排版方式,解决页面自适应问题
        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置自动填充表单数据
        webSet.setSaveFormData(true);

        // 设置webview支持放大缩小，默认false
        webSet.setSupportZoom(true);
        // 设置webview构建内置的内容缩放功能集。该方法默认为false，通常和 setSupportZoom(boolean)一起用来支持页面放大功能。
        webSet.setBuiltInZoomControls(false);

        //设置此属性，页面的大小最即为WebView的大小
        webSet.setUseWideViewPort(false);

        //设置后页面只能以原始比例显示
        webSet.setLoadWithOverviewMode(true);

        //设置Dom缓存
        webSet.setDomStorageEnabled(true);

        //允许第三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The night base colour becomes the background drawable, then its alpha is set to 0. The
        // drawable is fully transparent, so whatever lies behind the WebView shows until the page
        // paints.
        webView.setBackgroundColor(getResources().getColor(R.color.night_base_bg));
        webView.getBackground().setAlpha(0);

        // Pages call the JsBridge methods as jybapp.methodName(...). Only methods marked
        // @JavascriptInterface are exposed, and their calls arrive on a WebView background thread,
        // not the main thread.
        webView.addJavascriptInterface(new JsBridge(), "jybapp");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                progressBar.setProgress(newProgress);// 设置进度值
                super.onProgressChanged(view, newProgress);
                // At 100 a separate thread waits 200 ms and then posts the hide to the main
                // thread. The bar stays briefly at full without blocking the UI thread.
                // onPageFinished also hides the bar.
                if (newProgress == 100) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 内容加载完后的操作
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                } else {
                    // Any progress below 100 shows the bar again, for example when a new
                    // navigation starts after the bar was hidden.
                    if (View.VISIBLE != progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link leaves the WebView only when all three hold: it starts with "http" (this
                // also matches https), ServerManager does not count it as an app server URL, and
                // its host differs from the host of the page this activity opened. For example, a
                // page on host A linking to host B opens externally, while another page on host A
                // loads in place. Returning true stops the WebView from loading it; returning
                // false loads it here, including non-http schemes.
                if (url.startsWith("http") && !ServerManager.getInstance().isAppServerUrl(url)
                        && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(RiskMagnifierActivity.this.url).getHost())) {
                    AppHelper.startWeb(context, url);
                    return true;
                }
              return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    public static void intentMe(Context context, String url) {
        Intent intent = new Intent(context, RiskMagnifierActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Without extras, url keeps its current value before loading.
     */
    private void loadUrl() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        webView.loadUrl(url);
    }
    private void handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }
    /**
     * 分享图片
     */
    private void shareScreenshot() {
        // A null capture does nothing. Any exception during capture or while showing the dialog
        // shows a "screenshot failed" toast.
        try {
            Bitmap screenBitmap;
            screenBitmap = JImageUtil.captureActivityScreen(this);
            if (screenBitmap != null) {
                // The captured bitmap is shared through the bottom QR-code dialog, with the
                // Android download URL as the QR target.
                ShareParam shareParam = new ShareParam();
                shareParam.setOrgBitmap(screenBitmap);
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setHeight(-10);
                BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
            }
        } catch (Exception e) {
            JToast.toast(this, "截图失败!");
            e.printStackTrace();
        }
    }
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    // 供网页通过 "jybapp" 调用的接口
    private class JsBridge {
        /**
         * Lets the page close this screen.
         */
        @JavascriptInterface
        public void tgClose() {
            finish();
        }

        @JavascriptInterface
        public void freeTrail(String json){
            if (!TextUtils.isEmpty(json)){
                try {
                    JSONObject jsonObject=new JSONObject(json);
                  String title=jsonObject.optString("title");
                    JSONObject jsonObject2=new JSONObject();
                    jsonObject2.put("MDAtrigger",title);
                    jsonObject2.put("optionName","继续试用");
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_MDA_option",jsonObject2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @JavascriptInterface
        public void purchaseMembership(String json){
            // The VIP centre route starts before the JSON is checked. Navigation happens even when
            // the argument is empty or malformed, and only the analytics event depends on it.
            BaseRouteService.VipH5AcitivtyIntentVipCenter(RiskMagnifierActivity.this);
            if (!TextUtils.isEmpty(json)){
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    String title=jsonObject.optString("title");
                    JSONObject jsonObject2=new JSONObject();
                    jsonObject2.put("MDAtrigger",title);
                    jsonObject2.put("optionName","开通会员");
                    AnalyticSDKUtils.getInstance().traceEvent("jybAPP_MDA_option",jsonObject2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @JavascriptInterface
        public void openPDF(String body) {
            if (!TextUtils.isEmpty(body)){
                try {
                    JSONObject jsonObject=new JSONObject(body);
                  String url=jsonObject.optString("url");
                    String title=jsonObject.optString("title");
                    if (!TextUtils.isEmpty(url)){
                        BaseRouteConfig.startPDFDownActivity(new NoticeInList(url,title));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @JavascriptInterface
        public void stockDetail(String jsonParam) {
            if (jsonParam != null) {
                JSONObject json;
                try {
                    json = new JSONObject(jsonParam);
                    // The page sends a bare code, which is prefixed with "E" before opening stock
                    // detail; for example "600000" becomes "E600000".
                    String country = "E";
                    String stockCode = json.optString("code");
                    String stockName = json.optString("name");
                    stockCode = country + stockCode;
                    MarketActivityStartUtils.startStockDetailActivity(context, stockName, stockCode, String.valueOf(4));
                    // Closes this screen after opening stock detail unless the opened page address
                    // contains "/weekly-report". In that case this screen stays in the back stack.
                    if (!url.contains("/weekly-report")){
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        @JavascriptInterface
        public void share() {
            // Bridge calls come on a background thread, so the screenshot and share dialog are
            // posted to the main-thread handler.
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        shareScreenshot();
                    }
                });
            }
        }

    }
}
