/*
 * Stand-in for OkGo's callback base (com.lzy.okgo), which Maven Central does not serve. Only the
 * members that the app overrides or calls. convertSuccess runs on a background thread; the other
 * methods are called on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the response into the result; runs on a background thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** The network result. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** A cached result. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** The cached copy could not be read or converted. */
    public void onCacheError(Call call, Exception e) {
    }

    /** The request failed; response is null when there was no HTTP response. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** convertSuccess threw; onError follows. */
    public void parseError(Call call, Exception e) {
    }

    /** Last call of each network result, with the result or the error. */
    public void onAfter(T t, Exception e) {
    }
}
