/*
 * Shows the page reached after a payment completes. It reads the order number and two flags from
 * the launching Intent, builds a pay-server URL carrying the session, uid and an AES-encrypted
 * token, and POSTs the order number to that URL in a WebView. Page JavaScript calls back into the
 * activity through JsBridge, registered under two names, to close the page, navigate, share, or
 * prompt about notifications. onCreate sets the layout and hides the empty/failure overlay once,
 * while every onResume rebinds the views, rebuilds the URL and posts the order again. Links to
 * hosts other than the pay server open in an external viewer, and load errors show the failure
 * overlay, which reloads the page when tapped.
 */
package com.ixnelia.h5andpay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.NotificationManagerCompat;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import java.io.UnsupportedEncodingException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.H5UrlBuilder;
import unnamed.SharePlatform;
import unnamed.ShareContent;
import unnamed.ResourceLinkRouter;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;
import unnamed.BitmapCallback;

/**
 * 支付完成后进入的完成页面
 */
public class PayCompleteActivity extends MarketBaseActivity implements View.OnClickListener {

    public String logTag = "MyAddValueServiceActivity";
    public JybWebView webView;
    public ProgressBar progressBar;
    /**
     * Read from the "MarginReserved" Intent extra, false when absent, and sent as a URL query
     * parameter.
     */
    public boolean marginReserved;
    /**
     * Read from the "isFromNewStock" Intent extra; when true, the first finished page load shows a
     * notification dialog.
     */
    public boolean fromNewStock;
    /**
     * Form body "OrderSN=<orderSn>&succeed=true", built in setWebContent and posted by initData.
     */
    public String postData;
    /**
     * Empty until setWebContent builds it; isPayServerUrl compares link hosts against this URL's
     * host.
     */
    public String url = "";
    public String orderSn;

    /**
     * Pending file-chooser callback; onActivityResult delivers to it only for request code 100 and
     * then clears it, so each callback receives one result.
     */
    public ValueCallback filePathCallback;

    public TextView tvStatusBar;
    public ImageButton ibBack;
    public String hideNavBarValue;
    public RelativeLayout titleBar;
    public RelativeLayout emptyView;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView contentText;
    /**
     * Thumbnail for link shares. The default drawable is decoded lazily, and a bitmap downloaded
     * by shareTopic replaces it when the download finishes.
     */
    public Bitmap shareIcon;

