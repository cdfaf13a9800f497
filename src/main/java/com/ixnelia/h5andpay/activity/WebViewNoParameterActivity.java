/*
 * Hosts a WebView that loads a URL taken from intent extras, under a native title bar with back,
 * close and share actions. initData installs the WebView settings, a WebViewClient that routes
 * tel:, PDF and broker-specific URLs, a download listener and the "jybapp" JavaScript bridge.
 * ChromeClient and ChooserDialogListener reach this activity's state through the static accessors
 * near the end. Uploads share filePathCallback, fileChooserParams, photoUri and acceptVideo across
 * the chrome client, permissionListener, the pick dialog and onActivityResult, which answers by
 * request code 100 (chooser or video) or 800 (camera). onCreate must bind the views in findViews
 * before initData, because loadUrl changes their visibility.
 */
package com.ixnelia.h5andpay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.utils.system.SoftInputUtils;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.CameraUtils;
import unnamed.HomeMenuHelper;
import unnamed.SharePlatform;
import unnamed.ShareContent;

public class WebViewNoParameterActivity extends MarketBaseActivity implements View.OnClickListener {
    public JybWebView webView;
    public ProgressBar progressBar;
    public ImageButton leftButton;
    public TextView titleView;
    public ImageButton rightButton;
    public TextView leftTitleView;
    public String url;
    /**
     * shareDescription, pageTitle and shareImageUrl are refilled from page meta tags after each
     * load through JsBridge. loadTitle starts from the "title" extra and is overwritten by every
     * received page title. loginUrl comes from the NeedLogin bridge call, and
     * hideNavBar/hideShareButton from query parameters of the loaded URL.
     */
    public String shareDescription, loadTitle, pageTitle, lang, loginUrl, hideNavBar, hideShareButton, shareTitle, shareImageUrl;
    public Bitmap thumbBitmap, shareBitmap;
    /**
     * When false, back and the left button skip page history and close the activity.
     */
    public boolean canGoBack = true;
    public Handler handler = new Handler();
    public RelativeLayout titleBar;
    //对应标题栏中状态栏显示的view
    public TextView statusBarView;
    public boolean showShare;

    /**
     * Pending upload callback for the page. Each path that answers it sets it to null, and
     * onActivityResult returns early when it is null.
     */
    public ValueCallback filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * File URI the camera writes to in takePhoto; it is handed to the page when result 800 comes
     * back OK.
     */
    public Uri photoUri;
    public boolean acceptVideo,saveCookie;

    public CleanCacheDialog pickDialog;
    /**
     * Code 200 serves the camera/microphone permission request, the permission settings dialog and
     * the login started by NeedLogin. onActivityResult treats any result with this code as the
     * login return.
     */
    public int permissionRequestCode = 200;

    /**
     * Built during field initialisation, so the ChromeClient holds this instance before onCreate
     * runs. It is attached to the WebView in initData.
     */
    public WebChromeClient chromeClient = new ChromeClient(this);

    public boolean notChangeTitle;

