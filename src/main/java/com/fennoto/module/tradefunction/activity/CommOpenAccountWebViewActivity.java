/*
 * Hosts a web page in a JybWebView and bridges it to the device. onCreate finds views, wires the
 * title-bar buttons and runs initData. initData configures the WebView and calls loadUrl, which
 * reads the intent extras, may append session query parameters, gates on login and finally builds
 * the OkHttp client. Web upload requests, web camera and microphone requests, and runtime
 * permission results all pass through shared public fields. These fields are filePathCallback,
 * fileChooserParams, videoCapture, captureEnabled, pendingPermissionRequest and
 * pendingPermissions, and they are set before a dialog or permission request and read again in its
 * callback. On Huawei devices with the config flag set, selected requests are fetched through
 * OkHttp so their cookies can be copied into the WebView's CookieManager.
 */
package com.fennoto.module.tradefunction.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.view.JybWebView;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.report.TradeWebViewExceptionReporter;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.CameraIntentHelper;
import unnamed.TradeFunctionConfig;
import unnamed.DeviceUtils;
import unnamed.LanguageUtils;
import unnamed.LoginNavigator;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.ThemeManager;

/**
 * Activity that owns the WebView, its title bar and the upload and permission flows. Its fields
 * are public so that the inner ChromeClient, the JsBridge and the anonymous listeners can read and
 * reset the same state the activity uses.
 */
public class CommOpenAccountWebViewActivity extends TradeBaseActivity implements View.OnClickListener {
    public boolean showClose = true;        // 标题栏是否显示关闭按钮
    public boolean showShare = false;    // 标题栏是否显示分享
    public ImageButton backButton;                // 标题栏左边按钮
    public TextView titleView;                    // 标题
    /**
     * Page address taken from the "url" extra and rewritten by loadUrl. It is loaded into the
     * WebView, handed to the share presenter and logged when a file chooser opens.
     */
    public String url;
    public JybWebView webView;
    public RelativeLayout rootView;
    public RelativeLayout titleBar;
    public ImageButton shareButton;
    public TextView statusBar;
    /**
     * Written only by appendSessionParams from LanguageUtil.getLang(). loadUrl uses its own local
     * lang from LanguageUtils instead of this field.
     */
    public String lang;
    /**
     * Value of the page's hideNavBar query parameter. Only "1" hides both the status bar view and
     * the title bar.
     */
    public String hideNavBar;
    /**
     * Value of the page's needLogin query parameter. Only "1" starts the login flow, and only when
     * the user is not logged in.
     */
    public String needLogin;
    public FrameLayout customViewContainer;        // 视频播放 容器
    /**
     * Holds the WebView's upload callback from onShowFileChooser. Every finishing path passes
     * either a Uri array or null to it and then nulls it, so the page can start another upload.
     */
    public ValueCallback filePathCallback;        // 图片上传 Value Callback
    public WebChromeClient.FileChooserParams fileChooserParams; // 图片上传 参数
    /**
     * Non-null only while a fullscreen web video view is shown. Back handling and exitCustomView
     * check it before doing anything else.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;


    /**
     * Created on the thread that constructs the activity, normally the main thread. JsBridge posts
     * through it because JavaScript interface methods are not called on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Content or file Uri that the camera app writes the photo to. When request code 800 returns
     * OK, this Uri is handed to the page.
     */
    public Uri photoUri;
    /**
     * Tags the camera and microphone request made for uploads, so that mListener can tell it apart
     * from requestCodeWebPermission.
     */
    public int requestCodeCapture = 200;
    public int requestCodeWebPermission = 300;
    /**
     * Taken from the "webCanBack" extra, which defaults to true. When it is false, back keys and
     * the back button leave the activity even when the WebView has history.
     */
    public boolean webCanBack = true;
    public CleanCacheDialog dialog;
    /**
     * First read from the "isNeedAddParams" extra, which defaults to false. loadUrl then
     * overwrites it with the page's isNeedAddParams query parameter, so the query parameter
     * decides.
     */
    public boolean needAddParams = true;
    /**
     * Copied from FileChooserParams.isCaptureEnabled() when the user agrees in the upload dialog.
     * It is kept so that onSucceed makes the same choice after a permission grant.
     */
    public boolean captureEnabled;
    public boolean videoCapture;
    public ProgressBar progressBar;
    /**
     * Receives the first non-empty page title. onReceivedTitle fills it only while it is still
     * empty.
     */
    public String pageTitle;
    /**
     * Starts as the "title" extra and is replaced by every title the page reports. It is also used
     * as the title of a PDF opened from a link.
     */
    public String title;
    public String extraData = null;
    // 权限请求对象，用于异步授权后继续执行Web权限
    public PermissionRequest pendingPermissionRequest;
    /**
     * Android permissions mapped from the pending web request's resources. onSucceed checks them
     * again before granting the web request.
     */
    public String[] pendingPermissions;


