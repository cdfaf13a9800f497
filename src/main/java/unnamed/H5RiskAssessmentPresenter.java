/*
 * Builds a URL carrying session and user query parameters and loads it into the web page view,
 * from two entry points: a token-generation response and a market-verification request. Both paths
 * fill the same seven keys (org, lang, uid, session, account, userName, ver). Each then hands the
 * keys and a page name to the inherited buildUrl and loads the result with loadUrl. Neither
 * JavaScript-object getter supplies an object.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

public class H5RiskAssessmentPresenter extends BaseH5BusinessPresenter {
    public H5RiskAssessmentPresenter(WebPageView webPageView) {
        super(webPageView);
    }

    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return null;
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        return null;
    }

    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse resp, String part) {

        String url = resp.verify_url;
        String lang = resp.lang;
        // account takes the response's user_id, while uid takes its separate uid field.
        String account = resp.user_id;
        String uid = resp.uid;
        String session_id = resp.session;

        HashMap<String, String> params = new HashMap<>();
        params.put("org", BrokerAccountSession.getCurrentOrg());
        params.put("lang",  lang);
        params.put("uid", uid);
        params.put("session", session_id);
        params.put("account", account);
        params.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        params.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        // part is the base URL, and the fixed page name CommGenToken is the third argument.
        String urlString = buildUrl(part, params, "CommGenToken");

        loadUrl(urlString);
    }

    @Override
    public void handleLoadUrlByMarketVerify(String page, String url, String session, String uid) {
        String account;
        // Which user name becomes account depends on the current org's login type: getUserName for
        // user-name login, getCurrentUserName otherwise.
        if (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg())) {
            account = TradeUserSession.getCurrent().getUserName();
        } else {
            account = TradeUserSession.getCurrent().getCurrentUserName();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("org", BrokerAccountSession.getCurrentOrg());
        // Unlike the token path, the language comes from LanguageUtils rather than from a
        // response.
        params.put("lang", LanguageUtils.getLanguage());
        params.put("uid", uid);
        params.put("session", session);
        params.put("account", account);
        params.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        params.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));

        // The argument order matches the token path, with the base URL first and the page name
        // third.
        String urlString = buildUrl(url, params,page);
        loadUrl(urlString);
    }
}
