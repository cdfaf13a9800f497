/*
 * Wraps one HTTP request built by an HttpRequestBase factory, together with the OkHttp Call that
 * runs it. prepareCall reads the timeouts set through the fluent setters. enqueue runs
 * prepareCall, announces the request to the callback, and then passes this object to
 * HttpClientManager.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 封装OkHttpClient和request生成
 */
public class RequestCall {

    public HttpRequestBase requestFactory;
    public Request request;

    /**
     * Milliseconds; 0 means unset, and leaving all three unset keeps the shared client.
     */
    public long readTimeout;
    public long writeTimeout;
    public long connectTimeout;

    public OkHttpClient client;

    public Call call;

    public RequestCall(HttpRequestBase requestFactory) {
        this.requestFactory = requestFactory;
    }

    public Call prepareCall(ProgressCallback callback) {
        request = buildRequest(callback);

        // If any timeout is set, the others fall back to 10000 ms and are written back into the
        // fields: setConnectTimeout(3000) alone gives read 10000, write 10000 and connect 3000. A
        // per-request client is then derived from the shared one through newBuilder.
        if (readTimeout > 0 || writeTimeout > 0 || connectTimeout > 0) {
            readTimeout = readTimeout > 0 ? readTimeout : 10000;
            writeTimeout = writeTimeout > 0 ? writeTimeout : 10000;
            connectTimeout = connectTimeout > 0 ? connectTimeout : 10000;

            OkHttpClient.Builder clientBuilder = HttpClientManager.getInstance().getOkHttpClient().newBuilder();
            clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);

            client = clientBuilder.build();
            call = client.newCall(request);
        } else {
            call = HttpClientManager.getInstance().getOkHttpClient().newCall(request);
        }

        return call;
    }

    public Call getCall() {
        return call;
    }

    public final Request buildRequest(ProgressCallback progressCallback) {
        return requestFactory.generateRequest(progressCallback);
    }

    public HttpRequestBase getRequestFactory(){
        return requestFactory;
    }

    /**
     * Does nothing until prepareCall has created a call.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public RequestCall setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RequestCall setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public RequestCall setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /** Sets read, write and connect timeout alike, in ms. */
    public RequestCall timeout(long timeout) {
        readTimeout = timeout;
        writeTimeout = timeout;
        connectTimeout = timeout;
        return this;
    }

    /**
     * Delegates to enqueue with no other handling.
     */
    public void execute(ProgressCallback callback) {
        enqueue(callback);
    }

    public void enqueue(ProgressCallback callback) {
        prepareCall(callback);

        // The callback sees the built request and the factory's id before the manager runs the
        // call.
        if (callback != null)
            callback.onBefore(request, getRequestFactory().getId());
        
        HttpClientManager.getInstance().execute(this, callback);
    }
}
