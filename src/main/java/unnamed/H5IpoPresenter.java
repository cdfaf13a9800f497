/*
 * Builds the query parameters for an H5 page and loads the resulting URL. Both handlers put the
 * same keys (org, lang, session, uid, account, userName, ver) into a map and pass it to buildUrl,
 * then call loadUrl. The token handler takes most values from the token response and uses pageName
 * with the "CommGenToken" path. The market-verify handler takes them from its arguments and the
 * session, and uses verifyUrl with the given path.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;
import java.util.Map;

public class H5IpoPresenter extends BaseH5BusinessPresenter {
    public H5IpoPresenter(WebPageView webPageView) {
        super(webPageView);
    }

    /**
     * Returns null for the inner JavaScript object.
     */
    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return null;
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        return null;
    }

    /**
     * lang, uid, session and the account come from the token response. userName and the API
     * version come from the current session and the app.
     */
    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse response, String pageName) {

        String verifyUrl = response.verify_url;
        String lang = response.lang;
        String account = response.user_id;
        String uid = response.uid;
        String session = response.session;

        Map<String, String> paramsOfUrl = new HashMap();
        paramsOfUrl.put("org", BrokerAccountSession.getCurrentOrg());
        paramsOfUrl.put("lang", lang);
        paramsOfUrl.put("uid", uid);
        paramsOfUrl.put("session", session);
        paramsOfUrl.put("account", account);
        paramsOfUrl.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);

        paramsOfUrl.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));

        String url = buildUrl(pageName, paramsOfUrl,"CommGenToken");

        loadUrl(url);
    }

    /**
     * The account value depends on the org: getUserName when isUserNameLogin accepts the current
     * org, getCurrentUserName otherwise.
     */
    @Override
    public void handleLoadUrlByMarketVerify(String path, String verifyUrl, String session, String uid) {
        String current = null;
        String currentProOrg = BrokerAccountSession.getCurrentOrg();
        boolean isProOrg = TradeTypeUtils.isUserNameLogin(currentProOrg);
        if (isProOrg) {
            current = TradeUserSession.getCurrent().getUserName();
        } else {
            current = TradeUserSession.getCurrent().getCurrentUserName();
        }

        String account = current;
        Map<String, String> paramsOfUrl = new HashMap();
        paramsOfUrl.put("org", BrokerAccountSession.getCurrentOrg());
        paramsOfUrl.put("lang", LanguageUtils.getLanguage());

        paramsOfUrl.put("session", session);
        paramsOfUrl.put("uid", uid);
        paramsOfUrl.put("account", account);
        paramsOfUrl.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);

        paramsOfUrl.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));

        String url = buildUrl(verifyUrl, paramsOfUrl, path);
        loadUrl(url);
    }
}
