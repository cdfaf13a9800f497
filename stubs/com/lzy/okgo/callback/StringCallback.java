/*
 * Stand-in for OkGo's string callback (com.lzy.okgo), which Maven Central does not serve: the
 * result is the response body as text.
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body() == null ? null : response.body().string();
        response.close();
        return s;
    }
}
