/*
 * Shows a configurable web page inside a WebView, picking a presenter and a PageConfig from the
 * resource type in the launching intent's menuInfoBundle. startLoad reads the intent, builds the
 * presenter and config, applies title and button settings, attaches the WebView clients and the
 * JavaScript bridge, and prepares an OkHttp client with a per-host cookie store before asking the
 * presenter for the final URL. The shared loadError flag links the error layout built by
 * hideLoading with the page callbacks, the retry tap and canGoBack. Back presses, file choosing,
 * permission prompts and activity results are passed on to the presenter. When the page config
 * enables it, some requests are replayed through OkHttp so their cookies can be copied into the
 * WebView's CookieManager.
 */
package com.fennoto.module.tradefunction.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.CleanCacheDialog;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.report.TradeWebViewExceptionReporter;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.databinding.BtradeSelectPhotosPdfDialogBinding;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.DeviceUtils;
import unnamed.TradeFunctionPresenterFactory;
import unnamed.MarketStatus;
import unnamed.PageConfigManager;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.WebPageView;

/**
 * Serves as the WebPageView for a presenter chosen at runtime. The presenter handles loading
 * decisions, the JS bridge object, back events and file or permission results, while this class
 * owns the views, the WebView clients and the cookie copying.
 */
public class CommH5BusinessActivity extends TradeBaseActivity implements WebPageView, View.OnClickListener {

    public PageConfigManager.PageConfig pageConfig;
    /**
     * Maps a host name to the cookie list OkHttp last saved for it. Each saveFromResponse replaces
     * that host's list rather than merging with it, and loadForRequest reads from the same map.
     */
    public HashMap cookieStore = new HashMap<>();

    /**
     * Cookies taken from cookieStore after a successful intercepted GetYZM request; later
     * SendVerifyCode requests copy them into CookieManager. It stays null until the first
     * successful capture.
     */
    public List cookieList;

    public String resourceType = "";
    /**
     * Time of the first press in the current back-press series, or of the warning toast; together
     * with backPressCount it drives the two-second rule in handleBackPressed.
     */
    public long lastBackPressTime;
    public int backPressCount;
    public String url = "";
    public String title = "";
    /**
     * Error flag shared by the WebView callbacks and the view interface. hideLoading and
     * setProgressVisible set it, onPageStarted clears it, onPageFinished reads it to decide on the
     * title bar, and canGoBack returns it.
     */
    public boolean loadError = false;
    public WebView webView;
    public RelativeLayout rootView;
    public RelativeLayout emptyView;
    public ImageView failImageView;
    public TextView contentText;

    public BaseH5BusinessPresenter presenter;
    /**
     * Serializable map read from the intent's extra bundle. It stays null when no extra bundle is
     * passed, and getExtraHeaders returns it as it is.
     */
    public HashMap paramMap;
    /**
     * Rebuilt on every startLoad with the host-keyed cookie jar; fetchCookies uses it for its
     * synchronous requests.
     */
    public OkHttpClient okHttpClient;


