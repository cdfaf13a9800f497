/*
 * Shows an H5 page in a WebView under a native title bar, and lets the page call native code
 * through a JavaScript bridge registered under two names. The static start methods put the URL and
 * display flags into Intent extras. onCreate reads them, configures the WebView, adds session and
 * user query parameters to app-server URLs and loads the page. Bridge methods run off the UI
 * thread and post view work to the handler; they fill shared fields (shareTitle, description,
 * shareData, shareIconBitmap, loadedUrl, currentUrl) that the title-bar share button reads later.
 * File uploads, camera capture, calendar subscriptions and phone calls go through permission
 * requests, whose results return through permissionListener, onRequestPermissionsResult and
 * onActivityResult, keyed by request codes 1, 2, 100, 101, 200, 800, 5555 and 6666.
 */
package com.ixnelia.h5andpay.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.bean.StockRemark;
import com.evdevan.comm.bean.calendar.CalendarEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.event.StockRemarkRefreshEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseNewStockDataVipUseTime;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.calendar.CalendarProviderManager;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.VipShareEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.live.H5LiveAppointmentBean;
import com.velverio.market.module.live.LiveCalendarUtils;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.view.JybWebView;
import com.ixnelia.h5andpay.utils.JavaScriptInterfaceUtilsKt;
import com.ixnelia.module_h5andpay.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.CameraUtils;
import unnamed.ExceptionReporter;
import unnamed.H5JsBridge;
import unnamed.EmptyViewHelper;
import unnamed.HomeIconRouter;
import unnamed.ResourceLinkRouter;
import unnamed.HomeMenuHelper;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.LoginNavigator;
import unnamed.ServiceLocator;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.ShareImageContent;
import unnamed.SharePlatform;
import unnamed.StockDetailBean;
import unnamed.StockDetailLauncher;
import unnamed.TradeLogger;
import unnamed.VipDialogUtils;

/**
 * 网页显示
 * 通过url加载网页
 */

public class WebViewActivity extends MarketBaseActivity implements View.OnClickListener {
    /**
     * Match-parent params shared by the black fullscreen container and by the page's video view
     * placed inside it in showCustomView.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams
            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Storage pair requested below Android 13 (TIRAMISU); getRequiredPermissions chooses between
     * this array and MEDIA_PERMISSIONS by SDK level.
     */
    public static String[] STORAGE_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Granular media read permissions requested from Android 13 (TIRAMISU) on, in place of the
     * storage pair.
     */
    public static final String[] MEDIA_PERMISSIONS = {
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES"
    };

    /**
     * 分享类型
     */
    public int shareType;

    /**
     * Read from the "tagged" extra (startFullTickPage sets it) and sent back to the page as the
     * "tagged" query parameter by appendQueryParams; it stays 0 when the extra is absent.
     */
    public int tagged;

    /**
     * Set by requestCalendarPermission, by the permission listener and by
     * showCalendarPermissionDialog. liveAppointment adds an event and sendCalendarEvents sends
     * events only while it is true.
     */
    public boolean isCalendarGranted;
    /**
     * True when the first accept type of the latest file request starts with "video/"; the
     * permission success path then records video instead of taking a photo or opening a chooser.
     */
    public boolean isVideoCapture;
    /**
     * Read only for the "gys" broker key: false opens the system file chooser after permission is
     * granted, true falls through to the camera.
     */
    public boolean isFileChooserOnly;

    /**
     * 是否不修改标题
     */
    public boolean notChangeTitle;

    /**
     * Guards TryOutVIP so the trial-time request goes out at most once per activity instance,
     * however often the page calls it.
     */
    public boolean isVipTrialRequested;
    /**
     * Thumbnail that shareWebPage fetches in the background. If a platform is tapped before the
     * download finishes, it is null or still holds an earlier page's image.
     */
    public Bitmap shareImageBitmap;
    /**
     * Camera-or-album dialog, kept in a field so its button handlers can dismiss it.
     */
    public CleanCacheDialog picDialog;
    /**
     * Target that openCamera hands to the camera app; onActivityResult for request 800 passes it
     * to the page as the chosen file.
     */
    public Uri cameraImageUri;
    /**
     * Set by toCompilation. When iconDrawable is non-zero, the right title button opens its url if
     * its type is "1".
     */
    public CompilationInfo compilationInfo;
    /**
     * Latest appointment from liveAppointment, kept so the 5555 permission success path can add it
     * after the user grants calendar access.
     */
    public H5LiveAppointmentBean appointmentBean;
    /**
     * Parameters of the pending file request; the permission listener and the album button need
     * them after the permission round trip.
     */
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * Pending WebView file callback. Each result path calls onReceiveValue once, with null on
     * cancel or failure, and then sets the field to null.
     */
    public ValueCallback filePathCallback;
    /**
     * Status-bar placeholder view that the IBarUtil theme helpers recolor, and that
     * loadUrlWithParams hides along with the title bar.
     */
    public TextView statusBarView;
    public TextView titleView;
    public Bitmap shareIconBitmap;
    public ImageButton leftButton;
    public Bitmap shareBitmap;
    public ImageButton rightButton;
    public JybWebView webView;
    // 视频布局
    public View customView;
    /**
     * Hidden when progress reaches 100 and shown again on the next partial progress report.
     */
    public ProgressBar progressBar;
    /**
     * Black FullscreenContainer added to the decor view while a page video is fullscreen; null
     * otherwise.
     */
    public FrameLayout customViewContainer;
    public RelativeLayout titleBar;
    /**
     * Supplied by the WebView with a fullscreen view; hideCustomView calls it so the WebView
     * leaves fullscreen.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Starts as the "url" extra and is replaced by getShareInfo's "url". The share button builds
     * its link from it. changeViewSkin and onSessionInvalidEvent call contains() on it, so it must
     * be non-null by then.
     */
    public String currentUrl;

    /**
     * title名称.
     */
    public String pageTitleText;

    /**
     * Set by NeedLogin from the page's "url" key. It is opened after a successful login, and
     * onActivityResult for code 200 loads it with user parameters.
     */
    public String loginUrl;

    /**
     * 分享描述
     */
    public String description;

    //分享数据源
    public String shareData;

    /**
     * 界面语言
     */
    public String language;

    /**
     * 分享的title
     */
    public String shareTitle;

    /**
     * Passed as the image URL of the content the title-bar share button builds.
     */
    public String imageTitle;
    /**
     * Close text beside the back button; tapping it finishes the activity whatever the web history
     * holds.
     */
    public TextView leftTitle;
    /**
     * Banner that TryOutVIP fades in and out to show the remaining trial count.
     */
    public TextView vipTipView;

    /**
     * hideNavBar, hideNavTitle, hideShareBtn and hideCloseBtn are query parameters read from each
     * loaded URL. The value "1" hides the matching part of the title bar in loadUrlWithParams, and
     * hideNavBar "1" also switches changeViewSkin to theming the status bar alone.
     */
    public String hideNavBar;
    public String hideNavTitle;
    public String hideShareBtn;
    public String hideCloseBtn;

    /**
     * 加载完成的网页地址
     */
    public String loadedUrl;

    /**
     * Alias of the activity for anonymous and inner classes that need it as an Activity argument.
     */
    public WebViewActivity self = this;
    /**
     * "needLogin" query parameter of the last load; "1" while logged out starts a login after the
     * page begins loading.
     */
    public String needLogin = "";
    /**
     * AndPermission request code for the upload, camera and video permissions; permissionListener
     * compares results against it. onActivityResult also treats result code 200 as a login result
     * that reloads loginUrl.
     */
    public int requestCode = 200;
    /**
     * Saved from the TryOutVIP response so onVipShareEventEvent can show the tip again with extra
     * trial time added.
     */
    public int vipUseNum = 0;
    public int vipReceiveType = 0;
    /**
     * Non-zero replaces the share icon with this drawable and turns the right button into the
     * compilation opener instead of share.
     */
    public int iconDrawable = 0;
    /**
     * True when the trial response's discountOrder is 0; passed on to the trial-time dialogs.
     */
    public boolean isVipDiscount = false;

    /**
     * 是否显示分享按钮
     */
    public boolean isShowShare = true;

    /**
     * 是否显示关闭按钮
     */
    public boolean isShowClose = true;

    /**
     * 是否需要在公共参数里面携带用户头像
     */
    public boolean isNeedUserHead = true;

    /**
     * 是否需要在公共参数里面加上参数
     */
    public boolean isNeedAddParams = true;

    /**
     * 这个页面能不能回退
     */
    public boolean webCanBack = true;

    /**
     * 专门需要h5webview截屏分享的页面用的
     */
    public boolean isShareH5Screenshot = false;

    /**
     * 是否关闭h5 网页 的标志
     */
    public boolean isClose = false;

    /**
     * When true, changeViewSkin leaves the WebView background color unchanged.
     */
    public boolean notChangeWebviewBg = false;
    /**
     * Filled from the "isLANDSCAPE" extra in findViews; true locks the screen to landscape before
     * the page loads.
     */
    public boolean isLANDSCAPE = false;
    //登录
    public boolean isLoginRedirect = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Bridge methods post view work here because WebView calls them off that
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Chrome client that configureWebView installs; it reaches this activity through the public
     * getters and forwarding methods at the end of the class.
     */
    public WebChromeClient chromeClient = new com.ixnelia.h5andpay.activity.WebViewChromeClient(this);

