/*
 * Builds URLs for H5 pages on the configured cloud H5 server and opens them in the in-app WebView.
 * Each builder adds a slash to the server base when one is missing, then appends the page path.
 * Only getRulesUrl caches its result; the others rebuild on every call. Remark, convert and
 * forecast pages use getFinalCouldH5Server, while the rules page uses getCouldH5Server. openRemark
 * and openWebView require login first, but openForecast does not.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;

public abstract class H5UrlBuilder {

    public static String remarkUrlCache = "";
    public static String convertUrlCache = "";
    /** The referrer and the coupon that the new-stock secretary page passes on to the paid-services page; none is set in this build. */
    public static String convertID = "";
    public static String mainUrl = "";
    public static String rulesUrlCache = "";
    public static String forecastUrlCache;
    public static String helpUrlCache;
    public static String sharedUrlCache = "";
    public static String mainUrlCache = "";



    public static String getConvertUrl() {
        String server = ServerManager.getInstance().getFinalCouldH5Server();
        if (!server.endsWith("/")) {
            server += "/";
        }
        return server + "interestDisclosure/#/convert?hideNavBar=1";
    }

    /**
     * 客户备注 地址
     */
    public static String getRemarkUrl(String code, String uid) {
        // code and uid are joined into the query as given, without URL encoding.
        String url = "interestDisclosure/#/remark?hideNavBar=1&stockCode=" + code + "&uid=" + uid;
        String server = ServerManager.getInstance().getFinalCouldH5Server();
        if (!server.endsWith("/")) {
            server += "/";
        }
        return server + url;
    }

    /**
     * 利益披露规则页面
     */
    public static String getRulesUrl() {
        // The first result is kept until rulesUrlCache is reassigned, so a later server change
        // does not reach this URL.
        if (TextUtils.isEmpty(rulesUrlCache)) {
            String server = ServerManager.getInstance().getCouldH5Server();
            if (!server.endsWith("/")) {
                server += "/";
            }
            rulesUrlCache = server + "NewSecretary/rules";
        }
        return rulesUrlCache;
    }

    /**
     * 预测数据入口
     */
    public static String getForecastUrl(int type) {
        String url = "profitForecast/#/homePage?hideNavBar=1&marketType=" + type;
        String server = ServerManager.getInstance().getFinalCouldH5Server();
        if (!server.endsWith("/")) {
            server += "/";
        }
        return server + url;
    }

    /**
     * When logged in, the page opens through openWebView. Otherwise the URL is built only after
     * login succeeds, so it carries the newly logged-in user id.
     */
    public static void openRemark(Context context, String code) {
        if (AccountUtils.isLogin(context)) {
            openWebView(context, getRemarkUrl(code, AccountUtils.getUserId()));
            return;
        }
        // 未登录时先登录，登录成功后再用当前用户 id 打开页面
        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
            @Override
            public void login(boolean result) {
                if (result) {
                    MarketActivityStartUtils.finishLoginActivity();
                    BaseRouteService.WebViewActivityIntentMe(context, getRemarkUrl(code, AccountUtils.getUserId()));
                }
            }
        });
    }

    /**
     * A false login result opens nothing. On success the login screen is closed before the WebView
     * starts.
     */
    public static void openWebView(Context context, String url) {
        boolean isLogin = AccountUtils.isLogin(context);
        if(isLogin) {
            BaseRouteService.WebViewActivityIntentMe(context,url);
        } else {

            // 未登录时先登录，登录成功后再打开页面
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean result) {
                    if (result) {
                        MarketActivityStartUtils.finishLoginActivity();
                        BaseRouteService.WebViewActivityIntentMe(context,url);
                    }
                }
            });

        }
    }

    /**
     * Unlike openWebView, no login check is made here.
     */
    public static void openForecast(Context context,int type) {
        BaseRouteService.WebViewActivityIntentMe(context,getForecastUrl(type));
    }


}
