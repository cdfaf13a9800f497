/*
 * Opens web pages with account context. Each handler gathers org, language, uid, session, account,
 * user name and API version into a map. It passes the map, the page URL and a context type to the
 * inherited buildUrl, then loads the result through loadUrl. The token handler takes language,
 * uid, session and account from a token response; the market-verify handler takes uid and session
 * from its caller and the rest from the current session.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

public class CommH5TokenPresenter extends BaseH5BusinessPresenter {
    public CommH5TokenPresenter(WebPageView view) {
        super(view);
    }

    /**
     * Both JavaScript-object hooks return null, so this presenter provides no inner JavaScript
     * object.
     */
    @Override
    public String getInnerJavaScriptObjectName() {
        return null;
    }

    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return null;
    }

    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse resp, String originalUrl) {
        String marketVerifyUrl = resp.verify_url;
        String lang = resp.lang;
        String account = resp.user_id;
        String uid = resp.uid;
        String session = resp.session;
        HashMap<String, String> params = new HashMap<>();
        params.put("org", BrokerAccountSession.getCurrentOrg());
        params.put("lang", lang);
        params.put("uid", uid);
        params.put("session", session);
        params.put("account", account);
        params.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        params.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        // Always tags this load with the fixed context type CommGenToken.
        String url = buildUrl(originalUrl, params, "CommGenToken");
        loadUrl(url);
    }

    @Override
    public void handleLoadUrlByMarketVerify(String contextType, String originalUrl, String session, String uid) {
        String userName = "";
        // The account value depends on the org's login type: orgs with username login use
        // getUserName, others use getCurrentUserName.
        if (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg())) {
            userName = TradeUserSession.getCurrent().getUserName();
        }else {
            userName = TradeUserSession.getCurrent().getCurrentUserName();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("org", BrokerAccountSession.getCurrentOrg());
        params.put("lang", LanguageUtils.getLanguage());
        params.put("uid", uid);
        params.put("session", session);
        params.put("account", userName);
        params.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        params.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        String url = buildUrl(originalUrl, params, contextType);
        loadUrl(url);
    }
}
