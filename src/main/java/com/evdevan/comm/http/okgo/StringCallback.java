package com.evdevan.comm.http.okgo;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo callback with the reply body as text: onResponse with the body, onError with the failure
 * (the int is a request id, always 0 here).
 */
public abstract class StringCallback extends AbsCallback<String> {

    public abstract void onResponse(String response, int id);

    public abstract void onError(Call call, Exception e, int id);

    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body() == null ? null : response.body().string();
        response.close();
        return s;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        onResponse(s, 0);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        onError(call, e, 0);
    }
}
