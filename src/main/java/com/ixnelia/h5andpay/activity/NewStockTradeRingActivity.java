/*
 * Shows an H5 page in a WebView and lets that page and the native app talk to each other. loadUrl
 * builds the page URL from the launch extras plus account, session, locale, theme and first-visit
 * query parameters. The page calls native code through the JsBridge registered as "jybapp", and
 * native code answers through evaluateJavascript calls to getShareMsg, getPushMsg, shareHtml and
 * backToWeb. Bridge calls arrive off the UI thread, so anything that touches views or dialogs is
 * moved over with runOnUiThread or the handler. The file-chooser and video-capture flow shares
 * fileCallback across the chooser, the consent dialog, the permission listener and
 * onActivityResult. Leaving by back press or by the page's tgClose first records the chat room
 * visit.
 */
package com.ixnelia.h5andpay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.db.utils.NativeDatabaseManger;
import com.evdevan.comm.event.FinshJYQH5Event;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.updateService.UpdateUtils;
import com.velverio.market.view.ImageContainerView;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServiceLocator;
import unnamed.MarketQuoteHelper;
import unnamed.LoginNavigator;
import unnamed.HomeMenuHelper;
import unnamed.SharePlatform;
import unnamed.HomeIconRouter;
import unnamed.ShareContent;
import unnamed.ResourceLinkRouter;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.BitmapCallback;

/**
 * Most state fields are public and are written both by loadUrl on the UI thread and by bridge
 * methods on the JavaScript thread.
 */
public class NewStockTradeRingActivity extends MarketBaseActivity {
    /**
     * Static, so one value is shared by every instance and outlives any of them. Each onCreate
     * resets it to empty, AjaxEnd sets it from the page, and shareBloogerNews sends it as the
     * share brief.
     */
    public static String ajaxResult;
    public JybWebView webView;
    public RelativeLayout rootLayout;
    public TextView statusBarView;
    public TextView titleText;

    /**
     * Starts true and is set to false the first time loading progress reaches 100.
     */
    public boolean pageLoadPending = true;
    /**
     * The pending WebView file-chooser answer. Every path that ends a request answers it and nulls
     * it: dialog cancel, a failed intent launch, permission denial, or onActivityResult with code
     * 100. This lets the page open a chooser again.
     */
    public ValueCallback<Uri[]> fileCallback;
    public ProgressBar progressBar;
    /**
     * Lets onResume skip backToWeb on the first resume after onCreate, so the page is told about a
     * return only when the user comes back to this screen.
     */
    public boolean first = true;
    public String webUrl;
    /**
     * Created when the activity is constructed, on the main thread. Bridge methods post dialog
     * work through it from the JavaScript thread.
     */
    public Handler handler = new Handler();
    /**
     * Set by onShowFileChooser. It chooses between video capture and the system picker, and it is
     * checked again when the camera and audio permissions are granted.
     */
    public boolean videoMode;
    /**
     * Request code for the camera plus audio permission request. permissionListener compares
     * incoming results with it.
     */
    public int permissionRequestCode = 200;
    /**
     * Stays at -1 when there are no extras or no "sharetype" extra. buildShareJson uses it to pick
     * the payload shape.
     */
    public int shareType = -1;
    public int stockType = 0;
    /**
     * The "pushmsg" extra may be missing, which leaves this null. TextUtils.isEmpty treats null as
     * empty, so sendPushMsgToWeb then sends nothing.
     */
    public String pushMsg = ""; //缓存的要给h5的msg,h5一有页面就赋值为空
    public boolean shareList;
    /**
     * Also the fallback chat room id in saveChatRoomRecord when applicationId is empty, and the
     * "code" field of the share briefs.
     */
    public String stockCode = ""; //股票的codeg
    /**
     * Written only by the page through sendTradingId.
     */
    public String stockId;
    public String applicationId = "";
    public String activeIndex = ""; //活动指数id
    public String groupId = ""; //群id
    public String pdfTitle = "";//pdf的title
    public String pdfUrl = "";//pdf标题的url
    public String shareTopicData;//话题的数据
    /**
     * Inflated lazily on the first enlargePricte call. While it is showing, back press hides it
     * instead of closing the screen.
     */
    public ImageContainerView imageContainerView;
    /**
     * Thumbnail for URL shares. Bridge share methods replace it asynchronously after an image
     * download; otherwise shareToPlatform decodes the app share icon. A platform picked before the
     * download finishes uses whichever bitmap was set earlier.
     */
    public Bitmap shareBitmap;

