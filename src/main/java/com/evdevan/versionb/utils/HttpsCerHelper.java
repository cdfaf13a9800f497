/*
 * Keeps the app's HTTP clients trusting a set of downloaded certificates. getSSLServer fetches an
 * encrypted list of certificate URLs and hashes, and downSSLCer stores each missing certificate as
 * a private "<hash>.crt" file. The valid hashes are then saved under Save_CerHash, Https_Cer_Ready
 * is set, and initOkhttp runs. initOkhttp clears earlier client state and reads the stored files
 * through getHttpsInputStreams. It hands those streams to NetUtils and initSSLCer, which apply
 * them to OkGo's builder and to the OkHttpClient given to HttpClientManager. Shared state lives in
 * CommSharedUtil preferences, so initOkhttp has to run again after every change to the stored
 * certificates.
 */
package com.evdevan.versionb.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.MyLoggerInterceptor;
import com.evdevan.comm.http.net.NetUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.service.VersionBService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.model.HttpHeaders;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HttpClientManager;
import unnamed.Logger3;

/**
 * Process-wide singleton, obtained only through getInstance, because the constructor is private.
 */
public class HttpsCerHelper {
    /**
     * OkGo singleton captured by initOkhttp. It stays null until the first initOkhttp call.
     */
    private OkGo instance;
    private String TAG = HttpsCerHelper.class.getSimpleName();
    /**
     * Preference key for the list of certificate hashes. Each hash is also the base name of a
     * private file "<hash>.crt" written by downSSLCer.
     */
    public static final String Save_CerHash = "saved_cerhash";
    /**
     * Written only by setDynamicCerReady. isDynamicCerReady also requires at least one stored file
     * that still passes isLocalCerValid.
     */
    public static final String Https_Cer_Ready="Https_Cer_Ready";//所有证书下载完成
    /**
     * Stores the decrypted list's "ignore" boolean on every successful fetch. This class never
     * reads it back.
     */
    public static final String Https_Save_Ignore="Https_Save_Ignore";
    /**
     * Seconds: 30*24*60*60 = 2,592,000, which is 30 days. initOkhttp multiplies it by 1000 for
     * OkGo.
     */
    public static final long DEFAULT_CACHE_TIME = 30*24 * 60 * 60;
    /**
     * Seconds for the OkHttp builder. OkGo receives 15 * 1000 = 15000 ms.
     */
    public static final long DEFAULT_TIME_OUT = 15;

    /**
     * The verifier below uses List.contains, so a hostname passes only on exact, case-sensitive
     * equality with one whole entry here.
     */
    private static String[] VERIFY_HOST_NAME_ARRAY = {"https://api.host-one.example", "yun.tim.qq.com", "host-two.example", "api.host-one.example"};



    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, without
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final HttpsCerHelper instance = new HttpsCerHelper();

