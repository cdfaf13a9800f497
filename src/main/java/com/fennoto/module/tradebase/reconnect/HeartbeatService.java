/*
 * Keeps a bound Android service watching one broker's trade connection: a timer pings the socket
 * every ten seconds and calls reLogin when the socket, the network or a ping reply is missing.
 * bindHeartbeatService binds the service, and its connection callback stores the broker key and
 * page, then starts the timer. EventBus handlers react to kick-off, logout, idle-timeout and
 * reconnect-request events; kickOff tears the session down and shows a dialog on allowed screens.
 * The timer, the network listeners and the event handlers share the reconnecting flag in
 * TradeUserSession and the heartbeat counter in TradeServiceRouter.
 */
package com.fennoto.module.tradebase.reconnect;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.NewEIPOBaseActivityBase;
import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.event.TradeExitEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.JYBActivityManager;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.fennoto.module.dataservice.socket.request.LogoutRequestParams;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.fennoto.module.tradecomm.utils.ConnectType;
import com.fennoto.module.tradecomm.utils.NetConnectManager;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountOperations;
import unnamed.BrokerAccountSession;
import unnamed.AppConfig;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.CloseEvent;
import unnamed.CommonDialog;
import unnamed.DialogManager;
import unnamed.MarketCodeUtils;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.TradeResultCallback;
import unnamed.RouterUtils;
import unnamed.RxTaskUtils;
import unnamed.ServerConfig;
import unnamed.StringPair;
import unnamed.TradeLoginChangedEvent;
import unnamed.TaskManager;
import unnamed.TradePrefs;
import unnamed.TradePresenter;
import unnamed.TradeRouteParams;
import unnamed.TradeServiceRouter;
import unnamed.TradeSessionManager;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;
import unnamed.ValueWrapper;
import io.reactivex.functions.Consumer;

/**
 *        心跳服务
 */
public class HeartbeatService extends Service {
    /**
     * Tag used for every AppLogger call in this service.
     */
    public static String LOG_TAG = "HeartbeatService";
    
    public String formPage;
    public String brokerKey;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Incremented by both reconnect callbacks and reset to zero only in resetHeartbeat; onError
     * reads it to allow one extra retry.
     */
    public int reconnectCount;//重试次数
    /**
     * One-shot guard for the idle-timeout handler: it is cleared when a timeout is handled and set
     * back to true only when the kick-off dialog is confirmed.
     */
    public boolean exitHandled = true; //被踢掉线 ，只需要处理一次
    
    /**
     * Read and written through isDialogShowing and setDialogShowing so kickOff can dismiss an
     * older dialog before showing a new one.
     */
    public boolean dialogShowing = false;
    public CommonDialog kickOffDialog;
    public String dialogMessage;
    /**
     * Default title; kickOff resets it to this string on each call before an event type can
     * override it.
     */
    public String dialogTitle = ResourceUtils.getString2(R.string.btrade_tips);
    
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    /**
     * One live ServiceConnection per service class, so a new bind for the same class replaces and
     * then unbinds the earlier connection.
     */
    private static final Map<Class<?>, ServiceConnection> boundConnections = new HashMap<>();
    
    //bindService
    public static void bindHeartbeat(Context context, String brokerKey, String formPage) {
        // Binds the base HeartbeatService class; other classes can be bound through
        // bindHeartbeatService.
        bindHeartbeatService(context, brokerKey, formPage, HeartbeatService.class);
    }
    
