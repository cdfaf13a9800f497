/*
 * Shows a web page in a WebView with a title bar, a share button and a bridge that the page's
 * script can call. The static launch helpers put the URL and option flags into an Intent. onCreate
 * finds the views and wires the listeners, then initData configures the WebView, and loadUrl reads
 * those extras, adds user and session parameters for app-server URLs, and sets the bars'
 * visibility. The chrome client drives the progress bar, the title and fullscreen video through
 * the shared customView state. Bridge calls fill webTitle, pageDescription and shareBean, which
 * the share button reads later, and start calendar appointments, which go through a permission
 * request and permissionListener.
 */
package com.ixnelia.newsandlive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.live.H5LiveAppointmentBean;
import com.velverio.market.module.live.LiveCalendarUtils;
import com.velverio.market.service.newsStockService.response.ResponseLiveShareData;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_newsandlive.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LiveShareHelper;
import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;
import unnamed.ShareImageContent;
import unnamed.SharePlatform;
import unnamed.ShareContent;
import unnamed.NewsRequestService;
import unnamed.BitmapCallback;

public class LiveXETWebViewActivity extends MarketBaseActivity implements View.OnClickListener {
    /**
     * Lets anonymous and inner classes pass this activity where their own `this` would name the
     * inner object.
     */
    public LiveXETWebViewActivity selfActivity = this;
    private TextView statusBarView;
    private TextView titleView;
    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private JybWebView webView;
    private View customView;
    private TextView leftTitle;
    private RelativeLayout rlTitle;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Image used by the plain share path: decoded from the "bitmap" extra's bytes, or the bundled
     * share icon when that extra is absent.
     */
    private Bitmap iconBitmap;
    private String webViewUrl;
    /**
     * URL passed to loadLiveShareData when the share button is pressed on the isXET path and no
     * shareBean exists yet.
     */
    private String oldUrl;
    /**
     * Starts as the "title" extra, then onReceivedTitle overwrites it with each page title the
     * WebView reports.
     */
    private String webViewTitle;
    private boolean showShare = true;
    /**
     * Filled asynchronously by shareWebPage's image load and read when a share platform is picked.
     */
    private Bitmap shareBitmap;
    private ProgressBar myProgressBar;
    private boolean showClose = true;
    private boolean needUserHead = true;

    /**
     * Share description: set from the first page title only while empty, and replaced whenever the
     * page calls showSource.
     */
    private String pageDescription;
    /**
     * Title pushed by the page through showTitle; the plain share path prefers it over
     * webViewTitle.
     */
    private String webTitle;
    private boolean isXET = false;
    private OtherShareContentBean shareBean;
    /**
     * Read from the "tagged" extra (0 when absent) and sent to app-server pages as the tagged
     * query parameter.
     */
    private int tagged;
    private boolean needPreview = true;//是否需要预览
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted here
     * can touch views. Bridge methods and the progress timer thread rely on it.
     */
    private Handler mainHandler = new Handler();
    private String shareTitle;
    private String defaultText = "";

