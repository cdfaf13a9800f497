/*
 * Hosts a web page inside a WebView and connects it to native screens such as login, stock
 * details, PDF viewing, sharing and VIP trials. onCreate binds the views, applies the day or night
 * skin and shows a loading dialog. initData then configures the WebView, and loadUrl appends user,
 * session, language and stock parameters to the intent's URL and loads it. Page scripts call back
 * into native code through the "jybapp" bridge, while onPageFinished pushes meta-tag values into
 * that bridge for later sharing. Login, file-chooser and login-retry results return through
 * onActivityResult under request codes 101, 100 and 200.
 */
package com.ixnelia.h5andpay.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.service.response.ResponseNewStockDataVipUseTime;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.VipShareEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import java.net.URI;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.HomeIconRouter;
import unnamed.ResourceLinkRouter;
import unnamed.LoginNavigator;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.ShareImageContent;
import unnamed.SharePlatform;
import unnamed.VipDialogUtils;

public class NewStockAIPOWebActicity extends MarketBaseActivity implements View.OnClickListener {
    public String hideNavBar;
    public ImageButton leftButton;
    public TextView titleText;
    public String pageTitle;
    public ProgressBar progressBar;
    public RelativeLayout parentLayout;
    public String shareImageUrl;
    /**
     * Set to true before the VIP trial request in TryOutVIP, so repeated calls while it is true
     * return early without sending another request.
     */
    public boolean vipRequesting;
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and the result
     * for request code 100 in onActivityResult. It is nulled once answered, so each callback
     * receives exactly one value.
     */
    public ValueCallback fileCallback;
    public RelativeLayout titleBarLayout;
    public TextView statusBarText;
    public TextView leftTitleText;
    public Bitmap defaultShareBitmap;
    public Bitmap shareImage;
    public TextView vipUseTipText;
    public String url;
    public String loginUrl;
    public String lang;
    /**
     * useNum, receiveType and discountOrder cache the last VIP trial response from TryOutVIP.
     * onVipShareEventEvent reuses them to add the shared bonus time to useNum when it shows the
     * tip dialog.
     */
    public int useNum = 0;
    public int receiveType = 0;
    public boolean discountOrder = false;
    public String description;
    public String stockId;
    public String stockName;
    public ImageButton rightButton;
    public String extraTitle;
    public Bitmap shareIconBitmap;
    public boolean notChangeTitle;
    /**
     * Set to the finished page's URL in onPageFinished. showShareUrl uses it as the base for
     * resolving the share image path and then overwrites it with the resolved image URL.
     */
    public String currentUrl;
    public JybWebView webView;
    /**
     * Created when the activity object is constructed, which happens on the main thread. Runnables
     * posted to it therefore run on the UI thread, where bridge and worker-thread code must touch
     * views.
     */
    public Handler handler = new Handler();
    /**
     * Drives the progress bar and the loading dialog, mirrors the page title into the title bar,
     * and forwards HTML file inputs to the system chooser.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView web, final int progress) {
            progressBar.setProgress(progress);
            super.onProgressChanged(web, progress);
            // At 100 percent the bar is hidden after a 200 ms delay. A worker thread does the
            // sleep so the UI thread is not blocked, and it posts the hide back through handler
            // because views may only change on the UI thread.
            if (progress == 100) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
                // This closes the loading dialog opened in onCreate, so it stays up until the
                // first page reports full progress.
                closeLoadingDialog();
            } else {
                // For partial progress, the bar is shown again only when it is currently
                // INVISIBLE.
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each received page title replaces both extraTitle and description, which the share
            // button and PDF routing later read. The visible title changes only for a non-empty
            // title and only when the caller did not pass notChangeTitle.
            extraTitle = title;
            if (!TextUtils.isEmpty(title) && !notChangeTitle) {
                titleText.setText(title);
            }
            description = title;
        }


        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // The WebView waits for every chooser callback to be answered. Any earlier callback
            // that is still pending is completed with null before the new one is stored.
            if(fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }

            fileCallback = filePathCallback;

            Intent intent = fileChooserParams.createIntent();

            try {
                // Request code 100 is the value onActivityResult matches to hand the chosen file
                // URIs back to the page.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // With no app able to pick files, the stored callback is dropped and false is
                // returned, which tells the WebView that no chooser was opened.
                fileCallback = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }
    };

    /**
     * Applies the current BaseConfig.IS_NIGHT_SKIN mode to the background, the share button and
     * the status bar strip. It must run after findViews because it dereferences the views that
     * method binds.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.setBaseBackgroundCl(parentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.setBaseBackgroundCl(webView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).changeTitleBar_Share(rightButton);
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
        }
    }

    private void findViews() {
        leftTitleText = (TextView) findViewById(R.id.text_left_title);
        titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);

        statusBarText = findViewById(R.id.tv_status_bar);
        webView = (JybWebView) findViewById(R.id.wb_open2);
        leftButton = (ImageButton) findViewById(R.id.ib_title_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightButton = (ImageButton) findViewById(R.id.ib_title_right);
        vipUseTipText = (TextView) findViewById(R.id.tv_vipusetip);

        // The share button is shown only in the trade-book build or when VersionBConfig asks for
        // sharing, and hidden otherwise.
        if(MarketApplication.isTradeBook() || VersionBConfig.isNeedShare() ){
            rightButton.setVisibility(View.VISIBLE);
        }else{
            rightButton.setVisibility(View.GONE);
        }
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Back presses go through handleBackPressed, so they step back through the WebView history
        // before the activity closes.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // The order matters: views must be bound before the skin, listeners and WebView setup use
        // them. The loading dialog is opened here and closed by chromeClient at 100 percent
        // progress.
        setContentView(R.layout.newstock_aipo_web_activity);
        findViews();
        changeViewSkin();
        showLoadingDialog();
        setListener();
        initData();
    }

    private void handleBackPressed() {
        // The null check covers a back press arriving before findViews has bound the WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread after a share from the VIP dialog. Type 1 only closes the dialog.
     * Type 0 also clears the renqih5Key preference and reopens the tip with the shared bonus time
     * added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipShareEventEvent(VipShareEvent event) {
        if (event != null) {
            if (event.getType() == 1 && event.isShare()) {
                VipDialogUtils.dismissVipDialog();
            }

            if (event.getType() == 0 && event.isShare()) {
                VipDialogUtils.dismissVipDialog();
                int time = event.getTime();
                // Setting renqih5Key to false makes the next TryOutVIP success take the dialog
                // branch instead of the animated tip, because that branch requires the preference
                // to be true.
                JPreferences.getInstance(context).setBoolean(VipDialogUtils.renqih5Key, false);
                // The count shown is the cached useNum plus the event's time. For example, a
                // cached value of 2 plus a time of 3 shows 5.
                VipDialogUtils.showVipUseTimeTip(context, discountOrder, useNum + time, receiveType, VipDialogUtils.renqih5Key, new VipDialogUtils.VipDialogListener() {
                    @Override
                    public void Close() {

                    }

                    @Override
                    public void Comfin() {

                    }

                    @Override
                    public void BackKeyDown() {

                    }

                    @Override
                    public void Cancel() {

                    }
                });
            }
        }
    }

    private void initData() {
        if (! TextUtils.isEmpty(extraTitle)) {
            titleText.setText(extraTitle);
        } else {
            titleText.setText("详情");
        }
        ChangeSkinUtils.setBaseBackgroundCl(webView, BaseConfig.IS_NIGHT_SKIN);
        WebSettings localWebSettings = webView.getSettings();
        // Cache mode -1 is WebSettings.LOAD_DEFAULT, so the normal HTTP cache rules decide whether
        // cached pages are used.
        localWebSettings.setCacheMode(-1);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setAllowFileAccess(false);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localWebSettings.setSupportZoom(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setSupportMultipleWindows(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(chromeClient);
        localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The app version is appended to the default user agent right after "jybVersion:", with no
        // separator before that marker, so pages can detect the app build.
        localWebSettings.setUserAgentString(
                localWebSettings.getUserAgentString() + "jybVersion:" + AppHelper
                        .getApiVersionName(context));
        // Any exception from building or loading the URL is swallowed, so the bridge, client and
        // download listener below are still installed.
        try {
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The name "jybapp" must match the window.jybapp calls injected in onPageFinished and used
        // by page scripts. Every JsBridge method annotated @JavascriptInterface becomes callable
        // from the page.
        webView.addJavascriptInterface(new JsBridge(), "jybapp");
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                // currentUrl is stored before the meta-tag scripts run, because showShareUrl
                // resolves relative image paths against it.
                currentUrl = url;
                // These three scripts read the description, itemprop name and itemprop image meta
                // tags and pass them to showSource, showTitle and showShareUrl. If a tag is
                // missing, querySelector returns null and that script throws in the page, so its
                // bridge method is not called.
                view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));");

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError sslError) {
                // The SSL error load stays paused until the user answers the two-button dialog.
                // Each dialog callback then answers the SslErrorHandler.
                DialogUtils.showTwoSelectDialog(context, context.getString(R.string.ssl_error), context.getString(R.string.no), context.getString(R.string.yes), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {
                        sslHandler.cancel();
                    }

                    @Override
                    public void confirm() {
                        sslHandler.cancel();
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links ending in .pdf, in either case, open the native PDF download screen titled
                // with extraTitle instead of loading in the page.
                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    NoticeInList noticeInList = new NoticeInList();
                    noticeInList.m_atta_url = url;
                    noticeInList.m_title = extraTitle;
                    BaseRouteConfig.startPDFDownActivity(noticeInList);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Every other URL is loaded in this same WebView. Returning true on every path
                    // means the WebView never follows a link on its own.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // Downloads are not handled in-app. The URL is passed to whichever external app handles
        // ACTION_VIEW, and any failure is only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void loadUrl() {
        // When extras are present, url, title, stock id and stock name are read again on every
        // call. Because of this, a reload after login (codes 101 and NeedLogin) appends the query
        // parameters to the original URL instead of to an already-extended one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            extraTitle = bundle.getString("title");
            notChangeTitle = bundle.getBoolean("notChangeTitle");
            stockId = bundle.getString("stockid");
            stockName = bundle.getString("stockname");
            byte[] bis = (byte[]) getIntent().getSerializableExtra("bitmap");
            if (bis != null) {
                shareIconBitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            }
            shareIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
        }
        // The org value is built as "org_" + the lowercased broker key + "_mob". For example, key
        // "ABC" gives org=org_abc_mob.
        String orgKey = getString(R.string.org_broker_key).toLowerCase();
        // The base query always carries uid, org, session, version, lang and isNight. stockid and
        // stockname are added only when they are non-empty.
        String tmp = "uid=" + AccountUtils.getUserId(context) + "&org=" + "org_" + orgKey + "_mob" + "&session="
                + JybApiUtils.getSession(context) + "&version=" + getString(R.string.version_name) + "&lang=" + LanguageUtil.getLang()
                + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
        if (!TextUtils.isEmpty(stockId)) {
            tmp += "&stockid=" + stockId;
        }

        if (!TextUtils.isEmpty(stockName)) {
            tmp += "&stockname=" + stockName;
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&" + tmp;
            } else {
                url = url + "?" + tmp;
            }
        }
        // A hideNavBar=1 query parameter in the final URL hides both the status strip and the
        // title bar. Any other value, or no value, shows them.
        hideNavBar = Uri.parse(url).getQueryParameter("hideNavBar");
        LogUtil.e("", "");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            url = "";
            webView.loadUrl(url);
        }
        if (TextUtils.equals(hideNavBar, "1")) {
            statusBarText.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.GONE);
        } else {
            statusBarText.setVisibility(View.VISIBLE);
            titleBarLayout.setVisibility(View.VISIBLE);
        }
        
        IBarUtil.changeStatusBarTheme(this, statusBarText);

    }

    /**
     * The intentMe overloads put only the "url", "stockid" and "stockname" extras that loadUrl
     * reads, then start this screen through startWithTransition.
     */
    public static void intentMe(Context context, String url) {
        Intent intent = new Intent(context, NewStockAIPOWebActicity.class);
        intent.putExtra("url", url);
        startWithTransition(context, intent);
    }