    /**
     * Receives AndPermission results that onRequestPermissionsResult routes here. Code requestCode
     * (200) is the upload or camera request, 5555 is a live appointment's calendar request, and
     * 6666 is the subscription query's calendar request.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List grantPermissions) {
            // Upload permission granted: video request records video. "rfg" on a URL containing
            // photo=photographic, or "fmn" on any page, opens the camera-or-album dialog; && binds
            // before ||, so the "fmn" case ignores the URL. "gys" opens the system chooser unless
            // isFileChooserOnly. Every other case opens the camera.
            if (requestCode == WebViewActivity.this.requestCode) {
                if (isVideoCapture) {
                    startVideoCapture();
                } else if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg") && currentUrl.contains("photo=photographic") ||
                        TextUtils.equals(AccountUtils.getBrokerKey(), "fmn")) {
                    openFileChooserDialog(false, fileChooserParams);
                } else if (TextUtils.equals(AccountUtils.getBrokerKey(), "gys") && !isFileChooserOnly) {
                    openFileChooser(fileChooserParams);
                } else {
                    openCamera();
                }
            } else if (5555 == requestCode) {
                // Appointment permission granted: add the event now if logged in, otherwise after
                // a login that succeeds.
                isCalendarGranted = true;
                if (AccountUtils.isLogin(context)) {
                    LiveCalendarUtils.onYyListener(context, appointmentBean);
                } else {
                    // appointmentBean is read when the login result arrives, so a liveAppointment
                    // call made in between is the one that gets added.
                    LoginNavigator.startLogin(context, WebViewActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean loginSuccess) {
                            if (loginSuccess) {
                                LiveCalendarUtils.onYyListener(context, appointmentBean);
                            }
                        }
                    });
                }
            } else if (6666 == requestCode) {
                // Subscription permission granted: read the app calendar's events and pass them to
                // the page.
                isCalendarGranted = true;
                sendCalendarEvents();
            }
        }

        @Override
        public void onFailed(int requestCode, List grantPermissions) {
            // Appointment permission denied: the first time, the app's explanation dialog shows;
            // once that dialog has been confirmed (the "calendar" preference), later denials open
            // the system-settings dialog instead.
            if (5555 == requestCode) {
                // Only showCalendarPermissionDialog's confirm sets this preference to true.
                boolean isPermissionAsk = JPreferences.getInstance(context).getBoolean("calendar", false);

                if (!isPermissionAsk) {
                    showCalendarPermissionDialog();
                } else {
                    isCalendarGranted = false;
                    AndPermission.defaultSettingDialog(WebViewActivity.this, 5555)
                            .setTitle(context.getResources().getString(R.string.permission_reply_fail))
                            .setMessage(context.getResources().getString(R.string.refuse_permission_tip1))
                            .setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set))
                            .show();
                }
            } else if (6666 == requestCode) {
                // Subscription permission denied: go straight to the settings dialog, with no
                // explanation step.
                isCalendarGranted = false;
                AndPermission.defaultSettingDialog(WebViewActivity.this, 5555)
                        .setTitle(context.getResources().getString(R.string.permission_reply_fail))
                        .setMessage(context.getResources().getString(R.string.refuse_permission_tip1))
                        .setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set))
                        .show();
            } else {
                // Upload permission denied: the settings dialog shows only when the user chose
                // never to be asked again. The file callback is answered with null either way, so
                // the page's file input isn't left waiting.
                if (AndPermission.hasAlwaysDeniedPermission(WebViewActivity.this, grantPermissions)) {
                    showPermissionDialog();
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    };

    /**
     * Example: on API 32 this returns STORAGE_PERMISSIONS, on API 33 MEDIA_PERMISSIONS.
     */
    public static String[] getRequiredPermissions() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? STORAGE_PERMISSIONS
                : MEDIA_PERMISSIONS;
    }

    /**
     * Every start helper builds an explicit Intent for this activity and starts it through
     * startActivitySafe; extras that are left out fall back to the defaults in readBundleParams.
     */
    public static void intentMe(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivitySafe(context, intent);
    }

    /**
     * The title fills the title bar until the page reports its own; iconDrawable replaces the
     * share icon and changes what the right button does.
     */
    public static void intentMe(Context context, String url, String title, int iconDrawable) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("iconDrawable", iconDrawable);
        startActivitySafe(context, intent);
    }

    /**
     * isShowShare false hides the share button even when the URL and build would show it.
     */
    public static void intentMe(Context context, String url, boolean isShowShare) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowShare", isShowShare);
        startActivitySafe(context, intent);
    }

    /**
     * isShowClose false hides the close text next to the back button.
     */
    public static void intentMe(Context context, String url, boolean isShowShare, boolean isShowClose) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowShare", isShowShare);
        intent.putExtra("isShowClose", isShowClose);
        startActivitySafe(context, intent);
    }

    /**
     * 横屏浏览
     *
     * @param context Context
     * @param url     url
     */
    public static void startLandscape(Context context, String url) {
        // findViews reads "isLANDSCAPE" and locks the orientation before the page loads.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isLANDSCAPE", true);
        startActivitySafe(context, intent);
    }

    /**
     * 显示分享
     */
    public static void startWithShareFlag(Context context, String title, String url, String pageTitle, byte[] content, boolean isShowShare) {
        // The argument named title goes into the "content" extra and pageTitle into "title". The
        // "bitmap" bytes become shareIconBitmap in readBundleParams.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", pageTitle);
        intent.putExtra("content", title);
        intent.putExtra("bitmap", content);
        intent.putExtra("isShowShare", isShowShare);
        startActivitySafe(context, intent);
    }

    /**
     * 需要在h5分享页面二维码
     */
    public static void startWithShareScreenshot(Context context, String url) {
        // isShareH5Screenshot makes the share button share a capture of the WebView together with
        // a link, instead of a link with an icon.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShareH5Screenshot", true);
        startActivitySafe(context, intent);
    }

    /**
     * 打开个股简况页
     */
    public static void startStockBrief(Context context, String stockCode, String shortName) {
        // The server base gets a trailing slash, so each path below joins it cleanly.
        String couldH5Server = ServerManager.getInstance().getCouldH5Server();
        if (!couldH5Server.endsWith("/")) {
            couldH5Server = couldH5Server.concat("/");
        }
        String url = couldH5Server + "other/F10Brief?stockCode=" + stockCode + "&shortName=" + shortName
                + "&hideShareBtn=1&hideNavBar=1";
        // For codes that ReportBase.isHK accepts, the first character is dropped, e.g. "X00700"
        // becomes "00700", and the financial-report page is used. The trimmed code also flows into
        // the isIxneLia8 URL below.
        if (!TextUtils.isEmpty(stockCode) && ReportBase.isHK(stockCode)) {
            if (stockCode.length() > 1) {
                stockCode = stockCode.substring(1);
            }
            url = couldH5Server + "financialReport/financial?stockCode=" + stockCode + "&Brief=1&hideShareBtn=1&hideNavBar=1";
        }
        // isIxneLia8 builds use the inter-miscellaneous brief, which keeps its navigation bar;
        // otherwise hideNavBar=1 in the URL hides the native title bar.
        startWithShareScreenshot(context,
                BaseConfig.isIxneLia8()
                        ? couldH5Server + "inter-miscellaneous/F10Brief?stockCode=" + stockCode + "&shortName=" + shortName
                        + "&hideShareBtn=1" : url);
    }

    /**
     * 已开通全市场行情时打开说明页，否则提示开通
     */
    public static void startFullTickPage(Context context, int tagged) {
        // With full-market data enabled, the explanation page opens and tagged is passed along.
        // Otherwise isIxneLia8 builds do nothing, and other builds show a two-button prompt whose
        // confirm routes to the full-tick opening screen.
        if (FullTickConfig.isFullTick()) {
            Intent intent = new Intent(context, WebViewActivity.class);
            String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
            if (!finalCouldH5Server.endsWith("/")) {
                finalCouldH5Server = finalCouldH5Server.concat("/");
            }
            if (BaseConfig.isIxneLia8()) {
                intent.putExtra("url", finalCouldH5Server.concat("inter-agreement/HKStockMarket.html"));
            } else {
                intent.putExtra("url", finalCouldH5Server.concat("DetailPage/HKStockMarket.html"));
            }
            intent.putExtra("tagged", tagged);
            startActivitySafe(context, intent);
            return;
        }
        if (BaseConfig.isIxneLia8()) {
            return;
        }
        DialogUtils.showTwoSelectDialog(context, context.getString(R.string.yidongleidakaitongfullmarket_tip), null,
                context.getString(R.string.liji_kaitong), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        BaseRouteService.MyAddValueServiceActivityStartOpenFullTickActivity(context);
                    }
                });
    }

    /**
     * The argument named title is the page URL. "isNeesUserHead" is the exact key readBundleParams
     * reads; false leaves the avatar parameter empty.
     */
    public static void startWithXetString(Context context, String title, String pageTitle, String content, boolean isNeedUserHead) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", title);
        intent.putExtra("title", pageTitle);
        intent.putExtra("urlXETString", content);
        intent.putExtra("isNeesUserHead", isNeedUserHead);
        startActivitySafe(context, intent);
    }

    /**
     * As above without the XET string: the URL comes from title, and the flag decides whether the
     * user's avatar is added to the common parameters.
     */
    public static void startWithNeedUserHead(Context context, String title, String pageTitle, boolean isNeedUserHead) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", title);
        intent.putExtra("title", pageTitle);
        intent.putExtra("isNeesUserHead", isNeedUserHead);
        startActivitySafe(context, intent);
    }

    /**
     * isNeedChangeTitle is stored as "notChangeTitle", so true keeps the given title from being
     * replaced by the page's own title.
     */
    public static void startWithWebviewBg(Context context, String
            title, String pageTitle, byte[] content, boolean isNeedChangeTitle, boolean notChangeWebviewBg) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", title);
        intent.putExtra("title", pageTitle);
        intent.putExtra("bitmap", content);
        intent.putExtra("notChangeTitle", isNeedChangeTitle);
        intent.putExtra("notChangeWebviewBg", notChangeWebviewBg);
        startActivitySafe(context, intent);
    }

    /**
     * notChangeTitle true keeps pageTitle in the bar; the bytes become the link-share icon.
     */
    public static void startWithBitmapNoTitle(Context context, String
            title, String pageTitle, byte[] content, boolean notChangeTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", title);
        intent.putExtra("title", pageTitle);
        intent.putExtra("bitmap", content);
        intent.putExtra("notChangeTitle", notChangeTitle);
        startActivitySafe(context, intent);
    }


    /** The page with its title, the text and picture it shares, and whether the share button shows. */
    public static void startWithBitmapContentFlag(Context context, String url, String pageTitle, String content, byte[] bytes, boolean isShowShare) {
        // The bytes are decoded into shareIconBitmap; when absent, the default share icon is used.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", pageTitle);
        intent.putExtra("content", content);
        intent.putExtra("bitmap", bytes);
        intent.putExtra("isShowShare", isShowShare);
        startActivitySafe(context, intent);
    }

    /** A finance page with its title; its share button shows. */
    public static void startFinanceShare(Context context, String url, String pageTitle) {
        // Sets only url, title and a visible share button; every other flag keeps its default.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", pageTitle);
        intent.putExtra("isShowShare", true);
        startActivitySafe(context, intent);
    }

    /**
     * Note the argument order: content comes before url, unlike startWithBitmapContentFlag.
     */
    public static void startWithBitmapContent(Context context, String content, String url, String pageTitle, byte[] bytes) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", pageTitle);
        intent.putExtra("content", content);
        intent.putExtra("bitmap", bytes);
        startActivitySafe(context, intent);
    }

    /**
     * Must run before configureWebView, initData and changeViewSkin, which use these views. The
     * right button is set here by build type only; loadUrlWithParams recomputes it from the URL
     * flags.
     */
    private void findViews() {
        leftTitle = (TextView) findViewById(R.id.text_left_title);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        webView = (JybWebView) findViewById(R.id.wb_open2);
        leftButton = (ImageButton) findViewById(R.id.ib_title_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (ImageButton) findViewById(R.id.ib_title_right);
        vipTipView = (TextView) findViewById(R.id.tv_vipusetip);
        if (MarketApplication.isTradeBook()) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        isLANDSCAPE = getIntent().getBooleanExtra("isLANDSCAPE", false);
        if (isLANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    public class JsBridge extends H5JsBridge {
        public String orgCode;

        public JsBridge(AppCompatActivity activity) {
            super(activity);
        }


        /**
         * Gives anonymous listeners inside the bridge a typed handle to the hosting activity.
         */
        final WebViewActivity getOuterActivity() {
            return WebViewActivity.this;
        }

        /**
         * Logged out: login, then either report success to the page (informSuccess) and stay, or
         * set isLoginRedirect and reload. A failed login reports failure if asked and finishes.
         * Malformed JSON still offers login, reloading on success and finishing on failure. Logged
         * in: only a toast.
         */
        @JavascriptInterface
        public void NeedLogin(String params) {
            try {
                JSONObject object = new JSONObject(params);
                loginUrl = object.optString("url");
                final boolean informSuccess = object.optBoolean("informSuccess");
                if (!AccountUtils.isLogin(context)) {
                    LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean loginSuccess) {
                            if (loginSuccess) {
                                if (informSuccess) {
                                    getOuterActivity().sendSuccessMsg(true);
                                    return;
                                }
                                // Set before reloading, so back after a login-driven reload closes
                                // the page instead of returning to the pre-login history.
                                getOuterActivity().isLoginRedirect = true;
                                // With no "url" the starting extras reload as type 1, with the
                                // device and color parameters. With a url, openUrlFromExtras loads
                                // it as type 2, which skips those parameters and leaves the bar
                                // visibility alone.
                                if (TextUtils.isEmpty(loginUrl)) {
                                    getOuterActivity().loadUrl();
                                    return;
                                }
                                getOuterActivity().openUrlFromExtras(getOuterActivity().loginUrl);
                                return;
                            }
                            if (informSuccess) {
                                WebViewActivity.this.sendSuccessMsg(false);
                            }
                            WebViewActivity.this.finish();
                        }
                    });
                } else {
                    JToast.toast(context, "您已登录");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (!AccountUtils.isLogin(context)) {
                    LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean loginSuccess) {
                            if (loginSuccess) {
                                getOuterActivity().loadUrl();
                                return;
                            }
                            getOuterActivity().finish();
                        }
                    });
                } else {
                    JToast.toast(context, "您已登录");
                }
            }
        }

        @JavascriptInterface
        public void tgShare(final String params) {
            if (params == null) return;
            try {
                JSONObject object = new JSONObject(params);
                final String companyName = object.optString("title").trim();
                final String url = object.optString("url").trim();
                final String tagUrl = object.optString("thumb_img_url");
                final String desc = object.optString("desc");
                if (TextUtils.isEmpty(url)) {
                    JToast.toast(context, "分享链接不能为空");
                    return;
                }
                final String thumbImageUrl = null != tagUrl && tagUrl.equals(url) ? "" : tagUrl;
                final String newUrl = url.trim().startsWith("http") ? url : "http://" + url.trim();
                handler.post(() -> {
                    shareDefault(companyName, desc, newUrl, thumbImageUrl);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shares a link with no prepared ShareParam, so the share dialog uses its default layout.
         */
        public final void shareDefault(final String title, String desc, String url, String imgUrl) {
            WebViewActivity.this.shareWebPage(WebViewActivity.this, title, desc, url, imgUrl, null);
        }

        /**
         * Same as shareDefault but passes a prepared ShareParam to the share dialog; nothing is
         * delayed here.
         */
        public final void shareDelayed(final String title, String desc, String url, String imgUrl, ShareParam shareParam) {
            WebViewActivity.this.shareWebPage(WebViewActivity.this, title, desc, url, imgUrl, shareParam);
        }

        /**
         * 打开个股详情
         */
        @JavascriptInterface
        public void tgStockDetail(String params) {
            if (params == null) return;
            try {
                JSONObject object = new JSONObject(params);
                final String stockCode = object.optString("stock_code").trim();
                final String stockName = object.optString("stock_name").trim();
                final String market_type = object.optString("market_type").trim();
                MarketActivityStartUtils.startStockDetailActivity(context, stockName, stockCode, market_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openXiaoECourse(String msg) {
            WebViewActivity.this.openXiaoECourse(msg, false);
        }

        @JavascriptInterface
        public void tgLogin(String params) {
            BaseRouteConfig.startLoginActivity(WebViewActivity.this, 101);
        }

        @JavascriptInterface
        public void common_share(final String params) {
            try {
                if (params == null) return;
                JSONObject object = new JSONObject(params);
                final String companyName = object.optString("title").trim();
                final String topTitle = object.optString("topTitle").trim();
                final String url = object.optString("url").trim();
                final String tagUrl = object.optString("thumb_img_url");
                final String desc = object.optString("desc");
                String shareImg = object.optString("shareImg");
                //是否是图文一体
                boolean shareImgAndUrl = object.optBoolean("shareImgAndUrl");
                object.optBoolean("needStockDetail");
                boolean needQRCode = object.optBoolean("needQRCode");
                boolean needChagneSkin = object.optBoolean("needChagneSkin");

                int type = object.optInt("type");
                // Worked mapping: type 1 gives 4, type 2 stays 2 (and carries the PDF fields
                // below), type 0 stays 0 and goes on to the image paths.
                final int finalShareType = type == 1 ? 4 : type;
                /**
                 *  0 图片地址
                 *  1 base64图片
                 *  2 Glide加载图片
                 */
                final int shareImgType = object.optInt("shareImgType");

                boolean shareTrading = object.optBoolean("shareTrading");
                final ShareParam sp = new ShareParam();
                sp.setIsneedQRCode(needQRCode);

                sp.setShowTradeRing(shareTrading);
                sp.setShareData(params);
                // The night layout follows the app skin only when the page asks for it; otherwise
                // the day layout is used.
                if (needChagneSkin) {
                    sp.setNight(BaseConfig.IS_NIGHT_SKIN);
                } else {
                    sp.setNight(false);
                }

                //跳转的网址
                sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                sp.setType(finalShareType);

                if (TextUtils.isEmpty(url)) {
                    JToast.toast(context, "分享链接不能为空");
                    return;
                }
                final String thumbImageUrl = null != tagUrl && tagUrl.equals(url) ? "" : tagUrl;

                final String newUrl = url.trim().startsWith("http") ? url : "http://" + url.trim();
                // Image-and-link mode adds a link card, whose URL passes through
                // StringHelper.urlSessionMD5, with the cached logo as its picture.
                if (shareImgAndUrl) {
                    ShareContent content = new ShareContent();
                    content.setUrl(StringHelper.urlSessionMD5(newUrl));
                    content.setDescription(desc);
                    content.setTitle(companyName);
                    sp.setShareText(companyName + StringHelper.urlSessionMD5(newUrl));
                    sp.setUrlMedia(content);
                    // The default logo is decoded once and cached in shareBitmap, which later
                    // shares reuse.
                    if (null == shareBitmap) {
                        shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                    }
                    content.setBitmap(shareBitmap);
                    sp.setBitMapAndUrl(true);
                }
                // Type 2, after mapping, also carries the title and the raw url as the trade-ring
                // PDF fields.
                if (finalShareType == 2) {
                    sp.setTradeRingpdfTitle(companyName);
                    sp.setTradeRingpdfUrl(url);
                }

                // Example: type 3 without shareImgAndUrl shares a link and stops here; type 0, or
                // shareImgAndUrl true, continues to the image sources.
                if (finalShareType != 0 && !shareImgAndUrl) {
                    handler.post(() -> shareDelayed(companyName, desc, newUrl, thumbImageUrl, sp));
                    return;
                }

                // A non-empty shareImg with an unknown shareImgType ends without sharing; the
                // screenshot path runs only when shareImg is empty.
                if (!TextUtils.isEmpty(shareImg)) {

                    //分享bitmap
                    if (shareImgType == 0) {
                        //返回是url
                        BaseService.loadeImage(shareImg, new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(Bitmap response, int id) {
                                sp.setOrgBitmap(response);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sharePic(topTitle, sp);
                                    }
                                });
                            }
                        });
                        return;
                    } else if (shareImgType == 1) {
                        // Type 1 expects a data URI and decodes the part after the first comma; a
                        // string with no comma throws, the outer catch swallows it, and nothing is
                        // shared.
                        sp.setOrgBitmap(JImageUtil.base64ToBitmap(shareImg.split(",")[1]));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                sharePic(topTitle, sp);
                            }
                        });
                        return;
                    } else if (shareImgType == 2) {
                        // Type 2 loads through Glide; only onResourceReady is handled, so a failed
                        // load shows no dialog.
                        Glide.with(context).asBitmap().load(shareImg).
                                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                sp.setOrgBitmap(resource);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sharePic(topTitle, sp);
                                    }
                                });
                            }
                        });
                        return;
                    }
                    return;
                }

                // API 26 and up copies the whole window with PixelCopy. The listener runs on the
                // main looper, so sharePic can show UI directly; a failed copy shows the
                // share_fail toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final View rootView = getWindow().getDecorView();
                    int[] loc = new int[2];
                    rootView.getLocationInWindow(loc);
                    // The bitmap matches the decor view's size, and the Rect is that view's area
                    // in window coordinates.
                    Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                    PixelCopy.request(getWindow(),
                            new Rect(loc[0], loc[1], loc[0] + rootView.getWidth(), loc[1] + rootView.getHeight()),
                            bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                                @Override
                                public void onPixelCopyFinished(int copyResult) {
                                    if (copyResult == PixelCopy.SUCCESS) {

                                        sp.setOrgBitmap(bitmap);
                                        sharePic(topTitle, sp);

                                    } else {
                                        JToast.toastCenter(R.string.share_fail);
                                    }
                                }
                            }, new Handler(Looper.getMainLooper()));
                } else {
                    // Below API 26 the WebView itself is drawn into a bitmap on the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = JImageUtil.getWebViewBitmap(context, getOuterActivity().webView);
                            sp.setOrgBitmap(bitmap);
                            sharePic(topTitle, sp);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 截屏分享
         *
         * @param params
         */
        @JavascriptInterface
        public void courseShare(String params) {
            // The activity screen is captured on the bridge thread, then the QR-code share dialog
            // is posted to the main thread with the app download URL.
            final ShareParam param = new ShareParam();
            Bitmap bitmap = JImageUtil.captureActivityScreen(WebViewActivity.this);
            param.setOrgBitmap(bitmap);
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            param.setNight(BaseConfig.IS_NIGHT_SKIN);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, param, null);
                }
            });
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void tgClose() {
            // Finishes at once, ignoring web history, isClose and webCanBack.
            self.finish();
        }


        /**
         * 网页回退，不能回退时关闭页面
         */
        @JavascriptInterface
        public void goBack() {
            // Posted because WebView history calls must run on the UI thread; no history left
            // means the activity closes.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        getOuterActivity().webView.goBack();
                    } else {
                        getOuterActivity().finish();
                    }
                }
            });

        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void clickShare(String params) {
            // Stores title, desc and type in the activity's share fields, which the title-bar
            // share button also reads. When shareImg is present, shareData is a copy without
            // shareImg and thumb_img_url.
            try {
                JSONObject object = new JSONObject(params);
                final String url = object.optString("url");
                shareTitle = object.optString("title");
                description = object.optString("desc");
                shareType = object.optInt("type");
                object.optString("thumb_img_url");
                final String imgUrlBase64 = object.optString("shareImg");

                if (TextUtils.isEmpty(imgUrlBase64)) {
                    shareData = params;
                } else {
                    object.remove("shareImg");
                    object.remove("thumb_img_url");
                    shareData = object.toString();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final ShareParam sp = new ShareParam();
                        sp.setShareData(shareData);
                        sp.setNight(BaseConfig.IS_NIGHT_SKIN);
                        sp.setIsneedQRCode(true);

                        //跳转的网址
                        sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        ShareContent content = new ShareContent();
                        // "&QFLL=true" is added to the url as given, and the result then passes
                        // through StringHelper.urlSessionMD5.
                        content.setUrl(StringHelper.urlSessionMD5(url + "&QFLL=true"));
                        content.setDescription(description);
                        content.setTitle(shareTitle);
                        sp.setShareText(shareTitle + StringHelper.urlSessionMD5(url + "&QFLL=true"));
                        sp.setUrlMedia(content);
                        sp.setBitMapAndUrl(true);

                        // Uses the base64 part after the comma when there is one; otherwise, or
                        // with no image at all, the WebView capture.
                        if (!TextUtils.isEmpty(imgUrlBase64)) {
                            String bitStr[] = imgUrlBase64.split(",");
                            if (bitStr != null && bitStr.length > 1) {
                                String imgStr = bitStr[1];
                                sp.setOrgBitmap(JImageUtil.base64ToBitmap(imgStr));
                            } else {
                                sp.setOrgBitmap(JImageUtil.getWebViewBitmap(context, getOuterActivity().webView));
                            }
                        } else {
                            sp.setOrgBitmap(JImageUtil.getWebViewBitmap(context, getOuterActivity().webView));
                        }
                        if (null == shareBitmap) {
                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                        }
                        content.setBitmap(shareBitmap);
                        BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, sp, null);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void shareHtml(String params) {
            // Unlike h5share_url, this path reads the description from the "describe" key.
            H5PostNativeShare(params);
        }

        /**
         * share Image
         */
        @JavascriptInterface
        public void shareImg(String params) {
            // openurl becomes the QR-code target. The capture and dialog run in webView.post, on
            // the UI thread.
            try {
                JSONObject object = new JSONObject(params);
                final String title = object.optString("title");
                final String desc = object.optString("desc");
                final String openUrl = object.optString("openurl");
                object.optString("imgurl");
                WebViewActivity.this.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        shareImage(title, desc, openUrl);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 直播预约
         */
        @JavascriptInterface
        public void liveAppointment(String params) {
            // Builds an appointment and asks for calendar access. If access is already granted the
            // event is added here; otherwise the 5555 success path in permissionListener adds it
            // after the grant.
            if (params == null) return;
            try {
                JSONObject object = new JSONObject(params);
                LogUtils.d("liveAppointment" + object.toString());
                String title = object.optString("title").trim();
                String startTime = object.optString("startTime").trim();
                String endTime = object.optString("endTime").trim();
                String duration = object.optString("duration").trim();
                String dialogTitle = object.optString("dialogTitle").trim();
                String id_str = object.optString("id").trim();
                int type = object.optInt("type");
                String id = id_str;
                // Without an id, the title and start time are joined, e.g. "Open" and "10:00" give
                // "Open10:00".
                if (TextUtils.isEmpty(id_str)) {
                    id = title + startTime;
                }

                appointmentBean = new H5LiveAppointmentBean();
                appointmentBean.id = id;
                appointmentBean.title = title;
                appointmentBean.startTime = startTime;
                appointmentBean.endTime = endTime;
                appointmentBean.duration = duration;
                appointmentBean.type = type;
                appointmentBean.dialogTitle = dialogTitle;
                requestCalendarPermission(self);
                if (isCalendarGranted) {
                    LiveCalendarUtils.onYyListener(context, appointmentBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 打开Ad
         */
        @JavascriptInterface
        public void openAdvertising(String url) {
            // The argument holds an ad item as JSON, parsed by Gson; any parse or routing failure
            // is swallowed.
            if (!TextUtils.isEmpty(url)) {
                try {
                    Gson gson = new Gson();
                    ResponseAdlist.DataBean dataBean = gson.fromJson(url, ResponseAdlist.DataBean.class);
                    ResourceLinkRouter.handleHomeIconDefault(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * js获取公共分享url
         * js使用方法 window.jybapp.h5share_url(JSON.stringify({title:'hhhhxx',desc:'ffff'}));
         */
        @JavascriptInterface
        public void h5share_url(final String value) {
            // Reads desc and imageUrl (note the key names), then shows the platform picker; the
            // share happens when a platform is tapped.
            LogUtils.e("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: h5share_url()\n--> H5 发起 链接分享");
            if (!TextUtils.isEmpty(value)) {

                try {
                    JSONObject jb = new JSONObject(value);
                    String title = jb.optString("title");
                    String desc = jb.optString("desc");
                    String imgUrl = jb.optString("imageUrl");
                    String url = jb.optString("url");
                    String uid = jb.optString("uid");
                    String type = jb.optString("type");
                    String bonusId = jb.optString("bonusId");
                    showSharedDialog(title, desc, url, uid, type, bonusId, imgUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * 分享base64图片
         */
        @JavascriptInterface
        public void h5ShareImgBase64(final String value) {
            // Accepts a data URI or bare base64: "data:image/png;base64,AAAA" decodes "AAAA",
            // while a value with no comma is decoded whole. A null value throws and is swallowed.
            try {
                String imgUrlBase64 = value;
                String bitStr[] = imgUrlBase64.split(",");
                if (bitStr == null || TextUtils.isEmpty(bitStr.toString())) {
                    return;
                }
                Bitmap bitmap;
                if (bitStr.length > 1) {
                    String imgStr = bitStr[1];
                    bitmap = JImageUtil.base64ToBitmap(imgStr);
                } else {
                    bitmap = JImageUtil.base64ToBitmap(bitStr[0]);
                }

                final ShareParam shareParam = new ShareParam();
                shareParam.setOrgBitmap(bitmap);
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setIsneedQRCode(false);
                shareParam.setNight(BaseConfig.IS_NIGHT_SKIN);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, shareParam, null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 下载网络图片并分享
         */
        @JavascriptInterface
        public void h5Share(final String value) {
            // Downloads the image at "url" and shares it without a QR code; an error or a null
            // bitmap shows nothing.
            try {
                JSONObject object = new JSONObject(value);
                String url = object.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    HttpCallHandle httpCallHandle = HttpClientManager.getInstance().get(url);
                    httpCallHandle.build().enqueue(new BitmapCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            if (response != null) {
                                final ShareParam shareParam = new ShareParam();
                                shareParam.setOrgBitmap(response);
                                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                                shareParam.setIsneedQRCode(false);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, shareParam, null);
                                    }
                                });
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void openOutsideWeb(String value) {
            // Opens "url" through AppHelper.startWeb, the same call shouldOverrideUrlLoading uses
            // for links outside the app server.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String url = jb.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        AppHelper.startWeb(context, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openOtherWeb(String value) {
            // Opens "url" in the H5 screen that H5PageStarter looks up by the name
            // "MyAddValueServiceActivity".
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String url = jb.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        H5PageStarter.start(WebViewActivity.this, new Intent().putExtra("url", url), "MyAddValueServiceActivity");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openSowmis(String value) {
            // Same pattern, with the H5 screen named "NewStockSimulateAIPOH5Activity".
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String url = jb.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        H5PageStarter.start(context, intent, "NewStockSimulateAIPOH5Activity");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openGoodsWeb(String value) {
            // An empty argument or an empty "url" opens the default Level-2 page; otherwise that
            // page opens at the given url.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String url = jb.optString("url");
                    if (TextUtils.isEmpty(url)) {
                        MarketActivityStartUtils.goToLevel2(context);
                    } else {
                        MarketActivityStartUtils.goToLevel2ByUrl(context, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                MarketActivityStartUtils.goToLevel2(context);
            }
        }

        @JavascriptInterface
        public void openH5CashPage(String value) {
            // The broker key comes from the tgm_key resource. This page closes first. A live trade
            // session opens the url through IBTradeRouter (if a router is registered); otherwise
            // TRADE_A_BROKER_CODE is set and the broker login screen opens with the url. When
            // logged out, the same steps run after a successful login.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    final String brokerKey = context.getResources().getString(com.velverio.market.R.string.tgm_key);
                    final String url = jb.optString("url");
                    if (!AccountUtils.isLogin(context)) {
                        LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4,
                                new IPersonalAndMessageRouter.LoginListener() {
                                    @Override
                                    public void login(boolean loginSuccess) {
                                        if (loginSuccess) {
                                            WebViewActivity.this.finish();
                                            if (BaseTradeAgent.isTradeAlive(brokerKey)) {
                                                IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                                                if (router != null) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("url", url);
                                                    bundle.putString("title", "");
                                                    router.startH5BusinessActivity(brokerKey, bundle);
                                                }
                                            } else {
                                                BaseApplication.TRADE_A_BROKER_CODE = brokerKey;
                                                BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(brokerKey, url, "");
                                            }
                                        }
                                    }
                                });
                        return;
                    }
                    WebViewActivity.this.finish();
                    if (!BaseTradeAgent.isTradeAlive(brokerKey)) {
                        BaseApplication.TRADE_A_BROKER_CODE = brokerKey;
                        BaseRouteConfig.startBrokerChangeLoginActivityFromXianjinbao(brokerKey, url, "");
                        return;
                    }
                    IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
                    if (router != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "");
                        router.startH5BusinessActivity(brokerKey, bundle);
                    }
                } catch (JSONException e) {
                    ExceptionReporter.report(e);
                }
            }
        }

        @JavascriptInterface
        public void openMinFunction(String value) {
            // The JSON is parsed as a home-icon item; its display name and resource type decide
            // where HomeIconRouter goes.
            if (!TextUtils.isEmpty(value)) {
                try {
                    ResponseHomeIconList.DataBean.ListBean bean = new Gson()
                            .fromJson(value, ResponseHomeIconList.DataBean.ListBean.class);
                    String name = EmptyViewHelper.getInstance().getDisplayName(bean);
                    HomeIconRouter.handleHomeIcon(context, bean.ResourceType, bean.RedirectLink, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void phoneCall(String value) {
            // Shows a confirm dialog with the number; confirm goes through CallPhone, which asks
            // for CALL_PHONE with code 1 if needed.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String phoneNum = jb.optString("phoneNum");
                    showCallServiceDialog(phoneNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * js分享这个选择性分享
         */
        @JavascriptInterface
        public void newShareImg(String params) {
            // Only ImgBase64 is used: the part after its comma, or the WebView capture when it is
            // missing or has no comma.
            try {
                JSONObject object = new JSONObject(params);
                object.optString("title");
                object.optString("desc");
                object.optString("openurl");
                object.optString("imgurl");
                final String ImgBase64 = object.optString("ImgBase64");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final ShareParam sp = new ShareParam();
                        sp.setIsneedQRCode(true);
                        //跳转的网址
                        sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        sp.setBitMapAndUrl(false);
                        sp.setType(0);

                        if (!TextUtils.isEmpty(ImgBase64)) {
                            String bitStr[] = ImgBase64.split(",");
                            if (bitStr != null && bitStr.length > 1) {
                                String imgStr = bitStr[1];
                                sp.setOrgBitmap(JImageUtil.base64ToBitmap(imgStr));
                            } else {
                                sp.setOrgBitmap(JImageUtil.getWebViewBitmap(context, getOuterActivity().webView));
                            }
                        } else {
                            sp.setOrgBitmap(JImageUtil.getWebViewBitmap(context, getOuterActivity().webView));
                        }
                        if (null == shareBitmap) {
                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                        }

                        BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, sp, null);

                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpOtherActivity(String value) {
            // Only jumpCode 1, the industry research screen, is handled; other codes do nothing.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    int jumpCode = jb.optInt("jumpCode");
                    jb.optString("param1");
                    jb.optString("param2");
                    if (jumpCode == 1) {
                        BaseRouteConfig.startIndustryResearchActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void jumpOtherWeb(String value) {
            // With a non-empty "url", the whole JSON, not just the url, goes to
            // HomeIconRouter.routeJsonUrl.
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String url = jb.optString("url");
                    jb.optInt("type");
                    jb.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        HomeIconRouter.routeJsonUrl(value, context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void QFLLopenexTernal(String value) {
            try {
                JSONObject jb = new JSONObject(value);
                String TernalUrl = jb.optString("TernalUrl");
                if (!TextUtils.isEmpty(TernalUrl)) {
                    AppHelper.startWeb(context, TernalUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void PhillipAccount(String value) {
            try {
                JSONObject jb = new JSONObject(value);
                String webUrl = jb.optString("url");
                MarketActivityStartUtils.startOpen2Activity(webUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void accountOpening(String value) {
            try {
                JSONObject jb = new JSONObject(value);
                String webUrl = jb.optString("url");
                if (!TextUtils.isEmpty(webUrl))
                    MarketActivityStartUtils.startOpenSDKActivity(webUrl, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void brokerageRanking(String value) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String webUrl = jb.optString("value");
                    BaseRouteConfig.startBrokerRankActivity(webUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goNewStock(String value) {
            JavaScriptInterfaceUtilsKt.goNewStock(context, value);
        }

        @JavascriptInterface
        public void gotoShopping(final String url) {
            // mUid is the user id field the activity inherits.
            JavaScriptInterfaceUtilsKt.gotoShopping(context, url, WebViewActivity.this.mUid);
        }

        /**
         * 设置是否关闭h5
         */
        @JavascriptInterface
        public void isClose(String params) {
            // true makes the title back button finish instead of going back in history; system
            // back in handleBackPressed does not check it.
            if (TextUtils.isEmpty(params)) return;
            try {
                JSONObject object = new JSONObject(params);
                isClose = object.optBoolean("isClose");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 修改标题栏颜色
         */
        @JavascriptInterface
        public void changeTitleColor(String params) {
            // getString throws when "theme" is missing, so nothing changes in that case. "dark"
            // applies the night title and status bar; any other value applies the light ones.
            try {
                JSONObject object = new JSONObject(params);
                final String theme = object.getString("theme");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("dark".equals(theme)) {
                            getOuterActivity().top_titleview.changeTitleViewSkin(true);
                            IBarUtil.dealNightTheme(self, R.color.night_base_bg
                                    , statusBarView, false);
                        } else {
                            getOuterActivity().top_titleview.changeTitleViewSkin(false);
                            IBarUtil.dealLightThemeWithTitleImg(self
                                    , statusBarView, false, true);
                        }
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void PhillipDeal(String params) {
            try {
                JSONObject object = new JSONObject(params);
                orgCode = object.optString("orgCode");
                HomeMenuHelper.openDeal(context, orgCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 当前屏幕截图分享
         */
        @JavascriptInterface
        public void shareCurrentScreenImg(String params) {
            // The QR code points at openurl when given, otherwise at the app download URL. Capture
            // uses PixelCopy on API 26+, and a WebView drawing below that.
            try {
                JSONObject object = new JSONObject(params);
                final String openUrl = object.optString("openurl");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final View rootView = getWindow().getDecorView();
                    int[] loc = new int[2];
                    rootView.getLocationInWindow(loc);
                    Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                    PixelCopy.request(getWindow(),
                            new Rect(loc[0], loc[1], loc[0] + rootView.getWidth(), loc[1] + rootView.getHeight()),
                            bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                                @Override
                                public void onPixelCopyFinished(int copyResult) {
                                    if (copyResult == PixelCopy.SUCCESS) {
                                        final ShareParam sp = new ShareParam();
                                        sp.setIsneedQRCode(true);
                                        //跳转的网址
                                        if (!TextUtils.isEmpty(openUrl)) {
                                            sp.setQRCodeUrl(openUrl);
                                        } else {
                                            sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                                        }

                                        sp.setBitMapAndUrl(false);
                                        sp.setType(0);
                                        sp.setOrgBitmap(bitmap);
                                        if (null == shareBitmap) {
                                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                                        }

                                        BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, sp, null);

                                    } else {
                                        JToast.toastCenter(R.string.share_fail);
                                    }
                                }
                            }, new Handler(Looper.getMainLooper()));
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            final ShareParam sp = new ShareParam();
                            sp.setIsneedQRCode(true);
                            //跳转的网址
                            if (!TextUtils.isEmpty(openUrl)) {
                                sp.setQRCodeUrl(openUrl);
                            } else {
                                sp.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                            }

                            sp.setBitMapAndUrl(false);
                            sp.setType(0);
                            sp.setOrgBitmap(JImageUtil.getWebViewBitmap(context, getOuterActivity().webView));

                            if (null == shareBitmap) {
                                shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                            }

                            BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, sp, null);

                        }
                    });

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void querySubscriptionTitlteArray() {
            requestCalendarPermissionWithCode(self, 6666);
            sendCalendarEvents();
        }

        @JavascriptInterface
        public void remarkNotice(String value) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String stockCode = jb.optString("stockCode");
                    String remarkName = jb.optString("remarkName");
                    boolean isShow = jb.optBoolean("isShow");
                    HashMap<String, StockRemark> stockRemarkMap = StockUnitUtils.INSTANCE.getStockRemarkMap();
                    StockRemark remark = stockRemarkMap.get(stockCode);
                    if (remark != null) {
                        remark.setRemarkName(remarkName);
                        remark.setShow(isShow);
                    } else {
                        remark = new StockRemark(remarkName, stockCode, isShow);
                    }
                    stockRemarkMap.put(stockCode, remark);
                    EventBus.getDefault().post(new StockRemarkRefreshEvent(true));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.i("webViewdesc", description);
        }

        @JavascriptInterface
        public void showQuestionDialog(String value) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject jb = new JSONObject(value);
                    String title = jb.optString("title");
                    String content = jb.optString("content");
                    String comfin = jb.optString("comfin");
                    String cancel = jb.optString("cancel");
                    boolean needChagneSkin = jb.optBoolean("needChagneSkin");
                    DialogUtils.clickQuestion(context, title, content, comfin, cancel, needChagneSkin, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void TryOutVIP() {
            if (!AccountUtils.isVIP(WebViewActivity.this) && !isVipTrialRequested) {
                isVipTrialRequested = true;
                VipService.getInstance().getVipUseTime(WebViewActivity.this, AccountUtils.getRequestSmart(context), "data_new005", 0,
                        new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                            @Override
                            public void onSuccess(ResponseNewStockDataVipUseTime response) {
                                if (response != null) {
                                    isVipDiscount = false;
                                    if (response.getData().getDiscountOrder() == 0) {
                                        isVipDiscount = true;
                                    }
                                    vipUseNum = response.getData().getUseNum();
                                    vipReceiveType = response.getData().getReceiveType();
                                    int useNum = response.getData().getUseNum();
                                    // A negative count is treated as 0.
                                    if (useNum < 0) {
                                        useNum = 0;
                                    }
                                    Context bridgeContext = JsBridge.this.context;
                                    // Banner only when the renqih5Key preference is set and useNum
                                    // is neither 5 nor 0. Example: useNum 3 shows a remaining
                                    // count of 2 in the banner; useNum 5 shows the dialog.
                                    if (JPreferences.getInstance(bridgeContext).getBoolean(VipDialogUtils.renqih5Key, false) && useNum != 5
                                            && useNum != 0) {
                                        vipTipView.setVisibility(View.VISIBLE);
                                        vipTipView.setText(bridgeContext.getString(R.string.vip_use_toast1) + (useNum - 1)
                                                + bridgeContext.getString(R.string.vip_use_toast2));
                                        // Alpha 0 to 1 to 0 over 4000 ms, played together with a
                                        // move down to 100 px and back; the banner is hidden when
                                        // the set ends.
                                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(vipTipView, "alpha", 0.0F, 1.0F, 0.0F);
                                        alphaAnimator.setDuration(4000L);
                                        alphaAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                vipTipView.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {
                                            }
                                        });
                                        float translationY = vipTipView.getTranslationY();
                                        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(vipTipView,
                                                "translationY", translationY, 100.0F, translationY);
                                        translateAnimator.setDuration(4000L);
                                        AnimatorSet set = new AnimatorSet();
                                        set.playTogether(alphaAnimator, translateAnimator);
                                        set.start();
                                        // Second request with "data_new008" and -1; its result is
                                        // not used.
                                        VipService.getInstance().getVipUseTime(bridgeContext, AccountUtils.getRequestSmart(bridgeContext), "data_new008", -1,
                                                new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                                                    @Override
                                                    public void onSuccess(ResponseNewStockDataVipUseTime result) {
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String msg, String detail) {
                                                    }
                                                });
                                        return;
                                    }
                                    VipDialogUtils.showVipUseTimeTip(bridgeContext, getOuterActivity().isVipDiscount, useNum, response.getData().getReceiveType(),
                                            VipDialogUtils.renqih5Key, new VipDialogUtils.VipDialogListener() {
                                                @Override
                                                public void BackKeyDown() {
                                                }

                                                @Override
                                                public void Cancel() {
                                                }

                                                @Override
                                                public void Close() {
                                                }

                                                @Override
                                                public void Comfin() {
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, String detail) {
                            }
                        });
            }
        }

        @JavascriptInterface
        public void toCompilation(String params) {
            try {
                JSONObject object = new JSONObject(params);
                String url = object.optString("url");
                String type = object.optString("type");
                String title = object.optString("title");
                compilationInfo = new CompilationInfo(url, type, title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void toTrading(String params) {
            try {
                JSONObject object = new JSONObject(params);
                final String groupId = object.optString("groupId");
                final String stockId = object.optString("stockid");
                if (AccountUtils.isLogin(context)) {
                    String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                    String baseUrl = !finalCouldH5Server.endsWith("/") ? finalCouldH5Server.concat("/") : finalCouldH5Server;
                    H5PageStarter.call("NewStockTradeRingActivity", "intentMe", context, baseUrl.concat("TradingRing/"), stockId, groupId, "");
                    return;
                }
                LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean loginSuccess) {
                        if (loginSuccess) {
                            String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                            String baseUrl = !finalCouldH5Server.endsWith("/") ? finalCouldH5Server.concat("/")
                                    : finalCouldH5Server;
                            H5PageStarter.call("NewStockTradeRingActivity", "intentMe", JsBridge.this.context, baseUrl.concat("TradingRing/"), stockId, groupId, "");
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 切换状态栏主题
         */
        @JavascriptInterface
        public void changeNav(String params) {
            // "theme" true applies the light status bar, false or missing the night one.
            if (params == null) return;
            try {
                JSONObject object = new JSONObject(params);
                boolean isLightMode = object.optBoolean("theme");
                handler.post(() -> {
                    if (isLightMode) {
                        IBarUtil.dealLightThemeWithTitleImg(WebViewActivity.this, statusBarView);
                    } else {
                        IBarUtil.dealNightTheme(WebViewActivity.this, R.color.night_base_bg, statusBarView);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 源码
         */
        @JavascriptInterface
        public void showSource(String html) {
            // Called by the script onPageFinished injects, with the page's meta description; share
            // dialogs use it as the description.
            description = html;
            LogUtils.i("webViewdesc", description);
        }

        /**
         * 网页的标题
         */
        @JavascriptInterface
        public void showTitle(String title) {
            // Called by the injected script with the page's itemprop="name" meta content; the
            // share button prefers it to pageTitleText.
            shareTitle = title;
            LogUtils.d(shareTitle);
        }

        /**
         * 启动股市详情
         */
        @JavascriptInterface
        public void gotoMarket(String params) {
            // issue 1 opens a new-issue detail built from name, code and type, with a zero change;
            // other values open the normal stock detail.
            if (params == null) return;
            try {
                JSONObject object = new JSONObject(params);
                String symbolName = object.optString("name");
                String symbolCode = object.optString("code");
                String marketCode = object.optString("type");
                boolean isFaxing = object.optInt("issue") == 1;
                if (isFaxing) {
                    ItemBaseInfo itemInfo = new ItemBaseInfo();
                    itemInfo.m_name = symbolName;
                    itemInfo.m_itemcode = symbolCode;
                    itemInfo.m_type = marketCode;
                    itemInfo.zdf = 0.0F;
                    MarketActivityStartUtils.startStockDetailActivity(context, context.getString(com.velverio.market.R.string.faxing), itemInfo, 0);
                } else {
                    MarketActivityStartUtils.startStockDetailActivity(context, symbolName, symbolCode, marketCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 投资及WEB的分享、设置图片
         */
        @JavascriptInterface
        public void getShareInfo(String params) {
            // Replaces currentUrl, shareTitle, description, shareData and shareType, so the
            // title-bar share button shares what the page describes here. An "image" URL is
            // downloaded in the background into shareIconBitmap.
            try {
                LogUtil.e("getShareInfo", params);
                JSONObject object = new JSONObject(params);
                String openUrl = object.optString("url");
                currentUrl = openUrl;
                //分享title
                shareTitle = object.optString("title");
                description = object.optString("description");
                LogUtils.i("webViewdesc", "getShareInfo:" + description);
                shareData = params;
                shareType = object.optInt("type");
                String imgUrl = object.optString("image");
                String imgUrlBase64 = object.optString("imageBase64");
                if (!TextUtils.isEmpty(imgUrl)) {
                    LogUtil.e("getShareInfo", "1");
                    HttpCallHandle httpCallHandle = HttpClientManager.getInstance().get(imgUrl);
                    httpCallHandle.build().enqueue(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            shareIconBitmap = response;
                        }
                    });
                } else if (!TextUtils.isEmpty(imgUrlBase64)) {
                    LogUtil.e("getShareInfo", imgUrlBase64);
                    imgUrlBase64.split(",");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取当前页面的分享图
         */
        @JavascriptInterface
        public void showShareUrl(String params) {
            // Resolves the meta image path against loadedUrl. Example with loadedUrl
            // ".../a/b/page.html": "./img/x.png" gives ".../a/b/img/x.png", "../img/x.png" gives
            // ".../a/img/x.png", and "/img/x.png" resolves from the host root through URI.resolve.
            // A value without "/" is ignored.
            try {
                LogUtils.d(params);
                if (TextUtils.isEmpty(params) || !params.contains("/")) {
                    return;
                }
                String splitStr[] = params.split("/");
                if (TextUtils.equals(splitStr[0], ".")) {
                    params = params.substring(1);
                    loadedUrl = loadedUrl.substring(0, loadedUrl.lastIndexOf("/"));
                } else if (TextUtils.equals(splitStr[0], "..")) {
                    params = params.replace("..", "");
                    loadedUrl = loadedUrl.substring(0, loadedUrl.lastIndexOf("/"));
                    loadedUrl = loadedUrl.substring(0, loadedUrl.lastIndexOf("/"));
                }
                boolean isDotRelative = TextUtils.equals(splitStr[0], ".") || TextUtils.equals(splitStr[0], "..");
                // loadedUrl then holds the image address until the next onPageFinished replaces
                // it.
                loadedUrl = isDotRelative ? loadedUrl + params : URI.create(loadedUrl).resolve(params).toString();
                LogUtils.d(loadedUrl);
                BaseService.loadeImage(loadedUrl, new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        shareIconBitmap = response;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Puts the page title in the bar unless notChangeTitle, drives the progress bar, handles
     * fullscreen video, and starts the permission step for file requests.
     */
    private class WebViewChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!notChangeTitle && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 hides the bar; the first partial value after that shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.GONE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is kept until a result path answers it; returning true tells WebView
            // that the app will call it. The permission result goes to permissionListener under
            // requestCode.
            WebViewActivity.this.filePathCallback = filePathCallback;
            WebViewActivity.this.fileChooserParams = fileChooserParams;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            isVideoCapture = acceptTypes != null
                    && acceptTypes.length > 0
                    && acceptTypes[0] != null
                    && acceptTypes[0].startsWith("video/");
            AndPermission.with(WebViewActivity.this)
                    .requestCode(requestCode)
                    .permission(getRequiredPermissions())
                    .send();
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so passing 0 clears it and passing the flag sets it.
        int flags = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is showing is refused by calling its callback at
        // once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // Video goes landscape, in a black container on top of the decor view, with the status bar
        // hidden.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing to do when no video is fullscreen. Otherwise the status bar and orientation are
        // restored, the container is removed and the fields cleared before the WebView is told the
        // custom view is gone.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        restoreSmallScreenPortraitOrientation();
        ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void immersionFull(Window window) {
        // Content draws behind the system bars; the navigation bar is hidden and comes back
        // briefly when the user swipes.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.navigationBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Page-supplied compilation link, title and type, held until the right title button uses it.
     */
    public class CompilationInfo {
        public String url;
        public String type;
        public String title;

        public CompilationInfo(String url, String type, String title) {
            this.url = url;
            this.type = type;
            this.title = title;
        }
    }

    private void initData() {
        // loadUrl sits in a try so bad extras don't stop the bridge and clients from being
        // installed. The title falls back to the "subject" string when none was passed.
        try {
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(pageTitleText)) {
            titleView.setText(pageTitleText);
        } else {
            titleView.setText(CommUtilsKtKt.toStr(R.string.subject));
        }

        webView.addJavascriptInterface(new JsBridge(this), "jybapp");
        webView.addJavascriptInterface(new JsBridge(this), "androidJsObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d(url);
                // loadedUrl is saved so showShareUrl can resolve relative paths. Each script reads
                // one meta tag; a page without that tag makes the script fail in JavaScript, so
                // that bridge call never happens.
                loadedUrl = url;
                //同时获取描述，title，分享图
                view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));");
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                showSslErrorDialog(handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    NoticeInList noticeInfo = new NoticeInList();
                    noticeInfo.m_atta_url = url;
                    noticeInfo.m_title = pageTitleText;
                    BaseRouteConfig.startPDFDownActivity(noticeInfo);
                    return true;
                }
                if (url.startsWith("tel:") || url.startsWith("sinaweibo:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    try {
                        WebViewActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // && binds before ||, so any htsczlqqtan: link goes outside, and an http link does
                // only when it isn't on the app server.
                if (url.startsWith("htsczlqqtan:") || url.startsWith("http") && !ServerManager.getInstance().isAppServerUrl(url)) {
                    AppHelper.startWeb(context, url);
                    return true;
                }

                if (url.startsWith("meltero://ShowStockDetail?")) {
                    handleStockDetailUrl(url);
                    return true;
                }
                // Remaining links load in this WebView as they are, without the common query
                // parameters loadUrlWithParams would add.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String
                    mimetype, long contentLength) {
                try {
                    // Downloads go to whatever app handles ACTION_VIEW for the URL; a failure to
                    // start one is swallowed.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.setOnLongClickListener(v -> onLongClickImage(v));

    }

    /**
     * 长按h5图片保存
     */
    public final boolean onLongClickImage(View v) {
        // Only plain images and linked images count; for other hit types the long press is not
        // consumed. Storage permission is requested up front with code 2, so it may be granted by
        // the time the menu item is tapped.
        WebView.HitTestResult result = webView.getHitTestResult();

        if (result.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE//带有链接的图片类型
        ) {
            return false;
        }
        requestStoragePermission(this);
        AlertDialog.build(this)
                .setItems(new String[]{context.getResources().getString(R.string.baocuntupian)}, (dialog, which) -> saveImageToLocal(result, dialog, which))
                .show();
        return true;
    }

    public final void saveImageToLocal(WebView.HitTestResult result, DialogInterface dialog, int which) {
        // For image hit types, getExtra holds the image URL. The single menu item is index 0, and
        // saving goes ahead only if storage access is granted at tap time.
        String PicUrl = result.getExtra();
        if (which == 0 && requestStoragePermission(WebViewActivity.this)) {
            JToast.toastCenter(context.getResources().getString(R.string.yibaocun));
            JImageUtil.saveImgUrlToLocal(context, PicUrl);
        }
    }

    /**
     * Number waiting for the CALL_PHONE grant; the code 1 result dials it, or the service hotline
     * when it is empty.
     */
    private String pendingCallPhone;

    private void CallPhone(String phone) {
        // Dials at once when the permission is held; otherwise it stores the number and requests
        // CALL_PHONE with code 1.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE")
                != PackageManager.PERMISSION_GRANTED) {
            pendingCallPhone = phone;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, 1);
            return;
        }
        callPhone(phone);
    }

    private void callPhone(String phone) {
        // ACTION_CALL dials without confirmation and needs CALL_PHONE already granted.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    //web自适应手机屏幕
    public final void configureWebView(WebView view) {
        // JavaScript, DOM storage, wide viewport and zoom without on-screen controls are enabled,
        // and file access is off. Multiple windows are off only for the "rfg" broker key; the last
        // line sets that value.
        if (view == null) {
            return;
        }
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
            settings.setSupportMultipleWindows(false);
        } else {
            settings.setSupportMultipleWindows(true);
        }
        if (!TextUtils.isEmpty(pageTitleText)) {
            titleView.setText(pageTitleText);
        }
        webView.setWebChromeClient(chromeClient);
        // Compatibility mode lets an https page load some http sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // "jybVersion:" and the API version name are added to the user agent with no separator.
        settings.setUserAgentString(new StringBuilder(settings.getUserAgentString()).append("jybVersion:")
                .append(AppHelper.getApiVersionName(context)).toString());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(!TextUtils.equals(AccountUtils.getBrokerKey(), "rfg"));
    }

    /**
     * 读取Bundle中的数据
     */
    public final void readBundleParams(Bundle bundle) {
        // Each key keeps its default when absent. The "bitmap" bytes are read from the Intent and
        // otherwise replaced by the default icon, so every call resets shareIconBitmap, including
        // reloads after login.
        if (null != bundle) {
            pageTitleText = bundle.getString("title");
            tagged = bundle.getInt("tagged");
            notChangeTitle = bundle.getBoolean("notChangeTitle");
            notChangeWebviewBg = bundle.getBoolean("notChangeWebviewBg", false);
            isShowShare = bundle.getBoolean("isShowShare", true);
            isShowClose = bundle.getBoolean("isShowClose", true);  //是否需要显示关闭按钮
            isNeedUserHead = bundle.getBoolean("isNeesUserHead", true);  //是否需要在公共参数里携带用户头像
            isNeedAddParams = bundle.getBoolean("isNeedAddParams", true);
            isShareH5Screenshot = bundle.getBoolean("isShareH5Screenshot", false);
            iconDrawable = bundle.getInt("iconDrawable", 0);
            byte[] bitmap = (byte[]) getIntent().getSerializableExtra("bitmap");
            if (null != bitmap) {
                shareIconBitmap = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
            } else {
                shareIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
            }
        }
    }

    private void setListener() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
    }

    private void loadUrl() {
        // Reads url and webCanBack, then loads as type 1, which adds the device and color
        // parameters and applies the bar flags.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            currentUrl = bundle.getString("url");
            webCanBack = bundle.getBoolean("webCanBack", true);
            readBundleParams(bundle);
        }
        loadUrlWithParams(currentUrl, 1);
    }

    private void openUrlFromExtras(String url) {
        // Unlike loadUrl, currentUrl stays unchanged and the load is type 2.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            readBundleParams(bundle);
        }
        loadUrlWithParams(url, 2);
    }

    public final void loadUrlWithParams(String url, int types) {
        // Type 1 adds "stockColor": preference "hzldfg" 0 gives stockColor=1, any other value
        // gives 0; deviceid comes first when VersionBConfig asks for it. Example: no device id and
        // preference 0 gives "stockColor=1".
        String add = "";
        if (iconDrawable != 0) {
            rightButton.setImageResource(iconDrawable);
            top_titleview.ib_title_right.setImageResource(iconDrawable);
        }
        if (types == 1) {
            if (VersionBConfig.isNeedAddDeviceID()) {
                add = "deviceid=" + AppHelper.getDeviceId(BaseApplication.baseContext);
                int selectGColor = JPreferences.getInstance(this).getInt("hzldfg", 0);
                if (selectGColor == 0) {
                    add += "&stockColor=1";
                } else {
                    add += "&stockColor=0";
                }
            } else {
                int selectGColor = JPreferences.getInstance(this).getInt("hzldfg", 0);
                if (selectGColor == 0) {
                    add = "stockColor=1";
                } else {
                    add = "stockColor=0";
                }
            }
        }

        // Only app-server URLs get the merged common parameters; others load unchanged. A URL with
        // isNeedAddParams=false turns this off for builds that aren't trade-book.
        String newUrl = appendQueryParams(url);
        // "#" becomes %23 so the query part is still parsed when a hash route sits before it.
        Uri uri = Uri.parse(url.replaceAll("#", "%23"));
        String schema = uri.getQueryParameter("isNeedAddParams");
        boolean needAdd = TextUtils.equals(schema, "false");
        if (!BaseApplication.isTradeBook() && needAdd) {
            isNeedAddParams = false;
        }
        if (!TextUtils.isEmpty(newUrl) && isNeedAddParams && ServerManager.getInstance().isAppServerUrl(url)) {
            if (!TextUtils.isEmpty(add)) {
                if (newUrl.contains("?")) {
                    url = newUrl + "&" + add;
                } else {
                    url = newUrl + "?" + add;
                }
            } else {
                url = newUrl;
            }
        }
        // "#" is removed so flags written after a hash route are still found, e.g.
        // "index.html#/home?hideNavBar=1" gives hideNavBar "1".
        uri = Uri.parse(url.replace("#", ""));
        hideNavBar = uri.getQueryParameter("hideNavBar");
        hideNavTitle = uri.getQueryParameter("hideNavTitle");
        hideShareBtn = uri.getQueryParameter("hideShareBtn");
        hideCloseBtn = uri.getQueryParameter("hideCloseBtn");
        needLogin = uri.getQueryParameter("needLogin");
        webView.loadUrl(url);
        IBarUtil.changeStatusBarTheme(this, statusBarView);
        if (types == 1) {
            // hideNavBar "1" hides the status placeholder and the title bar together. Otherwise
            // the share button needs hideShareBtn other than "1", a trade-book or share-enabled
            // build, and isShowShare; the close text hides when isShowClose is false or
            // hideCloseBtn is "1".
            if (TextUtils.isEmpty(hideNavBar) || !TextUtils.equals(hideNavBar, "1")) {
                statusBarView.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(hideShareBtn) || !TextUtils.equals(hideShareBtn.trim(), "1")) {
                    if (MarketApplication.isTradeBook() || VersionBConfig.isNeedShare()) {
                        rightButton.setVisibility(View.VISIBLE);
                    } else {
                        rightButton.setVisibility(View.GONE);
                    }
                } else {
                    rightButton.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(hideNavTitle) || !TextUtils.equals(hideNavTitle, "1")) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
                if (!isShowShare) {
                    rightButton.setVisibility(View.GONE);
                }
                if (!isShowClose || (!TextUtils.isEmpty(hideCloseBtn) && TextUtils.equals(hideCloseBtn.trim(), "1"))) {
                    leftTitle.setVisibility(View.GONE);
                } else {
                    leftTitle.setVisibility(View.VISIBLE);
                }
            } else {
                statusBarView.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);

            }
        }
        // needLogin "1" while logged out starts login; onLoginResult reloads on success and
        // finishes on failure.
        if (!TextUtils.isEmpty(needLogin) && TextUtils.equals(needLogin, "1") && !AccountUtils.isLogin(context)) {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4, isLogin -> onLoginResult(isLogin));
        }
    }

    public final void onLoginResult(boolean loginSuccess) {
        // Reloads through loadUrl, so the extras and the type 1 parameters apply again.
        if (loginSuccess) {
            loadUrl();
        } else {
            this.finish();
        }
    }

    /**
     * Rebuilds the URL as the part before its last "?" plus the merged query. Pairs without
     * exactly one "=" are dropped, so an empty avatar vanishes. A repeated key keeps the app's
     * value, because it is added later. Order follows HashMap iteration. Example:
     * "page.html#/home" gives "page.html#/home?uid=...", with the parameters after the hash.
     */
    public final String appendQueryParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        //首先需要把schema剩下后面的东西重新拼接上
        String schema = "";
        int lcindex = url.lastIndexOf("?");
        if (lcindex > 0) {
            schema = url.substring(0, url.lastIndexOf("?"));
        } else {
            schema = url;
        }

        // "#" is removed before parsing, so a fragment after the query merges into the last value,
        // e.g. "a=1#/x" gives "a=1/x".
        Uri tempUri = Uri.parse(url.replace("#", ""));
        String mob = AccountUtils.getBindPhone(context);
        String uid = AccountUtils.getUserId(context);
        String session = JybApiUtils.getSession(context);
        String version = getString(R.string.version_name);
        String lang = LanguageUtil.getLang();
        String ver = AppHelper.getApiVersionName(BaseApplication.baseContext);
        String avatar = "";
        if (isNeedUserHead) {
            avatar = JYB_User.getInstance(context).getString("u_icon", "");
        }
        String org = getString(R.string.org_broker_key);
        // Example: an org_broker_key of "ABC" gives "org_abc_mob".
        String realOrg = "org_" + org.toLowerCase() + "_mob";
        Uri uri = tempUri.buildUpon()
                .appendQueryParameter("uid", uid)
                .appendQueryParameter("org", realOrg)
                .appendQueryParameter("session", session)
                .appendQueryParameter("version", version)
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("ver", ver)
                .appendQueryParameter("mobile", mob)
                .appendQueryParameter("barheight", "" + getStatusBarHeight())
                .appendQueryParameter("tagged", tagged + "")
                .appendQueryParameter("isNight", BaseConfig.IS_NIGHT_SKIN + "")
                .appendQueryParameter("avatar", avatar)
                .build();

        String q = uri.getEncodedQuery();
        if (q.endsWith("#/")) {
            q = q.substring(0, q.length() - 2);
        }
        if (!TextUtils.isEmpty(q)) {
            HashMap<String, String> tt = new HashMap<>();
            String[] tmp = q.split("&");
            for (String s : tmp) {
                if (!TextUtils.isEmpty(s)) {
                    String[] a = s.split("=");
                    if (a.length == 2) {
                        tt.put(a[0], a[1]);
                    }
                }
            }
            String newUrl = schema;
            newUrl += "?";
            for (int i = 0; i < tt.size(); i++) {
                Map.Entry<String, String> entry = new ArrayList<Map.Entry<String, String>>(tt.entrySet()).get(i);
                newUrl += entry.getKey() + "=" + entry.getValue();
                if (i < tt.size() - 1) {
                    newUrl += "&";
                }
            }
            return newUrl;
        } else {
            return schema;
        }
    }

    private void changeViewSkin() {
        // hideNavBar "1": the page draws its own header, so only the status bar follows the skin;
        // URLs containing enterprise, yellowPages or the interestDisclosure path
        // (case-insensitive) keep the day theme. Runs once in onCreate, so it uses the flags of
        // the first load.
        if (TextUtils.equals(hideNavBar, "1")) {
            String baseSchema = ServerManager.getInstance().getFinalCouldH5Server();
            if (!baseSchema.endsWith("/")) {
                baseSchema += "/";
            }
            String about = baseSchema + "interestDisclosure";
            if (!currentUrl.contains("enterprise") && !currentUrl.contains("yellowPages") && !currentUrl.toLowerCase().contains(about.toLowerCase())) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
                } else {
                    IBarUtil.dealLightThemeWithTitleImg(this, statusBarView);
                }
            } else {
                IBarUtil.setStatusBarOnlyDayTheme(this, statusBarView);
            }
        } else {
            // With the title bar showing and no custom icon, the share icon follows the skin.
            if (iconDrawable == 0) {
                ChangeSkinUtils.getInstance(context).changeTitleBar_Share(rightButton);
            }
        }
        if (notChangeWebviewBg) {
            return;
        }
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(webView, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context isn't an Activity, which Android requires for
     * starts from such contexts; any exception, such as a missing activity, is swallowed.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        try {
            BaseRouteService.getStockDetailsViewPagerActivityClass();
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Goes back in web history only if all hold: history exists, isClose is false, webCanBack,
        // the URL is non-empty and has no "#", and no login redirect happened. Example: a
        // hash-routed page "index.html#/detail" closes the activity.
        if (id == R.id.ib_title_left) {//返回键
            if (webView.canGoBack() && !isClose && webCanBack && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("#") && !isLoginRedirect) {
                webView.goBack();
                return;
            }
            finish();
            return;
        }
        if (id == R.id.ib_title_right) {//分享
            // With no custom icon this is share; with one, the button opens a compilation of type
            // "1" in a new page without a share button.
            if (iconDrawable == 0) {
                if (isShareH5Screenshot) {
                    if (pageTitleText == null) {
                        pageTitleText = "";
                    }
                    if (currentUrl == null) {
                        currentUrl = "";
                    }
                    if (description == null) {
                        description = "";
                    }
                    // Example: "p?a=1" becomes "p?a=1&QFLL=true", and "p" becomes "p?QFLL=true".
                    String ADDSTR = "?";
                    if (currentUrl.contains("?")) {
                        ADDSTR = "&";
                    }
                    ADDSTR += "QFLL=true";


                    Bitmap bitmap = JImageUtil.getWebViewBitmap(context, webView);
                    ShareParam shareParam = new ShareParam();
                    shareParam.setOrgBitmap(bitmap);
                    shareParam.setShareData(shareData);
                    shareParam.setIsneedQRCode(true);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    ShareContent content = new ShareContent();
                    content.setUrl(StringHelper.urlSessionMD5(currentUrl + ADDSTR));
                    content.setDescription(description);
                    content.setTitle(pageTitleText);
                    content.setBitmap(bitmap);
                    shareParam.setShareText(pageTitleText + StringHelper.urlSessionMD5(currentUrl + ADDSTR));
                    shareParam.setUrlMedia(content);
                    shareParam.setBitMapAndUrl(true);
                    BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
                    return;
                }
                if (pageTitleText == null) {
                    pageTitleText = "";
                }
                if (currentUrl == null) {
                    currentUrl = "";
                }
                if (description == null) {
                    description = "";
                }
                // Falls back to the default icon when neither the extras nor the page supplied
                // one.
                if (shareIconBitmap == null) {
                    shareIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
                }
                try {
                    ShareParam shareParam = new ShareParam();
                    shareParam.setType(shareType);
                    shareParam.setShareData(shareData);
                    shareParam.setPreShareImage(false);
                    OnShareDialogListener onShareDialogListener = new OnShareDialogListener() {
                        // Content is built when a platform is tapped, so it uses share fields that
                        // the page changed after the dialog opened.
                        @Override
                        public void onShareClick(SharePlatform platform) {
                            ShareContent content = new ShareContent();
                            content.setBitmap(shareIconBitmap);
                            content.setImageUrl(imageTitle);
                            // An empty page-supplied title falls back to pageTitleText.
                            content.setTitle(TextUtils.isEmpty(shareTitle) ? pageTitleText : shareTitle);

                            // When common parameters are off for this page, the link is shared
                            // without QFLL.
                            if (isNeedAddParams) {
                                String ADDSTR = "?";
                                if (currentUrl.contains("?")) {
                                    ADDSTR = "&";
                                }
                                ADDSTR += "QFLL=true";
                                content.setUrl(StringHelper.urlSessionMD5(currentUrl + ADDSTR));
                            } else {
                                content.setUrl(StringHelper.urlSessionMD5(currentUrl));
                            }
                            content.setDescription(description);
                            BaseRouteService.shareUrl(WebViewActivity.this, platform, content, null);
                        }
                    };
                    BaseRouteService.showShareDialog(this, shareParam, onShareDialogListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (compilationInfo != null && compilationInfo.type.equals("1")) {
                WebViewActivity.intentMe(context, compilationInfo.url, false);
            }
        } else if (id == R.id.text_left_title) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back callback is registered before any view exists. findViews must come before
        // configureWebView, which must come before initData, because loading needs the settings
        // and chrome client. changeViewSkin comes after initData so it sees the URL's hideNavBar.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                WebViewActivity.this.handleBackPressed();
            }
        });
        setContentView(R.layout.base_webview_activity);
        setTitleBackPress();
        setStatusBarTheme();
        findViews();
        setListener();
        configureWebView(webView);
        initData();
        changeViewSkin();
        immersionFull(getWindow());
    }

    /**
     * Leaves fullscreen video first. Unlike the title back button, it ignores isClose and "#" in
     * the URL.
     */
    private void handleBackPressed() {
        if (null != customView) {//全屏状态下先退出全屏
            hideCustomView();
            return;
        }

        if (webView != null && webView.canGoBack()
                && webCanBack && !isLoginRedirect) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is tgLogin's result. 800 is the camera, 100 the chooser or video capture. 200 with
        // RESULT_OK loads loginUrl with user parameters, and 200 otherwise toasts and finishes;
        // other codes do nothing here.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                loadUrl();
            } else {
                JToast.toast(this, "登陆失败");
            }
        } else if (requestCode != 200) {
            if (requestCode == 800) {
                if (filePathCallback == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraImageUri != null) {
                        LogUtils.i("uri" + cameraImageUri.getPath());
                        // The camera wrote to cameraImageUri, so that URI is the page's chosen
                        // file.
                        filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                        filePathCallback = null;
                    }
                } else {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            } else if (requestCode == 100) {
                if (filePathCallback == null) {
                    return;
                }
                // parseResult turns the chooser result into a Uri array, or null on cancel.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        } else if (resultCode == Activity.RESULT_OK && webView != null) {
            String url = buildUrlWithUserParams(loginUrl);
            LogUtils.d("mytag url:" + url);
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } else {
            JToast.toast(this, getResources().getString(R.string.base_denglushibai));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base class finishes its own teardown.
        webView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result goes to AndPermission first, so permissionListener also sees the 5555 and
        // 6666 calendar requests made through ActivityCompat.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
        // Code 1 is CALL_PHONE: a grant dials the pending number or the hotline, a denial shows a
        // toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(pendingCallPhone)) {
                    callPhone(pendingCallPhone);
                } else {
                    callServiceHotline();
                }
                return;
            }
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            return;
        }
        // Code 2 is the storage request from the image long press; the grant only makes a later
        // save possible.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Environment.getExternalStorageState().equals("mounted");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionInvalidEvent(SessionInvalidEvent event) {
        if (event.isRdsOut() && currentUrl.contains("enterprise")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipShareEventEvent(VipShareEvent event) {
        if (event != null) {
            if (event.getType() == 1 && event.isShare()) {
                VipDialogUtils.dismissVipDialog();
            }
            if (event.getType() == 0 && event.isShare()) {
                VipDialogUtils.dismissVipDialog();
                int time = event.getTime();
                JPreferences.getInstance(context).setBoolean(VipDialogUtils.renqih5Key, false);
                VipDialogUtils.showVipUseTimeTip(context, isVipDiscount, vipUseNum + time, vipReceiveType, VipDialogUtils.renqih5Key,
                        new VipDialogUtils.VipDialogListener() {
                            @Override
                            public void BackKeyDown() {
                            }

                            @Override
                            public void Cancel() {
                            }

                            @Override
                            public void Close() {
                            }

                            @Override
                            public void Comfin() {
                            }
                        });
            }
        }
    }

    private void H5PostNativeShare(String params) {
        // Reads describe and imageUrl; the other keys go to the platform picker as they are.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            final String title = object.optString("title");
            final String describe = object.optString("describe");
            final String imageUrl = object.optString("imageUrl");
            showSharedDialog(title, describe, object.optString("url"), object.optString("uid"), object.optString("type"),
                    object.optString("bonusId"), imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSharedDialog(String title, String describe, final String url, final String uid, final String type, final String bonusId, final String imageUrl) {
        // The picker shows first, and content is built only for the platform tapped.
        BaseRouteService.showShareDialog(this, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                shareByPlatform(platform, title, describe, url, uid, type, bonusId, imageUrl);
            }
        });
    }

    private void shareByPlatform(SharePlatform platform, String title, String describe, final String url, String uid, String type, String bonusId, String imageUrl) {
        // The default icon is cached in shareBitmap; the url is shared as given, without the
        // session suffix.
        if (null == shareBitmap) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        ShareContent content = new ShareContent();
        content.setImageUrl(imageUrl);
        content.setBitmap(shareBitmap);
        content.setUrl(url);
        content.setDescription(describe);
        content.setTitle(title);
        BaseRouteService.shareUrl(this, platform, content, new ShareCallback() {
            @Override
            public void onCancel(SharePlatform param) {
            }
        });
    }

    /**
     * 截取webview并分享
     */
    private void shareImage(String title, String desc, String openUrl) {
        // The page is told "shared" even when the capture returns null; the dialog opens only with
        // a bitmap, and its QR code points at openUrl.
        Bitmap bitmap = JImageUtil.getWebViewBitmap(this, webView);
        notifyJsShared();
        if (bitmap != null) {
            ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(openUrl);
            shareParam.setOrgBitmap(bitmap);
            BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
        }
    }

    private void notifyJsShared() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page must define DoAppAction; its return value is ignored.
                webView.evaluateJavascript("javascript:DoAppAction('shared','')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    private boolean handleStockDetailUrl(String url) {
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        String json = url.substring(url.indexOf("?") + 1);
        LogUtils.d(json);
        StockDetailLauncher.launch(StringHelper.jsonToBean(json, StockDetailBean.class));
        TradeLogger.tag("H5").i("showStockDetailBean is null");
        return true;
    }

    public final void shareWebPage(final Activity activity, final String title, final String desc, final String url, final String imageUrl, ShareParam param) {
        // The thumbnail download starts and the dialog opens without waiting. SINA shares the
        // image with title, description and link as text once the bitmap has arrived, and the link
        // card otherwise; other platforms share the link card with whatever bitmap is loaded.
        if (!TextUtils.isEmpty(imageUrl)) {
            BaseService.loadeImage(imageUrl, new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Bitmap bitmap, int id) {
                    shareImageBitmap = bitmap;
                }
            });
        }
        BaseRouteService.showShareDialog(this, param, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                if (platform == SharePlatform.SINA) {
                    if (shareImageBitmap != null) {
                        ShareImageContent imageContent = new ShareImageContent();
                        imageContent.setBitmap(shareImageBitmap);
                        imageContent.setText(title + desc + url);
                        BaseRouteService.shareImage(activity, platform, imageContent, null);
                        return;
                    }
                    ShareContent content = new ShareContent();
                    content.setUrl(url);
                    content.setDescription(desc);
                    content.setTitle(title);
                    content.setImageUrl(imageUrl);
                    BaseRouteService.shareUrl(activity, platform, content, null);
                    return;
                }
                ShareContent content = new ShareContent();
                content.setUrl(url);
                content.setDescription(desc);
                content.setTitle(title);
                content.setImageUrl(imageUrl);
                content.setBitmap(shareImageBitmap);
                BaseRouteService.shareUrl(activity, platform, content, null);
            }
        });
    }

    public final void openXiaoECourse(String params, boolean isYunki) {
        try {
            JSONObject object = new JSONObject(params);
            String desc = object.optString("description");
            object.optString("duration");
            object.optString("endTime");
            String startTime = object.optString("startTime");
            String imageUrl = object.optString("imageUrl");
            String title = object.optString("title");
            String url = object.optString("url");
            // A data-URI imgBase64 gives the part after its comma; a missing one or one without a
            // comma gives "". isLive 1 marks a live course.
            String imgBase64 = TextUtils.isEmpty(object.optString("imgBase64")) ? "" : object.optString("imgBase64");
            int isLive = object.optInt("isLive");
            int source = object.optInt("source");
            boolean live = isLive == 1;
            String[] parts = imgBase64.split(",");
            String base64 = parts != null && parts.length > 1 ? parts[1] : "";
            OtherShareContentBean bean = new OtherShareContentBean(imageUrl, base64, source, title, startTime, url, desc, live);
            BaseRouteService.gotoXETWebView(context, url, source, title, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String appendUserParams(String url) {
        // Empty input gives null, and links outside the app server come back unchanged. Example:
        // "p?x=1" becomes "p?x=1&session=...&org=...&lang=...&ver=...&isapp=1".
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String org = JybApiUtils.getRequestOrgBrokerKey();
        String session = JybApiUtils.getSession(context);
        String apiVersionName = AppHelper.getApiVersionName(context);
        language = LanguageUtil.getLang();
        language = LanguageUtil.getLang();
        String urlBase = url.contains("?") ? "&" : "?";
        return !ServerManager.getInstance().isAppServerUrl(url) ? url : url + urlBase + "session=" + session + "&org=" + org + "&lang=" + language + "&ver=" + apiVersionName + "&isapp=1";
    }

    /**
     * 带#的地址只在#之前拼接用户参数
     */
    private String buildUrlWithUserParams(String url) {
        // Example: "p?x=1#/a" becomes appendUserParams("p?x=1") + "#/a". A URL ending in "#"
        // splits into one part and gives "", as does empty input.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("#")) {
                return appendUserParams(url);
            }
            String[] parts = url.split("#");
            if (parts != null && parts.length > 1) {
                return appendUserParams(parts[0]) + "#" + parts[1];
            }
        }
        return "";
    }

    /**
     * Gives "" when serialization fails, so the page receives an empty string.
     */
    public final String toJson(List list) {
        try {
            Gson gson = new Gson();
            return gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取日历权限
     *
     * @param activity
     */
    public void requestCalendarPermission(Activity activity) {
        // Checks WRITE_CALENDAR only but requests both. The flag stays false until the 5555 result
        // reaches permissionListener.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_CALENDAR",
                    "android.permission.READ_CALENDAR"}, 5555);
            isCalendarGranted = false;
        } else {
            isCalendarGranted = true;
        }
    }

    /**
     * 获取日历权限
     *
     * @param activity
     */
    public void requestCalendarPermissionWithCode(Activity activity, int requestCode) {
        // Same as requestCalendarPermission, with the caller's request code (6666 for the
        // subscription query).
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_CALENDAR",
                    "android.permission.READ_CALENDAR"}, requestCode);
            isCalendarGranted = false;
        } else {
            isCalendarGranted = true;
        }
    }

    /**
     * 检查权限是否全部授予
     */
    public static boolean hasAllPermissions(Activity activity, String[] permissions) {
        // An empty array gives true.
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean requestStoragePermission(Activity activity) {
        // Returns whether access is already held; if not, it requests with code 2 and returns
        // false, and the caller must try again later.
        if (!hasAllPermissions(activity, getRequiredPermissions())) {
            activity.requestPermissions(getRequiredPermissions(), 2);
            return false;
        }
        return true;
    }

    /**
     * Black backdrop for fullscreen video; it consumes every touch so nothing underneath reacts.
     */
    public static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    public final void showPermissionDialog() {
        // Opens the system-settings prompt under the upload request code after a permanent denial.
        AndPermission.defaultSettingDialog(this, this.requestCode)
                .setTitle(context.getResources().getString(R.string.permission_reply_fail))
                .setMessage(context.getResources().getString(R.string.refuse_permission_tip))
                .setPositiveButton(context.getResources().getString(R.string.ok_and_go_to_set))
                .show();
    }

    public final void openFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        // A missing chooser app answers the callback with null and clears it, then shows a toast.
        Intent i = fileChooserParams.createIntent();
        try {
            startActivityForResult(i, 100);
        } catch (ActivityNotFoundException e) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Front-camera extra 1; the result comes back under 100 and is parsed like a chooser result.
     */
    private void startVideoCapture() {
        try {
            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
            Toast.makeText(getBaseContext(), "Cannot Open Video ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 拍照或从相册选择的弹窗
     */
    public final void openFileChooserDialog(boolean isVideo, final WebChromeClient.FileChooserParams fileChooserParams) {
        // The dialog can't be dismissed by touching outside. The back key triggers the cancel
        // listener, which answers null. Camera and album use dismiss(), which doesn't cancel, so
        // the callback stays pending for their result.
        View view = View.inflate(this, R.layout.personal_dialog_pic_bg, null);
        picDialog = new CleanCacheDialog(this, view, R.style.mydialog);
        picDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        picDialog.setCanceledOnTouchOutside(false);
        picDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
        picDialog.show();
        TextView cameraView = (TextView) view.findViewById(R.id.tv_1);
        TextView albumView = (TextView) view.findViewById(R.id.tv_2);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_3);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndPermission.hasPermission(context, "android.permission.CAMERA")) {
                    openCamera();
                } else {
                    openCameraWithPermission();
                }
                picDialog.dismiss();
            }
        });
        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the chooser opens; the result arrives under code 100.
                picDialog.dismiss();
                openFileChooser(fileChooserParams);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
    }

    public final void openCamera() {
        // Needs mounted external storage. API 29 and below with emulated storage saves to the
        // shared directory, later versions to the app's "data" directory. Names follow
        // yyMMddHHmmss, so two shots in one second share a name.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SD_CARD_CAN_NOT_USE);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String dirPath = sdkInt <= 29 && Environment.isExternalStorageEmulated()
                ? Environment.getExternalStorageDirectory().getAbsolutePath() + JImageUtil.adress
                : BaseApplication.baseContext.getExternalFilesDir("data").getAbsolutePath() + JImageUtil.adress;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".png");
        if (sdkInt >= 24) {
            cameraImageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file);
        } else {
            cameraImageUri = Uri.fromFile(file);
        }
        CameraUtils.startCamera(this, cameraImageUri, 800);
    }

    public final void showSslErrorDialog(final SslErrorHandler handler) {
        // Shown only while the activity isn't finishing and has a context.
        if (!isFinishing()) {
            Context context = this.context;
            if (context != null) {
                DialogUtils.showTwoSelectDialog(context, context.getString(R.string.ssl_error),
                        this.context.getString(R.string.no), this.context.getString(R.string.yes),
                        new DialogUtils.OnDialogListener() {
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
    }

    public void showCalendarPermissionDialog() {
        // Confirm records the "calendar" preference, so the next denial goes to the settings
        // dialog, and asks again with 5555 when access is still missing.
        DialogUtils.showTwoSelectDialog(context,
                context.getResources().getString(R.string.ti_shi_yu_6), context.getString(R.string.base_cancle),
                context.getString(R.string.base_ensure), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {
                        isCalendarGranted = false;
                    }

                    @Override
                    public void confirm() {
                        JPreferences.getInstance(context).setBoolean("calendar", true);
                        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(self, new String[]{"android.permission.WRITE_CALENDAR",
                                    "android.permission.READ_CALENDAR"}, 5555);
                        } else {
                            isCalendarGranted = true;
                        }
                    }

                });
    }

    public final void sendSubscriptionMsg(final List eventList) {
        // Calls the page's getSubscriptionMsg with the event list as JSON inside single quotes, on
        // the UI thread as evaluateJavascript requires.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String event = "javascript:getSubscriptionMsg('" + toJson(eventList) + "')";
                webView.evaluateJavascript(event, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    public final void sendSuccessMsg(final boolean b) {
        // Calls the page's getSuccessMsg with buildLoginJson's text inside single quotes, on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String event = "javascript:getSuccessMsg('" + buildLoginJson(b) + "')";
                webView.evaluateJavascript(event, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    public final String buildLoginJson(boolean b) {
        // Example: {"login":true,"uid":"...","session":"..."}; a JSON failure gives "".
        try {
            JSONObject object = new JSONObject();
            object.put("login", b);
            object.put("uid", AccountUtils.getUserId(context));
            object.put("session", JybApiUtils.getSession(context));
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void sendCalendarEvents() {
        // Does nothing until access is granted; a null or empty event list sends nothing.
        if (isCalendarGranted) {
            long id = CalendarProviderManager.obtainCalendarAccountID(context);
            List<CalendarEvent> eventList = CalendarProviderManager.queryAccountEvent(context, id);
            if (eventList != null && eventList.size() > 0) {
                sendSubscriptionMsg(eventList);
            }
        }
    }

    public final void sharePic(String topTitle, ShareParam shareParam) {
        // A non-empty topTitle uses the top QR dialog with that title; otherwise the bottom QR
        // dialog is used.
        if (!TextUtils.isEmpty(topTitle)) {
            shareParam.setTitleText(topTitle);
            BaseRouteService.showTOPQRcodeShareDialog(WebViewActivity.this, shareParam, null);
        } else {
            BaseRouteService.showBottomQRcodeShareDialog(WebViewActivity.this, shareParam, null);
        }
    }

    public final void openCameraWithPermission() {
        // Asks for CAMERA and RECORD_AUDIO under requestCode, so a grant reruns
        // permissionListener's choice of path; for "fmn" that reopens the camera-or-album dialog
        // instead of the camera. The rationale dialog resumes or cancels the request.
        AndPermission.with(WebViewActivity.this)
                .requestCode(this.requestCode)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 使用Dialog询问用户是否授予权限
                        AlertDialog.build(WebViewActivity.this)
                                .setTitle(context.getResources().getString(R.string.sorft_remind))
                                .setMessage(context.getResources().getString(R.string.open_photo_permission_remind))
                                .setPositiveButton(context.getResources().getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户继续：重新请求权限
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(context.getResources().getString(R.string.permission_disallow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户中断：cancel取消本次权限请求。
                                        rationale.cancel();
                                    }
                                }).show();
                    }
                })
                .send();
    }

    private void showCallServiceDialog(final String phone) {
        // A space separates the prompt text from the number; confirm goes through CallPhone's
        // permission check.
        String phoneStyle = " " + phone;
        DialogUtils.showTwoSelectDialog(context, context.getResources().getString(R.string.call_service_phone) + phoneStyle,
                new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {
                        CallPhone(phone);
                    }
                });
    }

    private void callServiceHotline() {
        // Dials the resource number when CALL_PHONE is granted with no pending number.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getResources().getString(R.string.customer_service_telephone_number)));
        startActivity(intent);
    }


    // What the page's chrome client (WebViewChromeClient), its popup client (PopupWebViewClient),
    // its file-chooser notice (FileChooserDialogListener) and its share downloads reach here.

    public ProgressBar getProgressBar() {
        // Getters and forwarders through which the chrome client and related classes use this
        // activity's views, state and private helpers.
        return progressBar;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public boolean isNotChangeTitle() {
        return notChangeTitle;
    }

    /** The title the page reported, kept even where the title bar doesn't show it. */
    public void setTitleText(String title) {
        // Stores pageTitleText, which PDF links and the share button use, without changing the
        // bar.
        pageTitleText = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The address of the page that a popup window loaded last. */
    public void setPageTitle(String url) {
        // Despite the name, stores the address in loadedUrl, which showShareUrl resolves relative
        // image paths against.
        loadedUrl = url;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public WebChromeClient.FileChooserParams getFileChooserParams() {
        return fileChooserParams;
    }

    public void setFileChooserParams(WebChromeClient.FileChooserParams fileChooserParams) {
        this.fileChooserParams = fileChooserParams;
    }

    /** Whether the page's file request takes a video (its accept types hold video/*). */
    public void setVipFlag(boolean acceptsVideo) {
        // Despite the name, sets isVideoCapture, which the permission success path checks first.
        isVideoCapture = acceptsVideo;
    }

    public boolean isVideoCapture() {
        return isVideoCapture;
    }

    public boolean isFileChooserOnly() {
        return isFileChooserOnly;
    }

    public void setFileChooserOnly(boolean fileChooserOnly) {
        isFileChooserOnly = fileChooserOnly;
    }

    public Context getPushDialogContext() {
        // Each of these context getters returns the same activity context.
        return context;
    }

    public Context getDialogTitleContext() {
        return context;
    }

    public Context getDialogMessageContext() {
        return context;
    }

    public Context getAppNameContext() {
        return context;
    }

    public Context getRejectTextContext() {
        return context;
    }

    public Context getAgreeTextContext() {
        return context;
    }

    public Context getVideoPermissionContext() {
        return context;
    }

    public Context getCameraPermissionContext() {
        return context;
    }

    public void startVideoCaptureForward() {
        // Forwards to the private video capture, whose result arrives under code 100.
        startVideoCapture();
    }

    public void startCameraForward() {
        // Forwards to openCamera, whose result arrives under code 800.
        openCamera();
    }

    public void openFileChooserForward(WebChromeClient.FileChooserParams fileChooserParams) {
        openFileChooser(fileChooserParams);
    }

    public void showCustomViewForward(View view, WebChromeClient.CustomViewCallback callback) {
        // Forwards so the chrome client gets the same single-fullscreen rule.
        showCustomView(view, callback);
    }

    public void hideCustomViewForward() {
        hideCustomView();
    }

    public void configureWebViewForward(WebView view) {
        configureWebView(view);
    }

    public void showSslErrorForward(SslErrorHandler handler) {
        showSslErrorDialog(handler);
    }

    public void closeLoadingDialogForward() {
        // Closes the loading dialog that the base activity provides.
        closeLoadingDialog();
    }

    public void sharePicForward(String topTitle, ShareParam shareParam) {
        // Forwards to sharePic, which picks the top or bottom QR dialog.
        sharePic(topTitle, shareParam);
    }
}
