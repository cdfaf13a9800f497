/*
 * Exchanges request parameters for a token. exchangeToken signs the parameter set, posts it as
 * JSON with a ten-digit random query value, and reports through TokenCallback from either Volley
 * listener. Only status 0 calls onSuccess. Other statuses, unparseable error bodies and missing
 * network responses go to onError through ErrorFactory. A null callback returns before any request
 * is built.
 */
package unnamed;

import java.util.Random;
import java.util.TreeMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenExchanger {
    public void exchangeToken(final String sdkappId, String param, String taskId, final String serviceType, final TokenCallback callback) {
        if (callback == null) {
            return;
        }
        final String timestamp = TimeUtils.currentTimeSeconds();
        Random random = new Random();
        // nextInt(89999)+10000 ranges from 10000 to 99998. Two such values are concatenated into
        // ten digits, e.g. "1234554321".
        String randomDigit = String.valueOf(random.nextInt(89999) + 10000) + String.valueOf(random.nextInt(89999) + 10000);

        // Sorted parameters used to compute the request signature.
        TreeMap tokenParams = new TreeMap();
        tokenParams.put("appId", sdkappId);
        // The signed map holds systemType as the string "2", while the JSON body sends the number
        // 2.
        tokenParams.put("systemType", "2");
        tokenParams.put("timeStamp", timestamp);
        tokenParams.put("serviceType", serviceType);
        tokenParams.put("taskId", taskId);
        tokenParams.put("param", param);
        // The signature is computed before the body is built and is attached to it, so body fields
        // must stay in step with tokenParams.
        String sign = SignUtils.sign(tokenParams, sdkappId, "utf-8");

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("appId", sdkappId);
            jsonRequest.put("systemType", 2);
            jsonRequest.put("timeStamp", timestamp);
            jsonRequest.put("serviceType", serviceType);
            jsonRequest.put("taskId", taskId);
            jsonRequest.put("param", param);
            jsonRequest.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://nvs.im.tencent.cn/v5/rapidauth/querytoken?sdkappid=" + sdkappId + "&random=" + randomDigit;
        Request<JSONObject> tokenRequest = new JsonPostRequest(url, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseObj) {
                JSONObject responseJson = responseObj;
                if (responseJson == null) {
                    callback.onError(ErrorFactory.create(55556, "token\u6362\u53d6token\u8fd4\u56de\u7684json\u4e3anull"));
                    return;
                }
                // optInt returns 0 and optString returns "" when a key is missing, so a body
                // without "status" counts as success.
                int statusCode = responseJson.optInt("status");
                String message = responseJson.optString("msg");
                String availableToken = responseJson.optString("token");
                if (statusCode == 0) {
                    callback.onSuccess(availableToken);
                } else {
                    callback.onError(ErrorFactory.create(statusCode, message));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError baseItemHolder) {
                // No network response means nothing came back from the server, so there is no body
                // to parse.
                if (baseItemHolder.networkResponse == null) {
                    callback.onError(ErrorFactory.create(81010, "\u65e0\u7f51\u7edc\uff0ctoken\u6362\u53d6\u5931\u8d25\uff0c\u8bf7\u6253\u5f00\u7f51\u7edc\uff0c\u5e76\u7a0d\u540e\u8fdb\u884c\u767b\u5f55"));
                    return;
                }
                byte[] data = baseItemHolder.networkResponse.data;
                // The body is decoded with the platform default charset.
                String errorJson = new String(data);
                try {
                    JSONObject errorJson2 = new JSONObject(errorJson);
                    int statusCode = errorJson2.optInt("status");
                    String message = errorJson2.optString("msg");
                    callback.onError(ErrorFactory.create(statusCode, message));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A non-JSON error body is reported with the HTTP status code and the raw
                    // text.
                    callback.onError(ErrorFactory.create(baseItemHolder.networkResponse.statusCode, errorJson));
                }
            }
        });
        // Each attempt has a 10-second timeout with one retry. A backoff multiplier of 1.0 keeps
        // the timeout unchanged on the retry.
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        RequestManager.getInstance().getRequestQueue().add(tokenRequest);
    }
}
