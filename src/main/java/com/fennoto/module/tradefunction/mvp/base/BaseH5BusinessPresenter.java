/*
 * Base presenter for WebView screens that show H5 business pages: it sets up the WebView, chooses
 * how the page is authenticated, builds the final URL and answers calls made by page JavaScript.
 * getFinalLoadUrl reads display flags from the URL into the PageConfig, then execVerifyType either
 * requests a CMSP token or uses the stored market session, and hands the outcome to abstract hooks
 * that subclasses implement. buildUrl appends the shared COMM_URL_PARAMS_MAP values, the view's
 * extra headers and an authType to a URL. JsBridge methods route page requests for sharing, the
 * order page and app info to the handlers below, moving to the UI thread before any dialog is
 * shown. A file-chooser request from the page is held in mUploadMsgPlus until a camera, album or
 * document result, or a cancel, answers it once.
 */
package com.fennoto.module.tradefunction.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.dataservice.socket.request.GenerateTokenParams;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BrokerAccountSession;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.AsyncCallback;
import unnamed.ErrorCodeMapper;
import unnamed.PageConfigManager.PageConfig;
import unnamed.JsonUtils;
import unnamed.LanguageUtils;
import unnamed.MarketStatus;
import unnamed.PhotoPicker;
import unnamed.PhotoSelectCallback;
import unnamed.ResponseHandler;
import unnamed.RouterUtils;
import unnamed.RxTaskUtils;
import unnamed.DisplayMetricsUtils;
import unnamed.ShareCallback;
import unnamed.ShareContent;
import unnamed.SharePlatform;
import unnamed.StringPair;
import unnamed.TradeServiceRouter;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;
import unnamed.WebPageView;

/**
 * 共通业务 presenter 基类
 */
public abstract class BaseH5BusinessPresenter extends ResponseHandler {
    /**
     * View this presenter drives for dialogs, progress, toasts, navigation and the current
     * PageConfig; set once in the constructor.
     */
    public WebPageView mView;

    /**
     * Keys read from the JSON that the page passes to h5share_url; LOGO carries a base64 image
     * after a comma, IMAGEURL an image link.
     */
    public final static String URL = "url";
    public final static String TITLE = "title";
    public final static String DESC = "desc";
    public final static String LOGO = "logo"; //无铭文的 base64 格式图片
    public final static String IMAGEURL = "imageUrl"; //有铭文的 链接地址
    public final static String SHARET_TYPE = "shareType";


    public static final String COMM_GEN_TOKEN = "CommGenToken";
    public static final String MARKET_VERIFY = "MarketVerify";
    /**
     * MARKET_VERIFY is the verify way passed to handleLoadUrlByMarketVerify when the page loads on
     * the market session.
     */
    public static final String MARKET_VERIFY_RE_LOGIN = "MarketVerifyReLogin";

    /**
     * Request codes; REQUEST_CODE_REQUEST_PERMISSION tags the camera permission request sent by
     * requestPermission.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int PHOTO_REQUEST = 800;
    public static final int REQUEST_CODE_REQUEST_PERMISSION = 200;

    /**
     * Static, so one map is shared by every presenter instance; each constructor rewrites its
     * values and buildUrl uses them for any key the caller left null or empty.
     */
    public static HashMap<String, String> COMM_URL_PARAMS_MAP = new HashMap<>();
    public Uri imageUri;
    /**
     * Request code used by both openFileChooserWithIntentForPDF and handleActivityResult, so the
     * two must keep using this same field.
     */
    public static int PDF_FILE_CHOOSER_REQUEST_CODE = 1001;
    /**
     * Pending WebView file-chooser callback; at most one is held, and uploadMessageReceiveValue
     * answers it and clears it.
     */
    public ValueCallback<Uri[]> mUploadMsgPlus;

    public BaseH5BusinessPresenter(WebPageView view) {
        this.mView = view;
        // Refreshing the shared map here makes it carry the session values current when the latest
        // presenter was built.
        initCommUrlParamsMap();
    }

