package com.evdevan.comm.service.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every request to the app servers. The session fields are filled by
 * JybApiUtils.putSession and go into the query string (see {@link #toUrlParams()});
 * toParams / toParams2 give the JSON body.
 */
public class Request implements java.io.Serializable {
    public String m_userId = "";
    public String m_session = "";
    public String m_org = "";
    public String m_version = "";
    public String m_network = "";
    public String m_ver = "";
    public String m_lang = "";
    public String mobile = "Android";

    /** Query parameters that identify the user, the app and the session. */
    public Map<String, String> toUrlParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", m_userId);
        params.put("session", m_session);
        params.put("org", m_org);
        params.put("version", m_version);
        params.put("network", m_network);
        params.put("ver", m_ver);
        params.put("lang", m_lang);
        params.put("mobile", mobile);
        return params;
    }

    /**
     * JSON body of every field, session fields included, keyed by field name without the "m_"
     * prefix. Where a subclass field and a field here give the same key (m_mobile, mobile), the
     * subclass's (listed first) is kept.
     */
    public String toParams() {
        JsonObject all = new Gson().toJsonTree(this).getAsJsonObject();
        JsonObject body = new JsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            String key = e.getKey().startsWith("m_") ? e.getKey().substring(2) : e.getKey();
            if (!body.has(key)) {
                body.add(key, e.getValue());
            }
        }
        return body.toString();
    }

    /** JSON body of the fields the subclass adds (no session fields), keyed by field name without the "m_" prefix. */
    public String toParams2() {
        JsonObject all = new Gson().toJsonTree(this).getAsJsonObject();
        JsonObject body = new JsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (isSessionField(e.getKey())) {
                continue;
            }
            String key = e.getKey().startsWith("m_") ? e.getKey().substring(2) : e.getKey();
            body.add(key, e.getValue());
        }
        return body.toString();
    }

    private static boolean isSessionField(String name) {
        switch (name) {
            case "m_userId":
            case "m_session":
            case "m_org":
            case "m_version":
            case "m_network":
            case "m_ver":
            case "m_lang":
            case "mobile":
                return true;
            default:
                return false;
        }
    }
}
