/*
 * Shows one news article as an H5 page in a WebView and links that page to native login, stock
 * detail, PDF, VIP, sharing, praise, comment and collect features. The launch Intent supplies
 * either a serialized NewsInList or a direct url; readIntent stores them, buildNewsUrl turns the
 * item and a session into the page URL, and initData loads it. The page calls back through the
 * JsBridge object registered as window.jybapp and through custom-scheme links that
 * shouldOverrideUrlLoading routes to the handle* methods. Native code answers by loading
 * javascript: URLs that call DoAppAction or getSuccessMsg. Share data (newsItem fields, shareUrl,
 * shareSummary, shareBitmap) is gathered from the Intent, the page and image downloads, and is
 * read only when the user picks a share platform.
 */
package com.ixnelia.newsandlive.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.newsService.RequestNewsPraise;
import com.evdevan.comm.service.newsService.RequestNewsUnPraise;
import com.evdevan.comm.service.newsService.RequestPostComment;
import com.evdevan.comm.service.newsService.RequestReplyComment;
import com.evdevan.comm.service.newsService.ResponseNewsPraise;
import com.evdevan.comm.service.newsService.ResponseNewsUnPraise;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.BackEditText;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.module.news.NewsMarketUtils;
import com.velverio.market.module.news.bean.NewsTagBean;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;
import com.velverio.market.view.ImageContainerView;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.bean.CommentNewsBean;
import com.ixnelia.newsandlive.bean.CommentNewsReplyBean;
import com.ixnelia.newsandlive.bean.NewsFontSize;
import com.ixnelia.newsandlive.bean.NewsPraiseBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.GetRequestBuilder;
import unnamed.HomeIconRouter;
import unnamed.HttpClientManager;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.NewsRequestService;
import unnamed.ShareContent;
import unnamed.SharePlatform;
import unnamed.TradeLogger;

/**
 * Activity that owns the views, the share state and the WebView clients. Most callbacks write into
 * public fields that other callbacks read later, so a field such as newsItem.m_title or
 * shareBitmap may have been set by the Intent, by the page or by a network reply, depending on
 * which path ran last.
 */
public class NewsDetailActivity extends MarketBaseActivity implements View.OnClickListener {
    /** 头像图片路径 */
    public static String headImgPath = "/jybapp/user-settings/headimg";
    /** title left */
    public ImageButton btnTitleLeft;
    /** title right */
    public ImageButton btnTitleRight;
    /** 分享:收藏:评论 */
    public RadioButton rbShare, rbCollect, rbComment;
    /** h5 */
    public JybWebView webView;
    /** web加载进度条 */
    public ProgressBar newsProgressBar;
    /** 加载数据的进度条 */
    public ProgressBar loadProgressBar;
    /** 标题 */
    public TextView titleText;
    /** 状态栏 */
    public TextView statusBarText;
    /** 写评论入口 */
    public TextView discussText;
    /** 评论数 */
    public TextView commentCountText;
    /** 收藏、评论列表入口 */
    public ImageView collectImage, collectImage1, commonImage;
    /**
     * Fetched in setView and used by the edit box back listener and the comment flow to hide the
     * soft keyboard.
     */
    public InputMethodManager inputMethodManager;
    /** 写评论输入框 */
    public BackEditText commentEditText;
    /** 完成按钮 */
    public Button commentButton;
    /** 底部线条 */
    public View bottomLine, bottomLine1;
    /** 主界面，不包含Title */
    public RelativeLayout newsDetailLayout;
    /** webview blank */
    public RelativeLayout webBlankView;
    /** 底部菜单区域 */
    public RelativeLayout bottomBar, bottomBar1, bottomLayout;
    /** 写评论区域 */
    public LinearLayout commonLayout;
    /**
     * Only receives the base background color in changeViewSkin; nothing else in this class
     * touches it.
     */
    public RelativeLayout newsContainer;
    /** 大图浏览 */
    public ImageContainerView imageContainer;
    /** 当前资讯 */
    public NewsInList newsItem = new NewsInList();
    /** 资讯详情页url */
    public String url = "";
    /**
     * Set only in buildNewsUrl: the page URL plus &showDownload=1, or intentUrl itself when the
     * item has no id. shareByPlatform adds the platform type and removes the night theme flag
     * before sharing it.
     */
    public String shareUrl = "";
    /** 所有收藏的资讯 */
    public LinkedHashMap collectedNews = new LinkedHashMap<>();
    /** 是否已收藏 */
    public boolean isCollected = false;
    /** 资讯标题 */
    public String newsTitle = "";
    public String logTag = "NewsDetailActivity";
    /**
     * Session-stamped request created in initData and reused by collectNews and uncollectNews, so
     * those calls carry the session that was current when the page was last loaded.
     */
    public RequestSmart requestSmart;

    // 回复人uid
    public String replyUid;
    // 回复人名字
    public String replyUname;
    /**
     * Id of the comment being answered; handleReplyLink sets it together with replyUid and
     * replyUname, and execReplyComment reads all three when building the reply request.
     */
    public String replyMid;
    /**
     * Read from the flag_h5_is_small_size preference in initData; applyFontSize turns true into
     * size 13 and false into size 16 for the page.
     */
    public boolean isSmallSize = false;
    /** 是否回复其他人评论 */
    public boolean isReplyMode = false;

    /**
     * The bounds of both drawables are set in setView from their minimum width and height, so they
     * are ready for bounds-based compound drawable calls.
     */
    public Drawable collectDrawable, collectedDrawable;
    /**
     * Thumbnail for sharing. loadShareImage and the newsimg download in AjaxEnd can fill it, a
     * failed AjaxEnd download clears it, and shareByPlatform falls back to the app icon when it is
     * still null. While it is null, onPageFinished also tries to read an image from the page.
     */
    public Bitmap shareBitmap;

    /**
     * A single space marks "no summary from the page yet". shareByPlatform may copy it into
     * newsItem.m_summary and then treats that single space the same as an empty summary.
     */
    public String shareSummary = " ";

    /**
     * Direct page URL from the Intent's url extra. When it is non-empty it is loaded instead of
     * the url built from the news id, both in initData and after a page-triggered login.
     */
    public String intentUrl;

    /**
     * Set after a login started from the page succeeds and the page is reloaded. From then on the
     * title back button finishes the activity instead of stepping back through WebView history.
     */
    public boolean loginJustCompleted = false;

    /**
     * True from the moment textNumIsOver shows the over-length dialog until its button is tapped.
     * While it is true, execPostComment and execReplyComment return without sending anything.
     */
    public boolean commentLimitReached = false;