    /**
     * Keys are overwritten on every call and the map is never cleared, so a publicJybID put
     * earlier stays in the map even when isTradeBook later returns false.
     */
    public void initCommUrlParamsMap() {
        COMM_URL_PARAMS_MAP.put("org", BrokerAccountSession.getCurrentOrg());
        COMM_URL_PARAMS_MAP.put("lang", LanguageUtils.getLanguage());
        COMM_URL_PARAMS_MAP.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        COMM_URL_PARAMS_MAP.put("theme", "white"); //flutter使用(格式黄白用)
        COMM_URL_PARAMS_MAP.put("terminal", "APP");  //Flutter使用
        COMM_URL_PARAMS_MAP.put("mobile", "Android");
        COMM_URL_PARAMS_MAP.put("finaccount", TradeUserSession.getCurrent().getUserName());
        COMM_URL_PARAMS_MAP.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        COMM_URL_PARAMS_MAP.put("versionTag", BaseConfig.isIxneLia8() ? "international" : "normal"); //flutter使用
        if (MarketApplication.isTradeBook()) {
            COMM_URL_PARAMS_MAP.put("publicJybID", JYB_User.getInstance(BaseApplication.baseContext).getUid());
        }
    }

    /**
     * Called only after handleRespone accepts the token response, with the URL as execVerifyType
     * received it.
     */
    public abstract void handleGenerateTokenResp(GenerateTokenResponse response, String originalUrl);

    /**
     * Called with MARKET_VERIFY plus the stored session and uid once checkMarketLoginState has
     * returned true.
     */
    public abstract void handleLoadUrlByMarketVerify(String currentVerifyWay, String originalUrl, String session, String uid);

    public abstract String getInnerJavaScriptObjectName();

    public abstract Object getInnerJavaScriptObject(Context context);



