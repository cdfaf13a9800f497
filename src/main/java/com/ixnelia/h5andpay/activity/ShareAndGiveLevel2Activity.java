/*
 * Hosts an H5 page in a WebView and connects it to native sharing, login, account opening and
 * broker binding. The start helpers launch this activity with a URL; initData adds the account and
 * session parameters and loads it, and later loads and the title come back through the WebView
 * clients. Page script calls native code through the JsBridge object exposed as "jybapp". The
 * title-bar share button asks the page for a link and falls back to an invite link. Broker binding
 * can be asynchronous: bindOrg, lastBrokerCode and beanList are set before a merge-list query and
 * are read again when loadingHandler gets message 3.
 */
package com.ixnelia.h5andpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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

import androidx.activity.OnBackPressedCallback;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import unnamed.BitmapCallback;
import unnamed.HttpClientManager;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.configService.RequestMergeList;
import com.evdevan.comm.service.configService.bean.BeanMergeList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginNavigator;
import unnamed.SharePlatform;
import unnamed.HomeIconRouter;

/**
 * Implements View.OnClickListener so the title-bar back and share buttons both go through onClick.
 */
public class ShareAndGiveLevel2Activity extends MarketBaseActivity implements View.OnClickListener {

    public ProgressBar progressBar;
    public JybWebView webView;
    public ImageButton backButton;
    public TextView titleView;
    public TextView statusBarView;
    public ImageView shareIcon;
    public RelativeLayout titleBar;

    /**
     * Created on the main thread while the activity is built; JavascriptInterface methods run on
     * the WebView's own bridge thread, so h5ShareImgBase64 posts its dialog through this handler.
     */
    public Handler uiHandler = new Handler();
    /**
     * Created in initWebView, so no loadingHandler message may arrive before onCreate has run
     * initView.
     */
    public LoadingDialog loadingDialog;
    public Runnable dismissTask;

    /**
     * 页面的分享url
     */
    public String shareUrl;

    /**
     * 页面的分享描述
     */
    public String shareDesc;


    /**
     * 页面的标题
     */
    public String pageTitle;


    /**
     * Request code for the verification-code login started by NeedLogin; onActivityResult matches
     * it to reload the page with fresh session parameters.
     */
    private static final int LOGIN_CODE = 101;

    /**
     * The trimmed "url" extra without added parameters, kept so onActivityResult can rebuild the
     * full address after a login.
     */
    public String url;
    /**
     * Message codes: 1 dismisses the loading dialog, 2 shows it, and 3 dismisses it and then
     * decides the binding result from the state queryMergeList's callbacks leave behind.
     */
    public Handler loadingHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 1:
                    loadingDialog.dismiss();

                    break;
                case 2:
                    loadingDialog.show();

                    break;

                case 3:
                    loadingDialog.dismiss();
                    // No org from the page: the trade login is opened for "all" orgs only when
                    // there is neither a last broker nor any bound broker; otherwise the error
                    // toast is shown.
                    if (TextUtils.isEmpty(bindOrg)) {
                        if (TextUtils.isEmpty(lastBrokerCode) && (beanList == null || beanList.size() <= 0)) {
                            BaseConfig.RECIVE_TRADE_LOGIN_ORG = "all";
                            MarketActivityStartUtils.startMainActivityByWhat(context, 8);
                        } else {
                            JToast.toast(context, context.getResources().getString(R.string.activity_to_trade_error));
                        }
                    } else {
                        // With an org, the code is trimmed and upper-cased so it matches the form
                        // bindOrgFromList compares against.
                        bindOrgFromList(bindOrg.trim().toUpperCase());
                    }

