/*
 * Presenter that opens an H5 page with the trading session in the URL. Each handler fills a query
 * map with org, lang, session, uid, account, userName and the app API version, passes it to
 * buildUrl with an API name and loads the result. It exposes no inner JavaScript object.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

public class H5TokenPresenter extends BaseH5BusinessPresenter {

    public H5TokenPresenter(WebPageView webPageView) {
        super(webPageView);
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        // No inner JavaScript object name is provided, and getInnerJavaScriptObject likewise
        // returns null.
        return null;
    }

    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return null;
    }

    @Override
    public void handleLoadUrlByMarketVerify(String api_name, String url, String session, String uid) {
        // For orgs that log in by user name the session's user name is used; otherwise the current
        // user name is used.
        String account = TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ?
                TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName();

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("org", BrokerAccountSession.getCurrentOrg());
        // Language comes from the local setting here, while the token handler takes it from the
        // response.
        queryMap.put("lang", LanguageUtils.getLanguage());
        queryMap.put("session", session);
        queryMap.put("uid", uid);
        queryMap.put("account", account);
        queryMap.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        queryMap.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));

        String urlWithParams = buildUrl(url, queryMap, api_name);
        loadUrl(urlWithParams);
    }

    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse response, String url) {
        // Unlike the market-verify path, lang, account, uid and session come from the token
        // response, not from local session state.
        String verifyUrl = response.verify_url;
        String lang = response.lang;
        String account = response.user_id;
        String uid = response.uid;
        String session = response.session;
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("org", BrokerAccountSession.getCurrentOrg());
        queryMap.put("lang", lang);
        queryMap.put("uid", uid);
        queryMap.put("session", session);
        queryMap.put("account", account);
        queryMap.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        queryMap.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        // The API name is fixed here, while the market-verify path passes through its caller's
        // api_name.
        String urlWithParams = buildUrl(url, queryMap, "CommGenToken");
        loadUrl(urlWithParams);
    }
}
