/*
 * Builds request URLs for the app's backend services and sends the requests, handing every result
 * to a caller-supplied callback. Each URL is put together by UrlBuilder from a host taken from
 * ServerManager, a fixed path and query values, usually copied from a RequestSmart. Requests go
 * out through three HTTP paths: OkGo, the HttpClientManager builders, and the blocking JHttp call,
 * which queryMarketDisclaimer runs on an IO thread before it reports back on the UI thread. JSON
 * request bodies come from one lazily created Gson held by the shared singleton.
 */
package com.evdevan.comm.service.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.http.callback.MyBaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.match.RequestMatchDetail;
import com.evdevan.comm.match.ResponseMyInvite;
import com.evdevan.comm.service.reportService.request.AddOrUpdateUserInfoRequest;
import com.evdevan.comm.service.reportService.request.RequestRefreshUserSession;
import com.evdevan.comm.service.reportService.response.AddOrUpdateUserInfoReponse;
import com.evdevan.comm.service.reportService.response.ResPonseRefreshUserSession;
import com.evdevan.comm.service.request.RequestBindBroker;
import com.evdevan.comm.service.request.RequestBindPush;
import com.evdevan.comm.service.request.RequestDisclaimer;
import com.evdevan.comm.service.request.RequestSecretParam;
import com.evdevan.comm.service.request.RequestUpdateApp;
import com.evdevan.comm.service.request.RequestUpdateKey;
import com.evdevan.comm.service.request.RequestUserId;
import com.evdevan.comm.service.request.RequestUserIdTag;
import com.evdevan.comm.service.response.GetWinningForecastesBean;
import com.evdevan.comm.service.response.ReponseBindBroker;
import com.evdevan.comm.service.response.ResponseDisclaimer;
import com.evdevan.comm.service.response.ResponseGetTags;
import com.evdevan.comm.service.response.ResponseMarketOpenStatus;
import com.evdevan.comm.service.response.ResponseNewEIPOBrokerListBean;
import com.evdevan.comm.service.response.ResponseUserMatch;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JWTSPUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.ImageLoaderUtil;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AESUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapCallback;
import unnamed.GetRequestBuilder;
import unnamed.HttpClientManager;
import unnamed.ResultCallback;

/**
 * Singleton service with no per-call state apart from the cached Gson, so callers use
 * getInstance() rather than constructing it.
 */
public class BaseService {
    /**
     * Shared lookup for server hosts, so every URL built here follows whichever servers
     * ServerManager currently reports.
     */
    public static ServerManager mServerM = ServerManager.getInstance();
    /**
     * Created on the first beanToJson call and reused by every later one.
     */
    private Gson gson;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static BaseService ourInstance = new BaseService();

    public static BaseService getInstance() {
        return ourInstance;
    }

