/*
 * Hosts a WebView that loads an H5 page named by intent extras and exposes a JavaScriptBridge,
 * through which page scripts open native screens, change push tags, start shares and request VIP
 * trial information. The static launchers put the URL and options into an Intent. onCreate and
 * onNewIntent both call loadUrl, which sorts the URL into one of four page-type flags, appends the
 * request code and passes the result through resolveUrl and buildUrlWithSession before loading it.
 * Those flags are read again later by buildUrlWithSession and showQrShareDialog, so loadUrl must
 * set them before either runs. NeedLogin stores pendingUrl, which onActivityResult reloads after a
 * logged-in result with request code 200, and an EventBus subscriber reopens the VIP tip using
 * counts kept from the last trial response.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.VipService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.response.ResponseNewStockDataVipUseTime;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.event.VipShareEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.home.response.MutualMarketPushBean;
import com.velverio.market.view.JybWebView;
import com.ixnelia.h5andpay.utils.JavaScriptInterfaceUtilsKt;
import com.ixnelia.module_h5andpay.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.HomeIconRouter;
import unnamed.LoginNavigator;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.SharePlatform;
import unnamed.VipDialogUtils;

public class MutualMarketWebActivity extends MarketBaseActivity {

    /**
     * Bound in initView, which onCreate runs before loadUrl, because loadUrl, initWebView and the
     * screenshot shares all call it directly.
     */
    public JybWebView webView;
    public ProgressBar progressBar;
    /**
     * True when the last trial response reported a discount-order value of 0. It is kept with
     * useNum and receiveType so onVipShareEventEvent can reopen the tip with the same values;
     * until a response arrives, the defaults false, 0 and 0 are used.
     */
    public boolean discountOrder = false;
    //皮肤
    public boolean changeSkin = false;
    //VIP使用次数
    public int useNum = 0;
    //vip领取方式
    public int receiveType = 0;

    /**
     * Spacer at the top of the layout; onCreate sets its height to the status bar height and
     * themes it according to changeSkin.
     */
    public View topBanner;
    /**
     * Tip view that TryOutVIP fades in and out and moves over 4000 ms, then sets back to GONE when
     * the animation ends.
     */
    public TextView vipUseTipView;

    /**
     * Working URL. loadUrl overwrites it from the intent, then appends the request code and the
     * extra parameters before loading it.
     */
    public String url;

    /**
     * One of four page-type flags. loadUrl clears all four and then sets at most one, checking in
     * this order: calculator result, calculator, bridging-loan calculator, then any URL containing
     * MutualMarket.
     */
    public boolean isMutualMarketUrl;

    /**
     * Both calculator flags also change the query set built by buildUrlWithSession, which adds
     * sipo instead of uid, and they change how loadUrl appends the request code.
     */
    public boolean isCalculatorResultUrl;
    public boolean isCalculatorUrl;
    public boolean isBridgingLoanCalculatorUrl;
    /**
     * Overwritten by buildUrlWithSession each time it builds an app-server URL.
     */
    public String language;
    /**
     * Set by TryOutVIP before its network call and never reset by this class, so each activity
     * instance sends the trial lookup at most once, even if that request fails.
     */
    public boolean vipRequested;

    /**
     * Puts the URL, request code, stock name and skin flag in as extras, and always adds
     * FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start the screen.
     */
    public static void launchWebActivity(Context context, String url, String requestCode, String stockName,boolean skin){
        Intent intent = new Intent(context,MutualMarketWebActivity.class);
        intent.putExtra("url" ,url);
        intent.putExtra("requestCode" ,requestCode);
        intent.putExtra("stockName",stockName);
        intent.putExtra("isChangeSkin" ,skin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing when url is null or empty. The new-task flag is added only when the context is
     * not an Activity, because starting an activity from a plain Context requires that flag.
     */
    public static void intentMe(Context context, String url) {
        Intent intent = new Intent(context, MutualMarketWebActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Always adds the new-task flag. A true needUid makes buildUrlWithSession replace its usual
     * parameters with the uid, type=app and mobile set.
     */
    public static void intentMe(Context context, String url, boolean needUid) {
        Intent intent = new Intent(context, MutualMarketWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needUid", needUid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Same as the needUid launcher, plus isChangeSkin, which onCreate reads to choose between the
     * night bar theme and the light one.
     */
    public static void intentMe(Context context, String url, boolean needUid,boolean isChangeSkin) {
        Intent intent = new Intent(context, MutualMarketWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needUid", needUid);
        intent.putExtra("isChangeSkin" ,isChangeSkin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * IPO 打新计算器
     */

    public static void intentMe(Context context, String url, String requestCode) {
        // loadUrl appends requestCode later. Calculator URLs get code=<requestCode> with no
        // separator, and every other URL gets &requestCode=<requestCode>.
        Intent intent = new Intent(context, MutualMarketWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("requestCode", requestCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Adds stockName next to url and requestCode and always sets the new-task flag.
     */
    public static void intentMe(Context context, String url, String requestCode, String stockName) {
        Intent intent = new Intent(context, MutualMarketWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("stockName", stockName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Binds the views and configures the WebView, including its JavaScript bridge. It has to
     * finish before loadUrl so the bridge is registered for the first page load.
     */
    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (JybWebView) findViewById(R.id.webview);
        topBanner = findViewById(R.id.top_banner);
        vipUseTipView = findViewById(R.id.tv_vipusetip);
        initWebView();
    }

    /**
     * Reads the extras from getIntent on every call, so onNewIntent can reuse it after setIntent.
     * A null or empty url keeps the current page, but the page-type flags have already been
     * cleared by then.
     */
    private void loadUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // Clears all four flags before classifying the URL, so a URL from a new intent never
            // keeps the previous page's type.
            isCalculatorResultUrl = isCalculatorUrl = isBridgingLoanCalculatorUrl = isMutualMarketUrl = false;
            needUid = intent.getBooleanExtra("needUid", false);
            changeSkin = intent.getBooleanExtra("isChangeSkin",false);
            if (!TextUtils.isEmpty(url)) {
                // In the chain below, the first matching marker wins, so the order decides the
                // type when a URL contains more than one marker.
                String requestCode = intent.getStringExtra("requestCode");
                /**
                 * 是否在互动市场页面
                 */
                if (url.contains(BaseConfig.Calculator_RESULT_URL)) {
                    isCalculatorResultUrl = true;
                }else if (url.contains(BaseConfig.Calculator_URL)){
                    isCalculatorUrl = true;
                }else if (url.contains(BaseConfig.BridgingLoanCalculator_URL)){
                    isBridgingLoanCalculatorUrl = true;
                }else if (url.contains("MutualMarket")) {
                    isMutualMarketUrl = true;
                }

                // Calculator URLs get code=<requestCode> appended with no separator, so the stored
                // URL is expected to end in ? or &. For example, a URL ending in ?a=1& with code
                // 123 becomes ?a=1&code=123. Every other URL gets &requestCode=123.
                if (!TextUtils.isEmpty(requestCode)) {
                    if (isCalculatorResultUrl || isCalculatorUrl){
                        url = url + "code=" + requestCode;
                        if (isCalculatorResultUrl) {
                            // Result pages also carry the new-stock account id, the user id, a
                            // fixed key set to 1, and the isNeedAIPOBook resource boolean,
                            // appended in that order.
                            String accountId = AccountUtils.getNewStockAccountId(context) + "";
                            String uid = AccountUtils.getUserId(context);
                            String key = "aipobook";
                            url = url + "&accountId=" + accountId + "&" + "uid=" + uid + "&"+ key +"=1&isNeedAIPOBook=" + context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook);
                        }
                    }else {
                        url = url + "&requestCode=" + requestCode;
                    }
                }
                // resolveUrl adds the session parameters before any # fragment, and the night flag
                // is appended afterwards at the very end of the string, so for a fragment URL it
                // follows the fragment text.
                String urlEnd = resolveUrl(url) + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
                webView.loadUrl(urlEnd);
            }
        }
    }

    /**
     * Read from the intent by loadUrl. When true, buildUrlWithSession discards its normal result
     * and rebuilds the URL with uid, type=app and mobile.
     */
    public boolean needUid;

    /**
     * Returns null for empty input. URLs that ServerManager does not recognise as app-server URLs
     * only get a ? when they have none. App-server URLs get session, org, lang, ver and isapp=1,
     * then sipo on calculator pages or uid on other pages, joined with & or ? depending on whether
     * a query already exists.
     */
    public final String buildUrlWithSession(String tmpurl) {

        if (TextUtils.isEmpty(tmpurl)) {
            return null;
        }
        if (!ServerManager.getInstance().isAppServerUrl(tmpurl)) {
            return tmpurl.contains("?") ? tmpurl : tmpurl + "?";
        }
        // org has the form org_<broker key>_mob, built from the same broker key used in the sipo
        // check below.
        String org = "org_" + JybApiUtils.getRequestOrgBrokerKey() + "_mob";
        String session = JybApiUtils.getSession(context);
        String versionName = AppHelper.getApiVersionName(context);
        language = LanguageUtil.getLang();

        // sipo stays 1 unless MarketApplication.isTradeBook() is false and
        // VersionBConfig.isNoNewEipo returns true for the broker key; only then is it 0.
        String sipo = "1";
        if (!MarketApplication.isTradeBook() && VersionBConfig.isNoNewEipo(JybApiUtils.getRequestOrgBrokerKey())) {
            sipo = "0";
        }
        String urlWithSession;
        // Example: /p?x=1 on a non-calculator page becomes
        // /p?x=1&session=S&org=O&lang=L&ver=V&isapp=1&uid=U. The branch without a ? starts the
        // query with ?session= and adds no uid for non-calculator pages.
        if (tmpurl.contains("?")) {
            if (isCalculatorResultUrl || isCalculatorUrl){
                urlWithSession = tmpurl + "&session=" + session + "&org=" + org + "&lang=" + language + "&ver=" + versionName + "&isapp=1" + "&sipo=" + sipo;
            }else {
                urlWithSession = tmpurl + "&session=" + session + "&org=" + org + "&lang=" + language + "&ver=" + versionName + "&isapp=1" + "&uid=" + AccountUtils.getUserId(context);
            }
        } else {
            if (isCalculatorResultUrl || isCalculatorUrl){
                urlWithSession = tmpurl + "?session=" + session + "&org=" + org + "&lang=" + language + "&ver=" + versionName + "&isapp=1" + "&sipo=" + sipo;
            }else {
                urlWithSession = tmpurl + "?session=" + session + "&org=" + org + "&lang=" + language + "&ver=" + versionName + "&isapp=1";
            }
        }

        // needUid rebuilds the URL from tmpurl instead of extending urlWithSession, so isapp and
        // sipo are dropped and uid, type=app and the bound mobile number are used instead.
        if (needUid) {
            if (tmpurl.contains("?")) {
                urlWithSession = tmpurl + "&session=" + session + "&org=" + org + "&uid=" + AccountUtils.getUserId(this) + "&lang=" + language + "&ver=" + versionName + "&type=app&mobile=" + AccountUtils.getBindPhone(context);
            } else {
                urlWithSession = tmpurl + "?session=" + session + "&org=" + org + "&uid=" + AccountUtils.getUserId(this) + "&lang=" + language + "&ver=" + versionName + "&type=app&mobile=" + AccountUtils.getBindPhone(context);
            }
        }

        return urlWithSession;

    }

    /**
     * Only the part before the first # gets session parameters, so a hash-routed page keeps its
     * route. For example, /p#/home becomes the built /p? URL followed by #/home. Empty input
     * returns an empty string, and so does a URL that splits into a single piece, such as one
     * ending in #.
     */
    public final String resolveUrl(String tmpurl) {
        String url = "";
        if (!TextUtils.isEmpty(tmpurl)) {
            if (tmpurl.contains("#")) {
                String[] params = tmpurl.split("#");
                if (params != null && params.length > 1) {
                    url = buildUrlWithSession(params[0]) + "#" + params[1];
                }
            } else {
                url = buildUrlWithSession(tmpurl);
            }
        }
        return url;
    }

    /**
     * Decoded once and then cached. newShareImg and the two platform-share methods load different
     * drawables into it, so whichever runs first sets the icon that later shares see.
     */
    public Bitmap shareIcon;

    /**
     * Always returns true for this screen. onCreate sizes topBanner to the status bar height to
     * fill the area at the top.
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to BaseRouteService as well, whatever its request code, before
        // this screen checks its own code.
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 200 reloads pendingUrl once the user is logged in. The URL goes through
            // resolveUrl again so it carries the new session. A null pendingUrl resolves to an
            // empty string, so nothing loads.
            case 200:
                if (AccountUtils.isLogin(this)) {
                    //登陆成功后跳转
                    //限制 必须登录操作时，登录后继续跳转
                    if (webView != null) {
                        String urlEnd = resolveUrl(pendingUrl);
                        if (!TextUtils.isEmpty(urlEnd)) {
                            webView.loadUrl(urlEnd);
                        }
                    }
                }
                break;
        }

    }

    //需要登录时 保留跳转链接
    public String pendingUrl;

    /**
     * The title argument becomes the QR code URL rather than a heading; shareScreenshot passes its
     * open URL here.
     */
    public void showQrCodeShare(String title, String desc) {
        ShareParam shareParam = new ShareParam();
        shareParam.setQRCodeUrl(title);
        shareParam.setShareText(desc);
        BaseRouteService.showBottomQRcodeShareDialog(MutualMarketWebActivity.this,shareParam,null);
    }


    /**
     * Set from the image callback in loadImageAndShare just before the QR share dialog opens.
     */
    public Bitmap loadedImage = null;

    /**
     * The share text is the title followed directly by the URL, but only when one of the four
     * page-type flags is set; otherwise it stays empty. For example, title "Calc " with url "u"
     * gives "Calc u". The URL is always the QR target.
     */
    public final void showQrShareDialog(Activity activity, final String title, final String desc, final String url,
                                   final String imageUrl) {
        String shareText = "";
        if (isMutualMarketUrl) {
            shareText = title + url;
        } else if (isCalculatorResultUrl) {
            shareText = title + url;
        }else if (isCalculatorUrl){
            shareText = title + url;
        } else if (isBridgingLoanCalculatorUrl){
            shareText = title + url;
        }
        ShareParam shareParam = new ShareParam();
        shareParam.setQRCodeUrl(url);
        shareParam.setShareText(shareText);
        BaseRouteService.showBottomQRcodeShareDialog(MutualMarketWebActivity.this,shareParam,null);
    }


    /**
     * Fetches the image first, then opens the QR share dialog whether the fetch succeeds or fails,
     * so an image error does not stop the share. An empty imageUrl skips both steps and no dialog
     * appears. This includes the case where shareHtml has blanked an image URL equal to the link.
     */
    public final void loadImageAndShare(final Activity activity, final String title, final String desc, final String linkUrl,
                                   final String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            BaseService.loadeImage(imageUrl, new BitmapCallback() {
                @Override
                public void onResponse(final Bitmap bitmap, int id) {
                    loadedImage = bitmap;
                    showQrShareDialog(activity, title, desc, linkUrl, imageUrl);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    showQrShareDialog(activity, title, desc, linkUrl, imageUrl);
                }
            });
        }
    }

    public class JavaScriptBridge {

        /**
         * The hosting activity, passed in by initWebView. It is used for toasts, starting intents,
         * the login check in NeedLogin and the WEIXIN install check.
         */
        public Activity activity;

        public JavaScriptBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void gotoAipoBook() {//无accountId的跳转
            // Acts only when the isNeedAIPOBook resource flag is true. A logged-in user goes
            // straight to the screen; otherwise login starts, and the listener opens the screen
            // only when it is called with true.
            if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)){
                if (AccountUtils.isLogin(context)) {
                    BaseRouteConfig.startAIPOBookActivity();
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(),
                            4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean error) {
                            if (error) {
                                BaseRouteConfig.startAIPOBookActivity();
                            }
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void gotoAipoBook(String params) {//带accountId的跳转
            // Uses the same resource gate as the no-argument version. For a logged-in user, the
            // string is parsed as an integer account id and stored before the screen opens; an
            // empty string does nothing. A logged-out user is sent to login, and the listener does
            // not open the screen afterwards.
            if (context.getResources().getBoolean(com.evdevan.comm.R.bool.isNeedAIPOBook)){
                if (AccountUtils.isLogin(context)) {
                    if (!TextUtils.isEmpty(params)) {
                        AccountUtils.setNewStockAccountId(context,JNumber.getInteger(params));
                        BaseRouteConfig.startAIPOBookActivity();
                    }
                } else {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(),
                            4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean error) {
                        }
                    });
                }
            }
        }

        /**
         * 沉浸式 关闭按钮
         */
        @JavascriptInterface
        public void tgClose() {
            MutualMarketWebActivity.this.finish();

        }

        /**
         * 沉浸式  股票详情
         */
        @JavascriptInterface
        public void tgStockDetail(String jsonStr) {
            // optString returns an empty string for a missing key, so an absent stock_code,
            // stock_name or market_type is passed on as empty text instead of raising an error;
            // only malformed JSON reaches the catch.
            if (jsonStr != null) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String stockCode = obj.optString("stock_code").trim();

                    String stockName = obj.optString("stock_name").trim();


                    String market_type = obj.optString("market_type").trim();
                    MarketActivityStartUtils.startStockDetailActivity(context,
                            stockName,
                            stockCode,
                            market_type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * 显示支付页面
         */
        @JavascriptInterface
        public void gotoShopping(String payInfo) {
            JavaScriptInterfaceUtilsKt.gotoShopping(context,payInfo,mUid);
        }


        /**
         * 跳转其他页面，需要登录时先登录
         */
        @JavascriptInterface
        public void jumpOtherWeb(String jsonStr) {
            // Routing uses the whole JSON string, not the parsed url; the url check only stops an
            // empty target. With needLogin false or a logged-in user, routing happens at once.
            // Otherwise login starts, and the listener routes only when it is called with true.
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String url = obj.optString("url");
                    int type = obj.optInt("type");
                    final boolean isLogin = obj.optBoolean("needLogin");
                    if (!TextUtils.isEmpty(url)) {
                        if (!isLogin || AccountUtils.isLogin(context)) {
                            HomeIconRouter.routeJsonUrl(jsonStr,context);
                        } else {
                            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                @Override
                                public void login(boolean error) {
                                  if (error) {
                                      HomeIconRouter.routeJsonUrl(jsonStr,context);
                                  }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 打开 Level2 页面，并告知是否可用微信支付
         */
        @JavascriptInterface
        public void goToPage(String jsonStr) {
            if (jsonStr != null) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String url = obj.optString("url").trim();
                    obj.optString("typ");
                    // The typ value is read but has no effect. An empty trimmed url opens nothing.
                    if (!TextUtils.isEmpty(url)) {
                        // The WEIXIN install check runs on every call and reaches Level2Activity
                        // as the couldWXPay extra, together with the trimmed url.
                        Boolean couldWXPay = BaseRouteService.isInstallMedia(activity, SharePlatform.WEIXIN);
                        Intent intent = new Intent(activity, Level2Activity.class);
                        intent.putExtra("couldWXPay", couldWXPay);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void gotoPhillip(String str) {
            // Opens the url field in WebViewActivity. Empty input, a missing url or malformed JSON
            // opens nothing.
            if (!TextUtils.isEmpty(str)) {
                String url = "";
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    url = jsonObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.intentMe(context, url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Json
         * {code:'000001',name:'上证综指',type:1}
         *
         * @param jsonStr
         */
        @JavascriptInterface
        public void gotoMarket(String jsonStr) {
            // type is read with optString, so a numeric value such as 1 in the sample arrives as
            // the string "1"; missing keys become empty strings.
            if (jsonStr != null) {
                try {
                    JSONObject obj = new JSONObject(jsonStr);
                    String name = obj.optString("name");
                    String code = obj.optString("code");
                    String type = obj.optString("type");
                    MarketActivityStartUtils.startStockDetailActivity(context, name, code, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * 根据 type 开启或关闭 SJB 推送标签
         */
        @JavascriptInterface
        public void mutualMarket(String str) {
            // Only the exact values on and off have an effect. Any other type, including a
            // different letter case, is ignored.
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    String type = obj.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("on")) {
                            BaseRouteService.addSJBTag();
                        } else if (type.equals("off")) {
                            BaseRouteService.deleteSJBTag();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 根据 H5 传来的 on/off 标签列表更新推送标签
         *
         * @param jsonStr
         */
        @JavascriptInterface
        public void SettingPushChange(String jsonStr) {
            // The raw JSON is logged, then Gson maps it to on and off tag lists. Off tags are
            // removed before on tags are added, so a tag listed in both ends up added.
            if (jsonStr != null) {
                LogUtils.d(jsonStr);
                try {
                    Gson gson = new Gson();
                    MutualMarketPushBean bean = gson.fromJson(jsonStr, MutualMarketPushBean.class);
                    List<String> off = bean.getOff();
                    List<String> on = bean.getOn();

                    // Either list may be missing from the JSON, in which case it is skipped.
                    if (off != null) {
                        for (String str : off) {
                            BaseRouteService.deletePushTag(str);
                        }
                    }

                    if (on != null) {
                        for (String str : on) {
                            BaseRouteService.addPushTag(str);
                        }
                    }
                    // Called once after both loops, even when neither list was present.
                    BaseRouteService.bindAliasAndSetTag();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }


        @JavascriptInterface
        public void feedback(String json) {
            BaseRouteConfig.startFeedBackActivity();
        }


        @JavascriptInterface
        public void shareHtml(String str) {
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    String imageUrl = obj.optString("imageUrl");
                    String describe = obj.optString("describe");
                    String title = obj.optString("title");
                    String oriImage = obj.optString("imageUrl");
                    String url = obj.optString("url");
                    String uid = obj.optString("uid");
                    String type = obj.optString("type");
                    String bonusId = obj.optString("bonusId");


                    // bonusId 20 takes the platform share dialog path with the original image and
                    // skips the url checks below. Every other value needs a non-empty url and goes
                    // through loadImageAndShare.
                    if (bonusId.equals("20")) {
                        showSharedDialog(title, describe, url, uid, type, bonusId, oriImage);
                    } else {
                        if (TextUtils.isEmpty(url)) {
                            JToast.toast(activity, "分享链接不能为空");
                            return;
                        }
                        if (imageUrl != null) {
                            if (imageUrl.equals(url)) {
                                imageUrl = "";
                            }
                        }
                        if (!url.trim().startsWith("http")) {
                            url = "http://" + url.trim();
                        }

                        loadImageAndShare(activity, title, describe, url, imageUrl);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void shareScreenshot(String str) {
            if (str != null) {
                try {
                    JSONObject obj = new JSONObject(str);
                    String openUrl = obj.optString("openurl");
                    String desc = obj.optString("desc");
                    String title = obj.optString("title");

                    // The open URL becomes both the QR target and the end of the share text: desc
                    // "Look " with openurl "u" gives "Look u".
                    String describe = desc + openUrl;
                    showQrCodeShare(openUrl, describe);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void openPDFFile(String str) {
            LogUtils.d("openPDFFile" + str);
            // The pdfUrl is handed to any app that can view it through ACTION_VIEW. Parse errors
            // and the case where no app handles the intent both end in the catch, which only
            // prints the trace. Empty input shows a toast instead.
            if (!TextUtils.isEmpty(str)) {
                String url = "";
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    url = jsonObject.optString("pdfUrl");

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JToast.toast(context, R.string.notice_url_not_empty);
            }
        }


        /**
         * 沉浸式 关闭按钮
         */
        @JavascriptInterface
        public void close() {
            MutualMarketWebActivity.this.finish();
        }

        @JavascriptInterface
        public void NeedLogin(String str) {
            // The target URL is stored before the login check so onActivityResult can load it
            // later. A JSON error keeps the previous pendingUrl.
            try {
                JSONObject jsonObject = new JSONObject(str);
                pendingUrl = jsonObject.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A logged-out user has this screen finished and is sent to login with an empty
            // listener. A logged-in user only sees a toast, and the page stays.
            if (!AccountUtils.isLogin(activity)) {
                MutualMarketWebActivity.this.finish();
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(),
                        4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean error) {

                    }
                });
            } else {
                JToast.toast(activity, "您已登录");
            }
        }

        @JavascriptInterface
        public void TryOutVIP() {
            // VIP users return at once. vipRequested is set before the request goes out, so a
            // second call made while the first is pending also returns early.
            if (AccountUtils.isVIP(MutualMarketWebActivity.this) || vipRequested) {
                return;
            }
            vipRequested = true;
            VipService.getInstance().getVipUseTime(MutualMarketWebActivity.this, AccountUtils.getRequestSmart(context), "data_new005", 0, new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                @Override
                public void onSuccess(ResponseNewStockDataVipUseTime responseVipRemaining) {
                    if (responseVipRemaining != null) {
                        // discountOrder is true when the response value is 0. useNum keeps the raw
                        // count, while tmpUseNum clamps negative counts to 0, so -1 becomes 0.
                        discountOrder = (responseVipRemaining.getData().getDiscountOrder() == 0);
                        useNum = responseVipRemaining.getData().getUseNum();
                        receiveType = responseVipRemaining.getData().getReceiveType();
                        int tmpUseNum = responseVipRemaining.getData().getUseNum() < 0 ? 0 : responseVipRemaining.getData().getUseNum();

                        boolean b = JPreferences.getInstance(context).getBoolean(VipDialogUtils.renqih5Key, false);
                        // When the stored preference is true and the clamped count is neither 5
                        // nor 0, the animated tip shows the count minus one (3 shows 2), and a
                        // second request with another key and -1 is sent with empty callbacks.
                        // Otherwise the tip dialog opens with the clamped count and the response's
                        // receive type.
                        if (b && tmpUseNum != 5 && tmpUseNum != 0) {
                            vipUseTipView.setVisibility(View.VISIBLE);
                            vipUseTipView.setText(context.getString(R.string.vip_use_toast1) + (tmpUseNum - 1) + context.getString(R.string.vip_use_toast2));
                            // Alpha goes 0 to 1 to 0 while translationY moves to 100 and back to
                            // its starting value. Both last 4000 ms and play together, so the tip
                            // appears, moves and fades out, and the end listener then hides it.
                            ObjectAnimator a = ObjectAnimator.ofFloat(vipUseTipView, "alpha", 0f, 1f, 0f);
                            a.setDuration(4000);
                            a.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    vipUseTipView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            // The starting translationY is captured so the second animator returns
                            // the view to exactly where it began.
                            float translationY = vipUseTipView.getTranslationY();

                            ObjectAnimator b1 = ObjectAnimator.ofFloat(vipUseTipView, "translationY", translationY, 100, translationY);
                            b1.setDuration(4000);

                            AnimatorSet animatorSet1 = new AnimatorSet();
                            animatorSet1.playTogether(a, b1);
                            animatorSet1.start();
                            VipService.getInstance().getVipUseTime(context, AccountUtils.getRequestSmart(context), "data_new008", -1, new BaseCallBack<ResponseNewStockDataVipUseTime>() {
                                @Override
                                public void onSuccess(ResponseNewStockDataVipUseTime responseVipRemaining) {
                                }

                                @Override
                                public void onFailure(int code, String error, String totalUrl) {
                                }
                            });
                        } else {
                            VipDialogUtils.showVipUseTimeTip(
                                    context,
                                    discountOrder,
                                    tmpUseNum,
                                    responseVipRemaining.getData().getReceiveType()
                                    , VipDialogUtils.renqih5Key,
                                    new VipDialogUtils.VipDialogListener() {
                                        @Override
                                        public void Comfin() {

                                        }

                                        @Override
                                        public void Cancel() {
                                        }

                                        @Override
                                        public void BackKeyDown() {

                                        }

                                        @Override
                                        public void Close() {
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg, String totalUrl) {
                }
            });
        }

        @JavascriptInterface
        public void newShareImg(String str) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String link = jsonObject.optString("openurl");
                String imgUrl = jsonObject.optString("imgurl");
                final String imgBase64 = jsonObject.optString("ImgBase64");
                // The work is posted to the WebView's thread because this method runs on a bridge
                // thread and the fallback captures the WebView. The QR code always points to the
                // download URL, whatever openurl the page sent.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        ShareParam shareParam = new ShareParam();
                        shareParam.setIsneedQRCode(true);
                        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                        shareParam.setNight(BaseConfig.IS_NIGHT_SKIN);
                        shareParam.setBitMapAndUrl(false);
                        shareParam.setNight(BaseConfig.IS_NIGHT_SKIN);
                        shareParam.setType(0);
                        // If ImgBase64 contains a comma, the second comma-separated part, the data
                        // after a data-URI header, is decoded. A missing key yields an empty
                        // string with one part, so a capture of the WebView is shared instead.
                        String[] images = imgBase64.split(",");
                        if (images != null && images.length > 1) {
                            shareParam.setOrgBitmap(JImageUtil.base64ToBitmap(images[1]));
                        } else {
                            shareParam.setOrgBitmap(JImageUtil.getWebViewBitmap(context, webView));
                        }
                        if (shareIcon == null) {
                            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sharelogo_deep);
                        }
                        BaseRouteService.showBottomQRcodeShareDialog(MutualMarketWebActivity.this, shareParam,null);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareImg(String str) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                final String title = jsonObject.optString("title");
                final String desc = jsonObject.optString("desc");
                final String link = jsonObject.optString("openurl");
                String imgUrl = jsonObject.optString("imgurl");
                // Posted because shareWebViewScreenshot captures the WebView's bitmap, which has
                // to happen on the WebView's thread rather than this bridge thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        shareWebViewScreenshot(title, desc, link);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareRationResults(String str) {
            // The input is split on commas. The second part is decoded as the screenshot and given
            // a bottom QR code. When there are at least four parts, the fourth replaces the screen
            // capture taken just before. Fewer than two parts shares nothing, and any exception
            // only prints its trace.
            try {
                String[] images = str.split(",");
                if (images != null && images.length > 1) {
                    Bitmap bitmapAll = JImageUtil.base64ToBitmap(images[1]);
                    if (bitmapAll != null) {
                        bitmapAll = JImageUtil.bitmapAddBottomQRCode(MutualMarketWebActivity.this, bitmapAll, false);
                    }
                    final ShareParam shareParam = new ShareParam();
                    List<Bitmap> bitmapList = new ArrayList<>();
                    List<String> stringList = new ArrayList<>();
                    Bitmap bitmapBg = JImageUtil.captureActivityScreenAddBottomQRCode(MutualMarketWebActivity.this, true);
                    //试算图如果有的话就取
                    if (images.length >= 4) {
                        bitmapBg = JImageUtil.base64ToBitmap(images[3]);
                    }
                    // Images and titles are added in matching order, so the first title labels the
                    // screenshot and the second labels the background image.
                    bitmapList.add(bitmapAll);
                    bitmapList.add(bitmapBg);
                    stringList.add(context.getResources().getString(R.string.jietu));
                    stringList.add(context.getResources().getString(R.string.haibao));
                    shareParam.setListorgBitmap(bitmapList);
                    shareParam.setOrgBitmap(bitmapAll);
                    shareParam.setListViewPagerTitle(stringList);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setIsneedQRCode(false);
                    // handler was created with the activity on the main thread, so posting through
                    // it opens the dialog on the UI thread instead of this bridge thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseRouteService.showBottomQRcodeShareDialog(MutualMarketWebActivity.this,shareParam, null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 完成H5页面的分享
     */
    public final void showSharedDialog(final String title, final String describe, final String url, final String uid, final String type, final String bonusId, final String imageUrl) {
        // Loads the fallback share icon only if none is cached, then forwards the chosen platform
        // and all share fields to shareByPlatform when the user picks one.
        if (shareIcon == null) {
            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        BaseRouteService.showShareDialog(this,new OnShareDialogListener() {
            @Override
            public void onShareClick(SharePlatform sharePlatform) {
                shareByPlatform(sharePlatform, title, describe, url, uid, type, bonusId, imageUrl);
            }
        });

    }


    public final void shareByPlatform(SharePlatform platform, String title, String describe, String url, String uid,
                                 String type,
                                 String bonusId, String imageUrl) {
        // Repeats the icon check so it still has a thumbnail when called without showSharedDialog
        // having run first.
        if (shareIcon == null) {
            shareIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ixnelia_share_icon);
        }
        // The content gets the image URL, the cached icon as thumbnail, the link, the description
        // and the title. The callback overrides only cancel, which does nothing.
        ShareContent shareContent = new ShareContent();
        shareContent.setImageUrl(imageUrl);
        shareContent.setThumbnail(shareIcon);
        shareContent.setUrl(url);
        shareContent.setDescription(describe);
        shareContent.setTitle(title);
        BaseRouteService.shareUrl(MutualMarketWebActivity.this,platform,shareContent,new ShareCallback(){
            @Override
            public void onCancel(SharePlatform platform) {

            }
        });
    }

    /**
     * notifyShareCompleted runs before the null check, so the page receives the shared action even
     * when no bitmap could be captured and no dialog opens. The -80 height is passed to ShareParam
     * unchanged.
     */
    public final void shareWebViewScreenshot(String title, String desc, String link) {
        Bitmap bitmap = JImageUtil.getWebViewBitmap(MutualMarketWebActivity.this, webView);
        notifyShareCompleted();
        if (null != bitmap) {
            ShareParam shareParam1 = new ShareParam();
            shareParam1.setOrgBitmap(bitmap);
            shareParam1.setQRCodeUrl(link);
            shareParam1.setHeight(-80);
            BaseRouteService.showBottomQRcodeShareDialog(MutualMarketWebActivity.this,shareParam1,null);

        }
    }

    /**
     * Created when the activity is constructed on the main thread, so runnables posted from bridge
     * threads run on the UI thread.
     */
    public Handler handler = new Handler();

    /**
     * 完成H5页面的分享
     */
    public final void notifyShareCompleted() {
        // Calls the page's global DoAppAction with 'shared' and an empty argument. runOnUiThread
        // is needed because WebView calls such as evaluateJavascript must run on the UI thread,
        // while callers may be on a bridge thread. The returned value is ignored.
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
     * Must run before the first loadUrl so that JavaScript, the bridge and both clients are in
     * place for the first page.
     */
    public final void initWebView() {
        // 启用数据库
        WebSettings wSet = webView.getSettings();
        wSet.setDatabaseEnabled(true);
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        wSet.setJavaScriptEnabled(true);
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The version tag is appended directly with no separating space, so the user agent ends
        // with the app version text.
        wSet.setUserAgentString(wSet.getUserAgentString() + "jybVersion:" + AppHelper.getAppVersionName(context));
        // 允许加载http和https混合的页面
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wSet.setAllowFileAccess(false);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setSaveFormData(true);
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(false);
        wSet.setUseWideViewPort(false);
        wSet.setLoadWithOverviewMode(true);
        wSet.setDomStorageEnabled(true);//开启 DOM storage

        // Page scripts reach every @JavascriptInterface method of JavaScriptBridge through the
        // name registered here. This only works because JavaScript is enabled above.
        webView.addJavascriptInterface(new JavaScriptBridge(this), "jybapp");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Any progress above 89 counts as done: 90 sets the bar to 100 and hides it, while
                // 89 only sets the value to 89. Nothing in this class makes the bar visible again.
                if (newProgress > 89) {
                    if (progressBar != null) {
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 微信支付链接交给微信打开，打开失败时提示
                try {
                    // WEIXIN pay links are opened in an external app and consumed. If starting
                    // that app throws, a toast shows and the URL falls through to the checks
                    // below.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "open weixin fail", Toast.LENGTH_SHORT).show();
                }
                // http and https links that are not app-server URLs open outside the WebView.
                // App-server URLs and all other schemes return false, so the WebView loads them
                // itself.
                if ((url.startsWith("http://") || url.startsWith("https://")) && !ServerManager.getInstance().isAppServerUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when the page finishes, even if progress never went above 89.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // initView must come before loadUrl because loadUrl calls webView.loadUrl directly.
        initView();
        loadUrl();

        //设置toolbar 高度
        ViewGroup.LayoutParams topBar = topBanner.getLayoutParams();
        // The cast requires topBanner's parent to be a RelativeLayout. Its height becomes the
        // status bar height, so page content starts below the bar.
        RelativeLayout.LayoutParams wrapcontent = (RelativeLayout.LayoutParams) topBar;
        wrapcontent.height = getStatusBarHeight();
        topBanner.setLayoutParams(wrapcontent);

        // Only launches with isChangeSkin follow the current skin; every other launch uses the
        // night bar theme whatever the skin.
        if (changeSkin){
            if (BaseConfig.IS_NIGHT_SKIN){
                IBarUtil.dealNightTheme(this, R.color.night_base_bg,topBanner);
            }else {
                IBarUtil.dealLightThemeWithTitleImg(this, topBanner);
            }
        }else {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg,topBanner);
        }

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(webView,BaseConfig.IS_NIGHT_SKIN);
        // The base class's insets listener is attached to the WebView only on platform levels
        // below VANILLA_ICE_CREAM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setActivityOnApplyWindowInsetsListener(webView);
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadUrl, which reads getIntent; otherwise the previous extras
        // would be loaded again.
        setIntent(intent);
        loadUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipShareEventEvent(VipShareEvent eventBusTest) {
        if (eventBusTest != null) {
            // Type 1 with a successful share only dismisses the VIP dialog.
            if (eventBusTest.getType() == 1) {
                if (eventBusTest.isShare()) {//申购VIP 分享成功关闭
                    VipDialogUtils.dismissVipDialog();
                }
            }
            // Type 0 also clears the stored preference, so TryOutVIP's check reads false and takes
            // the dialog path. It then reopens the tip with useNum plus the event's time: useNum 2
            // and time 3 show 5, together with the receiveType saved from the last response.
            if (eventBusTest.getType() == 0) {
                if (eventBusTest.isShare()) {//筹码VIP 分享成功关闭
                    VipDialogUtils.dismissVipDialog();
                    int time = eventBusTest.getTime();
                    JPreferences.getInstance(context).setBoolean(VipDialogUtils.renqih5Key, false);
                    VipDialogUtils.showVipUseTimeTip(
                            context,
                            discountOrder,
                            useNum + time,
                            receiveType
                            , VipDialogUtils.renqih5Key,
                            new VipDialogUtils.VipDialogListener() {
                                @Override
                                public void Comfin() {}

                                @Override
                                public void Cancel() {}

                                @Override
                                public void BackKeyDown() {}

                                @Override
                                public void Close() {}
                            });
                }
            }
        }
    }

}
