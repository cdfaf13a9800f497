package com.fennoto.module.dataservice.http.request;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.Request;

/**
 * Common parameters of the trade module's HTTP requests.
 */
public class TradeRequestComParams {

    /** Puts the app's session fields into the request and gives it back. */
    public static <T extends Request> T putSession(T request) {
        return JybApiUtils.putSession(BaseApplication.baseContext, request);
    }

    /** Appends the encrypted session, the AES key and the nonce of an encrypted request to the url. */
    public static String addByUrl(String url, String encryptedSession, String aesKey, String nonce) {
        return url + (url.contains("?") ? "&" : "?")
                + "session=" + android.net.Uri.encode(encryptedSession)
                + "&key=" + android.net.Uri.encode(aesKey)
                + "&nonce=" + android.net.Uri.encode(nonce);
    }
}