    /**
     * Preference key that records whether the calendar explanation dialog has already been
     * confirmed once.
     */
    private static final String KEY = "calendar";


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System back presses go to handleBackPressed, so a fullscreen video and the page history
        // are unwound before the activity closes.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }

        });
        setContentView(R.layout.base_webview_activity);
        setTitleBackPress();
        setStatusBarTheme();

        // The order matters: setListener and initData use the views that findViews looks up.
        findViews();
        setListener();
        initData();
    }

    /**
     * Passing true clears FLAG_FULLSCREEN and passing false sets it. attachCustomView passes false
     * to hide the status bar, and exitCustomView passes true to show it again.
     */
    private void setStatusBarFullscreen(boolean paramBoolean) {
        if (paramBoolean) {
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void findViews() {
        leftTitle = findViewById(R.id.text_left_title);
        rlTitle = findViewById(R.id.rl_title_bar);
        statusBarView = findViewById(R.id.tv_status_bar);
        webView = findViewById(R.id.wb_open2);
        leftBtn = findViewById(R.id.ib_title_left);
        titleView = findViewById(R.id.tv_title);
        rightBtn = findViewById(R.id.ib_title_right);
        // Sets the right button's first visibility; loadUrl overwrites it unless the URL asks to
        // hide the navigation bar.
        boolean isOneKeyTrade = MarketApplication.isTradeBook();

        if (isOneKeyTrade)
            rightBtn.setVisibility(View.VISIBLE);
        else
            rightBtn.setVisibility(View.GONE);

        myProgressBar = findViewById(R.id.myProgressBar);
        top_titleview.text_left_title.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
        // This close control finishes the activity straight away, without stepping back through
        // the page history.
        top_titleview.text_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initData() {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false); // 防止任意文件读取
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true); // 支持缩放
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebChromeClient(chromeClient);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends "jybVersion:" and the app's API version straight onto the default user agent,
        // with no separator, so pages can detect the app.
        settings.setUserAgentString(settings.getUserAgentString() + "jybVersion:" + AppHelper.getApiVersionName(context));
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(webView, BaseConfig.IS_NIGHT_SKIN);
        // Any exception thrown while reading the extras or building the URL is caught here, so the
        // title, bridge and client setup below still runs.
        try {
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or missing title extra falls back to the fixed default title.
        if (!TextUtils.isEmpty(webViewTitle)) {
            top_titleview.setTitle(webViewTitle);
        } else {
            top_titleview.setTitle("详情");
        }

        // Exposes the JsBridge methods to page script as the global object "jybapp".
        webView.addJavascriptInterface(new JsBridge(), "jybapp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only URLs that end exactly in .pdf or .PDF count; "a.pdf?x=1" or "a.Pdf" falls
                // through to the checks below. A match is handed to the PDF download screen with
                // the current title.
                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    //给bean赋值
                    NoticeInList noticeInList = new NoticeInList();
                    noticeInList.m_atta_url = url;
                    noticeInList.m_title = webViewTitle;
                    BaseRouteConfig.startPDFDownActivity(noticeInList);
                    return true;
                }
                // Starts an ACTION_VIEW intent for these two schemes; when no app handles them the
                // exception is printed and the link does nothing.
                if (url.startsWith("tel:") || url.startsWith("sinaweibo:")) {
                    // 处理 tel: 和 sinaweibo: scheme，触发打电话和打开微博
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Java's && binds tighter than ||, so the first scheme always goes out. An http(s)
                // URL goes out only when it is not an app-server URL and its host does not match
                // the pattern (the bare domain or any subdomain). A null host becomes the string
                // "null", which fails the pattern, so such URLs go out too. External URLs open
                // through AppHelper.startWeb.
                if (url.startsWith("htsczlqqtan:") || url.startsWith("http") && !ServerManager.getInstance().isAppServerUrl(url)
                        && !String.valueOf(Uri.parse(url).getHost()).matches("(.+\\.)?xiaoeknow\\.com")) {
                    AppHelper.startWeb(context, url);
                    return true;
                } else {
                    //如果加载新页面，不再打开常规webview
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // 下载监听
        webView.setDownloadListener(new DownloadListener() {
            // Downloads are passed as ACTION_VIEW intents to whatever app claims the URL; any
            // failure, including having no such app, is only printed.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    //交给浏览器下载
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One shared MATCH_PARENT params object, used both for the video view inside the container and
     * for the container inside the decor view.
     */
    private static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Called from onShowCustomView. When a custom view is already showing, the new one is refused
     * at once through its own callback. Otherwise the view goes into a black container on top of
     * the decor view, the screen turns landscape, the status bar is hidden, and the callback is
     * kept for exitCustomView.
     */
    private void attachCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        View decor = getWindow().getDecorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullScreenContainer(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setStatusBarFullscreen(false);
        customViewCallback = callback;
    }

    /**
     * Does nothing unless a custom view is showing. Otherwise it restores the status bar and
     * orientation, removes the container and clears both references. The stored callback then
     * tells the WebView that fullscreen has ended; exitCustomView is reached from onHideCustomView
     * and from the back handling.
     */
    private void exitCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarFullscreen(true);
        // 设置回原来的方向
        restoreSmallScreenPortraitOrientation();
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black fullscreen host for the video view; returning true from onTouchEvent consumes touches
     * its children leave, so they never reach the page underneath.
     */
    public static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            final Resources res = context.getResources();
            final int color = res.getColor(android.R.color.black);
            setBackgroundColor(color);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 a background thread waits 200 ms and then posts the hide through mainHandler,
            // because views may only be changed on the main thread. Any lower value makes the bar
            // visible again, for example when a new page starts loading.
            myProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                myProgressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            } else {
                if (View.VISIBLE != myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            attachCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            exitCustomView();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title is always kept for sharing, but it becomes the description only while no
            // description has been set yet.
            super.onReceivedTitle(view, title);
            webViewTitle = title;
            if (TextUtils.isEmpty(pageDescription)) {
                pageDescription = title;
                LogUtils.i("webViewdesc", "onReceivedTitle:" + pageDescription);
            }
        }

        //处理视屏loading
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout loadingView = new FrameLayout(LiveXETWebViewActivity.this);
            loadingView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return loadingView;
        }

    };

    /**
     * With no extras, every option keeps its field default and webViewUrl stays null.
     */
    private void loadUrl() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webViewUrl = bundle.getString("url");
            oldUrl = bundle.getString("oldUrl");
            webViewTitle = bundle.getString("title");
            tagged = bundle.getInt("tagged");
            showShare = bundle.getBoolean("isShowShare", true);
            showClose = bundle.getBoolean("isShowClose", true);
            // The extra key is spelled "isNeesUserHead", matching what the launch helpers write.
            needUserHead = bundle.getBoolean("isNeesUserHead",true);
            isXET = bundle.getBoolean("isXET", false);
            needPreview = bundle.getBoolean("isNeedPreview", true);

            shareBean = (OtherShareContentBean) bundle.getSerializable("ContentBean");
            //存在分享的Base64
            if (shareBean != null && !TextUtils.isEmpty(LiveShareHelper.pendingShareBase64)) {
                shareBean.base64 = LiveShareHelper.pendingShareBase64;
            }

            // The "bitmap" extra is read as a byte array; when it is missing, the bundled share
            // icon is decoded instead.
            byte[] bytes = (byte[]) getIntent().getSerializableExtra("bitmap");

            if (bytes != null) {
                iconBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
            }

        }

        String userIcon = "";
        // With needUserHead false, the avatar parameter is sent empty.
        if (needUserHead)
            userIcon = JYB_User.getInstance(context).getString("u_icon", "");

        // The query holds user id, name, org key, session, versions, language, bound phone, status
        // bar height, tagged and night mode, followed by the optional avatar and device id.
        String paramUrl = "uid="
                + AccountUtils.getUserId(context)
                + "&username="
                + AccountUtils.getUserName(context)
                + "&org="
                + "org_" + getString(R.string.org_broker_key).toLowerCase() + "_mob"
                + "&session="
                + JybApiUtils.getSession(context) + "&version="
                + getString(R.string.version_name) + "&lang="
                + LanguageUtil.getLang() + "&ver="
                + AppHelper.getApiVersionName(BaseApplication.baseContext) + "&mobile="
                + AccountUtils.getBindPhone(context)
                + "&barheight=" + getStatusBarHeight() + "&tagged=" + tagged + "&isNight=" + BaseConfig.IS_NIGHT_SKIN
                + "&avatar=" + userIcon;

        if (VersionBConfig.isNeedAddDeviceID())
            paramUrl += "&deviceid=" + AppHelper.getDeviceId(BaseApplication.baseContext);

        if (!TextUtils.isEmpty(webViewUrl) && ServerManager.getInstance().isAppServerUrl(webViewUrl)) {
            if (webViewUrl.contains("?")) {
                webViewUrl += "&" + paramUrl;
            } else {
                webViewUrl += "?" + paramUrl;
            }
        }

        Uri uri = Uri.parse(webViewUrl);


        // Both flags are read from the final URL's query string; a missing parameter gives null,
        // which counts as not "1".
        hideNavBar = uri.getQueryParameter("hideNavBar");
        hideShareBtn = uri.getQueryParameter("hideShareBtn");
        if (webViewUrl != null) {
            webView.loadUrl(webViewUrl);
        } else {
            webViewUrl = "";
            webView.loadUrl(webViewUrl);
        }

        //如果地址栏中传参hideNavBar = "1"，隐藏标题栏
        statusBarView.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.VISIBLE);
        // When hideNavBar is 1, both bars are hidden and the share and close options are not
        // applied. Otherwise the share button shows unless hideShareBtn is 1 or the isShowShare
        // extra is false, and the close text hides only when isShowClose is false.
        if (TextUtils.equals(hideNavBar, "1")) {
            statusBarView.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
        } else {
            statusBarView.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            if (TextUtils.equals(hideShareBtn, "1")) {
                rightBtn.setVisibility(View.GONE);
            } else {
                rightBtn.setVisibility(View.VISIBLE);
            }

            if (!showShare) {
                rightBtn.setVisibility(View.GONE);
            }

            if (!showClose) {
                leftTitle.setVisibility(View.GONE);
            }
        }
        IBarUtil.changeStatusBarTheme(this, statusBarView);
    }


    /**
     * 退出WebView，如果webView不能回退，finish
     */
    private void handleBackPressed() {
        // Order: leave fullscreen video first, then step back in page history, and finish only
        // when neither applies.
        if (customView != null) { // 如果全屏状态则停止
            exitCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike the system back path, the title back button does not check for a fullscreen video
        // before going back in history or finishing.
        if (id == R.id.ib_title_left) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

        } else if (id == R.id.ib_title_right) {

            // Nulls are replaced with empty strings and a default icon, so the share builders
            // below never receive null values.
            if (webViewTitle == null) {
                webViewTitle = "";
            }
            if (webViewUrl == null) {
                webViewUrl = "";
            }

            if (pageDescription == null) {
                pageDescription = "";
            }

            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
            }


            // isXET decides the path. With no shareBean, the details are fetched from the server
            // through oldUrl. With a bean, the QR preview dialog opens when needPreview is true;
            // otherwise the bean is shared directly as a web page through shareWebPage, with share
            // type 11.
            if (isXET) {
                if (shareBean == null) {
                    loadLiveShareData(oldUrl);
                } else {
                    if (needPreview) {
                        showQrCodeShareDialog(shareBean);
                    } else {
                        ShareParam shareParam = new ShareParam();
                        shareParam.setIsneedQRCode(false);
                        shareParam.setShareData(shareBean.toJosn().toString());
                        shareParam.setType(11);
                        shareParam.setPreShareImage(false);
                        ShareContent shareContent = new ShareContent();
                        shareContent.setUrl(StringHelper.urlSessionMD5(shareBean.shareUrl));
                        shareContent.setDescription(shareBean.content);
                        shareContent.setTitle(shareBean.content);
                        shareContent.setBitmap(shareParam.getOrgBitmap());
                        shareContent.setImageUrl(shareBean.pictureUrl);
                        // The bean's content is passed as both title and digest, and its raw
                        // shareUrl as the link.
                        shareWebPage(selfActivity, shareBean.content, shareBean.content, shareBean.shareUrl, shareBean.pictureUrl, shareParam);
                    }
                }
            } else {
                ShareParam shareParam = new ShareParam();
                shareParam.setPreShareImage(false);

                // The dialog opens first; the content is built only when a platform is picked, so
                // it uses the title and description the page has set by then.
                BaseRouteService.showShareDialog(LiveXETWebViewActivity.this, shareParam, new OnShareDialogListener() {
                    @Override
                    public void onShareClick(SharePlatform platform) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setBitmap(iconBitmap);
                        shareContent.setImageUrl(shareTitle);
                        shareContent.setTitle(TextUtils.isEmpty(webTitle) ? webViewTitle : webTitle);
                        String shareurl = StringHelper.urlSessionMD5(webViewUrl + "&QFLL=true");
                        shareContent.setUrl(shareurl);
                        shareContent.setDescription(pageDescription);
                        BaseRouteService.shareUrl(LiveXETWebViewActivity.this, platform, shareContent, null);
                    }

                });
            }
        } else if (id == R.id.text_left_title) {
            finish();
        }
    }

    /**
     * Starts the page with the given share, avatar and isXET options; isShowClose, needPreview and
     * the other options keep loadUrl's defaults.
     */
    public static void launchWebPage(Context context, String webViewUrl, String title, boolean isNeedUserHead,boolean isShowShare, boolean isXET) {
        Intent intent = new Intent(context, LiveXETWebViewActivity.class);
        intent.putExtra("url", webViewUrl);
        intent.putExtra("title", title);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isNeesUserHead", isNeedUserHead);
        intent.putExtra("isXET", isXET);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startWeb(context, intent);
    }

    /**
     * Unlike the other launchers, this one calls startActivity directly, so it skips startWeb's
     * clear-top rule and its exception catch.
     */
    public static void launchWithBean(Context context, String oldUrl, String webViewUrl, String title, boolean isNeedUserHead,boolean isShowShare, boolean isXET, boolean needPreview, OtherShareContentBean shareBean) {
        Intent intent = new Intent(context, LiveXETWebViewActivity.class);
        intent.putExtra("oldUrl", oldUrl);
        intent.putExtra("url", webViewUrl);
        intent.putExtra("title", title);
        intent.putExtra("isNeesUserHead", isNeedUserHead);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isXET", isXET);
        intent.putExtra("isNeedPreview", needPreview);
        intent.putExtra("ContentBean", shareBean);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * setFlags replaces the intent's flags. A non-activity context gets NEW_TASK. When the
     * caller's class name equals the stock details class, CLEAR_TOP is set instead. If that class
     * lookup returns null, no flag is changed. Any launch exception is printed and swallowed.
     */
    public static void startWeb(Context context,Intent intent){
        try {
            Class stockDetailsActivityClass = BaseRouteService.getStockDetailsViewPagerActivityClass();
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (stockDetailsActivityClass != null
                    && stockDetailsActivityClass.getName().equals(context.getClass().getName())) {
                // 从个股详情页进入时清除其上的页面
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param context 上下文
     * @param url     跳转的url
     */
    public static void intentMe(Context context,String url) {
        Intent intent = new Intent(context, LiveXETWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowShare", false);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startWeb(context, intent);
    }

    /**
     * @param context 上下文
     * @param url     跳转的url
     * @param title   标题
     */
    public static void intentMe(Context context, String url, String title) {
        Intent intent = new Intent(context, LiveXETWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isShowShare", false);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startWeb(context, intent);
    }

    /**
     * Missing keys read as "" or 0. Only isLive == 1 marks the item as live. imgBase64 is split on
     * commas and the second piece is kept: "prefix,payload" gives "payload", while a value with no
     * comma leaves the content empty. Invalid JSON is caught and nothing happens.
     */
    private void handleXiaoECourse(String jsonParams, boolean autoShare) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            String description = jsonObject.optString("description");
            String duration = jsonObject.optString("duration");
            String endTime = jsonObject.optString("endTime");
            String startTime = jsonObject.optString("startTime");
            String imageUrl = jsonObject.optString("imageUrl");
            String title = jsonObject.optString("title");
            String url = jsonObject.optString("url");
            String base64Str = "";
            if (!TextUtils.isEmpty(jsonObject.optString("imgBase64"))) {
                base64Str = jsonObject.optString("imgBase64");
            }
            int isLive = jsonObject.optInt("isLive");
            int source = jsonObject.optInt("source");
            boolean isLivePlay = isLive == 1;
            String contentBase64 = "";
            String[] split = base64Str.split(",");
            if (split != null && split.length > 1) {
                contentBase64 = split[1];
            }
            OtherShareContentBean otherShareContentBean = new OtherShareContentBean(imageUrl, contentBase64, source, title, startTime, url, description, isLivePlay);
            shareBean = otherShareContentBean;

            // Bridge calls arrive on a WebView background thread, so the share dialog is posted to
            // the WebView to run on the UI thread.
            if (autoShare) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        //自动弹出分享框
                        showQrCodeShareDialog(shareBean);
                    }
                });
            } else {
                // Without autoShare, the parsed course opens in a new live web view through
                // LiveShareHelper, with the bean attached.
                LiveShareHelper.openLiveWebView(context, url, url, title, true, true, true, otherShareContentBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class JsBridge {

        @JavascriptInterface
        public void shareXiaoECourse(String jsonParams) {
            handleXiaoECourse(jsonParams, true);
        }

        @JavascriptInterface
        public void openXiaoECourse(String jsonParams) {
            handleXiaoECourse(jsonParams, false);
        }

        /**
         * Stores the appointment in appointmentBean, then checks the calendar permission. If it is
         * already granted, the event is added at once. If not, a request is started and
         * permissionListener finishes the job once the user answers. A null argument or invalid
         * JSON does nothing.
         */
        @JavascriptInterface
        public void liveAppointment(String data) {
            if (null != data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    final String liveName = jsonObject.optString("title").trim();
                    final String startTime = jsonObject.optString("startTime").trim();
                    final String endTime = jsonObject.optString("endTime").trim();
                    final String duration = jsonObject.optString("duration").trim();
                    final String liveId = jsonObject.optString("id").trim();
                    // A missing "type" reads as 0.
                    final int reserveType = jsonObject.optInt("type");

                    appointmentBean = new H5LiveAppointmentBean();
                    appointmentBean.id = liveId;
                    appointmentBean.title = liveName;
                    appointmentBean.startTime = startTime;
                    appointmentBean.endTime = endTime;
                    appointmentBean.duration = duration;
                    appointmentBean.type = (reserveType);

                    //申请权限
                    requestCalendarPermission(selfActivity);
                    // 授权了
                    if (calendarPermissionGranted) {
                        LiveCalendarUtils.onYyListener(context, appointmentBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * h5通知native改变状态栏字体的颜色
         *
         * @param jsonStr
         */
        @JavascriptInterface
        public void changeTitleColor(String jsonStr) {

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                final String theme = jsonObject.getString("theme");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("dark".equals(theme)) {
                            top_titleview.changeTitleViewSkin(true);
                            IBarUtil.dealNightTheme(selfActivity, R.color.night_base_bg, statusBarView, false);
                        } else {
                            top_titleview.changeTitleViewSkin(false);
                            IBarUtil.dealLightThemeWithTitleImg(selfActivity, statusBarView, false, true);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                e.toString();
            }

        }

        @JavascriptInterface
        public void showTitle(String title) {
            webTitle = title;
            LogUtils.d(webTitle);
        }

        @JavascriptInterface
        public void showSource(String html) {
            pageDescription = html;
            LogUtils.i("webViewdesc", pageDescription);
        }

        @JavascriptInterface
        public void tgClose() {
            LiveXETWebViewActivity.this.finish();
        }
    }

    /**
     * 带二维码的分享弹出框
     */
    public final void showQrCodeShareDialog(OtherShareContentBean otherShareContentBean) {
        ShareParam shareParam = new ShareParam();
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setPreShareImage(false);
        shareParam.setNight(MarketTabConfig.isNightSkin);
        shareParam.setTypePosition("XET");

        BaseRouteService.showBottomQRcodeShareDialog(otherShareContentBean, this, shareParam,null);
    }


    /**
     * Fetches the live broadcast details for shareUrl and turns them into a share bean for the QR
     * dialog. A null response, a null data field or a failure shows the same network error toast.
     */
    public final void loadLiveShareData(final String shareUrl) {
        NewsRequestService.getInstance().loadLiveBroadcastDetails(shareUrl, new BaseCacheCallBack<ResponseLiveShareData>() {
            @Override
            public void onFinish(ResponseLiveShareData t, boolean isCacheStatus) {

                if (t == null) {
                    //错误弹出提示
                    JToast.toastCenter(context, context.getResources().getString(R.string.wangluobuwendingqingchongshi));
                } else {
                    ResponseLiveShareData.Databean data = t.data;
                    if (data != null) {

                        // An empty end time is replaced with an all-zero placeholder in the same
                        // layout before parsing.
                        String tempDate = data.endTime;
                        if (TextUtils.isEmpty(tempDate)) {
                            tempDate = "0000-00-00 00:00:00";
                        }

                        // Dashes become slashes so the text fits the "yyyy/MM/dd HH:mm:ss"
                        // pattern; for example "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd
                        // HH:mm:ss".
                        tempDate = tempDate.replace("-", "/");
                        long timeMillis = JDate.dateTimeToMillis(tempDate, "yyyy/MM/dd HH:mm:ss");

                        //当前时间的时间戳(13位)
                        long currTimeMillis = JDate.dateTimeToMillis(JDate.getCurrentDate1(), "yyyy/MM/dd HH:mm:ss");

                        // The item counts as live while the current time is at or before the end
                        // time, equality included.
                        boolean isLivePlay = currTimeMillis <= timeMillis;

                        // The page title is URI-encoded and appended as &title= to the built H5
                        // address; a source of 0 discards this and keeps shareUrl itself.
                        String liveUrl = LiveShareHelper.buildH5Url(shareUrl, data.source) + "&title=" + Uri.encode(webViewTitle);

                        if(data.source == 0){
                            // source为0时直接使用原地址
                            liveUrl = shareUrl;
                        }

                        OtherShareContentBean otherShareContentBean = new OtherShareContentBean(data.imageUrl, "", data.source, data.title, data.startTime, liveUrl, data.description, isLivePlay);

                        showQrCodeShareDialog(otherShareContentBean);

                    } else {
                        //错误弹出提示
                        JToast.toastCenter(context, context.getResources().getString(R.string.wangluobuwendingqingchongshi));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                //错误弹出提示
                JToast.toastCenter(context, context.getResources().getString(R.string.wangluobuwendingqingchongshi));
            }
        });
    }

    /**
     * When picUrl is non-empty, the image is loaded asynchronously into shareBitmap, and load
     * errors are ignored. The dialog opens without waiting; shareBitmap is read only when a
     * platform is picked, so it holds whatever image has arrived by then.
     */
    private void shareWebPage(final Activity context, final String title, final String digest, final String url,
                              final String picUrl, ShareParam shareParam) {
        if (!TextUtils.isEmpty(picUrl)) {
            BaseService.loadeImage(picUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    shareBitmap = response;
                }
            });
        }

        BaseRouteService.showShareDialog(LiveXETWebViewActivity.this, shareParam, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                // For the SINA platform with a loaded image, an image share is sent whose text
                // joins title, digest and URL with no separators. For example "A", "A" and "u"
                // give "AAu". Without an image, that platform gets a link share.
                if (platform == SharePlatform.SINA) {
                    if (shareBitmap != null) {
                        ShareImageContent imageObject = new ShareImageContent();

                        imageObject.setBitmap(shareBitmap);

                        imageObject.setText(title + digest + url);
                        BaseRouteService.shareImage(context, platform, imageObject,null);
                    } else {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setUrl(url);
                        shareContent.setDescription(digest);
                        shareContent.setTitle(title);
                        shareContent.setImageUrl(picUrl);
                        BaseRouteService.shareUrl(context, platform, shareContent,null);
                    }
                } else {
                    ShareContent shareContent = new ShareContent();
                    shareContent.setUrl(url);
                    shareContent.setDescription(digest);
                    shareContent.setTitle(title);
                    shareContent.setImageUrl(picUrl);
                    // Other platforms always get a link share, carrying the bitmap when one has
                    // loaded.
                    shareContent.setBitmap(shareBitmap);
                    BaseRouteService.shareUrl(context, platform, shareContent,null);
                }
            }
        });
    }

    /**
     * Both hold the raw hideNavBar and hideShareBtn query values from the loaded URL; a missing
     * parameter is null.
     */
    private String hideNavBar;
    private String hideShareBtn;

    /**
     * The latest appointment requested by the page; permissionListener reads it after the
     * permission answer arrives.
     */
    private H5LiveAppointmentBean appointmentBean;

    /**
     * Set to true only on a confirmed grant or when the permission is already held;
     * liveAppointment reads it right after requesting.
     */
    private boolean calendarPermissionGranted;//是否授予日历权限


    /**
     * Only WRITE_CALENDAR is checked, but both calendar permissions are requested under code 5555.
     * The answer arrives later in onRequestPermissionsResult, so the flag is false until then.
     */
    public void requestCalendarPermission(Activity activity) {
        int hasCalendar = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        if (hasCalendar != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 5555);
            calendarPermissionGranted = false;
        } else {
            calendarPermissionGranted = true;
        }
    }

    /**
     * Receives permission results forwarded from onRequestPermissionsResult through AndPermission.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // After a grant, a logged-in user gets the event added at once. Otherwise login
            // starts, and the event is added only if the login succeeds.
            calendarPermissionGranted = true;
            // 是否已登录
            if (AccountUtils.isLogin(context)) {
                LiveCalendarUtils.onYyListener(context, appointmentBean);
            } else {
                LoginNavigator.startLoginWithListener(context, LiveXETWebViewActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            LiveCalendarUtils.onYyListener(context, appointmentBean);
                        }
                    }
                });
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            // The first denial shows the explanation dialog. After the user has confirmed that
            // dialog once, later denials show the system settings dialog, also under code 5555.
            boolean isShow = JPreferences.getInstance(context).getBoolean(KEY, false);
            if (!isShow) {
                showCalendarPermissionDialog();
            } else {
                calendarPermissionGranted = false;
                AndPermission.defaultSettingDialog(LiveXETWebViewActivity.this, 5555).setTitle(context.getResources().getString(R.string.permission_reply_fail)).setMessage(context.getResources().getString(R.string.refuse_permission_tip1)).setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set)).show();
            }
        }
    };

    /**
     * Confirming stores KEY as true, so later denials go to the settings dialog, and then asks
     * again if the permission is still missing. Cancelling just clears the flag.
     */
    public void showCalendarPermissionDialog() {
        DialogUtils.showTwoSelectDialog(context, context.getResources().getString(R.string.ti_shi_yu_6), context.getString(R.string.base_cancle), context.getString(R.string.base_ensure), new DialogUtils.OnDialogListener() {
            @Override
            public void confirm() {
                JPreferences.getInstance(context).setBoolean(KEY, true);
                int hasCalendar = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
                if (hasCalendar != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(selfActivity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 5555);
                } else {
                    calendarPermissionGranted = true;
                }
            }

            @Override
            public void cancel() {
                calendarPermissionGranted = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the WebView's resources once the activity is being destroyed.
        webView.destroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result goes to AndPermission, which calls permissionListener's
        // onSucceed or onFailed for it.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