    // 全屏时布局参数
    public static final FrameLayout.LayoutParams FULL_LAYOUT_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Built when the field is initialised, with this activity passed in. initData attaches it to
     * the WebView.
     */
    public WebChromeClient mWebChromeClient = new ChromeClient(this);

    /**
     * Receives AndPermission results, which onRequestPermissionsResult forwards. The request code
     * selects between resuming an upload and granting a web media request.
     */
    public PermissionListener mListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 申请成功。
            if (requestCode == requestCodeCapture) {
                // A video upload returns here because recording needs no choice dialog.
                // captureVideo answers filePathCallback through request code 100.
                if (videoCapture) {
                    captureVideo();
                    return;
                }

                // With broker key "gys" and no capture hint, the system picker opens directly.
                // Every other case shows the photo, file or cancel dialog.
                if (TextUtils.equals(AccountUtils.getBrokerKey(), "gys") && !captureEnabled) {
                    openFileChooser(fileChooserParams);
                } else {
                    showChooserDialog(fileChooserParams);
                }
            } else if (requestCode == requestCodeWebPermission) {
                // 如果是Web权限回调，确保所有权限都已授予
                if (AndPermission.hasPermission(context, pendingPermissions)) {
                    // Grants every resource the page asked for, but only when all mapped Android
                    // permissions are now held.
                    pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 申请失败。
            if (requestCode == requestCodeCapture && filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            } else if (requestCode == requestCodeWebPermission && pendingPermissionRequest != null) {
                pendingPermissionRequest.deny();
                pendingPermissionRequest = null;
            }
            // Permanently denied permissions cannot be requested again. A settings dialog tagged
            // with the same request code is offered instead.
            if (AndPermission.hasAlwaysDeniedPermission(CommOpenAccountWebViewActivity.this, deniedPermissions)) {
                if (requestCode == requestCodeCapture) {
                    showCaptureSettingDialog();
                } else if (requestCode == requestCodeWebPermission) {
                    showWebPermissionSettingDialog();
                }
            }
        }
    };

    @Override
    public void handleBackPressed() {
        // Back is tried in a fixed order: leave fullscreen video, then go back in web history if
        // webCanBack allows, then apply the default activity behaviour.
        if (customView != null) {
            exitCustomView();
            return;
        }
        if (webView.canGoBack() && webCanBack) {
            webView.goBack();
            return;
        }
        super.handleBackPressed();
    }

    // 视频播放全屏
    private void setFullScreen(boolean fullScreen) {
        // Passing 0 as the value with FLAG_FULLSCREEN as the mask clears the flag, while leaving
        // every other window flag unchanged.
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (fullScreen) {
            getWindow().setFlags(fullScreenFlag, fullScreenFlag);
        } else {
            getWindow().setFlags(0, fullScreenFlag);
        }
    }

