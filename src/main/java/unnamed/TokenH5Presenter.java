/*
 * Builds the address of a token-verified web page and loads it in the presenter's web view. Both
 * handlers fill the same seven query keys (org, lang, uid, session, account, userName, ver) and
 * pass them to buildUrl with a base URL and a command. They differ in where the values come from:
 * a token-generation reply, or the arguments of the market-verify call plus the current session.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

/**
 * Token验证
 *
 */
public class TokenH5Presenter extends BaseH5BusinessPresenter {

    public TokenH5Presenter(WebPageView view) {
        super(view);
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
    public void handleGenerateTokenResp(GenerateTokenResponse data, String comeFrom) {
        // Language, uid and session come from the reply and its user_id is sent as account;
        // comeFrom is the base URL and the command is fixed to "CommGenToken".
        String verify_url = data.verify_url;
        String lang = data.lang;
        String account = data.user_id;
        String uid = data.uid;
        String session = data.session;
        HashMap<String, String> param = new HashMap<>();
        param.put("org", BrokerAccountSession.getCurrentOrg());
        param.put("lang", lang);
        param.put("uid", uid);
        param.put("session", session);
        param.put("account", account);
        param.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        param.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        String newUrl = buildUrl(comeFrom, param, "CommGenToken");
        loadUrl(newUrl);
    }

    @Override
    public void handleLoadUrlByMarketVerify(String command, String url, String session, String token) {
        String account;
        // The account is the login user name for orgs that log in by user name, otherwise the
        // current user name.
        if (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg())) {
            account = TradeUserSession.getCurrent().getUserName();
        } else {
            account = TradeUserSession.getCurrent().getCurrentUserName();
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("org", BrokerAccountSession.getCurrentOrg());
        param.put("lang", LanguageUtils.getLanguage());
        // The token passed in is sent under the uid key.
        param.put("uid", token);
        param.put("session", session);
        param.put("account", account);
        param.put("userName", TradeUserSession.getCurrent().getUserInfo().userName);
        param.put("ver", AppHelper.getApiVersionName(BaseApplication.baseContext));
        String newUrl = buildUrl(url, param, command);
        loadUrl(newUrl);
    }

}