    /**
     * 初始化页面配置
     *
     * @param webView
     */
    public void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");//设置字符编码
        // 设置不用系统级别的缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        // 启用或禁用web页面的本地DOM存储API。
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setBlockNetworkImage(false);// 设置是否应该禁止WebView从网络中加载图像资源。应用程序需要网络访问协议。
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true); // 设置是否启用JavaScript，默认是false
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置JavaScript是否可以打开窗口。默认是false
        settings.setUseWideViewPort(true); //设置是否使用广视口meta标记。如果设置为true, 在网页中支持视口meta标记元素。如果设置为false,使用全屏幕的宽度布局。
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//设置WebView支持缩放
        settings.setBuiltInZoomControls(true);//启用内置缩放机制
        settings.setPluginState(WebSettings.PluginState.ON);//设置支持插件
        // File access and file-URL cross access are all turned off, so local file URLs cannot
        // reach other files or origins.
        settings.setAllowFileAccess(false);//禁止文件访问
        settings.setDisplayZoomControls(false); //设置是否显示缩放控件
        settings.setLoadsImagesAutomatically(true);//自动加载图片
        settings.setAllowFileAccessFromFileURLs(false); //生产环境下需要false以保证安全
        settings.setAllowUniversalAccessFromFileURLs(false); //生产环境下需要false以保证安全
        // Remote debugging of page content is switched on only when MarketStatus.isQuoteEnabled()
        // returns true.
        if (MarketStatus.isQuoteEnabled()) WebView.setWebContentsDebuggingEnabled(true); //开启 Chrome DevTools 调试
    }

    /**
     * 构建最终的H5 LoadUrl链接
     */
    public void getFinalLoadUrl(String originalUrl, PageConfig h5Config) {
        // An empty URL returns before any loading dialog is shown, so nothing is left to dismiss.
        if (TextUtils.isEmpty(originalUrl)) return;
        AppLogger.log("CommH5BusinessPresenter" + " getFinalLoadUrl()\noriginalUrl = " + originalUrl);
        originalUrl = originalUrl.replaceAll("#", "%23");
        Uri uri = Uri.parse(originalUrl);
        // Flags are read only while the config reports them unparsed; a missing parameter takes
        // the second argument as default, and getBooleanQueryParameter gives false only for
        // "false" or "0". Example: no isNeedShowTitleBar in the URL leaves showTitleBar false.
        if (!h5Config.paramsParsed) {
            h5Config.showTitle = uri.getBooleanQueryParameter("isNeedShowTitle", true);
            h5Config.showTitleBar = uri.getBooleanQueryParameter("isNeedShowTitleBar", false);
            h5Config.showBackButton = uri.getBooleanQueryParameter("isNeedShowBackBtn", true);
            h5Config.showCloseBtn = uri.getBooleanQueryParameter("isNeedShowCloseBtn", true);
            h5Config.goBackEventToH5 = uri.getBooleanQueryParameter("sentGoBackEventToH5", true);
            h5Config.isUseCMSPVerify = uri.getBooleanQueryParameter("isUseCMSPVerify", true);
            // The view gets the updated config back so it can apply the title bar and button
            // flags.
            mView.setPresenter(h5Config); //传config重新setpresenter
        }
        // Verification runs whether or not the flags were parsed on this call.
        execVerifyType(originalUrl, h5Config); //登录验证判断
    }

    public String buildUrl(String originalUrl, Map<String, String> paramsMap, String authType) {
        Uri.Builder builder = Uri.parse(originalUrl).buildUpon();
        AppLogger.log("BaseH5BusinessPresenter :: parse = " + builder);
        //公共参数替换赋值//
        for (String key : COMM_URL_PARAMS_MAP.keySet()) {
            // paramsMap is dereferenced here before the null check further down, so callers must
            // pass a non-null map.
            if (paramsMap.get(key) == null || TextUtils.isEmpty(paramsMap.get(key))) {
                paramsMap.put(key, COMM_URL_PARAMS_MAP.get(key));
            }
        }
        //跟随界面存储Header参数
        if (mView.getExtraHeaders() != null)
            paramsMap.putAll(mView.getExtraHeaders());
        if (paramsMap != null && !paramsMap.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // HashMap iteration order is unspecified, so the appended parameter order is not
                // fixed; appending also keeps any same-named parameter already in the URL, giving
                // it twice.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.appendQueryParameter("authType", authType);
        String url = builder.build().toString();
        // Also turns any "%23" that appears inside an appended value into '#'.
        url = url.replaceAll("%23", "#");
        AppLogger.log("BaseH5BusinessPresenter :: buildUrl() = " + url);
        return url;
    }

    public void upLoadLog(PageConfig h5Config, String url, String errorMsg) {
        TradeLogInfo tradeLogInfo = new TradeLogInfo();
        tradeLogInfo.errorResult = "H5BusinessFailede";
        // Message combines the page title, the CMSP flag, the URL and the error text so one log
        // line locates the failing page.
        tradeLogInfo.errorMsg = "当前业务" + h5Config.pageTitle + ",cms认证方式" + h5Config.isUseCMSPVerify + ",当前url" + url + ",错误信息" + errorMsg;
        AppLogger.logTradeInfo(tradeLogInfo);
    }

    public void execVerifyType(String originalUrl, PageConfig h5Config) {
        // The loading dialog opens before branching; the re-login branch does not dismiss it here.
        mView.showLoadingDialog();
        mView.setProgressVisible(true);

        // CMSP token auth takes priority; the market session is used only when its simulated error
        // is off and both session and uid are present, otherwise a broker re-login is started.
        if (h5Config.isUseCMSPVerify) {
            execReqToken(originalUrl);
        } else if (!MarketStatus.isErrorOf(MarketStatus.ModuleType.MARKET_TYPE) && checkMarketLoginState()) {  //行情验证
            handleLoadUrlByMarketVerify(MARKET_VERIFY,
                    originalUrl,
                    JYB_User.getInstance(BaseApplication.baseContext).getSession(),
                    JYB_User.getInstance(BaseApplication.baseContext).getUid());
        } else {
            reLoginMarket();
        }
    }

    public void reLoginMarket() {
        String org = BrokerAccountSession.getCurrentOrg();
        // The account string comes from the user name or the current user name depending on how
        // this org logs in.
        String account = TradeTypeUtils.isUserNameLogin(org) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName();
        // Passes fixed literal arguments along with org and account; the outcome is not handled in
        // this class.
        BrokerLoginLogic_Impl.getInstance(BaseApplication.baseContext).brokerLogin(org, account, "admin", "");
    }

    public boolean checkMarketLoginState() {
        String session = JYB_User.getInstance(BaseApplication.baseContext).getSession();
        String uid = JYB_User.getInstance(BaseApplication.baseContext).getUid();
        AppLogger.log("H5Business" + "checkMarketLoginState " + "\nsession = " + session + "\nuid = " + uid);
        // True only when both the session and the uid are non-empty.
        return !TextUtils.isEmpty(session) && !TextUtils.isEmpty(uid);
    }

    /**
     * 请求 CMSP token
     */
    public void execReqToken(final String originalUrl) {
        // With no usable login connection the request is skipped: loading UI is closed, the
        // failure is logged and uploaded, and a StringPair of org and page title is posted on
        // EventBus.
        if (!ResponseHandler.checkLoginConnect().result) {
            mView.dismissLoadingDialog();
            mView.hideLoading();
            AppLogger.error("网络不正常,不请求 " + mView.getPresenter().pageTitle);
            upLoadLog(mView.getPresenter(), originalUrl, "网络不正常,不请求 ");
            EventBus.getDefault().post(new StringPair(BrokerAccountSession.getCurrentOrg(), mView.getPresenter().pageTitle));
            return;
        } else {
            RxTaskUtils.subscribeLatest(new AsyncCallback<Object, GenerateTokenResponse>(null) {
                        @Override
                        public GenerateTokenResponse process(Object param) {
                            // The request marks the international or normal build the same way
                            // versionTag does in the shared URL params, and sends the org
                            // upper-cased.
                            GenerateTokenParams reqParams = new GenerateTokenParams();
                            reqParams.extra.app_version = (BaseConfig.isIxneLia8() ? "international" : "normal");
                            reqParams.extra.security = BrokerAccountSession.getCurrentOrg().toUpperCase();
                            // Hook for subclasses to add fields before the request goes out; the
                            // default returns the same object.
                            reqParams = addOtherGenerateTokenReqParams(reqParams);
                            return TradeServiceRouter.getInstance().getGenerateToken(reqParams);
                        }

                        @Override
                        public void onResult(GenerateTokenResponse response) {
                            handleTokenResponse(response);
                        }

                        public void handleTokenResponse(GenerateTokenResponse response) {
                            //****************************   处理Debug模拟错误 *************************//
                            if (MarketStatus.isErrorOf(MarketStatus.ModuleType.CMSP_TYPE)) {
                                MarketStatus.setErrorCode(MarketStatus.getErrorCode() - 1);
                                response = response != null ? response : new GenerateTokenResponse();
                                response.result = "-1";
                                response.errMsg = "CMSP-Debug 强制失败";
                            }
                            //************************************************************************//
                            if (ResponseHandler.handleRespone(response)) {
                                handleGenerateTokenResp(response, originalUrl);
                            } else {
                                mView.dismissLoadingDialog();
                                mView.hideLoading();
                                if (response == null || (TextUtils.isEmpty(response.result) && TextUtils.isEmpty(response.errMsg))) {
                                    mView.showToastString(ErrorCodeMapper.getInstance().mapCode("local_error_1"));
                                    upLoadLog(mView.getPresenter(), originalUrl, "GenerateTokenResponse failed " + ErrorCodeMapper.getInstance().mapCode("local_error_1"));
                                }else{
                                    if (!TextUtils.isEmpty(response.errMsg)) {
                                        mView.showToastString(response.errMsg);
                                        upLoadLog(mView.getPresenter(), originalUrl, "GenerateTokenResponse failed errorMsg = " + response.errMsg);
                                    } else if (!TextUtils.isEmpty(response.result)) {
                                        mView.showToastString(ErrorCodeMapper.getInstance().mapCode(response.result));
                                        upLoadLog(mView.getPresenter(), originalUrl, "GenerateTokenResponse failed error resultCode = " + response.result);
                                    }
                                }

                            }
                        }

                    }
            );
        }
    }



    /**
     * Default keeps the request unchanged.
     */
    public GenerateTokenParams addOtherGenerateTokenReqParams(GenerateTokenParams originalReqParams) {
        return originalReqParams;
    }



    /**
     * 构建分享参数信息
     *
     * @param shareParamsMap
     */
    public ShareParam buildShareParam(HashMap<String, String> shareParamsMap,ShareContent shareContent) {
        ShareParam shareParam = new ShareParam();
        shareParam.setShowTradeRing(true);
        shareParam.setUrlMedia(shareContent);
        return shareParam;
    }

    /**
     * 构建分享参数,跳转网页
     * logo 无铭文的base64格式图片
     */
    public ShareContent buildShareWebUrlMedia(HashMap<String, String> shareParamsMap) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareParamsMap.get(TITLE));
        shareContent.setDescription(shareParamsMap.get(DESC));
        shareContent.setUrl(shareParamsMap.get(URL));

        Bitmap logoBitmap = null;
        String logo = shareParamsMap.get(LOGO);
        String[] logoStr = new String[0];
        // The logo is expected as "prefix,data", for example "data:image/png;base64,xyz"; only the
        // text between the first and second comma is decoded.
        if (!TextUtils.isEmpty(logo) && logo.contains(",")) logoStr = logo.split(",");
        if (logoStr.length > 1) {
            logoBitmap = JImageUtil.base64ToBitmap(logoStr[1]);
            shareContent.setBitmap(logoBitmap);
        }
        // The error is logged when the logo has no comma or when base64ToBitmap returns null; the
        // content is still returned without a bitmap.
        if (logoBitmap == null)
            AppLogger.error("BaseH5BusinessPresenter :: buildShareWebUrlMedia()\n" + "--> H5 发起 链接分享\n" + "--> logo 解析错误");

        return shareContent;
    }

    /**
     * 前端分享  打开分享面板
     *
     * @param context
     * @param jsonStr
     */
    public void handleH5ShareByUrl(final Context context, String jsonStr) {
        // JSONException from the put calls below is caught and only printed, so no dialog opens in
        // that case.
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                AppLogger.error("BaseH5BusinessPresenter :: handleH5ShareByUrl()\n" + "--> H5 发起 链接分享\n" + "--> jsonStr == null or empty");
                return;
            }

            HashMap<String, String> shareParamsMap = parseH5UrlShareParams(jsonStr);

            ShareContent shareContent = buildShareWebUrlMedia(shareParamsMap);

            ShareParam shareParam = buildShareParam(shareParamsMap, shareContent);

            // The share data JSON carries title, url, desc and imageUrl; the base64 logo is left
            // out.
            JSONObject shareJson = new JSONObject();
            String url = shareParamsMap.get(URL);
            shareJson.put(TITLE, shareParamsMap.get(TITLE));
            shareJson.put(URL, url);
            shareJson.put(DESC, shareParamsMap.get(DESC));
            shareJson.put(IMAGEURL, shareParamsMap.get(IMAGEURL));
            shareParam.setShareData(shareJson.toString());

            //是否显示分享圈
            String shareType = shareParamsMap.get(SHARET_TYPE);
            // Type 12 is set only for helpCenter or operationShare and only when a URL is present.
            if ((TextUtils.equals(shareType, "helpCenter") || TextUtils.equals(shareType, "operationShare")) && !TextUtils.isEmpty(url)) {
                shareParam.setType(12); //帮助中心和运营活动
            }
            if (TextUtils.equals(shareType, "userFission")) { // 活动分享
                // userFission share turns the trade ring off again after buildShareParam turned it
                // on.
                shareParam.setShowTradeRing(false);
            }

            // The share panel is opened on the UI thread through ShowShareDialogTask.
            execH5ShareByUrl(context, shareParam, shareContent);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 解析 json 分享参数
     *
     * @param jsonStr
     */
    public HashMap<String, String> parseH5UrlShareParams(String jsonStr) {

        // When jsonStr parses, all six keys are present because optString returns "" for a missing
        // key; when it fails, the map comes back empty and get returns null.
        HashMap<String, String> shareParamsMap = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            shareParamsMap.put(TITLE, jsonObject.optString(TITLE));
            shareParamsMap.put(DESC, jsonObject.optString(DESC));
            shareParamsMap.put(URL, jsonObject.optString(URL));
            shareParamsMap.put(LOGO, jsonObject.optString(LOGO));
            shareParamsMap.put(IMAGEURL, jsonObject.optString(IMAGEURL));
            shareParamsMap.put(SHARET_TYPE, jsonObject.optString(SHARET_TYPE));

        } catch (JSONException e) {
            AppLogger.error("BaseH5BusinessPresenter :: parseH5UrlShareParams()\n" + "--> H5 发起 链接分享\n" + "--> json 解析错误");
        }

        return shareParamsMap;
    }

    /**
     * 切换按钮,前端点击执行分享-分享面板
     *
     * @param context
     * @param shareParam
     */
    public void execH5ShareByUrl(Context context, ShareParam shareParam,ShareContent shareContent) {
        ((Activity) context).runOnUiThread(new ShowShareDialogTask(this,context,shareParam, shareContent));
    }

    /**
     * 组装 App 分享信息并发送给 H5
     *
     * @param context
     */
    public void getAppShareInfo(Context context) {
        // appIcon_night is not set here, so it is left null.
        AppInfo info = new AppInfo();
        int dayIconId = AppConfigManager.getInstance().loginUi.iconRes;
        // The day icon is decoded at its stored density and then converted to base64 PNG.
        info.appIcon_day = JImageUtil.bitmap2Base64(decodeResource(context.getResources(), dayIconId), 60, Bitmap.CompressFormat.PNG);

        String appName = AppConfigManager.getInstance().loginUi.appName;
        info.appName = appName;
        info.userName = AccountUtils.getUserName(BaseApplication.baseContext);
        Bitmap userIconBitmap = UserIconUtils.getUserBitmap(context);
        // When the user has no icon bitmap, the default user icon resource is decoded instead.
        if (userIconBitmap == null) {
            int userIconId = UserIconUtils.getDefUserIcon();
            userIconBitmap = decodeResource(context.getResources(), userIconId);
        }

        Bitmap bitmap = userIconBitmap;
        info.userIcon = JImageUtil.bitmapToBase64(bitmap);

        // Height left for the page view: screen height minus 275dp in pixels. Example: a 2000px
        // screen where dpToPx(275) gives 825 yields "1175".
        int viewHeight = (DisplayMetricsUtils.getScreenHeight() - DisplayMetricsUtils.dpToPx(275.0F));
        info.viewHeight = String.valueOf(viewHeight);
        final String shareJson = JsonUtils.toJson3(info);
        Activity activity = (Activity) context;
        AppLogger.log("账户分析 --> 点击分享 发送给H5" + shareJson);

        // The JSON is handed to the view under the "send_AppShareInfo" name on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.openFileChooser("send_AppShareInfo", null, shareJson.toString());
            }
        });
    }

    /**
     * Opening the raw resource fills value.density; decoding with that target density and inScaled
     * false keeps the bitmap at its stored pixel size. Returns null if any step throws, for
     * example on a missing resource.
     */
    public Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        try {
            resources.openRawResource(id, value).close();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inTargetDensity = value.density;
            opts.inScaled = false; //不进行缩放
            return BitmapFactory.decodeResource(resources, id, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示图片分享面板
     *
     * @param context
     * @param jsonStr
     */
    public void execShareImgBase64(final Context context, String jsonStr) {
        try {
            // A null string throws inside the try and a string without a comma shows nothing;
            // otherwise the text after the first comma is decoded as the image.
            String[] logoStr = jsonStr.split(",");
            if (logoStr != null && logoStr.length > 1) {
                Bitmap logoBitmap = JImageUtil.base64ToBitmap(logoStr[1]);
                final ShareParam shareParam = new ShareParam();
                shareParam.setOrgBitmap(logoBitmap);
                // Image-only share: the QR code is turned off and cancel does nothing.
                shareParam.setIsneedQRCode(false);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseRouteService.showBottomQRcodeShareDialog((Activity) context, shareParam, new ShareCallback() {
                            @Override
                            public void onCancel(SharePlatform platform) {
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 截图分享
     *
     * @param context
     */
    public void handleScreenCapture(final Context context) {
        final Activity activity = (Activity) context;
        // The screenshot is captured inside the UI-thread task, then shown with the app download
        // link as its QR code URL.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setOrgBitmap(JImageUtil.captureActivityScreen(activity));
                BaseRouteService.showBottomQRcodeShareDialog(activity, shareParam, null);
            }
        });
    }

    /**
     * 自定义的JsBridge
     */
    public class JsBridge {

        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void h5share_url(String json) {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: h5share_url()\n--> H5 发起 链接分享");
            handleH5ShareByUrl(context, json);
        }

        @JavascriptInterface
        public void h5ToOrderPage(String json) {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: h5share_url()\n--> H5 发起 跳转下单页面");
            handleToOrderPage(context, json);
        }

        @JavascriptInterface
        public void h5ShareImgBase64(String json) {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: h5ShareImgBase64()\n--> H5 发起 图片分享");
            execShareImgBase64(context, json);
        }

        @JavascriptInterface
        public void screenCaptureShare() {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: shareScreenCapture()\n--> H5 发起 当前页面截图分享");
            handleScreenCapture(context);
        }

        @JavascriptInterface
        public void shareDataToApp(String shareData) {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: shareDataToApp()\n--> H5 发起 分享" + shareData);
            handleShareDataToApp(context, shareData);
        }

        /**
         * The argument is ignored; the reply reaches the page through getAppShareInfo.
         */
        @JavascriptInterface
        public void get_AppShareInfo(Object o) {
            AppLogger.log("BaseH5BusinessPresenter :: BaseInJavaScriptLocalObj :: get_AppShareInfo() \n--> H5 发起获取 App信息");
            getAppShareInfo(context);
        }
    }

    /**
     * 处理 H5 发起的数据分享
     */
    public void handleShareDataToApp(Context context, String shareData) {
        try {
            JSONObject shareJsonParam = new JSONObject(shareData);
            String businessType = shareJsonParam.optString("BusinessType");
            // Only the "xjb" business type is routed; the raw JSON string is forwarded as is, and
            // any parse error is printed and dropped.
            if (TextUtils.equals(businessType, "xjb")) {
                RouterUtils.navigateWithString("/tradeAssets/TradeXJBShareActivity", "shareData", shareData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转下单页面
     *
     * @param context
     * @param json
     */
    public void handleToOrderPage(final Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys become "" through optString; a US option market adds itemType "P", any
            // other market sends an empty stockCode_jyb instead.
            String mkCode = jsonObject.optString("marketCode");
            String stockCode = jsonObject.optString("stockCode");
            Bundle bundle = new Bundle();
            bundle.putString("stockCode_cms", stockCode);
            if (USAOptionUtils.INSTANCE.isUSAOption(mkCode)) {
                bundle.putString("itemType", "P");
                bundle.putString("marketCode", mkCode);
            } else {
                bundle.putString("stockCode_jyb", "");
                bundle.putString("marketCode", mkCode);
            }
            RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
        } catch (Exception e) {
            AppLogger.error("跳转下单页面", e);
        }
    }

    /**
     * 获取WebChromeClient
     *
     * @return WebChromeClient
     */
    public WebChromeClient getWebChromeClient(Context context) {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                AppLogger.debug("lmx===", "progress = " + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each received page title is forwarded to the view through loadUrl2.
                mView.loadUrl2(title);
            }

            /** 选择文件回调 */
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Any earlier pending callback is answered with null first, then the new one is
                // stored; returning true means the app must later answer it through
                // uploadMessageReceiveValue.
                uploadMessageReceiveValue(null);
                setUploadMessagePlus(filePathCallback);
                mView.onShowFileChooser2(fileChooserParams);
                return true;
            }

        };
    }

    /**
     * 回传一个uri值
     *
     * @param uri uri
     */
    public void uploadMessageReceiveValue(Uri[] uri) {
        // Answers the pending callback once and clears it; later calls do nothing until a new
        // callback is stored, and null means the choice was cancelled.
        if (mUploadMsgPlus != null) {
            mUploadMsgPlus.onReceiveValue(uri);
            mUploadMsgPlus = null;
        }
    }

    /**
     * H5页面预留内存回退机制
     *
     * @param needBackKeyToH5
     */
    public void handleOnBack(boolean needBackKeyToH5) {
        // The back event goes to the page first when asked; if the WebView has history the page is
        // refreshed, not navigated back.
        if (needBackKeyToH5) {
            sendGoBackEventToH5();
        }
        if (mView.canGoBack()) {
            mView.refreshPage();
        }
    }

    /**
     * H5页面预留内存回退机制
     *
     * @param needBackKeyToH5
     */
    public void handleOnBackPressed(boolean needBackKeyToH5) {
        if (needBackKeyToH5) {
            sendGoBackEventToH5();
        }
        // Same as handleOnBack except that the view is reloaded instead of refreshed.
        if (mView.canGoBack()) {
            mView.reload();
        }
    }

    /**
     * H5页面预留内存回退机制
     *
     * @param needBackKeyToH5
     */
    public boolean handleOnBackEven(int keyCode, KeyEvent event, boolean needBackKeyToH5) {
        // Returns true only when neither the page event nor the WebView consumed the key. Example:
        // needBackKeyToH5 false and no history gives true, leaving the key to the caller.
        boolean isConsume = false;
        if (needBackKeyToH5) {
            sendGoBackEventToH5();
            isConsume = true;
        }
        if (mView.canGoBack()) {
            mView.onKeyDown(keyCode, event);
            isConsume = true;
        }
        return !isConsume;
    }

    /**
     * 调用js传入H5按键事件
     */
    public final void sendGoBackEventToH5() {
        // Sends the current URL through the view's openFileChooser; the page's answer is only
        // logged.
        mView.openFileChooser(mView.getCurrentUrl(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String b) {
                onGoBackResult(b);
            }

            public void onGoBackResult(String b) {
                AppLogger.info("sentGoBackEventToH5", b);
            }
        });
    }

    /**
     * 获取页面结果回调
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the document chooser's code is handled; both branches answer the pending callback,
        // with one URI on success and null otherwise, so it is always released.
        if (requestCode == PDF_FILE_CHOOSER_REQUEST_CODE) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    results = new Uri[]{uri};
                }
                uploadMessageReceiveValue(results);
            } else {
                uploadMessageReceiveValue(results);
            }
        }
    }

    /**
     * load url
     *
     * @param url  url
     */
    public final void loadUrl(String url) {
        mView.showToast(url);
    }

    /**
     * 打开文件选择器
     */
    public void openFileChooserWithIntentForPDF(Activity activity, final String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // Defaults to PDF; a non-empty acceptType replaces it. The result returns through
        // handleActivityResult.
        String type = "application/pdf";
        if (!TextUtils.isEmpty(acceptType)) {
            type = acceptType;
        }
        i.setType(type);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(i, "选择文件"), PDF_FILE_CHOOSER_REQUEST_CODE);
    }

    public void setUploadMessagePlus(ValueCallback<Uri[]> uploadMessagePlus) {
        this.mUploadMsgPlus = uploadMessagePlus;
    }

    /**
     * 请求相机权限
     *
     * @param activity
     */
    public void requestPermission(Activity activity) {
        AndPermission
                .with(activity)
                .requestCode(REQUEST_CODE_REQUEST_PERMISSION)
                .permission("android.permission.CAMERA")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        mView.showRationale(rationale);
                    }
                })
                .send();

    }


    /**
     * 检测权限
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void handlePermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        //不论用户是否授予权限都要进行请求设置
        uploadMessageReceiveValue(null);
        // The pending file callback is released first whatever the result; when the user chose
        // never to be asked again, the view goes back.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // 用户勾选了不再询问
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    mView.goBack();
                }
            }
        });
    }


    /**
     * 拍照进行选择
     *
     * @param activity
     */
    public void takePhoto(final Activity activity) {
        PhotoPicker.with(activity, true)
                .setFileProvider(activity.getPackageName() + ".fileprovider")
                .start(new PhotoSelectCallback() {
                    @Override
                    public void onCancel() {
                        // Cancelling answers the page with null so its file input is released.
                        uploadMessageReceiveValue(null);
                    }

                    @Override
                    public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                        handleSelectPhotos("camera", photoList);
                    }
                });
    }

    /**
     * 多图选择的回调结果
     *
     * @param defaultImageSource
     * @param photoList
     */
    public void handleSelectPhotos(String defaultImageSource, ArrayList<Photo> photoList) {
        {
            // Only the first photo is sent; the list must be non-empty, which handlePhotoUriResult
            // checks before calling, and defaultImageSource is not read.
            Uri[] results = new Uri[1];
            results[0] = photoList.get(0).uri;
            uploadMessageReceiveValue(results);
        }
    }

    public void handlePhotoUriResult(Context context, List<Uri> photoList) {
        // An empty list answers the page with null instead of calling handleSelectPhotos.
        if (!photoList.isEmpty()) {
            ArrayList<Photo> photos = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                photos.add(new Photo(context, photoList.get(i)));
            }
            handleSelectPhotos("album", photos);
        } else {
            uploadMessageReceiveValue(null);
        }
    }

    /**
     * Serialized with JsonUtils.toJson3 and sent to the page by getAppShareInfo; image fields hold
     * base64 text and viewHeight a pixel count as a string.
     */
    public static class AppInfo {
        public String appIcon_day;
        public String appIcon_night;
        public String appName;

        public String userName;
        public String userIcon;
        public String viewHeight;
    }
}
