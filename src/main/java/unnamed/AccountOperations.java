/*
 * Declares the contract a concrete ResponseHandler subclass must supply for account and
 * trading-credential work: opening account pages, checking and saving passwords, SMS and identity
 * verification, uploading trade user data and changing passwords. Callers choose a screen through
 * PageType and pass username and ssotoken along. The asynchronous calls report back through the
 * supplied TradeResultCallback or DataCallBack instead of return values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.fennoto.module.dataservice.socket.response.TradeUserInfo;

import java.util.HashMap;

public abstract class AccountOperations extends ResponseHandler{

    public enum PageType{
        CHANGE_LOGIN_PASSWORD_PAGE,
        CHANGE_TRADE_PASSWORD_PAGE,
        RESET_PASSWORD_PAGE,
        TWOFA_PAGE,
        SIEFA_FINGERPRINT_PAGE,
        TRADE_SETTING_PAGE;
        /**
         * Builds a fresh array on every call, in the order the constants are declared, so a caller
         * may change it without affecting other callers.
         */
        public static PageType[] allPages(){
            return new PageType[]{
                    CHANGE_LOGIN_PASSWORD_PAGE,
                    CHANGE_TRADE_PASSWORD_PAGE,
                    RESET_PASSWORD_PAGE,
                    TWOFA_PAGE,
                    SIEFA_FINGERPRINT_PAGE,
                    TRADE_SETTING_PAGE};
        }
    }


    public abstract void initialize();
    public abstract void openPage(PageType pageType,String username,String ssotoken);
    public abstract void verifyPassword(String password,String username,String ssotoken);
    public abstract String extractToken(Bundle extras);
    public abstract void saveCredentials(String username, String password);
    public abstract boolean isPasswordValid(String username,String password );
    public abstract boolean isAccountValid(String username,String email);

    public abstract void requestSmsCode(String Tnodevalue, Context context, TradeResultCallback getAcessCode);
    public abstract void verifyIdentity(String hkid, String name, String tnodeValue, String code, DataCallBack<String> dataCallBack);

    public abstract void uploadTradeUserInfo(String account, String passwd, String accessToken, TradeUserInfo tradeUserInfo, byte[] bodyStr);

    public abstract void postRequest(String google_secret_key_otp, HashMap paramsMap, TradeResultCallback resultCallback);

    public abstract void sendVerificationCode(Context context, String Tnodevalue,String action, String userid, TradeResultCallback getAcessCode);

    public abstract void changePassword(String newLoginPasswd,String tradePwd);
}
