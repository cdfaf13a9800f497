/*
 * Parses OkGo responses into a BaseResponseBean subclass and splits them by result code into
 * onSuccess and onFailure. convertSuccess logs the URL, the request headers and the full body,
 * then parses with a plain Gson and closes the response. onSuccess treats result 1 as success.
 * -1000 fails with an empty detail, and every other code fails with a detail message built by
 * JNetUtil.makeErrorMessage. Transport errors and null parse results both become code 800 with a
 * localized generic message.
 */
package com.evdevan.comm.http.okgo;

import com.google.gson.Gson;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.ClassTypeReflect;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.TradeLogger;

public abstract class BaseCallBack<T extends BaseResponseBean> extends AbsCallback<T> {
    /**
     * Nothing in this class assigns it, so error details carry this value unless a subclass sets
     * it.
     */
    protected String url = "url";

    public abstract void onSuccess(T response);
    public abstract void onFailure(int errorCode, String errorMsg, String errorDetailMsg);

    @Override
    public T convertSuccess(Response response) throws Exception {
        String bodyString = response.body().string();
        String urlStr = response.request().url().toString();
        // The headers are logged together with the whole body, so every response is written in
        // full to the OkGo_http logger.
        String requestHeaders = response.request().headers().toString();
        StringBuilder stringBuilder = new StringBuilder()
                .append(urlStr)
                .append("\n")
                .append(requestHeaders)
                .append("\n")
                .append("response")
                .append(bodyString);
        TradeLogger.getLogger("OkGo_http")
                .d(stringBuilder);

        //noinspection UnnecessaryLocalVariable
        T cls = (T) new Gson().fromJson(bodyString, ClassTypeReflect.getModelClazz(getClass()));
        response.close();
        return cls;
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        String message = JNetUtil.getErrorMessage(call,e);
        JNetUtil.showHttpErrorTips(e);
       // The specific error text goes into errorDetailMsg, while errorMsg stays the generic
       // localized tip.
       onFailure(800, LanguageTransferUtils.getInstance().GETDATA_FAIL_TIPS2,message);
        TradeLogger.getLogger("OkGo_http")
                .e("onError", e);
    }

    @Override
    public void onSuccess(T response, Call call, Response response2) {
        if (response != null) {
            int resultCode = response.getResult();
            String errorMsg = response.getMsg();
            if (resultCode == 1) {
                onSuccess(response);
            } else {
                switch (resultCode) {
                    // -1000 gets no session handling here; it just fails with an empty detail
                    // message.
                    case -1000:
                        onFailure(resultCode, errorMsg + "", "");
                        break;
                    default:
                        // Example: result -3 with a null msg gives errorMsg "null" after the + "",
                        // plus a detail message built from url, -3 and both IPs.
                        String message = JNetUtil.makeErrorMessage(url, resultCode, response.getServerIp(), response.getRequestIp(), errorMsg);
                        onFailure(resultCode, errorMsg + "", message);
                        break;
                }
            }
        } else {
            onFailure(800, LanguageTransferUtils.getInstance().GETDATA_FAIL_TIPS2, "");
        }

    }


}
