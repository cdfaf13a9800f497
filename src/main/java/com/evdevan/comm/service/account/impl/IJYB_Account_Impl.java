/*
 * Keeps one shared instance whose public methods each choose an endpoint path, a fresh response
 * object and, when the reply carries data, a DataParser, and pass all three to post. post builds
 * the URL, sends the body, and copies result and msg from the reply. Only when result is 1 does it
 * let the DataParser fill the response from the reply's "data" object. Endpoints that answer with
 * login data share loginParser, which hands the work to IJYB_Account_Perser. The broker binding
 * and broker-alone login build their JSON body by hand and use the second post overload, so there
 * the request only feeds the URL.
 */
package com.evdevan.comm.service.account.impl;

import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.account.GiftsListResponse;
import com.evdevan.comm.service.account.ActiveInfo;
import com.evdevan.comm.service.account.RequestActive;
import com.evdevan.comm.service.account.RequestAlarmStocksList;
import com.evdevan.comm.service.account.ResponseAlarmStocksList;
import com.evdevan.comm.service.account.ResponseActive;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.account.RequestBrokerAdminLogin;
import com.evdevan.comm.service.account.RequestBrokerCMSLogin;
import com.evdevan.comm.service.account.RequestCheckUsernameExist;
import com.evdevan.comm.service.account.RequestDeleteMyPoint;
import com.evdevan.comm.service.account.RequestDeleteWriteBack;
import com.evdevan.comm.service.account.RequestGiftsList;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.RequestMyPoint;
import com.evdevan.comm.service.account.RequestRegistAccount;
import com.evdevan.comm.service.account.RequestRenewService;
import com.evdevan.comm.service.account.RequestReply;
import com.evdevan.comm.service.account.RequestSendMobileCode;
import com.evdevan.comm.service.account.RequestSetNewPassword;
import com.evdevan.comm.service.account.RequestSetStockAlarmInfo;
import com.evdevan.comm.service.account.RequestSetUserNickname;
import com.evdevan.comm.service.account.RequestSetUserPassword;
import com.evdevan.comm.service.account.RequestStockAlarmInfo;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.account.ResponseFavoriteNews;
import com.evdevan.comm.service.account.ResponseMyPoint;
import com.evdevan.comm.service.account.ResponseReply;
import com.evdevan.comm.service.account.ResponseSetNickNeme;
import com.evdevan.comm.service.account.ResponseSetStockAlarmInfo;
import com.evdevan.comm.service.account.ResponseStockAlarmInfo;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAnonymousLogin;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TradeLogger;

/**
 * Account service over HTTP. Each call posts the request's toParams() body to a path of the
 * account server with the request's session in the query string, and returns a response object
 * instead of throwing: m_result is the server's result, a BaseException's code, or -999 when the
 * reply is not valid JSON. The methods ending in 2 are the same calls for the mobile app type
 * (AccountManager picks them when an app type is set); they go to the "mobile" variant of the path.
 */
public class IJYB_Account_Impl {

    /**
     * Logger name for the debug line that records each call's path and URL.
     */
    public static final String TAG = "IJYB_Account_Impl";

    /**
     * Created lazily by getInstance and then reused for every call.
     */
    private static IJYB_Account_Impl instance;

    /**
     * One parser, taken once when the instance is built, serves every DataParser below.
     */
    private final IJYB_Account_Perser parser = IJYB_Account_Perser.getInstance();

    /**
     * Synchronized, so two threads making the first call still end up with a single instance.
     */
    public static synchronized IJYB_Account_Impl getInstance() {
        if (instance == null) {
            instance = new IJYB_Account_Impl();
        }
        return instance;
    }

    /** Fills the response from the "data" object of a successful reply. */
    private interface DataParser<T extends Response> {
        /**
         * data comes from optJSONObject("data"), so it is null when the reply has no such object.
         * Implementations that read it directly test for null first.
         */
        void parse(JSONObject data, T response) throws JSONException;
    }

    /**
     * Read on every call, so a change of server in ServerManager applies from the next request on.
     */
    private static String accountServer() {
        return ServerManager.getInstance().getPriceServer();
    }