    /**
     * Serializes any object to JSON, whatever the parameter name suggests, and gives the request
     * bodies used throughout this class.
     */
    public String beanToJson(Object requestBindBroker) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(requestBindBroker);
    }


    /**
     * 获取登录状态
     *
     * @param requestSmart
     * @param callBack
     */
    public void getLoginStatus(RequestSmart requestSmart, StringCallback callBack) {
        // GET whose whole query string comes from requestSmart; the raw response text goes to the
        // StringCallback.
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/login/status").append(requestSmart).build();
        OkGo.get(requestUrl).execute(callBack);
    }

    /**
     * 获取用户头像地址
     *
     * @param requestSmart
     * @return
     */
    public String getUseIconUrl(RequestSmart requestSmart, String uid) {
        // Overwrites m_userId on the caller's object, and the new value stays there after this
        // method returns.
        requestSmart.m_userId = uid;
        // Only builds the avatar URL; no request is sent here.
        return new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/user-settings/headimg")
                .append(requestSmart)
                .build();
    }

    public void showUseIcon(RequestSmart requestSmart, String uid, ImageView v) {
        // Same URL as getUseIconUrl, and it mutates requestSmart in the same way.
        requestSmart.m_userId = uid;
        String requestUrl = new UrlBuilder()
                .setHost(mServerM.getJYBServer())
                .setPath("/jybapp/user-settings/headimg")
                .append(requestSmart)
                .build();
        // Loads the avatar as a circle into v, passing the current skin's head icon image as the
        // loader's third argument.
        ImageLoaderUtil.loadCircleImage(
                requestUrl, v, ChangeSkinUtils.getInstance().getHeadIconIMG());
    }

    /**
     * Unlike getUseIconUrl this uses the price server and sets every query value explicitly: the
     * stored user id, a fixed 200 by 200 size, the stored session and the language string
     * resource.
     */
    public String getLoginUserIconUrl(Context context) {
        return new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user-settings/headimg")
                .append("uid", AccountUtils.getUserId(context))
                .append("w", String.valueOf(200))
                .append("h", String.valueOf(200))
                .append("session", JYB_User.getInstance(context).getSession())
                .append("lang", context.getString(R.string.base_language_type))
                .build();
    }





    /**
     * Reads the JWT saved under key "JWT", with an empty default, and registers it as an OkGo
     * common header, so later OkGo requests carry it as well as the returned headers.
     */
    public HttpHeaders addJWTHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Authorization", JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", ""));
        OkGo.getInstance().addCommonHeaders(headers);
        return headers;
    }





    /**
     * @param uri
     * @param bitmapCallback2
     */
    public static void loadeImage(String uri, BitmapCallback bitmapCallback2) {
        // Static, so it can be called without the singleton; the bitmap or error is reported
        // through bitmapCallback2.
        GetRequestBuilder builder = (GetRequestBuilder) HttpClientManager.get().url(uri);
        builder.build().execute(bitmapCallback2);

    }

    /**
     * 推送绑定接口
     *
     * @param requestBindPush
     * @param callBack
     */
    public void ValidatePushIxneLiaBind(RequestBindPush requestBindPush, StringCallback callBack) {
        // Query values come from JybApiUtils.getRequestSmart() instead of a parameter; the body is
        // requestBindPush serialized to JSON.
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/PushService/ValidatePushIxneLiaBind").append(JybApiUtils.getRequestSmart()).build();
        OkGo.<String>post(requestUrl).upJson(beanToJson(requestBindPush)).execute(callBack);
    }

    public void ValidatePushIxneLiaDelete(RequestBindPush requestBindPush, StringCallback callBack) {
        // Same URL building and body as the bind call, only with the delete path.
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/PushService/ValidatePushIxneLiaDelete").append(JybApiUtils.getRequestSmart()).build();
        OkGo.<String>post(requestUrl).upJson(beanToJson(requestBindPush)).execute(callBack);
    }

    public void getMarketOpenStatus(RequestSmart requestSmart, BaseCallBack<ResponseMarketOpenStatus> callBack) {
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/price/mkt_status").append(requestSmart).build();
        // GET through HttpClientManager; callBack is typed to ResponseMarketOpenStatus.
        GetRequestBuilder builder = (GetRequestBuilder) HttpClientManager.get().url(requestUrl);
        builder.build().execute(callBack);
    }

    public void postAddOrUpdateUserInfo(RequestSmart requestSmart, Context context, BaseCallBack<AddOrUpdateUserInfoReponse> callBack) {
        // The body is built here rather than passed in: the user id stored for context, a fixed
        // source of "APP" and the device id from AppHelper.
        AddOrUpdateUserInfoRequest requestBody = new AddOrUpdateUserInfoRequest();
        requestBody.setUid(AccountUtils.getUserId(context));
        requestBody.source = "APP";
        requestBody.setEquipmentId(AppHelper.getGrowingIODeviceID());
        // Sent to the price server, not the JYB server used by most calls here.
        String requestUrl = new UrlBuilder().setHost(mServerM.getPriceServer()).setPath("/jybapp/user/AddOrUpdateUserInfo").append(requestSmart).build();
        HttpClientManager.postString().content(beanToJson(requestBody)).url(requestUrl).build().execute(callBack);
    }

    /**
     * 获取eipo绑定券商列表
     *
     * @param callBack
     */
    public void getEipoBrokerList(BaseCacheCallBack<ResponseNewEIPOBrokerListBean> callBack) {
        // Sent to the trade server with a caching callback.
        String requestUrl = new UrlBuilder().setHost(mServerM.getCouldApiTradeServer()).setPath("/eipo/getEipoBrokerList").append(JybApiUtils.getRequestSmart()).build();
        OkGo.<ResponseNewEIPOBrokerListBean>get(requestUrl).execute(callBack);
    }

    /**
     * 获取已经推送过的tag标签
     *
     * @param callBack
     */
    public void getTags(MyBaseCallBack<ResponseGetTags> callBack) {
        // Sent to the push server; the body holds only the current user id, read through the
        // application context.
        String requestUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPushServer()).setPath("/push/gettags").append(JybApiUtils.getRequestSmart()).build();
        RequestUserIdTag request = new RequestUserIdTag(AccountUtils.getUserId(BaseApplication.baseContext));
        OkGo.<ResponseGetTags>post(requestUrl).upJson(beanToJson(request)).execute(callBack);
    }

    /**
     * 更新app
     */
    public void updateApp(RequestSmart requestSmart, String key, String currentVersion, ResultCallback callback) {
        // When the is_yitihua_App resource is true, the caller's mobile field is set to "3" before
        // the URL is built, and it stays changed afterwards.
        if (BaseApplication.baseContext.getResources().getBoolean(R.bool.is_yitihua_App)) {
            requestSmart.mobile = "3";
        }
        // Adds isNeedEncrypt=true to the query, matching the encrypted body sent below.
        String requestUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/Config/cv").append(requestSmart).append("isNeedEncrypt", true).build();
        // The version request is serialized first, so the encrypted text is a JSON string.
        String json_1 = beanToJson(new RequestUpdateApp(key, currentVersion));
        try {
            // The encrypted text is wrapped in RequestUpdateKey and serialized a second time, so
            // the posted body is JSON holding the ciphertext. If encryption or sending throws,
            // only the stack trace is printed: no request is sent and callback is never invoked.
            String aes_encode = AESOperator.getInstance().encrypt(json_1);
            RequestUpdateKey body = new RequestUpdateKey(aes_encode);
            HttpClientManager.postString().url(requestUrl).content(beanToJson(body)).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取密码加密参数
     *
     * @param pwd
     * @return
     * @throws Exception
     */
    public String getSecretParam(String pwd) throws Exception {
        // Only produces the JSON body holding the encrypted password and sends nothing; exceptions
        // from encryption reach the caller through the throws clause.
        String encryptRsaS7 = AESOperator.getInstance().encryptByS7(pwd);
        RequestSecretParam body = new RequestSecretParam(encryptRsaS7);
        return beanToJson(body);
    }

    /**
     * @param requestSmart
     */
    public void getWinningForecastes(RequestSmart requestSmart, String stockCode, BaseCallBack<GetWinningForecastesBean> callBack) {
        // The stock code goes in the query as "Symbol" next to the requestSmart values.
        String url = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/F10Service/GetWinningForecastes").append(requestSmart).append("Symbol", stockCode).build();
        GetRequestBuilder builder = (GetRequestBuilder) HttpClientManager.get().url(url);
        builder.build().execute(callBack);
    }

    /**
     * 提交券商绑定请求
     */
    public void queryBindBroker(RequestSmart rs, String brokerCode, String userName, String account, String pwd, String pwd2, String apikey, BaseCallBack<ReponseBindBroker> callBack) {
        AccountUtils.isVIP(BaseApplication.baseContext);
        AccountUtils.getBindBrockerListLimiteCount(BaseApplication.baseContext);
        AccountUtils.getCurrentBindCount(BaseApplication.baseContext);
        // The credentials travel in the JSON body of the POST, while rs supplies only the query
        // values.
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/userservice/trade_new").append(rs).build();
        RequestBindBroker body = new RequestBindBroker(brokerCode, userName, account, pwd, pwd2, apikey);
        HttpClientManager.postString().url(requestUrl).content(beanToJson(body)).build().execute(callBack);
    }

    /**
     * @param requestSmart
     */
    public void getUserMatch(RequestSmart requestSmart, String uid, BaseCallBack<ResponseUserMatch> callBack) {
        // uid goes in the JSON body, while requestSmart supplies only the query values.
        RequestUserId requestSmart1 = new RequestUserId(uid);
        String url = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/Match/UserMatch").append(requestSmart).build();
        HttpClientManager.postString().url(url).content(beanToJson(requestSmart1)).build().execute(callBack);
    }

    /**
     * Runs the blocking request on an IO thread and reports on the UI thread; getMarketDisclamer
     * always returns an object, so response is never null here.
     */
    public void queryMarketDisclaimer(RequestDisclaimer request, final SuccessCallBack successCallBack, final FailedCallBack failedCallBack) {
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseDisclaimer>() {
            @Override
            public ResponseDisclaimer doOnIOThread() {
                return getMarketDisclamer(request);
            }
        }, new UITaskCallBack<ResponseDisclaimer>() {
            @Override
            public void doOnUIThread(ResponseDisclaimer response) {
                // Only a result of 1 counts as success. Any other code, including those copied
                // from a BaseException and -999 for bad JSON, goes to failedCallBack with the same
                // response.
                if (response.m_result == 1) {
                    successCallBack.success(response);

                } else {
                    failedCallBack.failed(response);
                }
            }
        });
    }


    /**
     * 获取券商行情部分免责声明
     *
     * @return
     */
    private ResponseDisclaimer getMarketDisclamer(RequestDisclaimer request) {
        // Always returned, with its fields filled as far as the steps below get, so callers check
        // m_result instead of catching exceptions.
        ResponseDisclaimer response = new ResponseDisclaimer();
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/price/GetUserProContent").append(request).build();
        LogUtil.e("券商行情部分免责声明post请求", url);
        LogUtil.e("券商行情部分免责声明post参数", request.toParams());
        try {
            // JHttp.postString blocks until the reply arrives, which is why this runs inside the
            // IO task above; the body is request.toParams().
            String result = JHttp.postString(url, request.toParams());
            LogUtil.e("券商行情部分免责声明返回", result);
            JSONObject jContent = new JSONObject(result);
            // optInt gives 0 when "result" is missing, so a reply without it ends up on the
            // failure path.
            int urlResult = jContent.optInt("result");
            String msg = jContent.optString("msg");
            response.m_result = urlResult;
            response.m_msg = msg;

            // info is read only when result is 1 and a "data" object exists; otherwise it keeps
            // its default value.
            if (urlResult == 1) {
                JSONObject jData = jContent.optJSONObject("data");
                if (jData != null) {
                    String info = jData.optString("info");
                    response.info = info;
                }
            }
        } catch (BaseException e) {
            // Copies the error code and message from the exception, so failedCallBack receives the
            // server or transport error.
            e.printStackTrace();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e) {
            // Unparseable JSON is reported as -999. Other runtime exceptions are not caught here
            // and leave the method.
            e.printStackTrace();
            response.m_result = -999;
            response.m_msg = "版本更新接口json数据解析错误";
        }
        return response;
    }


    /**
     * 获取用户参加的比赛数据
     *
     * @param requestSmart
     * @param groupId
     */
    public void getUserInvitelist(RequestSmart requestSmart, String groupId, BaseCallBack<ResponseMyInvite> callBack) {
        // The group id goes in the JSON body; the request is sent to the subject server.
        RequestMatchDetail requestMatchDetail = new RequestMatchDetail(groupId);
        String url = new UrlBuilder().setHost(mServerM.getSubjectServer()).setPath("/jybapp/user/invitelist").append(requestSmart).build();
        HttpClientManager.postString().url(url).content(beanToJson(requestMatchDetail)).build().execute(callBack);
    }

    public void growingIOPostAddOrUpdateUserInfo(Context context) {
        // Sends the user info with callbacks that do nothing, so the outcome is ignored.
        BaseService.getInstance().postAddOrUpdateUserInfo(AccountUtils.getRequestSmart(context), context, new BaseCallBack<AddOrUpdateUserInfoReponse>() {
            @Override
            public void onSuccess(AddOrUpdateUserInfoReponse response) {
            }

            @Override
            public void onFailure(int from, String code, String errMsg) {
            }
        });
    }

    public void refreshUserSession(RequestSmart requestSmart, BaseCallBack<ResPonseRefreshUserSession> callBack) {
        // Stays at its initial value if encryption throws, and the request is still sent.
        String uid = "";
        try {
            // The user id is AES-encrypted, with SecurityIVorKEY.toKey() passed as both the second
            // and the third argument.
            uid = AESUtils.Encrypt(requestSmart.m_userId, SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());//加密UID
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestRefreshUserSession session = new RequestRefreshUserSession(uid);
        String requestUrl = new UrlBuilder().setHost(mServerM.getJYBServer()).setPath("/jybapp/user/RefreshUserSession").append(requestSmart).build();
        // The body comes from the request's own toParams(), not from Gson.
        HttpClientManager.postString().content(session.toParams()).url(requestUrl).build().execute(callBack);
    }

    public void updateFavicon(Context context) {
        // Uses the uid held by JYB_User, while getLoginUserIconUrl reads it through AccountUtils;
        // the other query values are the same.
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user-settings/headimg")
                .append("uid", String.valueOf(JYB_User.getInstance(context).getUid()))
                .append("w", String.valueOf(200))
                .append("h", String.valueOf(200))
                .append("session", JYB_User.getInstance(context).getSession())
                .append("lang", context.getString(R.string.base_language_type))
                .build();
        ((GetRequestBuilder) HttpClientManager.get().url(url)).build().timeout(10000L).execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(final Bitmap response, int id) {
                // A null bitmap leaves the saved icon and URL as they were.
                if (response == null) {
                } else {
                    try {
                        // Writing the bitmap and the URL it came from is moved off the UI thread,
                        // where this callback delivers its result.
                        RxJavaUtils.doOnIOThread(new IOTask() {
                            @Override
                            public void doOnIOThread() {
                                UserIconUtils.saveUserBitmap(context,response);
                                JYB_User.getInstance(context).saveUserIconUrl(url);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