    public static void intentMe(Context context, String url, String stockId) {
        Intent intent = new Intent(context, NewStockAIPOWebActicity.class);
        intent.putExtra("url", url);
        intent.putExtra("stockid", stockId);
        startWithTransition(context, intent);
    }

    public static void intentMe(Context context, String url, String stockId, String stockName) {
        Intent intent = new Intent(context, NewStockAIPOWebActicity.class);
        intent.putExtra("url", url);
        intent.putExtra("stockid", stockId);
        intent.putExtra("stockname", stockName);
        startWithTransition(context, intent);
    }

    /**
     * Methods exposed to page JavaScript as window.jybapp. Android calls them on a WebView
     * background thread, which is why the methods that build dialogs post them to the UI thread
     * through webView.post or handler.
     */
    public class JsBridge {

        /**
         * The share image loads asynchronously while the dialog opens right away. A platform tap
         * uses whatever shareImage holds at that moment, which may still be null or a bitmap from
         * an earlier call.
         */
        private void showShareImageDialog(final Activity activity, final String shareTitle, final String shareDescribe, final String shareUrl, final String shareImageUrl) {
            if (!TextUtils.isEmpty(shareImageUrl)) {
                BaseService.loadeImage(shareImageUrl, new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        shareImage = response;
                    }
                });
            }
            BaseRouteService.showShareDialog(activity, new OnShareDialogListener() {
                @Override
                public void onShareClick(final SharePlatform sharePlatform) {

                    ShareImageContent shareImageContent = new ShareImageContent();
                    shareImageContent.setBitmap(shareImage);
                    shareImageContent.setText(shareTitle + shareDescribe + shareUrl);
                    ShareContent shareContent = new ShareContent();
                    shareContent.setUrl(shareUrl);
                    shareContent.setDescription(shareDescribe);
                    shareContent.setTitle(shareTitle);
                    shareContent.setImageUrl(shareImageUrl);
                    shareContent.setBitmap(shareImage);
                    // Only SINA gets an image share, and only when a bitmap is available. Every
                    // other platform, and SINA without an image, shares the link content.
                    if (sharePlatform == SharePlatform.SINA) {
                        if (shareImage != null) {
                            BaseRouteService.shareImage(activity, sharePlatform, shareImageContent, null);
                        } else {
                            BaseRouteService.shareUrl(activity, sharePlatform, shareContent, null);
                        }
                    } else {
                        BaseRouteService.shareUrl(activity, sharePlatform, shareContent, null);
                    }
                }
            });
        }

        /**
         * Opens the account-opening screen. The link argument from the page is not read.
         */
        @JavascriptInterface
        public void goToOpenAccount(String link) {
                BaseRouteConfig.startOpenAccountActivity();
        }


        /**
         * Empty or null PDF URLs are ignored. Otherwise the PDF screen opens with empty title and
         * name arguments.
         */
        @JavascriptInterface
        public void openPDF(String pdfUrl) {
            if (!TextUtils.isEmpty(pdfUrl)) {
                BaseRouteConfig.startPDFDownActivity("", "", pdfUrl);
            }

        }

        @JavascriptInterface
        public void openAdvertising(String vipJson) {
            if (!TextUtils.isEmpty(vipJson)) {
                // The JSONObject is built first so that malformed input throws JSONException and
                // is caught before Gson maps the text to an ad bean for routing.
                try {
                    JSONObject jsonObject = new JSONObject(vipJson);
                    Gson gson = new Gson();
                    ResponseAdlist.DataBean todayVipBean = gson.fromJson(vipJson, ResponseAdlist.DataBean.class);
                    ResourceLinkRouter.handleHomeIconDefault(context, todayVipBean.getResourcetype(), todayVipBean.getUrl(), todayVipBean.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void toAccountBook(String id) {
            // When the isNeedAIPOBook resource flag is false, the call does nothing.
            if (!context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)) {
                return;
            }
            if (!TextUtils.isEmpty(id)) {
                try {
                    // The page sends JSON with an "id" field. Its integer value is saved as the
                    // new-stock account id and then used to open the IPO book application.
                    JSONObject jsonObject = new JSONObject(id);
                    String jsonId = jsonObject.optString("id");
                    AccountUtils.setNewStockAccountId(context, JNumber.getInteger(jsonId));
                    BaseRouteConfig.startAIPOBookApply(JNumber.getInteger(jsonId), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reads resourcetype, url and title from the page JSON and routes them through
         * ResourceLinkRouter.dispatchHomeIcon with a fixed "0" as the last argument.
         */
        @JavascriptInterface
        public void goToAdLink(String vipJson) {
            if (!TextUtils.isEmpty(vipJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(vipJson);
                    String resourcetype = jsonObject.optString("resourcetype");
                    String url = jsonObject.optString("url");
                    String title = jsonObject.optString("title");
                    ResourceLinkRouter.dispatchHomeIcon(context, resourcetype, url, title, "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void goToSubscribeStock(){
            // The trade-book build opens the in-app e-IPO screen for stockId with the last broker
            // saved under mUid, but only for a logged-in user; otherwise it opens login. Other
            // builds go straight to the current broker's e-IPO page.
            if(MarketApplication.isTradeBook()) {
                String broker = JPreferences.getInstance(NewStockAIPOWebActicity.this).getString("my_last_broker_h", mUid, "");
                if (AccountUtils.isLogin(NewStockAIPOWebActicity.this)) {
                    BaseTradeAgent.startEipoActivity(context, broker, stockId);
                } else {
                    BaseRouteConfig.startLoginActivity();
                }
            }else{
                String broker = AccountUtils.getBrokerKey();
                BaseTradeAgent.gotoBrokerEipo(context, broker, stockId);
            }
        }


        @JavascriptInterface
        public void shareImg(String shareContent) {
            try {
                JSONObject jsonObject = new JSONObject(shareContent);
                final String title = jsonObject.optString("title");
                final String desc = jsonObject.optString("desc");
                final String openUrl = jsonObject.optString("openurl");
                String imgurl = jsonObject.optString("imgurl");
                // The screenshot share captures the WebView, so it is posted to the UI thread
                // instead of running on the bridge thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        showBottomQrShare(title, desc, openUrl);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * showSource and showTitle receive the description and itemprop name meta values injected
         * in onPageFinished. onClick later replaces both fields with fixed strings before sharing.
         */
        @JavascriptInterface
        public void showSource(String requestUrl) {
            description = requestUrl;
            LogUtils.d(description);
        }

        @JavascriptInterface
        public void showTitle(String requestUrl) {
            pageTitle = requestUrl;
            LogUtils.d(pageTitle);
        }

        /**
         * Resolves the page's share image path against currentUrl and loads it into
         * shareIconBitmap. Values without a "/" are ignored, and any exception, such as an
         * unresolvable URI, is only logged.
         */
        @JavascriptInterface
        public void showShareUrl(final String shareImgUrl) {
            try {
                LogUtils.d(shareImgUrl);
                if (!TextUtils.isEmpty(shareImgUrl) && shareImgUrl.contains("/")) {
                    String prefix = shareImgUrl.split("/")[0];
                    String share_url = shareImgUrl;
                    if (TextUtils.equals(prefix, ".")) {
                        share_url = share_url.substring(1);
                        currentUrl = currentUrl.substring(0, currentUrl.lastIndexOf("/"));
                    } else if (TextUtils.equals(prefix, "..")) {
                        share_url = share_url.replace("..", "");
                        currentUrl = currentUrl.substring(0, currentUrl.lastIndexOf("/"));
                        currentUrl = currentUrl.substring(0, currentUrl.lastIndexOf("/"));
                    }
                    boolean isDotRelative = TextUtils.equals(prefix, ".") || TextUtils.equals(prefix, "..");
                    currentUrl = isDotRelative ? currentUrl + share_url : URI.create(currentUrl).resolve(share_url).toString();
                    LogUtils.d(currentUrl);
                    // The bitmap arrives later through the callback, so a share tapped before it
                    // finishes falls back to the bundled icon set in loadUrl or onClick.
                    BaseService.loadeImage(currentUrl, new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            shareIconBitmap = response;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Opens stock details from the page JSON fields "name", "code" and "type". Missing fields
         * are passed on as empty strings.
         */
        @JavascriptInterface
        public void gotoMarket(String jsonStr) {
            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String key = jsonObject.optString("name");
                    String code = jsonObject.optString("code");
                    String market = jsonObject.optString("type");
                    MarketActivityStartUtils.startStockDetailActivity(context, key, code, market);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void shareHtml(String jsonStr) {
            H5PostNativeShare(jsonStr);
        }

        /**
         * Shares a page-supplied link after normalising it. An empty url shows a toast and stops,
         * and a thumbnail equal to the link itself is dropped.
         */
        @JavascriptInterface
        public void tgShare(String jsonStr) {
            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String shareTitle = jsonObject.optString("title").trim();
                    String shareUrl = jsonObject.optString("url").trim();
                    String shareIconUrl = jsonObject.optString("thumb_img_url");
                    String shareDesc = jsonObject.optString("desc");
                    if (TextUtils.isEmpty(shareUrl)) {
                        JToast.toast(context, "分享链接不能为空");
                        return;
                    }
                    if (shareIconUrl != null && shareIconUrl.equals(shareUrl)) {
                        shareIconUrl = "";
                    }
                    if (!shareUrl.trim().startsWith("http")) {
                        shareUrl = "http://" + shareUrl.trim();
                    }
                    showShareImageDialog(NewStockAIPOWebActicity.this, shareTitle, shareDesc, shareUrl, shareIconUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void tgClose() {
            finish();
        }

        /**
         * Opens code login with request code 101. onActivityResult reloads the page with fresh
         * session parameters on success and shows a toast on failure.
         */
        @JavascriptInterface
        public void tgLogin(String jsonStr) {
            BaseRouteConfig.startRouteVerificationCodeLoginActivity(NewStockAIPOWebActicity.this,
                    101);
        }

        /**
         * 跳轉到h5頁面（包含外跳和内跳）
         *
         * @param jsonparam 参数
         */
        @JavascriptInterface
        public void jumpOtherWeb(String jsonparam) {
            try {
                if (!TextUtils.isEmpty(jsonparam)) {
                    JSONObject jsonObject = new JSONObject(jsonparam);
                    String url = jsonObject.optString("url");
                    int type = jsonObject.optInt("type");
                    boolean needLogin = jsonObject.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        // The whole JSON, not just the url, goes to HomeIconRouter. When needLogin
                        // is true and the user is logged out, routing waits for a successful
                        // login, and a failed login routes nowhere.
                        if (!needLogin || AccountUtils.isLogin(context)) {
                            HomeIconRouter.routeJsonUrl(jsonparam, context);
                        } else {
                            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4,
                                    new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean isSuccessLogin) {
                                            if (isSuccessLogin) {
                                                HomeIconRouter.routeJsonUrl(jsonparam, context);
                                            }
                                        }
                                    });
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same as gotoMarket, but it reads stock_code, stock_name and market_type and trims each
         * value.
         */
        @JavascriptInterface
        public void tgStockDetail(String stock) {
            if (stock != null) {
                try {
                    JSONObject jsonObject = new JSONObject(stock);
                    String stock_code = jsonObject.optString("stock_code").trim();
                    String stock_name = jsonObject.optString("stock_name").trim();
                    String market_type = jsonObject.optString("market_type").trim();
                    MarketActivityStartUtils.startStockDetailActivity(context, stock_name, stock_code, market_type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @JavascriptInterface
        public void toShare(){
            // The screenshot is taken on the bridge thread. Only the dialog is posted to handler,
            // and it offers the fixed app download link as the QR code.
            Bitmap bitmap = JImageUtil.captureActivityScreen(NewStockAIPOWebActicity.this);
            ShareParam shareParam = new ShareParam();
            shareParam.setOrgBitmap(bitmap);
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BaseRouteService.showBottomQRcodeShareDialog(NewStockAIPOWebActicity.this, shareParam, null);
                }
            });
        }

        @JavascriptInterface
        /**
         * 修改顶部状态栏主题
         */
        public void changeNav(String theme) {
            // {\"theme\":\"0\"}
            if (theme != null) {
                // The value is parsed as JSON and its "theme" field is read with optBoolean. That
                // gives true only for a boolean true or the string "true", so any other value, or
                // a missing field, takes the night-bar branch.
                try {
                    JSONObject jsonObject = new JSONObject(theme);
                    boolean themeOne = jsonObject.optBoolean("theme");
                    if (themeOne) {
                        IBarUtil.dealLightThemeWithTitleImg(NewStockAIPOWebActicity.this, statusBarText);
                    } else {
                        IBarUtil.dealNightTheme(NewStockAIPOWebActicity.this, com.evdevan.comm.R.color.night_base_bar, statusBarText);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The "url" field is stored in loginUrl even when the user is logged in. Malformed JSON is
         * only logged, and the login check below still runs.
         */
        @JavascriptInterface
        public void NeedLogin(String loginJson) {
            try {
                JSONObject object = new JSONObject(loginJson);
                loginUrl = object.optString("url");
                LogUtils.d("mytag loginUrl:" + loginUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A logged-out user is sent to login. Success reloads the page through loadUrl with
            // the new session, and failure closes this screen. A user who is already logged in
            // only sees a toast.
            if (!AccountUtils.isLogin(context)) {
                Intent loginIntent = new Intent();
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, loginIntent, 4,
                        new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccessLogin) {
                                if (isSuccessLogin) {
                                    loadUrl();
                                } else {
                                    finish();
                                }
                            }
                        });
            } else {
                JToast.toast(context, "您已登录");
            }
        }

        /**
         * For non-VIP users, fetches the remaining trial count and then either flashes a short tip
         * or opens the trial dialog. VIP users get nothing.
         */
        @JavascriptInterface
        public void TryOutVIP() {
            if (!AccountUtils.isVIP(NewStockAIPOWebActicity.this)) {
                if (vipRequesting) {
                    return;
                }
                vipRequesting = true;
                VipService.getInstance().getVipUseTime(NewStockAIPOWebActicity.this, AccountUtils.getRequestSmart(context), "data_new005", 0, new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                    @Override
                    public void onSuccess(ResponseNewStockDataVipUseTime responseNewStockDataVipUseTime) {
                        if (responseNewStockDataVipUseTime != null) {
                            discountOrder = false;
                            // discountOrder is reset to false for each response and becomes true
                            // only when the server's discount flag is 0.
                            if (responseNewStockDataVipUseTime.getData().getDiscountOrder() == 0) {
                                discountOrder = true;
                            }
                            useNum = responseNewStockDataVipUseTime.getData().getUseNum();
                            receiveType = responseNewStockDataVipUseTime.getData().getReceiveType();

                            // useNum keeps the raw server value, while the displayed count is
                            // clamped so that negatives show as 0.
                            int useTime = responseNewStockDataVipUseTime.getData().getUseNum();
                            if (useTime < 0) useTime = 0;
                            // The animated tip is used only when renqih5Key is true and the
                            // clamped count is neither 5 nor 0. For example, a count of 3 with the
                            // flag set shows the tip, while a count of 5 opens the dialog.
                            if (JPreferences.getInstance(context).getBoolean(VipDialogUtils.renqih5Key, false) && useTime != 5 && useTime != 0) {
                                vipUseTipText.setVisibility(View.VISIBLE);
                                vipUseTipText.setText(context.getString(R.string.vip_use_toast1) + useTime + context.getString(R.string.vip_use_toast2));
                                // The alpha fades 0 to 1 to 0 while translationY moves from its
                                // current value to 100 and back. Both last 4000 ms and run
                                // together, and the view is set to GONE when the alpha animation
                                // ends.
                                ObjectAnimator animAlpha = ObjectAnimator.ofFloat(vipUseTipText, "alpha", 0f, 1f, 0f);
                                animAlpha.setDuration(4000);
                                animAlpha.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        vipUseTipText.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                final float transationY = vipUseTipText.getTranslationY();
                                ObjectAnimator animTransY = ObjectAnimator.ofFloat(vipUseTipText, "translationY", transationY, 100f, transationY);
                                animTransY.setDuration(4000);
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(animAlpha, animTransY);
                                animatorSet.start();
                                // After the tip starts, a second request is sent with
                                // "data_new008" and -1. Its response and failure are both ignored.
                                VipService.getInstance().getVipUseTime(context, AccountUtils.getRequestSmart(context), "data_new008", -1, new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                                    @Override
                                    public void onSuccess(ResponseNewStockDataVipUseTime responseNewStockDataVipUseTime) {
                                    }

                                    @Override
                                    public void onFailure(int code, String body, String Function) {

                                    }
                                });

                            } else {
                                VipDialogUtils.showVipUseTimeTip(context, discountOrder, useTime, responseNewStockDataVipUseTime.getData().getReceiveType(), VipDialogUtils.renqih5Key, new VipDialogUtils.VipDialogListener() {
                                    @Override
                                    public void Close() {

                                    }

                                    @Override
                                    public void Comfin() {

                                    }

                                    @Override
                                    public void BackKeyDown() {

                                    }

                                    @Override
                                    public void Cancel() {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String body, String Function) {

                    }
                });
            }
        }


    }

    /**
     * Calls the page's DoAppAction('shared','') on the UI thread so the page learns that a share
     * was started. The result value is ignored.
     */
    private void sendSharedEvent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:DoAppAction('shared','')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

    }

    /**
     * 截图当前网页，底部弹出二维码分享框
     */
    private void showBottomQrShare(String title, String describe, String url) {
        // The WebView is captured first. The page is told about the share even when the capture
        // fails, but the QR dialog opens only for a non-null bitmap, with the page's openurl as
        // the QR code.
        Bitmap bitmap = JImageUtil.getWebViewBitmap(NewStockAIPOWebActicity.this, webView);
        sendSharedEvent();
        if (bitmap != null) {
            ShareParam shareParam = new ShareParam();
            shareParam.setOrgBitmap(bitmap);
            shareParam.setQRCodeUrl(url);
            BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);
        }
    }

    /**
     * Parses the page's share JSON and passes title, describe, url and imageUrl, along with uid,
     * type and bonusId, to showSharedDialog. Empty input is ignored, and malformed input is only
     * logged.
     */
    public final void H5PostNativeShare(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("describe");
                String imageurl = jsonObject.optString("imageUrl");
                String url = jsonObject.optString("url");
                String uid = jsonObject.optString("uid");
                String bonusId = jsonObject.optString("bonusId");
                String type = jsonObject.optString("type");
                showSharedDialog(title, desc, url, uid, type, bonusId, imageurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    private void showSharedDialog(final String title, final String describe, final String url, final String uid,
                                  final String type, final String bonusId, final String imageUrl) {
        // The bundled share icon is decoded only once and then reused by this method,
        // shareByPlatform and later shares.
        if (defaultShareBitmap == null) {
            defaultShareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        BaseRouteService.showShareDialog(this, new OnShareDialogListener() {

            @Override
            public void onShareClick(SharePlatform sharePlatform) {
                // Facebook and Sina get a generated QR-code image whose text is a string resource
                // followed by the URL. Every other platform shares a link card built by
                // shareByPlatform.
                if (SharePlatform.FACEBOOK == sharePlatform || SharePlatform.SINA == sharePlatform) {
                    String shareUrl = context.getResources().getString(R.string.gang_gu_yi_da_xin_jie_li_jiao_yi_bao) + url;
                    ShareParam shareParam = new ShareParam();
                    shareParam.setQRCodeUrl(url);
                    shareParam.setPlatformType(sharePlatform);
                    shareParam.setShareText(shareUrl);
                    BaseRouteService.dealQRcodeBitmapShare(NewStockAIPOWebActicity.this, shareParam);
                } else {
                    shareByPlatform(sharePlatform, title, describe, url, uid, type, bonusId, imageUrl);
                }
            }
        });
    }

    /**
     * Builds a link card from the title, description, URL and image URL, using the default icon as
     * its bitmap. The share callback only overrides onCancel.
     */
    private void shareByPlatform(SharePlatform sharePlatform, String title, final String describe, String url, String uid, String type, String bonusId, String imageUrl) {
        if (defaultShareBitmap == null) {
            defaultShareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        ShareContent shareContent = new ShareContent();
        shareContent.setImageUrl(imageUrl);
        shareContent.setBitmap(defaultShareBitmap);
        shareContent.setUrl(url);
        shareContent.setDescription(describe);
        shareContent.setTitle(title);
        BaseRouteService.shareUrl(this, sharePlatform, shareContent, new ShareCallback() {
            @Override
            public void onCancel(SharePlatform sharePlatform) {
            }
        });
    }

    /**
     * Starts the target screen with a right-in, left-out animation when the caller is a
     * BaseActivity. Any exception during the start is only logged.
     */
    public static void startWithTransition(Context context, Intent intent) {
        try {
            Class stockViewpagerActivityClazz = BaseRouteService.getStockDetailsViewPagerActivityClass();
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as an Application. setFlags replaces any flags already on the intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//该Activity不是Activity的话，需要做一下设置
            } else if (stockViewpagerActivityClazz != null && stockViewpagerActivityClazz.getName()
                    .equals(context.getClass().getName())) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//判断当前界面是否是StockDetailActivity，如果是，则直接将StockViewPagerActivity从任务栈顶清除
            }
            context.startActivity(intent);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(com.velverio.market.R.anim.right_in, com.velverio.market.R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给链接追加 session、org、lang、ver 等参数
     */
    private String appendSessionParams(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String orgBrokerKey = JybApiUtils.getRequestOrgBrokerKey();
        String session = JybApiUtils.getSession(context);
        String versionName = AppHelper.getApiVersionName(context);
        int languageType = LanguageUtil.getInstance().getLanguageType();
        // Language type 2 sets lang to "chs" and type 3 sets it to "cht". Any other type keeps
        // whatever lang already held.
        if (languageType == 2) {
            lang = "chs";
        } else if (languageType == 3) {
            lang = "cht";
        }
        if (link.contains("?")) {
            return link + "&session=" + session + "&org=" + orgBrokerKey + "&lang=" + lang + "&ver=" + versionName
                    + "&isapp=1";
        }
        return link + "?session=" + session + "&org=" + orgBrokerKey + "&lang=" + lang + "&ver=" + versionName
                + "&isapp=1";
    }

    /**
     * 追加参数时保留 # 之后的部分
     */
    private String buildUrlWithSession(String link) {
        if (!TextUtils.isEmpty(link)) {
            if (!link.contains("#")) {
                return appendSessionParams(link);
            }
            String[] parts = link.split("#");
            if (parts != null && parts.length > 1) {
                return appendSessionParams(parts[0]) + "#" + parts[1];
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 101 comes from tgLogin. A successful login re-runs loadUrl so the page
        // reloads with the new session.
        if(requestCode == 101){
            if(resultCode == RESULT_OK){
                loadUrl();
            }else{
                JToast.toast(NewStockAIPOWebActicity.this,"登陆失败");
            }
        }else  if (requestCode == 200) {
            // Code 200 reloads the stored loginUrl with session parameters. Any result other than
            // OK shows a login-failure toast and closes the screen.
            if (resultCode == RESULT_OK && webView != null) {
                String tmpValue = buildUrlWithSession(loginUrl);
                if (! TextUtils.isEmpty(tmpValue)) {
                    webView.loadUrl(tmpValue);
                }
            } else {
                JToast.toast(NewStockAIPOWebActicity.this, this.getResources().getString(R.string.base_denglushibai));
                finish();
            }
        }else if (requestCode == 100) {

            // Code 100 answers the pending file chooser. parseResult turns a cancelled result into
            // null, and the callback is cleared so it is never answered twice.
            if(fileCallback == null) {
                return;
            }

            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            fileCallback = null;
        }
        // The parent class still receives every result after the codes handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {

        // The title-bar back button behaves like handleBackPressed, stepping through WebView
        // history before finishing.
        if (view.getId() == R.id.ib_title_left) {
            if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }
        } else if (view.getId() == R.id.ib_title_right) {
            // Null fields are replaced with empty strings and the bundled icon before sharing. The
            // title and description are then always overwritten with fixed string resources, so
            // page meta values never reach this share.
            if (extraTitle == null){
                extraTitle = "";
            }
            if (url == null) {
                url = "";
            }
            if (description == null) {
                description = "";
            }
            if (shareIconBitmap == null) {
                shareIconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
            }
            pageTitle = getString(R.string.gang_gu_yi_da_xin);
            description = getString(R.string.zhuan_ye_ce_lue_fen_xi_xin_gu_sui_shi_ba_wo_chu_ru_chang_shi_ji);
            showSharedDialog(pageTitle, description, url, "", "", "", shareImageUrl);
        } else if (view.getId() == R.id.text_left_title) {
            finish();
        }
    }

    /**
     * This must run after findViews, because it dereferences the three views that method binds.
     */
    public final void setListener() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftTitleText.setOnClickListener(this);
    }
}