    /**
     * Uses the request's own toParams() text as the POST body.
     */
    private <T extends Response> T post(String path, Request request, T response, DataParser<T> dataParser) {
        return post(path, request, request.toParams(), response, dataParser);
    }

    private <T extends Response> T post(String path, Request request, String body, T response, DataParser<T> dataParser) {
        // The request is appended to the URL, so its session travels in the query string even when
        // the body is built separately.
        String url = new UrlBuilder().setHost(accountServer()).setPath(path).append(request).build();
        TradeLogger.getLogger(TAG).debug(path + "@url:" + url);
        try {
            // A transport or server failure arrives as a BaseException and is turned into m_result
            // and m_msg below rather than thrown on.
            String result = JHttp.postString(url, body);
            // A reply that is not a JSON object throws JSONException here, which ends in the -999
            // branch.
            JSONObject json = new JSONObject(result);
            // optInt yields 0 when "result" is missing, so a reply without it counts as not
            // successful.
            response.m_result = json.optInt("result");
            response.m_msg = json.optString("msg");
            // Any result other than 1 skips parsing, leaving the response's own fields at their
            // defaults (empty lists, zeros, nulls).
            if (response.m_result == 1 && dataParser != null) {
                // A JSONException thrown inside a DataParser also lands in the -999 branch, with
                // result possibly already set to 1 and then overwritten.
                dataParser.parse(json.optJSONObject("data"), response);
            }
        } catch (BaseException e) {
            e.printStackTrace();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e) {
            e.printStackTrace();
            // -999 marks an unreadable reply, distinct from the server's own result codes and from
            // BaseException codes.
            response.m_result = -999;
            // The message begins with the path, so a log shows which endpoint sent bad JSON.
            response.m_msg = path + " json数据解析错误";
        }
        // Always the same object passed in, never null, whichever branch ran.
        return response;
    }

    /**
     * Shared by every endpoint that answers with login data: both logins, broker binding and the
     * broker logins.
     */
    private final DataParser<ResponseLogin> loginParser = new DataParser<ResponseLogin>() {
        @Override
        public void parse(JSONObject data, ResponseLogin response) {
            parser.parseLoginData(data, response);
        }
    };

    public ResponseLogin login(RequestLogin request) {
        return post("/jybapp/user/login", request, new ResponseLogin(), loginParser);
    }

    public ResponseLogin loginMoblie(RequestLogin request) {
        return post("/jybapp/user/login/mobile", request, new ResponseLogin(), loginParser);
    }

    /**
     * Same login-data parsing as loginParser, but into a ResponseAnonymousLogin.
     */
    public ResponseAnonymousLogin anonymousLogin(Request request) {
        return post("/jybapp/user/anonymous", request, new ResponseAnonymousLogin(), new DataParser<ResponseAnonymousLogin>() {
            @Override
            public void parse(JSONObject data, ResponseAnonymousLogin response) {
                parser.parseLoginData(data, response);
            }
        });
    }

    /**
     * No DataParser: only result and msg are filled.
     */
    public Response logout(RequestLogout request) {
        return post("/jybapp/user/logout", request, new Response(), null);
    }

    /** Binds the broker's quote and trade accounts to the logged-in user (operateType "bind"/"unbind"). */
    public ResponseLogin brokerBindingAccount(RequestSmart request, String org, String quotationId, String tradeId, String operateType) {
        // The body is this JSON object rather than toParams(), so the request's fields other than
        // what goes into the URL are not sent.
        JSONObject body = new JSONObject();
        try {
            body.put("org", org);
            body.put("quotationid", quotationId);
            body.put("tradeid", tradeId);
            body.put("type", operateType);
        } catch (JSONException e) {
            // Rethrown unchecked, so unlike a network or parse failure this reaches the caller
            // instead of becoming m_result.
            throw new IllegalStateException(e);
        }
        return post("/jybapp/user/brokerbind", request, body.toString(), new ResponseLogin(), loginParser);
    }

    public ResponseLogin brokerAdminLogin(RequestBrokerAdminLogin request) {
        return post("/jybapp/user/brokerlogin", request, new ResponseLogin(), loginParser);
    }

