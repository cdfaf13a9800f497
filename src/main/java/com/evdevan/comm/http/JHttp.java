/*
 * Wraps blocking HTTP calls for the app. OkGo-based GET and JSON POST helpers return the body text
 * and raise BaseException codes. Plain OkHttp helpers use a client checked against the platform's
 * default certificates, and a URLConnection helper returns a text stream. The OkGo paths also
 * inspect JSON bodies for a result of -1000 and pass it to NetSessionManager. The request methods
 * block the caller's thread, so callers must keep them off Android's main thread.
 */
package com.evdevan.comm.http;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.net.NetSessionManager;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.ExceptionUtil;
import unnamed.ExceptionReporter;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public class JHttp {

    /**
     * Public, mutable list of URL paths, seeded with one price-service path when the class loads.
     */
    public static ArrayList<String> needLogUrls = new ArrayList<>();

    static {
        needLogUrls.add("/jybapp/service/price");
    }

    /**
     * Connect, read and write timeout in milliseconds for clients from getSafeOkHttpClient, i.e.
     * 20 seconds.
     */
    private static final int DEFAULT_TIME_OUT = 20000;
    /**
     * Timeout in milliseconds that getString passes to okHttpGet, i.e. 1.5 seconds for each phase.
     */
    private static final int SOCKET_TIME_OUT = 1500;

    //error code
    public static final int ERR_BAD_URL = 10001;
    /**
     * Codes carried by BaseException: ERR_BAD_RESULTCODE for a non-2xx status, ERR_BAD_CONN for
     * any other request failure, and ERR_BAD_STREAM when getTextStream cannot open its stream.
     */
    public static final int ERR_BAD_CONN = 10002;
    public static final int ERR_BAD_JSON = 10005;
    public static final int ERR_BAD_RESULTCODE = 10003;
    public static final int ERR_BAD_STREAM = 10004;


    public static final String JYB_HEADER_NAME = "JybHeader";

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted
     * certificates. The first trust manager is taken and cast on the assumption that it is the
     * X509 one.
     */
    private static X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * 创建使用系统默认证书校验的 OkHttpClient
     */
    public static OkHttpClient getSafeOkHttpClient() {
        // Builds a fresh client on every call, so request and postJson each get their own
        // connection pool instead of sharing one. TLS 1.2 uses the default trust manager, and
        // hostnames are checked by the platform verifier.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier((hostname, session) ->
                            // 使用系统默认的主机名校验
                            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build();
        } catch (Exception e) {
            // 异常处理
            ThrowHelper.throwRuntimeException("Failed to create safe OkHttpClient", e);
            // Reached only if throwRuntimeException returns instead of throwing.
            return null;
        }
    }

    public static String get(String url, Map param) {
        return request("get", url, param);
    }

    public static String getString(String url) throws BaseException {
        return okHttpGet(url, SOCKET_TIME_OUT);
    }

    public static String getStringSocket(String url, int timeOut) throws BaseException {
        return okHttpGet(url, timeOut);
    }

    /**
     * Opens the URL with default URLConnection settings and decodes the stream as UTF-8. The
     * caller owns the returned reader and must close it. Any IOException becomes ERR_BAD_STREAM.
     */
    public static BufferedReader getTextStream(String url) throws BaseException {
        try {
            URL url_obj = new URL(url);
            URLConnection con = url_obj.openConnection();
            InputStream is = con.getInputStream();
            return new BufferedReader(new InputStreamReader(is, "utf-8"));
        } catch (IOException e) {
            throw new BaseException(ERR_BAD_STREAM, LanguageTransferUtils.getInstance().BASE_NET_WORK_ERROR);
        }
    }

    /**
     * Builds SSLParams for OkGo from a TLS 1.2 context whose trust manager is the platform
     * default. Each of the three checked exceptions is reported and yields null, so callers must
     * handle a null result.
     */
    public static HttpsUtils.SSLParams getUnSafeSslSocketFactory() {
        HttpsUtils.SSLParams params = new HttpsUtils.SSLParams();
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, null, new java.security.SecureRandom());
            X509TrustManager trustManager = getDefaultTrustManager();
            sc.init(null, new TrustManager[]{trustManager}, null);
            params.sSLSocketFactory = sc.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (NoSuchAlgorithmException e) {
            ExceptionUtils.fail(String.valueOf(e));
            return null;
        } catch (KeyManagementException e) {
            ExceptionUtils.fail(String.valueOf(e));
            return null;
        } catch (KeyStoreException e) {
            ExceptionReporter.report(e);
            return null;
        }
    }

    /**
     * Runs a synchronous OkGo GET with the same timeout for all three phases. The body is read
     * once, and a JSON result of -1000 triggers the session handler before the status check, so an
     * expired session is handled even on an error status. With status 200 and body
     * {"result":-1000}, the handler is called and the body is still returned. A body that is not
     * JSON, or any other exception, becomes ERR_BAD_CONN with the exception message appended.
     */
    public static String okHttpGet(String url, int timeOut) throws BaseException {

        String result = null;

        try {
            Response response = OkGo.get(url)
                    .connTimeOut(timeOut)
                    .readTimeOut(timeOut)
                    .writeTimeOut(timeOut)
                    .execute();

            if (response.body() != null) {
                result = response.body().string();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject obj = new JSONObject(result);
                    // optInt yields 0 when result is missing or not numeric, so only an explicit
                    // -1000 triggers the session handler.
                    int returnCode = obj.optInt("result");
                    if (returnCode == -1000) {
                        //处理session过期事件
                        NetSessionManager.INSTANCE.dealWithSessionInvalid(returnCode, "");
                    }
                }
            }
            if (!response.isSuccessful()) {
                throw new BaseException(ERR_BAD_RESULTCODE, LanguageTransferUtils.getInstance().BASE_NET_WORK_ERROR);
            }
        } catch (BaseException e) {
            // Rethrows the status error unchanged, so the generic catch below does not rewrap it
            // as ERR_BAD_CONN.
            throw e;
        } catch (Exception e) {
            throw new BaseException(ERR_BAD_CONN, LanguageTransferUtils.getInstance().BASE_CONNECT_SERIVCE_ERROR + e.getMessage());
        }
        return result;
    }


    /**
     * Follows the same flow as okHttpGet but posts the json string as the body. Its generic
     * failure message leaves out the exception text.
     */
    public static String okHttpPost(String url, String json, long timeOut) throws BaseException {
        String result = null;
        try {
            Response response = OkGo.post(url)
                    .readTimeOut(timeOut)
                    .writeTimeOut(timeOut)
                    .connTimeOut(timeOut)
                    .upJson(json)
                    .execute();
            if (response.body() != null) {
                result = response.body().string();
                if (!TextUtils.isEmpty(result)) {
                    JSONObject obj = new JSONObject(result);
                    int returnCode = obj.optInt("result");
                    if (returnCode == -1000) {
                        //处理session过期事件
                        NetSessionManager.INSTANCE.dealWithSessionInvalid(returnCode, "");
                    }
                }
            }
            if (!response.isSuccessful()) {
                throw new BaseException(ERR_BAD_RESULTCODE, LanguageTransferUtils.getInstance().BASE_NET_WORK_ERROR);
            }
        } catch (BaseException e) {
            throw e;
        } catch (Exception e) {
            throw new BaseException(ERR_BAD_CONN, LanguageTransferUtils.getInstance().BASE_NET_WORK_ERROR);
        }
        return result;
    }

    public static String post(String url, Map param) {
        return request("post", url, param);
    }

    /**
     * Posts the json with content type application/json through a new client from
     * getSafeOkHttpClient. An IOException gives null, while other failures are not caught here.
     */
    public static String postJson(String url, String json) {

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        try {
            Response response = getSafeOkHttpClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uses a fixed 15000 timeout for every phase.
     */
    public static String postString(String url, String json) throws BaseException {
        return okHttpPost(url, json, 15000);
    }

    /**
     * @param method get/post
     */

    public static String request(String method, String url, Map<String, String> param) {
        // A null method or url is reported through ExceptionUtil.fail, and null is returned
        // without sending anything.
        if (method == null) {
            ExceptionUtil.fail("请求方法不能为空");
            return null;
        }
        if (url == null) {
            ExceptionUtil.fail("url不能为空");
            return null;
        }
        String result;
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        // Parameters go into the query string for every method, including POST.
        if (param != null) {
            // 参数拼装 httpBuilder
            for (Map.Entry<String, String> entry : param.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // 创建请求
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody formBody = builder.build();
        // Uppercasing with Locale.ROOT keeps the method name independent of the device language.
        String httpMethod = method.toUpperCase(Locale.ROOT);
        Request request = new Request.Builder()
                .url(httpBuilder.build())
                .method(httpMethod, "GET".equals(httpMethod) || "HEAD".equals(httpMethod) ? null : formBody)
                .build();
        try {
            Response response = getSafeOkHttpClient().newCall(request).execute();
            // Returns the body text whatever the status code; only an IOException maps to null.
            result = response.body().string();
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Behaves exactly like the two-argument postString, with the same 15000 timeout.
     */
    public static String socketPostString(String url, String json) throws BaseException {
        return okHttpPost(url, json, 15000);

    }

    /**
     * Applies the caller's timeout to connect, read and write.
     */
    public static String postString(String url, String json, long timeout) throws BaseException {
        return okHttpPost(url, json, timeout);
    }
}