    /**
     * 沉浸式
     * */
    private void immersionFull(Window window) {
        // Content draws behind the system bars; the navigation bar is then hidden and can be
        // swiped back temporarily without leaving immersive mode.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());

        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    private void initListener() {
        emptyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the error view retries the load: the throttle drops repeated taps, then the
        // presenter resolves the URL again from the same url and pageConfig.
        if (v.getId() == R.id.empty_view) {
            if (Throttle.isRepeatClick(R.id.empty_view)) {
                return;
            }
            presenter.getFinalLoadUrl(url, pageConfig);
        }
    }

    private void initView() {
        mIbBack = findViewById(R.id.ib_back);
        webView = findViewById(R.id.webview);
        rootView = findViewById(R.id.root_view);
        emptyView = findViewById(R.id.empty_view);
        failImageView = emptyView.findViewById(R.id.iv_fail);
        contentText = emptyView.findViewById(R.id.tv_content);
        // The error view and its children start hidden; within this class only hideLoading shows
        // them.
        emptyView.setVisibility(View.GONE);
        failImageView.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        ThemeManager.getInstance().applyRootTheme(rootView);
        ThemeManager.getInstance().applyRootTheme(webView);
        ThemeManager.getInstance().applyRootTheme(emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomBackHandlingEnabled(true);
        setContentView(R.layout.btrade_comm_h5_business_activity);
        initView();
        immersionFull(getWindow());
        initListener();
        registerMediaPicker(1);
        // First load; onNewIntent repeats the same sequence when the activity is reused.
        startLoad("onCreate");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come first so that initMenuInfo, called inside startLoad, reads the new
        // extras rather than the launching intent's.
        setIntent(intent);
        // Runs while the previous presenter is still set, so its JS interface name is removed and
        // the page is blanked; startLoad then swaps in the new presenter and adds its interface.
        resetWebView();
        startLoad("onNewIntent");
    }

    /**
     * 加载数据
     */
    public void startLoad(String from) {
        // Order matters: initMenuInfo fills resourceType, url, title and paramMap; initPresenter
        // needs resourceType; setPresenter needs pageConfig; setupWebView needs the presenter; and
        // the cookie jar must exist before any intercepted request reaches fetchCookies.
        initMenuInfo(from);
        initPresenter();
        setPresenter(pageConfig);
        setupWebView();
        initCookieJar(url);
        presenter.getFinalLoadUrl(url, pageConfig);

    }

    public final void initCookieJar(String url) {
        // Each OkHttp request asks the jar for cookies by its host, and each response gives its
        // cookies back, so cookies set by one intercepted call are sent on the next call to the
        // same host.
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new okhttp3.CookieJar() {
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // 为页面请求提供 Cookie
                        if (cookieStore.get(url.host()) != null) {
                            // Returns the stored list for that host. A host with nothing saved
                            // gets an empty list, so OkHttp sends no Cookie header.
                            return (List<Cookie>) cookieStore.get(url.host());
                        } else {
                            return new ArrayList<>();
                        }
                    }

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // 保存 Cookie
                        cookieStore.put(url.host(), cookies);
                        AppLogger.debug("Cookie Captured Cookies: \n" + cookies.size());
                    }
                })
                .build();
    }

    public void initPresenter() {
        // Both the factory and the config manager are keyed by resourceType; an empty value, from
        // a missing bundle key, is passed on unchanged.
        presenter = TradeFunctionPresenterFactory.createH5PresenterByMenu(this, resourceType);
        pageConfig = PageConfigManager.getInstance().getConfig(resourceType);
    }


    public final void setupWebView() {
        // Skipped when either the presenter or the WebView is null, and the WebView keeps whatever
        // clients it already had.
        if (presenter != null && webView != null) {
            presenter.initWebView(webView);
            setupWebViewClient();
            webView.setWebChromeClient(presenter.getWebChromeClient(this));
            // The bridge object is added only when the presenter supplies both an object and a
            // non-empty name; resetWebView removes it by that same name.
            if (presenter.getInnerJavaScriptObject(this) != null && !TextUtils.isEmpty(presenter.getInnerJavaScriptObjectName())) {
                webView.addJavascriptInterface(presenter.getInnerJavaScriptObject(this), presenter.getInnerJavaScriptObjectName());
            }
        }
    }

    public final void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                AppLogger.info("onPageFinished");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                AppLogger.info("cookieManager cookie present = \n" + (CookieManager.getInstance().getCookie(s) != null));
                // After a failed load, hideLoading has already made the title bar visible. The
                // config's title bar setting is applied only when the load did not fail, so that
                // state is kept.
                if (!loadError) {
                    mRlTitleBar.setVisibility(pageConfig.showTitleBar ? View.VISIBLE : View.GONE);
                }

                webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, s);
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                TradeWebViewExceptionReporter.registerTradeDomain(view, url);
                // On a retry after an error, the loading dialog is shown again, but only if one
                // exists and is not already showing. A normal first load does not show it here.
                if (loadError) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        showLoadingDialog();
                    }
                }
                AppLogger.debug("cookieManager cookie present =\n " + (CookieManager.getInstance().getCookie(url) != null));
                // Each page start clears the error state and hides the error view, so a successful
                // retry returns to the normal layout.
                loadError = false;
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Switches to the error layout, which also sets loadError, and uploads the error
                // code and description through the presenter.
                hideLoading();
                presenter.upLoadLog(pageConfig, failingUrl, "webLoad errorCode = " + errorCode + "\nwebLoad description = " + description);
                AppLogger.error("H5Business :: onReceivedError : errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                TradeWebViewExceptionReporter.reportHttpError("CommH5BusinessActivity", request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                TradeWebViewExceptionReporter.reportSslError("CommH5BusinessActivity", view, error);
                // No dialog appears once the activity is finishing. Both dialog buttons call
                // handler.cancel(), so a page with a certificate error is not loaded; the dialog
                // only tells the user.
                if (!isFinishing()) {
                    DialogUtils.showTwoSelectDialog(CommH5BusinessActivity.this,
                            getString(com.fennoto.module.tradecomm.R.string.ssl_error),
                            getString(com.fennoto.module.tradecomm.R.string.no),
                            getString(com.fennoto.module.tradecomm.R.string.yes),
                            new DialogUtils.OnDialogListener() {
                                @Override
                                public void confirm() {
                                    handler.cancel();
                                }

                                @Override
                                public void cancel() {
                                    handler.cancel();
                                }
                            });
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this on a worker thread rather than the UI thread, which is why
                // fetchCookies can block on a network call here.
                String url = request.getUrl().toString();


                // 拦截验证码请求，由 OkHttp 代发并同步 Cookie
                if (pageConfig.interceptVerifyCode && DeviceUtils.isHuawei()) {
                    if (url.contains("GetYZM")) {
                        // Replays the request through OkHttp so that its response cookies land in
                        // cookieStore. A null result, meaning an exception, lets the WebView fetch
                        // the URL itself.
                        Response response = fetchCookies(request.getUrl().toString());
                        if (response == null) {
                            return super.shouldInterceptRequest(view, request);
                        } else {

                            if (response.isSuccessful()) {
                                // Only a successful response refreshes cookieList. A failed
                                // response is still passed to the page, but the previously
                                // captured cookies are kept.
                                cookieList = ((List<Cookie>) cookieStore.get(HttpUrl.parse(url).host()));
                            }

                            // WebResourceResponse takes a MIME type, an encoding and a body. The
                            // Content-Type header (default text/html) fills the MIME slot, the
                            // Content-Encoding header (default utf-8) fills the encoding slot, and
                            // the WebView reads the OkHttp body stream.
                            return new WebResourceResponse(response.header("Content-Type", "text/html"),
                                    response.header("Content-Encoding", "utf-8"),
                                    response.body().byteStream());
                        }

                    } else if (url.contains("SendVerifyCode")) {
                        // Copies the captured cookies into CookieManager for this URL, then falls
                        // through to the default handling. Nothing is copied before a GetYZM
                        // capture has succeeded.
                        if (cookieList != null && cookieList.size() > 0) {
                            syncCookies(url, cookieList);
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.info("shouldOverrideUrlLoading");


                // Checks run in order. A URL ending with the configured close suffix finishes the
                // activity, and an empty suffix turns this check off. PDF links come next, and
                // every other URL loads in this same WebView.
                if (!TextUtils.isEmpty(pageConfig.closeUrlSuffix) && url.endsWith(pageConfig.closeUrlSuffix)) {
                    finish();
                    return true;
                }


                // Any URL containing .pdf or .PDF anywhere, the query included, is offered to an
                // external viewer. If none is installed, the exception is logged and the URL falls
                // through to load in the WebView.
                if (url.contains(".pdf") || url.contains(".PDF")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        context.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        AppLogger.error("H5Business :: no activity to open pdf");
                    }
                }


                view.loadUrl(url);
                // Loading the URL manually and returning true keeps every navigation inside this
                // WebView.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
                super.onReceivedError(webView, request, webResourceError);
                // This resource-level error is only reported; unlike the errorCode overload above,
                // it does not switch to the error layout.
                TradeWebViewExceptionReporter.reportNetworkError("CommH5BusinessActivity", webView, request, webResourceError);
            }
        });

    }

    public String resolveTitle(PageConfigManager.PageConfig d) {
        // The title comes from the intent's title first, then from the config's pageTitle unless
        // that is "--". Example: with both flags true, title "" and pageTitle "--", the result is
        // "". If either flag is false, the result is always "".
        if (d.showTitleBar && d.showTitle) {
            if (!TextUtils.isEmpty(title)) {
                return title;
            } else if (!TextUtils.equals(d.pageTitle, "--")) {
                return d.pageTitle;
            }
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // destroy() releases the WebView, so nothing may use webView after this point.
            webView.destroy();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Only stores the value into loadError and changes no views; canGoBack and the page
        // callbacks read it.
        this.loadError = visible;
    }

    @Override
    public void hideLoading() {
        // Sets loadError so the next onPageStarted shows the loading dialog again and
        // onPageFinished leaves the title bar as it is set here. Web content is hidden, the title
        // bar and message are shown, and failImageView stays hidden.
        loadError = true;
        webView.setVisibility(View.GONE);
        mRlTitleBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
        contentText.setText(LanguageTransferUtils.getInstance(this).BASE_NET_WORK_ERROR6);
    }

    public void finishWithError() {
        // Called when the intent carries no menu info: shows a toast, finishes, and plays the
        // slide animation, which must follow finish() to apply to the exit.
        showToastString(ResourceUtils.getString(R.string.btrade_loading_error));
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the presenter after super, since the presenter starts the camera
        // and file flows.
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    // -------------------------- 接口 --------------------------

    @Override
    public void showToast(String url) {
        // A URL that is empty or contains no "http" in any case counts as invalid: it shows a
        // toast, the error layout and an upload log. Example: "about:blank" fails, while an
        // uppercase "HTTPS" scheme passes because of toLowerCase.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().contains("http")) {
            showToastString(ResourceUtils.getString(R.string.btrade_cashio_url_empty));
            dismissLoadingDialog();
            hideLoading();
            presenter.upLoadLog(pageConfig, url, "finalLoadUrl is Empty!");
            return;
        }

        // Debug 模式下将 http/https 替换为非法字符串进行调试
        if (MarketStatus.isErrorOf(MarketStatus.ModuleType.H5_ERROR)) {
            MarketStatus.setErrorCode(MarketStatus.getErrorCode() - 1);
            showToastString("H5加载-Debug 强制失败");
            url = url.replace("http", "daadsasdsada")
                    .replace("https", "daadsasdsada");
        }

        AppLogger.info("H5Business loadUrl\n" +
                " 当前业务 pageConfig " + pageConfig.pageTitle + "\n" +
                " 认证方式 isUseCMSPVerify = " + pageConfig.isUseCMSPVerify);
        AppLogger.info("H5Business loadUrl\n" +
                "url = " + url);
        // This is where the WebView actually starts loading.
        webView.loadUrl(url);
    }

    @Override
    public PageConfigManager.PageConfig getPresenter() {
        return pageConfig;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks the WebView history first; the activity's own key handling
        // runs only when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void reload() {
        // Goes back in web history; otherwise it calls the base back handling directly, skipping
        // the press counting in handleBackPressed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.handleBackPressed();
        }
    }

    @Override
    public void goBack() {
        // Opens AndPermission's settings dialog, with its title, message and button text taken
        // from pageConfig.
        AndPermission.defaultSettingDialog(this, 200).setTitle(pageConfig.settingTitle).setMessage(pageConfig.settingMessage).setPositiveButton(pageConfig.settingPositiveText).show();
    }

    @Override
    public void setPresenter(PageConfigManager.PageConfig presenter) {
        // Stores the config and applies the title from resolveTitle, the close button flag and the
        // back button visibility; startLoad calls it with the config that initPresenter just
        // fetched.
        this.pageConfig = presenter;
        setStatusBarDrawable(resolveTitle(presenter), pageConfig.showCloseBtn);
        mIbBack.setVisibility(pageConfig.showBackButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleBackPressed() {
        // 计算 两次点击间隙时间
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            backPressCount++;
            if (backPressCount == 2) {
                lastBackPressTime = System.currentTimeMillis();
                JToast.toastCenter(ResourceUtils.getString(R.string.btrade_guanbiyewuyemian));
            } else if (backPressCount > 2) {
                backPressCount = 0;
                super.handleBackPressed();
                return;
            }
        } else {
            lastBackPressTime = System.currentTimeMillis();
            backPressCount = 0;
        }
        // Every press that does not close the page is passed to the presenter together with
        // goBackEventToH5.
        presenter.handleOnBackPressed(pageConfig.goBackEventToH5);
    }

    @Override
    public void back() {
        presenter.handleOnBack(pageConfig.goBackEventToH5);
    }

    @Override
    public void refreshPage() {
        // Goes back in web history; with no history it finishes the activity with the slide
        // animation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public void openFileChooser(String callbackName, ValueCallback callback, String... s) {
        // Builds "javascript:name(args)" with the arguments inserted as they are, so callers must
        // pass ready-made JS literals. Example: name "cb" with "1" and "'a'" gives
        // javascript:cb(1,'a'). An empty name leaves the command empty, so nothing is evaluated,
        // though it is still logged.
        StringBuilder jsCmd = new StringBuilder("");
        if (!TextUtils.isEmpty(callbackName)) {
            jsCmd.append("javascript:");
            jsCmd.append(callbackName);
            jsCmd.append("(");
            if (s != null && s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    jsCmd.append(s[i].toString());
                    if (i != s.length - 1) {
                        jsCmd.append(",");
                    }
                }
            }
            jsCmd.append(")");
        }
        if (!TextUtils.isEmpty(jsCmd.toString())) {
            webView.evaluateJavascript(jsCmd.toString(), callback);
        }
        AppLogger.info("H5Business evaluateJavascript\n" +
                "jsCmd = " + jsCmd.toString());
    }

    public void resetWebView() {
        if (webView != null) {
            // Needs a non-null presenter, since the interface name comes from it; the page is
            // blanked before the next startLoad.
            webView.removeJavascriptInterface(presenter.getInnerJavaScriptObjectName());
            webView.loadUrl("");
        }
    }

    @Override
    public void showRationale(Rationale rationale) {
        // Each way out of the rationale dialog (continue, cancel, or dismiss by back) calls
        // uploadMessageReceiveValue(null) on the presenter, after resuming or cancelling the
        // rationale where a button was pressed.
        AlertDialog.build(this).setTitle(pageConfig.rationaleTitle).setMessage(pageConfig.rationaleMessage).setPositiveButton(pageConfig.rationalePositiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rationale.resume();
                presenter.uploadMessageReceiveValue(null);
            }
        }).setNegativeButton(pageConfig.rationaleNegativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rationale.cancel();
                presenter.uploadMessageReceiveValue(null);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.uploadMessageReceiveValue(null);
            }
        }).show();
    }

    @Override
    public boolean canGoBack() {
        // Returns the error flag: true after hideLoading or setProgressVisible(true), until the
        // next page start clears it.
        return loadError;
    }

    @Override
    public String getCurrentUrl() {
        // The current URL comes from the config object, not from the WebView.
        return pageConfig.currentUrl;
    }

    @Override
    public HashMap getExtraHeaders() {
        // May be null when the intent had no extra bundle.
        return paramMap;
    }

    @Override
    public void loadUrl2(String title) {
        // Changes the title only when the config shows a title bar; with showTitle false the text
        // is cleared instead.
        if (!pageConfig.showTitleBar) {
            return;
        }
        if (pageConfig.showTitle) {
            mTvTitleBarTitle.setText(title);
        } else {
            mTvTitleBarTitle.setText("");
        }
    }

    @Override
    public void onShowFileChooser2(WebChromeClient.FileChooserParams fileChooserParams) {
        // Without camera permission, an explanation dialog comes first: agreeing opens the
        // chooser, while declining or cancelling reports null to the presenter. With permission,
        // the chooser opens directly.
        if (!AndPermission.hasPermission(context, "android.permission.CAMERA")) {
            DialogUtils.showPushDialog(context,
                            context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                            context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong,
                                    context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                            context.getResources().getString(com.evdevan.comm.R.string.agree_not),
                            context.getResources().getString(com.evdevan.comm.R.string.agree),
                            new DialogUtils.OnDialogListener() {
                                @Override
                                public void confirm() {
                                    showFileChooser(fileChooserParams);
                                }

                                @Override
                                public void cancel() {
                                    presenter.uploadMessageReceiveValue(null);
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            presenter.uploadMessageReceiveValue(null);
                        }
                    });
            return;
        }
        showFileChooser(fileChooserParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(BrokerAccountEvent event) {
        AppLogger.info("H5Business" +
                "onEventMainThread  \n" +
                "url = " + url + "\n" +
                "uid = " + JYB_User.getInstance(BaseApplication.baseContext).getUid());
        // Returns early when startLoad has not created a presenter yet, and for pages that use
        // isUseCMSPVerify, which ignore this event.
        if (presenter == null) {
            return;
        }
        if (pageConfig.isUseCMSPVerify) {
            return;
        }

        // Debug 模式下强制行情登录失败
        if (MarketStatus.isErrorOf(MarketStatus.ModuleType.MARKET_TYPE)) {
            showToastString("行情登录-Debug 强制失败");
            // The debug counter forces a failure by setting status to -1 and using up one unit of
            // the counter.
            event.status = -1;
            MarketStatus.setErrorCode(MarketStatus.getErrorCode() - 1);
        }

        //重新登录的状态
        boolean success = TextUtils.equals(event.status + "", "1");
        if (!success) {
            hideLoading();
            presenter.upLoadLog(pageConfig, url, "MarketVerifyReLoginfailed");
            return;
        }

        presenter.handleLoadUrlByMarketVerify("MarketVerifyReLogin",
                url,
                JYB_User.getInstance(BaseApplication.baseContext).getSession(),
                JYB_User.getInstance(BaseApplication.baseContext).getUid());
        // Removed only after a successful reload with the stored session and uid; on the failure
        // path the event stays sticky.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.handlePermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void handlePhotoUriResult(List uris) {
        super.handlePhotoUriResult(uris);
        presenter.handlePhotoUriResult(this, uris);
    }

    public final CleanCacheDialog showPhotoDialog(boolean filterPdf) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The dialog layout is inflated with data binding, and its buttons are looked up from the
        // binding root.
        BtradeSelectPhotosPdfDialogBinding dialogBinding = DataBindingUtil.inflate(inflater, R.layout.btrade_select_photos_pdf_dialog, null, false);

        View view = dialogBinding.getRoot();
        CleanCacheDialog shareDialog = new CleanCacheDialog(context, view, R.style.mydialog);
        shareDialog.setContentView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 弹窗外点击不消失
        shareDialog.setCanceledOnTouchOutside(false);
        // Outside taps do not close the dialog, so this listener fires on back or cancel().
        // dismiss() from the buttons does not call it, which is why the cancel button reports null
        // itself.
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.uploadMessageReceiveValue(null);
            }
        });
        TextView photo_camera = view.findViewById(R.id.photo_camera);
        TextView photo_select = view.findViewById(R.id.photo_select);
        TextView pdf_select = view.findViewById(R.id.photo_pdf);
        TextView photo_share_cancel = view.findViewById(R.id.photo_cancel);
        // The PDF option appears only when the page's accept types include application/pdf.
        pdf_select.setVisibility(filterPdf ? View.VISIBLE : View.GONE);
        // 点击事件初始化
        photo_camera.setOnClickListener(new View.OnClickListener() {// 调用相机
            @Override
            public void onClick(View view) {
                // Without camera permission, the presenter requests it instead of taking a photo;
                // the dialog closes either way.
                boolean hasCameraPermission = AndPermission.hasPermission(context, "android.permission.CAMERA");
                if (hasCameraPermission) {
                    presenter.takePhoto(CommH5BusinessActivity.this);
                } else {
                    presenter.requestPermission(CommH5BusinessActivity.this);
                }
                shareDialog.dismiss();
            }
        });
        photo_select.setOnClickListener(new View.OnClickListener() {// 本地相册
            @Override
            public void onClick(View view) {
                launchPhotoPicker();
                shareDialog.dismiss();
            }

        });
        pdf_select.setOnClickListener(new View.OnClickListener() {// PDF 文件
            @Override
            public void onClick(View view) {
                presenter.openFileChooserWithIntentForPDF(CommH5BusinessActivity.this, "application/pdf");
                shareDialog.dismiss();
            }
        });
        photo_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                presenter.uploadMessageReceiveValue(null);
            }
        });
        return shareDialog;
    }

    public final void showFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        boolean isNeedUploadPDF = isPdfAccepted(fileChooserParams);
        showPhotoDialog(isNeedUploadPDF).show();
    }

    public final boolean isPdfAccepted(WebChromeClient.FileChooserParams fileChooserParams) {
        String[] strings = fileChooserParams.getAcceptTypes();
        AppLogger.tag("CommH5BusinessActivity").verbose("H5Business handleIsNeedUploadPDF\n" +
                "acceptTypes = " + strings.toString());
        boolean result = false;
        for (String accepType : strings) {
            if (TextUtils.equals(accepType, "application/pdf")) {
                result = true;
            }
        }
        return result;
    }

    // 同步Cookie到WebView
    public final void syncCookies(String url, List<Cookie> cookies) {
        // A null or empty list is logged and returns without touching CookieManager.
        if (cookies == null || cookies.isEmpty()) {
            AppLogger.error("No cookies to sync for URL: \n" + url);
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            AppLogger.debug("Syncing cookie: \n" + cookie.name());
            // Cookie.toString() produces a Set-Cookie style string including attributes, which
            // CookieManager parses against this URL.
            cookieManager.setCookie(url, cookie.toString());
        }
        // flush() writes the cookies to persistent storage right away.
        cookieManager.flush();
        AppLogger.debug("Cookies synced to WebView for URL: \n" + url);
        AppLogger.debug("CookieManager returned cookies: \n" + (cookieManager.getCookie(url) != null));
    }

    public final Response fetchCookies(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            // Blocking call; because the client uses the host-keyed jar, the response's cookies
            // are already in cookieStore when it returns. Non-2xx responses are returned too, and
            // only an exception, such as a malformed URL or an I/O failure, yields null.
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                AppLogger.debug("fetchAndSyncCookies successful\n" + url);
                return response;
            } else {
                AppLogger.error("fetchAndSyncCookies failed \n" + url);
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void initMenuInfo(String from) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mMenuInfoBundle = intent.getBundleExtra("menuInfoBundle");
            if (mMenuInfoBundle != null) {
                // Missing string keys fall back to "", so later steps see empty values rather than
                // null.
                resourceType = mMenuInfoBundle.getString("resourceType", "");
                url = mMenuInfoBundle.getString("url", "");
                title = mMenuInfoBundle.getString("title", "");
                Bundle extra = mMenuInfoBundle.getBundle("extra");
                if (extra != null) {
                    paramMap = ((HashMap) extra.getSerializable("paramMap"));
                }
                // Success returns here; both failure paths log the problem and then call
                // finishWithError.
                return;
            }
            logMenuError(from, intent, "menuInfoBundle is null!");
        } else {
            logMenuError(from, null, "getIntent() is null!");
        }
        finishWithError();

    }

    public final void logMenuError(String from, Intent intent, String errorMsg) {
        TradeLogInfo l = new TradeLogInfo();
        // Empty strings are used when there is no intent or component, so the message always
        // contains both fields.
        String pkgName = "", className = "";
        if (intent != null) {
            ComponentName componentName = intent.getComponent();
            if (componentName != null) {
                pkgName = TextUtils.isEmpty(componentName.getPackageName()) ? "" : componentName.getPackageName();
                className = TextUtils.isEmpty(componentName.getClassName()) ? "" : componentName.getClassName();
            }
        }
        String errorMessage = "intentPkgName =" + pkgName +
                ",intentClassName= " + className +
                ",错误信息 =" + errorMsg;
        // from records which entry point, onCreate or onNewIntent, ran into the error.
        l.errorResult = "from = " + from;
        l.errorMsg = errorMessage;
        AppLogger.logTradeInfo(l);
    }
}