    public ResponseLogin brokerCMSLogin(RequestBrokerCMSLogin request) {
        return post("/jybapp/user/brokercmslogin", request, new ResponseLogin(), loginParser);
    }

    /** Login with a broker's own account (user name and password) instead of a JYB account. */
    public ResponseLogin brokerAloneAccountLogin(RequestSmart request, String userName, String password) {
        JSONObject body = new JSONObject();
        try {
            body.put("userName", userName);
            // The key is spelled the same way as the m_passowrd field of the login request
            // classes.
            body.put("passowrd", password);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The answer is parsed with loginParser like the other login calls.
        return post("/jybapp/user/brokeralonelogin", request, body.toString(), new ResponseLogin(), loginParser);
    }

    public ResponseLogin brokerAlonePhoneLogin(RequestLogin request) {
        return post("/jybapp/user/brokerphonelogin", request, new ResponseLogin(), loginParser);
    }

    public Response registAccount(RequestRegistAccount request) {
        return post("/jybapp/user/register", request, new Response(), null);
    }

    public Response registAccount2(RequestRegistAccount request) {
        return post("/jybapp/user/register/mobile", request, new Response(), null);
    }

    /** bindType 0 binds a new phone, any other value changes the bound one. */
    public Response bindMobile(RequestBindMobile request, int bindType) {
        // bindType 0 posts to bindmobile; 1, -1 or any other value posts to changemobile.
        return post(bindType == 0 ? "/jybapp/user/bindmobile" : "/jybapp/user/changemobile", request, new Response(), null);
    }

    public ResponseSetNickNeme setUserNickname(RequestSetUserNickname request) {
        return post("/jybapp/user-settings/nickname", request, new ResponseSetNickNeme(), null);
    }

    /** result 0 means the name is free. */
    public Response checkUserNameExists(RequestCheckUsernameExist request) {
        return post("/jybapp/user/checkname", request, new Response(), null);
    }

    public Response checkUserNameExists2(RequestCheckUsernameExist request) {
        return post("/jybapp/user/checkname/mobile", request, new Response(), null);
    }

    public Response sendMobileCode(RequestSendMobileCode request) {
        return post("/jybapp/user/sendcode", request, new Response(), null);
    }

    public Response VerifyMobileNumber(RequestVerifyMobileNumber request) {
        return post("/jybapp/user/verifymobile", request, new Response(), null);
    }

    public Response VerifyMobileNumber2(RequestVerifyMobileNumber request) {
        return post("/jybapp/user/verifymobile/mobile", request, new Response(), null);
    }

    public Response requestRenewService(RequestRenewService request) {
        return post("/jybapp/userservice/renew", request, new Response(), null);
    }

    public Response setUserPassword(RequestSetUserPassword request) {
        return post("/jybapp/user-settings/password", request, new Response(), null);
    }

    public Response setNewPassword(RequestSetNewPassword request) {
        return post("/jybapp/user/resetpassword", request, new Response(), null);
    }

    public Response setNewPassword2(RequestSetNewPassword request) {
        return post("/jybapp/user/resetpassword/mobile", request, new Response(), null);
    }

    public Response queryActive(RequestActive request) {
        // Declared to return Response, so a caller needs a cast to ResponseActive to read actives
        // and count.
        return post("/jybapp/user/active", request, new ResponseActive(), new DataParser<ResponseActive>() {
            @Override
            public void parse(JSONObject data, ResponseActive response) {
                // With no data object, count becomes 0 and the list stays empty.
                JSONArray list = data == null ? null : data.optJSONArray("list");
                response.count = data == null ? 0 : data.optInt("count");
                // Checking list for null in the loop condition also covers a reply whose data has
                // no "list" array.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    ActiveInfo info = new ActiveInfo();
                    // optString gives "" for a missing key, keeping the empty-string defaults of
                    // ActiveInfo.
                    info.m_pt = item.optString("pt");
                    info.m_cd = item.optString("cd");
                    response.actives.add(info);
                }
            }
        });
    }