    /**
     * On API 33 (TIRAMISU) and above this returns the empty array, so checkPermissions passes at
     * once and nothing is requested. Below that level it asks for external storage read and write.
     */
    public static String[] getStoragePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? noStoragePermissions : storagePermissions;
    }

    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Zero-length array. Looping over it in checkPermissions never runs the body, so the check
     * returns true.
     */
    public static final String[] noStoragePermissions = new String[0];

    /**
     * Returns false at the first permission that is not granted. It returns true only when every
     * entry is granted, which includes the case of an empty array.
     */
    public boolean checkPermissions(Activity activity, String[] strings) {
        for (String str : strings) {
            if (activity.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the permissions are already held. Otherwise it starts the system
     * request with requestCode and returns false at once, without waiting for the user's answer,
     * so a caller that got false has to check again after the result arrives.
     */
    public boolean requestStoragePermission(Activity activity, int requestCode) {
        if (checkPermissions(activity, getStoragePermissions()) == false) {
            // 需要申请动态权限
            activity.requestPermissions(getStoragePermissions(), requestCode);
            return false;
        } else {
            // 已经允许了
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
        case 1: {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {// 存储卡正常,什么都不用再做
                } else {
                }
            } else {
            }
        }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public class JsBridge {
        @JavascriptInterface
        public void showSource(String summary) {
            TradeLogger.getLogger("News").i("js showSource", summary);
            // An empty string keeps the summary already held. onPageFinished calls this method
            // with the content of the page's description meta tag.
            if (!TextUtils.isEmpty(summary)) {
                newsItem.m_summary = summary;
            }
        }

        /**
         * H5数据加载完成
         *
         * @param data
         */
        @JavascriptInterface
        public void AjaxEnd(String data) {
            TradeLogger.getLogger("News").i("js AjaxEnd", data);
            // Empty data means the page supplied no article details. The share button is then
            // hidden, the title falls back to the generic detail title, and none of the fields
            // below change.
            if (TextUtils.isEmpty(data)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnTitleRight.setVisibility(View.GONE);
                        titleText.setText(context.getResources().getString(R.string.zixunxiangqing));
                    }
                });
                return;
            }
            // The raw JSON is kept in a static field for other code to read. onCreate clears it,
            // so a new screen never starts out holding the previous article's data.
            NewsMarketUtils.NewsDetailActivityShareData = data;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                jsonObject.optString("fromurl");

                final String newstitle = jsonObject.optString("newsTitle");
                newsTitle = newstitle;
                // contains checks the raw text, not the parsed keys. The field is therefore
                // assigned, possibly with the empty string optString returns for a missing key,
                // whenever the word appears anywhere in data.
                if (data.contains("summary")) {
                    shareSummary = jsonObject.optString("summary");
                }
                if (data.contains("title")) {
                    newsItem.m_title = jsonObject.optString("title");
                }
                // Read on the bridge thread before the hop to the UI thread, so the Runnable only
                // captures final values.
                final String newsImg = jsonObject.optString("newsimg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置标题
                        titleText.setText(newsTitle);
                        // The share button is not forced visible here; VersionConfigUtils decides
                        // its visibility.
                        VersionConfigUtils.setShareNewsNeedVisibility(btnTitleRight);
                        try {

                            // A successful download replaces any thumbnail set earlier. A failed
                            // one sets shareBitmap to null, so shareByPlatform will use the app
                            // icon unless a later download succeeds.
                            if (!TextUtils.isEmpty(newsImg)) {
                                ((GetRequestBuilder) HttpClientManager.get().url(newsImg)).build().execute(new BitmapCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        shareBitmap = null;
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
                });
            } catch (JSONException e) {
                TradeLogger.getLogger("News").i("js AjaxEnd", e);
            }
        }

        @JavascriptInterface
        public void tgShare(String data) {
            TradeLogger.getLogger("News").i("js tgShare", data);
            // Posting to webView moves the share dialog onto the UI thread, because bridge calls
            // arrive on a background thread.
            webView.post(() -> shareFromWeb());
        }

        @JavascriptInterface
        public void tgStockDetail(String data) {
            TradeLogger.getLogger("News").i("js tgStockDetail", data);
            // Each of the three fields becomes an empty string when it is missing and is then
            // trimmed. Only malformed JSON stops the navigation to the stock detail screen.
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String stock_code = jsonObject.optString("stock_code").trim();
                    String stock_name = jsonObject.optString("stock_name").trim();
                    String market_type = jsonObject.optString("market_type").trim();

                    MarketActivityStartUtils.startStockDetailActivity(context, stock_name, stock_code, market_type);
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").e("js tgStockDetail", e);
                }
            }
        }

        public final void shareFromWeb() {
            shareNeedCallBack();
        }

        @JavascriptInterface
        public void enlargePricte(String data) {
            TradeLogger.getLogger("News").i("js enlargePricte", data);
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // optInt returns 0 when index is absent, so the viewer then opens at the first
                    // image. A missing srcList makes getJSONArray throw, and the call is only
                    // logged.
                    final int index = jsonObject.optInt("index");
                    JSONArray array = jsonObject.getJSONArray("srcList");
                    if (TextUtils.isEmpty(array.toString())) {
                        return;
                    }
                    ArrayList<String> srcList = new ArrayList<String>();
                    // Empty entries are dropped. If none remain, the viewer is not shown at all.
                    for (int i = 0; i < array.length(); i++) {
                        String imgurl = array.getString(i);
                        if (!TextUtils.isEmpty(imgurl)) {
                            srcList.add(imgurl);
                        }
                    }
                    if (srcList.size() == 0) {
                        return;
                    }
                    final ArrayList<String> finalSrcList = srcList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showImageContainer(finalSrcList, index);
                        }
                    });
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").i("js enlargePricte", e);
                }
            }
        }

        /**
         * When the user is already logged in, only a toast is shown. Otherwise login starts, and
         * the page's informSuccess flag decides whether the outcome is reported back through
         * getSuccessMsg or handled natively by reloading or closing.
         */
        @JavascriptInterface
        public void NeedLogin(String json) {
            TradeLogger.getLogger("News").i("js NeedLogin", json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String url = jsonObject.optString("url");
                final boolean informSuccess = jsonObject.optBoolean("informSuccess");
                boolean isLogin = AccountUtils.isLogin(context);
                if (!isLogin) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {

                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                if (informSuccess) {
                                    sendLoginStateToJs(true);
                                    return;
                                } else {
                                    // On success without informSuccess, the page URL is rebuilt so
                                    // that buildNewsUrl stamps the session again, and the page is
                                    // reloaded. As in initData, intentUrl wins when it is present.
                                    buildNewsUrl();
                                    loginJustCompleted = true;
                                    boolean isEmpty = TextUtils.isEmpty(intentUrl);
                                    if (!isEmpty) {
                                        webView.loadUrl(intentUrl);
                                    } else {
                                        webView.loadUrl(NewsDetailActivity.this.url);
                                    }
                                }
                            } else {
                                if (informSuccess) {
                                    sendLoginStateToJs(false);
                                }
                                // A cancelled or failed login closes the screen, after telling the
                                // page first if it asked to be told.
                                NewsDetailActivity.this.finish();
                            }
                        }
                    });
                } else {
                    JToast.toast(context, "您已登录");
                }
            } catch (JSONException e) {
                TradeLogger.getLogger("News").e("js NeedLogin", e);
            }
        }

        @JavascriptInterface
        public void openOutsideWeb(String json) {
            TradeLogger.getLogger("News").i("js openOutsideWeb", json);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        AppHelper.startWeb(context, url);
                    }
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").e("js openOutsideWeb", e);
                }
            }
        }

        @JavascriptInterface
        public void openPDF(String json) {
            TradeLogger.getLogger("News").i("js openPDF", json);
            // The literal text undefined is rejected like empty input, which covers a JavaScript
            // undefined that was turned into a string.
            if (!TextUtils.isEmpty(json) && !json.equals("undefined")) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    String name = jsonObject.optString("title");
                    // A url that begins with '{' is nested JSON rather than a link, so it is
                    // treated as no content.
                    if (url.startsWith("{")) {
                        JToast.toast(context, R.string.no_content);
                        return;
                    }
                    if (TextUtils.isEmpty(url) || url.equals("undefined")) {
                        JToast.toast(context, R.string.no_content);
                        return;
                    }
                    // The title is passed as both of the first two arguments to
                    // startPDFDownActivity, followed by the link and false.
                    BaseRouteConfig.startPDFDownActivity(name, name, url, false);
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").i("js openPDF", e);
                }
            } else {
                JToast.toast(context, R.string.no_content);
            }
        }

        @JavascriptInterface
        public void openOtherWeb(String json) {
            TradeLogger.getLogger("News").i("js openOtherWeb", json);
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    boolean needLogin = jsonObject.optBoolean("needLogin");
                    // Without needLogin the page opens at once. With it, an anonymous user is sent
                    // to login first, and the page opens only if that login succeeds.
                    if (!needLogin) {
                        MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, url, context.getString(R.string.subscribe_newstock_service));
                        return;
                    }
                    final boolean isLogin = AccountUtils.isLogin(NewsDetailActivity.this);
                    if (!isLogin) {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {

                            @Override
                            public void login(boolean isSuccess) {
                                if (isSuccess) {
                                    MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, url, context.getString(R.string.subscribe_newstock_service));
                                }
                            }
                        });
                    } else {
                        MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, url, context.getString(R.string.subscribe_newstock_service));
                    }
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").e("js openOtherWeb", e);
                }
            }
        }

        /**
         * 跳转到其他模块
         *
         * @param json
         */
        @JavascriptInterface
        public void jumpOtherWeb(String json) {
            TradeLogger.getLogger("News").i("js jumpOtherWeb", json);
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    String url = jsonObject.optString("url");
                    jsonObject.optInt("type");
                    boolean needLogin = jsonObject.optBoolean("needLogin");
                    // An empty url stops here. Otherwise the whole original json, not just url,
                    // goes to HomeIconRouter.routeJsonUrl, either at once or after a successful
                    // login when needLogin is true.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (!needLogin) {
                        HomeIconRouter.routeJsonUrl(json, context);
                        return;
                    }
                    final boolean isLogin = AccountUtils.isLogin(context);
                    if (isLogin) {
                        HomeIconRouter.routeJsonUrl(json, context);
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccess) {
                                if (isSuccess) {
                                    HomeIconRouter.routeJsonUrl(json, context);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").e("js jumpOtherWeb", e);
                }
            }
        }

        @JavascriptInterface
        public void openAdvertising(String json) {
            TradeLogger.getLogger("News").i("js openAdvertising", json);
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    // The JSONObject parse serves only as a validity check: malformed text throws
                    // JSONException and is logged before Gson runs.
                    jsonObject = new JSONObject(json);
                    ResponseAdlist.DataBean adinfo = new Gson().fromJson(json, ResponseAdlist.DataBean.class);
                    HomeIconRouter.handleHomeIcon(context, adinfo.getResourcetype(), adinfo.getUrl(), adinfo.getTitle());
                } catch (JSONException e) {
                    TradeLogger.getLogger("News").e("js openAdvertising", e);
                }
            }
        }

        @JavascriptInterface
        public void goToNewRecord() {
            TradeLogger.getLogger("News").i("js goToNewRecord");
            // When the user is not logged in, the login listener does nothing, so after logging in
            // the user must tap again on the page to open the book screen.
            if (AccountUtils.isLogin(context)) {
                BaseRouteConfig.startAIPOBookActivity();
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isSuccess) {
                    }
                });
            }
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Sends the size to the page by loading javascript:DoAppAction('ChangeFontSize', json). For
     * size 16, the second argument is the Gson JSON of a NewsFontSize whose fontsize is 16.
     */
    public final void setWebFontSize(int size) {
        NewsFontSize temp = new NewsFontSize();
        temp.fontsize = size;
        String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "ChangeFontSize", new Gson().toJson(temp));
        TradeLogger.getLogger("News").i("setWebSize", loadUrl);
        webView.loadUrl(loadUrl);
    }

    /**
     * Pulls a JSON object out of a custom-scheme link. Each %22 is turned back into a double quote
     * and everything before the first '{' is dropped, so a link ending in {%22url%22:%22v%22}
     * yields {"url":"v"}. Links with no '{' or no '}' are ignored. An empty url opens the VIP
     * center and a non-empty one opens that VIP page, after login when the user is anonymous.
     */
    private void handleVipCenterLink(String json) {
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        if (startBracket != -1) {
            if (!json.contains("}")) {
                return;
            }
            json = json.substring(startBracket);
            final String url;
            try {
                JSONObject jsonObject = new JSONObject(json);
                url = jsonObject.optString("url");
                boolean isLogin = AccountUtils.isLogin(NewsDetailActivity.this.context);
                if (!isLogin) {
                    LoginNavigator.startLoginWithListener(NewsDetailActivity.this.context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                if (TextUtils.isEmpty(url)) {
                                    BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                                } else {
                                    BaseRouteService.VipH5AcitivtyIntent2Vip(context, url);
                                }
                            }
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(url)) {
                        BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                    } else {
                        BaseRouteService.VipH5AcitivtyIntent2Vip(context, url);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Extracts the JSON the same way as handleVipCenterLink. An empty url opens the new-stock
     * subscription screen; otherwise the url opens as a level-2 page with an empty title. Both are
     * gated by login in the same way.
     */
    private void handleMsgSubscribe(String json) {
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        if (startBracket != -1) {
            if (!json.contains("}")) {
                return;
            }
            json = json.substring(startBracket);
            final String url;
            try {
                JSONObject jsonObject = new JSONObject(json);
                url = jsonObject.optString("url");
                boolean isLogin = AccountUtils.isLogin(NewsDetailActivity.this.context);
                if (!isLogin) {
                    LoginNavigator.startLoginWithListener(NewsDetailActivity.this.context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {

                        @Override
                        public void login(boolean isSuccess) {
                            if (isSuccess) {
                                if (TextUtils.isEmpty(url)) {
                                    NewStockUtils.gotoNewstockSubcribe(context);
                                } else {
                                    MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, url, "");
                                }

                            }
                        }
                    });
                } else {
                    if (TextUtils.isEmpty(url)) {
                        NewStockUtils.gotoNewstockSubcribe(context);
                    } else {
                        MarketActivityStartUtils.gotoLevel2PageByUrlFromNewStock(context, url, "");
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the article WebView accept cookies set by other domains. On newer API levels the
     * CookieManager refuses third-party cookies for a WebView by default.
     */
    public void enableThirdPartyCookies() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * The back callback is registered before anything else. readIntent must precede setView, which
     * reads newsItem for the video title case. setView must precede initData, whose buildNewsUrl
     * and load steps use webBlankView and webView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.news_main_activity);
        NewsMarketUtils.NewsDetailActivityShareData = null;
        readIntent(getIntent());
        setView();
        setListenner();
        initData();
    }

    private void initData() {
        requestSmart = new RequestSmart();
        // The session is stamped on requestSmart here, and collectNews and uncollectNews reuse
        // that object.
        JybApiUtils.putSession(context, requestSmart);

        isSmallSize = JPreferences.getInstance(this).getBoolean("flag_h5_is_small_size", false);

        // Only an anonymous user gets the local collection check. A null result from storage is
        // replaced by an empty map, so refreshCollectState always has a map to look in. For a
        // logged-in user isCollected keeps its current value, which is false on first creation.
        if (!isLogin()) {
            // 未登录时从本地取出收藏的资讯，检测收藏状态
            collectedNews = NewsLogic.getInstance(this).getNewsCollected();
            if (collectedNews == null) {
                collectedNews = new LinkedHashMap();
            }

            refreshCollectState();
        }
        setWebContent();
        // Runs on first creation and again from onNewIntent. readIntent has just re-read intentUrl
        // and setWebContent has just rebuilt url, so neither one collects &isApp=true twice. Only
        // the loaded URL gets the suffix, so the shareUrl computed just before lacks it.
        if (!TextUtils.isEmpty(intentUrl)) {
            intentUrl += "&isApp=true";
            TradeLogger.getLogger("News").i("loadUrl intentUrl", intentUrl);
            webView.loadUrl(intentUrl);
        } else {
            url += "&isApp=true";
            TradeLogger.getLogger("News").i("loadUrl", url);
            webView.loadUrl(url);
        }
        loadShareImage();
        loadCommentCount();
    }

    /**
     * Downloads newsItem.m_orginImg into shareBitmap when that field is set; a failed download
     * leaves shareBitmap as it was. onPageFinished calls this again once it learns an image
     * address from the page.
     */
    public final void loadShareImage() {
        if (!TextUtils.isEmpty(newsItem.m_orginImg)) {
            try {
                ((GetRequestBuilder) HttpClientManager.get().url(newsItem.m_orginImg)).build().execute(new BitmapCallback() {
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the WebView pause its own processing while the activity is in the background;
        // onResume resumes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched again on every resume, so it reflects comments written on the
        // discuss or list screens opened from here.
        loadCommentCount();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Requests the comment list for newsItem.m_nid with the application-level session and shows
     * only the total from the reply. A failure leaves the old text, and so does a reply that lacks
     * data or a list.
     */
    public final void loadCommentCount() {
        NewsRequestService.getInstance().loadCommentList(AccountUtils.getRequestSmart(BaseApplication.baseContext), newsItem.m_nid, 999, "", new BaseCallBack<ResponseNewsDiscussBean>() {

            @Override
            public void onSuccess(ResponseNewsDiscussBean object) {
                if (object != null && object.getData() != null && object.getData().getList() != null) {
                    commentCountText.setText(object.getData().getTotal());
                }
            }

            @Override
            public void onFailure(int httpErrCcode, String loadingTxt, String errMsg) {

            }
        });
    }

    /**
     * 加载布局资源引用
     */
    private void setView() {
        top_titleview = (TopTitleView) findViewById(R.id.top_titleview);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
        bottomBar1 = (RelativeLayout) findViewById(R.id.rl_bottom1);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom);
        newsDetailLayout = (RelativeLayout) findViewById(R.id.news_detail_layout);
        webBlankView = (RelativeLayout) findViewById(R.id.web_blank_view);

        commonLayout = (LinearLayout) findViewById(R.id.news_common_layout);
        commentEditText = (BackEditText) findViewById(R.id.news_common_editext);
        commentButton = (Button) findViewById(R.id.news_common_button);
        newsContainer = (RelativeLayout) findViewById(R.id.news_container);
        discussText = (TextView) findViewById(R.id.tv_common);
        commentCountText = (TextView) findViewById(R.id.tv_common_number);
        collectImage = (ImageView) findViewById(R.id.img_collect);
        collectImage1 = (ImageView) findViewById(R.id.img_collect1);
        commonImage = (ImageView) findViewById(R.id.img_common);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);

        btnTitleLeft = (ImageButton) findViewById(R.id.ib_title_left);
        // The right title button comes from the TopTitleView's own field rather than from
        // findViewById, so top_titleview must be found first.
        btnTitleRight = top_titleview.ib_title_right;
        rbShare = (RadioButton) findViewById(R.id.rb_news_main_share);
        rbCollect = (RadioButton) findViewById(R.id.rb_news_main_collect);
        rbComment = (RadioButton) findViewById(R.id.rb_news_main_comment);
        webView = (JybWebView) findViewById(R.id.wb_news_main_webview);
        newsProgressBar = (ProgressBar) findViewById(R.id.pb_news_main_progress);
        loadProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        bottomLine = findViewById(R.id.line_bottom);
        bottomLine1 = findViewById(R.id.line_bottom1);
        if (BaseConfig.IS_NIGHT_SKIN) {
            bottomLine.setVisibility(View.GONE);
            bottomLine1.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            bottomLine1.setVisibility(View.VISIBLE);
        }

        titleText = (TextView) findViewById(R.id.tv_title);
        /*是否是模拟模式版本 */
        if (!MarketApplication.isTradeBook()) {
            // Bottom bar visibility is settled by three checks in sequence, each able to override
            // the one before. Trade-book builds show bottomBar. Other builds show bottomBar1 when
            // trading is needed, but switch to bottomBar with the comment button when news
            // comments are enabled.
            rbShare.setVisibility(View.GONE);
            rbComment.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (!MarketApplication.isTradeBook() && VersionBConfig.isNeedTrade()) {
            bottomBar1.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomBar1.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (!MarketApplication.isTradeBook() && VersionBConfig.isShowNewsCommnet()) {
            rbComment.setVisibility(View.VISIBLE);
            bottomBar1.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        }
        // This runs after all the branches above, so bottomLayout always ends up hidden whatever
        // they chose.
        bottomLayout.setVisibility(View.GONE);
        titleText.setText(context.getResources().getString(R.string.zixunxiangqing));
        // Only items opened from the video screen keep their own title here. All others start with
        // the generic title until the page supplies one through AjaxEnd or onReceivedTitle.
        if (newsItem != null) {
            String mFromType = newsItem.m_FromType;
            String title = newsItem.m_title;
            if (TextUtils.equals(mFromType, "videoActivity")) {
                titleText.setText(title);
            }
        }
        collectDrawable = getResources().getDrawable(R.drawable.news_collect_no);
        // The bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws nothing for a drawable that has no bounds.
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());

        collectedDrawable = getResources().getDrawable(R.drawable.news_collected);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(), collectedDrawable.getMinimumHeight());

        changeViewSkin();
    }

    /**
     * 夜间模式切换皮肤效果
     */
    private void changeViewSkin() {

        ChangeSkinUtils.getInstance().changeTitleBar_Share(btnTitleRight);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(newsContainer, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(newsDetailLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(commonLayout, MarketTabConfig.isNightSkin);
        ColorStateList nightColorStateList = context.getResources().getColorStateList(R.color.night_base_text_color_666);
        ColorStateList colorStateList = context.getResources().getColorStateList(R.color.jyb_base_color_333);
        IBarUtil.changeStatusBarTheme(this, statusBarText);
        // Night skin swaps text colors, tab icons and edit box backgrounds. The day branch sets
        // only text colors, the write icon and the bar backgrounds, leaving the layout's other
        // defaults in place.
        if (MarketTabConfig.isNightSkin) {
            rbShare.setTextColor(nightColorStateList);
            rbCollect.setTextColor(nightColorStateList);
            rbComment.setTextColor(nightColorStateList);
            rbShare.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.subject_share_selector), null, null);
            rbCollect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.night_collect_tab), null, null);
            rbComment.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.night_stock_comment_icon), null, null);
            commentEditText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_discuss_common_bg));
            commentEditText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.night_market_icon_stock_discuss_wirte_comment), null, null, null);
            commentEditText.setHintTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
            commentEditText.setTextColor(context.getResources().getColor(R.color.night_base_text_color_333));
            bottomBar.setBackgroundColor(context.getResources().getColor(R.color.night_base_bar));
            bottomBar1.setBackgroundColor(context.getResources().getColor(R.color.night_base_bar));
            discussText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.night_discuss_common_bg));

        } else {
            rbShare.setTextColor(colorStateList);
            rbCollect.setTextColor(colorStateList);
            rbComment.setTextColor(colorStateList);
            commentEditText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.market_icon_stock_discuss_wirte_comment), null, null, null);
            bottomBar.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_fff));
            bottomBar1.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_fff));
        }

    }

    /**
     * 设置监听
     */
    private void setListenner() {
        btnTitleLeft.setOnClickListener(this);
        btnTitleRight.setOnClickListener(this);
        rbShare.setOnClickListener(this);
        rbCollect.setOnClickListener(this);
        rbComment.setOnClickListener(this);
        discussText.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        collectImage1.setOnClickListener(this);
        commonImage.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        // 监听返回键
        commentEditText.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView et) {
                // The back key inside the edit box closes the comment area and the keyboard. While
                // that area is visible, handleBackPressed does not finish the activity, so this
                // listener is how it gets closed.
                commonLayout.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        });

        // The bounds are set here because the watcher below uses setCompoundDrawables, which needs
        // them.
        Drawable writeIcon = MarketTabConfig.isNightSkin ? getResources().getDrawable(R.drawable.night_market_icon_stock_discuss_wirte_comment)
                : getResources().getDrawable(R.drawable.market_icon_stock_discuss_wirte_comment);
        writeIcon.setBounds(0, 0, writeIcon.getMinimumWidth(), writeIcon.getMinimumHeight());
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any insertion (count above 0) removes the write icon. afterTextChanged puts it
                // back once the text is empty again, so deleting the last character restores the
                // icon.
                if (count == 0) {
                } else {
                    commentEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    commentEditText.setCompoundDrawables(writeIcon, null, null, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both extras are optional. A missing NEWS_ITEM gives an empty item, so newsItem is never null
     * afterwards. A missing url leaves intentUrl null, which TextUtils.isEmpty treats as empty.
     */
    public final void readIntent(Intent intent) {
        newsItem = (NewsInList) intent.getSerializableExtra("NEWS_ITEM");
        if (newsItem == null) {
            newsItem = new NewsInList();
        }
        intentUrl = intent.getStringExtra("url");
    }

    /**
     * Opens the screen on a bare page URL. startActivity from a context that is not an Activity
     * needs FLAG_ACTIVITY_NEW_TASK, so that flag is added only in that case.
     */
    public static void intentMe(Context context, String url) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a serialized news item, from whose m_nid and flags buildNewsUrl derives
     * the page URL.
     */
    public static void startNewsDetail(Context context, NewsInList newsItem) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NEWS_ITEM", newsItem);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reuses this instance for a new item. setIntent keeps getIntent current, readIntent replaces
     * newsItem and intentUrl, and initData rebuilds the session, the URLs and the share state and
     * then reloads the page. The views and listeners from the first onCreate are kept.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        initData();
    }

    /**
     * Handles a praise link from the page. An anonymous user is sent to login only in trade-book
     * builds; elsewhere nothing happens. The link is cut from its first '{' with %22 restored to
     * quotes, then mid and unm are URL-decoded and sent with the news id. On success the page is
     * told through DoAppAction('Praise', ...) with the decoded mid. Returns true in every case.
     */
    public final boolean handlePraise(String json) {
        LogUtil.e(logTag, " " + json);
        if (!isLogin()) {
            // 没有登录，必须先登录
            if (MarketApplication.isTradeBook()) {
                BaseRouteService.LoginActivityIntentMe(context, 4);
            }
            return true;
        }
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        json = json.substring(startBracket);

        TradeLogger.getLogger("News").i("clickWebPraise=", json);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            final String mid = jsonObject.optString("mid");
            String uid = jsonObject.optString("uid");
            String unm = jsonObject.optString("unm");
            final String mid2;
            // URLDecoder also turns '+' into a space, so an unm sent as a+b arrives as "a b".
            mid2 = URLDecoder.decode(mid, "utf-8");
            URLDecoder.decode(uid, "utf-8");
            final String unm2 = URLDecoder.decode(unm, "utf-8");
            RequestNewsPraise requestNewsPraise = new RequestNewsPraise();
            requestNewsPraise.m_mid = mid2;
            requestNewsPraise.m_unm = unm2;
            requestNewsPraise.m_code = newsItem.m_nid;
            JybApiUtils.putSession(context, requestNewsPraise);

            NewsLogic.getInstance(this).postPraise(requestNewsPraise, new ReqCallBack() {
                public void handleSuccess(ResponseNewsPraise responseBean) {
                    JToast.toast(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ZAN_SUCCESS + responseBean.m_msg);
                    NewsPraiseBean mPraise = new NewsPraiseBean();
                    mPraise.mid = mid2;
                    String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "Praise", new Gson().toJson(mPraise));
                    TradeLogger.getLogger("News").i("clickWebPraise", loadUrl);
                    webView.loadUrl(loadUrl);
                }

                @Override
                public void fail(Response response) {
                    JToast.toast(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ZAN_FAIL + response.m_msg);
                }

                @Override
                public void success(Response response) {
                    // The generic success callback casts the reply to the praise response and
                    // forwards it to handleSuccess above.
                    handleSuccess((ResponseNewsPraise) response);
                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Follows the same flow as handlePraise, but sends the undo request through postUnPraise and
     * shows its own success text. The page is updated with the same DoAppAction call carrying the
     * decoded mid.
     */
    public final boolean handleUnPraise(String json) {
        LogUtil.e(logTag, " " + json);
        if (!isLogin()) {
            // 没有登录，必须先登录
            if (MarketApplication.isTradeBook()) {
                BaseRouteService.LoginActivityIntentMe(context, 4);
            }
            return true;
        }
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        json = json.substring(startBracket);

        TradeLogger.getLogger("News").i("clickWebUnPraise:" + json);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            final String mid = jsonObject.optString("mid");
            String uid = jsonObject.optString("uid");
            String unm = jsonObject.optString("unm");
            final String mid2;
            mid2 = URLDecoder.decode(mid, "utf-8");
            URLDecoder.decode(uid, "utf-8");
            final String unm2 = URLDecoder.decode(unm, "utf-8");
            RequestNewsUnPraise requestNewsUnPraise = new RequestNewsUnPraise();
            requestNewsUnPraise.m_mid = mid2;
            requestNewsUnPraise.m_unm = unm2;
            requestNewsUnPraise.m_code = newsItem.m_nid;
            JybApiUtils.putSession(context, requestNewsUnPraise);
            NewsLogic.getInstance(NewsDetailActivity.this).postUnPraise(requestNewsUnPraise, new ReqCallBack() {

                public void handleSuccess(ResponseNewsUnPraise responseBean) {
                    JToast.toast(NewsDetailActivity.this, context.getResources().getString(R.string.base_not_zan_success) + responseBean.m_msg);
                    NewsPraiseBean mPraise = new NewsPraiseBean();
                    mPraise.mid = mid2;
                    String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "Praise", new Gson().toJson(mPraise));
                    TradeLogger.getLogger("News").i("clickWebUnPraise", loadUrl);
                    webView.loadUrl(loadUrl);
                }

                @Override
                public void fail(Response response) {
                    JToast.toast(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ZAN_FAIL + response.m_msg);
                }

                @Override
                public void success(Response response) {
                    handleSuccess((ResponseNewsUnPraise) response);
                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** 非按下事件先交给窗口分发，未处理时交给onTouchEvent */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN keeps the full activity dispatch. Any exception thrown during view
        // dispatch is printed, and the event then falls through to onTouchEvent.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return super.dispatchTouchEvent(event);
            }
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(event);
    }

    public final void showNewsCommonEditextLayout() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_title_left) { // 返回
            // The title back button steps through page history unless a page-triggered login has
            // reloaded the page; in that case it always finishes.
            if (webView.canGoBack() && !loginJustCompleted) {
                webView.goBack();
                return;
            }
            finish();
        } else if (id == R.id.ib_title_right) {
            shareNeedCallBack();
        } else if (id == R.id.img_collect) {
            // An anonymous user goes to the broker login in builds that are not trade-book and to
            // the app login in trade-book builds. The collect state changes only for logged-in
            // users.
            if (!isLogin()) {
                if (!MarketApplication.isTradeBook()) {
                    BaseTradeAgent.getLoginTradeActivity(getString(com.evdevan.comm.R.string.broker_key), context, false, "");
                    return;
                }
                BaseRouteService.LoginActivityIntentMe(context, 4);
                return;
            }
            if (!isCollected) {
                /** 收藏 */
                collectNews();
            } else {
                /** 取消收藏 */
                uncollectNews();
            }

        } else if (id == R.id.img_collect1) {
            // Handled the same way as the first collect icon; updateCollectIcon always updates the
            // two icons together.
            if (!isLogin()) {
                if (!MarketApplication.isTradeBook()) {
                    BaseTradeAgent.getLoginTradeActivity(getString(com.evdevan.comm.R.string.broker_key), context, false, "");
                    return;
                }
                BaseRouteService.LoginActivityIntentMe(context, 4);
                return;
            }
            if (!isCollected) {
                /** 收藏 */
                collectNews();
            } else {
                /** 取消收藏 */
                uncollectNews();
            }

        } else if (id == R.id.tv_common) {// 写一句话评论
            // Writing a comment needs a login, with the same build split as collecting. Once
            // logged in, NewsDiscussActivity opens for a top-level comment with isReplyOther
            // false.
            if (!isLogin()) {
                if (MarketApplication.isTradeBook()) {
                    BaseRouteService.LoginActivityIntentMe(context, 4);
                    return;
                }
                BaseTradeAgent.getLoginTradeActivity(getString(com.evdevan.comm.R.string.broker_key), context, false, "");
                return;
            }
            isReplyMode = false;
            Intent intent = new Intent(NewsDetailActivity.this, NewsDiscussActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", newsItem);
            bundle.putBoolean("isReplyOther", isReplyMode);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.img_common) {
            // 去评论
            isReplyMode = false;
            // The comment list opens without a login check and receives the current page title.
            Intent intent = new Intent(NewsDetailActivity.this, NewsDiscussListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", newsItem);
            bundle.putString("title", newsTitle);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.news_common_button) {// 完成评论
            toSendCommon();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
        // Results go to BaseRouteService first. A comment or reply result from NewsCommentActivity
        // is pushed into the page as the Gson JSON of the returned bean through
        // DoAppAction('AddComment', ...). The tag list's finish code closes this screen too.
        if (resultCode == NewsCommentActivity.postResultCode) {
            String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "AddComment", new Gson().toJson(data.getSerializableExtra("COMMENT_NEWS")));
            TradeLogger.getLogger("News").i("resultCode == RETURN_COMMENT", loadUrl);
            webView.loadUrl(loadUrl);
        } else if (resultCode == NewsCommentActivity.replyResultCode) {
            String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "AddComment", new Gson().toJson(data.getSerializableExtra("REPLY_COMMENT_NEWS")));
            TradeLogger.getLogger("News").i("resultCode == RETURN_REPLY", loadUrl);
            webView.loadUrl(loadUrl);
        } else if (resultCode == NewsMarketUtils.NewsTagListActivityRETRUN_FINISH) {
            finish();
        }
    }

    /**
     * Called by sendComment after it has disabled the button. Every exit path here, including the
     * over-length return and both network outcomes, makes the button clickable again. Content
     * longer than 500 characters is never sent: 500 passes, while 501 shows the dialog and
     * returns.
     */
    private void execPostComment(final String content) {
        // 评论超过500字时显示警告框
        textNumIsOver(content);
        if (commentLimitReached) {
            commentButton.setClickable(true);
            return;
        }
        final RequestPostComment rComment = new RequestPostComment();
        rComment.m_nid = newsItem.m_nid;
        LogUtil.e(logTag, newsItem.m_nid + "mNewsId");
        rComment.m_cstr = content;
        JybApiUtils.putSession(context, rComment);
        NewsLogic.getInstance(NewsDetailActivity.this).postComment(rComment, new ReqCallBack() {
            // 发表评论信息
            public void handleSuccess(ResponsePostComment responseBean) {
                commentButton.setClickable(true);
                // 回调成功向Activity传递发布信息
                Intent intent = new Intent();
                // The bean mirrors what the server stored, with the new id and time from the reply
                // and the user's uid and name from JYB_User, so the page can show the comment
                // without reloading.
                CommentNewsBean newBean = new CommentNewsBean();
                newBean.uid = JYB_User.getInstance(NewsDetailActivity.this).getUid();
                newBean.unm = JYB_User.getInstance(NewsDetailActivity.this).getString("u_unn", "");
                newBean.dstr = content;
                newBean.mid = responseBean.m_cid;
                newBean.time = responseBean.m_time;

                // The avatar URL is built on the subject server from getHeadImgPath, with the uid,
                // w and h both 108, the session and the language code as query parameters.
                newBean.dinfo.thum_url = new UrlBuilder().setHost(ServerManager.getInstance().getSubjectServer()).setPath(getHeadImgPath()).append("uid", String.valueOf(newBean.uid)).append("w", String.valueOf(108))
                        .append("h", String.valueOf(108)).append("session", JYB_User.getInstance(NewsDetailActivity.this).getSession()).append("lang", context.getString(R.string.base_language_type)).build();

                intent.putExtra("COMMENT_NEWS", newBean);
                JToast.toast(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                // 通知WEB 加载数据
                reloadWebAfterComment(intent);
            }

            @Override
            public void fail(Response response) {
                commentButton.setClickable(true);
                Toast.makeText(NewsDetailActivity.this.context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL_TRY_AGAIN, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Response response) {
                handleSuccess((ResponsePostComment) response);
            }

        });
    }

    // 处理警告框
    private void textNumIsOver(String content) {
        // Only sets commentLimitReached, so the caller must check the flag right after calling.
        // The dialog cannot be cancelled, so the flag stays true until its button is tapped, which
        // resets it to false.
        if (content.length() > 500) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_NUMBER);
            builder.setCancelable(false);
            builder.setNeutralButton(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ENSURE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commentLimitReached = false;
                }
            });
            builder.show();
            commentLimitReached = true;
        }
    }

    /**
     * 回复:向Web发送数据加载数据
     *
     * @param data
     */
    public final void reloadWebAfterReply(Intent data) {
        // Replies are also pushed with the AddComment action name. hideCommentBar then closes the
        // native input and clears it.
        String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "AddComment", new Gson().toJson(data.getSerializableExtra("REPLY_COMMENT_NEWS")));
        TradeLogger.getLogger("News").i("reloadWebViewByCommon", loadUrl);
        webView.loadUrl(loadUrl);
        hideCommentBar();
    }

    /**
     * 评论成功：向Web发送数据加载数据
     *
     * @param data
     */
    public final void reloadWebAfterComment(Intent data) {
        String loadUrl = String.format("javascript:DoAppAction('%s','%s')", "AddComment", new Gson().toJson(data.getSerializableExtra("COMMENT_NEWS")));
        TradeLogger.getLogger("News").i("reloadWebViewByCommon", loadUrl);
        webView.loadUrl(loadUrl);
        hideCommentBar();
    }

    /** 隐藏评论输入区域和输入法 */
    public final void hideCommentBar() {
        // Does nothing when the area is already hidden, so in that case the edit text keeps its
        // content.
        if (commonLayout.getVisibility() == View.VISIBLE) {
            commonLayout.setVisibility(View.GONE);
            hideSoftKeyboard();
            commentEditText.setText("");
        }
    }

    /** 收藏 */
    public final void collectNews() {
        // collectNews sends 0 and uncollectNews sends 1 for the same news id. The icons and
        // isCollected change only in onSuccess, and a failure toasts the text the callback passes
        // as loadingTxt.
        NewsLogic.getInstance(this).saveCollectsId2Server(requestSmart, newsItem.m_nid, 0, new BaseCallBack<BaseResponseBean>() {

            @Override
            public void onFailure(int httpErrCcode, String loadingTxt, String errMsg) {
                JToast.toastCenter(NewsDetailActivity.this, loadingTxt);
            }

            @Override
            public void onSuccess(BaseResponseBean object) {
                updateCollectIcon(true);
                JToast.toastCenter(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_COLLECT_SUCCESS);
            }
        });
    }

    /** 取消收藏 */
    public final void uncollectNews() {
        NewsLogic.getInstance(this).saveCollectsId2Server(requestSmart, newsItem.m_nid, 1, new BaseCallBack<BaseResponseBean>() {
            @Override
            public void onFailure(int httpErrCcode, String loadingTxt, String errMsg) {
                JToast.toastCenter(NewsDetailActivity.this, loadingTxt);
            }

            @Override
            public void onSuccess(BaseResponseBean object) {
                updateCollectIcon(false);
                JToast.toastCenter(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NOT_COLLECT);
            }
        });
    }

    /**
     * Keeps both collect icons and isCollected in step, so the next tap on either icon picks the
     * opposite action.
     */
    public final void updateCollectIcon(boolean isAdd) {
        if (isAdd) {
            collectImage.setImageResource(R.drawable.news_collected);
            collectImage1.setImageResource(R.drawable.news_collected);
            isCollected = true;
        } else {
            collectImage.setImageResource(R.drawable.news_collect_no);
            collectImage1.setImageResource(R.drawable.news_collect_no);
            isCollected = false;
        }
    }

    /**
     * 当前数据是否收藏
     */
    public final void refreshCollectState() {
        // Gives the same result as updateCollectIcon, chosen by whether the local collection has
        // newsItem.m_nid among its keys.
        if (collectedNews.containsKey(newsItem.m_nid)) {
            collectImage.setImageResource(R.drawable.news_collected);
            collectImage1.setImageResource(R.drawable.news_collected);
            isCollected = true;
        } else {
            collectImage.setImageResource(R.drawable.news_collect_no);
            collectImage1.setImageResource(R.drawable.news_collect_no);
            isCollected = false;
        }
    }

    /**
     * Empty input only shows a toast. Anything else, including text made only of spaces, goes on
     * to sendComment.
     */
    public final void toSendCommon() {
        commentContent = commentEditText.getText().toString();
        if (TextUtils.isEmpty(commentContent)) {
            Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_EMPTY_REWRITE, Toast.LENGTH_SHORT).show();
        } else {
            sendComment(commentContent);
        }
    }

    /**
     * Holds the last text taken from the edit box by toSendCommon.
     */
    public String commentContent;

    /**
     * 回复 操作
     */

    private void execReplyComment(final String content) {
        // 评论超过500字时显示警告框
        textNumIsOver(content);

        // Sends a reply to the comment chosen by handleReplyLink, so replyMid, replyUid and
        // replyUname must be set first. The length check and the button handling match
        // execPostComment: the button is re-enabled on the early return and in both callbacks.
        if (commentLimitReached) {
            commentButton.setClickable(true);
            return;
        }

        final RequestReplyComment rReply = new RequestReplyComment();
        rReply.m_code = newsItem.m_nid;
        rReply.m_dstr = content;
        rReply.m_mid2 = replyMid;
        rReply.m_uid2 = replyUid;
        rReply.m_unm2 = replyUname;

        RequestReplyComment request = rReply;
        request = JybApiUtils.putSession(context, request);
        NewsLogic.getInstance(NewsDetailActivity.this).ReplyComment(request, new ReqCallBack() {

            public void handleSuccess(ResponseReplyComment responseBean) {
                commentButton.setClickable(true);
                // 回调成功向Activity传递发布信息
                Intent intent = new Intent();
                // The reply bean carries the news id as mid and the server's new comment id as
                // mid2, together with the addressee taken from the reply fields.
                CommentNewsReplyBean newBean = new CommentNewsReplyBean();
                newBean.dstr = content;
                newBean.likes = 0; // 赞数
                newBean.mid = newsItem.m_nid; // 新闻ID
                newBean.mid2 = responseBean.m_cid; // 回复帖子id
                newBean.time = responseBean.m_time;
                newBean.uid = mUid; // 发送人ID
                newBean.uid2 = replyUid; // 收件人ID
                newBean.unm2 = replyUname; // 收件人名字

                newBean.unm = JYB_User.getInstance(NewsDetailActivity.this).getString("u_unn", "");
                newBean.likes = 0;
                newBean.dinfo.thum_url = new UrlBuilder().setHost(ServerManager.getInstance().getSubjectServer()).setPath(getHeadImgPath()).append("uid", String.valueOf(newBean.uid)).append("w", String.valueOf(108))
                        .append("h", String.valueOf(108)).append("session", JYB_User.getInstance(NewsDetailActivity.this).getSession()).append("lang", context.getString(R.string.base_language_type)).build();
                intent.putExtra("REPLY_COMMENT_NEWS", newBean);
                JToast.toast(NewsDetailActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                // 通知WEB 加载数据
                reloadWebAfterReply(intent);
            }

            @Override
            public void fail(Response response) {
                commentButton.setClickable(true);
                Toast.makeText(NewsDetailActivity.this.context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL_TRY_AGAIN, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(Response response) {
                handleSuccess((ResponseReplyComment) response);
            }

        });
    }

    /**
     * A missing loginstate reads as US_ANONYMOUS, so an unknown state counts as logged out. In
     * trade-book builds the keyboard is then hidden and login opens; otherwise nothing happens.
     * For a logged-in user the button is disabled first to block double sends, and isReplyMode
     * picks a reply or a new comment.
     */
    private void sendComment(String content) {
        // 用户未登录提示用户去登录
        if (JYB_AccountBase.US_ANONYMOUS == JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_ANONYMOUS)) {
            if (MarketApplication.isTradeBook()) {
                hideSoftKeyboard();
                BaseRouteService.LoginActivityIntentMe(context, 4);
            }
            return;
        }
        commentButton.setClickable(false);
        if (isReplyMode) {
            /** 回复 */
            execReplyComment(content);
        } else {
            /** 评论 */
            execPostComment(content);
        }
    }

    /*------------------h5交互方法-------------------------*/
    private void setWebContent() {
        // Called from initData each time a page is loaded. It rebuilds url and shareUrl, then
        // configures the settings, the clients, the JavaScript bridge, downloads and long press on
        // the same WebView.
        buildNewsUrl();
        enableThirdPartyCookies();
        TradeLogger.getLogger("News").i("url@:" + url);
        WebSettings webSettings = webView.getSettings();
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images, instead of
        // blocking all of it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // DOM storage enables localStorage and sessionStorage for the page scripts.
        webSettings.setDomStorageEnabled(true);// 设置开启Dom Storage API
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // Appends jybVersion: and the app version name to the default user agent, so the page can
        // tell that it runs inside the app.
        webSettings.setUserAgentString(new StringBuilder(webSettings.getUserAgentString()).append("jybVersion:").append(AppHelper.getAppVersionName(context)).toString());
        // Lets scripts call window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getBackground().setAlpha(0);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebChromeClient(getJsDebugClient());
        // The name jybapp is the one onPageFinished uses in window.jybapp.showSource.
        webView.addJavascriptInterface(new JsBridge(), "jybapp");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                TradeLogger.getLogger("News").e("onReceivedError", "errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + failingUrl);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                if (isActivityAlive(NewsDetailActivity.this)) {
                    DialogUtils.showTwoSelectDialog(context, context.getString(com.evdevan.comm.R.string.ssl_error), context.getString(com.evdevan.comm.R.string.no), context.getString(com.evdevan.comm.R.string.yes), new DialogUtils.OnDialogListener() {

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
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, the saved font size is sent, the top progress bar is
                // hidden and the description meta tag is passed to showSource. CurrentNews.newsimg
                // is then read to find a share image when none is known yet.
                applyFontSize(isSmallSize);
                newsProgressBar.setVisibility(View.GONE);
                // The injected script calls the bridge directly. On a page without that meta tag,
                // querySelector returns null and the script throws, so showSource is not called.
                view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                webView.evaluateJavascript("CurrentNews.newsimg", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // evaluateJavascript hands the value back JSON-encoded, so the quotes are
                        // stripped. An undefined value comes back as null, which is four
                        // characters and is dropped by the length test; an empty string is dropped
                        // the same way.
                        if (shareBitmap == null && !TextUtils.isEmpty(result)) {
                            result = result.replace("\"", "").trim();
                            if (!TextUtils.isEmpty(result) && result.length() > 5) {
                                newsItem.m_orginImg = result;
                                loadShareImage();
                            }
                        }
                    }
                });
            }

            // Returning true stops the WebView from loading the link itself. Custom-scheme
            // prefixes are checked first, each going to its own handler. PDF links open the PDF
            // screen, app-server detail pages and hosts matching the domain pattern load inside
            // this WebView, and every other link is passed to AppHelper.startWeb.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TradeLogger.getLogger("News").i("shouldOverrideUrlLoading", url);
                if (url.startsWith("meltero://ShowTag")) { // tag跳转
                    handleTagLink(url);
                    return true;
                } else if (url.startsWith("meltero://Praise")) { // 点赞
                    handlePraise(url);
                    return true;
                } else if (url.startsWith("meltero://UnPraise")) { // 取消点赞
                    handleUnPraise(url);
                    return true;
                } else if (url.startsWith("meltero://ReplyComment")) { // 回复
                    handleReplyLink(url);
                    return true;
                } else if (url.startsWith("meltero://MsgSubscribe")) { // 打新消息提醒订阅
                    handleMsgSubscribe(url);
                    return true;
                } else if (url.startsWith("meltero://GoToVipCenter")) {  //跳转到vip
                    handleVipCenterLink(url);
                    return true;
                } else if (url.startsWith("meltero://GoToAipoBook")) { // 跳转到AIPOBook
                    // openAipoBook always returns true, so this link is never loaded by the
                    // WebView.
                    return openAipoBook();
                } else {
                    // 跳PDF查看
                    if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                        NoticeInList mNoticeInList = new NoticeInList();
                        mNoticeInList.m_atta_url = url;
                        mNoticeInList.m_title = newsItem.m_title;
                        // PDF links use the notice-style overload, carrying the link and the
                        // current news title.
                        BaseRouteConfig.startPDFDownActivity(mNoticeInList, false);
                        return true;
                    }

                    // && binds tighter than ||, so a link stays in the WebView either when it is
                    // an app-server URL with one of the listed detail paths, or when its host
                    // matches the pattern on its own. A URL without a host gives String.valueOf
                    // the text null, which the pattern does not match.
                    if (ServerManager.getInstance().isAppServerUrl(url) && (url.contains("404/index.html?") || url.contains("web/H5News.aspx?") || url.contains("web/H5News.aspx?") || url.contains("News/Detail.html?") || url.contains("inter-newsdetail/Detail.html"))
                            || String.valueOf(Uri.parse(url).getHost()).matches("(.+\\.)?(bilibili|xiaoeknow)\\.com")) {
                        return false;
                    }
                    AppHelper.startWeb(context, url);
                    return true;
                }
            }
        });

        // Downloads are not handled inside the app: the URL is handed to whatever app handles
        // ACTION_VIEW, and a failure such as having no handler is only printed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // 指定下载地址
                    Uri uri = Uri.parse(url);
                    // 交给系统打开下载链接
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Long press is routed to onImageLongClick, which reacts only to images.
        webView.setOnLongClickListener(this::onImageLongClick);


    }

    /** 长按WebView中的图片时弹出保存图片对话框 */
    public final boolean onImageLongClick(View view) {
        // For an image, or an image inside a link, the storage permission is requested at once, so
        // the system prompt may appear together with the dialog. A one-item dialog then offers
        // saving. Returning true consumes the long press; for other content, false lets the
        // WebView handle it.
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // 如果是图片类型或者是带有图片链接的类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            requestStoragePermission(this, 1);
            // 弹出保存图片的对话框
            com.yanzhenjie.alertdialog.AlertDialog.build(this)
                    .setItems(new String[]{context.getResources().getString(R.string.baocuntupian)}, (dialog, which) -> saveImage(hitTestResult, dialog, which))
                    .show();
            return true;
        }
        return false;
    }

    /**
     * The viewer is inflated once and reused, and each call shows the given list over
     * newsDetailLayout starting at index.
     */
    private void showImageContainer(final ArrayList finalSrcList, final int index) {
        if (imageContainer == null) {
            imageContainer = (ImageContainerView) LayoutInflater.from(context).inflate(R.layout.image_container, null);
            imageContainer.setActivity(this);
        }
        imageContainer.showImages(newsDetailLayout, finalSrcList, index);
    }

    /**
     * Undoes showFullscreenView. It returns the window to non-fullscreen, calls
     * restoreSmallScreenPortraitOrientation, removes the black container from the decor view,
     * clears the saved view and tells the WebView through its callback that the custom view is
     * gone. It does nothing when no custom view is shown.
     */
    private void exitFullscreen() {
        if (customView == null) {
            return;
        }

        setFullscreenFlag(true);
        restoreSmallScreenPortraitOrientation();

        // Remove the custom view from its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback runs after the container is removed and customView is cleared, so a
        // re-entrant onHideCustomView finds customView null and returns.
        customViewCallback.onCustomViewHidden();
        // Show the content view.
        webView.setVisibility(View.VISIBLE);
    }

    /** true时退出全屏，false时进入全屏 */
    private void setFullscreenFlag(boolean showSystemBars) {
        // setFlags writes only the bits covered by the mask: passing 0 clears FLAG_FULLSCREEN, and
        // passing the flag sets it.
        final int bits = showSystemBars ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Supplied by the WebView along with the custom view, and called back when leaving fullscreen.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Non-null exactly while fullscreen video is shown; handleBackPressed, exitFullscreen and
     * showFullscreenView all test it.
     */
    public View customView;

    public FrameLayout fullscreenContainer;

    /**
     * A second request while one view is already shown is refused by calling its callback at once.
     * Otherwise the screen turns landscape and the video view is wrapped in a FullscreenContainer
     * that fills the decor view on top of everything.
     */
    private void showFullscreenView(View view, WebChromeClient.CustomViewCallback callback) {
        // 已在全屏中则直接通知隐藏
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 把视频视图加到DecorView上
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, fullMatchParams);
        decor.addView(fullscreenContainer, fullMatchParams);
        customView = view;

        setFullscreenFlag(false);

        customViewCallback = callback;
    }

    /* 全屏视频容器 */
    public static class FullscreenContainer extends FrameLayout {

        /**
         * A black full-size backdrop holding the video view.
         */
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;  //Intercept (swallow) all touch events so they don't pass down to the WebView beneath.
        }
    }

    /**
     * One shared params object, used both for the container and for the video view inside it.
     */
    public static final FrameLayout.LayoutParams fullMatchParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Chrome client that drives fullscreen video, the page progress bar and the title.
     */
    private WebChromeClient getJsDebugClient() {
        return new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the loading view for video.
                FrameLayout frameLayout = new FrameLayout(NewsDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showFullscreenView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullscreen();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Above 80 percent, the blank cover and the progress bar are removed. At 80 or
                // below, the bar is shown if hidden and set to the value: 45 draws 45, while 81
                // hides it.
                if (newProgress > 80) {
                    webBlankView.setVisibility(View.GONE);
                    if (loadProgressBar != null) {
                        loadProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (loadProgressBar != null && loadProgressBar.getVisibility() == View.GONE) {
                        loadProgressBar.setVisibility(View.VISIBLE);
                    }
                    if (loadProgressBar != null) {
                        loadProgressBar.setProgress(newProgress);
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // m_title takes every received title, empty ones included, while the visible title
                // changes only for non-empty ones. shareByPlatform uses m_title as the link card
                // title.
                newsItem.m_title = title;
                if (!TextUtils.isEmpty(title)) {
                    newsTitle = title;
                    titleText.setText(newsTitle);
                }
            }
        };
    }

    /**
     * Creates a fresh session-stamped request with the news language and joins it to the H5 server
     * as the detail page for newsItem.m_nid. When BaseConfig.isIxneLia8() is true, the other
     * detail path is used, without a separate session parameter. Optional flags follow in a fixed
     * order: for a night-skin item with replyId 7 and the hzldfg preference at 0, url ends with
     * &replyId=7&theme=dark&stockColor=1, and shareUrl adds &showDownload=1.
     */
    public final void buildNewsUrl() {
        RequestSmart request = new RequestSmart();
        JybApiUtils.putSession(context, request);
        JybApiUtils.setSnpNewsLanguage(request);
        String news_h5_server = ServerManager.getInstance().getFinalCouldH5Server();
        // A server value without a trailing slash gets one, so joining it with the path cannot run
        // two segments together.
        if (!news_h5_server.endsWith("/")) {
            news_h5_server += "/";
        }
        UrlBuilder builder = new UrlBuilder().setHost(news_h5_server).setPath("News/Detail.html").append("id", newsItem.m_nid).append("session", request.m_session).append(request);
        if (BaseConfig.isIxneLia8()) {
            builder = new UrlBuilder().setHost(news_h5_server).setPath("inter-newsdetail/Detail.html#/").append("id", newsItem.m_nid).append(request);
        }
        url = builder.build();

        if (!TextUtils.isEmpty(newsItem.replyId)) {
            url = url + "&replyId=" + newsItem.replyId;
        }
        if (!TextUtils.isEmpty(newsItem.brokerId)) {
            url = url + "&brokerId=" + newsItem.brokerId;
        }
        if (newsItem.isEnterOrg) {
            url = url + "&enterOrg=true";
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            url = url + "&theme=dark";
            // Night skin also shows the blank cover, which onProgressChanged removes once the page
            // passes 80 percent.
            webBlankView.setVisibility(View.VISIBLE);
        }
        if (JPreferences.getInstance(NewsDetailActivity.this).getInt("hzldfg", 0) == 0) {
            url = url + "&stockColor=1";
        } else {
            url = url + "&stockColor=0";
        }
        shareUrl = url + "&showDownload=1";
        // A screen opened on a bare URL has no news id, so the shared link is intentUrl itself. At
        // this point initData has not yet appended &isApp=true to it.
        if (TextUtils.isEmpty(newsItem.m_nid) && !TextUtils.isEmpty(intentUrl)) {
            shareUrl = intentUrl;
        }
    }

    /**
     * 原生写评论 以回复为例
     *
     * @param json
     */
    private void handleReplyLink(String json) {
        // Extracts the target comment the same way as handleVipCenterLink and stores its
        // URL-decoded mid, uid and unm in the reply fields. It then switches to reply mode, so the
        // next send goes through execReplyComment. A parse or decode failure is printed, and the
        // reply fields keep whatever was assigned before the failure.
        LogUtil.e(logTag, json + "url");
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        if (startBracket != -1) {
            if (!json.contains("}")) {
                return;
            }
            json = json.substring(startBracket);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String mid = jsonObject.optString("mid");
                String uid = jsonObject.optString("uid");
                String unm = jsonObject.optString("unm");
                replyMid = URLDecoder.decode(mid, "utf-8");
                replyUid = URLDecoder.decode(uid, "utf-8");
                replyUname = URLDecoder.decode(unm, "utf-8");
                isReplyMode = true;
                showNewsCommonEditextLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 处理标记动作
     *
     * @param json
     */
    private void handleTagLink(String json) {
        // Cuts the link from its first '{', restores %22 to quotes, URL-decodes the rest and reads
        // it as a NewsTagBean whose id and tag open the tag list. A failure while decoding,
        // parsing or opening is printed, and nothing opens.
        LogUtil.e(logTag, json + "");
        if (json.contains("%22")) {
            json = json.replaceAll("%22", "\"");
        }
        int startBracket = json.indexOf("{");
        json = json.substring(startBracket);
        try {
            String jsonStr = URLDecoder.decode(json, "utf-8");
            Gson gson = new Gson();
            NewsTagBean webNewsTagBean = gson.fromJson(jsonStr, NewsTagBean.class);
            NewsTagListActivity.intentMe(NewsDetailActivity.this, webNewsTagBean.id, webNewsTagBean.tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*------------------分享-------------------------*/
    /** 分享内容 */
    private void shareNeedCallBack() {
        // Opens the share dialog, and the chosen platform comes back to shareByPlatform. Both the
        // title share button and the page's tgShare call use this.
        ShareParam param = new ShareParam();
        param.setType(1);
        param.setPreShareImage(false);
        BaseRouteService.showShareDialog(this, param, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                shareByPlatform(platform);
            }
        });
    }

    /** 分享代码 */
    private void shareByPlatform(SharePlatform platform) {
        // Fills in the thumbnail and summary it needs, picks the link for the platform, and then
        // either shares text with a QR code or shares a link card.
        if (shareBitmap == null) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        // The longer summary wins: if m_summary is empty, or shareSummary is at least as long,
        // shareSummary replaces it. With m_summary abc and shareSummary still the single space,
        // abc stays. With m_summary empty, it becomes the single space, which the link-card branch
        // below treats as no summary.
        if (TextUtils.isEmpty(newsItem.m_summary) || shareSummary.length() >= newsItem.m_summary.length()) {
            newsItem.m_summary = shareSummary;
        }

        String url = shareUrl;
        // SINA and WEIXIN links get a type parameter: a shareUrl ending in &showDownload=1 becomes
        // ...&showDownload=1&type=wx for WEIXIN. After that, night skin's &theme=dark is removed
        // from whichever link was chosen.
        if (platform == SharePlatform.SINA) {
            url = shareUrl + "&type=wb";
        } else if (platform == SharePlatform.WEIXIN) {
            // 微信分享的链接加上 type=wx
            url = shareUrl + "&type=wx";
        }
        if (!TextUtils.isEmpty(url)) {
            // 分享链接不带夜间模式参数
            url = url.replace("&theme=dark", "");
        }
        // SINA and FACEBOOK get a text share made of the summary followed by the processed link,
        // with a QR code for the app download. Every other platform gets a link card with a title,
        // a description and a thumbnail.
        if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
            String summary = newsItem.m_summary + StringHelper.urlSessionMD5(url);
            ShareParam param = new ShareParam();
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            param.setPlatformType(platform);
            param.setShareText(summary);
            BaseRouteService.dealQRcodeBitmapShare(NewsDetailActivity.this, param);
        } else {
            String localSummary = getResources().getString(R.string.share_subtitle_app_name);
            ShareContent c = new ShareContent();
            c.setUrl(StringHelper.urlSessionMD5(url));
            if (!" ".equals(newsItem.m_summary) && !TextUtils.isEmpty(newsItem.m_summary)) {
                c.setDescription(newsItem.m_summary);
            } else {
                c.setDescription(localSummary);
            }
            c.setTitle(newsItem.m_title);
            c.setThumbnail(makeShareBitmap(shareBitmap));

            BaseRouteService.shareUrl(NewsDetailActivity.this, platform, c, null);
        }
    }

    /**
     * Draws the image onto a same-size white canvas, so transparent areas become white in the
     * shared thumbnail. If anything throws, for example on a null bitmap, the app share icon is
     * returned instead.
     */
    public final Bitmap makeShareBitmap(Bitmap bitmap) {
        Bitmap shareBitmap;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            shareBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
            // 在白色背景上绘制原图
            Canvas canvas = new Canvas(shareBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        } catch (Exception e) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        return shareBitmap;
    }

    /** 在webview加载完成后设置字体大小 */
    public final void applyFontSize(boolean isSmallSize) {
        // Maps isSmallSize true to 13 and false to 16; the skin check gives the same sizes in both
        // branches.
        if (MarketTabConfig.isNightSkin) {
            if (isSmallSize) {
                setWebFontSize(13);
            } else {
                setWebFontSize(16);
            }
        } else {
            if (isSmallSize) {
                setWebFontSize(13);
            } else {
                setWebFontSize(16);
            }
        }
    }

    /**
     * Calls the page's getSuccessMsg with the login JSON inside single quotes, and ignores the
     * result. buildLoginJson returns an empty string on failure, which then reaches the page as
     * ''.
     */
    private void sendLoginStateToJs(boolean isLogin) {
        String json = buildLoginJson(isLogin);

        String loadUrl = "javascript:getSuccessMsg('" + json + "')";

        TradeLogger.getLogger("News").i("js putLoginSuccessMsg2H5", loadUrl);

        webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Builds the login flag plus the current uid and session, and returns an empty string if
     * building fails.
     */
    private String buildLoginJson(boolean login) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("login", login);
            jsObj.put("uid", AccountUtils.getUserId(context));
            jsObj.put("session", JybApiUtils.getSession(context));
            return jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Exposes the static headImgPath that execPostComment and execReplyComment join to the subject
     * server for avatar URLs.
     */
    public static String getHeadImgPath() {
        return headImgPath;
    }

    /**
     * A null activity counts as not alive; otherwise alive means not finishing.
     */
    public final boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        return !activity.isFinishing();
    }

    /**
     * Index 0 is the only dialog item. The permission is checked again because the request made in
     * onImageLongClick may still be pending; without the permission a failure toast is shown
     * instead. The url is the hit-test extra, which for an image is its source.
     */
    public final void saveImage(WebView.HitTestResult hitTestResult, DialogInterface dialog, int which) {
        String url = hitTestResult.getExtra();
        switch (which) {
            case 0:
                boolean have = requestStoragePermission(this, 1);
                if (have) {
                    JToast.toastCenter(context.getResources().getString(R.string.yibaocun));
                    JImageUtil.saveImgUrlToLocal(context, url);
                } else {
                    JToast.toastCenter(context.getResources().getString(R.string.baocunshibai));
                }
                break;
        }
    }

    /**
     * Back closes the image viewer first, then fullscreen video. Otherwise the screen finishes
     * only when the comment area is hidden; while that area is showing, back does nothing here.
     */
    private void handleBackPressed() {
        if (imageContainer != null && imageContainer.getIsShow()) {
            imageContainer.hide();
        } else if (customView != null) {
            exitFullscreen();
        } else if (commonLayout.getVisibility() == View.GONE) {
            finish();
        }
    }

    /**
     * Gated by the isNeedAIPOBook resource flag. An anonymous user logs in first, and the screen
     * opens only on success. Always returns true, so the link is consumed even when the flag is
     * off.
     */
    public final boolean openAipoBook() {
        if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
            if (AccountUtils.isLogin(context)) {
                BaseRouteConfig.startAIPOBookActivity();
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {

                    @Override
                    public void login(boolean isSuccess) {
                        if (isSuccess) {
                            BaseRouteConfig.startAIPOBookActivity();
                        }
                    }
                });
            }

        }
        return true;
    }

    /**
     * EventBus delivers this on the main thread. A jump event closes the screen, and a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SortChannelEvent event) {
        if (event != null && event.isJump()) {
            finish();
        }
    }
}
