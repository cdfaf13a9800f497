/*
 * Drives a broker trading account's login session: reconnecting with a stored session, handling
 * login success, keeping the session alive and clearing stored credentials. postRequest fills in
 * brokerKey and tradeLoginID and hands off to connectTrade or reconnectWithTradeInfo. Both can
 * subscribe through tradeConnector and then call reconnectSession, which starts a
 * SessionConnectTask whose result comes back to onLoginSuccess, retryConnect, verifyIdentity or
 * verifyPassword. onLoginSuccess stores the user, marks the session logged in and calls
 * changePassword. That starts a static Timer which checks the expiry string written by
 * uploadTradeUserInfo each CHECK_INTERVAL_MS and calls checkSession2 near expiry.
 * TradeUserSession's per-broker reconnecting flag and the static timer fields hold the state
 * shared between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.TouchAppMessageEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.dataservice.socket.request.Bind2faRequestParams;
import com.fennoto.module.dataservice.socket.request.CheckSessionRequestParams;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.SetSessionTimeRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.Bind2faResponse;
import com.fennoto.module.dataservice.socket.response.CheckSessionResponse;
import com.fennoto.module.dataservice.socket.response.QueryUserInfoResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TradeAccountPresenter extends AccountOperations {

    /**
     * Connection object for the page given to the constructor; its subscribe callback triggers
     * reconnectSession, and SessionConnectTask checks isConnected and calls connect on it.
     */
    public TradeSessionManager tradeConnector;

    /**
     * May be null; every use is null-checked before the dialog is shown or dismissed.
     */
    public LoadingToast loadingView;

    /**
     * Static, so one timer is shared by all instances; cancelTimers clears it before
     * changePassword schedules another.
     */
    public static Timer timer;
    public static TimerTask timerTask;
    /**
     * One minute in milliseconds (1000 * 60 = 60000), the period of the expiry check.
     */
    public static int CHECK_INTERVAL_MS = 1000 * 60;//检测账号失效间隔时长

    public TradeAccountPresenter(String fromPage, LoadingToast loadingToast) {
        loadingView = loadingToast;
        tradeConnector = TradeBasePresenterFactory.getTradeSession(fromPage);
    }

    /**
     * Static hop used by SessionConnectTask for the local-error fallback; it only forwards to
     * retryConnect.
     */
    public static void resumeSession(TradeAccountPresenter manager, HashMap params, TradeResultCallback callback) {
        manager.retryConnect(params, callback);
    }

    /**
     * 使用本地session重连交易服务
     */
    public final void reconnectSession(final HashMap params, final TradeResultCallback callback) {
        String brokerKey = (String) params.get("brokerKey");
        // Without a network no task starts, and the callback, if any, gets code -1 with the
        // network error text.
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            AppLogger.error("网络不正常,不重连" + brokerKey);
            if (loadingView != null) {
                loadingView.dismissLoadingDialog();
            }
            if (callback != null) {
                callback.onError("-1", ResourceUtils.getString2(R.string.btrade_network_connect_error));
            }
            return;
        }

        // The reconnecting flag keeps two reconnects for one broker from running at once.
        // SessionConnectTask raises it in the background and clears it on any response, null or not.
        if (!TradeUserSession.getByBroker(brokerKey).isReconnecting()) {
            if (loadingView != null) {
                // With showServerName the dialog text is followed by the current server info's
                // string form.
                if (AppConfigManager.getByOrg(brokerKey).showServerName) {
                    loadingView.showLoadingDialog(ResourceUtils.getString2(R.string.btrade_dangqiandenglufumuqimingcheng) + BrokerAccountSession.getByBroker(brokerKey).getServerInfo().toString());
                } else {
                    loadingView.showLoadingDialog();
                }
            }
            // The consumer handles errors raised by the task: it logs, dismisses the dialog and
            // clears the flag, and the callback is not called from it.
            RxTaskUtils.subscribeLatestWithConsumer(new SessionConnectTask(this, null, params, brokerKey, callback), new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    AppLogger.error("session重连 ", throwable);
                    if (loadingView != null) {
                        loadingView.dismissLoadingDialog();
                    }
                    TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                }
            });
        } else {
            AppLogger.error("HeartbeatService正在重连,不在重复," + brokerKey);
            if (loadingView != null) {
                loadingView.dismissLoadingDialog();
            }
            // A reconnect already in progress counts as success: the callback gets onSuccess with
            // an empty string and no second task starts.
            if (callback != null) {
                callback.onSuccess("");
            }
        }
    }

    /**
     * 重新连接： 发送切换券商请求，验证接口，连接交易，
     *
     * @param withTradeInfo
     * @param params
     */
    public final void connectTrade(boolean withTradeInfo, final HashMap params, final TradeResultCallback callback) {
        // Called by postRequest with withTradeInfo true and by retryConnect with false, where it
        // goes straight to reconnectSession.
        String brokerKey = (String) params.get("brokerKey");
        // Unlike reconnectSession, a missing network here shows a toast and never calls the
        // callback.
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            AppLogger.error("网络不正常,不重连" + brokerKey);
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_network_connect_error));
            if (loadingView != null) {
                loadingView.dismissLoadingDialog();
            }
            return;
        }
        final String account = (String) params.get("tradeLoginID");
        if (withTradeInfo) {
            // With trade info the main trade page opens and stored user info is loaded into
            // TradeUserSession first; reconnectSession only runs once the subscribe callback
            // fires.
            TradeBasePresenterFactory.getInstance().navigateToPage(BaseApplication.baseContext, brokerKey, "MainTradePage");
            // If nothing is stored, saveCredentials posts a sticky no-login event, but the
            // subscribe below still happens.
            saveCredentials(brokerKey, account);
            this.tradeConnector.subscribe(brokerKey, account, new DataCallBack<TradeServerInfo>() {
                @Override
                public void onCallBack(TradeServerInfo serverInfo) {
                    reconnectSession(params, callback);
                }
            });
        } else {
            reconnectSession(params, callback);
        }
    }

    /**
     * 重新连接： 发送切换券商请求，验证接口，连接交易，
     *
     * @param withTradeInfo
     * @param params
     */
    public void reconnectWithTradeInfo(boolean withTradeInfo, final HashMap params, final TradeResultCallback callback) {
        // Used by postRequest for JYBSwitchLogin in trade book mode. The dialog is shown here,
        // before reconnectSession, which shows it again when no reconnect is running.
        String brokerKey = (String) params.get("brokerKey");
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            AppLogger.error("网络不正常,不重连" + brokerKey);
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_network_connect_error));
            if (loadingView != null) {
                loadingView.dismissLoadingDialog();
            }
            return;
        }

        if (loadingView != null) {
            if (AppConfigManager.getByOrg(brokerKey).showServerName) {
                loadingView.showLoadingDialog(ResourceUtils.getString2(R.string.btrade_dangqiandenglufumuqimingcheng) + BrokerAccountSession.getByBroker(brokerKey).getServerInfo().toString());
            } else {
                loadingView.showLoadingDialog();
            }
        }

        if (!withTradeInfo) {
            reconnectSession(params, callback);
        } else {
            final String account = (String) params.get("tradeLoginID");
            // User info is kept as a JSON string scoped by broker and account; a null parse result
            // takes the failure branch below.
            TradeUserInfo userInfo = (TradeUserInfo) JsonUtils.fromJson2(TradePrefs.getScopedString(brokerKey, account, ""), TradeUserInfo.class);
            if (userInfo != null) {
                // Copies ae, session and internet_session into the map, where
                // SessionConnectTask.process reads them to build the reconnect request.
                params.put("ae", userInfo.defaultAccount);
                params.put("session", userInfo.session);
                params.put("internet_session", userInfo.internet_session);
                this.tradeConnector.subscribe(brokerKey, account, new DataCallBack<TradeServerInfo>() {
                    @Override
                    public void onCallBack(TradeServerInfo serverInfo) {
                        reconnectSession(params, callback);
                    }
                });
            } else {
                AppLogger.error("session重连:获取本地信息失败：" + account);
                if (loadingView != null) {
                    loadingView.dismissLoadingDialog();
                }
                // When local info is missing the connector is still told to connect, but the
                // stored session is cleared and the error reported only if a callback was given.
                tradeConnector.connect();
                String errorMsg = ResourceUtils.getString2(R.string.btrade_session_token_fail);
                if (callback != null) {
                    verifyPassword("tryNewSessionConnect", brokerKey, account);
                    callback.onError("-1", errorMsg);
                }
            }
        }
    }


    public void logTradeEvent(String brokerKey, String account, String tag, String errorCode, String msg) {
        // The message is prefixed with the current server's ip and port; the tag becomes apiName
        // and the code becomes errorResult.
        TradeServerInfo serverInfo = BrokerAccountSession.getByBroker(brokerKey).getServerInfo();
        String infoTag = "站点:" + serverInfo.ip + ":" + serverInfo.port + ",";

        TradeLogInfo logInfo = new TradeLogInfo();
        logInfo.tradeID = account;
        logInfo.apiName = tag;
        logInfo.errorResult = errorCode;
        logInfo.errorMsg = infoTag + msg;
        AppLogger.logTradeInfo(logInfo);
    }

    /**
     * Has no body; checkSession2 calls it before its login check.
     */
    public void onStart() {

    }

    @Override
    public void initialize() {
        // Initialization only stops any expiry timer that is running.
        cancelTimers();
    }

    @Override
    public void openPage(PageType pageType, String brokerKey, String account) {
        FingerprintAuthHelper helper = FingerprintAuthHelper.getInstance(BaseApplication.baseContext);
        // For the trade settings page nothing is cleared unless fingerprint is disabled.
        if ((pageType == PageType.TRADE_SETTING_PAGE) && !helper.isFingerprintDisabled()) {
            return;
        }
        // The change-password page only calls saveCredentials(false, false). Other pages also
        // blank the scoped token for the account, using the preferred login name when account is
        // empty.
        if (pageType == PageType.CHANGE_TRADE_PASSWORD_PAGE) {
            helper.saveCredentials(false, false);
        } else {
            String savedAccount = TextUtils.isEmpty(account) ? TradePrefs.getPreferLoginName(brokerKey) : account;
            TradePrefs.setScopedToken(brokerKey, savedAccount, "");
            helper.saveCredentials(true, false);
            helper.saveCredentials(false, false);
        }
    }

    @Override
    public void postRequest(String fromPage, HashMap params, TradeResultCallback callback) {
        // A null map is replaced, so the keys written below always have a map to go into.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put("fromPage", fromPage);
        if (TextUtils.isEmpty((CharSequence) params.get("brokerKey"))) {
            params.put("brokerKey", BrokerAccountSession.getCurrentBrokerKey());
        }
        // Runs after the brokerKey default, so the preferred name comes from the resolved broker.
        if (TextUtils.isEmpty((CharSequence) params.get("tradeLoginID"))) {
            params.put("tradeLoginID", TradePrefs.getPreferLoginName((String) params.get("brokerKey")));
        }
        // Trade book mode on the switch page loads stored session fields through
        // reconnectWithTradeInfo; every other case goes through connectTrade.
        if (BaseApplication.isTradeBook() && TextUtils.equals(fromPage, "JYBSwitchLogin")) {
            reconnectWithTradeInfo(true, params, callback);
        } else {
            connectTrade(true, params, callback);
        }
    }

    @Override
    public void verifyPassword(String fromPage, String brokerKey, String account) {
        // Clears rather than checks. The stored expiry string and scoped secret are blanked and a
        // clearSession event is logged with fromPage as the message, so isPasswordValid then
        // returns false for this account.
        String currentAccount = TextUtils.isEmpty(account) ? TradePrefs.getPreferLoginName(brokerKey) : account;
        TradePrefs.setServerInfoForAccount(brokerKey, currentAccount, "");
        TradePrefs.setScopedSecret(brokerKey, currentAccount, "");
        logTradeEvent(brokerKey, currentAccount, "clearSession", "", fromPage);
    }

    @Override
    public String extractToken(Bundle bundle) {
        // Defaults to the current broker and its preferred login name; the bundle overrides them
        // only when both brokerKey and account are non-empty.
        String brokerKey = BrokerAccountSession.getCurrentBrokerKey();
        String account = TradePrefs.getPreferLoginName(brokerKey);
        if (bundle != null) {
            String brokerKey2 = bundle.getString("brokerKey");
            String acoount2 = bundle.getString("account");
            if (!TextUtils.isEmpty(brokerKey2) && !TextUtils.isEmpty(acoount2)) {
                brokerKey = brokerKey2;
                account = acoount2;
            }
        }
        boolean switchEnabled = FingerprintAuthHelper.getInstance(BaseApplication.baseContext).checkEnabled(brokerKey, account);
        // The scoped token is returned only if either fingerprint check passes; otherwise the
        // result is an empty string.
        if (FingerprintAuthHelper.getInstance(BaseApplication.baseContext).checkLegacyEnabled(brokerKey, account) || switchEnabled) {
            return TradePrefs.getScopedToken(brokerKey, account);
        }
        return "";
    }

    @Override
    public void saveCredentials(String brokerKey, String account) {
        // With no stored user info a sticky TYPE_ALL no-login event is posted and the session is
        // left as it is. Otherwise the upper-cased account name and the user info are put into
        // TradeUserSession.
        TradeUserInfo userInfo = (TradeUserInfo) JsonUtils.fromJson2(TradePrefs.getScopedString(brokerKey, account, ""), TradeUserInfo.class);
        if (userInfo == null) {
            TradeRouteParams params = new TradeRouteParams(brokerKey, TradeRouteParams.TYPE_ALL, ResourceUtils.getString2(R.string.btrade_no_login));
            EventBus.getDefault().postSticky(params);
            return;
        }
        TradeUserSession.getOrCreate(brokerKey, account).setUserName(account.toUpperCase());
        TradeUserSession.getOrCreate(brokerKey, account).setUserInfo(userInfo);
    }

    @Override
    public boolean isAccountValid(String broker, String account) {
        Bundle bundle = new Bundle();
        bundle.putString("brokerKey", broker);
        bundle.putString("account", account);
        // Valid means a non-empty token; if either argument is empty, extractToken checks the
        // current broker's preferred account instead.
        return !TextUtils.isEmpty(extractToken(bundle));
    }

    @Override
    public boolean isPasswordValid(String broker, String accountInput) {
        String prefAccount = TradePrefs.getPreferLoginName(broker);
        // 切换账号,其他账号直接判断是否过期
        if (!TextUtils.isEmpty(accountInput) && !accountInput.equalsIgnoreCase(prefAccount)) {
            String internetExpiry = TradePrefs.getServerInfoForAccount(broker, accountInput, "");
            String session = TradePrefs.getScopedSecret(broker, accountInput, "");
            int builtInKeepMinute = TradePrefs.getScopedInt(broker, accountInput, 0);
            // Success needs isBeforeNowBeijing to return true for the stored expiry in yyyy/MM/dd
            // HH:mm:ss form and a non-empty secret; the stored keep-alive minutes then become the
            // session's refresh interval.
            if (DateFormatUtil.isBeforeNowBeijing(internetExpiry, "yyyy/MM/dd HH:mm:ss") && !TextUtils.isEmpty(session)) {
                TradeUserSession.getOrCreate(broker, accountInput).setRefreshInterval(builtInKeepMinute);
                return true;
            } else {
                AppLogger.error("免密登录 失效 lastAccount=" + prefAccount + ",internet_session_time:" + internetExpiry);
                return false;
            }

        } else {
            String extraJson = TradePrefs.getScopedString(broker, accountInput, "");
            TradeUserInfo extraInfo = (TradeUserInfo) JsonUtils.fromJson2(extraJson, TradeUserInfo.class);
            // Unparseable or missing user info fails before any expiry check.
            if (extraInfo == null) {
                AppLogger.error("免密登录 失效  没有保存过账号信息 " + accountInput + ",json = " + extraJson);
                return false;
            }
            String internetExpiry = TradePrefs.getServerInfoForAccount(broker, accountInput, "");
            String session = TradePrefs.getScopedSecret(broker, accountInput, "");
            if (DateFormatUtil.isBeforeNowBeijing(internetExpiry, "yyyy/MM/dd HH:mm:ss") && !TextUtils.isEmpty(session)) {
                int builtInKeepMinute = TradePrefs.getScopedInt(broker, accountInput, 0);
                TradeUserSession.getOrCreate(broker, accountInput).setRefreshInterval(builtInKeepMinute);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void requestSmsCode(final String broker, final Context context, final TradeResultCallback callback) {
        // Binds this device using its Android id and description; the scoped token is only written
        // when handleRespone passes and device_token is non-empty.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Bind2faResponse>(null) {
            @Override
            public Bind2faResponse process(Object object) {
                Bind2faRequestParams params1 = new Bind2faRequestParams();
                params1.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
                params1.extra.device_name = DeviceUtils.getDeviceDesc();
                return TradeServiceRouter.getInstance().bind2faDevice(broker, params1);
            }

            @Override
            public void onResult(Bind2faResponse result) {
                if (ResponseHandler.handleRespone(result) && !TextUtils.isEmpty(result.device_token)) {
                    saveDeviceToken(broker, result.device_token);
                    if (callback != null) {
                        callback.onSuccess("1");
                    }
                } else {
                    String error;
                    String errorCode;
                    // A null response, or one without errMsg, is reported as -1 with a fixed
                    // message; otherwise the server's code and message are passed on.
                    if (result == null || TextUtils.isEmpty(result.errMsg)) {
                        error = "bind Device Token fail";
                        errorCode = "-1";
                    } else {
                        error = result.errMsg;
                        errorCode = result.result;
                    }
                    // An errorCode containing ExceedMaxDevice also shows a dialog whose confirm
                    // opens the unbind list, and the callback still gets the error after it.
                    if (errorCode.contains("ExceedMaxDevice")) {
                        CommonDialog dialog = new CommonDialog(context, ResourceUtils.getString2(R.string.btrade_binddevice_tips), ResourceUtils
                                .getString2(R.string.btrade_tishi), new CommonDialog.ConfirmListener() {
                            @Override
                            public void comfirm() {
                                RouterUtils.navigate("/tradeSettings/CancelBindListActivity");
                            }
                        });
                        dialog.setButtonTexts("", ResourceUtils.getString2(R.string.btrade_wozhidaole));
                        dialog.show();
                    }
                    if (callback != null) {
                        callback.onError(errorCode, error);
                    }
                }
            }
        });
    }

    @Override
    public void uploadTradeUserInfo(String broker, String account, String accountInfo, TradeUserInfo userInfo, final byte[] fileData) {
        // Stores the login reply. The expiry string goes both to prefs and to the session's
        // broker-number slot, which the timer in changePassword reads back. The secret, the full
        // user info as JSON and the preferred login name are stored too.
        String session = userInfo.session;
        String internetExpiry = userInfo.internet_expiry_time;
        TradePrefs.setServerInfoForAccount(broker, account, internetExpiry);
        TradeUserSession.getOrCreate(broker, account).setBrokerNo(internetExpiry);
        TradePrefs.setScopedSecret(broker, account, session);
        TradePrefs.setScopedString(broker, account, JsonUtils.toJson3(userInfo));
        TradePrefs.savePreferLoginName(broker, account);
        if (userInfo.internet_expiry_time != null) {
            // Minutes from now to expiry are bucketed, e.g. 95 minutes left gives 120. That value
            // becomes the refresh interval, the scoped int and the keep-online time before the
            // update event is posted.
            int minuteDiff = (int) DateFormatUtil.minutesBetween(DateFormatUtil.getNowTimeBeijing("yyyy/MM/dd HH:mm:ss"), userInfo.internet_expiry_time, "yyyy/MM/dd HH:mm:ss");
            int builtInKeepMinute = roundToTimeBucket(minuteDiff);
            TradeUserSession.getOrCreate(broker, account).setRefreshInterval(builtInKeepMinute);
            TradePrefs.setScopedInt(broker, account, builtInKeepMinute);
            TradePrefs.setKeepOnlineTime(builtInKeepMinute);
            AppLogger.info("登录session,更新到期时间: " + builtInKeepMinute + " 分钟");
            EventBus.getDefault().post(new TouchAppMessageEvent("update_keep_live_time"));
        }
    }

    /***
     * 修改在线时长
     * @param context
     * @param brokerKey
     * @param expiredTimeMinute
     * @param requestType    请求的交易还是资产接口   值为 股票交易  或者 资产接口
     */
    @Override
    public void sendVerificationCode(Context context, final String brokerKey, final String expiredTimeMinute, final String requestType, final TradeResultCallback callback) {
        // Sets a session duration: expiredTimeMinute is sent as duration, with type INTERNET or
        // TRADE picked from requestType and left unset for any other value.
        if (loadingView != null) {
            loadingView.showLoadingDialog();
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object object) {
                SetSessionTimeRequestParams params = new SetSessionTimeRequestParams();
                params.duration = expiredTimeMinute;
                if (TextUtils.equals(requestType, TradeRequestType.ONLINE_TIME)) {
                    params.type = "INTERNET";
                } else if (TextUtils.equals(requestType, TradeRequestType.PASSWORD_VALID_TIME)) {
                    params.type = "TRADE";
                }
                // Reads the internet session from the current session, not from one looked up by
                // brokerKey.
                params.secu_session = TradeUserSession.getCurrent().getInternetSession();
                return TradeServiceRouter.getInstance().setSessionTime(brokerKey, params);
            }

            @Override
            public void onResult(BaseResponse result) {
                if (loadingView != null) {
                    loadingView.dismissLoadingDialog();
                }
                // The dialog is dismissed before the shared response handling, which may open the
                // password verifier.
                handleSetTimeResponse(context, result, callback);
            }
        });
    }

    /**
     * 修改在线时长
     * @param brokerKey
     * @param account
     */
    @Override
    public void changePassword(String brokerKey, String account) {
        // Starts session upkeep: extendSessionTime may first set the default online time, then any
        // earlier timer is cancelled and a new one runs at once and every minute after.
        extendSessionTime(brokerKey, account);
        cancelTimers();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                // getBrokerNo holds the expiry string written by uploadTradeUserInfo.
                String internetExpiry = TradeUserSession.getOrCreate(brokerKey, account).getBrokerNo();
                if (!TextUtils.isEmpty(internetExpiry)) {
                    long minuteDiff = DateFormatUtil.minutesBetween(DateFormatUtil.getNowTimeBeijing("yyyy/MM/dd HH:mm:ss"), internetExpiry, "yyyy/MM/dd HH:mm:ss");
                    // Refreshes only when 1 to 4 minutes are left, i.e. minuteDiff strictly
                    // between 0 and 5: 3 triggers checkSession2, 0 or 7 does not. Because the
                    // check repeats each minute it can fire more than once before expiry.
                    if (minuteDiff > 0 && minuteDiff < 5) {
                        checkSession2(brokerKey, account);
                    }
                    AppLogger.debug("登录session 到期时间还剩:" + minuteDiff + "分钟");
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, CHECK_INTERVAL_MS);
    }

    /**
     * 重置即将到期的登录session
     *
     * @param brokerKey
     */
    public void checkSession2(final String brokerKey, final String account) {
        onStart();
        // Resets only when the account is logged in and the router reports the broker connected.
        if (TradeUserSession.isUserLoggedIn(brokerKey, account) && TradeServiceRouter.getInstance().isConnect(brokerKey)) {
            AppLogger.info("登录session刷新 请求接口,重置有效时长");
            RxTaskUtils.subscribeLatest(new AsyncCallback<Object, CheckSessionResponse>(null) {
                @Override
                public CheckSessionResponse process(Object object) {
                    CheckSessionRequestParams params = new CheckSessionRequestParams();
                    // Sends type 1 with is_reset Y and the stored internet session; without user
                    // info or an internet session, process returns null and handleRespone receives
                    // that.
                    params.type = "1";
                    params.is_reset = "Y";
                    params.userid = account;
                    TradeUserInfo userInfo = TradeUserSession.getOrCreate(brokerKey, params.userid).getUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.internet_session)) {
                        params.check_session = userInfo.internet_session;
                        return TradeServiceRouter.getInstance().checkSession(brokerKey, params);
                    } else {
                        return null;
                    }
                }

                @Override
                public void onResult(CheckSessionResponse result) {
                    ResponseHandler.handleRespone(result);
                }
            });
        } else {
            AppLogger.error("session校验接口,未登录不重置session");
        }
    }

    /**
     * Cancels and nulls both static fields, so a second call, or a call with nothing scheduled,
     * does nothing.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 重置交易连接后重连session
     */
    public final void retryConnect(HashMap params, TradeResultCallback callback) {
        String brokerKey = (String) params.get("brokerKey");
        String account = (String) params.get("tradeLoginID");
        // Gives the connector the broker's server list, then reconnects without reloading trade
        // info.
        tradeConnector.sendRequest(brokerKey, account, BrokerAccountSession.getByBroker(brokerKey).getServerList());
        connectTrade(false, params, callback);
    }

    /**
     * 将剩余分钟数归入在线时长档位
     */
    public final int roundToTimeBucket(int minutes) {
        // Rounds up to the next bucket of 30, 60, 120, 240 or 480 minutes, e.g. 31 gives 60 and
        // 480 gives 480. Zero or negative values give 30, and anything above 480 gives 525600.
        if (minutes <= 30) {
            return 30;
        }
        if (minutes > 30 && minutes <= 60) {
            return 60;
        }
        if (minutes > 60 && minutes <= 120) {
            return 120;
        }
        if (minutes > 120 && minutes <= 240) {
            return 240;
        }
        if (minutes > 240 && minutes <= 480) {
            return 480;
        }
        return 525600;
    }

    /***
     * 处理登录成功
     * @param broker
     * @param account
     * @param callback
     */
    public void onLoginSuccess(String broker, String account, final TradeResultCallback callback) {
        // 登录成功,打开交易连接
        String lastBroker = AccountUtils.getLastBroker();
        String lastAccount = TradePrefs.getPreferLoginName(lastBroker);
        // In trade book mode, switching account resets StockServiceProxy and recreates the
        // previous account's session. Switching broker closes the previous broker's socket and
        // marks it logged out. Both comparisons ignore case.
        if (BaseApplication.isTradeBook()) {
            // 切换账号，清除上一账号缓存
            if (!TextUtils.isEmpty(lastAccount) && !account.equalsIgnoreCase(lastAccount)) {
                StockServiceProxy.reset();
                TradeUserSession.createInstance(lastBroker, lastAccount);
            }
            if (!TextUtils.isEmpty(lastBroker) && !broker.equalsIgnoreCase(lastBroker)) {
                // 切换券商 关闭之前的连接
                TradeServiceRouter.getInstance().closeSocket(AccountUtils.getLastBroker());
                TradeUserSession.getOrCreate(lastBroker, lastAccount).updateLoginState(false, "SessionLogin");
            }
        }
        // The new account is then stored, marked logged in and made the last broker, upper-cased,
        // before the login broadcast, session upkeep and callback.
        saveCredentials(broker, account);
        TradeUserSession.getOrCreate(broker, account).updateLoginState(true, "SessionLogin");
        AccountUtils.setLastBroker(broker.toUpperCase());
        TradePrefs.savePreferLoginName(broker, account);
        EventBus.getDefault().post(new SingleValueHolder(broker));
        BrokerLoginLogic_Impl.getInstance(BaseApplication.baseContext).brokerLogin(broker, account, "admin", "");
        // Starts the expiry timer; afterLogin runs only after the callback has been told of
        // success.
        changePassword(broker, account);
        if (callback != null) {
            callback.onSuccess("1");
        }
        //登录首页预热
        afterLogin(broker);
    }

    public void handleSetTimeResponse(Context context, BaseResponse baseResponse, final TradeResultCallback callback) {
        if (ResponseHandler.handleRespone(baseResponse)) {
            if (callback != null) {
                callback.onSuccess("1");
            }
        } else {
            // For an invalid trade session the password verifier is shown and the method returns;
            // its success only shows a toast and does not call the callback, while its error is
            // forwarded.
            if (ResponseHandler.isTradeSessionInvalid(baseResponse)) {
                TradeBasePresenterFactory.createVerifier(loadingView).verifyWithPassword(context, ResourceUtils.getString2(R.string.btrade_trade_invaild_tips), new CallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        onTipConfirmed((String) result);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        if (callback != null) {
                            callback.onError(code, errorMsg);
                        }
                    }

                    protected void onTipConfirmed(String content) {
                        JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                    }
                });
                return;
            }
            String errorMsg;
            String code;
            // A null response maps to local_error_11 with a fixed message.
            if (baseResponse == null) {
                code = "local_error_11";
                errorMsg = "setSessionTime response = null";
            } else {
                code = baseResponse.result;
                errorMsg = baseResponse.errMsg;
            }
            if (callback != null) {
                callback.onError(code, errorMsg);
            }
        }
    }

    /**
     * 更新刷新时间
     *
     * @param brokerKey
     * @param account
     */
    public void extendSessionTime(String brokerKey, final String account) {

        // V1.3.7修改 默认在线时间
        if (!TradePrefs.isSavedLoginEnabled(brokerKey, account)) {

            // Runs only while the saved-login flag is unset. On success it stores 525600 in three
            // places, sets the flag so later logins skip this block, and posts
            // update_keep_live_time.
            sendVerificationCode(null, brokerKey, String.valueOf(525600), TradeRequestType.ONLINE_TIME, new TradeResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    TradeUserSession.getOrCreate(brokerKey, account).setRefreshInterval(525600);
                    TradePrefs.setKeepOnlineTime(525600);
                    TradePrefs.setScopedInt(brokerKey, account, 525600);
                    TradePrefs.setSavedLoginEnabled(brokerKey, account, true);
                    EventBus.getDefault().post(new TouchAppMessageEvent("update_keep_live_time"));
                    logTradeEvent(brokerKey, account, "V1.3.7修改 默认在线时间", "success", 525600 + "分钟");
                }

                @Override
                public void onError(String s, String errorMsg) {
                    logTradeEvent(brokerKey, account, "V1.3.7修改 默认在线时间", "onError", s + "," + errorMsg);
                }
            });
            // The settings provider's last account is set to "0" right after the request is sent,
            // before its result is known.
            ISettingsModConfigProvider settingsModProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
            if (settingsModProvider != null)
                settingsModProvider.setLastAccount("0");
        }
    }

    /**
     * 校验身份
     *
     * @param fromPage
     * @param brokerKey
     * @param account
     */
    @Override
    public void verifyIdentity(String fromPage, final String brokerKey, final String account, String internetSession, final DataCallBack<String> callback) {
        final String session = internetSession;
        // The flag is raised here and cleared in both onResult and the error handler.
        TradeUserSession.getByBroker(brokerKey).setReconnecting(true);
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, TradeUserInfo>(null) {
            @Override
            public TradeUserInfo process(Object object) {
                LoginRequestParams params = new LoginRequestParams();
                // account and brokerKey are dereferenced here, so both must be non-null; both are
                // upper-cased.
                params.userid = account.toUpperCase();
                params.pwd = " ";
                if (MarketApplication.isTradeBook()) {
                    params.extra.is_pub = "1";
                }
                params.extra.org = brokerKey.toUpperCase();
                params.extra.device_name = DeviceUtils.getDeviceDesc();
                params.extra.device_code = DeviceUtils.getAndroidId(BaseApplication.baseContext);
                String internetSession = session;
                // An empty session argument falls back to the internet session stored for this
                // broker and account.
                if (TextUtils.isEmpty(internetSession)) {
                    internetSession = TradeUserSession.getOrCreate(brokerKey, account).getInternetSession();
                }
                params.extra.is_reconnect = "1";
                params.extra.internet_session = internetSession;
                return TradeServiceRouter.getInstance().login(brokerKey, params);
            }

            @Override
            public void onResult(TradeUserInfo result) {
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
                if (result != null && "1".equals(result.result)) {
                    // The new session is stored on the current session object, not on one looked
                    // up by brokerKey.
                    TradeUserSession.getCurrent().setSession(result.session);
                    if (callback != null) {
                        callback.onCallBack("1");
                    }
                    logTradeEvent(brokerKey, account, "reLogin", "reLogin重连成功", "TSCI_110_00021 重连成功");
                } else {
                    String error = ResourceUtils.getString2(R.string.btrade_reconnect_error);
                    if (result != null) {
                        error = result.result + "," + error;
                        logTradeEvent(brokerKey, account, "reLogin", result.result, result.errMsg);
                    } else {
                        logTradeEvent(brokerKey, account, "reLogin", "result= null", "TSCI_110_00021 重连失败");
                    }
                    if (BaseApplication.isTradeBook()) {
                        // Trade book with JYBSwitchLogin clears the stored session through
                        // verifyPassword and hands the error text, such as code plus reconnect
                        // message, to the callback, which then reports it as TSCI_110_00021.
                        if (TextUtils.equals("JYBSwitchLogin", fromPage)) {
                            AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(brokerKey, null);
                            if (accountOperations != null) {
                                accountOperations.verifyPassword("TSCI_110_00021 重连失败", brokerKey, account);
                            }
                            if (callback != null) {
                                callback.onCallBack(error);
                            }
                            return;
                        }
                    }
                    // A reply whose result contains local_error posts a sticky TYPE_FUND event; a
                    // null reply or any other code posts a non-sticky PAGE_CODE_HOLD event.
                    boolean hasFundSession = !(result != null && result.result != null && result.result.contains("local_error"));
                    if (hasFundSession) {
                        TradeRouteParams params = new TradeRouteParams(brokerKey, TradeRouteParams.PAGE_CODE_HOLD, error);
                        EventBus.getDefault().post(params);
                    } else {
                        TradeRouteParams routeParams = new TradeRouteParams(brokerKey, TradeRouteParams.TYPE_FUND, error);
                        EventBus.getDefault().postSticky(routeParams);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                AppLogger.error("重连登录relogin ", throwable);
                // On an exception only the flag is cleared, and the callback is never called.
                TradeUserSession.getByBroker(brokerKey).setReconnecting(false);
            }
        });
    }

    /***
     * 保存设备token
     * */
    public void saveDeviceToken(String brokerKey, String statusCode) {
        // Stores the value under the broker's preferred login name, the account extractToken uses
        // by default.
        TradePrefs.setScopedToken(brokerKey, TradePrefs.getPreferLoginName(brokerKey), statusCode);
    }

    /***
     * 行情进入热门批量查询
     */
    public void afterLogin(final String broker) {
        // Waits 2 seconds on a new thread before requesting history trades; the steps after
        // start() run at once on the calling thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    new TradeMarkerBuilder().requestHistoryTrades(broker);
                } catch (InterruptedException e) {
                    AppLogger.error("precacheData ", e.getMessage());
                }
            }
        });
        thread.start();
        // When reportLocation is off, a filtered query is sent for the current broker with a fixed
        // Location value.
        if (!TradeFunctionConfig.getInstance().reportLocation) {
            HashMap params = new HashMap();
            params.put("org", BrokerAccountSession.getCurrentBrokerKey());
            params.put("Location", "100006");
            StockServiceProxy.getInstance().queryWithFilters(params, null);
        }
        if (!BaseApplication.isTradeBook()) {
            StockServiceProxy.getInstance().release();
        }
        // Refreshes user details from the server as the last step after login.
        queryUserInfo2();
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo2() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, QueryUserInfoResponse>(null) {
            @Override
            public QueryUserInfoResponse process(Object object) {
                QueryUserInfoRequestParams queryUserInfoRequestParams = new QueryUserInfoRequestParams();
                return TradeServiceRouter.getInstance().queryUserInfo(queryUserInfoRequestParams);
            }

            @Override
            public void onResult(QueryUserInfoResponse response) {
                // Non-empty special_tags, user_name and mobile are copied into the current
                // session's user info; a null response changes nothing.
                if (null != response) {
                    // 查询多暗盘信息
                    String special_tags = response.special_tags;
                    if (!TextUtils.isEmpty(special_tags)) {
                        AppLogger.info("查询多暗盘标识 special_tags = " + special_tags);
                        TradeUserSession.getCurrent().getUserInfo().special_tags = special_tags;
                    }

                    //用户名 and //手机号码
                    if (!TextUtils.isEmpty(response.user_name)) {
                        TradeUserSession.getCurrent().getUserInfo().userName = response.user_name;
                    }
                    if (!TextUtils.isEmpty(response.mobile)) {
                        TradeUserSession.getCurrent().getUserInfo().mobile = response.mobile;
                    }
                }
            }
        });
    }

}
