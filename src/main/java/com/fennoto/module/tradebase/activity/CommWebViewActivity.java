/*
 * Shows a web page in a WebView, using the address, optional POST body, title, text zoom and title
 * mode read from a bundle in the launching intent. onCreate runs in a fixed order: it reads the
 * bundle, sets up the WebView and its clients, applies settings with the zoom it just read, draws
 * the title bar, attaches back handling and then loads the page by GET or POST. One shared chrome
 * client drives the progress bar, records the page title, opens popup windows in a new WebView and
 * sends file-chooser requests to an image picker, whose result comes back through onActivityResult
 * under request code 10000. Page starts and load errors go to an exception reporter, and text zoom
 * is chosen again on each page start from URLs held in the broker session.
 */
package com.fennoto.module.tradebase.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.DialogUtils;
import com.velverio.market.view.JybWebView;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.databinding.TradecommWebviewActivityBinding;
import com.fennoto.module.tradecomm.report.TradeWebViewExceptionReporter;

import unnamed.BrokerAccountSession;
import unnamed.AppLogger;
import unnamed.ServiceLocator;
import unnamed.ThemeManager;

public class CommWebViewActivity extends TradeBaseActivity {
    public JybWebView webView;
    public String url;
    public String postBody;
    public String title;
    /**
     * Percent scale passed to WebSettings.setTextZoom; a zero read from the bundle is replaced
     * with 100 in initData.
     */
    public int textZoom = 100;//页面文字大小比例 默认是100
    public boolean useUrlTitle = false;//是否使用URL标签
    public TradecommWebviewActivityBinding binding;
    public Bundle bundle;
    /**
     * Single-Uri upload callback; onActivityResult uses it only when no array callback is waiting.
     */
    public ValueCallback uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser, held until the picker result arrives and then set
     * back to null.
     */
    public ValueCallback uploadMessageArray;
    /**
     * Created on the thread that builds the activity, so runnables posted to it run there; the
     * progress bar is hidden through it from a worker thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomBackHandlingEnabled(true);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above the binding line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.tradecomm_webview_activity);
        binding.setIsNight(ThemeManager.isNightMode());
        // Order matters: initData fills textZoom before configureWebViewSettings reads it,
        // initWebView assigns webView before it is configured, and loadUrl runs last so the
        // clients are already attached.
        initData();
        initWebView();
        configureWebViewSettings(webView);
        setStatusBarDrawable(title);
        setListener();
        loadUrl();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the bundle is refreshed; url, title and zoom keep their old values and the current
        // page is not reloaded.
        bundle = getIntent().getBundleExtra("key_bundle");
    }

    private void initData() {
        // The router's field injection (ARouter @Autowired "key_bundle", what RouterUtils.openWebView sends).
        bundle = getIntent().getBundleExtra("key_bundle");
        // With no bundle, url and postBody stay null and textZoom keeps its default of 100.
        if (bundle != null) {
            url = bundle.getString("key_bundle_url");
            postBody = bundle.getString("key_bundle_post_body");
            title = bundle.getString("key_bundle_title");
            // Bundle.getInt returns 0 when the key is absent, which the check below turns into
            // 100.
            textZoom = bundle.getInt("key_bundle_text_zoom");
            useUrlTitle = bundle.getBoolean("key_bundle_url_title");
        }
        if (title == null) {
            title = "";
        }

        // For example, a bundle without the zoom key gives 0 here and ends as 100, while a sent
        // value such as 150 passes through unchanged.
        if (textZoom == 0) {
            textZoom = 100;
        }

    }

    private void initWebView() {
        webView = binding.webView;
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String description = view.getTitle();
                // The bar text changes only in URL-title mode and only for a non-empty document
                // title; otherwise the title given at setStatusBarDrawable stays.
                if (!TextUtils.isEmpty(description)) {
                    if (useUrlTitle)
                        mTvTitleBarTitle.setText(description);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The domain is registered before the zoom is chosen, on every navigation and not
                // only the first load.
                TradeWebViewExceptionReporter.registerTradeDomain(view, url);
                // Replaces the zoom set in configureWebViewSettings with one chosen for this URL.
                applyTextZoomForUrl(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                TradeWebViewExceptionReporter.reportNetworkError("CommWebViewActivity", view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                TradeWebViewExceptionReporter.reportHttpError("CommWebViewActivity", request, errorResponse);
            }

            // Each link is loaded into this same WebView; returning true tells the WebView the app
            // has taken care of the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // No dialog is shown once the activity is finishing.
                if (!isFinishing()) {
                    DialogUtils.showTwoSelectDialog(CommWebViewActivity.this, getString(R.string.ssl_error), getString(R.string.no), getString(R.string.yes), new DialogUtils.OnDialogListener() {
                        @Override
                        public void cancel() {
                            handler.cancel();
                        }

                        @Override
                        public void confirm() {
                            handler.cancel();
                        }
                    });
                }
            }
        });
    }

    private void configureWebViewSettings(WebView webView) {
        // Also used for popup WebViews created in onCreateWindow, so a null view is ignored.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //Web内容中如果有音频  第一次加载Web页面  自动播放音频
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBlockNetworkImage(false);
        // 允许加载http和https混合的页面
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //Web页面是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 设置支持缩放

        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        // Starting zoom only; applyTextZoomForUrl sets it again when each page starts.
        webSettings.setTextZoom(textZoom);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
    }

    /**
     * Built when the activity object is constructed, before onCreate, but its callbacks use
     * binding, which exists only after setContentView.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            // At 100 percent a worker thread waits 200 ms and then posts the hide back through
            // handler, because views may only be changed on the UI thread.
            if (newProgress == 100) {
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
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            } else {
                if (View.INVISIBLE == binding.progressBar.getVisibility()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only the field is updated; the title bar text is changed in onPageFinished.
            CommWebViewActivity.this.title = title;
        }

        @Override   //支持多窗口
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The popup gets its own WebView with the same settings and its own client, whose
            // callbacks report under a separate tag.
            WebView newWebView = new WebView(view.getContext());
            configureWebViewSettings(newWebView);
            newWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    TradeWebViewExceptionReporter.registerTradeDomain(view, url);
                    // The zoom is chosen from the popup's URL but applied to the activity's main
                    // WebView.
                    applyTextZoomForUrl(getWebView(CommWebViewActivity.this), url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    TradeWebViewExceptionReporter.reportNetworkError("CommWebViewActivity#popup", view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    TradeWebViewExceptionReporter.reportHttpError("CommWebViewActivity#popup", request, errorResponse);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String description = view.getTitle();
                    if (!TextUtils.isEmpty(description)) {
                        if (useUrlTitle) {
                            mTvTitleBarTitle.setText(description);
                        }
                    }
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //使用WebView加载显示url
                    getWebView(CommWebViewActivity.this).loadUrl(url);
                    //返回true
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view2, final SslErrorHandler handler2, SslError error) {
                    // Unlike the main client, the popup reports the SSL error before asking the
                    // user.
                    TradeWebViewExceptionReporter.reportSslError("CommWebViewActivity#popup", view2, error);
                    if (!isFinishing()) {
                        DialogUtils.showTwoSelectDialog(CommWebViewActivity.this, getString(R.string.ssl_error), getString(R.string.no), getString(R.string.yes), new DialogUtils.OnDialogListener() {
                            @Override
                            public void cancel() {
                                handler2.cancel();
                            }

                            @Override
                            public void confirm() {
                                handler2.cancel();
                            }
                        });
                    }
                }
            });

            // A WebViewTransport in the message hands the new WebView to the page that asked for
            // the window, and sendToTarget completes the request; without one, the default
            // handling applies.
            if (null != resultMsg.obj) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
            } else {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true below commits the activity to calling this callback later, which
            // handleFileChooserResult does.
            uploadMessageArray = filePathCallback;
            openImageChooser();
            return true;
        }

    };

    private void loadUrl() {
        AppLogger.info("CommWebViewActivity  ::", url);
        if (webView == null) {
            return;
        }
        // A null url is replaced with an empty string, and that empty address is what gets loaded.
        if (url == null) {
            url = "";
            webView.loadUrl(url);
        } else {
            if (TextUtils.isEmpty(postBody)) {
                webView.loadUrl(url);
            } else {
                // String.getBytes() with no argument encodes the body with the platform default
                // charset.
                webView.postUrl(url, postBody.getBytes());
            }
        }
    }

    private void setListener() {
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button follows the same rule as handleBackPressed: step back
                // through web history, and finish only when there is none.
                if (getWebView(CommWebViewActivity.this).canGoBack()) {
                    getWebView(CommWebViewActivity.this).goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 文本缩放比例设置
     *
     * @param url
     */
    public final void applyTextZoomForUrl(WebView webView, String url) {
        // Checks run in order and the first match wins: large zoom 225 when enabled and the URL
        // contains largeZoomUrl; the primary or secondary page caps the configured zoom at 100
        // (150 becomes 100, 80 stays 80); "infoportal" uses the configured zoom uncapped; any
        // other page uses 100.
        if (BrokerAccountSession.getInstance().largeZoomEnabled && !TextUtils.isEmpty(BrokerAccountSession.getInstance().largeZoomUrl) && url.contains(BrokerAccountSession.getInstance().largeZoomUrl)) {
            webView.getSettings().setTextZoom(225);
        } else if (url.contains(BrokerAccountSession.getInstance().primaryPageUrl.split("\\?")[0]) || url.contains(BrokerAccountSession.getInstance().secondaryPageUrl.split("\\?")[0])) {
            int textZoom = Math.min(this.textZoom, 100);
            webView.getSettings().setTextZoom(textZoom);
        } else if (url.contains("infoportal")) {
            webView.getSettings().setTextZoom(textZoom);
        } else {
            webView.getSettings().setTextZoom(100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10000 is the request code used by openImageChooser.
        if (requestCode == 10000) {
            // Nothing is waiting for a file, so the result is dropped.
            if(uploadMessage==null&&uploadMessageArray==null){
                return;
            }
            // Null when the picker was cancelled or returned no intent, which tells the page that
            // no file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback takes precedence; the single-Uri callback is used only when no
            // array callback is set.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10000) {
            return;
        }
        if (uploadMessageArray == null) {
            return;
        }
        // Stays null on cancel, so the WebView gets null instead of an empty array.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result lists each chosen item in ClipData, and each Uri is copied
                // in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string replaces any clip list, so a result with three clip items and a
                // data string yields one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageArray.onReceiveValue(results);
        // Cleared after use, so a later result cannot reach a callback that has already been
        // answered.
        uploadMessageArray = null;
    }

    public final void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000);
    }

    /**
     * These static helpers take the activity as their first argument and forward to its field or
     * method, so code outside the instance can reach that state.
     */
    public static TradecommWebviewActivityBinding getBinding(CommWebViewActivity x0) {
        return x0.binding;
    }

    public static JybWebView getWebView(CommWebViewActivity x0) {
        return x0.webView;
    }

    public static boolean isUseUrlTitle(CommWebViewActivity x0) {
        return x0.useUrlTitle;
    }

    public static void setPageTitle(CommWebViewActivity x0, String x1) {
        x0.title = x1;
    }

    public static void setUploadMessage(CommWebViewActivity x0, ValueCallback x1) {
        x0.uploadMessageArray = x1;
    }

    public static void applyTextZoomForPage(CommWebViewActivity x0, WebView x1, String x2) {
        x0.applyTextZoomForUrl(x1, x2);
    }

    public static void configureWebView(CommWebViewActivity x0, WebView x1) {
        x0.configureWebViewSettings(x1);
    }

    public static void showImageChooser(CommWebViewActivity x0) {
        x0.openImageChooser();
    }
}
