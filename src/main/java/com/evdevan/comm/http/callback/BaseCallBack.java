/*
 * Parses OkHttp responses for the ProgressCallback base into a BaseResponseBean subclass and
 * dispatches them by result code to the abstract onSuccess and onFailure. parseNetworkResponse
 * reads the body, stores the request URL in the url field for later error messages, optionally
 * uploads the raw body through LogService, and parses it with a plain Gson. The untyped onResponse
 * override casts and forwards to the typed one. The typed one treats result 1 as success and maps
 * other codes to session handling, market logout, or a failure with detail text. Transport errors
 * and null parse results are both reported as code 800 with a localized generic message.
 */
package com.evdevan.comm.http.callback;

import com.google.gson.Gson;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.ClassTypeReflect;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.LogService;
import com.evdevan.comm.http.net.NetSessionManager;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.language.LanguageTransferUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ProgressCallback;
import unnamed.TradeLogger;

public abstract class BaseCallBack<T extends BaseResponseBean> extends ProgressCallback {
    /**
     * Holds this placeholder until parseNetworkResponse overwrites it with the real request URL,
     * which then appears in logs and error detail messages.
     */
    protected String url = "url";

    /**
     * Off by default. needLog(true) must be called before the response is parsed for the body
     * upload to happen.
     */
    private boolean mNeedLog = false;

    public void needLog(boolean needLog) {
        this.mNeedLog = needLog;
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int errorCode, String errorMsg, String errorDetailMsg);


    @Override
    public void  onAfter(int id) {
        super.onAfter(id);
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }


    @Override
    public void onError(Call call, final Exception e, int id) {


        String message = JNetUtil.getErrorMessage(call, e);

        JNetUtil.showHttpErrorTips(e);
        // Uses the fixed code 800 with the generic localized tip as errorMsg, and puts the
        // specific network error text in errorDetailMsg.
        onFailure(800, LanguageTransferUtils.getInstance().GETDATA_FAIL_TIPS2, message);
        e.printStackTrace();

    }


    public void onResponse(T response, int id) {
        // A null parse result is reported as code 800 with the generic localized message.
        if (response != null) {
            int resultCode = response.getResult();
            String errorMsg = response.getMsg();

            if (resultCode == 1) {
                onSuccess(response);
            } else {
                switch (resultCode) {
                    case -1000:
                        StringBuilder stringBuilder = new StringBuilder()
                                .append(url)
                                .append("\nresultCode=").append(resultCode)
                                .append("\nmsg=").append(errorMsg);
                        TradeLogger.getLogger("zhy_http")
                                .d(stringBuilder);
                        AnalyticSDKUtils.getInstance().reportUmengError(BaseApplication.baseContext, url + ":" + resultCode + "/n" + errorMsg);
                        NetSessionManager.INSTANCE.dealWithSessionInvalid(resultCode, errorMsg);
                        // errorMsg + "" turns a null msg into the text "null" instead of passing
                        // null.
                        onFailure(resultCode, errorMsg + "", "");
                        break;
                    // -605 only notifies the session manager; neither onSuccess nor onFailure runs
                    // for this code.
                    case -605:

                        NetSessionManager.INSTANCE.dealWithSessionInvalid(resultCode, errorMsg);
                        break;
                    default:
                        // -1401 logs out of the market and skips onFailure. Every other code gets
                        // a detail message that combines url, the code, the server IP, the request
                        // IP and msg.
                        if (resultCode == -1401){
                            BaseRouteService.logoutMarket();
                        }else {
                            String errorDetailMsg = JNetUtil.makeErrorMessage(url, resultCode, response.getServerIp(), response.getRequestIp(), errorMsg);
                            onFailure(resultCode, errorMsg + "", errorDetailMsg);
                        }
                        break;
                }
            }
        } else {
            onFailure(800, LanguageTransferUtils.getInstance().GETDATA_FAIL_TIPS2, "");
        }

    }

    /**
     * 解析返回结果
     */
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        long contentLength = response.body().contentLength();
        String bodyString = response.body().string();
        // Assigning url here, before onResponse runs, makes the real URL available to the -1000
        // log line and to makeErrorMessage.
        url = response.request().url().toString();
        TradeLogger.getLogger("zhy_http")
                .d("response url=" + url + ", code=" + response.code() + ", contentLength=" + contentLength);

        if (mNeedLog) {
            LogService.getInstance().uploadLog(bodyString);
        }

        //noinspection UnnecessaryLocalVariable
        T cls = (T) new Gson().fromJson(bodyString, ClassTypeReflect.getModelClazz(getClass()));

        // Gson returns null for an empty body, and onResponse reports that case as code 800.
        return cls;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The library calls this untyped overload; the unchecked cast relies on
        // parseNetworkResponse having produced a T.
        onResponse((T)response, id);
    }
}
