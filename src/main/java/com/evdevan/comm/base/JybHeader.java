/*
 * Builds a header token for HTTP requests. The session id, user id and organisation code are
 * written into a JSON object, which is serialized, Base64-encoded from UTF-8 bytes and then
 * URL-encoded. The no-argument constructor leaves both ids empty and uses a fixed org code.
 */
package com.evdevan.comm.base;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TradeLogger;

/**
 * http访问统一header类
 */
public class JybHeader {
    /**
     * Kept across calls. toParamsEncrypt overwrites the three keys each time, and any other keys a
     * caller puts here are encoded along with them.
     */
    public JSONObject jsonParams = new JSONObject();
    public String SessionId = "";
    public String UserId = "";
    public String OrgCode;

    public JybHeader() {
        OrgCode = "org_jyb";
    }

    public JybHeader(String sessionid, String value, String orgCode) {
        SessionId = sessionid;
        UserId = value;
        OrgCode = orgCode;
    }

    public String toParamsEncrypt() {
        try {
            jsonParams.put("SessionId", SessionId);
            jsonParams.put("UserId", UserId);
            jsonParams.put("OrgCode", OrgCode);
            String content = jsonParams.toString();
            byte[] buf = content.getBytes("utf-8");
            // Base64.DEFAULT wraps long output with line breaks, and the URL encoding below turns
            // those into %0A, along with '+', '/' and '='.
            content = new String(Base64.encode(buf, Base64.DEFAULT),
                    "utf-8");
            content = URLEncoder.encode(content, "utf-8");
            return content;
        } catch (JSONException e) {
            e.printStackTrace();
            TradeLogger.getLogger("MarketHttp").logWarn("JSONException : " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            TradeLogger.getLogger("MarketHttp").logWarn("UnsupportedEncodingException : " + e.getMessage());
        }
        // Reached only after either exception is caught and logged as a warning, so callers get an
        // empty string.
        return "";
    }

}