    /**
     * take video
     *
     */
    private void captureVideo() {
        try
        {
            // The result comes back on request code 100, the same code the file chooser uses, and
            // is converted by FileChooserParams.parseResult.
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(takeVideoIntent, 100);
        } catch (ActivityNotFoundException e)
        {
            // If no camera app can handle the intent, the upload is answered with null so the page
            // is not left waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            Toast.makeText(getBaseContext(), "Cannot Open Video ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * open system file chooser to get the files
     *
     * @param fileChooserParams The parameters to be used for creating the file
     *                          chooser Intent as supplied by the WebView
     */
    private void openFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        // createIntent builds a picker intent from the accept types and options the page supplied.
        Intent contentSelectionIntent = fileChooserParams.createIntent();
        try
        {
            // open file chooser
            startActivityForResult(contentSelectionIntent, 100);

        } catch (ActivityNotFoundException e)
        {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for CAMERA and RECORD_AUDIO together, even for photos. Results arrive in mListener
     * under requestCodeCapture, and showPhotoRationale runs first when AndPermission needs a
     * rationale.
     */
    private void requestCameraPermission() {
        AndPermission.with(this)
                .requestCode(requestCodeCapture)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .rationale(this::showPhotoRationale).send();
    }

    /**
     * 显示相机权限说明
     *
     * @param requestCode 请求码
     * @param rationale   说明
     */
    public final void showPhotoRationale(int requestCode, Rationale rationale) {
        // Allow resumes the pending system permission request, and Disallow cancels it, through
        // the listeners below.
        AlertDialog.build(CommOpenAccountWebViewActivity.this).setTitle(context.getResources().getString(R.string.sorft_remind)).setMessage(context.getResources().getString(R.string.open_photo_permission_remind)).setPositiveButton(context.getResources().getString(R.string.permission_allow), new PhotoAllowListener(this, rationale)).setNegativeButton(context.getResources().getString(R.string.permission_disallow), new PhotoDenyListener(this, rationale)).show();
    }

    /**
     * 允许相机授权弹窗
     */
    static class PhotoAllowListener implements DialogInterface.OnClickListener {
        private final Rationale rationale;
        private final WeakReference<CommOpenAccountWebViewActivity> contextWeakReference;

        PhotoAllowListener(CommOpenAccountWebViewActivity activity, Rationale rationale) {
            contextWeakReference = new WeakReference<>(activity);
            this.rationale = rationale;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            rationale.resume();
        }
    }

    /**
     * 拒绝相机授权弹窗
     */
    static class PhotoDenyListener implements DialogInterface.OnClickListener {
        private final Rationale rationale;
        private final WeakReference<CommOpenAccountWebViewActivity> contextWeakReference;

        PhotoDenyListener(CommOpenAccountWebViewActivity activity, Rationale rationale) {
            contextWeakReference = new WeakReference<>(activity);
            this.rationale = rationale;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            rationale.cancel();
        }
    }

    /**
     * Takes a photo into app-specific external storage. If storage is not mounted it shows a toast
     * and returns, without answering filePathCallback.
     */
    private void takePhoto() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SD_CARD_CAN_NOT_USE);
            return;
        }
        // The directory is the app's external files "data" folder plus JImageUtil.adress, and it
        // is created on first use.
        String path = BaseApplication.baseContext.getExternalFilesDir("data").getAbsolutePath() + JImageUtil.adress;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The name is twelve digits from yyMMddHHmmss plus ".png", so two photos taken in the same
        // second share one file name.
        File photoFile = new File(dir, new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        // Request code 800 is matched in onActivityResult to return photoUri.
        CameraIntentHelper.startCapture(this, photoUri, 800);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The camera writes into photoUri, so on RESULT_OK that Uri is returned rather than
        // anything in the result intent. Any other result code answers null.
        if (requestCode == 800) {
            if (filePathCallback != null) {
                if (resultCode != RESULT_OK) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                    return;
                }
                if (photoUri != null) {
                    AppLogger.info("uri" + photoUri.getPath());
                    filePathCallback.onReceiveValue(new Uri[]{photoUri});
                    filePathCallback = null;
                }
            }
        } else if (requestCode == 100 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be found before the listeners are wired and before
        // initData touches the WebView.
        setCustomBackHandlingEnabled(true);
        setContentView(R.layout.market_webview_activity);
        findViews();
        setListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown.
        webView.destroy();
    }

    private void findViews() {
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBar = (TextView) findViewById(R.id.tv_status_bar);
        webView = (JybWebView) findViewById(R.id.wb_open2);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        titleView = (TextView) findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.myProgressBar);

        // The theme is applied only when the layout has a root_view.
        if (rootView != null) {
            ThemeManager.getInstance().applyRootTheme(rootView);
        }
    }

