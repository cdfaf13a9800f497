/*
 * Stand-in for OkGo's request builder (com.lzy.okgo), which Maven Central does not serve. Only the
 * members that the app chains. execute() runs the call now; execute(callback) runs it on
 * okhttp's dispatcher, applies the cache mode and reports to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike OkGo, execute(callback) here never calls the callback's onBefore, upProgress or
 * downloadProgress methods; it only converts the response and then reports success, error or the
 * cached copy.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = 0;
    protected long connectTimeout = 0;
    protected long readTimeout = 0;
    protected long writeTimeout = 0;
    /** Query parameters for GET; form fields for a POST without a body of its own. */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Lifetime of the cached copy in milliseconds. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** Replaces earlier values of the key, unless isReplace is given as false. */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** Timeouts are in milliseconds. */
    public R connTimeOut(long connTimeOut) {
        this.connectTimeout = connTimeOut;
        return (R) this;
    }

    public R readTimeOut(long readTimeOut) {
        this.readTimeout = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeout = writeTimeOut;
        return (R) this;
    }

    /** The request for okhttp, with the common headers. */
    protected abstract Request.Builder generateRequest();

    private Request buildRequest() {
        Request.Builder builder = generateRequest();
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    private OkHttpClient buildClient() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) {
            return client;
        }
        OkHttpClient.Builder b = client.newBuilder();
        if (connectTimeout > 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return b.build();
    }

    private Response executeWithRetry(Call call) throws IOException {
        int tries = 0;
        while (true) {
            try {
                return call.execute();
            } catch (IOException e) {
                if (call.isCanceled() || tries++ >= OkGo.getInstance().getRetryCount()) {
                    throw e;
                }
                call = call.clone();
            }
        }
    }

    /** Runs the call on this thread and returns okhttp's response. */
    public Response execute() throws IOException {
        return executeWithRetry(buildClient().newCall(buildRequest()));
    }

    /** Runs the call in the background; the callback hears of it on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Request request = buildRequest();
        final OkHttpClient client = buildClient();
        final Call call = client.newCall(request);
        final String key = cacheKey != null ? cacheKey : request.url().toString();
        final long lifetime = cacheTime > 0 ? cacheTime : OkGo.getInstance().getCacheTime();
        final CacheMode mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        final Handler main = OkGo.getInstance().getDelivery();

        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                // Only FIRST_CACHE_THEN_REQUEST and REQUEST_FAILED_READ_CACHE read the cache here,
                // and every other mode goes to the network. In OkGo, IF_NONE_CACHE_REQUEST also
                // returns a cached copy that has not expired, without a request, and DEFAULT
                // follows the HTTP cache headers.
                if (mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                    deliverCache(callback, call, request, CacheStore.get(key, lifetime), main);
                }
                Response response = null;
                try {
                    response = executeWithRetry(call);
                    byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                    MediaType type = response.body() == null ? null : response.body().contentType();
                    response = response.newBuilder().body(ResponseBody.create(bytes, type)).build();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final Response networkResponse = response;
                    final T data;
                    try {
                        data = callback.convertSuccess(response.newBuilder().body(ResponseBody.create(bytes, type)).build());
                    } catch (final Exception e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.parseError(call, e);
                                callback.onError(call, networkResponse, e);
                                callback.onAfter(null, e);
                            }
                        });
                        return;
                    }
                    if (mode != CacheMode.NO_CACHE) {
                        CacheStore.put(key, new String(bytes, "UTF-8"));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, networkResponse);
                            callback.onAfter(data, null);
                        }
                    });
                } catch (final IOException e) {
                    if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                        String cached = CacheStore.get(key, lifetime);
                        if (cached != null) {
                            deliverCache(callback, call, request, cached, main);
                            return;
                        }
                    }
                    final Response errorResponse = response;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, errorResponse, e);
                            callback.onAfter(null, e);
                        }
                    });
                }
            }
        });
    }

    /** Converts a cached body and hands it to onCacheSuccess (or onCacheError) on the main thread. */
    private static <T> void deliverCache(final AbsCallback<T> callback, final Call call, Request request, String cached, Handler main) {
        if (cached == null) {
            return;
        }
        // A cached copy comes back as a made-up 200 response whose body type is always JSON and
        // which has none of the stored response's headers. OkGo keeps the response headers in its
        // cache entry together with the body.
        Response cacheResponse = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").build();
        Response response = cacheResponse.newBuilder()
                .body(ResponseBody.create(cached, MediaType.parse("application/json; charset=utf-8")))
                .cacheResponse(cacheResponse)
                .build();
        try {
            final T data = callback.convertSuccess(response);
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(data, call);
                }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheError(call, e);
                }
            });
        }
    }
}
