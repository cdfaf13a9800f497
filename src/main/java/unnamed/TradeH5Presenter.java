/*
 * Presents a web page inside the trading module. It exposes a JavaScript bridge object and, once a
 * session is ready, loads the target URL with the user's session and account parameters. Both
 * handlers fill a parameter map from the current TradeUserSession. They add a theme only when the
 * URL asks for it, then pass the URL, the map and an API name to the base class's buildUrl and
 * loadUrl.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

public class TradeH5Presenter  extends BaseH5BusinessPresenter {

    public WebPageView view;

    public TradeH5Presenter(WebPageView activity) {
        super(activity);
        view = activity;
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        return "androidJsObject";
    }

    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return new BaseH5BusinessPresenter.JsBridge(context);
    }

    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse resp,String url) {
        // The response's user_id goes into "account" and its uid goes into "uid", so the two ids
        // are not interchangeable.
        String cmsSession = resp.token;
        String lang = resp.lang;
        String uid = resp.user_id;
        String daUid = resp.uid;
        String dsession = resp.session;
        String secretKey = resp.skey;
        String acctType = TradeUserSession.getCurrent().getUserInfo().accountType;  //帐号类型
        String finAccountId = TradeUserSession.getCurrent().getUserName();   //外部标识
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", daUid);
        params.put("session", dsession);
        params.put("lang", lang);
        params.put("account", uid);
        params.put("cmsSession", cmsSession);
        params.put("secretKey", secretKey);
        params.put("finaccount", finAccountId);
        params.put("acctype", acctType);  //帐号类型

        Uri uri = Uri.parse(url);
        // The theme is added only when the URL's isSupportDarkTheme value is present and not
        // "false" or "0"; a missing value counts as false.
        boolean isSupportThemeTag = uri.getBooleanQueryParameter("isSupportDarkTheme", false);
        if (isSupportThemeTag) {
            params.put("theme", ThemeManager.isNightMode() ? "dark" : "white");
        }

        loadUrl(buildUrl(url, params, "CommGenToken"));
    }

    @Override
    public void handleLoadUrlByMarketVerify(String apiName,String url,String session,String uid){

        // Which name is sent as "account" depends on whether the current broker org logs in by
        // user name.
        String account = TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName();
        String acctType = TradeUserSession.getCurrent().getUserInfo().accountType;  //帐号类型
        String finAccountId = TradeUserSession.getCurrent().getUserName();   //外部标识
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("session", session);
        // Unlike the token path, the language comes from LanguageUtils here, and no cmsSession or
        // secretKey is sent.
        params.put("lang", LanguageUtils.getLanguage());
        params.put("account", account);
        params.put("finaccount", finAccountId);
        params.put("acctype", acctType);  //帐号类型
        Uri uri = Uri.parse(url);
        boolean isSupportThemeTag = uri.getBooleanQueryParameter("isSupportDarkTheme", false);
        if (isSupportThemeTag) {
            params.put("theme", ThemeManager.isNightMode() ? "dark" : "white");
        }
        String newUrl = buildUrl(url, params, apiName);
        loadUrl(newUrl);
    }
}
