/*
 * Turns OkGo responses, from the network or the cache, into a Gson-parsed model of the subclass's
 * type argument and routes them to onFinish or onFailure. convertSuccess reads the body once, logs
 * whether it came from the cache, and parses it with a Gson that serializes nulls and uses
 * GsonDefaultAdapterFactory; the library then passes the parsed value to onCacheSuccess or
 * onSuccess. A cached value reaches onFinish with fromCache true only when it is not a
 * BaseResponseBean or its result is 1. Network results with result 1 reach onFinish with false,
 * and other codes go to onFailure after session or logout handling.
 */
package com.evdevan.comm.http.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.ClassTypeReflect;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.net.NetSessionManager;
import com.evdevan.comm.http.net.type.GsonDefaultAdapterFactory;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.TradeLogger;

public abstract class BaseCacheCallBack<T> extends AbsCallback<T> {
    protected String url = "";

    /**
     * Built once per callback instance, so every parse in convertSuccess uses the same
     * null-serializing configuration and default adapter factory.
     */
    private final Gson gson;

    public BaseCacheCallBack() {
        gson = new Gson()
                .newBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new GsonDefaultAdapterFactory())
                .create();
    }

    /**
     * fromCache is true when called from onCacheSuccess and false when called from onSuccess, so a
     * subclass can receive results from both paths.
     */
    public abstract void onFinish(T response, boolean fromCache);

    /**会话失效(-605)时交给 NetSessionManager 处理*/
    private static void isSessionInvalid(int code, String desc) {
        if (code == -605) {
            NetSessionManager.INSTANCE.dealWithSessionInvalid(code, desc);
        }
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        long contentLength = response.body().contentLength();
        // string() consumes the body, so it is read once here. contentLength is taken first and is
        // -1 when the length is unknown.
        String bodyString = response.body().string();
        String urlStr = response.request().url().toString();
        // A non-null cacheResponse marks data served from the HTTP cache; the label is used only
        // in the log line.
        String source = response.cacheResponse() == null ? "network" : "cache";
        TradeLogger.getLogger("http_cache")
                .d("response source=" + source + ", url=" + urlStr + ", code=" + response.code() + ", contentLength=" + contentLength);
        //noinspection UnnecessaryLocalVariable
        T cls = (T) gson.fromJson(bodyString, ClassTypeReflect.getModelClazz(getClass()));
        // Closing after string() has consumed the body releases the response before the parsed
        // value is returned.
        response.close();
        return cls;
    }

    @Override
    public void onCacheError(okhttp3.Call call, Exception e) {
        super.onCacheError(call, e);
        TradeLogger.getLogger("http_cache")
                .d("onCacheError:" + call.request().url().toString() + e.getMessage());
    }

    @Override
    public void onCacheSuccess(T response, okhttp3.Call call) {
        super.onCacheSuccess(response, call);
        TradeLogger.getLogger("http_cache")
                .d("onCacheSuccess url=" + call.request().url());
        // A cached BaseResponseBean whose result is anything other than 1 is dropped, so it
        // reaches neither onFinish nor onFailure.
        if (response instanceof BaseResponseBean) {
            if (((BaseResponseBean) response).getResult() == 1) {
                onFinish(response, true);
            }
        } else if (response != null) {
            onFinish(response, true);
        }

    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // The message is built before the null check, so onFailure receives it even when there is
        // no HTTP response, for example on a connection error.
        String message = JNetUtil.getErrorMessage(call, e);
        if (response != null) {
            isSessionInvalid(response.code(), message);
            TradeLogger.getLogger("http_cache")
                    .e("onError" + e.getMessage());

        }
        JNetUtil.showHttpErrorTips(e);
        onFailure(message);
        e.printStackTrace();

    }

    @Override
    public void onSuccess(T response, Call call, Response response2) {
        if (response instanceof BaseResponseBean) {
            int resultCode = ((BaseResponseBean) response).getResult();
            String errorMsg = ((BaseResponseBean) response).getMsg();
            // TextUtils.isEmpty is also true for null, so onFailure never receives a null message.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "";
            }
            if (resultCode == 1) {
                onFinish(response, false);
            } else {
                switch (resultCode) {
                    // -1000 is logged, reported through AnalyticSDKUtils and passed to the session
                    // manager directly rather than through isSessionInvalid.
                    case -1000:
                        TradeLogger.getLogger("http_cache")
                                .e(url + "resultCode:" + resultCode + "/n" + errorMsg);
                        AnalyticSDKUtils.getInstance().reportUmengError(BaseApplication.baseContext, url + ":" + resultCode + "/n" + errorMsg);
                        NetSessionManager.INSTANCE.dealWithSessionInvalid(resultCode, errorMsg);
                        onFailure(errorMsg);
                        break;
                    default:
                        // Example: result -605 goes to the session manager and then to onFailure.
                        // Result -1401 calls logoutMarket and still calls onFailure. Any other
                        // code only reaches onFailure.
                        isSessionInvalid(resultCode, errorMsg);
                        if (resultCode == -1401){
                            BaseRouteService.logoutMarket();
                        }
                        onFailure(errorMsg);
                        break;
                }
            }


        } else if (response != null) {
            // Models that are not BaseResponseBean carry no result code, so any non-null value
            // counts as success.
            onFinish(response, false);
        }

    }

    public abstract void onFailure(String errorMsg);


}
