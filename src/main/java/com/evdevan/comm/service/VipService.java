/*
 * Handles the simulated-trading match lookup and retrieval of the cloud API token. getMatchnos
 * calls the cloud API with the stored JWT as the Authorization header, then copies the first
 * match's number and start data into static fields shared across the app. The getToken variants
 * request a token using the session id, and addCloudApiToken parses the reply. On success it
 * persists the JWT, calls addJWTHeaders and posts GetTokenSucessEvent; on result -1000 it passes
 * the result to NetSessionManager. getTokenWithCallBack wraps this into success and failure
 * callbacks, and the JWT it stores is the one later getMatchnos calls send.
 */
package com.evdevan.comm.service;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.GetTokenSucessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.net.NetSessionManager;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.ResponseMatchNoBean;
import com.evdevan.comm.service.response.ResponseNewStockDataVipUseTime;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpCallHandle;
import unnamed.HttpClient;
import unnamed.TagLogger;

/**
 * The singleton is created eagerly, and the static fields below hold state shared by every caller.
 */
public class VipService extends BaseService {

    private String url;

    /**
     * The instance is created at class load, so the null check in getInstance only matters if
     * something resets this field.
     */
    private static VipService newStockService = new VipService();
    /**
     * It stays empty until a getMatchnos call returns at least one match, and is overwritten by
     * each later call that returns data.
     */
    public static String SIMULATEMATCHNO = "";
    public static String SIMULATEMATCHStartData = "";

    public static ArrayList<String> anPanStocks = new ArrayList<>();

    /**
     * The Context is ignored, and it returns the same cloud server host that the two-argument
     * getToken reads directly.
     */
    public static String getGuessTokenBaseHostUrl(Context mContext) {
        return ServerManager.getInstance().getCloudServer();
    }

    private VipService() {
    }

    public String getVipBaseHostUrl(Context mContext) {
        return ServerManager.getInstance().getMemberServiceServer();
    }

    public static VipService getInstance() {
        if (newStockService == null) {
            newStockService = new VipService();
        }
        return newStockService;
    }

    /**
     * This variant passes a null listener, so the static fields are still updated but nobody is
     * notified.
     */
    public void getMatchnos(Context context) {
        getMatchnos(context, null);
    }