    /**
     * Result code 100 is shared with the file chooser, so the recording comes back through
     * FileChooserParams.parseResult in onActivityResult. The extra sets the camera-facing value to
     * 1.
     */
    private void captureVideo() {
        try {
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            videoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(videoIntent, 100);
        } catch (ActivityNotFoundException e) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            Toast.makeText(getBaseContext(), "Cannot Open Video ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * createIntent builds a content-picker intent from the page's accept types. It shares code 100
     * with video capture because both results are decoded by parseResult.
     */
    private void openChooserIntent(WebChromeClient.FileChooserParams fileChooserParams) {
        Intent fileChooserIntent = fileChooserParams.createIntent();
        try {
            startActivityForResult(fileChooserIntent, 100);
        } catch (ActivityNotFoundException e) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives the result of requestCameraAndAudioPermission, routed here by
     * onRequestPermissionsResult. On success it repeats the branching of
     * ChooserDialogListener.confirm, except that the pick dialog is opened with isCaptureEnabled
     * false.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only code 200 is acted on. Grants under any other code leave the pending callback
            // untouched.
            if (requestCode == getPermissionRequestCode(WebViewNoParameterActivity.this)){
                if (isAcceptVideo(WebViewNoParameterActivity.this)){
                    startVideoCapture(WebViewNoParameterActivity.this);
                } else {
                    boolean isPhographicAndInitBank = (TextUtils.equals(AccountUtils.getBrokerKey(),
                            "rfg") && getUrl(WebViewNoParameterActivity.this).contains
                            ("photo=photographic"));
                    boolean isFullReserve = TextUtils.equals(AccountUtils.getBrokerKey(),
                            "cis");
                    boolean isMOU = TextUtils.equals(AccountUtils.getBrokerKey(),
                            "mou");
                    if (isPhographicAndInitBank || isFullReserve || isMOU) {
                        showFileChooserDialog(WebViewNoParameterActivity.this, false, getFileChooserParams(WebViewNoParameterActivity.this));
                    } else {
                        openCamera(WebViewNoParameterActivity.this);
                    }
                }

            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(WebViewNoParameterActivity.this,deniedPermissions)){
                showPermissionDeniedDialog(WebViewNoParameterActivity.this);
            }
            if (filePathCallback != null){
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }


        }
    };

    /**
     * Three-option sheet: tv_1 camera, tv_2 system file chooser, tv_3 cancel. Each option settles
     * or hands on the pending callback.
     */
    private void showPickDialog(boolean isCaptureEnabled,WebChromeClient.FileChooserParams fileChooserParams) {

        View view = View.inflate(this, R.layout.personal_dialog_pic_bg, null);
        pickDialog = new CleanCacheDialog(this, view, R.style.mydialog);
        pickDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pickDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // Outside touches do not close the sheet. The result is therefore settled by a button, or
        // by back, which cancels and runs the listener below.
        pickDialog.setCanceledOnTouchOutside(false);
        pickDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
        pickDialog.show();

        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);

        // The camera opens when CAMERA is granted; otherwise camera and microphone are requested
        // and permissionListener continues after a grant. dismiss() does not fire the cancel
        // listener, so the callback stays pending for that later result.
        tv_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AndPermission.hasPermission(getCameraDialogContext(WebViewNoParameterActivity.this),Manifest.permission.CAMERA)){
                    openCamera(WebViewNoParameterActivity.this);
                } else {
                    requestCameraAndAudioPermission();
                }
                pickDialog.dismiss();
            }
        });

        // The sheet is dismissed before the chooser opens. The callback is answered later in
        // onActivityResult under code 100.
        tv_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickDialog.dismiss();
                openFileChooser(WebViewNoParameterActivity.this,fileChooserParams);
            }
        });

        // Null is sent explicitly here because dismiss() does not run the cancel listener.
        tv_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickDialog.dismiss();
                if(filePathCallback != null){
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    /**
     * Requests CAMERA and RECORD_AUDIO under code 200. When the library asks for a rationale, an
     * explanation dialog appears; its buttons resume the request or cancel it, and either way the
     * outcome reaches permissionListener.
     */
    private void requestCameraAndAudioPermission() {
        // CAMERA：相机；RECORD_AUDIO：录音权限
        AndPermission.with(WebViewNoParameterActivity.this)
                .requestCode(permissionRequestCode)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AlertDialog.build(WebViewNoParameterActivity.this)
                                .setTitle(getRationaleTitleContext(WebViewNoParameterActivity.this).getResources().getString(R.string.sorft_remind))
                                .setMessage(getRationaleMessageContext(WebViewNoParameterActivity.this).getResources().getString(R.string.open_photo_permission_remind))
                                .setPositiveButton(getAllowPermissionContext(WebViewNoParameterActivity.this).getResources().getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getDisallowPermissionContext(WebViewNoParameterActivity.this).getResources().getString(R.string.permission_disallow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .send();
    }

    /**
     * setFlags replaces any flags already on the intent. FLAG_ACTIVITY_NEW_TASK is required when
     * starting from a non-activity context. FLAG_ACTIVITY_CLEAR_TOP is used only when the caller
     * is the stock details activity. Exceptions are printed and swallowed, so a failed launch does
     * not crash the caller.
     */
    public static void startWebActivity(Context mContext, Intent intent) {
        try {
            Class stockDetailActvity = BaseRouteService.getStockDetailsViewPagerActivityClass();
            if (!(mContext instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                if (stockDetailActvity != null&&stockDetailActvity.getName()
                        .equals(mContext.getClass().getName()))
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            mContext.startActivity(intent);

            // The slide-in transition is applied only when the caller is a BaseActivity.
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the photo folder. On API 29 or lower with emulated storage it uses the public
     * external root plus JImageUtil.adress; otherwise it uses the app's external "data" files
     * directory plus the same suffix. If storage is not mounted, only a toast is shown and the
     * callback stays pending.
     */
    private void takePhoto() {
        // 判断是否挂载了SD卡
        String savePath = "";
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            int deviceVersion = Build.VERSION.SDK_INT;
            //如果是安卓10及以下的版本
            if (deviceVersion <= Build.VERSION_CODES.Q &&
                    Environment.isExternalStorageEmulated()) {
                savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + JImageUtil.adress;
            } else {
                //内置Sdcard：/storage/emulated/0/Android/data/包名/files
                savePath = BaseApplication.baseContext.getExternalFilesDir("data").getAbsolutePath() + JImageUtil.adress;
            }

            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Names are 12 digits, two each for year, month, day, hour, minute and second, so two
            // photos taken within the same second share a file name.
            SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
            File imgFile = new File(file, format.format(new Date()) + ".png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", imgFile);
            } else {
                photoUri = Uri.fromFile(imgFile);
            }
            CameraUtils.startCamera(this, photoUri, 800);
        } else {
            JToast.toast(this, LanguageTransferUtils
                    .getInstance(MarketApplication.baseContext).SD_CARD_CAN_NOT_USE);
        }
    }

    private void loadThumbnail(Activity activity, String title, String largeTitle, final String url, String imgUrl) {
        // Fetches imgUrl only when it is non-empty and stores the bitmap in thumbBitmap when the
        // download completes. A failed download leaves the previous thumbnail in place.
        if (!TextUtils.isEmpty(imgUrl)) {
            BaseService.loadeImage(imgUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    thumbBitmap = response;
                }
            });
        }

    }

    /**
     * 显示前往应用设置权限页面的提示对话框
     */
    private void showPermissionSettingsDialog(){
        // Builds the library's dialog that points the user to the app's permission settings,
        // passing code 200 and localized texts.
        AndPermission.defaultSettingDialog(this, permissionRequestCode)
                .setTitle(context.getResources().getString(R.string.permission_reply_fail))
                .setMessage(context.getResources().getString(R.string.refuse_permission_tip))
                .setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set))
                .show();
    }

    private void initData() {
        // Exceptions from loadUrl are only printed, so the settings, clients and bridge below are
        // still installed.
        try {
            // 取得该Activity的Intent对象
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextUtils.isEmpty(loadTitle);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);//js可用
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Together with setSupportMultipleWindows(true), script window requests reach
        // ChromeClient.onCreateWindow.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //js打开新的窗口

        // 是否允许 WebView 使用 File 协议
        webSettings.setAllowFileAccess(false);

        // 设置WebView初时布局算法
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);

        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 设置是否支持Dom Storage,主要用于存储一些少量数据
        webSettings.setDomStorageEnabled(true);

        // Installs the client that drives the progress bar and title, and starts the upload flow.
        webView.setWebChromeClient(chromeClient);

        // 设置http和https混合加载模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // For broker "rfg", window requests load in this WebView instead of reaching
        // onCreateWindow.
        if (TextUtils.equals(AccountUtils.getBrokerKey(),
                "rfg")) {
            webSettings.setSupportMultipleWindows(false);
        } else {
            webSettings.setSupportMultipleWindows(true);
        }


        //将版本号添加到标识中
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "jybVersion:" + AppHelper
                .getApiVersionName(context));
        //js接口,可通过js调用android接口
        webView.addJavascriptInterface(new JsBridge(), "jybapp");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                LogUtils.d(url);
                String cookieStr = CookieManager.getInstance().getCookie(url);
                if (cookieStr != null) {
                    try {
                        URLDecoder.decode(cookieStr, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                // The page URL is stored as shareImageUrl first, so showShareUrl can resolve a
                // relative image path against it.
                setShareImageUrl(WebViewNoParameterActivity.this, url);

                // Each script reads one meta tag and calls back through jybapp: the description
                // goes to showSource, itemprop name to showTitle and itemprop image to
                // showShareUrl. If a tag is missing, querySelector yields null and that script
                // throws inside the page, so its callback does not run.
                view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));");

                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError
                    error) {
                DialogUtils.showTwoSelectDialog(getSslDialogContext(WebViewNoParameterActivity.this),
                        getSslContext(WebViewNoParameterActivity.this).getString(R.string.ssl_error),
                        getNoContext(WebViewNoParameterActivity.this).getString(R.string.no),
                        getAllowContext(WebViewNoParameterActivity.this).getString(R.string.yes), new DialogUtils.OnDialogListener() {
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")
                        || TextUtils.equals(AccountUtils.getBrokerKey(), "pas")) {
                    if (url.startsWith("tel:")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Returning true keeps the WebView from trying to load the tel: URL
                        // itself, even when no dialer could be started.
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else if (TextUtils.equals(AccountUtils.getBrokerKey(),"fdr")&&url.endsWith("/AccountInfoChange/close")){
                    //关闭页面时直接退出
                    WebViewNoParameterActivity.this.finish();
                    return true;
                } else if (url.endsWith(".pdf") || url.endsWith(".PDF")) {    //是pdf文件下载
                    NoticeInList websiteInfo = new NoticeInList();
                    websiteInfo.m_atta_url = url;
                    websiteInfo.m_title = getLoadTitle(WebViewNoParameterActivity.this);
                    BaseRouteConfig.startPDFDownActivity(websiteInfo);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // For "hni" on API 26 and above, returning false lets the WebView load the URL
                    // itself. Every other case loads it explicitly and returns true.
                    if (TextUtils.equals(AccountUtils.getBrokerKey(),
                            "hni"))
                    {
                        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
                            view.loadUrl(url);
                            return true;
                        } else {
                            return  false;
                        }
                    }else {
                        view.loadUrl(url);
                        return true;
                    }
                }

            }

        });

        // If any of the four values ends in ".pdf" or ".PDF", the download goes to the PDF screen
        // together with that URL's cookies. Other downloads open with ACTION_VIEW for an outside
        // app. A mimetype of "application/pdf" alone does not match, because it does not end in
        // ".pdf".
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                //跳转到自定义pdf下载页面下载
                if (url.endsWith(".pdf") || url.endsWith(".PDF")
                        || userAgent.endsWith(".pdf") || userAgent.endsWith(".PDF")
                        || contentDisposition.endsWith(".pdf") || contentDisposition.endsWith(".PDF")
                        || mimetype.endsWith(".pdf") || mimetype.endsWith(".PDF")) {
                    NoticeInList websiteInfo = new NoticeInList();
                    websiteInfo.m_atta_url = url;
                    websiteInfo.m_title = getLoadTitle(WebViewNoParameterActivity.this);
                    String cookieStr = CookieManager.getInstance().getCookie(url);
                    LogUtils.d(url + cookieStr);
                    BaseRouteConfig.startPDFDownActivity(websiteInfo, cookieStr);
                } else {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Returns true when it has handled the URL natively and false when the WebView should load it.
     * For PDFs, cookies are passed only when the broker_key string resource, lowercased, equals
     * "bci". tel: and mailto: go to ACTION_VIEW.
     */
    public boolean handleUrlIntent(String url) {
        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {    //是pdf文件下载
            NoticeInList websiteInfo = new NoticeInList();
            websiteInfo.m_atta_url = url;
            websiteInfo.m_title = loadTitle;
            String cookieStr = CookieManager.getInstance().getCookie(url);
            LogUtils.d(url + cookieStr);
            if (TextUtils.equals(context.getString(R.string.broker_key).toLowerCase(),"bci")){
                BaseRouteConfig.startPDFDownActivity(websiteInfo, cookieStr);
            } else {
                BaseRouteConfig.startPDFDownActivity(websiteInfo);
            }

            return true;
        }
        else if (url.startsWith("tel:") || url.startsWith("mailto:")) {    //拨打电话或发送邮件
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        } else {    //其他页面，使用webview加载
            return false;
        }
    }

    private void loadUrl() {
        // Extras are re-read on every call, so after a login reload the url starts again from the
        // intent value. A missing "url" key becomes "".
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // 从bundle里边取string
            url = mBundle.getString("url", "");
            loadTitle = mBundle.getString("title");
            canGoBack = mBundle.getBoolean("webCanBack", true);
            // For one fixed broker address the default of webCanBack becomes false. Back then
            // closes the activity unless the caller passed true.
            if (url.contains("http://www.broker.example")) {
                canGoBack = mBundle.getBoolean("webCanBack", false);
            }
            notChangeTitle = mBundle.getBoolean("notChangeTitle");
            byte[] bytes = (byte[]) getIntent().getSerializableExtra("bitmap");
            if (null != bytes) {
                shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable
                    .ixnelia_share_icon);
        }

        //特定需求在地址之后增加deviceid
        if (VersionBConfig.isNeedAddDeviceID()) {
            String deviceID = "deviceid=" + AppHelper.getDeviceId(BaseApplication.baseContext);
            if (!TextUtils.isEmpty(url)) {
                url = url.trim();
                if (url.contains("?")) {
                    url = url + "&" + deviceID;
                } else {
                    url = url + "?" + deviceID;
                }
            }
        }

        // getQueryParameter returns null for an absent key, so the equality checks against "1"
        // below fail. Example: "...?hideNavBar=1&hideShareBtn=1".
        Uri dataUri = Uri.parse(url);
        hideNavBar = dataUri.getQueryParameter("hideNavBar");
        hideShareButton = dataUri.getQueryParameter("hideShareBtn");
        onUrlLoaded();
        LogUtil.e("", "");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            url = "";
            webView.loadUrl("");
        }
        // hideNavBar=1 hides the status bar view and title bar only in the TradeBook build.
        // Otherwise both are shown, and in TradeBook the share button follows hideShareBtn.
        if(TextUtils.equals(hideNavBar,"1")) {
            if(BaseApplication.isTradeBook()){
                statusBarView.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
            }

        } else {
            statusBarView.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            if (BaseApplication.isTradeBook()) {
                if (TextUtils.equals(hideShareButton,"1")) {
                    rightButton.setVisibility(View.GONE);
                } else {
                    rightButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs after the hide flags are parsed and before the WebView
     * starts loading.
     */
    public void onUrlLoaded(){}

    private String appendSessionParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String org = JybApiUtils.getRequestOrgBrokerKey();
        String session = JybApiUtils.getSession(context);
        String ver = AppHelper.getApiVersionName(context);
        lang = LanguageUtil.getLang();

        if (url.contains("?")) {
            return url + "&session=" + session + "&org=" + org + "&lang=" + lang + "&ver=" + ver + "&isapp=1";
        } else {
            return url + "?session=" + session + "&org=" + org + "&lang=" + lang + "&ver=" + ver + "&isapp=1";
        }

    }

    private String buildUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("#")) {
                return appendSessionParams(url);
            } else {
                String[] split = url.split("#");
                if (split != null && split.length > 1) {
                    return appendSessionParams(split[0]) + "#" + split[1];
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Reads the isShowShare and isSaveCookie extras and binds the views. TradeBook always shows
     * the share button; other builds follow isShowShare and also show a clickable left text title.
     */
    private void findViews() {
        showShare = getIntent().getBooleanExtra("isShowShare", false);
        saveCookie = getIntent().getBooleanExtra("isSaveCookie",false);
        leftTitleView = (TextView) findViewById(R.id.text_left_title);

        titleBar = ((RelativeLayout) findViewById(R.id.rl_title_bar));
        statusBarView = ((TextView) findViewById(R.id.tv_status_bar));

        webView = ((JybWebView) findViewById(R.id.wb_open2));
        leftButton = ((ImageButton) findViewById(R.id.ib_title_left));
        titleView = ((TextView) findViewById(R.id.tv_title));
        rightButton = ((ImageButton) findViewById(R.id.ib_title_right));
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        HomeMenuHelper.applyStatusBarHeight(statusBarView);

        if (MarketApplication.isTradeBook()) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
            TextView textLeftTitle = (TextView) findViewById(R.id.text_left_title);
            textLeftTitle.setVisibility(View.VISIBLE);
            textLeftTitle.setOnClickListener(this);
        }
    }

    private void setListener() {
        leftButton.setOnClickListener(this);       //左返回键
        rightButton.setOnClickListener(this);      //右分享键
        leftTitleView.setOnClickListener(this);
    }

    private void changeViewSkin() {
        // With the nav bar shown, the share button gets the title-bar skin. With it hidden, only
        // the status bar view gets the night background color.
        if (!TextUtils.equals(hideNavBar,"1")) {
            ChangeSkinUtils.getInstance(context).changeTitleBar_Share(rightButton);
        } else {
            IBarUtil.dealNightTheme(this,R.color.night_base_bg,statusBarView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before changeViewSkin, setListener and initData, which all dereference
        // them.
        super.onCreate(savedInstanceState);
        // The system back key uses the same rule as the left button: page history first when
        // allowed, otherwise finish.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.base_webview_activity);
        SoftInputUtils.assistActivity(this);
        setStatusBarTheme();
        findViews();
        changeViewSkin();
        setListener();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 is the login started by tgLogin. Success re-runs loadUrl, which re-reads the
        // extras and reloads the page.
        if(requestCode == 101){
            if(resultCode == RESULT_OK){
                loadUrl();
            } else {
                JToast.toast(this, "登陆失败");
            }
        } else if (requestCode == permissionRequestCode) {
            if (resultCode == RESULT_OK&&webView != null) {
                String loadUrl = buildUrl(loginUrl);
                LogUtils.d("mytag url:" + loadUrl);
                if (!TextUtils.isEmpty(loadUrl))
                    webView.loadUrl(loadUrl);
            } else {
                JToast.toast(this, getResources().getString(R.string.base_denglushibai));
                finish();
            }
        } else if (requestCode == 800){

            if (filePathCallback == null) {
                return;
            }
            if(resultCode == RESULT_OK){
                if (photoUri != null){
                    LogUtils.i("uri"+photoUri.getPath());
                    filePathCallback.onReceiveValue(new Uri[]{photoUri});
                    filePathCallback = null;
                }
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

        } else if (requestCode == 100){
            if (filePathCallback == null) {
                return;
            }

            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
        // super runs last, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands system permission results to AndPermission, which calls
        // permissionListener.onSucceed or onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Methods here are called from the WebView's JavaScript thread, not the main thread, and
     * receive whatever string the page passes.
     */
    public class JsBridge {

        @JavascriptInterface
        public void tgLogin(String jsData) {
            // Opens login under code 101; jsData is not read.
            BaseRouteConfig.startLoginActivity(WebViewNoParameterActivity.this,101);

        }

        @JavascriptInterface
        public void shareImg(String jsData) {
            try {
                JSONObject jsonObject = new JSONObject(jsData);
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String openurl = jsonObject.optString("openurl");
                jsonObject.optString("imgurl");
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        startQrCodeShare(WebViewNoParameterActivity.this,title,desc,openurl);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showShareUrl(final String shareUrl) {
            final String[] shareUrls;
            try {
                LogUtils.d(shareUrl);
                if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("/")) {
                    shareUrls = shareUrl.split("/");
                    String shareThumbUrl=shareUrl;
                    if (TextUtils.equals(shareUrls[0],".")){
                        shareThumbUrl = shareThumbUrl.substring(1);
                        setShareImageUrl(WebViewNoParameterActivity.this, getShareImageUrl(WebViewNoParameterActivity.this).substring(0,getShareImageUrl(WebViewNoParameterActivity.this).lastIndexOf("/")));
                    } else if (TextUtils.equals(shareUrls[0],"..")){
                        shareThumbUrl = shareThumbUrl.replace("..","");
                        setShareImageUrl(WebViewNoParameterActivity.this, getShareImageUrl(WebViewNoParameterActivity.this).substring(0,getShareImageUrl(WebViewNoParameterActivity.this).lastIndexOf("/")));
                        setShareImageUrl(WebViewNoParameterActivity.this, getShareImageUrl(WebViewNoParameterActivity.this).substring(0,getShareImageUrl(WebViewNoParameterActivity.this).lastIndexOf("/")));
                    }

                    boolean isDotRelative = TextUtils.equals(shareUrls[0],".") || TextUtils.equals(shareUrls[0],"..");
                    setShareImageUrl(WebViewNoParameterActivity.this, isDotRelative ? getShareImageUrl(WebViewNoParameterActivity.this) + shareThumbUrl
                            : URI.create(getShareImageUrl(WebViewNoParameterActivity.this)).resolve(shareThumbUrl).toString());
                    LogUtils.d(getShareImageUrl(WebViewNoParameterActivity.this));
                    BaseService.loadeImage(getShareImageUrl(WebViewNoParameterActivity.this), new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            shareBitmap = response;
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showTitle(String s) {
            setPageTitle(WebViewNoParameterActivity.this, s);
            LogUtils.d(getPageTitle(WebViewNoParameterActivity.this));
        }

        @JavascriptInterface
        public void showSource(String s) {
            setShareDescription(WebViewNoParameterActivity.this, s);
            LogUtils.d(getShareDescription(WebViewNoParameterActivity.this));
        }

        @JavascriptInterface
        public void gotoMarket(String vInfo) {
            if (vInfo == null)
                return;
            try {
                JSONObject mJsonStockObject = new JSONObject(vInfo);
                String stockName = mJsonStockObject.optString("name");
                String symbol = mJsonStockObject.optString("code");
                String market = mJsonStockObject.optString("type");
                MarketActivityStartUtils.startStockDetailActivity(getMarketContext
                        (WebViewNoParameterActivity.this), stockName, symbol, market);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void tgShare(String vInfo) {
            if (vInfo == null)
                return;
            try {
                JSONObject mJsonStockObject = new JSONObject(vInfo);
                String title = mJsonStockObject.optString("title").trim();
                String url = mJsonStockObject.optString("url").trim();
                String imageurl = mJsonStockObject.optString("thumb_img_url");
                String desc = mJsonStockObject.optString("desc");

                if (TextUtils.isEmpty(url)) {
                    JToast.toast(getShareContext(
                            WebViewNoParameterActivity.this), "分享链接不能为空");
                    return;
                }


                if ((imageurl != null) && (imageurl.equals(url))) {
                    imageurl = "";
                }

                if (!url.trim().startsWith("http")) {
                    url = "http://" + url.trim();
                }
                shareContent(WebViewNoParameterActivity.this, WebViewNoParameterActivity.this, title, desc, url, imageurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void tgStockDetail(String text) {
            if (text == null)
                return;
            try {
                JSONObject jsonObject = new JSONObject(text);
                String symbol = jsonObject.optString("stock_code").trim();
                String stockName = jsonObject.optString("stock_name").trim();
                String market = jsonObject.optString("market_type").trim();

                MarketActivityStartUtils.startStockDetailActivity(getStockDetailContext
                        (WebViewNoParameterActivity.this), stockName, symbol, market);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void NeedLogin(String loginurl) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(loginurl);
                setLoginUrl(WebViewNoParameterActivity.this, jsonObject.optString("url"));
                LogUtils.d("mytag loginUrl:" + getLoginUrl(WebViewNoParameterActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!AccountUtils.isLogin(getLoginContext(WebViewNoParameterActivity.this))) {
                BaseRouteConfig.startLoginActivity(WebViewNoParameterActivity.this, 200);
            } else {
                JToast.toast(getToastContext(WebViewNoParameterActivity.this), "您已登录");
            }
        }

        @JavascriptInterface
        public void tgClose() {
            WebViewNoParameterActivity.this.finish();
        }
    }

    private void shareQrCode(String shareTitle, String shareContent, String qrCodeUrl) {
        // Takes a snapshot of the WebView. The page is told about the share before the check, so
        // it is notified even when the snapshot is null and no QR dialog appears.
        Bitmap webViewBitmap = JImageUtil.getWebViewBitmap(this, webView);

        //向H5发送分享成功事件
        handleNotifyShared();
        if (webViewBitmap != null) {
            final ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(qrCodeUrl);
            shareParam.setOrgBitmap(webViewBitmap);
            BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
        }
    }

    private void handleNotifyShared() {
        // Calls the page's DoAppAction with "shared" and an empty string; the returned value is
        // ignored.
        webView.evaluateJavascript("javascript:DoAppAction('shared',''" + "" +
                        "" +
                        ")",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
    }

    /**
     * 标题栏按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        // Left button: page history when both the WebView and canGoBack allow it, otherwise
        // finish. Share button: null fields get defaults first. The content is assembled only when
        // a platform is picked, so values from later page callbacks are included. The title is
        // pageTitle when it is non-empty, otherwise loadTitle.
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            if (webView.canGoBack() && canGoBack) {
                webView.goBack();
            } else {
                finish();
                // 当前页返回，否则退出网页，回到该网页的上一个页面
            }
        } else if (id == R.id.ib_title_right) {
            //右事件分享
            if (loadTitle == null) {
                loadTitle = "";
            }
            if (url == null) {
                url = "";
            }
            if (shareDescription == null) {
                shareDescription = "";
            }
            if (shareBitmap == null) {
                shareBitmap = BitmapFactory.decodeResource(context.getResources(), R
                        .drawable
                        .ixnelia_share_icon);
            }

            BaseRouteService.showShareDialog(this, new OnShareDialogListener() {
                @Override
                public void onShareClick(SharePlatform platform) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.setBitmap(shareBitmap);
                    shareContent.setShareTitle(getShareTitle(WebViewNoParameterActivity.this));
                    shareContent.setTitle(TextUtils.isEmpty(getPageTitle(WebViewNoParameterActivity.this)) ? getLoadTitle(WebViewNoParameterActivity.this) :
                            getPageTitle(WebViewNoParameterActivity.this));
                    shareContent.setUrl(StringHelper.urlSessionMD5(getUrl(WebViewNoParameterActivity.this)));
                    shareContent.setDescription(getShareDescription(WebViewNoParameterActivity.this));

                    BaseRouteService.shareUrl(WebViewNoParameterActivity.this, platform,
                            shareContent,null);
                }
            });
        } else if (id == R.id.text_left_title) {
            // The left text title closes the activity without consulting page history.
            this.finish();
        }
    }

    /**
     * 跳转到该Activity
     *
     * @param mContext
     */
    public static void intentMe(Context mContext, String stockcode) {
        // The stockcode argument is passed on as the "url" extra.
        Intent intent = new Intent(mContext, WebViewNoParameterActivity.class);
        intent.putExtra("url", stockcode);
        startWebActivity(mContext, intent);
    }

    /**
     * The static accessors from here on give ChromeClient and ChooserDialogListener access to this
     * activity's fields and private methods. Every get...Context accessor returns the same
     * activity.context field.
     */
    public static void setPageTitle(WebViewNoParameterActivity activity, String pageTitle) {
        activity.pageTitle = pageTitle;
    }

    public static Context getAgreeNotContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void setLoadedTitle(WebViewNoParameterActivity activity, String loadTitle) {
        activity.loadTitle = loadTitle;
    }

    public static Context getAgreeContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getCameraPermissionContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void setShareImageUrl(WebViewNoParameterActivity activity, String shareImageUrl) {
        activity.shareImageUrl = shareImageUrl;
    }

    public static Context getCameraCheckContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getDisallowPermissionContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void onBackKeyPressed(WebViewNoParameterActivity activity) {
        // Static wrapper around the same back rule used by the system back callback.
        activity.handleBackPressed();
    }

    public static void startVideoCapture(WebViewNoParameterActivity activity) {
        // Static entry points to the private upload helpers: video capture, chooser, camera and
        // pick dialog.
        activity.captureVideo();
    }

    public static Context getNoContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getAllowPermissionContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void openFileChooser(WebViewNoParameterActivity activity, WebChromeClient.FileChooserParams params) {
        activity.openChooserIntent(params);
    }

    public static Context getRationaleMessageContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static int getPermissionRequestCode(WebViewNoParameterActivity activity) {
        return activity.permissionRequestCode;
    }

    public static ProgressBar getProgressBar(WebViewNoParameterActivity activity) {
        return activity.progressBar;
    }

    public static String getShareDescription(WebViewNoParameterActivity activity) {
        return activity.shareDescription;
    }

    public static String getShareTitle(WebViewNoParameterActivity activity) {
        return activity.shareTitle;
    }

    public static void requestCameraAndAudio(WebViewNoParameterActivity activity) {
        activity.requestCameraAndAudioPermission();
    }

    public static Context getRationaleTitleContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void shareContent(WebViewNoParameterActivity activity, Activity target, String title, String desc,
            String url, String imgUrl) {
        // Only imgUrl affects the result; the bitmap lands in thumbBitmap.
        activity.loadThumbnail(target, title, desc, url, imgUrl);
    }

    public static Context getCameraDialogContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static boolean isAcceptVideo(WebViewNoParameterActivity activity) {
        return activity.acceptVideo;
    }

    public static void showPermissionDeniedDialog(WebViewNoParameterActivity activity) {
        activity.showPermissionSettingsDialog();
    }

    public static String getLoginUrl(WebViewNoParameterActivity activity) {
        return activity.loginUrl;
    }

    public static void showFileChooserDialog(WebViewNoParameterActivity activity, boolean isCaptureEnabled,
            WebChromeClient.FileChooserParams params) {
        activity.showPickDialog(isCaptureEnabled, params);
    }

    public static Context getAllowContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static CleanCacheDialog getPickDialog(WebViewNoParameterActivity activity) {
        return activity.pickDialog;
    }

    public static Context getLoginContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static TextView getTitleView(WebViewNoParameterActivity activity) {
        return activity.titleView;
    }

    public static Context getToastContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static WebChromeClient.FileChooserParams getFileChooserParams(WebViewNoParameterActivity activity) {
        return activity.fileChooserParams;
    }

    public static Context getStockDetailContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void startQrCodeShare(WebViewNoParameterActivity activity, String shareTitle, String shareContent,
            String qrCodeUrl) {
        activity.shareQrCode(shareTitle, shareContent, qrCodeUrl);
    }

    public static Context getShareContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void openCamera(WebViewNoParameterActivity activity) {
        activity.takePhoto();
    }

    public static boolean isNotChangeTitle(WebViewNoParameterActivity activity) {
        return activity.notChangeTitle;
    }

    public static Context getMarketContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static String getPageTitle(WebViewNoParameterActivity activity) {
        return activity.pageTitle;
    }

    public static Context getSslDialogContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getPopupContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static String getLoadTitle(WebViewNoParameterActivity activity) {
        return activity.loadTitle;
    }

    public static Context getSslContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getPopupWindowContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getFileDialogContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static Context getFileTitleContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static String getUrl(WebViewNoParameterActivity activity) {
        return activity.url;
    }

    public static String getShareImageUrl(WebViewNoParameterActivity activity) {
        return activity.shareImageUrl;
    }

    public static Context getFileChooserContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void setShareDescription(WebViewNoParameterActivity activity, String shareDescription) {
        activity.shareDescription = shareDescription;
    }

    public static void setAcceptVideo(WebViewNoParameterActivity activity, boolean acceptVideo) {
        activity.acceptVideo = acceptVideo;
    }

    public static void setLoginUrl(WebViewNoParameterActivity activity, String loginUrl) {
        activity.loginUrl = loginUrl;
    }

    public static void setFileChooserParams(WebViewNoParameterActivity activity, WebChromeClient.FileChooserParams params) {
        activity.fileChooserParams = params;
    }

    public static Context getChooserTextContext(WebViewNoParameterActivity activity) {
        return activity.context;
    }

    public static void startWebActivityWithBitmap(Context mActivity, String title, String url, String largeTitle, byte[] bytes) {
        // The largeTitle argument goes into the "title" extra, which loadUrl reads as the first
        // loadTitle. The title argument goes into "content".
        Intent intent = new Intent(mActivity, WebViewNoParameterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", largeTitle);
        intent.putExtra("content", title);
        intent.putExtra("bitmap", bytes);
        startWebActivity(mActivity, intent);
    }

    public static void startWebActivityWithShare(Context mActivity, String title, String url, String largeTitle, byte[] bytes, boolean isShowShare) {
        Intent intent = new Intent(mActivity, WebViewNoParameterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", largeTitle);
        intent.putExtra("content", title);
        intent.putExtra("bitmap", bytes);
        // isShowShare is read by findViews and decides the share button's visibility outside
        // TradeBook.
        intent.putExtra("isShowShare", isShowShare);
        startWebActivity(mActivity, intent);
    }

    public static void startWebActivityWithContent(Context mActivity, String title, String url, String largeTitle, boolean isShowShare) {
        Intent intent = new Intent(mActivity, WebViewNoParameterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", largeTitle);
        intent.putExtra("content", title);
        // The isShowShare argument is stored under "isSaveCookie", which findViews reads into
        // saveCookie; share button visibility is not set by this starter.
        intent.putExtra("isSaveCookie",isShowShare);
        startWebActivity(mActivity, intent);
    }

    public static void startWebActivityNotChangeTitle(Context context, String title, String url, byte[] bytes,  boolean notChangeTitle) {
        Intent intent = new Intent(context, WebViewNoParameterActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("bitmap", bytes);
        // notChangeTitle is read in loadUrl; ChromeClient then leaves the title bar showing the
        // passed title.
        intent.putExtra("notChangeTitle", notChangeTitle);
        startWebActivity(context, intent);
    }

    private void handleBackPressed() {
        // webView is checked because the back callback is registered before findViews binds the
        // views.
        if (webView != null && webView.canGoBack() && canGoBack) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
