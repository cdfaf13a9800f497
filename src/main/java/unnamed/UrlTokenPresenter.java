/*
 * Turns a token response into a page URL carrying session, token, device and account parameters,
 * then loads it. handleGenerateTokenResp calls buildTokenUrl and passes the result to loadUrl; the
 * parameters are handed to buildUrl with the tag CommGenToken.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.evdevan.comm.base.BaseApplication;
import com.fennoto.module.dataservice.socket.response.GenerateTokenResponse;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

import java.util.HashMap;

public class UrlTokenPresenter extends BaseH5BusinessPresenter {
    public UrlTokenPresenter(WebPageView view) {
        super(view);
    }

    @Override
    public String getInnerJavaScriptObjectName() {
        // Returns an empty name here and a null object below, so this presenter supplies no
        // JavaScript object of its own.
        return "";
    }

    @Override
    public Object getInnerJavaScriptObject(Context context) {
        return null;
    }

    @Override
    public void handleLoadUrlByMarketVerify(String userName, String verifyCode, String market, String lang) {
    }

    @Override
    public void handleGenerateTokenResp(GenerateTokenResponse response,String url) {
        String newUrl = buildTokenUrl(response, url);
        loadUrl(newUrl);
    }

    /**
     * 构建url链接(带上 token)
     */
    public String buildTokenUrl(GenerateTokenResponse response,String url) {
        String lang = response.lang;
        // A HashMap keeps no fixed order, so nothing here sets the order in which parameters
        // appear.
        HashMap<String,String> params = new HashMap<>();
        params.put("org", BrokerAccountSession.getCurrentOrg());
        params.put("lang",lang);
        params.put("session", response.session);
        params.put("cmsSession", response.token);
        params.put("uid", response.uid);
        params.put("terminal", "ANDROID");
        params.put("deviceCode", DeviceUtils.getAndroidId(BaseApplication.baseContext));
        params.put("account", response.user_id);
        params.put("secretKey", response.skey);
        params.put("finaccount", TradeUserSession.getCurrent().getUserName());
        params.put("acctype", TradeUserSession.getCurrent().getUserInfo().accountType);

        Uri uri = Uri.parse(url);
        // getBooleanQueryParameter is false when the flag is absent and true for any value other
        // than false or 0, so theme is added only when the page opts in.
        if (uri.getBooleanQueryParameter("isSupportDarkTheme", false)) {
            params.put("theme", ThemeManager.isDarkTheme() ? "dark" : "white");
        }
        return buildUrl(url, params, "CommGenToken");
    }
}