    private void setListener() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void initData() {
        // This is the same WebSettings object as settings, despite its name. The broker check
        // below therefore overrides the multiple-window setting made just after.
        WebSettings cookieManager = webView.getSettings();
        WebSettings settings = webView.getSettings();   // webView设置
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);//支持打开新窗口
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setBlockNetworkImage(false);//不阻塞网络图片.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // Only broker key "rfg" turns off multiple-window support. Every other broker keeps it on.
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
            cookieManager.setSupportMultipleWindows(false);//不支持target=_blank
        } else {
            cookieManager.setSupportMultipleWindows(true);//支持target=_blank
        }

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //WebView 缩放控件
        settings.setBuiltInZoomControls(true);
        //禁用文件访问
        settings.setAllowFileAccess(false);
        //不显示屏幕缩放控件
        settings.setDisplayZoomControls(false);
        // loadUrl reads the extras, starts loading and builds the HTTP client. Its exceptions are
        // only printed, so the title and client setup that follow still run.
        try {
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must come after loadUrl, because loadUrl fills title from the extras. An empty
        // title falls back to "详情".
        if (!TextUtils.isEmpty(title)) {
            setStatusBarDrawable(title,showClose);//是否显示右侧x号按钮
        } else {
            setStatusBarDrawable("详情",showClose);
        }

        webView.setWebChromeClient(mWebChromeClient);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pages see the app's API version appended to the default user agent. The text
        // "jybVersion:" is added with no space before it.
        settings.setUserAgentString(settings.getUserAgentString() + "jybVersion:" + AppHelper.getApiVersionName(context));
        // Exposes JsBridge to page scripts as window.jybapp.
        webView.addJavascriptInterface(new JsBridge(), "jybapp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only cookie names are logged, through cookieNames, so cookie values never reach
                // the log.
                String cookie = CookieManager.getInstance().getCookie(url);
                AppLogger.info("cookieManager cookie = \n" + cookieNames(cookie));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start registers its domain with the exception reporter before any
                // error is reported for it.
                TradeWebViewExceptionReporter.registerTradeDomain(view, url);
                String cookie = CookieManager.getInstance().getCookie(url);
                AppLogger.info("cookieManager cookie =\n " + cookieNames(cookie));

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                TradeWebViewExceptionReporter.reportNetworkError("CommOpenAccountWebViewActivity", view, request, error);
            }


            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                TradeWebViewExceptionReporter.reportHttpError("CommOpenAccountWebViewActivity", request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error is reported before the dialog opens. Both dialog buttons cancel
                // the handler, so the failing load is stopped whichever button is chosen.
                TradeWebViewExceptionReporter.reportSslError(
                        "CommOpenAccountWebViewActivity",
                        view,
                        error
                );
                showSslErrorDialog(handler);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();

                // Interception happens only when the config flag is on and the device is a Huawei
                // device. Otherwise every request goes to the default path.
                if (TradeFunctionConfig.getInstance().interceptCookieEnabled && DeviceUtils.isHuawei()) {
                    if (url.contains("GetYZM")) {

                        // A GetYZM request is fetched through httpClient, so its CookieJar records
                        // the response cookies in cookieStore by host. The fetched body is then
                        // streamed to the WebView instead of a second load.
                        Response response = fetchCookieResponse(request.getUrl().toString());
                        if (response == null) {
                            return super.shouldInterceptRequest(view, request);
                        }

                        if (response.isSuccessful()) {
                            // Cookies are cached for the host only on a successful response. The
                            // next SendVerifyCode request then needs them.
                            cookies = cookieStore.get(HttpUrl.parse(url).host());
                        }

                        // Content-Type falls back to text/html when the header is missing. The
                        // encoding argument takes the Content-Encoding header, or "utf-8" when it
                        // is absent.
                        return new WebResourceResponse(
                                response.header("Content-Type", "text/html"),
                                response.header("Content-Encoding", "utf-8"),
                                response.body().byteStream()
                        );
                    } else if (url.contains("SendVerifyCode")) {

                        // For a SendVerifyCode request, the cookies cached from GetYZM are pushed
                        // into CookieManager before WebView sends it. If no GetYZM was seen first,
                        // nothing is synced.
                        if (cookies != null && cookies.size() > 0) {
                            syncCookies(url, cookies);
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method always returns true, so WebView never follows a link on its own. PDFs
                // go to the PDF screen, tel and sinaweibo links go to an external app,
                // "htsczlqqtan:" links go to AppHelper.startWeb, and everything else loads in this
                // WebView.
                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    NoticeInList noticeInList = new NoticeInList();
                    noticeInList.m_atta_url = url;
                    noticeInList.m_title = title;
                    BaseRouteConfig.startPDFDownActivity(noticeInList);
                } else if (url.startsWith("tel:") || url.startsWith("sinaweibo:")) {

                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("htsczlqqtan:")) {
                    AppHelper.startWeb(context, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Downloads are not fetched in the app. They are handed to any app that can view the url.
        webView.setDownloadListener(this::openDownloadUrl);
    }

    // 日志中只输出cookie名称，不输出cookie值
    private static String cookieNames(String cookieHeader) {
        if (TextUtils.isEmpty(cookieHeader)) {
            return String.valueOf(cookieHeader);
        }
        StringBuilder names = new StringBuilder();
        for (String pair : cookieHeader.split(";")) {
            int eq = pair.indexOf('=');
            if (names.length() > 0) {
                names.append("; ");
            }
            // A pair with no '=' is kept whole. Every name is trimmed of the space that follows
            // ';'.
            names.append((eq >= 0 ? pair.substring(0, eq) : pair).trim());
        }
        return names.toString();
    }

    /**
     * The signature matches DownloadListener, so this method can be passed as a method reference.
     * Failures to start a viewer are only printed.
     */
    public final void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called again from the login callback after a successful login. It then re-reads the
     * extras, reloads the page and rebuilds httpClient.
     */
    private void loadUrl() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            url = extras.getString("url");
            webCanBack = extras.getBoolean("webCanBack", true);
            title = extras.getString("title");

            showClose = extras.getBoolean("isShowClose", true);
            showShare = extras.getBoolean("isShowShare", false);
            needAddParams = extras.getBoolean("isNeedAddParams", false);
        }

        // The url needs "http" somewhere in its lowercase form. If it does not, a toast is shown
        // and everything after this is skipped: no load, no bar setup and no httpClient.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().contains("http")) {
            showToastString(ResourceUtils.getString2(R.string.btrade_cashio_url_empty));
            return;
        }
        Uri parse = Uri.parse(url.replaceAll("#", "%23"));
        hideNavBar = parse.getQueryParameter("hideNavBar");
        needLogin = parse.getQueryParameter("needLogin");

        // parseBoolean is true only for "true" in any case. A missing parameter gives false and
        // turns appending off, whatever the extra said.
        boolean isNeedAddParams = Boolean.parseBoolean(parse.getQueryParameter("isNeedAddParams"));
        this.needAddParams = isNeedAddParams;
        if (isNeedAddParams) {
            url = buildUrlWithParams(url);
        }
        // The language code maps to openaccttype values: chs gives 0, cht gives 1, eng gives 2,
        // and any other code keeps 0.
        String lang = LanguageUtils.getLanguage();
        String openacctype = "0";// 中文
        if (TextUtils.equals(lang, "chs")) {
            openacctype = "0";
        } else if (TextUtils.equals(lang, "cht")) {
            openacctype = "1";
        } else if (TextUtils.equals(lang, "eng")) {
            openacctype = "2";
        }
        if (TradeFunctionConfig.getInstance().replaceLangEnabled) {
            // Every lang and openaccttype value is replaced up to the next '&'. For example, with
            // lang "cht", "?lang=en&openaccttype=5" becomes "?lang=cht&openaccttype=1".
            url = url.replaceAll("lang=[^&]+","lang="+lang)
                    .replaceAll("openaccttype=[^&]+","openaccttype="+openacctype);
        }

        if (url != null) {
            webView.loadUrl(url);
        } else {
            url = "";
            webView.loadUrl(url);
        }

        if (TextUtils.equals(hideNavBar, "1")) {
            statusBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
        } else {
            statusBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
        }

        if (showShare) {
            shareButton.setVisibility(View.VISIBLE);
            if (ThemeManager.isNightMode()) {
                shareButton.setImageResource(com.evdevan.comm.R.drawable.night_base_title_share);
            } else {
                shareButton.setImageResource(com.evdevan.comm.R.drawable.titleshareday);
            }
        } else {
            shareButton.setVisibility(View.GONE);
        }

        // The page is already loading when login is required. A successful login re-runs this
        // method, and a cancelled login closes the activity.
        if (TextUtils.equals(needLogin, "1")) {
            if (!AccountUtils.isLogin(context)) {
                Intent intent2 = new Intent();
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent2, 4, login -> {
                    if (login) {
                        loadUrl();
                    } else {//cancel
                        finish();
                    }
                });
            }
        }

        // The status bar theme is applied and the client built on every call that gets past the
        // url check.
        IBarUtil.changeStatusBarTheme(this, statusBar);
        setupHttpClient(url);
    }

    private String appendSessionParams(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        String requestOrgBrokerKey = JybApiUtils.getRequestOrgBrokerKey();
        String session = JybApiUtils.getSession(context);
        String jybVer = AppHelper.getApiVersionName(context);
        lang = LanguageUtil.getLang();
        // The separator depends on whether a query already exists: '&' joins an existing query,
        // and '?' starts a new one.
        if (baseUrl.contains("?")) {
            baseUrl = baseUrl + "&session=" + session
                    + "&org=org_" + requestOrgBrokerKey.toLowerCase() + "_mob"
                    + "&lang=" + lang
                    + "&ver=" + jybVer
                    + "&isapp=1";
        } else {
            baseUrl = baseUrl + "?session=" + session
                    + "&org=org_" + requestOrgBrokerKey.toLowerCase() + "_mob"
                    + "&lang=" + lang
                    + "&ver=" + jybVer
                    + "&isapp=1";
        }
        return baseUrl;
    }

    private String buildUrlWithParams(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if (!baseUrl.contains("#")) {
                return appendSessionParams(baseUrl);
            }
            String[] split = baseUrl.split("#");
            if (split != null && split.length > 1) {
                return appendSessionParams(split[0]) + "#" + split[1];
            }
        }
        return "";
    }

    /**
     * The back button steps back through web history when allowed and otherwise closes the
     * activity. The share button passes the current url to the presenter's h5 method.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left || id == R.id.ib_back) {
            if (webView.canGoBack() && webCanBack) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.text_left_title) {
            finish();
        } else if ( id == R.id.ib_share) {
            TradeBasePresenterFactory.getInstance().h5(url, this);
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String businessID = intent.getStringExtra("businessID");
        String code = intent.getStringExtra("code");
        String state = intent.getStringExtra("state");
        sendOpenAccountResult(businessID, code, state);
    }

    /**
     * JSONObject.put with a null value removes the key, so missing extras are left out. For
     * example, the result is {"businessID":"B1","code":"0","state":"s"}.
     */
    public final String buildResultJson(String businessID, String code, String state) {
        try {
            JSONObject json = new JSONObject();
            json.put("businessID", businessID);
            json.put("code", code);
            json.put("state", state);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * JSONObject.quote turns the JSON into an escaped string literal, as in
     * javascript:openAccount("{\"code\":\"0\"}"). In evaluateJavascript the "javascript:" prefix
     * parses as a statement label, so the call still runs.
     */
    public final void sendOpenAccountResult(String businessID, String code, String state) {
        String result = buildResultJson(businessID, code, state);
        // 以转义后的字符串字面量传入，避免参数内容被当作脚本执行
        String url = "javascript:openAccount(" + JSONObject.quote(result) + ")";
        if (webView != null) {
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    /**
     * Maps a host to the cookie list from its latest response. saveFromResponse replaces the list
     * rather than merging it, and entries are never removed.
     */
    public HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    /**
     * Cookies cached from the last successful GetYZM response. They are reused for every later
     * SendVerifyCode request.
     */
    public List<Cookie> cookies;
    public OkHttpClient httpClient;

    /**
     * 发送请求，获取响应中的cookie，并缓存起来
     *
     * @param url 请求地址
     * @return 请求失败时返回null
     */
    private Response fetchCookieResponse(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                AppLogger.info("fetchAndSyncCookies successful\n" + url);
            } else {
                AppLogger.error("fetchAndSyncCookies failed \n" + url);
            }
            return response;
        } catch (Exception e) {
            AppLogger.error("fetchAndSyncCookies failed \n", e);
            return null;
        }
    }


    /**
     * 将cookie同步到webview
     *
     * @param url
     * @param cookies
     */
    private void syncCookies(String url, List<Cookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            AppLogger.warn("No cookies to sync for URL: \n" + url);
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            AppLogger.info("Syncing cookie: \n" + cookie.name());
            cookieManager.setCookie(url, cookie.toString());
        }
        cookieManager.flush();

        AppLogger.info("Cookies synced to WebView for URL: \n" +url);
        AppLogger.info("CookieManager returned cookies: \n" + cookieNames(cookieManager.getCookie(url)));
    }

    private void showSslErrorDialog(SslErrorHandler sslErrorHandler) {
        // No dialog is shown once the activity is finishing or has no context, and the handler is
        // then left unanswered.
        if (this.isFinishing()||this.context==null){
            return;
        }
        DialogUtils.showTwoSelectDialog(context, context.getString(R.string.ssl_error), context.getString(R.string.no), context.getString(R.string.yes), new DialogUtils.OnDialogListener() {
            @Override
            public void cancel() {
                sslErrorHandler.cancel();
            }

            @Override
            public void confirm() {
                sslErrorHandler.cancel();
            }
        });
    }

    /**
     * Builds a client whose CookieJar reads and writes cookieStore by host alone, so any path on a
     * host gets that host's cookies. Calling it again replaces the client but keeps the map.
     */
    private void setupHttpClient(String url) {
        CookieJar cookieJar = new CookieJar() {
            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                if (cookieStore.get(url.host()) != null) {
                    return cookieStore.get(url.host());
                }
                return new ArrayList<>();
            }

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.put(url.host(), cookies);
                AppLogger.info("Cookie Captured Cookies: \n" + cookies.size());
            }
        };

         httpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
    }

    public class JsBridge {
        @JavascriptInterface
        public void QFLLopenexTernal(String str){
            try {
                JSONObject jsonObject = new JSONObject(str);
                String ternalUrl = jsonObject.optString("TernalUrl");
                if (!TextUtils.isEmpty(ternalUrl)) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(ternalUrl));
                    intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void goBack() {
            // WebView must be used on the UI thread, so the back step is posted through handler.
            // With no history left, the activity closes.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        // 交易：关闭webview
        @JavascriptInterface
        public void tgClose() {
            finish();
        }
    }

    /**
     * 展示开始设置
     * 提示跳到设置界面的对话框
     */
    private void showCaptureSettingDialog() {
        AndPermission.defaultSettingDialog(this, requestCodeCapture).setTitle(context.getResources().getString(R.string.permission_reply_fail)).setMessage(context.getResources().getString(R.string.btrade_comm_refuse_permission_tip)).setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set)).show();
    }
    /**
     * The same settings dialog, under requestCodeWebPermission, for a web camera or microphone
     * request that was denied for good.
     */
    public final void showWebPermissionSettingDialog() {
        AndPermission.defaultSettingDialog(this, requestCodeWebPermission).setTitle(context.getResources().getString(R.string.permission_reply_fail)).setMessage(context.getResources().getString(com.fennoto.module.tradefunction.R.string.trade_refuse_camera_audio_permission_tip)).setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set)).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to AndPermission is what makes mListener's onSucceed and onFailed run.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, mListener);
    }

    /**
     * 选择文件、拍照、取消 弹窗
     *
     * @param fileChooserParams
     */
    private void showChooserDialog(WebChromeClient.FileChooserParams fileChooserParams) {
        View layout = View.inflate(this, com.velverio.market.R.layout.personal_dialog_pic_bg, null);
        dialog = new CleanCacheDialog(this, layout, com.velverio.market.R.style.mydialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(com.velverio.market.R.style.main_menu_animstyle);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });

        // The views are looked up after show, from the inflated layout passed to the dialog.
        dialog.show();
        TextView tv0 = (TextView) layout.findViewById(com.velverio.market.R.id.tv_1);//拍照
        TextView tv1 = (TextView) layout.findViewById(com.velverio.market.R.id.tv_2);//选择文件
        TextView tv2 = (TextView) layout.findViewById(com.velverio.market.R.id.tv_3);//取消

        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CAMERA is checked here. If it is missing, the combined camera and audio
                // request runs, and its onSucceed comes back to this dialog.
                if (AndPermission.hasPermission(context, Manifest.permission.CAMERA)) {
                    takePhoto();
                } else {
                    requestCameraPermission();
                }
                dialog.dismiss();

            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the OnCancelListener, so filePathCallback stays pending
                // for the chooser started next.
                dialog.dismiss();
                openFileChooser(fileChooserParams);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    /**
     * Forwards web events to the activity it was built with: upload requests, media permission
     * requests, progress and titles.
     */
    public class ChromeClient extends WebChromeClient {
        private final CommOpenAccountWebViewActivity activity;

        public ChromeClient(CommOpenAccountWebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * 网页webView请求相机或录音权限
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            this.activity.pendingPermissionRequest = request; // 保存当前请求
            String[] resources = request.getResources();
            boolean hasCameraOrAudio = false;

            for (String resource : resources) {
                if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) || resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    hasCameraOrAudio = true;
                    break;
                }
            }
            if (!hasCameraOrAudio) {
                request.deny(); // 没请求到相机或录音权限 拒绝
                return;
            }

            // 请求相机/录音权限
            // 权限映射：WebPermission -> AndroidPermission
            List<String> permissions = new ArrayList<>();
            // For example, the resources [VIDEO_CAPTURE, AUDIO_CAPTURE] map to [CAMERA,
            // RECORD_AUDIO]. Any other resource adds no Android permission.
            for (String resource : resources) {
                if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    permissions.add(Manifest.permission.CAMERA);
                } else if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            String[] permis = permissions.toArray(new String[permissions.size()]);
            this.activity.pendingPermissions = permis;

            // 检查是否已全部授权：若已全部授权直接通知web应用
            if (AndPermission.hasPermission(activity.context, permis)) {
                // Grants every resource in the request, not only the mapped ones.
                request.grant(request.getResources());
                return;
            }


            // 若未全部授权，这里显示提示框
            DialogUtils.showPushDialog(
                    this.activity.context,
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                    this.activity.context.getResources().getString(com.fennoto.module.tradefunction.R.string.trade_camera_audio_permission_tishi, this.activity.context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.agree_not),
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.agree),
                    new DialogUtils.OnDialogListener() {
                        @Override
                        public void cancel() {
                            request.deny();
                        }

                        @Override
                        public void confirm() {
                            // 用户同意：执行授权
                            activity.requestWebPermission(permis, request);
                        }
                    }
            );
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
        }

        /**
         * 网页webView加载进度
         *
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is 0 to 100. At 100, a new thread runs ProgressHideTask, which only
            // switches back to the UI thread to hide the bar.
            this.activity.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) { // 隐藏进度条
                new Thread(new ProgressHideTask()).start();
            }
        }

        /**
         * 设置标题
         *
         * @param view
         * @param title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Every reported title replaces activity.title, and a non-empty one is also shown in
            // the title bar.
            super.onReceivedTitle(view, title);
            this.activity.title = title;
            if (!TextUtils.isEmpty(title)) {
                this.activity.titleView.setText(title);
            }
            if (TextUtils.isEmpty(this.activity.pageTitle)) {
                this.activity.pageTitle = title;
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            AppLogger.info(getClass().getSimpleName(), this.activity.url);

            if (this.activity.filePathCallback != null) {
                this.activity.filePathCallback.onReceiveValue(null);
            }
            this.activity.filePathCallback = filePathCallback;
            this.activity.fileChooserParams = fileChooserParams;
            String[] acceptTypes = this.activity.fileChooserParams.getAcceptTypes();
            this.activity.videoCapture = false;
            if (acceptTypes != null) {
                for (int i = 0; i < acceptTypes.length; i++) {
                    String acceptType = acceptTypes[i];
                    if (TextUtils.equals(acceptType, "video/*")) {
                        this.activity.videoCapture = true;
                    }
                }
            }

            // An explanation dialog comes first. Declining answers the upload with null.
            DialogUtils.showPushDialog(
                    this.activity.context,
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong, this.activity.context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.agree_not),
                    this.activity.context.getResources().getString(com.evdevan.comm.R.string.agree),
                    new DialogUtils.OnDialogListener() {
                        @Override
                        public void cancel() {
                            if (activity.filePathCallback != null) {
                                activity.filePathCallback.onReceiveValue(null);
                                activity.filePathCallback = null;
                            }
                        }

                        @Override
                        public void confirm() {
                            // Video needs both CAMERA and RECORD_AUDIO. After a grant, onSucceed
                            // sees videoCapture and starts recording.
                            if (activity.videoCapture) {
                                if (AndPermission.hasPermission(activity.context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                                    activity.captureVideo();
                                } else {
                                    activity.requestCameraPermission();
                                }
                                return;
                            }

                            // Saved before the permission check, so onSucceed can repeat the same
                            // broker and capture decision after the grant.
                            activity.captureEnabled = activity.fileChooserParams.isCaptureEnabled();
                            if (AndPermission.hasPermission(activity.context, Manifest.permission.CAMERA)) {
                                if (TextUtils.equals(AccountUtils.getBrokerKey(), "gys") && !activity.captureEnabled) {
                                    activity.openFileChooser(activity.fileChooserParams);
                                } else {
                                    // 其他券商显示对话框, 由用户选择拍照或选取文件
                                    activity.showChooserDialog(activity.fileChooserParams);
                                }
                            } else {
                                activity.requestCameraPermission();
                            }
                        }
                    });

            return true;
        }

        /**
         * 进度条隐藏
         */
        public class ProgressHideTask implements Runnable {
            @Override
            public void run() {
                activity.runOnUiThread(new ProgressHideRunnable());
            }

            public class ProgressHideRunnable implements Runnable {
                @Override
                public void run() {
                    activity.progressBar.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Leaves fullscreen video. It clears the fullscreen flag, forces portrait, removes the
     * container from the decor view, tells the WebView through the callback and shows the WebView
     * again.
     */
    private void exitCustomView() {
        if (customView == null) {//不是全屏播放状态
            return;
        }

        setFullScreen(false);//退出全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置成竖屏显示
        ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        customView = null;
        customViewContainer = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the mapped permissions under requestCodeWebPermission. The rationale lambda keeps
     * the web request so that the deny button can deny it.
     */
    public final void requestWebPermission(String[] permissions, PermissionRequest request) {
        AndPermission.with(this).requestCode(requestCodeWebPermission).permission(permissions).rationale((requestCode, rationale) -> showWebPermissionRationale(request, requestCode, rationale)).send();
    }

    /**
     * Allow resumes the pending permission request. Disallow cancels it and denies the web
     * request.
     */
    public final void showWebPermissionRationale(PermissionRequest request, int requestCode, Rationale rationale) {
        AlertDialog.build(CommOpenAccountWebViewActivity.this).setTitle(context.getResources().getString(R.string.sorft_remind)).setMessage(context.getResources().getString(com.fennoto.module.tradefunction.R.string.trade_open_camera_audio_permission_remind)).setPositiveButton(context.getResources().getString(R.string.permission_allow), new WebPermissionAllowListener(this, rationale)).setNegativeButton(context.getResources().getString(R.string.permission_disallow), new WebPermissionDenyListener(this, rationale, request)).show();
    }

    static class WebPermissionAllowListener implements DialogInterface.OnClickListener {
        private final Rationale rationale;
        private final WeakReference<CommOpenAccountWebViewActivity> contextWeakReference;

        WebPermissionAllowListener(CommOpenAccountWebViewActivity activity, Rationale rationale) {
            this.contextWeakReference = new WeakReference<>(activity);
            this.rationale = rationale;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            rationale.resume();
        }
    }

    /**
     * The pending request is cleared only when it is still this one, so a newer web request is not
     * cleared. The permission flow is cancelled and the web request denied in either case.
     */
    static class WebPermissionDenyListener implements DialogInterface.OnClickListener {
        private final PermissionRequest request;
        private final Rationale rationale;
        private final WeakReference<CommOpenAccountWebViewActivity> contextWeakReference;

        WebPermissionDenyListener(CommOpenAccountWebViewActivity activity, Rationale rationale, PermissionRequest request) {
            this.contextWeakReference = new WeakReference<>(activity);
            this.rationale = rationale;
            this.request = request;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CommOpenAccountWebViewActivity activity = contextWeakReference.get();
            if (activity != null && activity.pendingPermissionRequest == request) {
                activity.pendingPermissionRequest = null;
            }
            rationale.cancel();
            if (request != null) {
                request.deny();
            }
        }
    }

}