    public void getMatchnos(Context context, final GetMatchnosListener listener) {
        String url_getMatchnos = new UrlBuilder().setHost(mServerM.getCouldApiServer())
                .setPath("/simulation/simUser/getMatchnos").append("uid", AccountUtils.getUserId(context)).append(JybApiUtils.getRequestSmart()).build();

        // It reads the JWT saved by addCloudApiToken, falling back to an empty string when none
        // has been stored yet.
        String jwt = JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT","");
        HttpCallHandle httpCallHandle = HttpClient.getInstance().addHeader("Authorization",jwt).setUrl(url_getMatchnos);

        httpCallHandle.build().enqueue(new BaseCallBack<ResponseMatchNoBean>() {

            @Override
            public void onFailure(int errorCode, String msg, String callSerialId) {
                // onFailure fires only on request failures reported by BaseCallBack. The
                // empty-data case in onSuccess never reaches it.
                if (null != listener) {
                    listener.onFailure();
                }
            }

            @Override
            public void onSuccess(ResponseMatchNoBean responseMatchNoBean) {
                // Only the first entry is used. A null or empty data list changes nothing and
                // calls neither listener method, so the listener is never notified in that case.
                if (responseMatchNoBean != null && responseMatchNoBean.data != null && responseMatchNoBean.data.size() > 0) {
                    SIMULATEMATCHNO = responseMatchNoBean.data.get(0).matchno;
                    SIMULATEMATCHStartData = responseMatchNoBean.data.get(0).startdata;
                    if (null != listener) {
                        listener.onSucess();
                    }
                }
            }
        });
    }
    /**
     * 解析云端API token
     *
     * @param data
     */
    public String  addCloudApiToken(String data) {

        // It stays empty unless result is 1, so any other result code or a JSONException makes the
        // method return "".
        String jwt = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            int result = jsonObject.optInt("result");
            String msg = jsonObject.optString("msg");
            // For example, a reply of {"result":1,"data":"abc"} stores "abc" under the key JWT,
            // calls addJWTHeaders, posts GetTokenSucessEvent and returns "abc". Saving comes
            // before posting, so subscribers already see the new stored token.
            if (result == 1) {
                jwt = jsonObject.optString("data");
                JWTSPUtils.getInstance(BaseApplication.baseContext).setString("JWT", jwt);
                addJWTHeaders();
                EventBus.getDefault().post(new GetTokenSucessEvent());
            }
            else if (result == -1000) {
                NetSessionManager.INSTANCE.dealWithSessionInvalid(result, msg);
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jwt;
    }

    /**
     * 获取云端API token
     */
    public void getToken(Context mContext) {

        String mSessionId = JYB_User.getInstance(mContext).getSession();
        String userId = AccountUtils.getUserId(mContext);
        // The request is skipped entirely when either the session or the user id is empty, and
        // there is no callback to report that skip.
        if ((!TextUtils.isEmpty(mSessionId)) && (!TextUtils.isEmpty(userId))) {
            String url = new UrlBuilder().setHost(getGuessTokenBaseHostUrl(mContext)).setPath("/token")
                    .append("sessionId", mSessionId).append(JybApiUtils.getRequestSmart()).build();
            TagLogger.getLogger("http").logDebug("获取token");
            OkGo.<String>get(url)//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            TagLogger.getLogger("http").logError("获取token: onFailure" + e.toString());
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            TagLogger.getLogger("http").logDebug("获取token onSuccess");
                            // The return value is ignored here, because storing and broadcasting
                            // the token already happen inside addCloudApiToken.
                            addCloudApiToken(s);
                        }
                    });
        }
    }

    /**
     * It goes through the two-argument getToken, which sends the request without the empty-session
     * check done by the one-argument version.
     */
    public void getTokenWithCallBack(SuccessCallBack successCallBack,FailedCallBack failedCallBack){
        getToken(BaseApplication.baseContext,new StringCallback(){
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                TagLogger.getLogger("http").logError("获取token: onFailure" + e.toString());
                failedCallBack.failed(new com.evdevan.comm.service.response.Response());
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                TagLogger.getLogger("http").logDebug("获取token success");
                // Success requires a non-empty token, so a result of 1 with an empty data field
                // still counts as failure. Both callbacks receive a newly constructed Response.
                if (TextUtils.isEmpty(addCloudApiToken(s))){
                    failedCallBack.failed(new com.evdevan.comm.service.response.Response());
                }else {
                    successCallBack.success(new com.evdevan.comm.service.response.Response());
                }
            }
        });
    }

    /**
     * 获取云端API token
     */
    public void getToken(Context mContext, StringCallback stringCallback) {
        // It builds the same URL as the one-argument getToken but passes the raw callback to OkGo,
        // leaving parsing and token storage to the caller.
        String mSessionId = JYB_User.getInstance(mContext).getSession();
        AccountUtils.getUserId(mContext);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getCloudServer()).setPath("/token")
                .append("sessionId", mSessionId).append(JybApiUtils.getRequestSmart()).build();
        TagLogger.getLogger("http").logDebug("获取token");

        OkGo.<String>get(url)
                .execute(stringCallback);
    }
    /**
     * 获取会员时长（空实现）
     */
    public void getVipUseTime(Context mContext, RequestSmart mRequestSmart, String v, int s, BaseCallBack<ResponseNewStockDataVipUseTime> vipUseTimeBaseCallBack) {
    }

    /**
     * onSucess runs only after the static match fields have been set, so it can read them
     * directly.
     */
    public interface GetMatchnosListener {
        void onSucess();

        void onFailure();
    }

}
