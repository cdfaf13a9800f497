/*
 * Builds the signed token the broker servers take in place of uid and session, fetches the
 * broker's notices and shows the newest one not yet seen, and passes the quote disclaimer request
 * on to the common BaseService. generateJwt is static and reads the session through
 * BaseApplication.baseContext, so it works without getInstance. The notice and disclaimer calls go
 * through the single instance, which keeps the application context and one OkHttpClient. A notice
 * counts as seen once its id is saved in JPreferences under KEY_SEEN_NOTICE, and that happens only
 * when the user taps OK.
 */
package com.evdevan.versionb.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.request.RequestDisclaimer;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Services of the broker edition: the JWT its servers take instead of uid/session, and the
 * broker's notifications.
 */
public class VersionBService {

    private static final String TAG = "VersionBService";
    /**
     * Holds the id of the last notice the user confirmed; it is compared with the newest id so the
     * same notice is not shown twice.
     */
    private static final String KEY_SEEN_NOTICE = "versionb_seen_broker_notice";
    private static VersionBService instance;

    private final Context context;
    /**
     * One client is reused for every notice request, so the calls share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    private VersionBService(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to
        // the activity that first asked for it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VersionBService getInstance(Context context) {
        if (instance == null) {
            instance = new VersionBService(context);
        }
        return instance;
    }

    private static String base64Url(byte[] data) {
        // JWT parts use URL-safe Base64 with no '=' padding and no line breaks; the default flags
        // would add both to each part.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * HS256 JWT with the user's uid and session, signed with the encryption key in force;
     * "" when there is no session.
     */
    public static String generateJwt() {
        Context context = BaseApplication.baseContext;
        String session = JYB_User.getInstance(context).getSession();
        // No session means no one is signed in; the empty string then stands for "no token".
        if (TextUtils.isEmpty(session)) {
            return "";
        }
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            // iat is in whole seconds: 12,345,678 ms becomes 12,345.
            JSONObject payload = new JSONObject()
                    .put("uid", AccountUtils.getUserId(context))
                    .put("session", session)
                    .put("iat", System.currentTimeMillis() / 1000);
            // The signing input is the separately encoded header and payload joined by a dot; the
            // signature is then appended after a second dot.
            String unsigned = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + base64Url(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            // The HMAC key is the UTF-8 bytes of whatever SecurityIVorKEY.toKey() returns at call
            // time, so tokens made under different keys carry different signatures.
            mac.init(new SecretKeySpec(SecurityIVorKEY.toKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return unsigned + "." + base64Url(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            LogUtil.e(TAG, "jwt: " + e.getMessage());
            // Any failure also yields "", so callers cannot tell a signing error from a missing
            // session.
            return "";
        }
    }

    /**
     * Loads the broker's notifications and shows the newest one the user has not seen yet
     * (reply: {"result":1,"data":[{"id","title","content"}, ...]}, newest first).
     */
    public void getBrokerNotifications(final Activity activity) {
        String server = ServerManager.getInstance(context).getCouldApiServer();
        // Drops one trailing slash so that joining the server with the path, which starts with
        // '/', does not give '//'. A null server is passed on unchanged.
        if (server != null && server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // org is built from the broker key in lower case, e.g. key "ABC" gives "org_abc_mob".
        final String url = new UrlBuilder()
                .setHost(server)
                .setPath("/News/Notice/brokerNotifications")
                .append("device", "Android")
                .append("org", "org_" + context.getString(R.string.org_broker_key).toLowerCase() + "_mob")
                .append("lang", LanguageUtil.getLang())
                .build();
        // execute() blocks until the reply arrives, so the call runs on a new thread; Android does
        // not allow network calls on the main thread.
        new Thread(() -> {
            // try-with-resources closes the response on every path, including the early returns
            // below.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                JSONObject json = new JSONObject(response.body().string());
                JSONArray data = json.optJSONArray("data");
                // optInt gives 0 when result is missing, so a reply without result 1, without
                // data, or with an empty array shows nothing.
                if (json.optInt("result") != 1 || data == null || data.length() == 0) {
                    return;
                }
                // Only the first entry is read, because the reply lists the newest notice first.
                JSONObject newest = data.getJSONObject(0);
                final String id = newest.optString("id");
                final String title = newest.optString("title");
                final String content = newest.optString("content");
                JPreferences prefs = JPreferences.getInstance(context);
                // optString gives "" for a missing field. A notice is skipped when it has no
                // content or when its id equals the saved one: with "42" saved, a newest id of
                // "42" shows nothing and "43" shows the dialog.
                if (TextUtils.isEmpty(content) || id.equals(prefs.getString(KEY_SEEN_NOTICE, ""))) {
                    return;
                }
                // Dialogs must be built on the UI thread, and the activity may have closed while
                // the request ran, hence the check below.
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // The id is saved only on OK; if the dialog is closed any other way the notice
                    // stays unseen and shows again on the next call.
                    new android.app.AlertDialog.Builder(activity)
                            .setTitle(title)
                            .setMessage(content)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> prefs.setString(KEY_SEEN_NOTICE, id))
                            .show();
                });
            } catch (Exception e) {
                // Network and JSON errors are only logged; the user sees nothing.
                LogUtil.e(TAG, "broker notifications: " + e.getMessage());
            }
        }).start();
    }

    /** The quote disclaimer from the price server (the common service's request). */
    public void queryMarketDisclaimer(RequestDisclaimer request, SuccessCallBack successCallBack, FailedCallBack failedCallBack) {
        // Passes the request and both callbacks straight to BaseService; this class adds nothing
        // to that call.
        BaseService.getInstance().queryMarketDisclaimer(request, successCallBack, failedCallBack);
    }
}
