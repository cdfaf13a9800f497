package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Shared OkHttp client and the request builders that use it. Results reach the callback on
 * the main thread.
 */
public class HttpClientManager {

    /**
     * The shared instance. HttpsCerHelper clears this field by reflection (by its name, "c"), so
     * the next getInstance() makes a new one with a plain client.
     */
    private static volatile HttpClientManager c;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpClientManager(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /** Makes the shared instance use this client; only the first call before any request counts. */
    public static HttpClientManager initClient(OkHttpClient okHttpClient) {
        if (c == null) {
            synchronized (HttpClientManager.class) {
                if (c == null) {
                    c = new HttpClientManager(okHttpClient);
                }
            }
        }
        return c;
    }

    public static HttpClientManager getInstance() {
        return initClient(null);
    }

    /** Runs callbacks (download progress) on the main thread. */
    public java.util.concurrent.Executor getCallbackExecutor() {
        return mainHandler::post;
    }

    public static HttpClientManager instance() {
        return getInstance();
    }

    public static HttpClientManager getClient() {
        return getInstance();
    }

    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    /** A GET of the address (headers may still be added), run with build(). */
    public HttpCallHandle get(String url) {
        return new HttpCallHandle().url(url);
    }

    public static RequestBodyBuilder postString() {
        return new RequestBodyBuilder();
    }

    /** A request with a body (a POST), the body given with setContent(). */
    public static RequestBodyBuilder newRequest() {
        return new RequestBodyBuilder();
    }

    /** A POST of JSON text, given with content(). */
    public static RequestBodyBuilder postJson() {
        return new RequestBodyBuilder().setMediaType(MediaType.parse("application/json; charset=utf-8"));
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }

    /** A POST of the given JSON text. */
    public RequestBodyBuilder createPost(String json) {
        return new RequestBodyBuilder().setContent(json)
                .setMediaType(MediaType.parse("application/json; charset=utf-8"));
    }

    /** A JSON POST to the url. */
    public RequestBodyBuilder url(String url) {
        return new HttpClientSmart().url(url);
    }

    /** A JSON POST to the url; the caller sets the body. */
    public RequestBodyBuilder createBuilder(String url) {
        return url(url);
    }

    /** A GET of the url. */
    public HttpCallHandle newCall(String url) {
        return new HttpCallHandle().setUrl(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void execute(final RequestCall requestCall, final ProgressCallback callback) {
        final int id = requestCall.getRequestFactory().getId();
        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(call, new IOException("Canceled"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(call, new IOException("request failed, response code is " + response.code()), callback, id);
                        return;
                    }
                    Object result = callback == null ? null : callback.parseNetworkResponse(response, id);
                    deliverResponse(result, callback, id);
                } catch (Exception e) {
                    deliverError(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void deliverError(final Call call, final Exception e, final ProgressCallback callback, final int id) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(final Object result, final ProgressCallback callback, final int id) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }
}