    /**
     * Opens the ring page from the cloud H5 server. A logged-in user goes straight in. Otherwise
     * the login flow starts, and the screen opens only if its callback reports success.
     */
    public static void startTradeRing(final Context context) {
        Intent intent = new Intent(context, NewStockTradeRingActivity.class);
        String couldh5Server = ServerManager.getInstance().getFinalCouldH5Server();
        // Makes sure there is a separator before the fixed path. A base already ending in "/" is
        // left unchanged, so the join never gets a double slash.
        if (!couldh5Server.endsWith("/")) {
            couldh5Server = couldh5Server + "/";
        }
        // Fixed relative path and query. Because it already contains "?", loadUrl later joins its
        // own parameters with "&".
        String url = couldh5Server + "TradingRing/?sharePath=robotSingle";
        intent.putExtra("url", url);
        // applicationId is empty here, so saveChatRoomRecord falls back to the stockcode extra as
        // the room id.
        intent.putExtra("applicationId", "");
        intent.putExtra("stockcode", "JYB1024");
        intent.putExtra("activeIndex", "");
        intent.putExtra("groupId", "");
        if (AccountUtils.isLogin(context)) {
            context.startActivity(intent);
        } else {
            // A failed or cancelled login leaves the intent unused.
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class,
                    new Intent(), 4,
                    new IPersonalAndMessageRouter.LoginListener() {

                        @Override
                        public void login(boolean success) {
                            if(success) {
                                context.startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Sets all five extras that loadUrl turns into query parameters. There is no login check here,
     * unlike startTradeRing.
     */
    public static void launchWithParams(Context context, String loadUrl, String stockCode, String applicationId,
                                        String activeIndex, String groupId) {
        Intent intent = new Intent(context, NewStockTradeRingActivity.class);
        intent.putExtra("url", loadUrl);
        intent.putExtra("applicationId", applicationId);
        intent.putExtra("stockcode", stockCode);
        intent.putExtra("activeIndex", activeIndex);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * No stockcode extra is set, so loadUrl reads stockCode as null and leaves out the stockid
     * parameter. The int extra becomes the stockType parameter.
     */
    public static void launchWithStockType(Context context, String loadUrl, String applicationId, int stockType) {
        Intent intent = new Intent(context, NewStockTradeRingActivity.class);
        intent.putExtra("url", loadUrl);
        intent.putExtra("applicationId", applicationId);
        intent.putExtra("stocktype", stockType);
        context.startActivity(intent);
    }

    /**
     * Like launchWithParams without groupId. loadUrl then reads groupId as null and leaves out the
     * groupId parameter.
     */
    public static void intentMe(Context context, String loadUrl, String stockCode, String applicationId,
                                String activeIndex) {
        Intent intent = new Intent(context, NewStockTradeRingActivity.class);
        intent.putExtra("url", loadUrl);
        intent.putExtra("applicationId", applicationId);
        intent.putExtra("stockcode", stockCode);
        intent.putExtra("activeIndex", activeIndex);
        context.startActivity(intent);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * The views must be found before initWebView, because its clients use progressBar and
     * titleText. initWebView must run before loadUrl, so JavaScript and the "jybapp" bridge are in
     * place for the first page load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back handling goes through this callback, so an open image viewer is closed first and
        // the room visit is saved before finish.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // Clears the shared static left by any earlier instance, so a share brief from a previous
        // page is not sent again.
        ajaxResult = "";
        setContentView(R.layout.activity_trade_ring_h5);
        this.webView = (JybWebView) this.findViewById(R.id.webview);
        this.rootLayout = (RelativeLayout) this.findViewById(R.id.rl_main);
        this.statusBarView = this.findViewById(R.id.tv_status_bar);
        // Sizes the status bar placeholder to the real status bar height. loadUrl also passes that
        // height to the page as barheight.
        HomeMenuHelper.applyStatusBarHeight(statusBarView);
        this.titleText = this.findViewById(R.id.tv_title);
        this.progressBar = (ProgressBar) this.findViewById(R.id.myProgressBar);
        this.initWebView();
        changeViewSkin();
        this.loadUrl();
        // Waits 3000 ms before checking for an update. The check is skipped when
        // AppHelper.isGooglePlay reports true.
        RxJavaUtils.delayTime(3000, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long aLong) {
                if (!AppHelper.isGooglePlay(context)) {
                    UpdateUtils.getInstance().checkUpdate(NewStockTradeRingActivity.this, context.getString(R.string.broker_key), 2);
                }
            }
        });
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(SessionInvalidEvent event) {
        // Closes the screen only when the event reports isRdsOut. Any other session-invalid event
        // keeps it open.
        if (event.isRdsOut()) {
            finish();
        }
    }

    private void changeViewSkin() {
        IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
    }

    /**
     * Wraps one status value as a JSON object; "1" becomes {"status":"1"}. Returns an empty string
     * if building fails.
     */
    private String buildStatusJson(String status) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("status", status);
            return jo.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the payload for the page's getShareMsg. For example, type 4 with shareTopicData
     * {"title":"A","nid":"7","x":1} gives {"type":1,"data":{"title":"A","nid":"7"}}. Types that
     * match no branch, including -1, give only {"type":n}. Any exception, such as shareTopicData
     * being null or not a JSON object for types 3 and 9 to 12, makes it return an empty string.
     */
    public final String buildShareJson(int shareType) {
        try {
            JSONObject jo = new JSONObject();
            // Type 4 is reported to the page as type 1, the same number as news shares, but its
            // data comes from shareTopicData instead of the news detail data.
            if (shareType == 4) {
                jo.put("type", 1);
            } else {
                jo.put("type", shareType);
            }
            if (shareType == 0) {
                // The bitmap comes from BaseRouteService. It is compressed as JPEG at quality 50
                // and base64-encoded behind a data-URL header, so the page can use it directly as
                // an image source.
                Bitmap shareBitmap = BaseRouteService.getShareBitmap();
                String bitmap64 = JImageUtil.bitmap2Base64(shareBitmap, 50, Bitmap.CompressFormat.JPEG);
                jo.put("data", "data:image/png;base64," + bitmap64);
            } else if (shareType == 1) {
                // When the static news share data is empty, the payload carries only the type and
                // has no data key.
                if (!TextUtils.isEmpty(NewsMarketUtils.NewsDetailActivityShareData)) {
                    JSONObject newsData = new JSONObject(NewsMarketUtils.NewsDetailActivityShareData);
                    String title = newsData.optString("title");
                    String nid = newsData.optString("nid");
                    JSONObject data = new JSONObject();
                    data.put("title", title);
                    data.put("nid", nid);
                    jo.put("data", data);
                }
            } else if (shareType == 2) {
                // The data object is added only when a PDF URL arrived in the launch extras.
                if (!TextUtils.isEmpty(this.pdfUrl)) {
                    JSONObject data = new JSONObject();
                    data.put("title", this.pdfTitle);
                    data.put("url", this.pdfUrl);
                    jo.put("data", data);
                }
            } else if (shareType == 3) {
                // shareTopicData is parsed and embedded whole. Types 9, 10 and 12 below do the
                // same.
                JSONObject data = new JSONObject(shareTopicData);
                jo.put("data", data);
            }else if (shareType == 4) {
                if (!TextUtils.isEmpty(shareTopicData)) {
                    JSONObject newsData = new JSONObject(shareTopicData);
                    String title = newsData.optString("title");
                    String nid = newsData.optString("nid");
                    JSONObject data = new JSONObject();
                    data.put("title", title);
                    data.put("nid", nid);
                    jo.put("data", data);
                }
            }else if(shareType == 9){
                JSONObject data = new JSONObject(shareTopicData);
                jo.put("data", data);
            } else if(shareType == 10){
                JSONObject data = new JSONObject(shareTopicData);
                jo.put("data", data);
            }else if(shareType == 11){
                JSONObject data = new JSONObject(shareTopicData);
                jo.put("data", data);
                // Only type 11 post-processes the text. Escaped characters go back to their
                // literal form, for example a\/b becomes a/b, and newline characters are removed
                // before the string is returned.
                return StringEscapeUtils.unescapeJson(jo.toString())
                        .replaceAll("\n","");
            }else if(shareType == 12){
                JSONObject data = new JSONObject(shareTopicData);
                jo.put("data", data);
            }
            return jo.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Sends a request stamped with the session. Success is only logged and failure is ignored, so
     * the page gets no result back. It is called from the bridge's updateOptionalStock.
     */
    public final void updateOptionalStockList() { //更新自选列表

        RequestMyStocks request = new RequestMyStocks();
        RequestMyStocks reqX = JybApiUtils.putSession(context, request);
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(reqX, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                LogUtil.i("getAllMyStockList", "success");
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
            }
        });
    }

    /**
     * Tells the page a share was dispatched by calling its shareHtml with {"status":"1"}. The JSON
     * uses only double quotes, so wrapping it in single quotes needs no escaping. It runs on the
     * UI thread because it is called from share dialog callbacks and evaluateJavascript must be
     * called there.
     */
    public final void shareHtml2() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String status = NewStockTradeRingActivity.this.buildStatusJson("1");
                String url = "javascript:shareHtml('" + status + "')";
                NewStockTradeRingActivity.this.webView.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("getShareMsg", value);
                    }
                });
            }
        });
    }

    /**
     * With no stored phone it opens phone registration. Otherwise it opens the broker real-time
     * phone screen with the fixed code 9527 and that phone number.
     */
    public final void gotoBBinding(String phone) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(phone)) {
                    BaseRouteConfig.startPhoneRegistActivity();
                } else {
                    BaseRouteConfig.startBrokerOpenRealTimePhoneActivity(9527, phone);
                }

            }
        });
    }

    /**
     * The room id is applicationId, or stockCode when applicationId is empty. For example,
     * applicationId "" and stockCode "S" give "S". If both are empty it returns before the
     * database write and the event.
     */
    public final void saveChatRoomRecord(String applicationId, String stockCode) {
        String chatRoomId = applicationId;
        if (TextUtils.isEmpty(applicationId)) {
            chatRoomId = stockCode;
        }
        if (TextUtils.isEmpty(chatRoomId)) return;
        LogUtils.d("保存的chatRoomId:" + chatRoomId);

        long nowTime = System.currentTimeMillis();
        // The database row is keyed by the room id and timestamped now. Its second value is the
        // stockCode field, not the parameter, though both callers pass that field.
        NativeDatabaseManger.getInstance(BaseApplication.baseContext).insertOrUpdateTime(chatRoomId, this.stockCode, nowTime);
        // The event carries the original arguments, so applicationId may be empty even when a room
        // id was found.
        EventBus.getDefault().post(new FinshJYQH5Event(applicationId, stockCode));
    }

    /**
     * Answers the page's noticeSendShare. JSONObject.quote turns the JSON text into a JavaScript
     * string literal, so getShareMsg receives a string to parse; a failed build arrives as "".
     */
    private void sendShareMessageToWeb() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareJson = NewStockTradeRingActivity.this.buildShareJson(NewStockTradeRingActivity.this.shareType);
                String url = "javascript:getShareMsg(" + JSONObject.quote(shareJson) + ")";
                LogUtil.i("sharemsg", url);
                NewStockTradeRingActivity.this.webView.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("getShareMsg2H5", value);
                    }
                });
            }
        });
    }

    /**
     * Called from bridge threads, so the dialog is posted to the handler. The brief and type go
     * into ShareParam, and the trade ring entry is shown.
     */
    private void shareTradeRing(String title, String content, String openUrl, String brief, int type) {
        ShareParam share = new ShareParam();
        share.setShowTradeRing(true);
        share.setType(type);
        share.setShareData(brief);
        handler.post(new TradeRingShareTask(this, share, title, content, openUrl));
    }

    /**
     * Always uses share type 3 and hides the trade ring entry. TopicShareTask does not notify the
     * page after a platform is chosen.
     */
    public final void shareWithoutTradeRing(String title, String content, String openUrl, String brief) {
        ShareParam share = new ShareParam();
        share.setShowTradeRing(false);
        share.setType(3);
        share.setShareData(brief);
        handler.post(new TopicShareTask(this, share, title, content, openUrl));
    }

    private void handleBackPressed() {
        // An open image viewer takes the first back press. Only the next back press saves the room
        // visit and closes the screen.
        if (imageContainerView != null && imageContainerView.getIsShow()) {
            imageContainerView.hide();
        } else {
            saveChatRoomRecord(applicationId, stockCode);
            finish();
        }
    }

    private void initWebView() {
        WebSettings webSetting = this.webView.getSettings();
        webSetting.setDatabaseEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Appends the app version to the WebView user agent with no space in between, so a user
        // agent ending "Mobile" becomes "MobilejybVersion:" followed by the version name.
        webSetting.setUserAgentString((new StringBuilder(webSetting.getUserAgentString())).append("jybVersion:").append(AppHelper.getAppVersionName(this.context)).toString());
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Stops the page from reading file: URLs. Uploads still work through the chooser flow in
        // onShowFileChooser.
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSaveFormData(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        // The background is made fully transparent, so the layout behind the WebView shows through
        // until the page paints.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getBackground().setAlpha(0);
        // The page reaches the bridge as window.jybapp. Its methods run on a WebView background
        // thread, not the UI thread.
        this.webView.addJavascriptInterface(new NewStockTradeRingActivity.JsBridge(this), "jybapp");
        this.webView.setWebChromeClient(new WebChromeClient() {
            // Mirrors loading progress in the bar. A progress value below 100 shows the bar only
            // if it is INVISIBLE, so a bar that the completion path set to GONE stays hidden.
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    (new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            handler.post(new Runnable() {
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    closeLoadingDialog();
                                }
                            });
                        }
                    })).start();
                    if (pageLoadPending) {
                        pageLoadPending = false;
                    }
                } else if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title is ignored, so the previous header text stays.
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                fileCallback = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                videoMode = false;
                if (acceptTypes != null) {
                    for (int i = 0; i < acceptTypes.length; i++) {
                        if (TextUtils.equals(acceptTypes[i], "video/*")) {
                            videoMode = true;
                        }
                    }
                }

                // A consent dialog comes before any picker, camera or permission request. Both of
                // its buttons resolve or continue the pending callback.
                DialogUtils.showPushDialog(context, context.getResources().getString(com.evdevan.comm.R.string.gongnengshiyongtishi),
                        context.getResources().getString(com.evdevan.comm.R.string.xiangcegongnengshiyongtishineirong, context.getResources().getString(com.evdevan.comm.R.string.app_name)),
                         context.getResources().getString(com.evdevan.comm.R.string.agree_not), context.getResources().getString(com.evdevan.comm.R.string.agree), new DialogUtils.OnDialogListener() {
                            @Override
                            public void cancel() {
                                // Declining answers the page with null, which ends its pending
                                // chooser.
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(null);
                                    fileCallback = null;
                                }
                            }

                            @Override
                            public void confirm() {
                                if (videoMode) {
                                    // With both permissions already granted, recording starts at
                                    // once. Otherwise the request result comes back through
                                    // onRequestPermissionsResult to permissionListener, which
                                    // starts capture.
                                    if (AndPermission.hasPermission(context,
                                            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)) {
                                        startVideoCapture();
                                    } else {
                                        ActivityCompat.requestPermissions(NewStockTradeRingActivity.this,
                                                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
                                    }
                                } else {
                                    fileChooserParams.isCaptureEnabled();
                                    // Uses the WebView's own chooser intent with request code 100,
                                    // so onActivityResult parses the result into fileCallback.
                                    Intent intent = fileChooserParams.createIntent();
                                    try {
                                        startActivityForResult(intent, 100);
                                    } catch (ActivityNotFoundException e) {
                                        // If no app can handle the intent, the callback is
                                        // answered with null and cleared so the page is not left
                                        // waiting.
                                        if (fileCallback != null) fileCallback.onReceiveValue(null);
                                        fileCallback = null;
                                        Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                        });

                return true;
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            // An http or https link whose host differs from the loaded page's host opens in an
            // outside app, and the WebView does not load it. Same-host links and other schemes
            // stay in the WebView. If webUrl is empty its host is null, so every http(s) link goes
            // outside.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                String host = target.getHost();
                if (("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme()))
                        && host != null && !host.equalsIgnoreCase(Uri.parse(webUrl).getHost())) {
                    try {
                        // A missing handler for the link is only logged, and true is still
                        // returned, so nothing loads.
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    /**
     * Records video with the front-camera extra set to 1. It reuses request code 100, so the
     * recording returns through the same onActivityResult path as a picked file.
     */
    public final void startVideoCapture() {
        try {
            Intent camera_intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
            camera_intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(camera_intent, 100);
        } catch (ActivityNotFoundException ex) {
            // If no recorder app exists, the pending chooser is answered with null and a toast is
            // shown.
            if (fileCallback != null) fileCallback.onReceiveValue(null);
            fileCallback = null;
            Toast.makeText(getBaseContext(), "Cannot Open Video ", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Sends the cached push message to the page's getPushMsg as a quoted string literal. The page
     * calls noticeSendPush to ask for it.
     */
    public final void sendPushMsgToWeb() {
        if (!TextUtils.isEmpty(this.pushMsg)) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is read again inside the runnable, so the value sent is whatever
                    // is cached when the UI thread runs this.
                    String pushObj = pushMsg;
                    String url = "javascript:getPushMsg(" + JSONObject.quote(pushObj) + ")";
                    NewStockTradeRingActivity.this.webView.evaluateJavascript(url, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            pushMsg = "";
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!first) {
            // On every resume except the first, the page's backToWeb is called. When the call
            // returns, any push message not yet sent is dropped.
            webView.evaluateJavascript("javascript:backToWeb()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    pushMsg="";
                }
            });
        } else {
            first = false;
        }
    }

    /**
     * For the five link-style platforms listed, the openUrl is shared. Every other platform gets
     * qrcodeUrl, which the bridge fills from the page's insideurl.
     */
    public final void showShareDialog(final String title, final String content, final String openUrl, String qrcodeUrl, String brief) {
        ShareParam share = new ShareParam();
        share.setShowTradeRing(true);
        share.setType(3);
        share.setShareData(brief);

        BaseRouteService.showShareDialog(this, share, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                // The platform test is done when the user clicks, inside the dialog callback, so
                // the URL is chosen per click.
                if (platform == SharePlatform.FACEBOOK || platform == SharePlatform.QQ
                        || platform == SharePlatform.SINA || platform == SharePlatform.WEIXIN
                        || platform == SharePlatform.WEIXIN_CIRCLE) {
                    NewStockTradeRingActivity.this.shareToPlatform(platform, title, content, openUrl);

                } else {
                    NewStockTradeRingActivity.this.shareToPlatform(platform, title, content, qrcodeUrl);
                }
            }
        });

    }

    /**
     * Adds a platform tag to the URL before the session step: "u?x=1" becomes "u?x=1&type=wb" for
     * SINA or "u?x=1&type=wx" for WEIXIN. Other platforms get no tag. The tag is joined with "&",
     * so the URL is expected to already have a query.
     */
    private void shareToPlatform(SharePlatform platform, String title, String content, String url) {
        // Falls back to the bundled share icon when no downloaded image has arrived yet.
        if (this.shareBitmap == null)
            this.shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        if (platform == SharePlatform.SINA) {
            url += "&type=wb";
        } else if (platform == SharePlatform.WEIXIN) {
            url += "&type=wx";
        }
        String jybLink = String.valueOf(StringHelper.urlSessionMD5(url));
        // For SINA the link is appended to the share text, and the post goes out as a QR-code
        // bitmap share that points to the app download URL.
        if (platform == SharePlatform.SINA) {
            ShareParam sina = new ShareParam();
            sina.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            sina.setPlatformType(platform);
            sina.setShareText(content + jybLink);
            BaseRouteService.dealQRcodeBitmapShare(this, sina);
        } else {
            // Every other platform gets a link card with the processed URL, title, description and
            // the current thumbnail.
            ShareContent shareContent = new ShareContent();
            String urlMd = StringHelper.urlSessionMD5(url);
            shareContent.setUrl(urlMd);
            shareContent.setDescription(content);
            shareContent.setTitle(title);
            shareContent.setThumbnail(this.shareBitmap);
            BaseRouteService.shareUrl(this, platform, shareContent, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Code 100 comes from both the file picker and the video recorder. parseResult turns the
        // result into the Uri array the page expects, and the callback is then cleared.
        if (requestCode == 100) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                fileCallback = null;
            }
        } else if (requestCode == 300) {
            loadUrl();
        }
    }

    /**
     * Builds the final page URL. For example, an extra "base/TradingRing/?sharePath=robotSingle"
     * already has "?", so it becomes "base/TradingRing/?sharePath=robotSingle&uid=...&org=...". An
     * extra with no "?" gets "?" before the parameters.
     */
    private void loadUrl() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras at all, the fields keep their initial values, such as empty strings and
        // shareType -1.
        if (bundle != null) {
            this.webUrl = bundle.getString("url");
            this.shareType = bundle.getInt("sharetype", -1);
            // Absent string extras read as null, and an absent stocktype reads as 0.
            this.pushMsg = bundle.getString("pushmsg");
            this.stockCode = bundle.getString("stockcode");
            this.applicationId = bundle.getString("applicationId");
            this.activeIndex = bundle.getString("activeIndex");
            this.groupId = bundle.getString("groupId");
            this.pdfTitle = bundle.getString("pdftitle");
            this.pdfUrl = bundle.getString("pdfurl");
            this.shareTopicData = bundle.getString("shareTopicData");
            this.shareList = bundle.getBoolean("isShareList");
            this.stockType = bundle.getInt("stocktype");
        }

        String uid = AccountUtils.getUserId(context);
        String params = "uid=" + uid;
        String organization = this.getString(R.string.org_broker_key);
        // The org resource is lower-cased inside fixed affixes; a value "ABC" gives
        // org=org_abc_mob.
        params = params + "&org=" + "org_" + organization.toLowerCase() + "_mob";
        // Session, phone and user name are URI-encoded, so characters such as "&" or "=" in them
        // cannot split or add parameters. The other values are appended as they are.
        params = params + "&session=" + Uri.encode(JybApiUtils.getSession(this.context));
        String versionCode = this.getString(R.string.version_name);
        String loc = LanguageUtil.getLang();
        params = params + "&version=" + versionCode + "&lang=" + loc + "&ver=" + AppHelper.getApiVersionName(this.context);
        params = params + "&mobile=" + Uri.encode(AccountUtils.getBindPhone(this.context));
        params = params + "&u_un=" + Uri.encode(AccountUtils.getUserName(this.context));
        params = params + "&barheight=" + getStatusBarHeight();
        params = params + "&stockType=" + stockType;
        // Passes the night-skin flag as text.
        params = params + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
        // A stored 0 gives stockColor=1, and 0 is also the default when nothing is stored. Any
        // other stored value gives stockColor=0.
        String boolByNone = JPreferences.getInstance(this).getInt("hzldfg", 0) == 0 ? "1" : "0";
        params = params + "&stockColor=" + boolByNone;
        // outland=1 when MarketDataAuthorityControl.isNotInChina reports true, otherwise 0.
        params=MarketDataAuthorityControl.isNotInChina() ?
                params + "&outland=1" : params + "&outland=0";
        // Each optional id is added only when it is non-empty, under its own key; note that
        // stockCode is sent as "stockid".
        if(!TextUtils.isEmpty(this.stockCode)){
            params = params + "&stockid=" + this.stockCode;
        }
        if(!TextUtils.isEmpty(this.applicationId)){
            params = params + "&ApplicationId=" + this.applicationId;
        }
        if (!TextUtils.isEmpty(this.activeIndex)) {
            params = params + "&activeIndex=" + this.activeIndex;
        }
        if (!TextUtils.isEmpty(this.groupId)) {
            params = params + "&groupId=" + this.groupId;
        }
        // The flag is false until the first load on this device. So only that load sends
        // isFirst=1; the next line sets the flag, and later loads and reloads send isFirst=0.
        boolean isFirst = JPreferences.getInstance(context).getBoolean("entertradering", false);
        if (!isFirst) {
            params = params + "&isFirst=1";
        } else {
            params = params + "&isFirst=0";
        }
        // Adds a second sharePath parameter when launched with isShareList true.
        if (shareList) {
            params = params + "&sharePath=shareap";
        }
        JPreferences.getInstance(context).setBoolean("entertradering", true);
        if (!TextUtils.isEmpty(this.webUrl)) {
            // Surrounding whitespace is trimmed before the "?" test and the join, so a trailing
            // space cannot end up inside the URL.
            this.webUrl = this.webUrl.trim();

            if (this.webUrl.contains("?")) {
                this.webUrl = this.webUrl + "&" + params;
            } else {
                this.webUrl = this.webUrl + "?" + params;
            }
        }

        // A missing "url" extra leaves webUrl null. It is then set to an empty string, which is
        // also what shouldOverrideUrlLoading compares hosts against.
        if (this.webUrl != null) {
            this.webView.loadUrl(this.webUrl);
        } else {
            this.webUrl = "";
            this.webView.loadUrl(this.webUrl);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission calls permissionListener's onSucceed or onFailed for the results.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionListener);
    }

    /**
     * Only results with permissionRequestCode are acted on. Capture starts only if the chooser
     * still asked for video, and a denial answers the pending chooser with null.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == permissionRequestCode) {
                if (videoMode) {
                    startVideoCapture();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == permissionRequestCode && fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    };

    /**
     * The viewer is inflated once with no parent and reused. showImages attaches it to rootLayout.
     * This must run on the UI thread, so enlargePricte posts to it.
     */
    public final void showImageContainer(ArrayList<String> srcList, int index) {
        if (imageContainerView == null) {
            imageContainerView = (ImageContainerView) LayoutInflater.from(context).inflate(R.layout.image_container, null);
            imageContainerView.setActivity(this);

        }
        imageContainerView.showImages(rootLayout, srcList, index);
    }

    public class JsBridge {
        public Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openCashCenterH5(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                String url = js.optString("url");
                if (!TextUtils.isEmpty(url) && !url.equals("undefined")) {
                    IBTradeRouter iBTradeRouter = ServiceLocator.getInstance().navigation(IBTradeRouter.class);
                    String org = context.getResources().getString(com.velverio.market.R.string.tgm_key);
                    if (iBTradeRouter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "");
                        iBTradeRouter.startXJBH5BusinessActivity(org, bundle);
                    }
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void openWeb(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                String url = js.optString("url");
                if (!TextUtils.isEmpty(url) && !url.equals("undefined")) {
                    if (!url.contains("CashCenterH5")) {
                        WebViewActivity.intentMe(context, url);
                        return;
                    }
                    IBTradeRouter iBTradeRouter = ServiceLocator.getInstance().navigation(IBTradeRouter.class);
                    String org = context.getResources().getString(com.velverio.market.R.string.tgm_key);
                    if (iBTradeRouter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "");
                        iBTradeRouter.startXJBH5BusinessActivity(org, bundle);
                    }
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void openPDF(String msg) {
            if (TextUtils.isEmpty(msg) || msg.equals("undefined")) {
                JToast.toast(context, R.string.no_content);
                return;
            }
            try {
                JSONObject js = new JSONObject(msg);
                String url = js.optString("url");
                String title = js.optString("title");
                if (url.startsWith("{")) {
                    JToast.toast(context, R.string.no_content);
                }else if(TextUtils.isEmpty(url) || url.equals("undefined") ){
                    JToast.toast(context, R.string.no_content);
                } else {
                    BaseRouteConfig.startPDFDownActivity(title,title,url);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();

            }
        }

        @JavascriptInterface
        public void openTradeXECourse(String msg) {
            String url = "";
            int status = 0;
            String title = "";
            try {
                JSONObject js = new JSONObject(msg);
                url = js.optString("url");
                status = js.optInt("source");
                title = js.optString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRouteService.gotoXETWebView(context, url, status, title, null);
        }

        @JavascriptInterface
        public void goToBuy(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject js = new JSONObject(msg);
                String code = js.optString("stockid");
                String name = js.optString("stockname");
                int type = js.optInt("type");
                int isHidden = js.optInt("hidden");
                // Only hidden == 1 counts as true; a missing key reads as 0.
                boolean isHiden = (isHidden == 1 ? true : false);
                ItemBaseInfo baseInfo = new ItemBaseInfo();
                baseInfo.m_itemcode = code;
                baseInfo.m_name = name;
                if (type == 1) {
                    if (MarketApplication.isTradeBook()) {
                        BaseRouteService.goToTradeByType(context, 1, "", baseInfo, isHiden,false);
                    } else {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), 1, "", baseInfo);
                    }
                } else if (type == 2) {
                    if (MarketApplication.isTradeBook()) {
                        BaseRouteService.goToTradeByType(context, 1, "", baseInfo, isHiden,false);
                    } else {
                        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), 1, "", baseInfo);
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void noticeSendPush() {
            NewStockTradeRingActivity.this.sendPushMsgToWeb();
        }

        @JavascriptInterface
        public void noticeSendShare() {
            NewStockTradeRingActivity.this.sendShareMessageToWeb();
        }

        @JavascriptInterface
        public void shareImg(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                final String title = js.optString("title");
                final String content = js.optString("desc");
                final String imgurl = js.optString("imgurl");
                final String openurl = js.optString("openurl");
                js.optString("name");
                final String type = js.optString("type");
                if (!TextUtils.isEmpty(imgurl)) {
                    try {
                        HttpClientManager.get()
                                .url(imgurl).build().execute(new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                            }

                            @Override
                            public void onResponse(Bitmap bitmap, int i) {
                                NewStockTradeRingActivity.this.shareBitmap = bitmap;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (TextUtils.isEmpty(type)) {
                    // Type 3 is the default when the page sends no type.
                    NewStockTradeRingActivity.this.shareTradeRing(title, content, openurl, msg, 3);
                } else {
                    NewStockTradeRingActivity.this.shareTradeRing(title, content, openurl, msg, JNumber.getInteger(type));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToCylinderEdge(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject js = new JSONObject(msg);
                String channelId = js.optString("channelId");
                String channelName = js.optString("channelName");
                BaseRouteService.NewsTagListActivityIntentMe(context, channelId, channelName, 1);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToBallotParsing(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject js = new JSONObject(msg);
                String channelId = js.optString("channelId");
                String channelName = js.optString("channelName");
                BaseRouteService.NewsTagListActivityIntentMe(context, channelId, channelName, 1);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void AjaxEnd(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            ajaxResult = msg;
        }

        @JavascriptInterface
        public void tgClose() {
            saveChatRoomRecord(applicationId, stockCode);
            finish();
        }

        @JavascriptInterface
        public void specialSharing(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                final String title = js.optString("title");
                final String content = js.optString("desc");
                final String imgurl = js.optString("imgurl");
                final String openurl = js.optString("openurl");
                final String insideurl = js.optString("insideurl");
                final String brief = js.optString("name");

                JSONObject jsObj = new JSONObject();
                jsObj.put("title", title);
                jsObj.put("desc", content);
                jsObj.put("imgurl", imgurl);
                jsObj.put("openurl", openurl);
                jsObj.put("insideurl", insideurl);
                jsObj.put("name", brief);
                jsObj.put("code", stockCode);
                jsObj.put("stockCode", applicationId);
                if (!TextUtils.isEmpty(imgurl)) {
                try {
                    HttpClientManager.get().url(imgurl).build().execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                        }

                        @Override
                        public void onResponse(Bitmap bitmap, int i) {
                            NewStockTradeRingActivity.this.shareBitmap = bitmap;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }

                // The dialog needs the UI thread, and bridge calls arrive on the JavaScript
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewStockTradeRingActivity.this.showShareDialog(title, content, openurl, insideurl, jsObj.toString());
                    }
                });

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void gotoAipoBook(String msg) {
            if (!context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                return;
            }

            // The login listener ignores the result and the method returns, so the page must call
            // again after the user logs in.
            if (!AccountUtils.isLogin(context)) {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class,
                        new Intent(), 4,
                        new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean success) {
                            }
                        });
                return;
            }

            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // The message is read as a plain number, the account id, not as JSON.
            AccountUtils.setNewStockAccountId(context, JNumber.getInteger(msg));
            BaseRouteConfig.startAIPOBookActivity();
        }

        @JavascriptInterface
        public void goToBindPhone(String msg) {
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startSetPhoneActivity("goods_list");
                return;
            }
            String phone = JYB_User.getInstance(context).getString("key_broker_bindphone", "");
            NewStockTradeRingActivity.this.gotoBBinding(phone);
        }

        @JavascriptInterface
        public void goToBindPhone()  {
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startSetPhoneActivity("goods_list");
                return;
            }
            String phone = JYB_User.getInstance(context).getString("key_broker_bindphone", "");
            NewStockTradeRingActivity.this.gotoBBinding(phone);
        }

        @JavascriptInterface
        public void goToTeletext(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject js = new JSONObject(msg);
                String name = js.optString("stockname");
                String code = js.optString("stockid");
                String type = js.optString("stockType");
                // Sets user stock style 2 before opening the stock detail, and passes the
                // stockType taken from the message.
                MarketQuoteHelper.setUserStockStyle(context, 2);
                MarketActivityStartUtils.startStockDetailActivity(context, name, code, type);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void goToQuotation(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                String name = js.optString("stockname");
                String code = js.optString("stockid");
                // Sets style 1 and always passes the market type "A", whatever the message
                // contains.
                MarketQuoteHelper.setUserStockStyle(context, 1);
                MarketActivityStartUtils.startStockDetailActivity(context, name, code, "A");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void sendTradingId(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                // Stores the page's "id"; when the key is missing it is stored as an empty string.
                JSONObject jsonObject = new JSONObject(msg);
                stockId = jsonObject.optString("id");
                LogUtils.d("交易圈stockId:" + stockId);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToNews(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            NewsInList newsInList = new NewsInList();
            // The message itself is the news id, not JSON.
            newsInList.m_nid = msg;
            BaseRouteService.NewsDetailActivityIntentMe(context, newsInList);
        }

        @JavascriptInterface
        public void goToDetailsPlacement(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String stockid = jsonObject.optString("stockCode");
                String stockName = jsonObject.optString("stockName");
                NewStockUtils.gotoPlacingResult(context, stockid, stockName);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToMember() {
            H5PageStarter.call("VipH5Acitivty", "openMemberPage", context);
        }

        @JavascriptInterface
        public void goToDistributionResults(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String stockId = jsonObject.optString("stockid");
                String stockName = jsonObject.optString("stockname");
                NewStockUtils.gotoPlacingResult(context, stockId, stockName);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        //幸运数字查询
        @JavascriptInterface
        public void goToLuckyNumQuery() {
            // Gated by the same isNeedAIPOBook resource as gotoAipoBook.
            if (!context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook))
                return;

            BaseRouteConfig.startNewStockWinQueryGuideActivity();
        }

        //新股更多列表
        @JavascriptInterface
        public void goToMoreList() {
            BaseRouteService.startNewStockListedMarketActivity(context, "mkt_hk");
        }

        @JavascriptInterface
        public void goForecast(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            try {
                JSONObject js = new JSONObject(msg);
                String webUrl = js.optString("url");
                // A user who is not logged in is sent to login, and the forecast page opens only
                // when login succeeds, using the URL captured before the login.
                if (!AccountUtils.isLogin(context)) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class,
                            new Intent(), 4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean success) {
                                    if (success) {
                                        H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, webUrl, "", "");
                                    }
                                }
                            });


                } else {
                    H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, webUrl, "", "");
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @JavascriptInterface
        public void goToExplainPopularity(String msg) {
            // The argument is ignored. The default path is replaced by the alternative path when
            // BaseConfig.isIxneLia8 is true, and the result opens in MutualMarketWebActivity.
            String url1 = new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server())
                    .setPath("AIPO/ProsperityIndex/?hideNavBar=1").build();

            String url2=url1;
            if(BaseConfig.isIxneLia8()){
                url2=new UrlBuilder().setHost(ServerManager.getInstance().getFinalCouldH5Server())
                        .setPath("inter-popularity/?hideNavBar=1").build();
            }

            H5PageStarter.call("MutualMarketWebActivity", "intentMe", context, url2, true);
        }

        @JavascriptInterface
        public void goToNewSharesThrough() {
            BaseRouteConfig.gotoNewStockCommonActivity("mkt_hk", false);
        }

        //开户
        @JavascriptInterface
        public void goToOpenAccount(String msg) {
            BaseRouteConfig.startOpenAccountActivity();
        }

        @JavascriptInterface
        public void goToMoreDelivery() {
            BaseRouteConfig.gotoNewStockTableActivity();

        }

        @JavascriptInterface
        public void enlargePricte(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                final int index = jsonObject.optInt("index");
                JSONArray jsonArray = jsonObject.getJSONArray("srcList");
                if (TextUtils.isEmpty(jsonArray.toString())) {
                    return;
                }
                final ArrayList<String> srcList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String src = jsonArray.getString(i);
                    if (TextUtils.isEmpty(src)) {
                        continue;
                    }
                    srcList.add(src);
                }
                if (srcList.size() != 0) {
                    // The image viewer changes the view tree, so it is shown on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showImageContainer(srcList, index);
                        }
                    });

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void goToPrice(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                ItemBaseInfo baseInfo = new ItemBaseInfo();
                baseInfo.m_name = jsonObject.optString("name");
                baseInfo.m_itemcode = jsonObject.optString("code");
                baseInfo.m_prevclose = (float) jsonObject.optDouble("prec");
                baseInfo.m_zxj = (float) jsonObject.optDouble("price");
                baseInfo.isFutuAnpan = jsonObject.optInt("lfAnPan");
                int anpan = jsonObject.optInt("anPan");
                int type = jsonObject.optInt("type");
                int lot1 = jsonObject.optInt("numberOfSharesPerhand");
                ItemReport report = new ItemReport();
                report.m_lot = lot1;

                if (AccountUtils.isRealMarket(context) || anpan == 1) {
                    BaseRouteService.TradeDetailActivityNewStartActivity(context, baseInfo, report, baseInfo.m_prevclose, anpan, type);
                } else {
                    BaseRouteService.TradeDetailActivity2StartActivity(context, baseInfo, baseInfo.m_prevclose, anpan, lot1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void addAssociation() {
            // Posted to the handler because the dialog needs the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showAddAssociationDialog(context);
                }
            });
        }

        @JavascriptInterface
        public void h5ShareImgBase64(String msg) {
            try {
                String[] split = msg.split(",");
                if (split == null || split.length <= 1) return;
                Bitmap bitmap = JImageUtil.base64ToBitmap(split[1]);
                ShareParam shareParam = new ShareParam();
                shareParam.setOrgBitmap(bitmap);
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setIsneedQRCode(false);

                // The QR-code share dialog opens on the UI thread with the decoded bitmap and no
                // added QR code.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseRouteService.showBottomQRcodeShareDialog(NewStockTradeRingActivity.this,
                                shareParam, null);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void updateOptionalStock() {
            updateOptionalStockList();
        }

        @JavascriptInterface
        public void goToStartNewCalculator(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String orgAidUrl = jsonObject.optString("url");
                H5PageStarter.call("MutualMarketWebActivity", "intentMe", context, orgAidUrl, "", "");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void goToStockIntroduce(String msg) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String stockid = jsonObject.optString("stockid");
                String stockName = jsonObject.optString("stockname");
                int type = jsonObject.optInt("type");
                int status = jsonObject.optInt("tabType");
                boolean canBuy = false;
                boolean canWin = false;
                boolean other = false;
                if (type == 2) {
                    canBuy = true;
                } else if (type == 6) {
                    canWin = true;
                } else {
                    other = true;
                }
                boolean zBtag = (type == 5);
                BaseRouteService.startNewStockDetailsActivity(context, stockid, stockName, canWin, canBuy, other, zBtag, status);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpOtherWeb(String msg) {
            if (TextUtils.isEmpty(msg))
                return;
            try {
                JSONObject mObj = new JSONObject(msg);
                String url = mObj.optString("url");
                mObj.optInt("type");
                final boolean needLogin = mObj.optBoolean("needLogin");

                if (TextUtils.isEmpty(url)) return;

                if (needLogin && !AccountUtils.isLogin(context)) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class,
                            new Intent(), 4,
                            new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean success) {
                                    if (success) {
                                        HomeIconRouter.routeJsonUrl(msg, context);
                                    }
                                }
                            });
                } else {
                    HomeIconRouter.routeJsonUrl(msg, context);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openMinFunction(String msg) {
            if (TextUtils.isEmpty(msg))
                return;

            try {
                ResponseHomeIconList.DataBean.ListBean listBean = new Gson().fromJson(msg, ResponseHomeIconList.DataBean.ListBean.class);
                String chsName = listBean.ChsName;
                if (LanguageUtil.getInstance().getLanguageType() == 3) {
                    chsName = listBean.ChtName;
                }
                HomeIconRouter.handleHomeIcon(context, listBean.ResourceType, listBean.RedirectLink, chsName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openAdvertising(String msg) {
            if (TextUtils.isEmpty(msg))
                return;

            try {
                ResponseAdlist.DataBean bean = new Gson().fromJson(msg, ResponseAdlist.DataBean.class);
                ResourceLinkRouter.handleHomeIconDefault(context, bean.getResourcetype(), bean.getUrl(), bean.getTitle());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareBloogerNews(String msg) {
            if (TextUtils.isEmpty(msg))
                return;

            try {
                JSONObject js = new JSONObject(msg);
                final String shareTitle = js.optString("title");
                final String shareText = js.optString("desc");
                final String imgurl = js.optString("imgurl");
                final String shareUrl = js.optString("openurl");

                if (!TextUtils.isEmpty(imgurl)) {
                    try {
                        HttpClientManager.get()
                                .url(imgurl).build().execute(new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                            }

                            @Override
                            public void onResponse(Bitmap bitmap, int i) {
                                NewStockTradeRingActivity.this.shareBitmap = bitmap;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                NewStockTradeRingActivity.this.shareTradeRing(shareTitle, shareText, shareUrl, ajaxResult, 4);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareTopic(String msg) {
            if (TextUtils.isEmpty(msg))
                return;

            try {
                JSONObject js = new JSONObject(msg);
                final String shareTitle = js.optString("title");
                final String shareText = js.optString("desc");
                final String imgurl = js.optString("imgurl");
                final String shareUrl = js.optString("openurl");
                final String brief = js.optString("name");
                JSONObject jsObj = new JSONObject();
                jsObj.put("title", shareTitle);
                jsObj.put("desc", shareText);
                jsObj.put("imgurl", imgurl);
                jsObj.put("openurl", shareUrl);
                jsObj.put("name", brief);
                jsObj.put("code", stockCode);
                jsObj.put("stockCode", applicationId);

                if (!TextUtils.isEmpty(imgurl)) {
                try {
                    HttpClientManager.get()
                            .url(imgurl).build().execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                        }

                        @Override
                        public void onResponse(Bitmap bitmap, int i) {
                            NewStockTradeRingActivity.this.shareBitmap = bitmap;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }

                NewStockTradeRingActivity.this.shareWithoutTradeRing(shareTitle, shareText, shareUrl, jsObj.toString());

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    // Shows the trade-ring share dialog, then tells the page that sharing happened
    private static class TradeRingShareTask implements Runnable {
        /**
         * A static nested class holding a plain reference to the activity, posted to the handler
         * so the dialog is built on the UI thread.
         */
        private NewStockTradeRingActivity activity;
        private ShareParam share;
        private String shareTitle;
        private String shareText;
        private String shareUrl;

        TradeRingShareTask(NewStockTradeRingActivity activity, ShareParam share, String title, String content, String openUrl) {
            this.activity = activity;
            this.share = share;
            this.shareTitle = title;
            this.shareText = content;
            this.shareUrl = openUrl;
        }

        @Override
        public void run() {
            // The listener reads this task's title, text and URL, so each dialog shares the values
            // it was created with.
            BaseRouteService.showShareDialog(this.activity, this.share, new ShareClickRefreshListener());
        }

        private class ShareClickRefreshListener implements OnShareDialogListener {

            @Override
            public void onShareClick(SharePlatform platform) {
                // After each platform click, the share is dispatched and then the page is notified
                // through shareHtml2, without waiting for the share's outcome.
                activity.shareToPlatform(platform, shareTitle, shareText, shareUrl);
                activity.shareHtml2();
            }
        }
    }

    // Shows the topic share dialog without the trade-ring entry
    private static class TopicShareTask implements Runnable {
        private NewStockTradeRingActivity activity;
        private ShareParam share;
        private String shareTitle;
        private String shareText;
        private String shareUrl;

        TopicShareTask(NewStockTradeRingActivity activity, ShareParam share, String title, String content, String openUrl) {
            this.activity = activity;
            this.share = share;
            this.shareTitle = title;
            this.shareText = content;
            this.shareUrl = openUrl;
        }

        @Override
        public void run() {
            // Same dialog flow as TradeRingShareTask, but a click only shares and the page is not
            // notified.
            BaseRouteService.showShareDialog(this.activity, this.share, new ShareClickListener());
        }

        private class ShareClickListener implements OnShareDialogListener {

            @Override
            public void onShareClick(SharePlatform platform) {
                activity.shareToPlatform(platform, shareTitle, shareText, shareUrl);
            }
        }
    }
}