    public ResponseSetStockAlarmInfo setAlarmStockInfo(RequestSetStockAlarmInfo request) {
        return post("/jybapp/tips/set", request, new ResponseSetStockAlarmInfo(), null);
    }

    public ResponseStockAlarmInfo queryStockAlarmInfo(RequestStockAlarmInfo request) {
        return post("/jybapp/tips/query", request, new ResponseStockAlarmInfo(), new DataParser<ResponseStockAlarmInfo>() {
            @Override
            public void parse(JSONObject data, ResponseStockAlarmInfo response) {
                if (data != null) {
                    response.m_alarmInfo.m_itemcode = data.optString("itemcode");
                    // optDouble also accepts numeric strings ("12.5" gives 12.5) and falls back to
                    // 0, which StockAlarmInfo treats as unset. The value is then narrowed to
                    // float.
                    response.m_alarmInfo.m_highPrice = (float) data.optDouble("highPrice", 0);
                    response.m_alarmInfo.m_lowPrice = (float) data.optDouble("lowPrice", 0);
                    response.m_alarmInfo.m_zdf = (float) data.optDouble("zdf", 0);
                    // A missing "notice" reads as 0, meaning the alert is not sent as a notice.
                    response.m_alarmInfo.m_notice = data.optInt("notice");
                }
            }
        });
    }

    /** The codes of the stocks the user has set price alerts for (data.items). */
    public ResponseAlarmStocksList queryAlarmStocksList(RequestAlarmStocksList request) {
        return post("/jybapp/tips/list", request, new ResponseAlarmStocksList(), new DataParser<ResponseAlarmStocksList>() {
            @Override
            public void parse(JSONObject data, ResponseAlarmStocksList response) {
                JSONArray items = data == null ? null : data.optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    // optString turns a numeric code into its text, so 600000 becomes "600000".
                    response.m_items.add(items.optString(i));
                }
            }
        });
    }

    public ResponseMyPoint queryMyPoint(RequestMyPoint request) {
        return post("/jybapp/user/mypoint", request, new ResponseMyPoint(), new DataParser<ResponseMyPoint>() {
            @Override
            public void parse(JSONObject data, ResponseMyPoint response) {
                // parseMyPoints both fills the list and returns the more flag, which then becomes
                // m_more (1 when further pages exist).
                response.m_more = parser.parseMyPoints(data, response.m_mypoints);
            }
        });
    }

    public ResponseReply queryReplyList(RequestReply request) {
        return post("/jybapp/user/replylist", request, new ResponseReply(), new DataParser<ResponseReply>() {
            @Override
            public void parse(JSONObject data, ResponseReply response) {
                // Replies share the comment parser, since both lists hold MyPoint entries.
                response.m_more = parser.parseMyPoints(data, response.m_mypoints);
            }
        });
    }

    public Response deleteMyPoint(RequestDeleteMyPoint request) {
        return post("/jybapp/user/deletemypoint", request, new Response(), null);
    }

    public Response deleteWriteBack(RequestDeleteWriteBack request) {
        return post("/jybapp/user/deletereply", request, new Response(), null);
    }

    /**
     * Takes a plain RequestSmart, since the call needs no fields beyond the session.
     */
    public ResponseFavoriteNews queryFavoriteNews(RequestSmart request) {
        return post("/jybapp/user/favoritenews", request, new ResponseFavoriteNews(), new DataParser<ResponseFavoriteNews>() {
            @Override
            public void parse(JSONObject data, ResponseFavoriteNews response) {
                // The parser writes straight into m_news; with result other than 1 the list stays
                // empty.
                parser.parseFavoriteNews(data, response.m_news);
            }
        });
    }

    public GiftsListResponse queryGiftsList(RequestGiftsList request) {
        return post("/jybapp/userservice/giftslist", request, new GiftsListResponse(), new DataParser<GiftsListResponse>() {
            @Override
            public void parse(JSONObject data, GiftsListResponse response) {
                // Without a data object both activity fields stay null rather than empty strings.
                if (data != null) {
                    response.ActivityTitle = data.optString("ActivityTitle");
                    response.ActivityDescription = data.optString("ActivityDescription");
                }
            }
        });
    }
}