    /**
     * Requests the current user's service packages, with the uid from JYB_User and the session
     * fields added by putSession; the response arrives asynchronously through ReqCallBack.
     */
    private void loadUserServicePkgs() {
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        putSession(request);
        request.m_userId = JYB_User.getInstance(context).getUid();
        AccountManager.initWithContext(context).requestUserServicePkgs(request, new ReqCallBack() {
            @Override
            public void success(Response result) {
                handleUserServicePkgs((ResponseUserServicePkgs) result);
            }

            @Override
            public void fail(Response result) {}
            private void handleUserServicePkgs(final ResponseUserServicePkgs result) {
            }
        });
    }
    /**
     * Makes the onPageFinished notification dialog appear at most once per activity instance, even
     * though each onResume posts the page again and each load finishes separately.
     */
    public boolean notificationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go to handleBackPressed, which closes the activity rather than stepping
        // back through WebView history.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.activity_paycomplete);
        // The overlay is only hidden here, once, so a failure shown later stays visible until
        // onPageStarted or a reload hides it.
        initBlankView();
        BaseApplication.finishActivity(Level2Activity.class);
    }

    @Override
    public void onResume() {
        // The order matters: initView reads the Intent, builds url and postData and configures the
        // WebView, initData posts them, and initListener needs the views initView bound. Because
        // this runs on every resume, the order is posted again whenever the user returns to this
        // page.
        super.onResume();
        initView();
        setTitleBackPress();
        setStatusBarTheme();
        changeViewSkin();
        initData();
        initListener();
    }

    /**
     * Tags the share URL with a platform suffix and signs it with StringHelper.urlSessionMD5. For
     * example, with WEIXIN an openUrl ending "?id=1" becomes "?id=1&type=wx" before signing. The
     * suffix starts with "&", so it joins an existing query string. The first two platforms
     * checked get a QR-code image share with the signed URL appended to the description; every
     * other platform gets a link card with title, description and thumbnail.
     */
    private void shareToPlatform(SharePlatform platform, String title, String desc, String openUrl) {
        // Decoded only while no icon is set, so a bitmap already downloaded by shareTopic is kept.
        if (this.shareIcon == null) {
            this.shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        String shareUrl = openUrl;
        if (platform == SharePlatform.SINA) {
            shareUrl = shareUrl + "&type=wb";
        } else if (platform == SharePlatform.WEIXIN) {
            shareUrl = shareUrl + "&type=wx";
        }
        String urlSign = String.valueOf(StringHelper.urlSessionMD5(shareUrl));

        if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
            ShareParam shareParam = new ShareParam();
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
            shareParam.setPlatformType(platform);
            shareParam.setShareText(desc+urlSign);
            BaseRouteService.dealQRcodeBitmapShare(PayCompleteActivity.this, shareParam);
        } else {
            ShareContent shareContent = new ShareContent();
            shareContent.setUrl(StringHelper.urlSessionMD5(shareUrl));
            shareContent.setDescription(desc);
            shareContent.setTitle(title);
            shareContent.setThumbnail(this.shareIcon);
            BaseRouteService.shareUrl(PayCompleteActivity.this, platform, shareContent, null);
        }
    }

    /**
     * Opens the shared share dialog with the topic JSON and the trade-ring option. The listener
     * captures title, desc and openUrl, so the platform the user picks is shared with these
     * values.
     */
    private void showShareDialog(final String title, final String desc, final String openUrl, String topicJson, int type) {
        ShareParam shareParam = new ShareParam();
        shareParam.setShowTradeRing(true);
        shareParam.setType(type);
        shareParam.setShareData(topicJson);
        BaseRouteService.showShareDialog(this, shareParam, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                shareToPlatform(platform, title, desc, openUrl);
            }
        });

    }
    /**
     * Opens MyAddValueServiceActivity and closes this page. Its false result is returned from
     * shouldOverrideUrlLoading, so the WebView is not told that the load was handled.
     */
    private boolean jumpToAddValueService(String url) {
        Intent intent = new Intent();
        intent.setClass(this, MyAddValueServiceActivity.class);
        startActivity(intent);
        finish();
        return false;
    }
    /**
     * Chooses the status-bar styling from the global BaseConfig.IS_NIGHT_SKIN flag; tvStatusBar
     * must already be bound by initView.
     */
    private void changeViewSkin() {
        boolean isNightSkin = BaseConfig.IS_NIGHT_SKIN;
        TextView statusBarView = tvStatusBar;
        if (isNightSkin) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarView);
        }
    }

    private void handleBackPressed() {
        finish();
    }

    /**
     * Binds the empty/failure overlay and hides it and all three of its children;
     * showFailBlankView later makes the failure image and text visible.
     */
    private void initBlankView() {
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        emptyView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
        blankImage = (ImageView) emptyView.findViewById(R.id.iv_blank);
        failImage = (ImageView) emptyView.findViewById(R.id.iv_fail);
        contentText = (TextView) emptyView.findViewById(R.id.tv_content);
        emptyView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * Without an order number, only a toast is shown and nothing is loaded. Otherwise postData is
     * sent as a UTF-8 POST body; the checked UnsupportedEncodingException comes from
     * getBytes(String), since UTF-8 is always supported by Java.
     */
    private void initData() {
        try {
            if (TextUtils.isEmpty(this.orderSn)) {
                Toast.makeText(this.context, "can not get the order number,please reload this page", Toast.LENGTH_SHORT).show();
                return;
            }
            this.webView.postUrl(this.url, this.postData.getBytes("utf-8"));

            // Only the exact value "1" hides the status and title bars. An absent parameter gives
            // null, which is not equal, so both bars are shown.
            this.hideNavBarValue = Uri.parse(url).getQueryParameter("hideNavBar");
            boolean hideNavBar = TextUtils.equals(this.hideNavBarValue, "1");
            if (hideNavBar) {
                tvStatusBar.setVisibility(View.GONE);
                titleBar.setVisibility(View.GONE);
            } else {
                tvStatusBar.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back button and a tap on the failure overlay both go to onClick.
     */
    private void initListener() {
        this.ibBack.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    /**
     * Binds the views and reads the Intent extras "outsn", "MarginReserved" and "isFromNewStock".
     * An exception from setWebContent is printed and swallowed, so url keeps whatever value it had
     * before the call.
     */
    private void initView() {
        this.tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        this.titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        this.ibBack = (ImageButton) findViewById(R.id.ib_title_left);
        this.webView = (JybWebView) findViewById(R.id.web_add_value_service);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_news_main_progress);

        Intent intent = getIntent();


        this.orderSn = intent.getStringExtra("outsn");
        this.marginReserved = intent.getBooleanExtra("MarginReserved", false);
        this.fromNewStock = intent.getBooleanExtra("isFromNewStock", false);
        try {
            setWebContent();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the pay-complete URL and configures the WebView and its clients. tradeId is looked up
     * only when the app is not in trade-book mode; otherwise it stays empty and the empty value is
     * still encrypted and sent as tradeid.
     */
    private void setWebContent() throws Exception {
        String lang = LanguageUtil.getLang();
        String brokerKey = this.context.getResources().getString(R.string.broker_key);
        boolean tradeBook = MarketApplication.isTradeBook();
        String token = "";
        String tradeId = "";
        if (!tradeBook) {
            tradeId = BaseTradeAgent.getLoginId(this.context, brokerKey);
        }
        JDate.stringToDatefull();
        // token: uid, broker key, session, source, trade id and current time, encrypted
        try {
            // The plaintext is the comma-joined "uid,brokerKey,session,2,tradeId,time". If
            // encryption fails, the error is printed and token stays empty.
            token = AESOperator.getInstance().encrypt(this.mUid + "," + brokerKey + "," + this.mUserContext.getSession()
                    + ",2," + tradeId + "," + JDate.stringToDatefull());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tradeid encryption runs outside the try block, so a failure there ends setWebContent
        // before url, postData or the WebView settings are set.
        this.url = new UrlBuilder().setHost(ServerManager.getInstance().getPayServer()).setPath("/Pay/Complete")
                .append("session", this.mUserContext.getSession())
                .append("org", JybApiUtils.getRequestOrgBrokerKey()).append("uid", this.mUid).append("lang", lang)
                .append("from", "2").append("token", token)
                .append("ver", AppHelper.getApiVersionName(BaseApplication.baseContext))
                .append("tradeid", AESOperator.getInstance().encrypt(tradeId))
                .append("MarginReserved", Boolean.valueOf(this.marginReserved))
                .append("isNight", Boolean.valueOf(BaseConfig.IS_NIGHT_SKIN))
                .build();
        this.postData = "OrderSN=" + this.orderSn + "&succeed=true";
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript must be on for the page to reach the bridges added at the end of this method.
        // File access is turned off, and mixed content is allowed in compatibility mode.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setFitsSystemWindows(true);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setWebChromeClient(getJsDebugClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url2) {
                if (url2.startsWith("meltero://ShowStockDetail")) {
                    return PayCompleteActivity.this.jumpToAddValueService(url2);
                }
                Uri target = Uri.parse(url2);
                String scheme = target.getScheme();
                if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                        && !PayCompleteActivity.this.isPayServerUrl(target)) {
                    try {
                        // If no activity accepts the intent, the exception is printed and true is
                        // still returned, so the WebView does not load the link.
                        PayCompleteActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url2, Bitmap favicon) {
                // Hiding the overlay here means a reload started from the failure view clears the
                // error as soon as the new load begins.
                PayCompleteActivity.this.progressBar.setVisibility(View.VISIBLE);
                PayCompleteActivity.this.emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                PayCompleteActivity.this.progressBar.setVisibility(View.GONE);
                // Sets the flag before showing the dialog, so later page loads skip it.
                if (PayCompleteActivity.this.fromNewStock && !PayCompleteActivity.this.notificationShown) {
                    PayCompleteActivity.this.notificationShown = true;
                    DialogUtils.showOldNotification(PayCompleteActivity.this);
                }
            }

            @Override
            public void onReceivedError(WebView webView2, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView2, errorCode, description, failingUrl);
                LogUtil.e(PayCompleteActivity.this.logTag, "errorCode: " + errorCode + " failingUrl: " + description + " failingUrl " + failingUrl);
                PayCompleteActivity.this.showFailBlankView();
                PayCompleteActivity.this.progressBar.setVisibility(View.GONE);
            }
        });
        // The page can call the bridge as either "jybapp" or "payApp". Each name gets its own
        // JsBridge instance, and the class holds no fields, so both behave the same.
        this.webView.addJavascriptInterface(new JsBridge(), "jybapp");
        this.webView.addJavascriptInterface(new JsBridge(),"payApp");
    }

    /**
     * Hosts are compared without regard to case. If either host is null, for example when url is
     * still empty, the result is false, so every http or https link then opens externally.
     */
    private boolean isPayServerUrl(Uri target) {
        String host = target.getHost();
        String payHost = Uri.parse(this.url).getHost();
        return host != null && payHost != null && host.equalsIgnoreCase(payHost);
    }

    /**
     * Shows the failure image and the localized network-error text and keeps the blank image
     * hidden.
     */
    private void showFailBlankView() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.blankImage.setVisibility(View.GONE);
        this.failImage.setVisibility(View.VISIBLE);
        this.contentText.setVisibility(View.VISIBLE);
        this.contentText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
    }

    /**
     * Methods that page scripts call. WebView runs them on a background thread, not the UI thread,
     * so the ones that build dialogs post that work with runOnUiThread.
     */
    public class JsBridge {
        JsBridge() {
        }

        @JavascriptInterface
        public void closeWeb() {
            PayCompleteActivity.this.finish();
        }

        @JavascriptInterface
        public void goHKMarket() {
            // Starts the main activity with the code 18 as given, then closes this page.
            MarketActivityStartUtils.startMainActivityByWhat(PayCompleteActivity.this.context, 18);
            PayCompleteActivity.this.finish();
        }

        @JavascriptInterface
        public void goToMargin() {
            loadUserServicePkgs();

            String marginUrl = H5UrlBuilder.remarkUrlCache;
            if(!marginUrl.endsWith("/")) {
                marginUrl += "/newStockMargin";
            } else {
                marginUrl += "newStockMargin";
            }
            NewStockSimulateAIPOH5Activity.intentMe(context, marginUrl);
            finish();

        }

        @JavascriptInterface
        public void goToNewSecretary() {
            loadUserServicePkgs();
            NewStockSimulateAIPOH5Activity.intentMe(context, H5UrlBuilder.convertUrlCache);
        }

        @JavascriptInterface
        public void SubscribeSuccess() {
            LogUtils.d("SubscribeSuccess");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.checkIsOpenNotification(PayCompleteActivity.this,false);
                }
            });

        }

        @JavascriptInterface
        public void shareTopic(String jsonData) {
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    String title;
                    String desc;
                    String imgUrl;
                    String openUrl;
                    JSONObject paramObject = new JSONObject(jsonData);

                    title = paramObject.optString("title");
                    desc = paramObject.optString("desc");
                    imgUrl = paramObject.optString("imgurl");
                    openUrl = paramObject.optString("openurl");
                    String name = paramObject.optString("name");

                    JSONObject topicObject = new JSONObject();
                    topicObject.put("title", title);
                    topicObject.put("desc", desc);
                    topicObject.put("imgurl", imgUrl);
                    topicObject.put("openurl", openUrl);
                    topicObject.put("name", name);

                    if (!TextUtils.isEmpty(imgUrl)) {
                        try {
                            // On success the bitmap replaces shareIcon for later shares; on error
                            // the current icon is kept.
                            HttpClientManager.get().url(imgUrl).build().execute(new BitmapCallback() {
                                @Override
                                public void onResponse(Bitmap response, int id) {
                                    PayCompleteActivity.this.shareIcon = response;
                                }

                                @Override
                                public void onError(Call arg0, Exception arg1, int arg2) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    final String shareTitle = title;
                    final String shareDesc = desc;
                    final String shareOpenUrl = openUrl;
                    final String topicJson = topicObject.toString();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PayCompleteActivity.this.showShareDialog(shareTitle, shareDesc, shareOpenUrl, topicJson, 0);
                        }
                    });
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openOtherWeb(String jsonData) {
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if(!TextUtils.isEmpty(jsonObject.optString("url"))) {
                        PayCompleteActivity.this.finish();
                        VipH5Acitivty.openMemberPage(PayCompleteActivity.this.context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openSecretaryPush() {
            Intent cleanIntent = new Intent(Settings.ACTION_SETTINGS);
            PayCompleteActivity.this.startActivity(cleanIntent);
        }

        @JavascriptInterface
        public void judgeNoticeOpen() {
            if(!NotificationManagerCompat.from(PayCompleteActivity.this).areNotificationsEnabled()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                final View view = View.inflate(PayCompleteActivity.this, R.layout.personal_dialog_cleancache, null);
                final CleanCacheDialog dialog = new CleanCacheDialog(PayCompleteActivity.this, view, R.style.mydialog);
                dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                TextView content = view.findViewById(R.id.tv_content);
                TextView tvCommit = view.findViewById(R.id.tv_comfin);
                TextView tvCancel = view.findViewById(R.id.tv_cancel);

                content.setText(R.string.open_system_msg_tip_content);
                tvCancel.setText(R.string.next_time_say);
                tvCommit.setText(R.string.qu_kai_qi);

                tvCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent cleanIntent = new Intent(Settings.ACTION_SETTINGS);
                        PayCompleteActivity.this.startActivity(cleanIntent);
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                    }
                });
            }

        }

        @JavascriptInterface
        public void openAdvertising(String json) {
            if(!TextUtils.isEmpty(json)) {
                try {
                    Gson gson = new Gson();
                    ResponseAdlist.DataBean dataBean = gson.fromJson(json,ResponseAdlist.DataBean.class);
                    ResourceLinkRouter.handleHomeIconDefault(context,dataBean.getResourcetype(),dataBean.getUrl(),dataBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Returns a chrome client that only forwards onReceivedTitle to the default implementation, so
     * the page title is not displayed anywhere.
     */
    public final WebChromeClient getJsDebugClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && filePathCallback != null) {
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            PayCompleteActivity.this.finish();
        } else if (id == R.id.empty_view) {
            webView.reload();
        }
    }

}