    /**
     * Returns without binding for the broker whose key matches R.string.moni_broker_key
     * (case-insensitive) and for any broker that BaseTradeAgent reports as not supporting the
     * trade module.
     */
    public static void bindHeartbeatService(Context context, String brokerKey, String formPage, Class<?> serviceclazz) {
        if (ResourceUtils.getString2(R.string.moni_broker_key).equalsIgnoreCase(brokerKey)) {
            return;
        }
        if (!BaseTradeAgent.isSupportTradeModCode(brokerKey)) {
            AppLogger.tag(LOG_TAG).e(brokerKey + ":当前券商不是新版交易,无法初始化配置");
            return;
        }
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                if (null != service) {
                    // The cast holds because onBind always returns a HeartbeatBinder, an
                    // in-process Binder subclass.
                    HeartbeatBinder binder = (HeartbeatBinder) service;
                    // Broker info must be set before the timer starts, because the timer task and
                    // sendPing read brokerKey and formPage.
                    binder.getService().setBrokerInfo(formPage, brokerKey);
                    binder.getService().startHeartbeatTimer(formPage + "绑定服务成功");
                    AppLogger.tag(LOG_TAG).i("绑定服务成功！formPage = " + formPage + "," + binder.getService());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AppLogger.tag(LOG_TAG).e("心跳和重连检测 服务断开连接！" + name);
            }
        };
        // Binds through the application's base context, not the caller's context, so the binding
        // is not tied to the caller's lifecycle.
        Context baseContext = BaseApplication.baseContext;
        Intent intent = new Intent(baseContext, serviceclazz);
        // onBind reads this "org" extra as the broker key.
        intent.putExtra("org", brokerKey);
        baseContext.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // The new connection is bound before the previous one is unbound, so the service keeps at
        // least one client and is not destroyed in between.
        ServiceConnection previous = boundConnections.put(serviceclazz, serviceConnection);
        if (previous != null) {
            baseContext.unbindService(previous);
        }
    }

    /**
     * 是否满足重连条件
     *
     * @param from 重连来源
     * @return 满足重连条件返回true
     */
    public boolean canReconnect(String from) {
        // Checks run in a fixed order, and the first match decides: an active reconnect, a
        // backgrounded app or no network each refuse before any login state is looked at.
        if (TradeUserSession.getByBroker(brokerKey).isReconnecting()) {
            //正在重连,不重复
            AppLogger.tag(LOG_TAG).e(from + "正在重连,不在重复" + brokerKey);
            return false;
        }
        if (JYBActivityManager.getInstance().isAppBackGround()) {//程序在后台
            AppLogger.tag(LOG_TAG).e(from + "app处于后台,不重连" + brokerKey);
            return false;
        }
        if (!JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            AppLogger.tag(LOG_TAG).e(from + "网络不正常,不重连" + brokerKey);
            return false;
        }
        //修改密码页面,交易不在线时需要重连
        if (TextUtils.equals(formPage, "CHANGEPWD") && !TradeUserSession.getByBroker(brokerKey).isLoggedIn()) {
            logTradeError("reconnect", from + ",修改密码页面,交易状态不在线,满足重连条件");//上报重连错误日志
            return true;
        }
        //2FA页面交易未登录,需要走重连流程
        if (TextUtils.equals(formPage, "2FA") && !TradeUserSession.getByBroker(brokerKey).isLoggedIn()) {
            logTradeError("reconnect", from + ",2FA页面,交易状态不在线, 满足重连条件");//上报重连错误日志
            return true;
        }
        //交易状态在线,满足重连条件
        if (TradeUserSession.getByBroker(brokerKey).isLoggedIn()) {
            logTradeError("reconnect", from + ",交易状态在线,满足重连条件");//上报重连错误日志
            return true;
        }
        //交易状态不在线,但session存在
        AccountOperations accountOps = TradeBasePresenterFactory.getAccountOperations(brokerKey, null);
        if (accountOps != null && accountOps.isPasswordValid(brokerKey, "")) {
            logTradeError("reconnect", from + ",交易状态不在线,session存在,满足重连条件");
            return true;
        }
        //交易状态不在线,而且session是空的
        AppLogger.tag(LOG_TAG).e(from + "交易状态不在线,session为空 不执行重连" + brokerKey);
        return false;
    }


    /**
     * 心跳检测服务 心跳
     */
    public final void sendPing(int heartBeatCnt) {
        // 判断设置是否开启了心跳检测
        if (!BrokerAccountSession.getByBroker(brokerKey).heartbeatEnabled) {
            // Pinging is switched off per broker in BrokerAccountSession; while it is off, the
            // timer never triggers the unanswered-ping reconnect below.
            AppLogger.tag(LOG_TAG).d("心跳检测未开启,不发送心跳");
            return;
        }
        // The 2FA page is exempt from the login check, so it keeps pinging while the session is
        // still logged out.
        if (!TextUtils.equals(formPage, "2FA")  && !TradeUserSession.getByBroker(brokerKey).isLoggedIn()  ) {//交易处于不在线的情况下,且不是2FA页面,不发送心跳
            AppLogger.tag(LOG_TAG).d("心跳检测,交易状态不在线,不发送心跳");
            return;
        }
        //上一次心跳未应答,发起重连
        int hasCount = TradeServiceRouter.getInstance().getHeartBeatCnt(brokerKey);
        if (hasCount >= 1) {
            logTradeError("reconnect", "心跳检测未应答 ,次数=" + TradeServiceRouter.getInstance().getHeartBeatCnt(brokerKey));//上报重连错误日志
            this.reLogin("-4");
            return;
        }
        AppLogger.tag(LOG_TAG).verbose("网络正常,socket状态正常,发送心跳" + brokerKey);
        // The timer always passes -1 as the count; sendPingFor lets callers pass another value.
        TradeServiceRouter.getInstance().sendPingSocket(brokerKey,heartBeatCnt);
    }

    /**
     * 重置 心跳 重试次数
     */
    public final void resetHeartbeat() {
        reconnectCount = 0;
        // Clearing the reconnecting flag matters after a kick-off: otherwise canReconnect and the
        // timer would keep treating the broker as mid-reconnect.
        TradeUserSession.getByBroker(brokerKey).setReconnecting(false);//由于有可能是被踢掉线,所以如果此时是断开状态,重连标志需要重置一下
        // Zeroing the router's counter stops the next sendPing from reading a stale unanswered
        // ping.
        TradeServiceRouter.getInstance().setHeartBeatCnt(brokerKey, 0);
    }


    /**
     * 注册网络状态和网络类型变化监听
     */
    public void registerNetworkListeners() {
        AppLogger.tag(LOG_TAG).i("注册网络状态监听 " + brokerKey);
        // Works on the shared NetConnectManager singleton; removeAllListener clears every listener
        // on it, so repeated calls from later binds do not stack duplicate handlers.
        NetConnectManager netConnectManager = NetConnectManager.INSTANCE;
        netConnectManager.init(BaseApplication.baseContext);
        netConnectManager.removeAllListener();
        netConnectManager.addNetStatusChangeListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                Boolean isConnected = (Boolean) o;
                if (isConnected) {
                    // 网络连接成功
                    if (TradeUserSession.getCurrent().isReconnecting()) {
                        logTradeError("reconnect", "有新的可用网络,重连中,不继续重连");
                    } else {
                        // A regained network triggers reLogin with source "-3" only when the
                        // broker's socket is not connected.
                        if (!TradeServiceRouter.getInstance().isConnect(brokerKey)) {
                            logTradeError("reconnect", "有可用网络,发起重连");
                            reLogin("-3");
                        } else {//如果在线,不重连
                            logTradeError("reconnect", "有新的可用网络,连接正常,不继续重连");
                        }
                    }
                } else {
                    logTradeError("reconnect", "网络状态断开");
                    // When the network is lost, the socket is closed at once; reconnection waits
                    // for the timer or for the network to return.
                    TradeServiceRouter.getInstance().closeSocket(brokerKey);
                }
                return null;
            }
        });
        netConnectManager.addNetTypeChangeListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                ConnectType connType = (ConnectType) o;
                // Only logs the type: -1 for neither wifi nor mobile, 0 for mobile, 1 for wifi,
                // and a generic message for any other value.
                String connTypeMsg = connType.getValue() == -1 ? "有新的可用网络 网络类型= :-1,没有wifi和移动网络" :
                        connType.getValue() == 0 ? "有新的可用网络 网络类型= :0,移动网络" :
                                connType.getValue() == 1 ? "有新的可用网络 网络类型= :1,wifi" :
                                        "有新的可用网络 网络类型= :";
                AppLogger.tag(LOG_TAG).d("reconnect: " + connTypeMsg);
                return null;
            }
        });
    }

    /**
     * 收到当日委托通知时的回调,子类可覆写
     */
    public void onTodayOrder(TodayOrderNotify todayOrderNotify) {

    }

    /**
     * 收到券商相关事件时的回调,子类可覆写
     *
     * @param broekrKey
     */
    public void onBrokerChanged(String broekrKey) {

    }


    /**
     * 重连登录
     */
    synchronized public void reLogin(final String fromType) {
        if (!canReconnect(fromType)) {
            return;
        }
        // The timer is stopped while the reconnect runs so its task cannot start a second
        // reconnect; each callback starts it again.
        stopHeartbeatTimer();
        new TradePresenter().reconnect(fromType, brokerKey, new TradeResultCallback() {
            public void handleSuccess(String s) {
                reconnectCount++;//累加重连次数
                // Uses getOrCreate because kickOff may have replaced this broker's session with a
                // new instance.
                TradeUserSession.getOrCreate(brokerKey, "").updateLoginState(true, fromType + "reLoginTrade");
                startHeartbeatTimer(fromType + "重连成功");
            }

            @Override
            public void onError(String code, String msg) {
                reconnectCount++;//累加重连次数
                // Only error codes containing "local_error" are retried, and only while the count
                // is at most one. For example, the first failure raises the count to 1 and retries
                // with "-2"; a second failure raises it to 2, so no further retry happens until
                // resetHeartbeat.
                if (code != null && code.contains("local_error")) {
                    if (reconnectCount <= 1) {
                        logTradeError("reconnect", "重连失败,继续重连");//上报重连错误日志
                        reLogin("-2");
                    }
                }
                // The timer restarts after every failure, so later ticks keep trying through the
                // "-1" path.
                startHeartbeatTimer(fromType + "重连失败");
            }

            @Override
            public void onSuccess(Object o) {
                // The callback's result is treated as a String and passed to handleSuccess.
                handleSuccess((String) o);
            }
        });
    }

    public void setBrokerInfo(String formPage, String brokerKey) {
        this.formPage = formPage;
        this.brokerKey = brokerKey;
    }

    /**
     * 踢下线事件处理
     *
     * @param event
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final TradeRouteParams event) {
        if (event != null) {
            onBrokerChanged(event.code);
        }
        // Only events whose code matches this service's broker (case-insensitive) change state;
        // events for other brokers just reach onBrokerChanged and the final log line.
        if (event != null && brokerKey != null && brokerKey.equalsIgnoreCase(event.code)) {
            // The TYPE_SELL, TYPE_CANCEL and TYPE_FUND events are logged only: they do not change
            // login state, show a dialog or get removed as sticky events.
            if (TextUtils.equals(event.name, TradeRouteParams.TYPE_SELL)) {//app重连超过次数
                AppLogger.tag(LOG_TAG).e("app重连超过次数,fromBrokerKey = " + brokerKey);
                return;
            }
            if (TextUtils.equals(event.name, TradeRouteParams.TYPE_CANCEL)) {//session重连失败
                AppLogger.tag(LOG_TAG).e("session 重连失败,fromBrokerKey = " + brokerKey);
                return;
            }
            if (TextUtils.equals(event.name, TradeRouteParams.TYPE_FUND)) {//App本地错误码 重连失败
                AppLogger.tag(LOG_TAG).e("App本地错误码 重连失败,fromBrokerKey = " + brokerKey);
                return;
            }
            //用户信息=null,请重新登录
            if (TextUtils.equals(event.name, TradeRouteParams.TYPE_ALL)) {
                AppLogger.tag(LOG_TAG).e(event.extra + ",fromBrokerKey = " + brokerKey);
                logTradeError("reconnect", "用户信息=null,请重新登录");//上报重连错误日志
            }

            TradeUserSession.getByBroker(brokerKey).updateLoginState(false, "KickOff=" + event.name);
            kickOff(event, ResourceUtils.getString2(R.string.btrade_lianjieshibai_chongxindenglu));
            // Removing the sticky event stops it from being delivered again when
            // startHeartbeatTimer re-registers with EventBus, which would kick the user off a
            // second time.
            EventBus.getDefault().removeStickyEvent(event);//清除被踢下线event粘性事件
            // The broker's cached account data and trade session are cleared after the dialog has
            // been queued.
            AccountOperations accountOps = TradeBasePresenterFactory.getAccountOperations(brokerKey, null);
            if (accountOps != null) {
                accountOps.initialize();
            }
            TradeSessionManager sessionManager = TradeBasePresenterFactory.getTradeSession(brokerKey);
            if (sessionManager != null) {
                sessionManager.reset();
            }
        }
        if (event != null) {
            AppLogger.tag(LOG_TAG).e(event.extra + ",fromBrokerKey = " + brokerKey);
        }
    }


    /**
     * 券商登出事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseEvent kickOffEvent) {
        if (kickOffEvent != null) {
            onBrokerChanged(kickOffEvent.brokerKey);
        }
        if (kickOffEvent != null && brokerKey != null && brokerKey.equalsIgnoreCase(kickOffEvent.brokerKey)) {
            // Posted as sticky so screens that subscribe later still learn that this broker's
            // login changed.
            EventBus.getDefault().postSticky(new TradeLoginChangedEvent(brokerKey, "BrokerLogoutEvent"));//用来通知到已有账号界面
            // The counters are reset and the timer is stopped, but no dialog is shown and no
            // server logout is sent, unlike kickOff.
            resetHeartbeat();
            stopHeartbeatTimer();

            //清除交易的缓存数据
            AccountOperations accountOps = TradeBasePresenterFactory.getAccountOperations(brokerKey, null);
            if (accountOps != null) {
                accountOps.initialize();
            }
            TradeSessionManager sessionManager = TradeBasePresenterFactory.getTradeSession(brokerKey);
            if (sessionManager != null) {
                sessionManager.reset();
            }
        }

    }

    //socket未连接时发起重连
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReconnectRequstEvent(StringPair reconnectRequestEvent) {
        // The pair's second value describes where the request came from and is only logged.
        logTradeError("reconnect", "接收到网络重连Event," + reconnectRequestEvent.second);//上报重连错误日志
        // Reconnects with source "-5" only when the socket is down; a live socket just logs.
        if (!TradeServiceRouter.getInstance().isConnect(brokerKey)) {
            reLogin("-5");
        } else {
            logTradeError("reconnect", "接收到网络重连Event," + reconnectRequestEvent.second+",socket连接正常");//上报重连错误日志
        }
    }


    /**
     * 本地空闲超时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTouchAppExitEvent(TradeExitEvent event) {
        // Brokers matched by TradeTypeUtils.isSiefa ignore the local idle timeout completely.
        if (TradeTypeUtils.isSiefa(brokerKey)) {
            AppLogger.tag(LOG_TAG).e("SIEFA柜台 不处理本地闲置超时");
            return;
        }
        // Only the first timeout is acted on; repeated events are ignored until the user confirms
        // the kick-off dialog, which sets exitHandled back to true.
        if (exitHandled) {
            exitHandled = false;
            String errorMsg = ResourceUtils.getString2(R.string.btrade_keep_onlinetime_expire);
            // Builds a TYPE_BUY route event whose extra is the timeout text, so the dialog shows
            // that message.
            kickOff(new TradeRouteParams(this.brokerKey, TradeRouteParams.TYPE_BUY, errorMsg), errorMsg);
            AccountOperations accountOps = TradeBasePresenterFactory.getAccountOperations(this.brokerKey, null);
            if (accountOps != null) {
                accountOps.initialize();
            }
            TradeSessionManager sessionManager = TradeBasePresenterFactory.getTradeSession(this.brokerKey);
            if (sessionManager != null) {
                sessionManager.reset();
            }
        }
        AppLogger.tag(LOG_TAG).i(ResourceUtils.getString2(R.string.btrade_keep_onlinetime_expire));
    }

    /**
     * 踢掉线处理
     */
    public final void kickOff(TradeRouteParams event, String extra) {
        //登出
        new Thread() {
            @Override
            public void run() {
                LogoutRequestParams params = new LogoutRequestParams();
                TradeServiceRouter.getInstance().logout(brokerKey, params);
            }
        }.start();

        // Local teardown runs at once, without waiting for the logout thread.
        resetHeartbeat();
        //停止心跳检测
        stopHeartbeatTimer();
        // 重新创建交易userSession
        TradeUserSession.createInstanceFor(brokerKey);
        ServerConfig.getInstance().reset();

        // Posts TradeFragmentBarShowBean(true) on EventBus to any subscribers.
        EventBus.getDefault().post(new TradeFragmentBarShowBean(true));

        AccountOperations accountOps = TradeBasePresenterFactory.getAccountOperations(brokerKey, null);
        if (accountOps != null) {
            accountOps.verifyPassword(event.name, brokerKey, "");
        }
        // The message and title are chosen in layers. For example, with extra "A", event.extra
        // empty and event.type "B", the message is "A" and the title is "B"; a non-empty
        // event.extra would replace "A".
        dialogTitle = ResourceUtils.getString2(R.string.btrade_tips);
        dialogMessage = extra;
        if (event != null && !TextUtils.isEmpty(event.extra)) {
            dialogMessage = event.extra;
        }
        if (event != null && !TextUtils.isEmpty(event.type)) {
            dialogTitle = event.type;
        }

        // With no usable top activity, the message is shown as a centered toast instead of a
        // dialog.
        Activity topActivity = JYBActivityManager.getInstance().getTopActivity();
        if (null == topActivity || topActivity.isFinishing() || topActivity.isDestroyed()) {
            AppLogger.tag(LOG_TAG).e("Activity不存在,已销毁,不显示被踢对话框");
            JToast.toastCenter(BaseApplication.baseContext, dialogMessage);
            return;
        }

        //除Trade、行情和EIPO外的页面,不允许弹出被踢掉线的dialog
        if (!(topActivity instanceof TradeBase2Activity) && !(topActivity instanceof TradeBaseActivity)
                && !(topActivity instanceof MainTabActivity) && !(topActivity instanceof NewEIPOBaseActivityBase)) {
            return;
        }

        // The dialog work is handed to RxTaskUtils.subscribeMain so it runs on the main thread;
        // the second argument handles failures.
        RxTaskUtils.subscribeMain(new ValueWrapper(null) {
            @Override
            public void accept(Object o) {

                // An earlier kick-off dialog still on screen is dismissed first, so only the
                // newest one stays visible.
                if (isDialogShowing(HeartbeatService.this)) {
                    if (null != kickOffDialog && kickOffDialog.isShowing()) {
                        kickOffDialog.dismiss();
                    }

                }
                setDialogShowing(HeartbeatService.this, true);

                kickOffDialog = new CommonDialog(topActivity, dialogMessage, dialogTitle, new CommonDialog.ConfirmListener() {
                    @Override
                    public void comfirm() {
                        // Confirming closes every dialog held by DialogManager and re-arms the
                        // idle-timeout guard before navigating.
                        DialogManager.getInstance().dismissAll();
                        exitHandled = true;
                        boolean isMoniBroker = ResourceUtils.getString2(R.string.moni_broker_key).equalsIgnoreCase(brokerKey);
                        // The broker matching R.string.moni_broker_key only switches to tab 1;
                        // every other broker gets a sticky forced-exit login event.
                        if (isMoniBroker) {
                            //模拟券商直接切换tab
                            EventBus.getDefault().post(new ChangeTabEvent(1));
                        } else {
                            //其他券商通知强制退出
                            EventBus.getDefault().postSticky(new TradeLoginChangedEvent(brokerKey, "ForceExitDialog"));
                        }

                        // A tag containing "orderPage" sends the user to the login screen with the
                        // order context. For example, tag "orderPage_12345" splits into two parts,
                        // giving stock code "12345" and its market; a tag without exactly one
                        // underscore leaves the stock code null.
                        if (event != null && !TextUtils.isEmpty(event.tag) && event.tag.contains("orderPage")) {
                            String[] arr = event.tag.split("_");
                            String stockCode = null;
                            if (arr.length == 2) {
                                stockCode = arr[1];
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("org", event.code);//动态broker
                            bundle.putString("from", "orderPage");//from为orderPage
                            bundle.putString("stock_code", stockCode);
                            bundle.putString("marketCode", MarketCodeUtils.getMarketByCode(stockCode));
                            RouterUtils.navigateWithBundle(AppConfigManager.getInstance().loginActivityPath, "data", bundle);
                            // The screen that showed the dialog is finished so back navigation
                            // does not return to a logged-out trade page.
                            if (topActivity != null) {
                                topActivity.finish();
                            }
                        } else {
                            // Without an order-page tag, the user goes to the main tab screen in a
                            // new task.
                            RouterUtils.navigateWithFlags("/market/MainTabActivity", Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        setDialogShowing(HeartbeatService.this, false);
                    }
                });

                kickOffDialog.show();
            }
        }, new Consumer<Throwable>() {
            // If the main-thread task fails, the message still reaches the user as a toast.
            public void handleError(Throwable throwable) {
                JToast.toastCenter(BaseApplication.baseContext, dialogMessage);
                AppLogger.tag(LOG_TAG).e("对话框 UI线程显示失败:" + throwable.getMessage());
            }

            @Override
            public void accept(Throwable o) {
                handleError(o);
            }
        });

    }

    //定时检测连接状态,发送心跳或发起重连
    public synchronized void startHeartbeatTimer(String from) {
        // Re-registers with EventBus when onDestroy has unregistered the instance, so the event
        // handlers work again once the timer is back.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            AppLogger.tag(LOG_TAG).i("重新注册EventBus");
        }
        AppLogger.tag(LOG_TAG).i("开启心跳定时器 " + from);
        // Any earlier timer is cancelled first, so each instance has at most one running timer.
        stopHeartbeatTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks are skipped while a reconnect is in progress, so ticks do not pile up
                // reconnects.
                if (TradeUserSession.getByBroker(brokerKey).isReconnecting()) {//正在重连,本次不检测心跳重连
                    AppLogger.tag(LOG_TAG).e("正在重连,本次不检测心跳重连");
                    return;
                }
                AppLogger.tag(LOG_TAG).verbose("定时器 心跳检测-------" + brokerKey);
                // A tick pings only when the socket and the network are both up; either one
                // missing reconnects with source "-1".
                if (TradeServiceRouter.getInstance().isConnect(brokerKey) && JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
                    sendPing(-1);
                } else {
                    reLogin("-1");
                }
            }
        };
        // The first tick runs 10 000 ms after start, then one runs every 10 000 ms on the Timer's
        // own background thread.
        timer.schedule(timerTask, 10000, 10 * 1000);//心跳 10s
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The broker key comes from the "org" extra set in bindHeartbeatService; the page stays
        // unset until the connection callback calls setBrokerInfo.
        this.brokerKey = intent.getStringExtra("org");
        AppLogger.tag(LOG_TAG).i("HeartbeatService 绑定:" + brokerKey);
        //延迟5秒再注册网络变更监听
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                registerNetworkListeners();//注册网络变更监听
            }
        }, 5000);
        return new HeartbeatBinder();
    }

    /**
     * In-process binder whose only job is to hand back the service instance to the connection
     * callback.
     */
    public class HeartbeatBinder extends Binder {

        public HeartbeatService getService() {
            return HeartbeatService.this;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.tag(LOG_TAG).i("服务已创建,注册EventBus");
        // Registration is checked first because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering lets EventBus drop its reference to the destroyed service.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppLogger.tag(LOG_TAG).e("服务onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.tag(LOG_TAG).e("服务onUnbind");
        // Clearing the broker key and page before stopping the timer leaves the instance with no
        // broker data until the next bind sets it again.
        setBrokerInfo("", "");
        stopHeartbeatTimer();
        return super.onUnbind(intent);
    }

    /**
     * 关闭心跳定时器
     */
    public final synchronized void stopHeartbeatTimer() {
        // Safe to call repeatedly: each field is cancelled and nulled only when it is set.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    //统一错误日志上报
    public void logTradeError(String apiName, String errorResult) {
        // Each report is prefixed with this broker's server address as "ip:port", while the trade
        // user name comes from the current session.
        TradeServerInfo serverInfo = BrokerAccountSession.getByBroker(brokerKey).getServerInfo();
        String errorMsg = "站点:" + serverInfo.ip + ":" + serverInfo.port + ",";
        TradeLogInfo logInfo = new TradeLogInfo();
        logInfo.tradeID = TradeUserSession.getCurrent().getCurrentUserName();
        logInfo.apiName = apiName;
        logInfo.errorResult = errorResult;
        logInfo.errorMsg = errorMsg;
        AppLogger.tag(LOG_TAG).logTrade(logInfo);
    }

    /**
     * 行情账号登录成功后,把UID记录下来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {
        // Only status 1 copies the stored uid into TradePrefs; other statuses are ignored.
        if (1 == event.status) {
            String uid = JYB_User.getInstance(BaseApplication.baseContext).getString("uid", "");
            TradePrefs.setUid(uid);
            AppLogger.tag(LOG_TAG).i("行情账号登录成功,保存UID=" + uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TodayOrderNotify todayOrderNotify) {
        // The hook runs first, even for a null notification and on any screen; the popup
        // afterwards appears only over the three trade and main-tab screens, not over EIPO pages.
        onTodayOrder(todayOrderNotify);
        if(todayOrderNotify!=null) {
            Activity topActivity = JYBActivityManager.getInstance().getTopActivity();
            if (null == topActivity || topActivity.isFinishing() || topActivity.isDestroyed()){
                return;
            }

            if (!((TradeBaseActivity.class.isInstance(topActivity))
                    || (TradeBase2Activity.class.isInstance(topActivity))
                    || (MainTabActivity.class.isInstance(topActivity)))) {
                return;
            }
            TaskManager.getInstance().showTodayOrder(topActivity, todayOrderNotify);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo orderTradedMsgInfo) {
        // Order-traded popups also depend on AppConfig.tradeNotifyEnabled; when it is false,
        // nothing is shown.
        if (orderTradedMsgInfo == null || !AppConfig.getInstance().tradeNotifyEnabled) {
            return;
        }
        Activity topActivity = JYBActivityManager.getInstance().getTopActivity();
        if (null == topActivity || topActivity.isFinishing() || topActivity.isDestroyed()){
            return;
        }

        if (!((TradeBaseActivity.class.isInstance(topActivity))
                || (TradeBase2Activity.class.isInstance(topActivity))
                || (MainTabActivity.class.isInstance(topActivity)))) {
            return;
        }
        TaskManager.getInstance().showOrderTraded(topActivity, orderTradedMsgInfo);
    }

	public static boolean isDialogShowing(HeartbeatService heartbeatService) {
		return heartbeatService.dialogShowing;
	}
	
	public static void setDialogShowing(HeartbeatService heartbeatService, boolean showing) {
		heartbeatService.dialogShowing = showing;
	}
	
	/**
	 * Passes the count straight to sendPing, so the usual enable and login checks still apply.
	 */
	public static void sendPingFor(HeartbeatService heartbeatService, int count) {
		heartbeatService.sendPing(count);
	}
}