        private InstanceHolder() {
        }
    }

    private HttpsCerHelper() {

    }

    public static HttpsCerHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the backing array itself, so writing into it changes what hostnameVerifier accepts.
     */
    public static String[] getVerifyHostNames() {
        return VERIFY_HOST_NAME_ARRAY;
    }

    Interceptor tokenInterceptor = new interceptor();

    /**
     * Rejects null or empty hostnames and accepts only names found in getVerifyHostNames.
     */
    HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            LogUtils.d(hostname);
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            return Arrays.asList(getVerifyHostNames()).contains(hostname);
        }
    };

    /**
     * Opens a fresh stream set on each call, because a stream can be read only once. Stored
     * certificates come first, then the two bundled assets, each skipped if it can't be opened.
     * For example, two valid hashes and both assets present give four streams. When no stored file
     * is valid it returns null, and the assets are not added either. Callers own the returned
     * streams.
     */
    private InputStream[] getHttpsInputStreams() throws IOException {
        // Expired, unparsable or missing files are filtered out here, before any file is opened.
        List<String> saved=getValidCerHashList(CommSharedUtil.getInstance(BaseApplication.baseContext).getDataList(Save_CerHash));

        if (!saved.isEmpty()) {
            List<InputStream> certs = new ArrayList<>();
            for (String x : saved) {
                // A file deleted after the validity check makes openFileInput throw. The exception
                // propagates to initOkhttp, which then turns verification off.
                certs.add(new BufferedInputStream(BaseApplication.baseApplication.openFileInput(x + ".crt")));
            }

            addBundledCerIfAvailable(certs, "meltero202408141020.crt");
            addBundledCerIfAvailable(certs, "meltero202507141100.crt");

            return certs.toArray(new InputStream[certs.size()]);
        } else {
            Logger3.log("dynamic ssl cert is not ready");
            return null;
        }
    }

    /**
     * Logs and skips an asset that fails to open, so one missing asset doesn't discard the rest of
     * the list.
     */
    private void addBundledCerIfAvailable(List<InputStream> certs, String assetName) {
        try {
            certs.add(new BufferedInputStream(BaseApplication.baseApplication.getAssets().open(assetName)));
        } catch (IOException e) {
            LogUtil.e(TAG, "load bundled ssl cert failed: " + assetName + " " + e.getMessage());
        }
    }



    /**
     * Can be called repeatedly; getSSLServer calls it after each certificate change. The order is:
     * reset old clients, configure OkGo, build the OkHttp builder, apply trust to both, then
     * publish the built client to HttpClientManager.
     */
    public void initOkhttp(Application application) {//每次修改之后我都要重新initOkhttp
        try {


            OkGo.init(application);
            this.instance = OkGo.getInstance();
            // Runs before any interceptor is added. It removes the MyLoggerInterceptor from the
            // previous call, so repeated calls don't stack logging interceptors on OkGo's builder.
            resetHttpClientSingletons();
            this.instance.setRetryCount(3);
            LogUtil.i(TAG, "initOkhttp");
            this.instance.addInterceptor(new MyLoggerInterceptor("OkGo", AppHelper.isDebug()));
            boolean isNeedVeryfy = VersionBConfig.isNeedHttpsVerify();
            InputStream[] inputStreamsForVerification = null;
            InputStream[] inputStreamsForOkGo = null;
            if (isNeedVeryfy) {
                try {
                    // Two separate arrays are needed because each InputStream can be consumed
                    // once: one set goes to NetUtils and the other to initSSLCer. If no valid
                    // stored file exists, both come back null without an exception. isNeedVeryfy
                    // then stays true, NetUtils gets null and initSSLCer does nothing.
                    inputStreamsForVerification = getHttpsInputStreams();
                    inputStreamsForOkGo = getHttpsInputStreams();
                } catch (Exception e) {
                    // Any exception while opening the files, such as FileNotFoundException,
                    // switches the whole setup to the non-verifying branch below.
                    isNeedVeryfy = false;
                    LogUtil.e(TAG, "load ssl cert failed, downgrade to no verify: " + e.getMessage());
                }
            }

            HttpHeaders headers = new HttpHeaders();
            headers.put("JybHeader", JybApiUtils.getJybHeader().toParamsEncrypt());
            OkHttpClient.Builder builder;
            if (isNeedVeryfy) {
                 LogUtil.i(TAG, "验证证书");
                // Verifying path: starts from a plain builder, and initSSLCer installs the pinned
                // trust later.
                builder = new OkHttpClient().newBuilder();
            } else {
                // Non-verifying path: this builder comes from JHttp.getSafeOkHttpClient. OkGo's
                // builder is given the platform's default trust store.
                builder = JHttp.getSafeOkHttpClient().newBuilder();
                applyPlatformTrust(this.instance.getOkHttpClientBuilder());
                LogUtil.i(TAG, "不验证证书");
            }

            // These settings apply only to the client built for HttpClientManager. It does not
            // retry on connection failure, while OkGo keeps its own retry count of 3.
            builder
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false);//不重试

            if (BaseApplication.isBaseProduct && !VersionBConfig.isSupportHttps()) {
                LogUtil.i(TAG, "生产环境增加header");
            }

            builder.addInterceptor(new MyLoggerInterceptor("MyOkHttpUtils",AppHelper.isDebug()));
            LogUtil.i(TAG, "生产环境增加header");

            // NetUtils gets the certificate streams only when verification is still on after
            // loading.
            NetUtils.INSTANCE.init(application, isNeedVeryfy ? inputStreamsForVerification:null);
            initSSLCer(this.instance,builder, isNeedVeryfy, inputStreamsForOkGo);
            // Built after initSSLCer, so the client carries the socket factory it set. Building it
            // earlier would leave that trust out.
            HttpClientManager.initClient(builder.build());

            // OkGo takes milliseconds: 15000 ms for each timeout and 2,592,000,000 ms for caching.
            this.instance
                    .setConnectTimeout(DEFAULT_TIME_OUT * 1000)
                    .setReadTimeOut(DEFAULT_TIME_OUT * 1000)
                    .setWriteTimeOut(DEFAULT_TIME_OUT * 1000)
                    .setCacheTime(DEFAULT_CACHE_TIME * 1000);

        } catch (Exception e) {
            // The exception is only printed; steps after the failing one do not run.
            e.printStackTrace();
        }
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the system's default trusted CAs.
     * The first X509TrustManager found is installed and the method returns. If none is found, the
     * builder is left unchanged.
     */
    private void applyPlatformTrust(OkHttpClient.Builder target) throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{tm}, null);
                target.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) tm);
                return;
            }
        }
    }

    /**
     * Three independent try blocks, so a failure in one (for example a field not found by
     * reflection) doesn't skip the other two.
     */
    private void resetHttpClientSingletons() {
        try {
            Field field = OkGo.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            // Reads OkGo's private "okHttpClient" field. cancelAll then cancels the queued and
            // running calls on the old client before the field is cleared.
            OkHttpClient oldClient = (OkHttpClient) field.get(OkGo.getInstance());
            if (oldClient != null) {
                try {
                    oldClient.dispatcher().cancelAll();
                } catch (Throwable ignored) {
                }
            }
            field.set(OkGo.getInstance(), null);
            LogUtil.i(TAG, "reset OkGo.okHttpClient ok");
        } catch (Throwable e) {
            LogUtil.e(TAG, "reset OkGo.okHttpClient failed: " + e.getMessage());
        }

        try {
            // set(null, null) writes a static field. If "c" is an instance field, the call throws
            // and only the error is logged.
            Field field = HttpClientManager.class.getDeclaredField("c");
            field.setAccessible(true);
            field.set(null, null);
            LogUtil.i(TAG, "reset OkHttpUtils.mInstance ok");
        } catch (Throwable e) {
            LogUtil.e(TAG, "reset OkHttpUtils.mInstance failed: " + e.getMessage());
        }

        try {
            // Removes every MyLoggerInterceptor from OkGo's builder. Because initOkhttp adds one
            // per call, each reset normally removes one.
            Iterator<Interceptor> iterator = OkGo.getInstance().getOkHttpClientBuilder().interceptors().iterator();
            int removed = 0;
            while (iterator.hasNext()) {
                Interceptor interceptor = iterator.next();
                if (interceptor instanceof MyLoggerInterceptor) {
                    iterator.remove();
                    removed++;
                }
            }
            LogUtil.i(TAG, "remove OkGo MyLoggerInterceptor count=" + removed);
        } catch (Throwable e) {
            LogUtil.e(TAG, "remove OkGo MyLoggerInterceptor failed: " + e.getMessage());
        }
    }

    /**去掉url中的session和uid参数，有jwt时加上Auth头*/
    class interceptor implements Interceptor {

        /**
         * URL rewriting and the Auth header are applied together and only when generateJwt returns
         * a non-empty value. For example, "/a?uid=1&x=2" becomes "/a?x=2" with an Auth header.
         * With no token the request goes out unchanged, and session and uid stay in the URL.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            HttpUrl httpUrl = chain.request().url();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            urlBuilder.removeAllQueryParameters("session");
            urlBuilder.removeAllQueryParameters("uid");
            HttpUrl newUrl = urlBuilder.build();
            // Taken from the original URL, so the log shows the parameter names as they were
            // before removal.
            Set<String> pNames = httpUrl.queryParameterNames();
            LogUtils.d(newUrl.toString() + "  " + pNames);

            String authorization = VersionBService.generateJwt();
            Request authorised = chain.request().newBuilder()
                    .build();
            if (!TextUtils.isEmpty(authorization)) {
                 authorised = chain.request().newBuilder()
                        .url(newUrl.url())
                        .addHeader("Auth", authorization)
                        .build();
            }
            return chain.proceed(authorised);
        }
    }

    /**
     * Does nothing unless HTTPS is supported, verification is on and streams are present; the
     * builders then keep whatever trust they had. The same SSLParams object is set on both
     * builders, so OkGo and the HttpClientManager client trust the same certificates. Exceptions
     * are printed and swallowed.
     */
    public void initSSLCer(OkGo okGo,OkHttpClient.Builder builder, boolean isNeedVeryfy, InputStream[] inputStreams) {

        try {
            if (VersionBConfig.isSupportHttps() && isNeedVeryfy && inputStreams != null) {
                //配置https信任的证书
                HttpsUtils.SSLParams sslParams1 = HttpsUtils.getSslSocketFactory(null, null, null, inputStreams);
                okGo.getOkHttpClientBuilder().sslSocketFactory(sslParams1.sSLSocketFactory, sslParams1.trustManager);
                builder.sslSocketFactory(sslParams1.sSLSocketFactory, sslParams1.trustManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the list URL from getSslServerURl and the lowercased org_broker_key resource. A key
     * "ABC" would give "...?org=org_abc_mob". The request goes through JHttp.getSafeOkHttpClient
     * rather than the clients that initOkhttp configures.
     */
    public void getSSLServer() {
        String url = getSslServerURl() + "/htce/android?org=org_" + BaseApplication.baseContext.getResources().getString(R.string.org_broker_key).toLowerCase() + "_mob";
        LogUtil.i(TAG, url);
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient client = JHttp.getSafeOkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败时不做处理
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread and the response is closed in every
                // case. A read failure returns before any state is touched.
                String result;
                try {
                    result = getResponseBodyString(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    response.close();
                }
                String finalResult = result;
                // Parsing, downloading and client rebuilding run on an IO thread, because
                // downSSLCer performs blocking network calls.
                RxJavaUtils.doOnIOThread(new IOTask() {
                    @Override
                    public void doOnIOThread() {
                        if (!TextUtils.isEmpty(finalResult)) {
                            try {
                                List<String> saved = CommSharedUtil.getInstance(BaseApplication.baseContext).getDataList(HttpsCerHelper.Save_CerHash);
                                JSONObject jsonObject = new JSONObject(finalResult);
                                // Expected shape: a "data" string which, once decrypted, is JSON
                                // with an "ignore" boolean and a "list" of {url, hash} objects. An
                                // empty "data" or empty decryption result changes nothing.
                                String data = jsonObject.optString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    String sitemap = AESOperator.getInstance().decrypt(data);
                                    if (!TextUtils.isEmpty(sitemap)) {
                                        JSONObject jsonObjectSitemap = new JSONObject(sitemap);
                                        boolean ignoreSaved=jsonObjectSitemap.optBoolean("ignore");
                                        LogUtil.i(TAG, sitemap+"   :  "+ignoreSaved);
                                        CommSharedUtil.getInstance(BaseApplication.baseContext).putBoolean(Https_Save_Ignore,ignoreSaved);
                                        // getJSONArray throws when "list" is absent. The catch
                                        // below then skips everything, but Https_Save_Ignore has
                                        // already been written.
                                        JSONArray jsonArray = jsonObjectSitemap.getJSONArray("list");
                                        List<String> all = new ArrayList<>();
                                        List<HashMap<String, String>> map = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); ++i) {
                                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                            if (jsonObject1 != null) {

                                                // A missing "url" or "hash" makes getString throw,
                                                // which abandons the whole update. Every hash is
                                                // recorded in all, but only hashes without a valid
                                                // local file are queued for download.
                                                String url = jsonObject1.getString("url");
                                                String hash = jsonObject1.getString("hash");
                                                all.add(hash);
                                                if (!isLocalCerValid(hash)) {
                                                    HashMap<String, String> params = new HashMap<>();
                                                    params.put(hash, url);
                                                    map.add(params);
                                                }

                                            }
                                        }
                                        // Read before any change, to know whether the clients were
                                        // previously rebuilt with dynamic certificates.
                                        boolean isDynamicCerReady = isDynamicCerReady();//当前已安装动态证书
                                        /**存在需要更新的新证书就初始化为false 不能用oKhttp*/
                                        if (!map.isEmpty()) {
                                            // Cleared before the downloads so isDynamicCerReady
                                            // reports false while files are being replaced.
                                            // Clients that were using dynamic certificates are
                                            // rebuilt at once from the files currently stored.
                                            setDynamicCerReady(false);
                                            if (isDynamicCerReady) {//上一次老的证书都已经下载ok 并且安装okhttp接口了，那么再次安装okhttp
                                                initOkhttp(BaseApplication.baseApplication);
                                            }
                                        }
                                        List<String> successDownloaded = new ArrayList<>();
                                        // Each map entry holds exactly one hash-to-URL pair, so
                                        // the inner loop runs once per map.
                                        for (int i = 0; i < map.size(); ++i) {
                                            HashMap<String, String> params = map.get(i);

                                            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry<String, String> entry = iterator.next();
                                                if (downSSLCer(entry.getKey(), entry.getValue())) {
                                                    successDownloaded.add(entry.getKey());
                                                }
                                            }
                                        }

                                        // Re-validates every hash the server listed, so hashes the
                                        // server dropped leave the stored list. For example, with
                                        // A valid, B downloaded and C failing, [A, B] is saved,
                                        // the flag is set true and the clients are rebuilt.
                                        List<String> newAll = getValidCerHashList(all);

                                        if (!newAll.isEmpty()) {
                                            CommSharedUtil.getInstance(BaseApplication.baseContext).setDataList(Save_CerHash, newAll);
                                            setDynamicCerReady(true);
                                            initOkhttp(BaseApplication.baseApplication);
                                        } else {
                                            // With nothing valid, Save_CerHash keeps its previous
                                            // contents. The clients are rebuilt only if they had
                                            // been using dynamic certificates.
                                            setDynamicCerReady(false);
                                            if (isDynamicCerReady) {
                                                initOkhttp(BaseApplication.baseApplication);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
            }
        });
    }

    /**
     * Uses the "ssl_server" preference, falling back to the default for production or
     * non-production builds. The second check also covers a stored empty string.
     */
    public String getSslServerURl() {
        String url = null;
        if (BaseApplication.isBaseProduct) {
            url = ServerManager.getInstance(BaseApplication.baseContext).getString("ssl_server", ServerManager.default_ssl_server);
        } else {
            url = ServerManager.getInstance(BaseApplication.baseContext).getString("ssl_server", "https://ssl.host-three.example");
        }
        if (TextUtils.isEmpty(url)) {
            if (BaseApplication.isBaseProduct) {
                url = ServerManager.default_ssl_server;
            } else {
                url = "https://ssl.host-three.example";
            }
        }
        return url;
    }

    /**
     * Blocking download of one certificate: key names the file and val is the URL. Returns true
     * only when the decrypted body parses as an X.509 certificate that is valid now and has been
     * written to "<key>.crt". An empty body, an invalid certificate or any exception returns
     * false.
     */
    public boolean downSSLCer(String key, String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }
        String id = val;
        if (id.contains("/")) {
            id = id.substring(id.indexOf("/") + 1);
        }
        LogUtil.i(TAG, "downSSLCer:" + val);
        try {
            Request request = new Request.Builder().url(val).get().build();
            OkHttpClient client = JHttp.getSafeOkHttpClient();
            Response response = client.newCall(request).execute();
            String result = null;
            try {
                result = getResponseBodyString(response);
            } finally {
                response.close();
            }
            LogUtil.i(TAG, "afterCer:" + result);
            if (!TextUtils.isEmpty(result)) {
                String decrypt = AESOperator.getInstance().decrypt(result);
                if (!isCertificateContentValid(decrypt)) {
                    LogUtil.e(TAG, "downSSLCer invalid cert:" + key);
                    return false;
                }
                // MODE_PRIVATE replaces any existing file with the same name.
                FileOutputStream outputStream = BaseApplication.baseContext.openFileOutput(key + ".crt", Context.MODE_PRIVATE);
                try {
                    // Stored as the decrypted text, which isLocalCerValid later parses again with
                    // CertificateFactory.
                    outputStream.write(decrypt.getBytes());
                } finally {
                    outputStream.close();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Returns a new list and never null. It keeps the input order and any duplicates, and drops
     * hashes whose file is missing, empty, unparsable or outside its validity dates.
     */
    private List<String> getValidCerHashList(List<String> hashes) {
        List<String> validHashes = new ArrayList<>();
        if (hashes == null || hashes.isEmpty()) {
            return validHashes;
        }
        for (String x : hashes) {
            if (isLocalCerValid(x)) {
                validHashes.add(x);
            }
        }
        return validHashes;
    }

    private boolean isCerListReady(List<String> hashes) {
        return !getValidCerHashList(hashes).isEmpty();
    }

    /**
     * checkValidity compares the certificate's notBefore and notAfter dates with the current time.
     * A parse failure returns false.
     */
    private boolean isCertificateContentValid(String content) {
        X509Certificate certificate = loadPublicKey(content);
        if (certificate == null) {
            return false;
        }
        try {
            certificate.checkValidity();
            return true;
        } catch (CertificateExpiredException e) {
            e.printStackTrace();
        } catch (CertificateNotYetValidException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A stored certificate whose notAfter date has passed throws CertificateExpiredException and
     * returns false. On the next filtering it drops out of the stored list.
     */
    private boolean isLocalCerValid(String hash) {
        if (TextUtils.isEmpty(hash)) {
            return false;
        }
        File cerFile = BaseApplication.baseContext.getFileStreamPath(hash + ".crt");
        if (cerFile == null || !cerFile.exists() || cerFile.length() <= 0) {
            return false;
        }
        InputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(BaseApplication.baseApplication.openFileInput(hash + ".crt"));
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
            certificate.checkValidity();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "local ssl cert invalid:" + hash + " " + e.getMessage());
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A null response or body yields "", which callers treat as failure through TextUtils.isEmpty.
     */
    private String getResponseBodyString(Response response) throws IOException {
        if (response == null) {
            return "";
        }
        ResponseBody responseBody = response.body();
        return responseBody == null ? "" : responseBody.string();
    }

    /**
     * Returns the parsed certificate, or null when parsing fails. A null argument also gives null,
     * because the NullPointerException is caught below.
     */
    public static X509Certificate loadPublicKey(String certificatePem) {
        X509Certificate certificate = null;
        try {
            InputStream in = null;
            byte[] certificateData = certificatePem.getBytes();
            in = new ByteArrayInputStream(certificateData);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            certificate = (X509Certificate) certFactory.generateCertificate(in);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return certificate;
    }

    private void setDynamicCerReady(boolean ready) {
        CommSharedUtil.getInstance(BaseApplication.baseContext).putBoolean(Https_Cer_Ready, ready);
    }

    /**
     * Requires both the stored flag and at least one currently valid stored file, so a set flag
     * with every file expired still returns false.
     */
    public boolean isDynamicCerReady(){
        boolean ready = CommSharedUtil.getInstance(BaseApplication.baseContext).getBoolean(Https_Cer_Ready, false);
        if(!ready){
            return false;
        }
        return isCerListReady(CommSharedUtil.getInstance(BaseApplication.baseContext).getDataList(Save_CerHash));

    }
}
