/*
 * Parses OkGo responses into the subclass's model type with a plain Gson, delivering successes
 * through onDataSuccess and transport errors through onFailure. convertSuccess reads and logs the
 * body, parses it and closes the response; onSuccess and onCacheSuccess then receive the parsed
 * value. Only the network path reaches onDataSuccess, because onCacheSuccess just defers to the
 * base class. A BaseResponseBean whose result is not 1 is dropped without any callback.
 */
package com.evdevan.comm.http.callback;

import com.google.gson.Gson;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.ClassTypeReflect;
import com.evdevan.comm.http.JNetUtil;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.TradeLogger;

public abstract class MyBaseCallBack<T> extends AbsCallback<T> {
    /**
     * Stays empty until onError stores the failing request URL in it.
     */
    protected String url = "";

    public abstract void onDataSuccess(T response);

    public abstract void onFailure(String errorMsg);

    @Override
    public T convertSuccess(Response response) throws Exception {
        long contentLength = response.body().contentLength();
        String bodyString = response.body().string();
        String urlStr = response.request().url().toString();
        TradeLogger.getLogger("OkGo_http")
                .d("response url=" + urlStr + ", code=" + response.code() + ", contentLength=" + contentLength);
        //noinspection UnnecessaryLocalVariable
        T cls = (T) new Gson().fromJson(bodyString, ClassTypeReflect.getModelClazz(getClass()));
        // Closing after string() has consumed the body releases the response before the parsed
        // value is returned.
        response.close();
        return cls;
    }

    @Override
    public void onAfter(T response, Exception e) {
        super.onAfter(response, e);

    }

    @Override
    public void onCacheError(okhttp3.Call call, Exception e) {
        super.onCacheError(call, e);
        TradeLogger.getLogger("OkGo_http")
                .e("onCacheError" + e.getMessage());
        e.printStackTrace();

    }

    @Override
    public void onCacheSuccess(T response, okhttp3.Call call) {
        super.onCacheSuccess(response, call);
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // The URL is taken from the call rather than the response, so it is available even when
        // the response is null.
        url = call.request().url().toString();
        TradeLogger.getLogger("OkGo_http")
                .e("onError" + e.getMessage());
        JNetUtil.showHttpErrorTips(e);
        onFailure(JNetUtil.getErrorMessage(call, e));
        e.printStackTrace();

    }

    @Override
    public void onSuccess(T response, Call call, Response response2) {
        if (response instanceof BaseResponseBean) {
            if (((BaseResponseBean) response).getResult() == 1) {
                onDataSuccess(response);
            }
        } else if (response != null) {
            // Models that are not BaseResponseBean count as success whenever they are non-null.
            onDataSuccess(response);
        }

    }


    @Override
    public void parseError(Call call, Exception e) {
        // Apart from the base behaviour, a parse failure is only logged here; this method makes no
        // onFailure call.
        super.parseError(call, e);
        TradeLogger.getLogger("OkGo_http")
                .e("parseError" + e.getMessage());
    }


}