                    break;
            }
        }
    };

    /**
     * lastBrokerCode is read from preferences under the user id, bindOrg is the raw "org" value
     * from the page, and beanList is a raw list whose entries bindOrgFromList casts to
     * BeanMergeList.
     */
    public String lastBrokerCode;
    public String bindOrg;
    public ArrayList beanList;

    /**
     * shareTitle and shareType are written by the getShareInfo bridge method; webUrl holds the
     * full address first loaded.
     */
    public String shareTitle;
    public int shareType;
    public String webUrl;
    public String matchNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the system back gesture through the same handleBackPressed the title-bar back
        // button uses.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ShareAndGiveLevel2Activity.this.handleBackPressed();
            }
        });
        // initView must run before initData, because initData calls loadUrl on the webView that
        // initView looks up and configures.
        setContentView(R.layout.activity_share_givelevel2);
        setStatusBarTheme();
        initView();
        initData();
    }


    /**
     * 按键返回
     */
    private void handleBackPressed() {
        // Steps back through the WebView history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initData() {
        // Without a "url" extra nothing is loaded and the page stays blank.
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            webUrl = buildWebUrl(url);

            LogUtils.d("mytag url:" + webUrl);
            webView.loadUrl(webUrl);
        }
    }

    /**
     * Adds phone, user id, language, version, org, session and network from the current account to
     * the given address, with isshare=0 marking an in-app view (shareUrlMd5 uses isshare=1 for
     * shared links). Empty input gives "", which onActivityResult treats as nothing to load.
     */
    private String buildWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            RequestSmart requestSmart = AccountUtils.getRequestSmart(this);
            UrlBuilder h5Builder = new UrlBuilder()
                    .setHost(url)
                    .setPath("")
                    .append("mobile", AccountUtils.getBindPhone(this))
                    .append("uid", requestSmart.m_userId)
                    .append("lang", requestSmart.m_lang)
                    .append("ver", requestSmart.m_ver)
                    .append("org", requestSmart.m_org)
                    .append("session", requestSmart.m_session)
                    .append("network", requestSmart.m_network)
                    .append("isshare", "0")//0为非h5页面分享 1为h5页面分享
                    .append("type", "app");
               return h5Builder.build();
        } else {
            return "";
        }
    }


    /**
     * Binds the views, then sets up the WebView before applying the skin to the share icon.
     */
    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (JybWebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        shareIcon = (ImageView) findViewById(R.id.ib_title_right);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);

        backButton.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        initWebView();
        changeSkin();
    }


    private void changeSkin() {
        ChangeSkinUtils.getInstance(context).changeTitleBar_Share(shareIcon);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {

        // Built here, before any bridge call or click can send messages to loadingHandler.
        loadingDialog = new LoadingDialog(context);
        dismissTask = new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
            }
        };

        WebSettings ws = webView.getSettings();
        ws.setDatabaseEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Appends "jybVersion:" and the app version name straight onto the default user agent,
        // with no separator, so pages can detect the app and its version.
        StringBuilder sb = new StringBuilder(ws.getUserAgentString());
        sb.append("jybVersion:").append(AppHelper.getAppVersionName(context));
        ws.setUserAgentString(sb.toString());
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ws.setAllowFileAccess(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        ws.setSaveFormData(true);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);

        // Exposes JsBridge to page script as window.jybapp; only the methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new JsBridge(this), "jybapp");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress above 89 counts as done: at 90 the bar is set to 100 and hidden.
                // onPageFinished also hides it.
                if (newProgress > 89) {
                    if (null != progressBar) {
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (null != progressBar) {
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title doubles as the default share description; the getShareInfo bridge
                // method can overwrite shareDesc later.
                pageTitle = title;
                shareDesc = title;
                if (!TextUtils.isEmpty(pageTitle)){
                    titleView.setText(pageTitle);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getBooleanExtra defaults to true, so the share icon shows unless the intent
                // passed isShare=false or the finished URL contains either substring. This is
                // checked again on every finished load, including navigation inside the page.
                if (!getIntent().getBooleanExtra("isShare", true) || url.contains("MoreUserList") || url.contains("Participation")) {
                    shareIcon.setVisibility(View.GONE);
                } else {
                    shareIcon.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
                pageTitle = view.getTitle();
                if (!TextUtils.isEmpty(view.getTitle())) {
                    titleView.setText(view.getTitle());
                }
                shareDesc = view.getTitle();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back goes through handleBackPressed; share asks the page for its share data first.
        int i = v.getId();
        if (i == R.id.ib_title_left) {
            handleBackPressed();
        } else if (i == R.id.ib_title_right) {
            //获取分享内容
            webView.evaluateJavascript("javascript:getShareInfo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String info) {
                    try {
                        JSONObject shareInfo = new JSONObject(info);
                        shareUrl = shareInfo.optString("url");
                        LogUtils.d(info.toString());
                        // An empty "url" also falls back to the invite link; a non-empty one is
                        // signed and marked isshare=1 by shareUrlMd5.
                        if (TextUtils.isEmpty(shareUrl)) {
                            shareInviteLink();
                        } else {
                            shareUrlMd5(shareUrl);
                        }
                    } catch (JSONException e) {
                        shareInviteLink();
                        e.printStackTrace();
                        LogUtils.d("解析JSONException" + info.toString());
                    }

                }
            });
        }
    }

    /**
     * js桥接本地类
     */
    public class JsBridge {

        public Activity hostActivity;

        public JsBridge(Activity activity) {
            this.hostActivity = activity;
        }

        @JavascriptInterface
        public void h5ShareImgBase64(String base64Str) {
            try {
                String[] split = base64Str.split(",");
                if (split != null && split.length > 1) {
                    Bitmap bitmap = JImageUtil.base64ToBitmap(split[1]);
                    final ShareParam param = new ShareParam();
                    param.setOrgBitmap(bitmap);
                    param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    param.setIsneedQRCode(false);
                    // The share dialog is UI work, so it is posted to the main thread through
                    // uiHandler.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseRouteService.showBottomQRcodeShareDialog(ShareAndGiveLevel2Activity.this, param, null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void getShareInfo(String shareJSJson) {
            try {
                JSONObject object = new JSONObject(shareJSJson);
                String url = object.optString("url");//真实url
                shareTitle = object.optString("title");//标题
                shareDesc = object.optString("description");//描述
                LogUtils.i("webViewdesc", "getShareInfo:" + shareDesc);
                shareType = object.optInt("type");//分享类型
                final String image = object.optString("image");//分享的图片
                if (!TextUtils.isEmpty(image)) {//分享的图片
                    HttpClientManager.get().url(image).build().execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {

                        }

                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /**
         * 弹窗分享内容
         *
         * @param shareJSJson
         */
        @JavascriptInterface
        public void shareHtml(String shareJSJson) {
            // Delegates to shareHtmlFromJson, which builds the link and shows the share dialog.
            shareHtmlFromJson(shareJSJson);
        }

        /**
         * 跳转开户界面
         *
         * @param shareJSJson
         */
        @JavascriptInterface
        public void gotoOpenAccount(String shareJSJson) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(shareJSJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            String url = jsonObject.optString("url");
            if (TextUtils.isEmpty(url)) {
                BaseRouteConfig.startOpenAccountActivity();
            } else {
                //所有开户url都走在线sdk开户
                MarketActivityStartUtils.startOpenSDKActivity(url, MarketApplication.isProduct ? false : true);
            }
        }


        /**
         * 跳转任意h5页面
         *
         * @param urlJson
         */
        @JavascriptInterface
        public void jumpOtherWeb(final String urlJson) {

            if (!TextUtils.isEmpty(urlJson)) {
                String mUrl = null;
                boolean needLogin = false;
                try {
                    JSONObject jsonObject = new JSONObject(urlJson);
                    mUrl = jsonObject.optString("url");
                    int type = jsonObject.optInt("type");
                    needLogin = jsonObject.optBoolean("needLogin");
                    if (TextUtils.isEmpty(mUrl)) {
                        return;
                    }
                    boolean login = AccountUtils.isLogin(context);
                    if (login || !needLogin) {
                        HomeIconRouter.routeJsonUrl(urlJson, context);
                    } else {
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isLoginSuccess) {
                                if (isLoginSuccess) {
                                    HomeIconRouter.routeJsonUrl(urlJson, context);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * 跳转登陆
         *
         * @param shareJSJson
         */
        @JavascriptInterface
        public void NeedLogin(String shareJSJson) {
            // Ignores its argument; the result returns to onActivityResult under LOGIN_CODE.
            BaseRouteConfig.startRouteVerificationCodeLoginActivity(ShareAndGiveLevel2Activity.this, LOGIN_CODE);
        }

        /**
         * 跳转注册
         */
        @JavascriptInterface
        public void gotoRegister() {
            BaseRouteConfig.startPhoneRegistActivity();
        }

        /**
         * 跳转到绑定交易
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void gotoBindTrade(String jsonData) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject == null) {
                return;
            }
            String brokerOrg = jsonObject.optString("org");
            bindOrg = brokerOrg;
            if (TextUtils.isEmpty(brokerOrg)) {
                gotoTradeIfBound();
            } else {
                bindTradeOrg(brokerOrg);
            }
        }

        /**
         * 跳转到邀请界面
         */
        @JavascriptInterface
        public void gotoInvite() {
            // Looks up the invite advertisement and opens its URL in a new instance of this
            // activity.
            queryAdvertisements();
        }
    }

    /**
     * Does nothing for an empty URL. FLAG_ACTIVITY_NEW_TASK is added when the context is not an
     * Activity, because Android requires it when starting an activity from such a context.
     */
    public static void startActivityWithUrl(String url, Context context) {
        Intent intent = new Intent(context, ShareAndGiveLevel2Activity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果启动Activity的传递的Context是ApplicationContext的话,增加Flag
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same as startActivityWithUrl, but passes isShare=false so onPageFinished keeps the share
     * icon hidden.
     */
    public static void startActivityWithUrlNoShare(String url, Context context) {
        Intent intent = new Intent(context, ShareAndGiveLevel2Activity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            intent.putExtra("isShare", false);//不显示右上角分享图标
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果启动Activity的传递的Context是ApplicationContext的话,增加Flag
            }
            context.startActivity(intent);
        }
    }


    /**
     * 弹窗分享内容
     *
     * @param shareJSJson
     */
    public final void shareHtmlFromJson(String shareJSJson) {
        if (shareJSJson == null) return;
        try {
            JSONObject json = new JSONObject(shareJSJson);
            String title = json.optString("title");
            String url = json.optString("url").trim();
            String imageUrl = json.optString("imageUrl");
            String describe = json.optString("describe");
            if (TextUtils.isEmpty(url)) {
                JToast.toast(this, "分享链接不能为空");
                return;
            } else {
                if (imageUrl != null) {
                    imageUrl.equals(url);
                }
                if (!url.trim().startsWith("http")) {
                    url = "http://" + url.trim();
                }
                showShareDialog(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The host is chosen by BaseApplication.isBaseProduct. inviteNo joins matchNo and the user id
     * with "_", so matchNo "M1" and user "42" give "M1_42". The result is then signed like a page
     * link.
     */
    public final void shareInviteLink() {
        String host = BaseApplication.isBaseProduct ? "https://prod.example" : "https://uat.example";
        RequestSmart requestSmart = AccountUtils.getRequestSmart(context);
        UrlBuilder urlBuilder = new UrlBuilder()
                .setHost(host)
                .setPath("/Participation/LoginOrRegisterBackground")
                .append("matchNo", matchNo)
                .append("inviteNo", matchNo + "_" + requestSmart.m_userId)
                .append("mobile", AccountUtils.getBindPhone(context))
                .append("lang", requestSmart.m_lang);
        String url = urlBuilder.build();
        LogUtils.d("加载本地url:" + url);
        shareUrlMd5(url);
    }

    /**
     * Shows the loading dialog before the request, and both callbacks dismiss it. Only entries
     * with datatype 15 count: each one with a URL opens a new page, and each one without a URL
     * shows a toast. An empty list gives the share_url_null toast, and a null response only
     * dismisses the dialog.
     */
    public final void queryAdvertisements() {
        loadingHandler.sendEmptyMessage(2);
        HomeService.getInstance().queryAdvertisementListWithCache(this, AccountUtils.getRequestSmart(context), 15, "",
                JybApiUtils.getRequestOrgBrokerKey(), new BaseCacheCallBack<ResponseAdlist>() {

                    @Override
                    public void onFailure(String errMsg) {
                        loadingHandler.sendEmptyMessage(1);
                        JToast.toast(context, R.string.share_url_notnull);
                    }

                    @Override
                    public void onFinish(ResponseAdlist response, boolean isCache) {
                        loadingHandler.sendEmptyMessage(1);
                        if (response != null) {
                            List<ResponseAdlist.DataBean> data = response.getData();
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    ResponseAdlist.DataBean bean = data.get(i);
                                    if (bean.getDatatype() == 15) {
                                        String adUrl = bean.getUrl();
                                        if (TextUtils.isEmpty(adUrl)) {
                                            JToast.toast(context, R.string.share_url_notnull);
                                        } else {
                                            startActivityWithUrl(adUrl, context);
                                        }
                                    }
                                }
                            } else {
                                JToast.toast(context, R.string.share_url_null);
                            }
                        }
                    }
                });
    }

    /**
     * Used when the page gives no org. The server list is fetched only when there is neither a
     * stored last broker nor a cached bound list, and message 3 then decides; any existing binding
     * shows the error toast.
     */
    public final void gotoTradeIfBound() {
        lastBrokerCode = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "");
        beanList = PortfolioLogic.getInstance(context).beansMergeList;
        if (TextUtils.isEmpty(lastBrokerCode) && (beanList == null || beanList.size() <= 0)) {
            queryMergeList();
        } else {
            JToast.toast(context, context.getResources().getString(R.string.activity_to_trade_error));
        }
    }

    /**
     * The comparison ignores case and surrounding spaces, so " abc" and a stored "ABC" are equal
     * and give the error toast. lastBrokerCode defaults to "" so trimming it is always possible. A
     * non-empty cached list is checked directly; otherwise the server list is fetched first.
     */
    public final void bindTradeOrg(String orgCode) {
        String bindCode = orgCode.trim().toUpperCase();
        lastBrokerCode = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "");
        beanList = PortfolioLogic.getInstance(context).beansMergeList;
        if (bindCode.equals(lastBrokerCode.trim().toUpperCase())) {
            JToast.toast(context, context.getResources().getString(R.string.activity_to_trade_error));
        } else {
            if (beanList != null && beanList.size() > 0) {
                bindOrgFromList(bindCode);
            } else {
                queryMergeList();
            }
        }
    }

    /**
     * Scans every entry and compares its bo code, trimmed and upper-cased, with bindCode; a null
     * list counts as not bound. An unbound org is stored in the global
     * BaseConfig.RECIVE_TRADE_LOGIN_ORG before the main activity is opened with code 8.
     */
    public final void bindOrgFromList(String bindCode) {
        boolean isBinded = false;
        for (int i = 0; beanList != null && i < beanList.size(); i++) {
            if (((BeanMergeList) beanList.get(i)).bo.trim().toUpperCase().equals(bindCode)) {
                isBinded = true;
            }
        }
        if (!isBinded) {
            BaseConfig.RECIVE_TRADE_LOGIN_ORG = bindCode;
            MarketActivityStartUtils.startMainActivityByWhat(context, 8);
        } else {
            JToast.toast(context, context.getResources().getString(R.string.activity_to_trade_error));
        }
    }

    /**
     * Both callbacks send message 3, so the binding decision runs either way. Only success
     * refreshes beanList; after a failure, message 3 uses whatever list gotoTradeIfBound or
     * bindTradeOrg loaded.
     */
    public final void queryMergeList() {
        //请求已绑定的券商列表，在回调中处理跳转
        RequestMergeList requestMergeList = new RequestMergeList();
        // putSession attaches the current session to the request before it is posted.
        requestMergeList = (RequestMergeList) putSession(requestMergeList);
        loadingHandler.sendEmptyMessage(2);
        PortfolioLogic.getInstance(context).queryMergeListPost(requestMergeList, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                beanList = PortfolioLogic.getInstance(context).beansMergeList;
                loadingHandler.sendEmptyMessage(3);
                LogUtil.e("centralNumberFg", "已绑定的券商列表请求成功，beansList.size() = " + beanList.size());
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingHandler.sendEmptyMessage(3);
                LogUtil.e("centralNumberFg", "请求失败");
            }
        });
    }

    /**
     * Appends "&isshare=1" to the urlSessionMD5 result so the shared link is marked as a shared
     * view, unlike the isshare=0 that buildWebUrl uses.
     */
    public final void shareUrlMd5(String shareUrl) {
        showShareDialog(StringHelper.urlSessionMD5(shareUrl) + "&isshare=1");
    }

    /**
     * 弹窗分享内容
     *
     * @param shareUrl
     */
    public final void showShareDialog(String shareUrl) {
        final String shareLink = shareUrl;
        BaseRouteService.showShareDialog(this, new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform platform) {
                ShareParam shareParam = new ShareParam();
                shareParam.setPlatformType(platform);
                //微博和Facebook把链接放进文字、用下载链接作二维码，其他平台用分享链接作二维码
                if (platform == SharePlatform.SINA || platform == SharePlatform.FACEBOOK) {
                    shareParam.setShareText(context.getResources().getString(R.string.yao_qing_hao_you_tips) + "\n" + context.getResources().getString(R.string.share_subtitle_app_name) + shareLink);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                } else {
                    shareParam.setShareText("");
                    shareParam.setQRCodeUrl(shareLink);
                }
                BaseRouteService.dealQRcodeBitmapShare(ShareAndGiveLevel2Activity.this, shareParam);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_CODE) {
            //登陆成功
            if (resultCode == RESULT_OK) {
                String loginUrl = buildWebUrl(url);
                if (!TextUtils.isEmpty(loginUrl)) {
                    LogUtils.d("mytag url:" + loginUrl);
                    webView.loadUrl(loginUrl);
                }
            } else {
                JToast.toast(this, "登陆失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
