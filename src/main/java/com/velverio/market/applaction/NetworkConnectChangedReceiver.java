/*
 * Reacts to connectivity-change broadcasts after the first one. On an IO thread it may reload the
 * broker config and posts network-state events on the default EventBus. On a usable network it
 * also reconnects sockets and may run the server configuration again. DetectionSpeedService's
 * static isCompleted and NETWORKTYPE fields are shared with that service and toggled here.
 */
package com.velverio.market.applaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.event.NetIsAvailableEvent;
import com.evdevan.comm.event.ReConnectSocketEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.service.configService.RequestServersDomain;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;

import org.greenrobot.eventbus.EventBus;

import unnamed.SocketConnectionManager;
import unnamed.TradeSupport;

/**
 * 接受网络连接状态改变的通知
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Kept per instance, so every new receiver instance ignores its own first broadcast.
     */
    private boolean initialized;
    private RequestServersDomain serversDomain = new RequestServersDomain();

    @Override
    public void onReceive(Context context, Intent intent) {
        //忽略第一次收到的广播
        if (!initialized) {
            initialized = true;
            return;
        }
        String action = intent.getAction();
        // The session is attached to the shared serversDomain request on every broadcast, before
        // the action is checked.
        JybApiUtils.putSession(context, serversDomain);
        if (TextUtils.equals(action, "android.net.conn.CONNECTIVITY_CHANGE")) {
            RxJavaUtils.doOnIOThread(new IOTask() {
                @Override
                public void doOnIOThread() {
                    // The broker config reloads only for non-trade-book builds that have a network
                    // and do not have R2 enabled.
                    if (!MarketApplication.isTradeBook() && JNetUtil.isNetworkAvailable(MarketApplication.baseContext) && !TradeSupport.isR2Enabled()) {
                        ConfigLogic.getInstance(MarketApplication.baseContext).brokerConfig(MarketApplication.baseContext.getResources().getString(R.string.broker_key));
                    }
                    final int networkType = JNetUtil.getNetworkType(context);
                    //发送网络状态变化通知
                    EventBus eventBus = EventBus.getDefault();
                    eventBus.post(new NetworkStateEvent(networkType));
                    // Type 0 is treated as no network: nothing reconnects, and isCompleted is set
                    // to true.
                    if (networkType != 0) {
                        LogUtils.tag("Tag_RDS_CeSu").wtf("onReceive网络变化" + networkType);
                        SocketConnectionManager.getInstance().reconnect();

                        EventBus.getDefault().post(new ReConnectSocketEvent(networkType));
                        EventBus.getDefault().post(new NetIsAvailableEvent(networkType));
                        // Starting from true, the first connected broadcast runs configServer and
                        // sets the flag to false; the next one only sets it back to true.
                        if (DetectionSpeedService.isCompleted) {
                            DetectionSpeedService.NETWORKTYPE = networkType;
                            DetectionSpeedService.isCompleted = false;
                            String serverType = ServerManager.getInstance(context).getString("server_Address_Type", "");
                            ServerManager.isActivityNotNull = true;
                            ConfigLogic.getInstance(context).configServer(serversDomain, serverType);
                        } else {
                            DetectionSpeedService.isCompleted = true;
                        }
                    } else {
                        DetectionSpeedService.NETWORKTYPE = networkType;

                        DetectionSpeedService.isCompleted = true;
                    }
                }
            });
        }
    }
}
